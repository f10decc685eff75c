/*
 * Builds an immutable value from the interstitial's media extra map; fromShownAd only delegates to
 * fromLoadedAd, and currency is fixed at USD.
 */
package revenue;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;

import java.util.Map;

/**
 * Revenue of one Pangle interstitial impression from its media extra info: the eCPM in USD under
 * "price" divided by 1000; placement from "adunit_id". A missing price gives 0 and precision "".
 */
public final class AdRevenueInfo {
    public final double revenue;
    public final String currency = "USD";
    public final String precision;
    public final String placement;

    private AdRevenueInfo(Map<String, Object> info) {
        double price = 0;
        Object p = info == null ? null : info.get("price");
        // Text that fails to parse, such as "n/a", is handled as missing: p is nulled, so price
        // stays 0 and precision is "".
        if (p != null) {
            try {
                price = Double.parseDouble(String.valueOf(p));
            } catch (NumberFormatException ignored) {
                p = null;
            }
        }
        // A price of "3" yields revenue 0.003.
        revenue = price / 1000.0;
        precision = p == null ? "" : "exact";
        // A null ad or map, or no adunit_id, gives placement ""; other values go through
        // String.valueOf.
        Object unit = info == null ? null : info.get("adunit_id");
        placement = unit == null ? "" : String.valueOf(unit);
    }

    public static AdRevenueInfo fromLoadedAd(PAGInterstitialAd ad) {
        return new AdRevenueInfo(ad == null ? null : ad.getMediaExtraInfo());
    }

    public static AdRevenueInfo fromShownAd(PAGInterstitialAd ad) {
        return fromLoadedAd(ad);
    }
}
