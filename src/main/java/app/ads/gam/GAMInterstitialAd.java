/*
 * Loads and shows an Ad Manager interstitial behind the InternalGAMInterstitialAd contract. B
 * starts an asynchronous load. On success, the nested callback stores the loaded ad in
 * interstitialAd, calls C() and then d on the load listener. On failure, it reports a BMError
 * through e. K can show only once that field is set, and j clears the field along with its content
 * callback.
 */
package app.ads.gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMInterstitialAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public class GAMInterstitialAd extends InternalGAMInterstitialAd {

    /**
     * Null until a load succeeds, and null again after j; K checks it before showing.
     */
    public AdManagerInterstitialAd interstitialAd;

    public GAMInterstitialAd(GAMLoader gamLoader, AdsFormat adsFormat, GAMUnitData unitData) {
        super(gamLoader, adsFormat, unitData);
    }

    @Override
    public void B(Context context, InternalLoadListener loadListener) {
        AdManagerInterstitialAd.load(
                context,
                l(),
                AdRequestFactory.create(n(),
                        o()),
                new InterstitialLoadCallback(this, loadListener)
        );
    }

    @Override
    public void K(Activity activity, InternalGAMFullscreenAdPresentListener presentListener) {
        // Check if interstitial is fetched before presenting it
        if (interstitialAd != null) {
            // A new GAMFullscreenCallback is set on each show, so events reach the present
            // listener passed to this call.
            interstitialAd.setFullScreenContentCallback(new GAMFullscreenCallback(presentListener));
            interstitialAd.show(activity);
        } else {
            // Without a loaded ad, the show attempt is reported as an internal BMError instead of
            // throwing.
            presentListener.b(BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    @Override
    public void j() {
        if (interstitialAd != null) {
            // Detaching the callback stops later SDK events from reaching a present listener after
            // j.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    public static final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        public final GAMInterstitialAd owner;
        public final InternalLoadListener listener;

        public InterstitialLoadCallback(GAMInterstitialAd interstitialAd, InternalLoadListener listener) {
            this.owner = interstitialAd;
            this.listener = listener;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            listener.e(owner, new BMError(BMError.q, loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
            // The ad is stored before d is called, so a K call made from within d already finds
            // it.
            owner.interstitialAd = interstitialAd;
            owner.C();
            listener.d(owner);
        }

    }

}
