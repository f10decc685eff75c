/*
 * Banner ad for Google Ad Manager that plugs into the BidMachine GAM adapter base. B builds an
 * AdManagerAdView, wires a GAMBannerAdListener and starts loading; that listener then reports load
 * success or failure to the InternalLoadListener and forwards clicks and impressions to whatever
 * present listener the ad returns from k(). H exposes the view, and j destroys it.
 */
package renlatix;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    @NonNull
    public final AdSize adSize;

    @Nullable
    public AdManagerAdView adView;

    /**
     * adSize is fixed here and applied to each view that B creates.
     */
    public GAMBannerAd(
            @NonNull GAMLoader gamLoader,
            @NonNull AdsFormat adsFormat,
            @NonNull GAMUnitData gamUnitData,
            @NonNull AdSize adSize) {
        super(gamLoader, adsFormat, gamUnitData);
        this.adSize = adSize;
    }

    /**
     * Null before B runs and after j, so callers must handle a missing view.
     */
    @Override
    public View H() {
        return adView;
    }

    @Override
    public void B(@NonNull Context context, @NonNull InternalLoadListener loadListener) {
        adView = new AdManagerAdView(context);
        // The view fills its parent in both directions; the creative's own size comes from adSize.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(l());
        adView.setAdListener(new GAMBannerAdListener(this, loadListener));
        // Ad unit id and ad size are both set before loadAd, as the Google Mobile Ads view
        // requires; the listener is attached first too, so no load callback is missed.
        adView.setAdSize(adSize);
        adView.loadAd(GAMAdRequestFactory.createAdRequest(n(), o()));
    }

    @Override
    public void j() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field turns a second j call into a no-op and makes H return null
            // afterward.
            adView = null;
        }
    }

    public static final class GAMBannerAdListener extends AdListener {

        @NonNull
        public final InternalGAMAd ad;
        @NonNull
        public final InternalLoadListener loadListener;

        public GAMBannerAdListener(@NonNull InternalGAMAd ad, @NonNull InternalLoadListener loadListener) {
            this.ad = ad;
            this.loadListener = loadListener;
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Failures become a BMError of kind q carrying Google's error code and message.
            loadListener.e(ad, new BMError(BMError.q, loadAdError.getCode(), loadAdError.getMessage()));
        }

        @Override
        public void onAdLoaded() {
            // C() is called on the ad before the load listener hears of success through d.
            ad.C();
            loadListener.d(ad);
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdClicked() {
            // k() may return null, in which case the click is dropped; impressions below follow
            // the same rule.
            InternalGAMAdPresentListener presentListener = ad.k();
            if (presentListener != null) {
                presentListener.onAdClicked();
            }
        }

        @Override
        public void onAdImpression() {
            InternalGAMAdPresentListener presentListener = ad.k();
            if (presentListener != null) {
                presentListener.onAdShown();
            }
        }
    }
}
