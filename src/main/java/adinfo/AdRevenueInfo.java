/*
 * Builds an immutable revenue record from an app-open ad's media extra map. Both factories read
 * that same map, so a loaded ad and the shown ad give equal values. A null ad or a null map yields
 * ecpm 0 and an empty precision and adUnit.
 */
package adinfo;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;

import java.util.Map;

/**
 * Revenue of a Pangle app-open ad from its media extra info: eCPM in USD under "price", the
 * network's ad unit under "adunit_id"; a missing or unreadable price gives 0 and precision "".
 */
public final class AdRevenueInfo {
    public final double ecpm;
    public final String currency = "USD";
    public final String precision;
    public final String adUnit;

    private AdRevenueInfo(Map<String, Object> info) {
        double price = 0;
        Object p = info == null ? null : info.get("price");
        if (p != null) {
            try {
                // String.valueOf lets the price arrive as a number or as text: both 2.5 and "2.5"
                // parse to 2.5.
                price = Double.parseDouble(String.valueOf(p));
            } catch (NumberFormatException ignored) {
                p = null;
            }
        }
        ecpm = price;
        precision = p == null ? "" : "exact";
        Object unit = info == null ? null : info.get("adunit_id");
        adUnit = unit == null ? "" : String.valueOf(unit);
    }

    public static AdRevenueInfo fromLoadedAd(PAGAppOpenAd ad) {
        return new AdRevenueInfo(ad == null ? null : ad.getMediaExtraInfo());
    }

    public static AdRevenueInfo fromShownAd(PAGAppOpenAd ad) {
        return fromLoadedAd(ad);
    }
}
