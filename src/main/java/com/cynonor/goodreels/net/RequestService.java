/*
 * Declares the client's HTTP API as a Retrofit service interface. Each method binds one POST path,
 * relative to the base URL of the Retrofit instance that builds the implementation, and returns an
 * RxJava Observable of a BaseEntity wrapping that endpoint's payload type. Most methods take a
 * HashMap<String, Object> that the converter registered on the Retrofit builder serializes into
 * the request body, so the map's keys and values become the wire fields. A few methods pass a
 * prebuilt RequestBody, one uploads a multipart part, and several send no body at all. The
 * interface keeps no state and enforces no call order; any sequencing between endpoints is up to
 * the callers.
 */
package com.cynonor.goodreels.net;

import com.lib.admanager.model.AdVirPools;
import com.lib.admanager.model.MetaBidQuote;
import com.lib.admanager.model.WebScreenAdVo;
import com.lib.http.model.BaseEntity;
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
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.OtherResultInfo;
import com.cynonor.goodreels.model.OutSideUserModel;
import com.cynonor.goodreels.model.PayCheckModel;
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
import com.cynonor.goodreels.model.SearchRecommends;
import com.cynonor.goodreels.model.SearchResultModel;
import com.cynonor.goodreels.model.SearchSubResultModel;
import com.cynonor.goodreels.model.SearchSuggestModel;
import com.cynonor.goodreels.model.ShareUrlModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;
import com.cynonor.goodreels.model.ShelfV1Added;
import com.cynonor.goodreels.model.ShowMyListBannerTrackModel;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Callers get an implementation from Retrofit.create, whose proxy builds a fresh request on each
 * call. With the standard RxJava 2 call adapter, nothing is sent until the Observable is
 * subscribed, and the synchronous adapter runs the network call on the subscribing thread. Callers
 * therefore need to subscribe on a background scheduler, because Android rejects network I/O on
 * the main thread.
 */
public interface RequestService {

    @POST("hwycclientreels/home/index")
    Observable<BaseEntity<BookStoreModel>> getHomeIndex(@Body HashMap<String, Object> getHomeIndex);

    /**
     * The parameter name is shared with getHomeIndex, but only the path and the QuickBookModel
     * response type matter to Retrofit.
     */
    @POST("hwycclientreels/book/quick/open")
    Observable<BaseEntity<QuickBookModel>> openQuickBook(@Body HashMap<String, Object> getHomeIndex);

    @POST("hwycclientreels/shelf/list/recently")
    Observable<BaseEntity<ReadRecordsModel>> getRecentlyReadShelf(@Body HashMap<String, Object> getReadRecords);

    @POST("hwycclientreels/shelf/delete/batch/recently")
    Observable<BaseEntity<Object>> deleteRecentlyReadBatch(@Body HashMap<String, Object> getDeleteBooks);

    /**
     * Decodes into the same BookStoreModel as getHomeIndex, and only the path differs. A change to
     * that model affects the parsing of both endpoints.
     */
    @POST("hwycclientreels/home/rankList")
    Observable<BaseEntity<BookStoreModel>> getRankList(@Body HashMap<String, Object> getRankList);

    @POST("hwycclientreels/book/share/url")
    Observable<BaseEntity<ShareUrlModel>> getShareUrl(@Body HashMap<String, Object> getShareUrl);

    /**
     * The attribution, biz and applovin endpoints all decode into BizInfo, so the result type
     * alone does not show which of the three produced a value.
     */
    @POST("hwycclientreels/app/attribution/info")
    Observable<BaseEntity<BizInfo>> getAttributionInfo(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/biz/info")
    Observable<BaseEntity<BizInfo>> getBizInfo(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/applovin/info")
    Observable<BaseEntity<BizInfo>> getApplovinInfo(@Body HashMap<String, Object> map);


    /**
     * Takes a ready RequestBody, which Retrofit sends as-is without running the converter. The
     * caller therefore sets the content type and encoding of the login payload itself.
     */
    @POST("hwycclientreels/user/login/v2")
    Observable<BaseEntity<UserInfo>> loginUser(@Body RequestBody requestBody);

    /**
     * Has no parameter, so Retrofit sends the POST with an empty body. Anything the server needs
     * for this call has to come from headers or the client's configuration, not from arguments
     * here.
     */
    @POST("hwycclientreels/user/logout")
    Observable<BaseEntity<UserInfo>> logout();

    /**
     * Declared with the raw BaseEntity type, so the payload has no compile-time type. The same
     * holds for every other method below that returns a raw BaseEntity.
     */
    @POST("hwycclientreels/user/unregister")
    Observable<BaseEntity> unregisterUser(@Body HashMap<String, Object> getUnregister);

    @POST("hwycclientreels/user/channel/update")
    Observable<BaseEntity> updateChannel(@Body HashMap<String, Object> getChannelUpdate);

    @POST("hwycclientreels/user/update/extend/info")
    Observable<BaseEntity> updateExtendInfo(@Body HashMap<String, Object> getUpdateExtendInfo);


    @POST("hwycclientreels/app/global")
    Observable<BaseEntity<AppGlobalApiBean>> getAppGlobal(@Body HashMap<String, Object> map);

    /**
     * Sends no body, like getShelfInner, getSkuList, getNavList and markSatisfaction.
     */
    @POST("hwycclientreels/app/global/widgets-book")
    Observable<BaseEntity<HotDramasInfo>> getWidgetsBook();

    /**
     * BaseEntity<Object> keeps a type argument but binds the payload to no model, so callers can
     * read the wrapper and must cast any payload themselves.
     */
    @POST("hwycclientreels/app/start/report")
    Observable<BaseEntity<Object>> reportAppStart(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/async")
    Observable<BaseEntity> syncAppAsync(@Body HashMap<String, Object> map);


    /**
     * The password reset, register and register-verify calls each take a RequestBody, like
     * loginUser, and all decode into EmailModel. bindEmail below reaches the same model through a
     * converter-serialized map instead.
     */
    @POST("hwycclientreels/user/email/password/reset")
    Observable<BaseEntity<EmailModel>> resetEmailPassword(@Body RequestBody requestBody);

    @POST("hwycclientreels/user/email/register")
    Observable<BaseEntity<EmailModel>> registerEmail(@Body RequestBody requestBody);

    @POST("hwycclientreels/user/email/register/verify")
    Observable<BaseEntity<EmailModel>> verifyEmailRegister(@Body RequestBody requestBody);

    @POST("hwycclientreels/user/bind/email")
    Observable<BaseEntity<EmailModel>> bindEmail(@Body HashMap<String, Object> getBindEmail);


    @POST("hwycclientreels/chapter/accomplish")
    Observable<BaseEntity> reportChapterAccomplish(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/ina/msg")
    Observable<BaseEntity<InaMsgModel>> getInaMessages(@Body HashMap<String, Object> map);


    /**
     * Returns the chapter listing as ChapterListInfo, while the two load endpoints that follow
     * return per-chapter ordering data.
     */
    @POST("hwycclientreels/chapter/list")
    Observable<BaseEntity<ChapterListInfo>> getChapterList(@Body HashMap<String, Object> getChapterList);

    /**
     * Both chapter load paths decode into ChapterOrderInfo, so code reading either result works
     * with the same model and the two differ only in the URL posted to.
     */
    @POST("hwycclientreels/chapter/node/load")
    Observable<BaseEntity<ChapterOrderInfo>> loadChapterNode(@Body HashMap<String, Object> getLoadChapters);

    @POST("hwycclientreels/chapter/load")
    Observable<BaseEntity<ChapterOrderInfo>> loadChapter(@Body HashMap<String, Object> getLoadChapters);

    @POST("hwycclientreels/reader/init")
    Observable<BaseEntity<ReaderGlobalConfig>> getReaderInit(@Body HashMap<String, Object> map);

    /**
     * Queries the reader marketing state, and updateReaderAdMarketingStatus below posts changes to
     * it. The interface does not enforce any call order between the two.
     */
    @POST("hwycclientreels/ad/readerAdMarketing/query")
    Observable<BaseEntity<ChapterMarksListInfo>> queryReaderAdMarketing(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/ad/readerAdMarketing/statusUpdate")
    Observable<BaseEntity<Object>> updateReaderAdMarketingStatus(@Body HashMap<String, Object> map);

    /**
     * Two chapter-end endpoints return different models, ReaderRecommendModel for the list and
     * ChapterEndRecommendDetailModel for the detail, so their results are not interchangeable.
     */
    @POST("hwycclientreels/chapter/end/recommend")
    Observable<BaseEntity<ReaderRecommendModel>> getChapterEndRecommend(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/chapter/end/recommend/detail")
    Observable<BaseEntity<ChapterEndRecommendDetailModel>> getChapterEndRecommendDetail(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/chapter/recommend/last")
    Observable<BaseEntity<BookEndRecommendModel>> getLastChapterRecommend(@Body HashMap<String, Object> map);

    /**
     * The response decodes into DLVideoModel, so whatever this call returns is read through that
     * model.
     */
    @POST("hwycclientreels/chapter/download")
    Observable<BaseEntity<DLVideoModel>> downloadChapter(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/chapter/batch/order/info")
    Observable<BaseEntity<BulkOrderInfo>> getBulkOrderInfo(@Body HashMap<String, Object> map);

    /**
     * Uses a raw BaseEntity, so a caller unlocking a chapter has no typed payload to read, only
     * the wrapper.
     */
    @POST("hwycclientreels/chapter/unlock/coins")
    Observable<BaseEntity> unlockByCoins(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/chapter/exit/recommend")
    Observable<BaseEntity<PlayerBackRecommendInfo>> getExitRecommend(@Body HashMap<String, Object> map);


    @POST("hwycclientreels/profile/user/info")
    Observable<BaseEntity<BasicUserInfo>> getUserInfo(@Body HashMap<String, Object> getprofileUserInfo);

    @POST("hwycclientreels/profile/balance")
    Observable<BaseEntity<UserBalanceModel>> getBalance(@Body HashMap<String, Object> getUserBalance);

    /**
     * Recharges, purchase history and the reward list all decode into RecordModel, while consume
     * history uses ExpenseModel.
     */
    @POST("hwycclientreels/profile/recharges")
    Observable<BaseEntity<RecordModel>> getRechargeRecords(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/profile/consume/history/list")
    Observable<BaseEntity<ExpenseModel>> getConsumeHistory(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/profile/purchase/history/list")
    Observable<BaseEntity<RecordModel>> getPurchaseHistory(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/profile/member/discount/pop")
    Observable<BaseEntity<MineMemberInfo>> getMemberDiscountPop(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/profile/reward/list")
    Observable<BaseEntity<RecordModel>> getRewardList(@Body HashMap<String, Object> getRewardList);

    @POST("hwycclientreels/profile/user/avatar")
    @Multipart
    Observable<BaseEntity<UpdateUserInfo>> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Editing the profile and uploading the avatar both return UpdateUserInfo, so either call's
     * result can be handled by the same code.
     */
    @POST("hwycclientreels/profile/user/edit")
    Observable<BaseEntity<UpdateUserInfo>> editUserProfile(@Body HashMap<String, Object> getEditUserProfile);

    @POST("hwycclientreels/member/page")
    Observable<BaseEntity<MemberPageInfo>> getMemberPage(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/profile/report/activity")
    Observable<BaseEntity> reportProfileActivity(@Body HashMap<String, Object> map);


    /**
     * The path segment search1 is used as it stands. This returns SearchResultModel, while the
     * sub-search below returns a different model.
     */
    @POST("hwycclientreels/book/search1")
    Observable<BaseEntity<SearchResultModel>> searchBooks(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/book/sub/search")
    Observable<BaseEntity<SearchSubResultModel>> searchSubBooks(@Body HashMap<String, Object> getSearchResult);

    @POST("hwycclientreels/book/suggest")
    Observable<BaseEntity<SearchSuggestModel>> getSearchSuggest(@Body HashMap<String, Object> getSuggestions);

    /**
     * The payload is a List. Retrofit hands the full generic return type to the converter, so a
     * type-aware converter can decode the elements as HomeSearchHotBean rather than untyped maps.
     */
    @POST("hwycclientreels/book/search/hot/words")
    Observable<BaseEntity<List<HomeSearchHotBean>>> getHotSearchWords(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/book/search/recommend/v1")
    Observable<BaseEntity<SearchRecommends>> getSearchRecommend(@Body HashMap<String, Object> map);



    @POST("hwycclientreels/app/feedback")
    Observable<BaseEntity> submitFeedback(@Body HashMap<String, Object> getFeedback);


    /**
     * The shelf batch delete uses a different path from deleteRecentlyReadBatch, though both send
     * a map and return BaseEntity<Object>.
     */
    @POST("hwycclientreels/shelf/delete/batch")
    Observable<BaseEntity<Object>> deleteShelfBatch(@Body HashMap<String, Object> getDeleteBooks);

    @POST("hwycclientreels/shelf/sync")
    Observable<BaseEntity<SyncBookShelf>> syncShelf(@Body HashMap<String, Object> map);

    /**
     * The plain add and the v1 add go to separate paths and decode into different models,
     * ShelfAdded and ShelfV1Added. Callers must read the model that matches the path they used.
     */
    @POST("hwycclientreels/shelf/add")
    Observable<BaseEntity<ShelfAdded>> addToShelf(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/shelf/add/v1")
    Observable<BaseEntity<ShelfV1Added>> addToShelfV1(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/shelf/inner")
    Observable<BaseEntity<InnerModel>> getShelfInner();

    @POST("hwycclientreels/shelf/member/banner")
    Observable<BaseEntity<ShelfMemberBannerModel>> getShelfMemberBanner(@Body HashMap<String, Object> map);


    /**
     * Even though this is a report call, it decodes a ShowMyListBannerTrackModel payload rather
     * than an untyped one.
     */
    @POST("hwycclientreels/event/client/track/report")
    Observable<BaseEntity<ShowMyListBannerTrackModel>> reportTrackEvent(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/global/member-center-switch")
    Observable<BaseEntity<MemberRechargeInfo>> getMemberCenterSwitch(@Body HashMap<String, Object> getMemberCenterSwitch);

    /**
     * Bootstrap and device update both decode into BootStrpModel, so one handler can consume
     * either response.
     */
    @POST("hwycclientreels/app/bootstrap")
    Observable<BaseEntity<BootStrpModel>> bootstrapApp(@Body HashMap<String, Object> infoModel);

    @POST("hwycclientreels/app/device/update")
    Observable<BaseEntity<BootStrpModel>> updateDevice(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/activity")
    Observable<BaseEntity<DialogActivityModel>> getDialogActivity(@Body HashMap<String, Object> map);

    /**
     * The payload is typed String, so any structure inside it stays unparsed until the caller
     * decodes it.
     */
    @POST("hwycclientreels/app/custom/conf")
    Observable<BaseEntity<String>> getCustomConfig(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/pull/single/book")
    Observable<BaseEntity> pullSingleBook(@Body HashMap<String, Object> getBootstrapApp);

    @POST("hwycclientreels/app/sync/data")
    Observable<BaseEntity<Object>> syncAppData(@Body HashMap<String, Object> map);

    /**
     * Posts to the app-level notifyAuthorize path and returns AuthorizationModel.
     * completeNotifyAuthorize further down uses a task-center path and a different model.
     */
    @POST("hwycclientreels/app/notifyAuthorize")
    Observable<BaseEntity<AuthorizationModel>> notifyAuthorize(@Body HashMap<String, Object> getNotifyAuthorize);

    @POST("hwycclientreels/app/recently-watched")
    Observable<BaseEntity<ContinuePlayModel>> getRecentlyWatched(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/health")
    Observable<BaseEntity> checkHealth(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/common/conf")
    Observable<BaseEntity<CommonConfInfo>> getCommonConfig(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/commentPop/exposure")
    Observable<BaseEntity> reportCommentPopExposure(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/benefit/trigger")
    Observable<BaseEntity<WatchDurationBenefitTriggerModel>> triggerBenefit(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/sec/bonus")
    Observable<BaseEntity<VideoSecInfo>> getSecBonus(@Body HashMap<String, Object> getSecBonusParams);

    /**
     * The payload is an untyped HashMap, so every value comes back as Object and needs a cast
     * before use.
     */
    @POST("hwycclientreels/app/google/referrer")
    Observable<BaseEntity<HashMap<String, Object>>> getGoogleReferrer(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/app/functional-notify")
    Observable<BaseEntity<NoticationBean>> getFunctionalNotify(@Body HashMap<String, Object> getFunctionalNotifyParams);

    @POST("hwycclientreels/app/group/statistics")
    Observable<BaseEntity> fbGroupStatistics(@Body HashMap<String, Object> getGroupStatisticsParams);


    @POST("hwycclientreels/pay/order/detail")
    Observable<BaseEntity<OtherResultInfo>> getPayOrderDetail(@Body HashMap<String, Object> getOrderDetail);

    @POST("hwycclientreels/pay/open/pay/list")
    Observable<BaseEntity> getOpenPayList(@Body HashMap<String, Object> getOpenPayList);

    /**
     * Returns PayCheckModel for the order query, while the order detail above returns
     * OtherResultInfo.
     */
    @POST("hwycclientreels/pay/query/t/order")
    Observable<BaseEntity<PayCheckModel>> queryPayOrder(@Body HashMap<String, Object> getPayCheck);

    @POST("hwycclientreels/pay/email/guide/summit")
    Observable<BaseEntity> submitEmailGuide(@Body HashMap<String, Object> getEmailGuide);

    /**
     * The receipt endpoints send converter-serialized maps and decode into IapModel and
     * RcptVFModel respectively.
     */
    @POST("hwycclientreels/fb/iap/receipts")
    Observable<BaseEntity<IapModel>> submitIapReceipts(@Body HashMap<String, Object> getIapReceipts);

    @POST("hwycclientreels/rcpt/vf")
    Observable<BaseEntity<RcptVFModel>> verifyReceipt(@Body HashMap<String, Object> map);

    /**
     * The goods list is selected only by what the caller puts in the map. The SKU list just below
     * sends nothing.
     */
    @POST("hwycclientreels/pay/list")
    Observable<BaseEntity<RechargeInfo>> getPayList(@Body HashMap<String, Object> getRequestGoodsByCountry);

    @POST("hwycclientreels/pay/sku/list")
    Observable<BaseEntity<SkusModel>> getSkuList();

    @POST("hwycclientreels/home/nav/list")
    Observable<BaseEntity<StoreNavModel>> getNavList();

    /**
     * Decodes into AdVirPools from the ad library rather than an app model. The two bid calls
     * below do the same with MetaBidQuote and Boolean.
     */
    @POST("hwycclientreels/ad/unit")
    Observable<BaseEntity<AdVirPools>> getAdUnit(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/ad/show/report")
    Observable<BaseEntity> reportAdShow(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/adFreePass/user-rights")
    Observable<BaseEntity<UserAdFreeRightsInfo>> getAdFreeUserRights(@Body HashMap<String, Object> map);

    /**
     * Uses the hwycad prefix instead of hwycclientreels. It is still a relative path, so it
     * resolves against the same base URL as every other method here.
     */
    @POST("hwycad/ad/inhouse/meta/bid")
    Observable<BaseEntity<MetaBidQuote>> getMetaBid(@Body HashMap<String, Object> map);

    /**
     * The payload is a boxed Boolean, so it has to be null-checked before unboxing, or a missing
     * value throws NullPointerException.
     */
    @POST("hwycad/ad/inhouse/meta/auction-result")
    Observable<BaseEntity<Boolean>> reportMetaAuctionResult(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/ad/iaa")
    Observable<BaseEntity> reportIaaAd(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/task/center/duration/floating")
    Observable<BaseEntity<TaskBubbleInfo>> getDurationFloating(@Body HashMap<String, Object> getDurationFloating);

    /**
     * Takes the same kind of map as notifyAuthorize but posts to the task-center path and decodes
     * into CompleteAuthorize.
     */
    @POST("hwycclientreels/task/center/complete/notifyAuthorize")
    Observable<BaseEntity<CompleteAuthorize>> completeNotifyAuthorize(@Body HashMap<String, Object> getNotifyAuthorize);

    @POST("hwycclientreels/task/center/satisfaction/mark")
    Observable<BaseEntity> markSatisfaction();

    @POST("hwycclientreels/task/center/sub/member/award")
    Observable<BaseEntity<MemberAwardApiBean>> getMemberAward(@Body HashMap<String, Object> getMemberAward);

    /**
     * Returns the ad library's WebScreenAdVo, so the exposure report also carries back ad data for
     * the caller.
     */
    @POST("hwycclientreels/task/center/screen/exposure")
    Observable<BaseEntity<WebScreenAdVo>> reportScreenExposure(@Body HashMap<String, Object> getExposureReport);

    @POST("hwycclientreels/sign/award/receive")
    Observable<BaseEntity<CompleteAuthInPlayer>> receiveSignAward(@Body HashMap<String, Object> map);


    /**
     * Despite the parameter's name, the argument is a whole map body, so the chapter id has to be
     * put in as a key.
     */
    @POST("hwycclientreels/comment/chapter/praise")
    Observable<BaseEntity> praiseChapterComment(@Body HashMap<String, Object> chapterId);

    /**
     * The batch variant returns BaseEntity<Object>, while the single praise above uses a raw
     * BaseEntity.
     */
    @POST("hwycclientreels/comment/chapter/praise/batch")
    Observable<BaseEntity<Object>> praiseChapterCommentBatch(@Body HashMap<String, Object> map);

    @POST("hwycclientreels/comment/chapter/praise/list")
    Observable<BaseEntity<LikeRecordModel>> getChapterPraiseList(@Body HashMap<String, Object> map);


    /**
     * As with praiseChapterComment, the parameter name is not a field: the whole map is the body.
     */
    @POST("hwycclientreels/user/interestGuide/submit")
    Observable<BaseEntity<Object>> submitInterestGuide(@Body HashMap<String, Object> guideId);

    @POST("hwycclientreels/user/teen/info/report")
    Observable<BaseEntity<TeenInfoReportModel>> reportTeenInfo(@Body HashMap<String, Object> getTeenInfo);

    @POST("hwycclientreels/user/accounts")
    Observable<BaseEntity<UserAccountsModel>> getUserAccounts(@Body HashMap<String, Object> getUserAccounts);

    /**
     * Returns OutSideUserModel, a different model from the UserAccountsModel returned by the
     * account listing above.
     */
    @POST("hwycclientreels/user/account/switch")
    Observable<BaseEntity<OutSideUserModel>> getSwitchAccount(@Body HashMap<String, Object> getSwitchAccount);


    @POST("hwycclientreels/book/forUFilterTab")
    Observable<BaseEntity<ForUFilterTabModel>> getForUFilterTab(@Body HashMap<String, Object> getForUFilterTab);

    @POST("hwycclientreels/book/foru/introduction")
    Observable<BaseEntity<IntroBooksModel>> getForUIntroduction(@Body HashMap<String, Object> getIntroduction);

    /**
     * The filter tabs, the introduction and the recommendation feed each decode into their own
     * model: ForUFilterTabModel, IntroBooksModel and ForYouModel.
     */
    @POST("hwycclientreels/book/recommend")
    Observable<BaseEntity<ForYouModel>> getForYouBooks(@Body HashMap<String, Object> getForYouBooks);

    @POST("hwycclientreels/book/code/attr")
    Observable<BaseEntity> reportBookCodeAttr(@Body HashMap<String, Object> getBookCodeAttr);

    @POST("hwycclientreels/book/remind")
    Observable<BaseEntity<ReportRemindInfo>> getBookRemind(@Body HashMap<String, Object> getBookRemind);

    /**
     * Decodes into RemindBookCheckInfo, while the remind call just above returns ReportRemindInfo.
     */
    @POST("hwycclientreels/book/scheduled/check")
    Observable<BaseEntity<RemindBookCheckInfo>> checkScheduledBook(@Body HashMap<String, Object> getPreCheck);

    /**
     * Sends the read-status update as a map and returns a raw BaseEntity, so only the wrapper is
     * available to check.
     */
    @POST("hwycclientreels/book/read/status/update")
    Observable<BaseEntity> updateReadStatus(@Body HashMap<String, Object> getUpdateRead);


}
