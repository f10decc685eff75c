/*
 * Forwards full-screen content events from the Google Mobile Ads SDK to the
 * InternalGAMFullscreenAdPresentListener given at construction, wrapping show failures in a
 * BMError tagged BMError.r.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public class GAMFullscreenCallback extends FullScreenContentCallback {

    public final InternalGAMFullscreenAdPresentListener presentListener;

    public GAMFullscreenCallback(InternalGAMFullscreenAdPresentListener presentListener) {
        this.presentListener = presentListener;
    }

    @Override
    public void onAdClicked() {
        presentListener.onAdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // On dismissal, e() is called on the present listener before onAdClosed.
        presentListener.e();
        presentListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        presentListener.b(new BMError(BMError.r, error.getCode(), error.getMessage()));
    }

    @Override
    public void onAdImpression() {
        presentListener.onAdShown();
    }

}
