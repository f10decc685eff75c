/*
 * Wraps an Ad Manager banner view behind the InternalGAMBannerAd contract. B builds and configures
 * an AdManagerAdView and starts its request, H hands that view out, and j destroys it. The nested
 * listener turns the view's ad callbacks into calls on the load listener passed to B and on the
 * present listener returned by k(). adView is set only between B and j, so H returns null before
 * loading and after destruction.
 */
package app.ads.gam;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalGAMBannerAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.utils.BMError;

public class GAMBannerAd extends InternalGAMBannerAd {

    /**
     * Fixed at construction and applied to every view that B creates.
     */
    public final AdSize adSize;
    public AdManagerAdView adView;

    public GAMBannerAd(GAMLoader loader,
                AdsFormat adsFormat,
                GAMUnitData unitData,
                AdSize adSize) {
        super(loader, adsFormat, unitData);
        this.adSize = adSize;
    }

    @Override
    public void B(Context context, InternalLoadListener loadListener) {
        adView = new AdManagerAdView(context);
        // The view fills its parent in both dimensions.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(l());
        // The listener is attached before loadAd so that no callback from this request is missed.
        adView.setAdListener(new GAMBannerAdListener(this, loadListener));
        adView.setAdSize(adSize);
        adView.loadAd(AdRequestFactory.create(n(),
                o()));
    }

    @Override
    public View H() {
        return adView;
    }

    @Override
    public void j() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field makes a repeated j do nothing and makes H return null afterwards.
            adView = null;
        }
    }

    public static final class GAMBannerAdListener extends AdListener {

        public final InternalGAMAd ad;
        public final InternalLoadListener listener;

        public GAMBannerAdListener(@NonNull InternalGAMAd ad, @NonNull InternalLoadListener listener) {
            this.ad = ad;
            this.listener = listener;
        }

        @Override
        public void onAdClicked() {
            // k() may yield null, so click and impression events are dropped when no present
            // listener is set.
            InternalGAMAdPresentListener presentListener = ad.k();
            if (presentListener != null) {
                presentListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Passes the SDK error code and message on, wrapped in a BMError tagged BMError.q.
            listener.e(ad, new BMError(BMError.q, loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdImpression() {
            InternalGAMAdPresentListener presentListener = ad.k();
            if (presentListener != null) {
                presentListener.onAdShown();
            }
        }


        @Override
        public void onAdLoaded() {
            // C() runs on the ad before the load listener is told of success through d.
            ad.C();
            listener.d(ad);
        }

        @Override
        public void onAdOpened() {
        }
    }
}
