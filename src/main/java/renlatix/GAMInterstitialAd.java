/*
 * Interstitial ad for Google Ad Manager. B starts an asynchronous load whose callback stores the
 * loaded AdManagerInterstitialAd on this object, calls C(), then reports success through d;
 * failures go to e as a BMError of kind q. K shows the stored ad with a
 * GAMFullscreenContentCallback, and j detaches that callback and drops the ad.
 */
package renlatix;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    @Nullable
    public AdManagerInterstitialAd interstitialAd;

    public GAMInterstitialAd(
            @NonNull GAMLoader gamLoader,
            @NonNull AdsFormat adsFormat,
            @NonNull GAMUnitData gamUnitData) {
        super(gamLoader, adsFormat, gamUnitData);
    }

    @Override
    public void B(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        AdManagerInterstitialAd.load(
                context,
                l(),
                GAMAdRequestFactory.createAdRequest(n(), o()),
                new GAMInterstitialLoadCallback(this, loadListener)
        );
    }

    /**
     * Calling K before a load succeeds, or after j, finds interstitialAd null and reports an
     * internal BMError instead of showing.
     */
    @Override
    public void K(Activity activity, InternalGAMFullscreenAdPresentListener presentListener) {
        if (interstitialAd != null) {
            // The callback is attached before show so impression, click, dismissal and
            // show-failure events all reach presentListener.
            interstitialAd.setFullScreenContentCallback(new GAMFullscreenContentCallback(presentListener));
            interstitialAd.show(activity);
        } else {
            presentListener.b(BMError.internal("InternalGAM interstitial object is null or not loaded"));
        }
    }

    @Override
    public void j() {
        if (interstitialAd != null) {
            // Detaching the callback first stops later events from the dropped ad from reaching
            // the old present listener.
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd = null;
        }
    }

    public static final class GAMInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

        @NonNull
        public final GAMInterstitialAd owner;
        @NonNull
        public final InternalLoadListener loadListener;

        public GAMInterstitialLoadCallback(@NonNull GAMInterstitialAd owner, @NonNull InternalLoadListener loadListener) {
            this.owner = owner;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
            // Stored before C() and d, so the ad is ready for K as soon as listeners learn of
            // success.
            owner.interstitialAd = interstitialAd;
            owner.C();
            loadListener.d(owner);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            loadListener.e(owner, new BMError(BMError.q, loadAdError.getCode(), loadAdError.getMessage()));
        }
    }

}
