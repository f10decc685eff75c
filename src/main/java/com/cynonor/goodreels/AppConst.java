/*
 * Process-wide mutable state held in static fields. Most fields are public and read and written
 * directly; a few private ones go through static getters and setters. Nothing here is persisted or
 * synchronised, so values last only as long as the process, and threads share them without any
 * ordering from this class. Primitive fields start at 0 or false and object fields at null, except
 * the three HashMaps, which exist from class initialisation. The two feature checks near the end
 * ask SpData on every call instead of holding a field.
 */
package com.cynonor.goodreels;

import android.content.Context;
import com.cynonor.goodreels.model.AppGlobalApiBean;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.ForYouModel;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.model.ReportSingleBookModel;
import com.cynonor.goodreels.model.ShowMyListBannerTrackModel;
import com.cynonor.goodreels.model.WebNotifyAuthorizeVo;
import com.cynonor.goodreels.utils.SpData;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConst {
    /** The recharge source reported for checkouts on the member page. */
    public static final String SCENE_MEMBER_PAGE = "member_page";
    /** Key of the customer-service SDK; no key is configured. */
    public static final String SOBOT_KEY = "";
    /**
     * Read only through webDialogIsShow; starts false.
     */
    private static boolean webDialogShowing;
    public static Object K;
    public static String actCode;
    public static String adjustAttributionExtra;
    public static String adjustAttributionSource;
    public static long adjustAttributionTime;
    public static long adjustBookTime;
    public static String adjustLinkData;
    public static String adjustLinkSource;
    public static boolean adjustOpenBook;
    public static boolean ageVerificationGoToStore;
    public static boolean ageVerificationSkipped;
    /**
     * Starts null, unlike the label maps, so readers must check it before use.
     */
    public static List<String> aggregateChannelTypes;
    /**
     * Created eagerly, like the two push label maps, so callers can put into it without a null
     * check; it is a plain HashMap, so concurrent writers need their own locking.
     */
    public static Map<String, String> analyticsLabelMap = new HashMap<>();
    /**
     * Application-wide Context, written by setApp and read by getApp. It stays null until setApp
     * has run, so that call must come before any getApp caller.
     */
    private static Context app;
    public static AppGlobalApiBean appGlobalApiBean;
    public static boolean appVisible;
    private static String bookEnterWay;
    public static int bootStatus;
    public static int bootStrapStatus;
    public static String channelId;
    public static int channelIndex;
    public static String chapterId;
    public static int chapterIndex;
    public static String deeplinkChapterId;
    public static int deeplinkChapterIndex;
    public static int dialogShowCount;
    public static int dialogShowingCount;
    public static String directRechargeActCode;
    public static String directRechargeCode;
    public static boolean forceLogoutHandled;
    public static boolean fromDeepLinkBook;
    public static boolean googleOnholdPopUp;
    public static boolean hasPendingPush;
    public static boolean hasReloadedChapterList;
    public static String inAppNoticeText;
    public static InaMsgModel inaMsgModel;
    public static boolean isAdjustAttribution;
    public static boolean isChapterListLoading;
    public static boolean isFirstChapterLoad;
    /**
     * Reached through isIsMainActivityActive and setIsMainActivityActive; false until set.
     */
    private static boolean isMainActivityActive;
    public static boolean isMemberAwardRequesting;
    /**
     * Reached through isIsNeedUploadMchid and setIsNeedUploadMchid; false until set.
     */
    private static boolean isNeedUploadMchid;
    public static boolean isNewCstDay;
    private static boolean isNewDay;
    public static boolean isOutsideUser;
    public static boolean isPushDialogShowing;
    public static boolean isRecharging;
    public static boolean isShowMediaAd;
    public static boolean isUserPaused;
    public static boolean isYoungMode;
    public static Object launchData;
    public static boolean launchFlag;
    public static int limitType;
    public static String mCode;
    public static boolean needShowTeenPop;
    public static boolean needShowTeenTips;
    public static boolean needShowYoungModeVerify;
    public static int notifyGuideDialogType;
    public static String openBookAction;
    public static long openChapterIndex;
    public static String openSource;
    public static String paramType;
    public static String pendingActCode;
    public static boolean pendingBootEvent;
    public static long pendingChapterIndex;
    public static String pendingDataExtra;
    public static String pendingDataType;
    public static String pendingDataValue;
    public static String pendingMCode;
    public static boolean pendingOpenBook;
    public static boolean pendingPushInit;
    public static String pendingReferralKey;
    public static String pendingReferralValue;
    public static ReportSingleBookModel pendingReportBook;
    public static String pendingVerifyBookId;
    public static String pendingVerifyCode;
    public static String pendingVerifyType;
    public static String pixelId;
    /**
     * androidx Pair of an Integer and a ForYouModel.Recomment; null until assigned.
     */
    public static androidx.core.util.Pair<Integer, ForYouModel.Recomment> preloadPair;
    public static Map<String, String> pushAnalyticsLabelMap = new HashMap<>();
    public static Map<String, String> pushAnalyticsLabels = new HashMap<>();
    public static int pushAuthorizationTask;
    public static String rechargeSource;
    public static boolean reflowChecked;
    /**
     * Reached only through getRefreshStatus and setRefreshStatus; 0 until set.
     */
    private static int refreshStatus;
    public static ReportSingleBookModel reportSingleBookModel;
    public static int requestSuccessNum;
    public static int rewardAdLimitType;
    public static int rewardedAdState;
    public static long serverTimestamp;
    public static BootStrpModel.ShelfSerialBubble shelfSerialBubble;
    public static int showAggregateRecommend;
    public static ShowMyListBannerTrackModel showMyListBannerTrack;
    public static boolean skuDetailsReady;
    /**
     * Reached only through getStartTemp and setStartTemp; 0 until set.
     */
    private static long startTemp;
    /**
     * Counters start at 0. Nothing in this class resets them, so callers that count must also
     * clear them.
     */
    public static int status998Count;
    public static int status999Count;
    public static boolean storeNeedReload;
    public static boolean storePaused;
    public static int successNum;
    public static boolean taskDelayOpenBook;
    public static String u;
    public static boolean useIncomingChapterId;
    public static boolean userChanged;
    public static String videoPlaySource;
    public static WebNotifyAuthorizeVo webNotifyAuthorizeVo;

    /**
     * Returns null until setApp has been called.
     */
    public static Context getApp() {
        return app;
    }

    public static int getRefreshStatus() {
        return refreshStatus;
    }

    public static long getStartTemp() {
        return startTemp;
    }

    public static boolean isIsMainActivityActive() {
        return isMainActivityActive;
    }

    public static boolean isIsNeedUploadMchid() {
        return isNeedUploadMchid;
    }

    public static void setApp(Context app) {
        AppConst.app = app;
    }

    public static void setBookEnterWay(String bookEnterWay) {
        AppConst.bookEnterWay = bookEnterWay;
    }

    public static void setIsMainActivityActive(boolean isMainActivityActive) {
        AppConst.isMainActivityActive = isMainActivityActive;
    }

    public static void setIsNeedUploadMchid(boolean isNeedUploadMchid) {
        AppConst.isNeedUploadMchid = isNeedUploadMchid;
    }

    public static void setIsNewDay(boolean isNewDay) {
        AppConst.isNewDay = isNewDay;
    }

    public static void setRefreshStatus(int refreshStatus) {
        AppConst.refreshStatus = refreshStatus;
    }

    public static void setStartTemp(long startTemp) {
        AppConst.startTemp = startTemp;
    }

    /**
     * Not cached here: each call returns whatever SpData reports at that moment.
     */
    public static boolean isNewMemberCenterEnabled() {
        return SpData.isNewMemberCenter();
    }

    /**
     * Also reads SpData on every call, so a changed setting shows up at the next call.
     */
    public static boolean isPipEnable() {
        return SpData.isPipEnabled();
    }

    /**
     * Reports webDialogShowing, which is false unless that field has been set.
     */
    public static boolean webDialogIsShow() {
        return webDialogShowing;
    }
}
