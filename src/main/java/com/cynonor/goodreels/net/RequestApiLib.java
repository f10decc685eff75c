/*
 * Builds and sends the app's HTTP API calls. Most instance methods copy their arguments, and
 * sometimes locally stored values, into a fresh HashMap keyed by the server's field names. Each
 * then gets the shared RequestApi from HttpGlobal, creates a RequestService, passes the Observable
 * through applySchedulers and subscribes the caller's BaseObserver. No method returns a result:
 * responses and errors reach the caller only through that observer, and getRecords,
 * reportStartScene and triggerWatchBenefit can return before subscribing, leaving the observer
 * with no callback. Six methods chain syncPayHistory with doAfterNext, so the pay history saved
 * through Sp26 changes only after the observer has handled the response.
 */
package com.cynonor.goodreels.net;

import android.content.Context;
import android.text.TextUtils;

import com.lib.admanager.core.PreloadAppOpenHelper;
import com.lib.admanager.core.PreloadMaxInterAdHelper;
import com.lib.admanager.core.PreloadMaxRewardAdHelper;
import com.lib.admanager.model.AdVirPools;
import com.lib.admanager.model.MetaBidQuote;
import com.lib.admanager.model.WebScreenAdVo;
import com.lib.admanager.utils.SpAdmobUtils;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.helper.MemberChangeHelper;
import com.cynonor.goodreels.helper.WatchDurationBenefitHelper;
import com.cynonor.goodreels.model.AppGlobalApiBean;
import com.cynonor.goodreels.model.AuthorizationModel;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.BizInfo;
import com.cynonor.goodreels.model.BookEndRecommendModel;
import com.cynonor.goodreels.model.BookStoreModel;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.BulkOrderInfo;
import com.cynonor.goodreels.model.ChapterEndRecommendDetailModel;
import com.cynonor.goodreels.model.ChapterListInfo;
import com.cynonor.goodreels.model.ChapterMarksListInfo;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.ChapterPraiseItemInfo;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.CommonConfInfo;
import com.cynonor.goodreels.model.CompleteAuthInPlayer;
import com.cynonor.goodreels.model.CompleteAuthorize;
import com.cynonor.goodreels.model.ContinuePlayModel;
import com.cynonor.goodreels.model.DLVideoModel;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.EmailModel;
import com.cynonor.goodreels.model.ExpenseModel;
import com.cynonor.goodreels.model.ForUFilterTabModel;
import com.cynonor.goodreels.model.ForYouModel;
import com.cynonor.goodreels.model.HomeSearchHotBean;
import com.cynonor.goodreels.model.HotDramasInfo;
import com.cynonor.goodreels.model.IapModel;
import com.cynonor.goodreels.model.InaMsgModel;
import com.cynonor.goodreels.model.InnerModel;
import com.cynonor.goodreels.model.IntroBooksModel;
import com.cynonor.goodreels.model.LikeRecordModel;
import com.cynonor.goodreels.model.MemberAwardApiBean;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.MemberRechargeInfo;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.OtherResultInfo;
import com.cynonor.goodreels.model.OutSideUserModel;
import com.cynonor.goodreels.model.PayCheckModel;
import com.cynonor.goodreels.model.PayHistoryModel;
import com.cynonor.goodreels.model.PlayerBackRecommendInfo;
import com.cynonor.goodreels.model.QuickBookModel;
import com.cynonor.goodreels.model.RcptVFModel;
import com.cynonor.goodreels.model.ReadRecordsModel;
import com.cynonor.goodreels.model.ReaderGlobalConfig;
import com.cynonor.goodreels.model.ReaderRecommendModel;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RecordModel;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ReportRemindInfo;
import com.cynonor.goodreels.model.RewardCpm;
import com.cynonor.goodreels.model.SearchRecommends;
import com.cynonor.goodreels.model.SearchResultModel;
import com.cynonor.goodreels.model.SearchSubResultModel;
import com.cynonor.goodreels.model.ShareUrlModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;
import com.cynonor.goodreels.model.ShelfV1Added;
import com.cynonor.goodreels.model.ShowMyListBannerTrackModel;
import com.cynonor.goodreels.model.SimpleBook;
import com.cynonor.goodreels.model.SkusModel;
import com.cynonor.goodreels.model.StoreNavModel;
import com.cynonor.goodreels.model.SyncBookShelf;
import com.cynonor.goodreels.model.TaskBubbleInfo;
import com.cynonor.goodreels.model.TeenInfoReportModel;
import com.cynonor.goodreels.model.UpdateUserInfo;
import com.cynonor.goodreels.model.UserAccountsModel;
import com.cynonor.goodreels.model.UserAdFreeRightsInfo;
import com.cynonor.goodreels.model.UserBalanceModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.model.VideoSecInfo;
import com.cynonor.goodreels.model.WatchDurationBenefitTriggerModel;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.sp.Sp26;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no instance fields, so its methods carry no state between calls. Anything shared between
 * requests lives in AppConst, SpData, Sp26, MemberChangeHelper and the ad preload helpers, and is
 * read at the moment each request is built.
 */
public class RequestApiLib {
    /**
     * Filled lazily by getInstance and otherwise left alone by this class; it reads as null until
     * the first getInstance call.
     */
    public static RequestApiLib instance;

    /**
     * Builds the teen-info body so that absent values are left out rather than sent as null. For
     * example, (null, 15, "", "X") yields {p2=15, p5="X"}, because p1 is null and p4 is empty.
     */
    public static HashMap<String, Object> buildTeenInfoReportParams(Integer p1, Integer p2, String p4, String p5) {
        HashMap<String, Object> map = new HashMap<>();
        // Only null is filtered for the two Integer values, so a zero is still sent.
        if (p1 != null) {
            map.put("p1", p1);
        }
        if (p2 != null) {
            map.put("p2", p2);
        }
        // Empty strings are dropped exactly like null ones.
        if (p4 != null && !p4.isEmpty()) {
            map.put("p4", p4);
        }
        if (p5 != null && !p5.isEmpty()) {
            map.put("p5", p5);
        }
        return map;
    }

    /**
     * Bridges server responses to local storage. Null input, which callers pass when a response is
     * not successful, returns false without touching Sp26; otherwise it returns whatever
     * Sp26.updatePayHistory reports.
     */
    public static boolean syncPayHistory(PayHistoryModel.Owner paymentHistory) {
        if (paymentHistory == null) {
            return false;
        }
        // The callers pass getData() of BaseEntity responses whose data types must be
        // PayHistoryModel.Owner for this call to compile, so every response model routed here
        // carries a pay history.
        return Sp26.updatePayHistory(paymentHistory.getPayHistory());
    }

    /**
     * Posts an empty body to syncAppAsync. The observer is raw-typed, so its data type is whatever
     * the service method declares.
     */
    public void getDefaultConfig(BaseObserver observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        HashMap<String, Object> map = new HashMap<>();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).syncAppAsync(map)).subscribe(observer);
    }

    /**
     * The preLoad argument goes out under the rankType key, and the request hits the getRankList
     * endpoint.
     */
    public void getBookStore(String channelId, int preLoad, BaseObserver<BookStoreModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("rankType", preLoad);
        // With no global config loaded yet, vipBookEnable falls back to false, so the key is
        // always present in this request.
        if (AppConst.appGlobalApiBean != null) {
            map.put("vipBookEnable", AppConst.appGlobalApiBean.getVipBookEnable());
        } else {
            map.put("vipBookEnable", false);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getRankList(map)).subscribe(observer);
    }

    /**
     * 上报书籍最新的一章阅读记录
     */
    public void reportReadRecord(String bookId, String chapterId, int chapterIndex, long readDuration, boolean recent, String title, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("chapterIndex", chapterIndex);
        map.put("addRecently", recent);
        // The title argument is sent under the position key.
        map.put("position", title);
        // A duration of zero or less leaves the key out. For example, readDuration 0 omits it,
        // while 1500 sends readDuration=1500.
        if (readDuration > 0) {
            map.put("readDuration", readDuration);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateReadStatus(map)).subscribe(observer);
    }

    // 获取获取最近阅读列表
    public void getReadRecords(int index, int count, BaseObserver<ReadRecordsModel> observer) {
        // Both paging values are passed through unchanged with no range checks here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", index);      // 页号
        map.put("pageSize", count);    // 每页记录数
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getRecentlyReadShelf(map)).subscribe(observer);
    }

    // 获取后台设置的导航栏分类
    public void getStoreNav(BaseObserver<StoreNavModel> observer) {
        // The nav list endpoint takes no body.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getNavList()).subscribe(observer);
    }

    /**
     * Unlike searchSubResult, paging values arrive here as strings and are sent as strings.
     */
    public void searchBooks(String keywords, SearchRecommends.SearchPageConfig mSearchPageConfig, String pageNo, String pageSize, BaseObserver<SearchResultModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keywords);     //  关键词
        map.put("pageNo", pageNo);        // 页号
        map.put("pageSize", pageSize);    // 每页记录数
        // resultConfig is attached only when both the page config and its result config exist;
        // otherwise the search goes out with keyword and paging alone.
        if (mSearchPageConfig != null && mSearchPageConfig.getResultConfig() != null) {
            map.put("resultConfig", mSearchPageConfig.getResultConfig());
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).searchBooks(map)).subscribe(observer);
    }

    /**
     * The arguments map to server keys by position: keywordsEntity goes to entityId, resultType to
     * type and anchor to modelId. pageNo is an int and pageSize a string.
     */
    public void searchSubResult(String keywords, String keywordsEntity, String resultType, String anchor, int pageNo, String pageSize, BaseObserver<SearchSubResultModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keywords", keywords);         // 关键词
        map.put("entityId", keywordsEntity);
        map.put("type", resultType);
        map.put("modelId", anchor);
        map.put("pageNo", pageNo);             // 页号
        map.put("pageSize", pageSize);         // 每页记录数
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).searchSubBooks(map)).subscribe(observer);
    }

    public void getBookEndRecommend(String bookId, List<String> bookIdList, BaseObserver<BookEndRecommendModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);                      // 书籍id
        // The filter list is put in as given; a null list becomes a null value in the body.
        map.put("filterBookIds", bookIdList);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getLastChapterRecommend(map)).subscribe(observer);
    }

    /**
     * The rating and text go to the submitFeedback endpoint.
     */
    public void submitRateUs(String text, int ratings, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", text);
        map.put("ratings", ratings);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).submitFeedback(map)).subscribe(observer);
    }

    /**
     * A lighter chapter load on the same loadChapter endpoint as getChapterOrder. It fixes viewAd,
     * confirmPay and autoPay to false, offset to 1 and source to an empty string, and sends only
     * the ids and bookId from the caller.
     */
    public void getChapterOrderSimple(List<Long> ids, String bookId, BaseObserver<ChapterOrderInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("viewAd", false);
        map.put("bookId", bookId);
        map.put("offset", 1);
        // Unlike getBookStore, vipBookEnable is omitted entirely when the global config has not
        // been loaded.
        if (AppConst.appGlobalApiBean != null) {
            map.put("vipBookEnable", AppConst.appGlobalApiBean.getVipBookEnable());
        }
        map.put("source", "");
        map.put("confirmPay", false);
        map.put("autoPay", false);
        map.put("chapterIds", ids);   // 章节id
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).loadChapter(map)).subscribe(observer);
    }

    /**
     * The full chapter load request. Besides the caller's arguments, it snapshots the currency
     * code, the recharge-dialog close count, AppConst.limitType and the current ad revenue figures
     * at the moment of the call.
     */
    public void getChapterOrder(String bookId, List<Long> ids, boolean autoPay, boolean bookEnd, int offset, String sign,
                                boolean isSingleRequest, boolean viewAd, BaseObserver<ChapterOrderInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterIds", ids);
        map.put("autoPay", autoPay);
        // bookEnd is sent as confirmPay.
        map.put("confirmPay", bookEnd);
        map.put("offset", offset);
        map.put("source", sign);
        if (AppConst.appGlobalApiBean != null) {
            map.put("vipBookEnable", AppConst.appGlobalApiBean.getVipBookEnable());
        }
        // isSingleRequest is sent as advanceLoad, and issuedMultiChapter is always false from this
        // method.
        map.put("advanceLoad", isSingleRequest);
        map.put("viewAd", viewAd);
        map.put("priceCurrencyCode", SpData.getCurrencyCode());
        // The count is read from Sp26 on every call, so it reflects closes recorded up to this
        // request.
        map.put("closeRechargePopTimes", Sp26.getCloseRechargeDialogCount());      //关闭充值弹窗次数
        map.put("issuedMultiChapter", false);
        // A static field read at call time; whatever value AppConst holds now is what the server
        // sees.
        map.put("limitType", AppConst.limitType);
        //补充最大广告预加载缓存池价格
        map.put("adCommonRequest", RewardCpm.Companion.getRevParam(SpAdmobUtils.getRewardRev(), SpAdmobUtils.getInterRev(), PreloadMaxRewardAdHelper.Companion.getInstance().getRewardPreRevList(), PreloadMaxInterAdHelper.Companion.getInstance().getInterPreRevList(), SpAdmobUtils.getAppOpenRev(), PreloadAppOpenHelper.Companion.getInstance().getPreRevenue()));
        // adCommonRequest above combines the stored reward, interstitial and app-open revenues
        // with the preload helpers' current revenue lists through RewardCpm.getRevParam. The three
        // helper singletons must be usable at this point.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).loadChapter(map)).subscribe(observer);
    }

    /**
     * Sends one chapter's praise state; praise false is sent as well, not omitted.
     */
    public void praiseChapter(String bookId, String id, boolean praise, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", id);
        map.put("praise", praise);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).praiseChapterComment(map)).subscribe(observer);
    }

    /**
     * Batch form of praiseChapter. Every item in the list gets the same praise flag.
     */
    public void praiseChapters(List<ChapterPraiseItemInfo> praiseInfos, boolean praise, BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("items", praiseInfos);
        map.put("praise", praise);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).praiseChapterCommentBatch(map)).subscribe(observer);
    }

    /**
     * syncAppData is shared with queryBookStatus and reportGoogleLinkSupport; each sends only its
     * own keys to it.
     */
    public void reportBookRecommend(List<String> bookId, List<String> bookIdReward, BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookId);                 //  推荐书籍id
        map.put("recommendBookIds", bookIdReward);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).syncAppData(map)).subscribe(observer);
    }

    //查询书籍状态
    public void queryBookStatus(List<String> bookIds, BaseObserver<Object> observer) {
        // Uses the same syncAppData endpoint as reportBookRecommend, sending only bookIds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookIds);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).syncAppData(map)).subscribe(observer);
    }

    //获取书籍阅读参数
    public void getBookParam(String bookId, String readTyping, BaseObserver observer) {
        // readTyping is sent as paramType to the pullSingleBook endpoint.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);              // 书籍Id
        map.put("paramType", readTyping);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).pullSingleBook(map)).subscribe(observer);
    }

    //注销
    public void logoutUser(BaseObserver<UserInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // The logout call takes no body, and its response is typed as UserInfo.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).logout()).subscribe(observer);
    }

    //开屏/首页弹窗
    public void getDialogActivity(int dialogTypeId, int mSubscription, long lastRenewTimeMemberPopTime,
                                  int lastRenewTimeMemberPopCountDisturb, BaseObserver<DialogActivityModel> observer) {

        // Seven values stored through SpData describe what has already been shown. They are read
        // fresh on every call so the server can exclude repeats.
        String dialogAll = SpData.getDialogIds();
        String mSpScreenId = SpData.getSpScreenId();
        String mLastShelfPendantId = SpData.getLastShelfPendantId();
        String mLastRecommendPendantId = SpData.getLastRecommendPendantId();
        String mLastShelfPopId = SpData.getLastShelfPopId();
        String mLastStorePendantId = SpData.getLastStorePendantId();
        String mLastStorePopId = SpData.getLastStorePopId();
        // Stored ids are joined by underscores. For example, "12_34" becomes ["12", "34"], while
        // an empty string yields a single empty element. A null value would throw here, since
        // split is called directly.
        List<String> array = Arrays.asList(dialogAll.split("_"));
        HashMap<String, Object> map = new HashMap<>();
        // dialogTypeId is sent as addWidgets and mSubscription as pushAuthorization, the same keys
        // startBootWithInstall uses.
        map.put("addWidgets", dialogTypeId);
        map.put("pushAuthorization", mSubscription);
        map.put("excludeActivityIds", array);                   // 已展示活动id
        map.put("latestScreenId", mSpScreenId);                 //上次弹框开屏广告id
        map.put("latestPopupBooksId", mLastStorePopId);         //上次弹框商店页推荐id
        map.put("latestPopupLibraryId", mLastShelfPopId);       //上次弹框书架推荐id
        map.put("latestPendantBooksId", mLastStorePendantId);    //上次挂件tab2推荐id
        map.put("latestPendantLibraryId", mLastShelfPendantId); //上次挂件书架推荐id
        map.put("latestPendantRecommendId", mLastRecommendPendantId);  //for you推荐id
        //会员弹窗相关
        map.put("renewTimeMemberPopTime", lastRenewTimeMemberPopTime);
        map.put("renewTimeMemberPopDisturb", lastRenewTimeMemberPopCountDisturb);

        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getDialogActivity(map)).subscribe(observer);
    }

    //商店活动弹窗配置
    public void getActivityPopByType(String dialogId, String popType, BaseObserver observer) {
        // Passes a null bookId, so the bookId key is left out of the request.
        getActivityPop(dialogId, popType, null, observer);
    }

    /**
     * Each of the three values is sent only when non-empty, so with all three empty the body is an
     * empty map.
     */
    public void getActivityPop(String dialogId, String popType, String bookId, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(dialogId)) {
            map.put("activityPopId", dialogId);
        }
        if (!TextUtils.isEmpty(popType)) {
            map.put("type", popType);
        }

        if (!TextUtils.isEmpty(bookId)) {
            map.put("bookId", bookId);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportProfileActivity(map)).subscribe(observer);
    }

    /**
     * The ad id is sent under the lowercase adid key.
     */
    public void getAdBizInfo(String id, BaseObserver<BizInfo> observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        HashMap<String, Object> map = new HashMap<>();
        map.put("adid", id);
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getBizInfo(map)).subscribe(observer);
    }

    /**
     * 上报google广告推荐id
     */
    public void submitAdvertisingId(String advertisingId, String lat, BaseObserver<BizInfo> observer) {
        // Collects app version, OS version and user agent at call time, with the ad id sent as
        // rdid.
        String appVersion = AppUtils.getAppVersion(Global.getApplication()); //app版本
        String osVersion = AppUtils.getAndroidOsVersion(); //os版本
        String ua = AppUtils.getUa();
        HashMap<String, Object> map = new HashMap<>();
        map.put("rdid", advertisingId);
        map.put("lat", lat);
        // idType is fixed, so this path only ever reports an advertising id.
        map.put("idType", "advertisingid");
        map.put("appVersion", appVersion);
        map.put("osVersion", osVersion);
        map.put("userAgent", ua);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getAttributionInfo(map)).subscribe(observer);
    }


    /**
     * 上报google广告推荐id
     */
    public void reportAdvertisingId(String rdid, String lat, BaseObserver<BizInfo> observer) {
        // Builds the same body as submitAdvertisingId but posts it to getApplovinInfo instead of
        // getAttributionInfo.
        String appVersion = AppUtils.getAppVersion(Global.getApplication()); //app版本
        String osVersion = AppUtils.getAndroidOsVersion(); //os版本
        String ua = AppUtils.getUa();
        HashMap<String, Object> map = new HashMap<>();
        map.put("rdid", rdid);
        map.put("lat", lat);
        map.put("idType", "advertisingid");
        map.put("appVersion", appVersion);
        map.put("osVersion", osVersion);
        map.put("userAgent", ua);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getApplovinInfo(map)).subscribe(observer);
    }

    public void getQuickBook(String bookId, long nextId, String sign, BaseObserver<QuickBookModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);              // 书籍id
        // nextId is sent as chapterId, and source is added only when sign is non-empty.
        map.put("chapterId", nextId);           // 章节id
        if (!TextUtils.isEmpty(sign)) {
            map.put("source", sign);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).openQuickBook(map)).subscribe(observer);
    }

    /**
     * Forwards the two values unchanged under the keys t and a to verifyReceipt.
     */
    public void verifyRcpt(String tValue, String aValue, BaseObserver<RcptVFModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("t", tValue);
        map.put("a", aValue);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).verifyReceipt(map)).subscribe(observer);
    }

    /**
     * Sends the scheduled-release flag as given, together with bookId.
     */
    public void checkRemindBook(String bookId, boolean scheduledReleaseBook, BaseObserver<RemindBookCheckInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("scheduledReleaseBook", scheduledReleaseBook);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).checkScheduledBook(map)).subscribe(observer);
    }

    /**
     * type is sent as remind and releaseTime as scheduledReleaseTime.
     */
    public void reportRemind(String bookId, int type, long releaseTime, BaseObserver<ReportRemindInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);                // 书籍id
        map.put("remind", type);
        map.put("scheduledReleaseTime", releaseTime);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getBookRemind(map)).subscribe(observer);
    }

    /**
     * Sends the task id alone to completeNotifyAuthorize.
     */
    public void completeTaskAuthorize(int id, BaseObserver<CompleteAuthorize> observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", id);
        requestApi.applySchedulers(requestApi.createService(RequestService.class).completeNotifyAuthorize(map)).subscribe(observer);
    }

    /**
     * Sends the task id and the current authorization status to receiveSignAward.
     */
    public void completeAuthInPlayer(int id, int authorizeStatus, BaseObserver<CompleteAuthInPlayer> observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskId", id);
        map.put("pushAuthorization", authorizeStatus);
        requestApi.applySchedulers(requestApi.createService(RequestService.class).receiveSignAward(map)).subscribe(observer);
    }

    /**
     * next is sent as chapterId to reportChapterAccomplish.
     */
    public void getChapterCheck(String bookId, long next, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", next);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportChapterAccomplish(map)).subscribe(observer);
    }

    //查看单独余额
    public void getBalanceData(BaseObserver<UserBalanceModel> observer) {
        // Empty-body balance query; its response is also saved as local pay history.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // doAfterNext runs after the observer's onNext returns, so the observer sees the balance
        // before Sp26 is updated. A failed response passes null, which syncPayHistory ignores.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getBalance(map)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(observer);
    }

    //充值介绍
    public void getRechargeInfo(String id, BaseObserver<RechargeInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The request body holds only the currency code stored in SpData.
        map.put("priceCurrencyCode", SpData.getCurrencyCode());
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getPayList(map)).subscribe(observer);
    }

    //会员中心
    public void getMemberRechargeInfo(BaseObserver<MemberRechargeInfo> observer) {
        // Empty-body request to getMemberCenterSwitch.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getMemberCenterSwitch(map)).subscribe(observer);
    }

    //支付消耗记录
    public void getExpenseList(int pageNo, BaseObserver<ExpenseModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);   //页码
        // The page size is fixed at 20, so callers page by pageNo alone.
        map.put("pageSize", 20);   //每页条数
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getConsumeHistory(map)).subscribe(observer);
    }

    //支付公共检查
    public void checkPayStatus(BaseObserver<PayCheckModel> observer) {
        // Empty-body pay check whose successful result is also written to local pay history.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // As with getBalanceData, storage happens only for successful responses and only after the
        // observer has handled the item.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).queryPayOrder(map)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(observer);
    }

    //验证支付是否有效
    public void verifyIapOrder(String orderNo, String googleOrder, String purchaseToken, String signature, BaseObserver<IapModel> observer) {
        // googleOrder is sent as productId and signature as queryStr, alongside the app's order
        // number and the purchase token.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);            // 系统充值订单号
        map.put("productId", googleOrder);
        map.put("token", purchaseToken);
        map.put("queryStr", signature);         // 验证字符串
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).submitIapReceipts(map)).subscribe(observer);
    }

    /**
     * No body is sent to markSatisfaction.
     */
    public void getRecommendInfo(BaseObserver observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).markSatisfaction()).subscribe(observer);
    }

    public void getDetailById(String id, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is forwarded as-is to getOpenPayList.
        map.put("id", id);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getOpenPayList(map)).subscribe(observer);
    }

    /**
     * bleed chooses the endpoint: 1 loads recharge records, 2 purchase history and 3 the reward
     * list, all with a fixed page size of 15.
     */
    public void getRecords(int bleed, int pageNo, BaseObserver<RecordModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);     //页码
        map.put("pageSize", 15);   // 每页记录数
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        RequestService service = requestApi.createService(RequestService.class);
        Observable<BaseEntity<RecordModel>> observable;
        if (bleed == 1) {
            observable = service.getRechargeRecords(map);
        } else if (bleed == 2) {
            observable = service.getPurchaseHistory(map);
        } else if (bleed == 3) {
            observable = service.getRewardList(map);
        } else {
            // Any other bleed value, such as 0 or 4, returns without subscribing, so the observer
            // receives no callback at all.
            return;
        }
        requestApi.applySchedulers(observable)
                .subscribe(observer);
    }

    //获取喜欢列表
    public void getLikeRecords(long lastTime, int pageNum, int pageSize, BaseObserver<LikeRecordModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // lastTime goes out as likeTime together with the page values.
        map.put("likeTime", lastTime);
        map.put("pageNo", pageNum);   //页码
        map.put("pageSize", pageSize);   // 每页记录数
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getChapterPraiseList(map)).subscribe(observer);
    }

    //获取授权信息
    public void getAuthorizationInfo(BaseObserver<AuthorizationModel> observer) {
        // Empty-body request for authorization info.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).notifyAuthorize(map)).subscribe(observer);
    }

    /**
     * The value given is sent as email.
     */
    public void bindEmail(String name, BaseObserver<EmailModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", name);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).bindEmail(map)).subscribe(observer);
    }

    //更新用户信息
    public void updateUserInfo(String about, String nickname, String email, BaseObserver<UpdateUserInfo> observer) {
        // All three fields are sent on every call, including ones passed as null.
        HashMap<String, Object> map = new HashMap<>();
        map.put("about", about);
        map.put("nickname", nickname);
        map.put("email", email);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).editUserProfile(map)).subscribe(observer);
    }

    public void getBasicUserInfo(int scene, BaseObserver<BasicUserInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The member-changed flag is read from MemberChangeHelper when the request is built.
        map.put("userClick", MemberChangeHelper.getHelper().getMemberChanged());
        map.put("requestScene", scene);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // A successful user-info response is also written to local pay history, after the
        // observer's onNext.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getUserInfo(map)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(observer);
    }

    /**
     * The id argument is sent as email.
     */
    public void sendEmailCode(String id, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("email", id);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).submitEmailGuide(map)).subscribe(observer);
    }

    /**
     * gender goes out as genderEnum and name as platformEnum.
     */
    public void getSearchRecommends(String gender, String name, BaseObserver<SearchRecommends> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("genderEnum", gender);
        map.put("platformEnum", name);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getSearchRecommend(map)).subscribe(observer);
    }

    public void submitVerifyCode(String verifyCode, String id, String gaid, BaseObserver observer) {
        // The first-install flag and user agent are read at call time.
        boolean firstInstall = SpData.isFirstInstall();
        String ua = AppUtils.getUa();
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", verifyCode);
        // id is sent as type and gaid as bookId.
        map.put("type", id);
        map.put("bookId", gaid);
        map.put("ua", ua);
        map.put("firstInstall", firstInstall);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportBookCodeAttr(map)).subscribe(observer);
    }

    /**
     * Sends the push id and gender to updateDevice; the response is typed as BootStrpModel.
     */
    public void reportPushId(String id, String gender, BaseObserver<BootStrpModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pushId", id);
        map.put("gender", gender);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateDevice(map)).subscribe(observer);
    }

    public void getBookStoreByChannel(int index, String id, int channelType, String bookIndex, int indexPage, LinkedHashMap<String, NavItemInfo.Fields> multiGenre, int aggregateBookCount, List<String> aggregateShownTagIds, BaseObserver<BookStoreModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", index);   //页码
        // Channel type 4 gets 30 results per page and also receives the genre filter below; every
        // other type gets 12.
        if (channelType == 4) {
            map.put("pageSize", 30);   // 每页记录数
        } else {
            map.put("pageSize", 12);   // 每页记录数
        }
        map.put("channelId", id);
        map.put("channelType", channelType);
        // 筛选功能字段
        if (channelType == 4 &&
                multiGenre != null) {
            // Only genres whose entry and field value are both non-null are copied. For example,
            // {a: value 1, b: null} sends {a: 1}. The copy goes into a HashMap, so the
            // LinkedHashMap's order does not carry over.
            HashMap<String, Object> genreSearchRequest = new HashMap<>();
            for (Object genreSearch : multiGenre.keySet()) {
                if (multiGenre.get(genreSearch) != null && multiGenre.get(genreSearch).getFieldValue() != null) {
                    genreSearchRequest.put((String) genreSearch, multiGenre.get(genreSearch).getFieldValue());
                }
            }
            map.put("genreSearchRequest", genreSearchRequest);
        }
        // Falls back to false when the global config is missing, as getBookStore does.
        if (AppConst.appGlobalApiBean != null) {
            map.put("vipBookEnable", AppConst.appGlobalApiBean.getVipBookEnable());
        } else {
            map.put("vipBookEnable", false);
        }
        // indexPage is sent as bookIndex only when positive, while the bookIndex string is sent as
        // index when non-empty; the two names cross over.
        if (indexPage > 0) {
            map.put("bookIndex", indexPage);
        }
        if (!TextUtils.isEmpty(bookIndex)) {
            map.put("index", bookIndex);
        }
        // Aggregation channel types come from a static AppConst list and are left out when that
        // list is empty.
        if (ListUtils.isNotEmpty(AppConst.aggregateChannelTypes)) {
            map.put("aggregateChannelTypes",AppConst.aggregateChannelTypes);
        }
        // aggregateBookCount is always sent, while the shown tag ids are sent only when non-empty.
        map.put("aggregateBookCount", aggregateBookCount);
        if(ListUtils.isNotEmpty(aggregateShownTagIds)){
            map.put("aggregateShownTagIds", aggregateShownTagIds);
        }


        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getHomeIndex(map)).subscribe(observer);
    }

    //第三方信息上报
    public void getOutSideUser(String userToken, ClipInfo clipInfo, BaseObserver<OutSideUserModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userToken", userToken);
        // With no clip info, the body carries just userToken. Otherwise twelve clip fields are
        // copied, and the clip's token is sent as event.
        if (clipInfo != null) {
            map.put("channelCode", clipInfo.getChannelCode());
            map.put("event", clipInfo.getToken());
            map.put("shareCode", clipInfo.getShareCode());
            map.put("fbp", clipInfo.getFbp());
            map.put("fbc", clipInfo.getFbc());
            map.put("fbUrl", clipInfo.getUrl());
            map.put("campaign", clipInfo.getCampaign());
            map.put("ua", clipInfo.getUa());
            map.put("ip", clipInfo.getIp());
            map.put("gclid", clipInfo.getGclid());
            map.put("pixelId", clipInfo.getPixelId());
            map.put("media", clipInfo.getMedia());
            // userAgent is this device's agent, separate from the clip's own ua field.
            map.put("userAgent", AppUtils.getUa());
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getSwitchAccount(map)).subscribe(baseObserver);
    }

    //第三方信息上报
    public void reportShareChannel(String channelCode, String event, String shareCode, BaseObserver baseObserver) {
        // Uses the same fbGroupStatistics endpoint as reportOutSideEvent but with only channel,
        // event and share code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode);
        map.put("event", event);
        map.put("shareCode", shareCode);
        map.put("userAgent", AppUtils.getUa());
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).fbGroupStatistics(map)).subscribe(baseObserver);
    }

    //第三方信息上报
    public void reportOutSideEvent(String channelCode, String event, String shareCode, String fbp, String fbc, String fbUrl, String campaign,
                                   String ua, String ip, String gclid, String pixelId, String media, BaseObserver baseObserver) {
        // Every argument is sent even when null, with the device user agent added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode);
        map.put("event", event);
        map.put("shareCode", shareCode);
        map.put("fbp", fbp);
        map.put("fbc", fbc);
        map.put("fbUrl", fbUrl);
        map.put("campaign", campaign);
        map.put("ua", ua);
        map.put("ip", ip);
        map.put("gclid", gclid);
        map.put("pixelId", pixelId);
        map.put("media", media);
        // The ua argument is kept under ua, while the device's agent goes under userAgent.
        map.put("userAgent", AppUtils.getUa());
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).fbGroupStatistics(map)).subscribe(baseObserver);
    }

    public void reportEvent(int eventType, BaseObserver<Object> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The event type goes to updateReaderAdMarketingStatus.
        map.put("eventType", eventType);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateReaderAdMarketingStatus(map)).subscribe(baseObserver);
    }

    //获取章节
    public void getChapterList(String bookId, int chapterCount, long lastId, boolean chapterInfo, BaseObserver<ChapterListInfo> chapterListInfoBaseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // lastId is sent as latestChapterId, and chapterInfo as needBookInfo.
        map.put("bookId", bookId);
        map.put("chapterCount", chapterCount);
        map.put("latestChapterId", lastId);    //最后一章id
        map.put("needBookInfo", chapterInfo);    //是否需要书籍信息
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getChapterList(map)).subscribe(chapterListInfoBaseObserver);
    }

    public void getChapterLimitInfo(String bookId, int index, int type, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);     //书籍id
        // The chapter position and limit type go to reportIaaAd.
        map.put("chapterIndex", index);   //章节index
        map.put("limitType", type);   //限制类型
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportIaaAd(map)).subscribe(baseObserver);
    }

    public void getForUFilterTab(BaseObserver<ForUFilterTabModel> baseObserver) {
        // Empty-body request for the For You filter tabs.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getForUFilterTab(map)).subscribe(baseObserver);
    }

    public void getMemberPageInfo(String channelCod, String priceCurrencyCode, boolean onlyPayment, int payType, BaseObserver<MemberPageInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", channelCod);
        map.put("priceCurrencyCode", priceCurrencyCode);
        map.put("onlyPayment", onlyPayment);
        // payType is sent as benefit.
        map.put("benefit", payType);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getMemberPage(map)).subscribe(baseObserver);
    }

    //会员中心信息
    public void getMineMember(String callBack, BaseObserver<MineMemberInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The callBack argument is sent as priceCurrencyCode.
        map.put("priceCurrencyCode", callBack);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getMemberDiscountPop(map)).subscribe(baseObserver);
    }

    public void getChapterMarks(String bookId, BaseObserver<ChapterMarksListInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the book id goes to queryReaderAdMarketing.
        map.put("bookId", bookId);     //书籍id
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).queryReaderAdMarketing(map)).subscribe(baseObserver);
    }

    public void getInnerModel(BaseObserver<InnerModel> observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // No body is sent to getShelfInner.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getShelfInner()).subscribe(observer);
    }

    /**
     * updateLanguage, updateUserLanguage, getVariableConfig and reportExpireMemberPop all post to
     * updateExtendInfo with only their own keys. Each call changes just the fields it sends.
     */
    public void updateLanguage(String st, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", st);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateExtendInfo(map)).subscribe(baseObserver);
    }

    public void updateUserLanguage(String userLanguage, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // Uses the userLanguage key, which differs from the language key updateLanguage sends.
        map.put("userLanguage", userLanguage);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateExtendInfo(map)).subscribe(baseObserver);
    }

    public void getPageByType(int pageType, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The page type goes to reportCommentPopExposure.
        map.put("pageType", pageType);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportCommentPopExposure(map)).subscribe(baseObserver);
    }

    public void getContentByType(String type, BaseObserver<String> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // Shares getCustomConfig with getSettingsConfig, and the response data is typed as a
        // String.
        map.put("type", type);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getCustomConfig(map)).subscribe(baseObserver);
    }

    public void getTaskBubble(Long id, BaseObserver<TaskBubbleInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // A null id is sent as a null value.
        map.put("taskId", id);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getDurationFloating(map)).subscribe(baseObserver);
    }

    public void getContinuePlay(String bookId, BaseObserver<ContinuePlayModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The book id goes to getRecentlyWatched.
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getRecentlyWatched(map)).subscribe(baseObserver);
    }

    //获取退出挽留
    public void getPlayerBackRecommend(String id, long entId, BaseObserver<PlayerBackRecommendInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // entId is sent as chapterId.
        map.put("bookId", id);
        map.put("chapterId", entId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getExitRecommend(map)).subscribe(baseObserver);
    }

    public void getNotification(BaseObserver<NoticationBean> baseObserver) {
        // Empty-body request for notifications.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getFunctionalNotify(map)).subscribe(baseObserver);
    }

    public void getHostConfig(String st, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The host string goes to checkHealth.
        map.put("host", st);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).checkHealth(map)).subscribe(baseObserver);
    }

    public void getReaderRecommend(String bookId, String st, int readerVersion, BaseObserver<ReaderRecommendModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // st is sent as chapterId, and readerVersion as chapterContentVersion.
        map.put("chapterId", st);
        map.put("chapterContentVersion", readerVersion);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // A successful recommend response is also saved as pay history, after the observer runs.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getChapterEndRecommend(map)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(baseObserver);
    }

    public void getSettingsConfig(BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // Same endpoint as getContentByType, with the type fixed at 53 instead of passed by the
        // caller.
        map.put("type", 53);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getCustomConfig(map)).subscribe(baseObserver);
    }

    public void getOrderResult(String id, BaseObserver<OtherResultInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The order id goes to getPayOrderDetail.
        map.put("orderId", id);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getPayOrderDetail(map)).subscribe(baseObserver);
    }

    public void getAdVirPools(int agentCode, double price, String adStyle, BaseObserver<AdVirPools> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The AFID is read from SpData on every call.
        map.put("afid", SpData.getAFID());
        map.put("agentCode", agentCode);
        map.put("adStyle", adStyle);
        map.put("revenue", price);
        //补充最大广告预加载缓存池价格
        map.put("adCommonRequest", RewardCpm.Companion.getRevParam(SpAdmobUtils.getRewardRev(), SpAdmobUtils.getInterRev(), PreloadMaxRewardAdHelper.Companion.getInstance().getRewardPreRevList(), PreloadMaxInterAdHelper.Companion.getInstance().getInterPreRevList(), SpAdmobUtils.getAppOpenRev(), PreloadAppOpenHelper.Companion.getInstance().getPreRevenue()));
        // In debuggable builds, the request values are logged with the computed adCommonRequest.
        if (LogUtils.isDebuggable()) {
            LogUtils.e("devlog ad/unit agentCode = " + agentCode + "  adStyle = " + adStyle + "  revenue = " + price + "  adCommonRequest = " + map.get("adCommonRequest"));
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getAdUnit(map)).subscribe(observer);
    }

    public void getDlVideo(String bookId, BaseObserver<DLVideoModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The book id goes to downloadChapter.
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).downloadChapter(map)).subscribe(observer);
    }

    public void getWebScreenAd(double revenue, BaseObserver<WebScreenAdVo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Every value except revenue is fixed in this method: sceneInlineType, adStyle and
        // agentCode do not vary.
        map.put("sceneInlineType", 2);
        map.put("adStyle", "APPOPEN");
        map.put("afid", SpData.getAFID());
        map.put("agentCode", 1);
        map.put("revenue", revenue);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportScreenExposure(map)).subscribe(observer);
    }

    //横幅广告
    public void getBannerAd(int agentCode, double price, List<Double> list, BaseObserver observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The revenue list is sent as given, next to the single price.
        map.put("afid", SpData.getAFID());
        map.put("agentCode", agentCode);
        map.put("adStyle", "BNANER");
        map.put("revenue", price);
        map.put("revenueList", list);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportAdShow(map)).subscribe(observer);
    }

    public void getVariableConfig(String id, String async, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // id is sent as variableChannelCode and async as variableBid.
        map.put("variableChannelCode", id);
        map.put("variableBid", async);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateExtendInfo(map)).subscribe(baseObserver);
    }

    /**
     * Sends one pending referral entry, the key as the field name and the value as its value.
     */
    public void uploadReferral(String key, String value, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The key comes from the caller, so the body always holds exactly one entry under whatever
        // name is passed.
        map.put(key, value);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateExtendInfo(map)).subscribe(baseObserver);
    }

    /**
     * Bulk order: the chapters that can be bought together from chapterId on, with the balance.
     */
    public void z(String bookId, long chapterId, BaseObserver<BulkOrderInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // chapterId goes out as a long value.
        map.put("chapterId", chapterId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getBulkOrderInfo(map)).subscribe(observer);
    }

    /**
     * Unlocks the book with coins; readerFrom is the reader's source info as JSON.
     */
    public void c0(String bookId, String readerFrom, BaseObserver<BaseEntity> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // readerFrom is forwarded as a string, unparsed.
        map.put("readerFrom", readerFrom);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).unlockByCoins(map)).subscribe(observer);
    }

    public void reportExpireMemberPop(int showExpireMemberPop, BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The int is sent as given to updateExtendInfo.
        map.put("showExpireMemberPop", showExpireMemberPop);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).updateExtendInfo(map)).subscribe(baseObserver);
    }

    public void getIntroBooks(String bookId, BaseObserver<IntroBooksModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The book id goes to getForUIntroduction.
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getForUIntroduction(map)).subscribe(baseObserver);
    }

    public void reportReferrer(String clickId, BaseObserver<HashMap<String, Object>> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // clickId is sent as referrerUrl.
        map.put("referrerUrl", clickId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getGoogleReferrer(map)).subscribe(baseObserver);
    }

    public void reportAuctionResult(String bidId, String adId, String auctionToken, boolean isWin, double winBid, BaseObserver<Boolean> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // The names shift here: bidId is sent as auctionId, adId as bidId and auctionToken as
        // notificationToken.
        map.put("auctionId", bidId);
        map.put("bidId", adId);
        map.put("notificationToken", auctionToken);
        map.put("selected", isWin);
        // The clearing price is sent unchanged, even when isWin is false.
        map.put("clearingPriceCpm", winBid);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportMetaAuctionResult(map)).subscribe(baseObserver);
    }

    //添加到书架
    public void addBookToShelf(String bookId, BaseObserver<ShelfAdded> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Shares addToShelf with addBookToShelfUnreal, which may add an extra key.
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).addToShelf(map)).subscribe(observer);
    }

    //添加到书架
    public void addBookToShelfUnreal(String bookId, String unrealId, BaseObserver<ShelfAdded> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // unrealBookId is added only when non-empty, so an empty id matches addBookToShelf's
        // request.
        if (!TextUtils.isEmpty(unrealId)) {
            map.put("unrealBookId", unrealId);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).addToShelf(map)).subscribe(observer);
    }

    public void addBookToShelfV1(String bookId, boolean isAddShelf, BaseObserver<ShelfV1Added> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        // isAddShelf is sent as showBookInfo to addToShelfV1.
        map.put("showBookInfo", isAddShelf);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).addToShelfV1(map)).subscribe(observer);
    }

    /** Removes the books from the shelf; unrealBookIds are sent only when given. */
    public void deleteShelfBooks(List<String> bookIds, List<String> unrealBookIds, BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // bookIds is always sent, even when null.
        map.put("bookIds", bookIds);
        if (unrealBookIds != null) {
            map.put("unrealBookIds", unrealBookIds);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).deleteShelfBatch(map)).subscribe(observer);
    }

    public void getCommonConf(List<String> arrayList, BaseObserver<CommonConfInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The list of config names goes out as confList.
        map.put("confList", arrayList);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getCommonConfig(map)).subscribe(observer);
    }

    public void getChapterEndRecommendDetail(String bookId, String chapterId, long confId, BaseObserver<ChapterEndRecommendDetailModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // chapterId is a string here, while confId is a long.
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("confId", confId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getChapterEndRecommendDetail(map)).subscribe(observer);
    }

    public void getBookShelfConfig(BaseObserver baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // Posts to the same getShelfMemberBanner endpoint as getShelfMemberBanner, but with a raw
        // observer.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getShelfMemberBanner(map)).subscribe(baseObserver);
    }

    public void getShelfMemberBanner(BaseObserver<ShelfMemberBannerModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // Empty-body request; the response is typed as ShelfMemberBannerModel.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getShelfMemberBanner(map)).subscribe(observer);
    }

    public void reportMyListBannerTrack(ShowMyListBannerTrackModel model, BaseObserver<ShowMyListBannerTrackModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // A null model sends an empty body rather than failing.
        if (model != null) {
            map.put("resourceType", model.getResourceType());
            map.put("clientTrack", model.getClientTrack());
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportTrackEvent(map)).subscribe(observer);
    }

    public void getChapterOrderByNode(String bookId, String chapterId, String nodeId, String price, String key, BaseObserver<ChapterOrderInfo> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("chapterId", chapterId);
        map.put("nodeId", nodeId);
        // price is sent as priceCurrencyCode and key as source, to loadChapterNode.
        map.put("priceCurrencyCode", price);
        map.put("source", key);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).loadChapterNode(map)).subscribe(observer);
    }

    public void getUserAccounts(BaseObserver<UserAccountsModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Empty-body request for the user's linked accounts.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getUserAccounts(map)).subscribe(observer);
    }

    //获取分享相关
    public void getShareUrl(String bookId, BaseObserver<ShareUrlModel> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The book id goes to getShareUrl.
        map.put("bookId", bookId);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getShareUrl(map)).subscribe(observer);
    }

    public void getMemberAward(BaseObserver<MemberAwardApiBean> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Empty-body request for the member award.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getMemberAward(map)).subscribe(observer);
    }

    //获取内购商品
    public void getSkus(BaseObserver<SkusModel> observer) {
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // No body is sent to getSkuList.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getSkuList()).subscribe(observer);
    }

    //同步书架信息
    public void syncBookShelf(boolean firstVerSync, int style, List<SimpleBook> ads, List<SimpleBook> groups,
                              List<SimpleBook> onlines, List<SimpleBook> shelfs, List<SimpleBook> syncLocal, BaseObserver<SyncBookShelf> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The five lists map to server keys in order: ads to innerBooks, groups to normalBooks,
        // onlines to recommendBooks, shelfs to marketingBooks and syncLocal to bookChapters. null
        // lists are sent as null.
        map.put("innerBooks", ads);
        map.put("normalBooks", groups);
        map.put("recommendBooks", onlines);
        map.put("marketingBooks", shelfs);
        map.put("bookChapters", syncLocal);
        map.put("shelfStyleType", style);
        // firstVerSync is sent as queryExpireBonus.
        map.put("queryExpireBonus", firstVerSync);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).syncShelf(map)).subscribe(observer);
    }

    //获取开机动作
    public void startBoot(String initDistinct, String initAnonymous, boolean firstVerInstall, int type, BaseObserver<BootStrpModel> observer) {
        // Device model, OS info and user agent are gathered on each boot call.
        String phoneInfo = AppUtils.getModel();
        String os = AppUtils.getOSInfo();
        String ua = AppUtils.getUa();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("firstInstall", firstVerInstall);
        // initDistinct is sent as anonymousId and initAnonymous as distinctId; the names cross
        // over.
        hashMap.put("anonymousId", initDistinct);
        hashMap.put("distinctId", initAnonymous);
        hashMap.put("os", os);
        hashMap.put("sysModel", phoneInfo);
        hashMap.put("userAgent", ua);
        hashMap.put("startupType", type);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // A successful boot response is saved as pay history after the observer's onNext.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).bootstrapApp(hashMap)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(observer);
    }

    public void startBootWithInstall(int active, int subscription, String initDistinct, String initAnonymous, boolean firstInstall,
                                     int activeType, BaseObserver<BootStrpModel> observer) {
        String phoneInfo = AppUtils.getModel();
        String os = AppUtils.getOSInfo();
        String ua = AppUtils.getUa();
        HashMap<String, Object> hashMap = new HashMap<>();
        // Same body as startBoot plus addWidgets and pushAuthorization, with the same crossed id
        // mapping.
        hashMap.put("addWidgets", active);
        hashMap.put("pushAuthorization", subscription);
        hashMap.put("firstInstall", firstInstall);
        hashMap.put("anonymousId", initDistinct);
        hashMap.put("distinctId", initAnonymous);
        hashMap.put("os", os);
        hashMap.put("sysModel", phoneInfo);
        hashMap.put("userAgent", ua);
        hashMap.put("startupType", activeType);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // Pay history is stored only after the observer handles the response, exactly as in
        // startBoot.
        requestApi.applySchedulers(requestApi.createService(RequestService.class).bootstrapApp(hashMap)).doAfterNext(item -> syncPayHistory(item.isSuccess() ? item.getData() : null)).subscribe(observer);
    }

    public void getGlobalConfig(int type, boolean fullGreenNotify, BaseObserver<AppGlobalApiBean> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // type and the fullGreenNotify flag go to getAppGlobal.
        map.put("type", type);
        map.put("fullGreenNotify", fullGreenNotify);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getAppGlobal(map)).subscribe(observer);
    }

    public void reportStartScene(String startType, BaseObserver<Object> observer) {
        // The start type is turned into a scene by WatchDurationBenefitHelper.
        String scene = WatchDurationBenefitHelper.resolveStartSceneByStartType(startType);
        // An empty or null scene returns with no request, and the observer gets no callback.
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        // extra is always an empty map.
        map.put("extra", new HashMap<>());
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportAppStart(map)).subscribe(observer);
    }

    public void triggerWatchBenefit(int currentChapterIndex, BaseObserver<WatchDurationBenefitTriggerModel> observer) {
        // A chapter index of zero or less returns before subscribing. For example, 0 sends
        // nothing, while 3 sends playedChapters=3.
        if (currentChapterIndex <= 0) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // triggerType is fixed at 2 for this method.
        map.put("triggerType", 2);
        map.put("playedChapters", currentChapterIndex);

        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).triggerBenefit(map)).subscribe(observer);
    }

    public void getReaderGlobalConfig(String bookId, String currencyCod, BaseObserver<ReaderGlobalConfig> observer) {
        // The currency code is added only when non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        //货币类型
        if (!TextUtils.isEmpty(currencyCod)) {
            map.put("priceCurrencyCode", currencyCod);
        }
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getReaderInit(map)).subscribe(observer);
    }

    public void getMetaBidQuote(String token, String placementId, String adStyle, int lmt, BaseObserver<MetaBidQuote> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // token is sent as bidderToken, along with placementId, adStyle and lmt.
        map.put("placementId", placementId);
        map.put("bidderToken", token);
        map.put("adStyle", adStyle);
        map.put("lmt", lmt);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getMetaBid(map)).subscribe(baseObserver);
    }

    public void getForYou(List<String> shelfIds, List<String> tagIds, boolean screenOn, BaseObserver<ForYouModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        // tagIds is sent as recommentedBookIds and screenOn as firstOpen.
        map.put("recentShelfBooks", shelfIds);
        map.put("recommentedBookIds", tagIds);
        map.put("firstOpen", screenOn);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getForYouBooks(map)).subscribe(baseObserver);
    }

    public void reportTeenInfo(Integer agePeriod, Integer ageYears, String clientTimezone, String tzTzid, BaseObserver<TeenInfoReportModel> observer) {
        // Null and empty values are stripped by buildTeenInfoReportParams, so only the supplied
        // fields reach the server.
        HashMap<String, Object> map = buildTeenInfoReportParams(agePeriod, ageYears, clientTimezone, tzTzid);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).reportTeenInfo(map)).subscribe(observer);
    }

    public void getAdFreeRights(BaseObserver<UserAdFreeRightsInfo> observer) {
        // Empty-body request for ad-free rights.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getAdFreeUserRights(map)).subscribe(observer);
    }

    public void getHotDramas(BaseObserver<HotDramasInfo> baseObserver) {
        // No body is sent to getWidgetsBook.
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getWidgetsBook()).subscribe(baseObserver);
    }

    public void getSearchHot(BaseObserver<List<HomeSearchHotBean>> baseObserver) {
        // Empty-body request; the response data is a list of hot words.
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getHotSearchWords(map)).subscribe(baseObserver);
    }

    public void getInnerMessages(List<Integer> idList, BaseObserver<InaMsgModel> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // The id list goes out as keys.
        map.put("keys", idList);
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getInaMessages(map)).subscribe(baseObserver);
    }

    public void getVideoSec(String video, BaseObserver<VideoSecInfo> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        // The video string is sent as bonus.
        map.put("bonus", video);
        requestApi.applySchedulers(requestApi.createService(RequestService.class).getSecBonus(map)).subscribe(baseObserver);
    }

    public void submitPreference(List<String> style, List<String> labels, boolean isSkip, BaseObserver<Object> baseObserver) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> reference = new HashMap<>();
        // Null lists become empty lists, so format and tags are always present inside the nested
        // preference object.
        reference.put("format", style == null ? new ArrayList<String>() : style);
        reference.put("tags", labels == null ? new ArrayList<String>() : labels);
        reference.put("skipped", isSkip);
        map.put("preference", reference);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).submitInterestGuide(map)).subscribe(baseObserver);
    }

    public void reportGoogleLinkSupport(boolean enabled, BaseObserver<Object> baseObserver){
        HashMap<String, Object> map = new HashMap<>();
        // Another single-key post to syncAppData.
        map.put("supportGoogleExternalLink", enabled);
        RequestApi requestApi = HttpGlobal.getApi().getRequestApi();
        requestApi.applySchedulers(requestApi.createService(RequestService.class).syncAppData(map)).subscribe(baseObserver);
    }

    /**
     * Uses AppConst.getApp() as the context.
     */
    public static RequestApiLib getInstance() {
        return getInstance(AppConst.getApp());
    }

    public static RequestApiLib getInstance(Context context) {
        // The first check skips locking once the instance exists. The second, inside the lock,
        // keeps two threads from both creating one on first use.
        if (instance == null) {
            synchronized (RequestApiLib.class) {
                if (instance == null) {
                    instance = new RequestApiLib();
                }
            }
        }
        return instance;
    }
}
