/*
 * Turns navigation requests from deep links, push notifications, splash and dialog activities,
 * store clicks and settings screens into screen launches. Most public methods first return when
 * CheckDoubleClick.isFastDoubleClick() reports true. They then either build an Intent for
 * MainActivity or another screen, or call that screen's own launch helper. The dispatchers
 * dealDeepLink, commonNotificationJump, splashJump, shelfOperationJump and storeCommonClick switch
 * on an action-type string and hand off to the narrower launchers below them; an action type with
 * no case causes no navigation. Shared state lives outside the class: SpData and Sp26 values
 * choose between web and native recharge and gate several cases, while AppConst fields carry
 * book-entry context to the player.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AppOpenAdHelper;
import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.helper.PushHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.OfferWallSdkConfigResponse;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.ui.h5.WebActivity;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.login.EmailLoginActivity;
import com.cynonor.goodreels.ui.login.LoginActivity;
import com.cynonor.goodreels.ui.login.PasswordActivity;
import com.cynonor.goodreels.ui.rank.StoreRankActivity;
import com.cynonor.goodreels.ui.recharge.RechargeActivity;
import com.cynonor.goodreels.ui.reward.UserRewardTabActivity;
import com.cynonor.goodreels.ui.search.ActorActivity;
import com.cynonor.goodreels.ui.search.SearchActivity;
import com.cynonor.goodreels.ui.search.SearchCategoryActivity;
import com.cynonor.goodreels.ui.setting.AccountManagementActivity;
import com.cynonor.goodreels.ui.setting.EditProfileActivity;
import com.cynonor.goodreels.ui.setting.LanguageActivity;
import com.cynonor.goodreels.ui.setting.MemberPageActivity;
import com.cynonor.goodreels.ui.setting.PlayBackHistoryActivity;
import com.cynonor.goodreels.ui.setting.PushManagerActivity;
import com.cynonor.goodreels.ui.setting.UpdateActivity;
import com.cynonor.goodreels.ui.splash.GuideActivity;
import com.cynonor.goodreels.ui.splash.InterestGuideActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sobot.chat.activity.SobotTicketDetailActivity;
import com.sobot.chat.api.model.SobotUserTicketInfo;

import java.util.List;

/**
 * Stateless holder; every member is static and only reads or writes state kept in SpData, Sp26,
 * AppConst and the helper singletons it calls.
 */
public class JumpPageUtils {

    public static void launchMain(Activity activity) {

        // activity must be non-null because isFinishing is called on it. A finishing caller is
        // skipped so a closing screen does not start MainActivity.
        if (CheckDoubleClick.isFastDoubleClick() || activity.isFinishing())
            return;

        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the caller after the start removes it from the back stack, so back from
        // MainActivity does not return to it.
        activity.finish();
    }

    public static void launchWeb(BaseActivity activity, String url, String source) {

        // Delegates with a null tracking bean.
        launchWeb(activity,url,source,null);
    }

    public static void launchWeb(BaseActivity activity, String url, String source, TracksBean track) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // A null activity only returns, after the double-click check has already run. The caller's
        // page name goes in as the third launch argument, with an empty fourth argument and the
        // given source and track.
        if (activity != null) {
            WebActivity.launch(activity, url, activity.getPageName(), "", source,track);
        }
    }

    public static void launchDMCAPage(BaseActivity activity) {
        // These three fixed pages differ only in the Global URL getter and the source tag handed
        // to launchWeb.
        launchWeb(activity, Global.getDMCAUrl(), "dmca");
    }

    public static void launchPrivacyPage(BaseActivity activity) {
        launchWeb(activity, Global.getPrivacyUrl(), "privacy");
    }

    public static void launchTermPage(BaseActivity activity) {
        launchWeb(activity, Global.getTermUrl(), "term");
    }

    public static void launchMomentsPage(Activity activity, int from) {
        // Has no double-click guard; it only forwards the caller and the from value to SobotUtils.
        SobotUtils.startSobotV6(activity, from);
    }

    public static void launchSobotTicketDetail(Activity activity, String uid, String companyId,
                                               SobotUserTicketInfo ticketInfo) {
        // Unlike most launchers here, this runs with no double-click or null check, so activity
        // must be non-null. The uid, company id and ticket info travel as extras under fixed
        // string keys.
        Intent newIntent = new Intent(activity, SobotTicketDetailActivity.class);
        newIntent.putExtra("intent_key_uid", uid);
        newIntent.putExtra("intent_key_companyid", companyId);
        newIntent.putExtra("sobot_intent_key_ticket_info", ticketInfo);
        activity.startActivity(newIntent);
    }

    public static void launchSignPage(BaseActivity activity, String pos) {
        launchSignPage(activity, pos, "");
    }

    public static void launchSignPage(BaseActivity activity, String pos, String url) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (activity != null) {
            // Always opens Global.getSignUrl() with page name sign and source qd; pos travels as
            // the fourth argument and is also logged through rwzxbgLog with an empty second field.
            WebActivity.launch(activity, Global.getSignUrl(), "sign", pos, "qd", null);
            NRTrackLog.rwzxbgLog(pos, "");
        }
    }

    public static void launchEmail(Activity activity, String source) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // Only the double-click guard runs here; null handling is left to
        // EmailLoginActivity.launch.
        EmailLoginActivity.launch(activity, source);
    }

    public static void launchForceUpdatePage(Activity activity, int mode, boolean isNeedRestart) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        Intent intent = new Intent(activity, UpdateActivity.class);
        // UpdateActivity receives mode under type and isNeedRestart under
        // ageVerificationNeedRestartMain. Calling overridePendingTransition(0, 0) right after
        // startActivity removes the enter and exit animation.
        intent.putExtra("type", mode);
        intent.putExtra("ageVerificationNeedRestartMain", isNeedRestart);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    public static void launchGoogleSubscribeCenter(Activity activity) {
        // Turns off showing in the app-open ad helper before handing off to the Play Store app.
        // setPackage pins the Intent to that package, so startActivity throws
        // ActivityNotFoundException if the package is absent.
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }

    public static void launchSystemBrowser(Activity activity, String url) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // Switches off the app-open ad helper in the same way as the subscription page. Uri.parse
        // does not validate, so a malformed url still reaches startActivity, which throws
        // ActivityNotFoundException when no app handles it.
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }


    /**
     * 公共跳转页面
     *
     * @param activity
     * @param pageType 跳转类型
     * @param pageId   跳转值
     * @param pageName 跳转页名称,埋点专属
     */
    public static void dealDeepLink(BaseActivity activity, String pageType, String pageId, String pageName) {

        // The guards run in this order: double click, then a destroyed activity, then an empty
        // type or id. All three run before any logging, so a rejected deep link leaves no exposure
        // record.
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (CheckUtils.activityIsDestroy(activity))
            return;

        if (TextUtils.isEmpty(pageType) || TextUtils.isEmpty(pageId))
            return;


        // Fixed tracking values: every deep link reports under module, tab, source and level
        // deeplink at position 0, with pageType as the item title and the current formatted date
        // as the item time.
        String module = "deeplink";
        String tab = "deeplink";
        String tabPosition = "0";
        String source = "deeplink";
        String currentLevel = "deeplink";
        String currentItemId = "0";
        String position = "0";
        String itemTitle = pageType;
        String itemTime = TimeUtils.getFormatDate();
        String experimentId = "";
        String recommendSource = "";
        String columnId = "";

        // The exposure is logged before the switch, so it is recorded even for a pageType that no
        // case handles.
        GnLog.getInstance().logExposureShort(module,
                "2",
                tab,
                "deeplink",
                tabPosition,
                source,
                currentLevel,
                currentItemId,
                pageId,
                pageName,
                position,
                itemTitle,
                itemTime,
                experimentId,
                recommendSource,
                columnId);

        String bookId = "";
        // Gated cases use return rather than break; because nothing follows the switch, both end
        // the method.
        switch (pageType) {
            case "SIGN_TASK":// 签到
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchSignPage(activity, "sj");
                break;
            case "BOOK":
            case "READER":// 书籍
                if (TextUtils.isEmpty(pageId))
                    return;

                bookId = pageId;
                // AppConst.fromDeepLinkBook is set to true before the launch, and nothing in this
                // class sets it back.
                AppConst.fromDeepLinkBook = true;
                // isAd is FALSE, so the player launch clears a stored unreal id when pageId is the
                // book's real id.
                launchVideoPlayerActivity(activity, bookId, "", Boolean.FALSE, "");

                break;
            case "RECHARGE_LIST":// 充值页面
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                // Passes an empty purchase id; launchRecharge picks web or native recharge from
                // SpData.getThirdPayUrl().
                launchRecharge(activity,"","deeplink");

                break;
            case "URL":// 跳转URL
                if (!TextUtils.isEmpty(pageId)) {
                    // A URL that contains the sign-in page path is routed to launchSignPage with
                    // source sj, after the young-man switch check. Every other URL opens in the
                    // generic web view.
                    if (pageId.contains("sign_in/sign_in.html")){
                        if (Sp26.getYoungManSwitch() == 1)
                            return;

                        launchSignPage(activity, "sj", pageId);
                    }else {
                        // Records WebActivity as the jump target on the caller before the page
                        // opens.
                        activity.setJumpPageName(WebActivity.class.getSimpleName());
                        launchWeb(activity, pageId, "deeplink");
                    }
                }
                break;
        }
    }

    /**
     * url共用跳转事件
     *
     * @param context
     * @param pageType
     */
    public static void commonNotificationJump(Activity context, NoticationBean pageType) {
        // A null bean ends the method with no logging and no push report.
        if (pageType == null)
            return;

        String objectParmas = pageType.getActionParam();
        DialogActivityModel.Info dialogActivityInfo = null;
        try {
            // A missing or malformed actionParam is only logged, and dialogActivityInfo stays
            // null; the USER_REWARD case handles that null.
            dialogActivityInfo = GsonUtils.fromJson(objectParmas, DialogActivityModel.Info.class);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        String itemId = pageType.getActionType();
        String itemName = pageType.getAction();

        // Page source rule: parentId, unless it equals "0", in which case messageId is used.
        // Example: parentId "0" and messageId "m7" with action type URL give pageSource "m7".
        String pageSource = pageType.getParentId();
        if (TextUtils.equals(pageSource, "0")) {
            pageSource = pageType.getMessageId();
        }

        String itemElement = "";
        // For BOOK or READER the action string, which is the book id, replaces both pageSource and
        // itemElement. Example: action "b5" sets both to "b5" whatever parentId held.
        if (TextUtils.equals(itemId,"BOOK")||TextUtils.equals(itemId,"READER")) {
            pageSource = itemName;
            itemElement = pageSource;
        }

        // The exposure is logged before dispatch, so every non-null notification gets one even
        // when its action type has no case.
        GnLog.getInstance().logExposureDetailed("ts",
                "2",
                "ts",
                "PushMsg",
                "0",
                "tsxx",
                "PushMsg",
                "0",
                pageSource,
                pageType.getNotiTitle(),
                "0",
                itemId,
                "",
                TimeUtils.getFormatDate(),
                "",
                itemElement,
                pageType.getModuleId(),
                pageType.getRecommendSource(),
                pageType.getSessionId(),
                pageType.getExperimentId(),
                "",
                pageType.getExt());

        // itemId must not be null, because a switch on a null String throws NullPointerException.
        // Cases that cast context need it to be a BaseActivity, or a ClassCastException is thrown.
        // Gated cases use break, so the click log and push report below still run.
        switch (itemId) {
            case "URL":// 跳转 URL
                if (!TextUtils.isEmpty(itemName))
                    launchWeb((BaseActivity)context, itemName, "ts");
                break;
            case "CHANNEL": // 跳转 tab
                // Opens MainActivity at position 0 with the action string as the channel id.
                launchMainCommonTabById(context,0,itemName);
                break;
            case "FORU": // 跳转 推荐首页
                launchMainTab(context, 1);
                break;
            case "MEMBER_PAGE_V2":// 会员中心
                if (Sp26.getYoungManSwitch() == 1)
                    break;

                launchRewardsPage((BaseActivity)context,"ts");
                break;
            case "MEMBER_POINTS_PAGE":// 会员点数中心
                if (Sp26.getYoungManSwitch() == 1)
                    break;

                launchRewardsPage((BaseActivity)context,"ts");
                break;
            case "SIGN_TASK":// 签到
                if (Sp26.getYoungManSwitch() == 1)
                    break;

                // Passes position 0 here; the other reward cases use the default position 1.
                launchRewardsPage((BaseActivity)context,"ts", 0);
                break;
            case "RECHARGE_LIST":// 充值列表
                if (Sp26.getYoungManSwitch() == 1)
                    break;

                launchRecharge(context, "", "ts");
                break;
            case "USER_REWARD":// 用户消费激励弹窗
                // The tab jump happens only while the parsed info's end time is later than now.
                // Tab 4 or 3 is chosen by CheckUtils.isSupportGenres(). Bus event 10056 is posted
                // either way, possibly carrying a null payload.
                if (dialogActivityInfo != null && System.currentTimeMillis() < dialogActivityInfo.getEndTime()) {
                    launchMainTab(context, CheckUtils.isSupportGenres() ? 4 : 3);
                }

                RxBus.getDefault().post(new BusEvent(10056, dialogActivityInfo));
                break;
            case "SEARCH":// 搜索
                openSearch(context, "");
                break;
            case "DEEPLINK":// deeplinkurl
                IntentUtils.openDeepLink(context, itemName, false);
                break;
            case "USER_CENTER":// 用户中心
                launchMainTab(context, 4);
                break;
            case "OFW_PRIVONOR":
            case "OFW_PRIVONOR_STUDIO":// push ofw_privonor_studio
                // Builds a config that holds only the offer-wall key and uid and serialises it to
                // JSON for the ad helper. The STUDIO variant is told apart by comparing itemId,
                // and the young-man check for this case lives only in
                // openPrivonorOfferwallPromotion.
                String ajKey = pageType.getOffWallKey();
                String uidPrivonor = pageType.getUid();
                OfferWallSdkConfigResponse resp = new OfferWallSdkConfigResponse();
                resp.setAjKey(ajKey);
                resp.setUid(uidPrivonor);
                String actionParamsPrivonor = JsonUtils.toString(resp);
                openPrivonorOfferwallPromotion(context,actionParamsPrivonor,TextUtils.equals(itemId, "OFW_PRIVONOR_STUDIO"),"pushOFW");
                break;
            case "OFW_TAPJOY":// push ofw_tapjoy
                String placementTapjoy = pageType.getOffWallKey();
                String uid = pageType.getUid();
                OfferWallSdkConfigResponse respTapjoy = new OfferWallSdkConfigResponse();
                respTapjoy.setTjKey(placementTapjoy);
                respTapjoy.setUid(uid);
                // Tapjoy also receives the notification's action string as its placement.
                respTapjoy.setPlacement(pageType.getAction());
                String actionParams = JsonUtils.toString(respTapjoy);
                openTapjoyOfwPromotion(context,actionParams,"pushOFW");
                break;
            case "MEMBER_RECHARGE_PAGE":
                if (Sp26.getYoungManSwitch() == 1)
                    break;

                // When Sp26.getSpHomeMemberCenterTab() is true, MainActivity tab 5 opens.
                // Otherwise the member center web URL opens, with the source suffix from GHUtils
                // for PUSH and ts appended.
                if (Sp26.getSpHomeMemberCenterTab()) {
                    launchMainTab(context, 5);
                } else {
                    launchWeb((BaseActivity)context, Global.getMemberCenterUrl()
                            + GHUtils.getVipCenterSource("PUSH", "ts"), "ts");
                }
                break;
            case "BOOK":
            case "READER":// book
                String id = itemName;
                // An empty book id logs step 21 and returns. This is the only path in the method
                // that skips logPushClick and reportPushEvent.
                if (TextUtils.isEmpty(id)) {
                    NRTrackLog.INSTANCE.logWebPayCheck("video_player", "action is null", "21.jump_util_commonNotificationJump");
                    return;
                }

                NRTrackLog.INSTANCE.logWebPayCheck("video_player",id,"22.jump_util_commonNotificationJump action:"+id);

                // The enter way Push is recorded. When the launching screen is MainActivity or
                // SplashActivity, it is told the next page is VideoPlayerActivity; any other
                // screen gets no mark.
                AppConst.setBookEnterWay("Push");
                if (context instanceof MainActivity) {
                    ((MainActivity) context).markNextPage("VideoPlayerActivity");
                } else if (context instanceof SplashActivity) {
                    ((SplashActivity) context).markNextPage("VideoPlayerActivity");
                }
                NRTrackLog.INSTANCE.logWebPayCheck("video_player",id,"23.jump_util_commonNotificationJump action:"+id);
                // A non-empty analytics label is stored under the book id, replacing any earlier
                // label for that id.
                if (!TextUtils.isEmpty(pageType.getAnalyticsLabel())) {
                    AppConst.analyticsLabelMap.put(id, pageType.getAnalyticsLabel());
                }
                launchVideoPlayerActivity((BaseActivity) context, id, "", Boolean.FALSE, "push");
                break;
        }

        // Click logging, then the push report with event code "2", run for every case that ends
        // with break and for action types with no case.
        NRTrackLog.INSTANCE.logPushClick(pageType);

        PushHelper.INSTANCE.reportPushEvent("2",pageType);
    }


    public static void launchCategoryActivity(Activity activity, String searchWord, int columnPosition, String channelId, String columnId, String forumId) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // A null activity returns silently after the double-click check.
        if (activity == null)
            return;

        // Forwards the search word, column position and the channel, column and forum ids
        // unchanged.
        SearchCategoryActivity.lunch(activity, searchWord,columnPosition,channelId,columnId,forumId);
    }

    public static void launchMemberPageCenter(Activity activity, String source) {

        CheckDoubleClick.isFastDoubleClick();
    }

    /**
     * Skips the interest-guide decision entirely and always goes to the legacy guide.
     */
    public static void launchLegacyGuide(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        startLegacyGuide(activity);
    }

    public static void launchGuide(Activity activity) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        try {
            // Inputs to the route decision: the app-init flag, the stored route show state (a
            // Boolean that may be null), whether a route is pending, and the guide config resolved
            // from the route config with Sp26's first-guide config.
            boolean appInit = SpData.isAppInit();
            Boolean routeState = InterestGuideHelper.getRouteShowState();
            boolean pendingRoute = InterestGuideHelper.hasPendingRoute();
            BootStrpModel.InterestGuideConf interestGuideConf = InterestGuideHelper.resolveInterestGuideConfForLaunch(
                    InterestGuideHelper.getRouteConf(),
                    Sp26.getFirstInterestGuideConf());

            // Checked in this order: go straight to main, marking the app initialised first; else
            // start the new interest guide; else start the legacy guide.
            if (InterestGuideHelper.shouldLaunchMainDirectlyFromGuide(routeState, appInit, pendingRoute)) {
                SpData.setIsAppInit(true);
                launchMain(activity);
                return;
            }

            if (InterestGuideHelper.shouldLaunchNewInterestGuide(routeState, appInit, pendingRoute, interestGuideConf)) {
                startInterestGuide(activity, interestGuideConf);
                return;
            }

            startLegacyGuide(activity);
        } catch (Exception e) {
            // Any exception while deciding falls through to the legacy guide, so the caller still
            // moves to a next screen.
            LogUtils.e("launch guide fallback to main: " + e.getClass().getSimpleName());
            startLegacyGuide(activity);
        }
    }

    /**
     * Returns with no navigation when the activity or config is null. Otherwise it marks the route
     * pending before starting, passes the config as extra_interest_guide_conf, and finishes the
     * caller.
     */
    private static void startInterestGuide(Activity activity, BootStrpModel.InterestGuideConf interestGuideConf) {
        if (activity == null || interestGuideConf == null) {
            return;
        }

        InterestGuideHelper.markRoutePending();
        Intent intent = new Intent();
        intent.setClass(activity, InterestGuideActivity.class);
        intent.putExtra("extra_interest_guide_conf", interestGuideConf);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same steps as startInterestGuide without a config: marks the route pending, starts
     * GuideActivity, then finishes the caller.
     */
    private static void startLegacyGuide(Activity activity) {
        if (activity == null) {
            return;
        }

        InterestGuideHelper.markRoutePending();
        Intent intent = new Intent();
        intent.setClass(activity, GuideActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * A store style of 0 or more opens MainActivity at once. A negative style waits 800 ms on the
     * main thread, optionally behind a loading indicator, and then sets the style to 0 so later
     * calls take the immediate path.
     */
    public static void launchMain(BaseActivity activity, boolean needShowInterestGuide) {

        if (CheckDoubleClick.isFastDoubleClick() || activity.isFinishing())
            return;

        if (SpData.getStoreStyle() >= 0) {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            if (needShowInterestGuide) {
                activity.showLoading();
            }

            GnSchedulers.mainDelay(()->{
                LogUtils.d("GoMain===>delay-1000");

                // The checks repeat inside the delayed task because the activity may start
                // finishing, or another tap may land, during the wait.
                if (CheckDoubleClick.isFastDoubleClick() || activity.isFinishing())
                    return;

                if (needShowInterestGuide) {
                    activity.dismissLoading();
                }
                if (SpData.getStoreStyle() < 0){
                    SpData.setStoreStyle(0);
                }

                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            },800);
        }
    }

    /**
     * 跳转首页指定频道
     */
    public static void launchMainCommonTabById(Activity activity, int mainPos, String channelId) {

        // Does not finish the caller, unlike launchMain. The tab arrives under mainPos and the
        // channel under channelId.
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.putExtra("mainPos", mainPos);
            intent.putExtra("channelId", channelId);
            activity.startActivity(intent);
        }
    }

    /**
     * tab 跳转
     *
     * @param activity       所在页面
     * @param mainPos        首页 tab 位置
     * @param columnPosition 栏目位置
     */
    public static void launchMainTab(Activity activity, int mainPos, int columnPosition) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // Negative values are clamped before they are sent: mainPos -2 and columnPosition -1
        // become 0 and 0.
        if (mainPos < 0) {
            mainPos = 0;
        }

        if (columnPosition < 0){
            columnPosition = 0;
        }

        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.putExtra("mainPos", mainPos);
            intent.putExtra("columnPos", columnPosition);
            activity.startActivity(intent);
        }
    }

    /**
     * tab 跳转
     * @param context  所在页面
     * @param url      跳转链接
     */
    public static void launchMainTab(Activity context, int mainPos, String url) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // Negative mainPos becomes 0. url is carried as an extra, and the int-only overload below
        // passes an empty string.
        if (mainPos < 0) {
            mainPos = 0;
        }

        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.putExtra("mainPos", mainPos);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * tab 跳转
     * @param context  所在页面
     */
    public static void launchMainTab(Activity context, int mainPos) {

        launchMainTab(context, mainPos, "");
    }

    /**
     * tab 跳转，沿用传入的 intent
     */
    public static void launchMainTab(Activity context, int mainPos, Intent intent) {

        // intent must be non-null. Its component is replaced with MainActivity and mainPos is
        // added, while any extras the caller set stay in place.
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (mainPos < 0) {
            mainPos = 0;
        }

        if (context != null) {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("mainPos", mainPos);
            context.startActivity(intent);
        }
    }

    /**
     * 书籍跳转
     *
     * @param activity
     * @param bookId
     * @param chapterId
     * @param isAd
     * @param from
     */
    public static void launchVideoPlayerActivity(BaseActivity activity, String bookId, String chapterId, Boolean isAd, String from) {
        // The push traces sit on both sides of the double-click check, so a trace 24 with no trace
        // 25 marks a launch that the check dropped.
        if (TextUtils.equals("push", from)) {
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"24.jump_util_commonNotificationJump from:"+from);
        }
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (TextUtils.equals("push", from)) {
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"25.jump_util_commonNotificationJump mChapterId:"+chapterId);
        }
        // 书籍跳转
        launchVideoPlayerActivity(activity, bookId, chapterId, isAd, Boolean.FALSE, Boolean.FALSE, 0,
                from, false);
    }

    public static void launchVideoPlayerActivity(BaseActivity activity, String bookId, String chapterId, Boolean isAd, String from, boolean isTTSLaunch) {
        if (TextUtils.equals("push", from)) {
            // Same trace pair as the overload above. This overload adds only the isTTSLaunch flag,
            // which the other one fixes to false.
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"24.jump_util_commonNotificationJump from:"+from);
        }
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (TextUtils.equals("push", from)) {
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"25.jump_util_commonNotificationJump mChapterId:"+chapterId);
        }
        // 书籍跳转
        launchVideoPlayerActivity(activity, bookId, chapterId, isAd, Boolean.FALSE, Boolean.FALSE, 0,
                from, isTTSLaunch);
    }

    public static void launchVideoPlayerActivity(Activity activity, String bookId, String chapterId, Boolean isAd, Boolean disablePaidReal, Boolean hasFirstDraw, long position, String from, boolean isTTSLaunch) {

        // Traces 26 and 27 surround this method's own double-click check in the same way.
        if (TextUtils.equals("push", from)) {
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"26.jump_util_commonNotificationJump from:"+from);
        }
        if (CheckDoubleClick.isFastDoubleClick()) return;

        if (TextUtils.equals("push", from)) {
            NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"27.jump_util_commonNotificationJump from:"+from);
        }
        // The database lookup runs on a worker thread via GnSchedulers.child.
        // VideoPlayerActivity.launch is then posted back to the main thread, and the activity
        // reference is held until then.
        GnSchedulers.child(() -> {
            if (TextUtils.equals("push", from)) {
                NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"1.jump_util_launchVideoPlayerActivity from:"+from);
            }
            // The lookup matches either a real or an unreal id. The player gets the real id when a
            // row is found, and the id as passed otherwise. Example: bookId "u1" stored as the
            // unreal id of book "b9" launches "b9".
            Book book = DBUtils.getBookInstance().findBookByIdOrUnrealId(bookId);
            String real_bid = book == null ? bookId : book.bookId;
            // 非广告打开真实书籍时清除虚拟书籍 id
            if (book != null && TextUtils.equals(bookId, book.bookId)
                    && !TextUtils.isEmpty(book.unrealBookId) && !isAd) {
                book.unrealBookId = "";
                DBUtils.getBookInstance().updateBook(book);
            }
            String finalRealBid = real_bid;
            GnSchedulers.main(() -> {
                if (TextUtils.equals("push", from)) {
                    NRTrackLog.INSTANCE.logWebPayCheck("video_player",bookId,"2.jump_util_launchVideoPlayerActivity real_bid:"+finalRealBid);
                }
                VideoPlayerActivity.launch(activity, finalRealBid, chapterId, isAd, disablePaidReal, hasFirstDraw, position, from,isTTSLaunch);
            });
        });
    }

    /**
     * Opens the player on a book just unlocked, as a new read: the isAd flag (which keeps the
     * book's unreal id and attribution, see SplashActivity's isKeepGHInfo) is false.
     */
    public static void openReaderAndChangeGHInfo(BaseActivity activity, String bookId) {
        // Passes chapter "0" and an empty from, so no push traces are written.
        launchVideoPlayerActivity(activity, bookId, "0", Boolean.FALSE, "");
    }

    /** Opens the player at a chapter, keeping the book's unreal id and attribution. */
    public static void openReaderAndKeepGHInfo(BaseActivity activity, String bookId, long chapterId) {
        // The chapter id is turned into a string, and isAd TRUE stops the unreal id from being
        // cleared.
        launchVideoPlayerActivity(activity, bookId, String.valueOf(chapterId), Boolean.TRUE, "");
    }

    public static void launchVipCenter(BaseActivity baseActivity, String url, String from) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (baseActivity != null) {
            // Opens the given url in WebActivity with the caller's page name, from as the fourth
            // argument and source qd; a null activity returns silently.
            WebActivity.launch(baseActivity, url, baseActivity.getPageName(), from, "qd", null);
        }
    }

    public static void launchWebRechargePage(BaseActivity from, String entry, String appLocation) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;
        if (from != null) {
            // The parameters start with & and are appended directly to SpData.getThirdPayUrl(), so
            // they extend a query the stored URL already carries. Example: a base ending in ?a=1
            // becomes ?a=1&id=…&l=…&s=ANDROID&cc=…&apv=…&appLocation=…&p=230. The p value is fixed
            // at 230.
            String param = "&id=" + SpData.getUserId()
                    + "&l=" + LanguageUtils.getCurrentLanguage()
                    + "&s=ANDROID"
                    + "&cc=" + AppUtils.getOriginalChannelCode()
                    + "&apv=" + AppUtils.getAppVersionCode()
                    + "&appLocation=" + appLocation
                    + "&p=" + "230";
            // Page name webRecharge and source cz identify this launch; entry is recharge or
            // order, depending on which launchRecharge overload called it.
            WebActivity.launch(from, SpData.getThirdPayUrl() + param, "webRecharge", entry, "cz", null);
        }
    }

    public static void splashJump(BaseActivity activity, DialogActivityModel.Info info) {
        if (info == null)
            return;

        String actionType = info.getActionType();
        String action = info.getAction();
        info.getLinkedActivityId();
        info.getLayerId();
        info.getBookType();

        // activity must be non-null because isFinishing is called on it. An empty action type or a
        // finishing activity ends the method.
        if (TextUtils.isEmpty(actionType) || activity.isFinishing())
            return;

        switch (actionType) {
            case "BOOK":
            case "READER":// book
                if (TextUtils.isEmpty(action))
                    return;

                // The enter way activityPage is recorded before the player launch.
                AppConst.setBookEnterWay("activityPage");
                launchVideoPlayerActivity(activity, action, "", Boolean.FALSE, "");
                break;
            case "SIGN_TASK":// 签到
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchSignPage(activity, "logo_expo");
                break;
            case "URL":// 跳转 URL
                if (TextUtils.isEmpty(action))
                    return;

                // This is the only case that forwards info.getTrack() to the web page; it uses
                // source kp.
                launchWeb(activity, action, "kp", info.getTrack());
                break;
            case "RECHARGE_LIST":// 充值页面
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchRecharge(activity, "", "kp");
                break;
            case "DEEPLINK":// deeplinkurl
                IntentUtils.openDeepLink(activity, action, false);
                break;
            case "CHANNEL": // 跳转 tab
                // Uses the action string as the channel id on MainActivity position 0.
                launchMainCommonTabById(activity, 0, info.getAction());
                break;
        }
    }


    // #############################DialogActivity 操作活动方法 start#############################
    public static void shelfOperationJump(BaseActivity mContext, String actionParam, String actionType, String modelLabel,
                                          LogInfo logInfo, String button, int position, TracksBean tracksBean, DialogActivityModel.Info dialogActivityInfo) {
        // actionParam holds the book id, channel id, URL or deep link, depending on actionType.
        // button serves as the web source, the recharge location and the ad-style key.
        if (TextUtils.isEmpty(actionType))
            return;

        switch (actionType) {
            case "BOOK":
            case "READER":// book
                String id = actionParam;
                if (TextUtils.isEmpty(id))
                    return;
                launchVideoPlayerActivity(mContext, id, "", false, "");
                break;

            case "CHANNEL": // 跳转 tab
                if (TextUtils.isEmpty(actionParam)) {
                    return;
                }
                launchMainCommonTabById(mContext, 0, actionParam);
                break;

            case "URL":// 跳转 URL
                if (!TextUtils.isEmpty(actionParam)) {
                    launchWeb(mContext, actionParam, button,tracksBean);
                }
                break;

            case "OFW_PRIVONOR":
            case "OFW_PRIVONOR_STUDIO":// push ofw_privonor_studio
                String actionParamsPrivonor = "";
                // The studio flag defaults to true and is only recomputed from actionType when an
                // offer-wall config exists. So OFW_PRIVONOR with no config still passes true with
                // empty params.
                boolean isPrivonorStudio = true;
                if (dialogActivityInfo != null) {
                    if (dialogActivityInfo.getOfwConfResp() != null) {
                        actionParamsPrivonor = JsonUtils.toString(dialogActivityInfo.getOfwConfResp());
                        isPrivonorStudio = TextUtils.equals(actionType, "OFW_PRIVONOR_STUDIO");
                    }
                }
                openPrivonorOfferwallPromotion(mContext,actionParamsPrivonor,isPrivonorStudio,getPendantOfferwallAdStyle(button));
                break;

            case "DEEPLINK":// deeplinkurl
                if (TextUtils.isEmpty(actionParam))
                    return;
                IntentUtils.openDeepLink(mContext, actionParam, false);
                break;

            case "OFW_TAPJOY":// push ofw_tapjoy
                String actionParams = "";
                if (dialogActivityInfo != null) {
                    if (dialogActivityInfo.getOfwConfResp() != null) {
                        // Sets the placement on the config object held by dialogActivityInfo
                        // itself, so the caller's info keeps actionParam as its placement
                        // afterwards.
                        dialogActivityInfo.getOfwConfResp().setPlacement(actionParam);
                        actionParams = JsonUtils.toString(dialogActivityInfo.getOfwConfResp());
                    }
                }
                // With no info or no config, empty params are passed and the ad helper gets an
                // empty string.
                openTapjoyOfwPromotion(mContext,actionParams,getPendantOfferwallAdStyle(button));
                break;
            case "SIGN_TASK":// 签到
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchSignPage(mContext, "h5hd");
                break;

            case "RECHARGE_LIST":// 充值页面
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchRecharge(mContext,"",button);
                break;
        }
    }

    /**
     * Maps the button position to an ad style: "scgj" gives FBMallOFW, and anything else, null
     * included, gives FBShelfOFW.
     */
    private static String getPendantOfferwallAdStyle(String pos){
        String adStyle="FBShelfOFW";
        if(TextUtils.equals(pos,"scgj")){
            adStyle="FBMallOFW";
        }
        return adStyle;
    }
    // #############################DialogActivity 操作活动方法 end#############################

    /**
     *  开启广告游戏
     * @param context
     */
    private static void openPrivonorOfferwallPromotion(Activity context, String actionParams, boolean isPrivonorStudio,String pos){
        // Some callers also check the young-man switch, but the notification OFW cases rely on
        // this check alone.
        if (Sp26.getYoungManSwitch() == 1)
            return;

        AdHelper.Companion.getInstance().openPrivonorOfferwall(context,actionParams,isPrivonorStudio,pos);
    }

    /**
     *  开启tapJoy
     * @param context
     */
    private static void openTapjoyOfwPromotion(Activity context, String actionParams,String pos){
        if (Sp26.getYoungManSwitch() == 1)
            return;

        // Params and pos go to the ad helper unchanged; an empty params string reaches it when no
        // config was found.
        AdHelper.Companion.getInstance().openTapjoyOfferwall(context,actionParams,pos);
    }

    // #############################store start#############################
    public static void storeCommonClick(Context from, String action, int from_position, String actionParams, String pageId, String bookTypeId, String groupId, String group_name) {
        // The overload chain fills in a null logInfo, then a null leftListData and bookStoreIndex
        // 0.
        storeCommonClick(from, action, from_position, actionParams, pageId, bookTypeId, groupId, group_name, null);
    }

    public static void storeCommonClick(Context from, String action, int from_position, String actionParams,
                                        String pageId, String bookTypeId,
                                        String groupId, String group_name, LogInfo logInfo) {
        storeCommonClick(from, action, from_position, actionParams, pageId, bookTypeId, groupId, group_name, logInfo,
                null, 0);
    }

    public static void storeCommonClick(Context from, String action, int from_position, String actionParams,
                                        String pageId, String bookTypeId,
                                        String groupId, String group_name, LogInfo logInfo,
                                        List<StoreItemInfo> leftListData, int bookStoreIndex) {
        // Three silent guards: double click, null context and null action. The null-action check
        // keeps the String switch below from throwing.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (from == null) return;
        if (action == null) return;

        // Field mapping per case: CHANNEL uses bookTypeId as the channel id, URL and DEEPLINK use
        // actionParams, and BOOK and READER use pageId. from is cast to BaseActivity in most
        // cases, so it must be one.
        switch (action) {
            case "SIGN_TASK":// 签到
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchSignPage((BaseActivity) from, "sc");
                break;

            case "CHANNEL": // 跳转 tab
                launchMainCommonTabById((BaseActivity) from, 0, bookTypeId);
                break;

            case "URL":// 跳转 URL
                launchWeb((BaseActivity) from, actionParams, "scbanner");
                break;

            case "BOOK":
            case "READER":// book
                launchVideoPlayerActivity((BaseActivity) from, pageId, "", Boolean.FALSE, "");
                break;

            case "DEEPLINK":// deeplinkurl
                IntentUtils.openDeepLink((BaseActivity) from, actionParams, false);
                break;

            case "RECHARGE_LIST":// 充值列表
                if (Sp26.getYoungManSwitch() == 1)
                    return;

                launchRecharge((Activity) from,"","scbanner");
                break;
        }
    }

    public static void launchRecharge(Activity from, String purchaseId,String location) {
        // Defaults isCrossSale to false.
        launchRecharge(false,from,purchaseId,location);
    }

    public static void launchRecharge(boolean isCrossSale,Activity from, String purchaseId,String location) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // A non-empty third-pay URL opens the web recharge page with entry recharge, and
            // purchaseId and isCrossSale are not used on that path. Otherwise the native
            // RechargeActivity receives them. The web path casts from to BaseActivity.
            if (!TextUtils.isEmpty(SpData.getThirdPayUrl())) {
                launchWebRechargePage((BaseActivity)from, "recharge",location);
            }else{
                RechargeActivity.launchRecharge(from, purchaseId, false, location,null, "","","",isCrossSale);
            }
        }
    }

    public static void launchRecharge(Activity from, String purchaseId, String firstParam, String secondParam) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // Always opens native recharge, whatever the third-pay URL holds, with empty source
            // and location and with firstParam and secondParam passed through.
            RechargeActivity.launchRecharge(from, purchaseId, false, "", null, "", firstParam, secondParam, false);
        }
    }

    public static void launchRecharge(Activity from, String purchaseId, boolean flag, String source, String location) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // The web path uses entry order. The native path passes flag and source, so location
            // is used only on the web path.
            if (!TextUtils.isEmpty(SpData.getThirdPayUrl())) {
                launchWebRechargePage((BaseActivity)from, "order",location);
            }else{
                RechargeActivity.launchRecharge(from, purchaseId, flag, source, null, "", "", "", false);
            }
        }
    }

    // #############################store end#############################


    public static void openActorList(Context context, String bookId, String actorList, String bookName, String source) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // No null check; context goes straight to ActorActivity.lunch.
        ActorActivity.lunch(context, bookId, actorList, bookName, source);
    }

    public static void openNewReadRecord(Context context) {

        if (CheckDoubleClick.isFastDoubleClick()) return;

        // Uses the extra key tabId with value 1, where the tab launchers above use mainPos.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tabId", 1);
        context.startActivity(intent);
    }

    public static void openSign(Context context) {

        checkLogin();
    }

    public static void openSearch(Context context, String searchHint) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // Only the double-click guard runs; an empty hint is passed through as is.
        SearchActivity.lunch(context, searchHint);
    }

    public static void openStoreRankActivity(Context context, int type, String rankId, String source) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // type, rankId and source go to StoreRankActivity.launch unchanged.
        StoreRankActivity.launch(context, type, rankId, source);
    }


    public static void lunchLogin(BaseActivity baseActivity, String from) {

        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // When the young-man switch reads 1, login is not opened and nothing is reported.
        if (Sp26.getYoungManSwitch() == 1)
            return;

        if (baseActivity != null) {
            LoginActivity.launch(baseActivity, from);
        }
    }

    public static void launchPassWord(Activity from, int mode, String email) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // mode and email go to PasswordActivity unchanged; a null activity returns silently.
            PasswordActivity.launch(from, mode, email);
        }
    }

    public static void launchRewardsPage(BaseActivity<?, ?> from, @Nullable String entrance) {
        // Defaults the tab position to 1.
        launchRewardsPage(from, entrance, 1);
    }

    /**
     * 激励页
     */
    public static void launchRewardsPage(BaseActivity<?, ?> from, @Nullable String entrance, int position) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // With the new member center enabled, the reward tabs open with entrance (null becomes an
        // empty string) and source qd. Otherwise it falls back to the sign page, which receives
        // entrance as pos.
        if (AppConst.isNewMemberCenterEnabled()) {
            UserRewardTabActivity.Companion.launch(from, entrance == null ? "" : entrance, "qd", position);
        } else {
            launchSignPage(from, entrance);
        }
    }

    public static void launchPointsPage(BaseActivity<?, ?> from, String entrance, String cid, int position) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        // Has no young-man or null check; the points URL variant gets the cid and position as
        // passed.
        UserRewardTabActivity.Companion.launchWithPointsUrl(from, entrance, cid, "qd", position);
    }

    public static void launchPlayBackHistoryActivity(Activity from) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // PlayBackHistoryActivity gets only the caller; a null caller returns after the
            // double-click check.
            PlayBackHistoryActivity.lunch(from);
        }
    }

    // 账户管理
    public static void lunchAccountManagement(Activity from, String pageSource) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            Intent intent = new Intent(from, AccountManagementActivity.class);
            // The caller's pageSource travels under the key pageSource.
            intent.putExtra("pageSource", pageSource);
            from.startActivity(intent);
        }
    }

    public static void launchMemberPage(Activity from, String pageSource) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // pageSource goes to MemberPageActivity.lunch unchanged.
            MemberPageActivity.lunch(from, pageSource);
        }
    }

    public static void launchWallet(Activity from) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // checkLogin returns true, so this branch never returns here and the wallet always
            // opens for a non-null caller.
            if (!checkLogin()) {
                return;
            }

            WalletActivity.launch(from);
        }
    }

    public static void lunchEditProfile(Activity from, String nickName, String url, String gender, String birthday, String signature, String country, String source) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        // No null check; every profile field is passed through unchanged.
        EditProfileActivity.lunch(from, nickName, url, gender, birthday, signature,country, source);
    }

    public static void lunchLanguage(Activity from) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // Starts LanguageActivity with no extras.
            Intent intent = new Intent(from, LanguageActivity.class);
            from.startActivity(intent);
        }
    }

    public static void lunchPushManagement(Activity from) {
        if (CheckDoubleClick.isFastDoubleClick())
            return;

        if (from != null) {
            // Starts PushManagerActivity with no extras.
            Intent intent = new Intent(from, PushManagerActivity.class);
            from.startActivity(intent);
        }
    }

    //三方充值
    public static void webIntoThirdPayPage(Activity activity, String url) {
        // An empty url does nothing. Otherwise the app-open ad helper is switched off, the current
        // time is stored as the third-pay entry time, and the url opens as a deep link with the
        // flag true. This method has no double-click guard.
        if (!TextUtils.isEmpty(url)) {
            AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
            SpData.setIntoThirdPayTime(System.currentTimeMillis());
            IntentUtils.openDeepLink(activity, url, true);
        }
    }

    public static void jumpGenres(BaseActivity from, String page, int channelType) {
        if(!CheckUtils.isSupportGenres())return;
        if (CheckDoubleClick.isFastDoubleClick())return;
        if (CheckUtils.activityIsDestroy(from))return;
    }

    public static void startBootService(Context context) {
        // Starts BootManager initialisation; the context argument is not passed on.
        BootManager.getInstance().startInit();
    }

    /**
     * 检查登录逻辑，当前始终放行
     */
    private static boolean checkLogin() {
        return true;
    }
}
