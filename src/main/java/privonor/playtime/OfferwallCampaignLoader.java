package privonor.playtime;

import com.lib.ads.offerwall.privonor.PrivonorOfferwallHelper;

/**
 * Holds no state; userKey is ignored and nothing is fetched.
 */
public final class OfferwallCampaignLoader {

    // Does nothing; the callback is never invoked.
    public static void requestCampaigns(PrivonorOfferwallHelper.IGetCampaigns callback, long userKey) {
    }
}
