/*
 * Builds an immutable value from the rewarded ad's media extra map; fromShownAd simply delegates
 * to fromLoadedAd, and currency is always USD.
 */
package lc;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;

import java.util.Map;

/**
 * Revenue of one Pangle rewarded impression from its media extra info: the eCPM in USD under
 * "price" divided by 1000; placement from "adunit_id". A missing price gives 0 and precision "".
 */
public final class RevenueInfo {
    public final double revenue;
    public final String currency = "USD";
    public final String precision;
    public final String placement;

    private RevenueInfo(Map<String, Object> info) {
        double price = 0;
        Object p = info == null ? null : info.get("price");
        // Text that does not parse counts as missing: p is cleared, leaving price at 0 and
        // precision as "".
        if (p != null) {
            try {
                price = Double.parseDouble(String.valueOf(p));
            } catch (NumberFormatException ignored) {
                p = null;
            }
        }
        // For example, a price of "2.5" gives revenue 0.0025.
        revenue = price / 1000.0;
        precision = p == null ? "" : "exact";
        // A null ad or map gives an empty placement; any other value is stringified, so 123
        // becomes "123".
        Object unit = info == null ? null : info.get("adunit_id");
        placement = unit == null ? "" : String.valueOf(unit);
    }

    public static RevenueInfo fromLoadedAd(PAGRewardedAd ad) {
        return new RevenueInfo(ad == null ? null : ad.getMediaExtraInfo());
    }

    public static RevenueInfo fromShownAd(PAGRewardedAd ad) {
        return fromLoadedAd(ad);
    }
}
