/*
 * Turns one winning bid from an OpenRTB response into an immutable AuctionResult. The constructor
 * copies the id, seat, price, deal and cid from the bid and seatbid, and takes the creative id and
 * advertiser domains from the ad. Helpers derive three more values: custom params from the
 * AdExtension, header-bidding client params obtained through the AdsType, and a creative format
 * picked from the ad. All fields are final and filled once, so the getters simply return them.
 */
package ads.bidding;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.AdsType;
import io.bidmachine.CreativeFormat;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.models.AuctionResult;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class AuctionResultImpl implements AuctionResult {

    public final String creativeId;
    public final String[] adomain;
    public final Map customParams;
    public final String adapterKey;
    public final Map headerBiddingParams;
    public final CreativeFormat creativeFormat;
    public final String id;
    public final String seat;
    public final double price;
    public final String deal;
    public final String cid;

    public AuctionResultImpl(AdsType adsType,
                             Response.Seatbid seatbid,
                             Response.Seatbid.Bid bid,
                             Ad ad,
                             NetworkAdapter adapter,
                             AdExtension adExtension) {
        this.id = bid.getId();
        this.seat = seatbid.getSeat();
        this.price = bid.getPrice();
        this.deal = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();
        // An ad with no advertiser domains yields null, not an empty array.
        this.adomain = ad.getAdomainCount() > 0
                ? ad.getAdomainList_2().toArray(new String[0]) : null;
        this.customParams = copyCustomParams(adExtension);
        this.adapterKey = adapter.getKey();
        this.headerBiddingParams = copyHeaderBiddingParams(adsType.obtainHeaderBiddingAd(ad));
        this.creativeFormat = resolveCreativeFormat(ad);
    }

    /**
     * Always returns a fresh map: empty when the extension is null or reading its params throws,
     * otherwise a copy of every custom param.
     */
    public final Map copyCustomParams(AdExtension adExtension) {
        Map destination = new HashMap();
        try {
            if (adExtension != null) {
                destination.putAll(adExtension.getCustomParamsMap());
            }
        } catch (Exception ignored) {
        }
        return destination;
    }

    /**
     * Display takes priority over video. A display with a banner or a non-empty adm is Banner,
     * even if it also has a native part. A display with only a native part is Native. A display
     * with none of these returns null, even if video is also present, because video is checked
     * only when there is no display.
     */
    public static CreativeFormat resolveCreativeFormat(Ad ad) {
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                return CreativeFormat.Banner;
            }
            if (display.hasNative()) {
                return CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            return CreativeFormat.Video;
        }
        return null;
    }

    @Override
    public String a() {
        return adapterKey;
    }

    @Override
    public Map b() {
        return headerBiddingParams;
    }

    @Override
    public CreativeFormat c() {
        return creativeFormat;
    }

    /**
     * Returns an empty map when no header-bidding ad was obtained or it has no client params, so
     * b() never yields null.
     */
    public Map copyHeaderBiddingParams(HeaderBiddingAd headerBiddingAd) {
        Map map = new HashMap();
        if (headerBiddingAd != null) {
            Map sourceMap = headerBiddingAd.getClientParamsMap();
            if (sourceMap != null) {
                map.putAll(sourceMap);
            }
        }
        return map;
    }

    @Override
    public String getCreativeId() {
        return creativeId;
    }

    @Override
    public Map getCustomParams() {
        return customParams;
    }

    @Override
    public String getDeal() {
        return deal;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // The seat is printed under the label demandSource; deal and custom params are left out.
        return "id=" + id +
                ", demandSource=" + seat +
                ", price=" + price +
                ", creativeId=" + creativeId +
                ", cid=" + cid;
    }
}
