/*
 * Forwards Google fullscreen ad events to a BidMachine present listener: a failure to show becomes
 * a BMError of kind r with Google's code and message, impressions and clicks map to onAdShown and
 * onAdClicked, and dismissal triggers two calls.
 */
package renlatix;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

/**
 * Callback for responding to fullscreen content events.
 */
public class GAMFullscreenContentCallback extends FullScreenContentCallback {

    @NonNull
    public final InternalGAMFullscreenAdPresentListener presentListener;

    public GAMFullscreenContentCallback(@NonNull InternalGAMFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        presentListener.b(new BMError(BMError.r, adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // e() comes before onAdClosed on every dismissal, so whatever e does is finished before
        // the close is reported.
        presentListener.e();
        presentListener.onAdClosed();
    }

}
