/*
 * Gathers attribution signals for a launch (deep links, campaign names, the advertising id, the
 * install referrer and clipboard JSON) and turns them into launch extras for NRDBSManager, or into
 * AppConst and SpData flags that open a book after boot. launchReceivedDeeplink stores a deferred
 * deep link, and handleAttribution acts on it only once the splash ends; at that point its
 * campaign is added to the link's extras. Campaign handling depends on setCampaignPrefix having
 * been called: with an empty prefix, no campaign counts as the app's own. State lives in one
 * process-wide instance plus two static Meta referrer fields.
 */
package com.cynonor.goodreels.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.bookload.BookLoader;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.BizInfo;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.service.NRDBSManager;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.SpData;

import java.util.HashMap;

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

    /**
     * volatile for the double-checked lock in getHelper.
     */
    private static volatile AttributeHelper helper;

    /**
     * While empty, isCampaignPrefixed matches no campaign.
     */
    private String campaignPrefix = "";
    private String origin = "";
    private BizInfo bizInfo;
    private BizInfo pendingClip;
    /** A deferred deep link that arrived before the splash ended, and its campaign. */
    private Uri pendingLink;
    /**
     * Never null: launchReceivedDeeplink stores "" for a null campaign, and handleAppLink tests it
     * with TextUtils.isEmpty.
     */
    private String pendingCampaign = "";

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
        // Example: with prefix "abc", "abc12_3" matches and "x_abc12" does not; an empty campaign
        // or an empty prefix never matches.
        return !TextUtils.isEmpty(campaign) && !TextUtils.isEmpty(campaignPrefix) && campaign.startsWith(campaignPrefix);
    }

    /** Where the current launch came from (e.g. "Push"). */
    public void setOrigin(String origin) {
        this.origin = origin == null ? "" : origin;
    }

    /** The attribution business info of the bootstrap answer. */
    public void setBizInfo(BizInfo bizInfo) {
        this.bizInfo = bizInfo;
    }

    /** Clipboard attribution data kept until the launch handles it. */
    public void setPendingClip(BizInfo clip) {
        pendingClip = clip;
    }

    public void clearPending() {
        pendingClip = null;
        pendingLink = null;
        pendingCampaign = "";
    }

    /** Forgets the launch state (origin, business info, pending clipboard data and link). */
    public void reset() {
        origin = "";
        bizInfo = null;
        clearPending();
    }

    /** Restores the Meta referrer click time kept since the install. */
    public void initialize() {
        // Only the click time is restored; metaRefIsCt keeps its default of 0 after a restart.
        metaRefTimestamp = SpData.getMetaRef();
    }

    /** The app's own links: goodreels:// links, and http(s) links that name a book (bid). */
    public boolean isAppDeepLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        if (TextUtils.equals(uri.getScheme(), "goodreels")) {
            return true;
        }
        return (TextUtils.equals(uri.getScheme(), "https") || TextUtils.equals(uri.getScheme(), "http"))
                && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("bid"));
    }

    /** A deferred deep link from attribution: kept until the splash ends (handleAttribution). */
    public void launchReceivedDeeplink(Uri uri, String campaign) {
        pendingLink = uri;
        pendingCampaign = campaign == null ? "" : campaign;
        if (!TextUtils.isEmpty(campaign)) {
            // Only a non-empty campaign overwrites the stored one, so a link without a campaign
            // keeps the earlier value.
            SpData.setMCampaign(campaign);
        }
    }

    /** The splash ended: opens the pending deep link, if any. True when it led to a book. */
    public boolean handleAttribution(boolean isAppInit) {
        // False when no link is pending; otherwise the result of handleAppLink.
        return pendingLink != null && handleAppLink(pendingLink);
    }

    /**
     * An app link: its query parameters (bid, cid, channelCode, token, shareCode, paramType ...) are
     * handled as launch extras by NRDBSManager. True when the link names a book.
     */
    public boolean handleAppLink(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return false;
        }
        Intent intent = new Intent();
        // Each query name becomes a String extra holding its first value.
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        // A cam parameter in the link itself takes precedence over the pending campaign.
        if (!TextUtils.isEmpty(pendingCampaign) && !intent.hasExtra("cam")) {
            intent.putExtra("cam", pendingCampaign);
        }
        intent.putExtra("deeplink", uri.toString());
        NRDBSManager.getInstance().initAsync(intent);
        // NRDBSManager is started for any hierarchical link; the return value only reports whether
        // a bid was present.
        return !TextUtils.isEmpty(uri.getQueryParameter("bid"));
    }

    /**
     * One of the app's own ad campaigns, named prefix + book id (+ "_" and the ad ids): the book is
     * opened once the app has booted (BootManager.reportAdjustBook).
     */
    public void handleDpCam(String dpValue) {
        // Stored before the prefix check, so every campaign is kept, not only the app's own.
        SpData.setMCampaign(dpValue);
        if (!isCampaignPrefixed(dpValue)) {
            return;
        }
        // Example: with prefix "abc", "abc123_45_67" gives book id "123"; a value equal to the
        // prefix leaves an empty id, and the method returns.
        String bookId = dpValue.substring(campaignPrefix.length()).split("_")[0];
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        SpData.setAdjustInternalBookId(bookId);
        // The boot step reads these AppConst fields later to open the book; the time marks when
        // the campaign arrived.
        AppConst.adjustOpenBook = true;
        AppConst.adjustBookTime = System.currentTimeMillis();
        AppConst.adjustLinkData = dpValue;
        // Falls back to "dp" when no origin was set; handleAdjustCampaign overwrites this value
        // afterwards.
        AppConst.adjustLinkSource = TextUtils.isEmpty(origin) ? "dp" : origin;
    }

    /**
     * Campaign attribution (conversion data or a link without a deep link): the data is kept for
     * the logs, and the app's own campaigns are handled like handleDpCam.
     */
    public void handleAdjustCampaign(String campaign, String data, String ttclid) {
        // Saved for every campaign, whether or not it is the app's own.
        SpData.setCampaignInfo(data);
        if (isCampaignPrefixed(campaign)) {
            handleDpCam(campaign);
            // Set after handleDpCam so that it replaces the "dp" or origin source: "tiktok" when a
            // ttclid came with the data, otherwise "campaign".
            AppConst.adjustLinkSource = TextUtils.isEmpty(ttclid) ? "campaign" : "tiktok";
        }
    }

    /**
     * Opens the book through a quick open request from chapterId on; the callback gets the book id
     * the server resolved. from is the open's log action; paramType (the launch's event type) is
     * already recorded by the caller.
     */
    public void openQuickBook(String bookId, long chapterId, String from, String paramType, CallBack callBack) {
        BookLoader.getInstance().quickOpenBook(bookId, chapterId, from, new BookLoader.QuickOpenBookListener() {
            @Override
            public void onSuccess(String openedBookId, Chapter chapter) {
                if (callBack != null) {
                    callBack.onResult(openedBookId);
                }
            }

            @Override
            public void onFail(String errMsg) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    /** The "lq" request parameter: the ad media when known, otherwise the launch's event type. */
    public String resolveLqParam(String paramType, String media) {
        // Example: media "fb" gives "fb"; empty media with paramType "15" gives "15"; with both
        // missing, the result is "".
        return !TextUtils.isEmpty(media) ? media : (paramType == null ? "" : paramType);
    }

    /** Asks the server which campaign the advertising id belongs to. */
    public void fetchCampaignByGaid() {
        String gaid = AppUtils.getGAID();
        // Without an advertising id, no request is made and bizInfo stays as it was.
        if (TextUtils.isEmpty(gaid)) {
            return;
        }
        RequestApiLib.getInstance().submitAdvertisingId(gaid, SpData.getGAIDLat(), new BaseObserver<BizInfo>() {
            @Override
            public void onNetSuccess(BizInfo data) {
                // Replaces any bizInfo set earlier in this launch.
                setBizInfo(data);
            }
        });
    }

    /** On the first install, logs a Meta referrer launch (event type "15") once its click time is known. */
    public void scheduleMetaCheck() {
        // Runs after 3000 ms on a background thread, giving the referrer time to set
        // metaRefTimestamp; if it is still 0 by then, nothing is logged.
        GnSchedulers.childDelay(() -> {
            if (SpData.isFirstInstall() && metaRefTimestamp > 0) {
                GnLog.getInstance().logDeeplink("", "15");
            }
        }, 3000L);
    }

    /** On the first install, reports the referring package once. */
    public void fetchReferrerDetails() {
        if (!SpData.isFirstInstall() || SpData.getSpRefCheck()) {
            return;
        }
        // The flag is set before the request, so a failed report is not retried on later launches.
        SpData.setSpRefCheck(true);
        RequestApiLib.getInstance().reportReferrer(AppUtils.getLastPackage(), new BaseObserver<HashMap<String, Object>>() {
        });
    }

    /** Reads the clipboard shortly after the start, when the window has focus. */
    public void scheduleClipCheck() {
        GnSchedulers.mainDelay(() -> readClipboard(false), 1000L);
    }

    /**
     * Clipboard attribution: a ClipInfo JSON naming a book is handed to NRDBSManager as the launch's
     * clipInfo extra and then cleared from the clipboard, so it is used once. Without force only on
     * the first install.
     */
    public void readClipboard(boolean force) {
        if (!force && !SpData.isFirstInstall()) {
            return;
        }
        try {
            ClipboardManager manager = (ClipboardManager) Global.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager == null || !manager.hasPrimaryClip() || manager.getPrimaryClip() == null
                    || manager.getPrimaryClip().getItemCount() == 0) {
                return;
            }
            CharSequence text = manager.getPrimaryClip().getItemAt(0).getText();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Text that fails to parse as ClipInfo either throws or yields null, and is ignored;
            // the clipboard is then left as it was.
            ClipInfo clipInfo = GsonUtils.fromJson(text.toString(), ClipInfo.class);
            if (clipInfo == null || TextUtils.isEmpty(clipInfo.getBookId())) {
                return;
            }
            // Cleared only after a book id was found, so unrelated clipboard text is kept;
            // clearing also means a later forced read finds nothing.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
            Intent intent = new Intent();
            // The raw JSON text, not the parsed object, is passed on.
            intent.putExtra("clipInfo", text.toString());
            NRDBSManager.getInstance().initAsync(intent);
        } catch (Exception e) {
            // Text that is not ClipInfo JSON is not attribution data.
        }
    }
}
