/*
 * Extends SessionTrackerImpl so each tracked event reaches a second handler as well.
 */
package ads.bidding;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.e;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTrackerImpl;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

public class SessionTrackerWrapper extends SessionTrackerImpl {

    public final e delegate = new e();

    public SessionTrackerWrapper(EventTracker tracker) {
        super(tracker);
    }

    @Override
    public void f(TrackingObject trackingObject, TrackEventType trackEventType,
                  TrackEventInfo trackEventInfo, AdsType adsType, BMError bmError,
                  EventData eventData) {
        // The superclass handles the event first; the same six arguments are then passed unchanged
        // to delegate, which is created once per wrapper and shared by all its events.
        super.f(trackingObject, trackEventType, trackEventInfo, adsType, bmError, eventData);
        delegate.f(trackingObject, trackEventType, trackEventInfo, adsType, bmError, eventData);
    }
}
