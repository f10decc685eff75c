package com.cynonor.goodreels.helper;

import android.text.TextUtils;

/**
 * Install attribution: where the install came from (Meta install referrer, campaign links, clipboard
 * data) and the deep link it should open. Logs read the Meta referrer's click time and click-through
 * flag from the static fields.
 */
public class AttributeHelper {

    /** Meta install referrer: the ad click time in seconds, 0 when unknown. */
    public static long metaRefTimestamp;
    /** Meta install referrer: 1 for a click-through, 0 for a view-through. */
    public static int metaRefIsCt;

    private static volatile AttributeHelper helper;

    private String campaignPrefix = "";
    private String origin = "";
    private String bizInfo = "";
    private String pendingClip = "";

    /** The answer of an attribution request: the book id it resolved to. */
    public interface CallBack {
        void onResult(String bookId);
    }

    public static AttributeHelper getHelper() {
        if (helper == null) {
            synchronized (AttributeHelper.class) {
                if (helper == null) {
                    helper = new AttributeHelper();
                }
            }
        }
        return helper;
    }

    /** Campaign names starting with this prefix are the app's own campaigns. */
    public void setCampaignPrefix(String prefix) {
        campaignPrefix = prefix == null ? "" : prefix;
    }

    public boolean isCampaignPrefixed(String campaign) {
        return !TextUtils.isEmpty(campaign) && !TextUtils.isEmpty(campaignPrefix) && campaign.startsWith(campaignPrefix);
    }

    /** Where the current launch came from (e.g. "Push"). */
    public void setOrigin(String origin) {
        this.origin = origin == null ? "" : origin;
    }

    public void setBizInfo(String bizInfo) {
        this.bizInfo = bizInfo == null ? "" : bizInfo;
    }

    /** Clipboard attribution data kept until the launch handles it. */
    public void setPendingClip(String clip) {
        pendingClip = clip == null ? "" : clip;
    }

    public void clearPending() {
        pendingClip = "";
    }

    /** Forgets the launch state (origin, business info, pending clipboard data). */
    public void reset() {
        origin = "";
        bizInfo = "";
        pendingClip = "";
    }
}
