/*
 * Backs the player's chapter unlock screen. It unlocks one chapter through BookLoader, unlocks
 * with coins through a direct request, or starts a recharge, and it logs click and result events
 * for these attempts. bookId, chapterId, unit, style and reductionRatio are shared state. The
 * setters and unlockChapter fill them in, and reportUnlockClick and reportUnlockResult read them,
 * so they need to be set before an unlock is reported. Results reach the screen through the three
 * LiveData fields, and loading is switched through showLoading and hideLoading. Recharge info can
 * also be preloaded into a local cache.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.ProductDetails;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.bookload.BookLoader;
import com.cynonor.goodreels.cache.CacheObserver;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.TimesLoadOrderInfoModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.recharge.RechargeActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ConversionHelper;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.ReaderUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class UnlockChapterViewModel extends BaseViewModel {
    /**
     * Read only by the two report methods and set only through setChapterContext; unlockWithCoin's
     * unit parameter does not touch it.
     */
    public String unit;
    /**
     * Passed to every recharge call in this class. It stays null until setChapterContext is
     * called.
     */
    public SimpleChapterInfo chapterInfo = null;
    public MutableLiveData<Boolean> unlockResultLiveData = new MutableLiveData<>();
    public MutableLiveData<BasicUserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<ChapterOrderInfo> chapterOrderLiveData = new MutableLiveData<>();
    public String bookId;
    public long chapterId;
    /**
     * Set from unlockChapter's ratio and logged with a percent sign, so 30 is reported as "30%".
     */
    public int reductionRatio = 0;
    /**
     * reportUnlockClick logs this field as "style", next to the separate type argument it
     * receives.
     */
    public int style;

    public UnlockChapterViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Runs through GnSchedulers.main instead of calling setLoading directly, as hideLoading also
     * does. The BookLoader listener and the coin unlock observer call both helpers.
     */
    public final void showLoading() {
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {
                setLoading(true);
            }
        });
    }





    /**
     * The from tag depends only on whether openType equals Constants.b. Style is stored before the
     * click is logged, so the click's type and style are both the caller's style.
     */
    public void rechargeByProduct(Activity activity, String moneyId, final String bookId, String productId, int style, int openType) {
        this.style = style;
        RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
        rechargeMoneyInfo.setId(moneyId);
        rechargeMoneyInfo.setConsumeRefId(bookId);
        rechargeMoneyInfo.setProductId(productId);
        String from = Constants.b == openType ? "sjxq" : "ydq";
        rechargeMoneyInfo.setBookId(bookId);
        RechargeUtils.recharge(activity, rechargeMoneyInfo, true, "PLAYER", null, from, chapterInfo,null);

        reportUnlockClick(style, "PLAYER");
    }

    /**
     * Unlike rechargeByProduct, this leaves the style field unchanged, always logs click type 2
     * and also passes the model's activity id.
     */
    public void rechargeByModel(Activity activity, TimesLoadOrderInfoModel timesLoadOrderInfoModel, String consumeRefId, boolean anim, int openType) {
        RechargeMoneyInfo item = new RechargeMoneyInfo();
        item.setId(timesLoadOrderInfoModel.getMoneyId());
        item.setActivityId(timesLoadOrderInfoModel.getActivityId());
        item.setConsumeRefId(consumeRefId);
        item.setProductId(timesLoadOrderInfoModel.getProductId());
        
        String from = Constants.b == openType ? "sjxq" : "ydq";

        RechargeUtils.recharge(activity, item, anim, "PLAYER", "300", from, chapterInfo,null);

        reportUnlockClick(2, "PLAYER");
    }

    /**
     * Returns without doing anything if the chapter is null or its book is not in the local
     * database. A chapter that is already available only needs the reader opened. Otherwise
     * BookLoader.loadSingleChapter gets both triggerUnlock and its negation, and the listener
     * handles login, success, payment and errors. autoBuy sets the book's auto-pay flag on
     * success, triggerUnlock also allows an ad unlock when payment is needed, and retToEixt ends
     * the screen when payment is still needed.
     */
    public void unlockChapter(Chapter chapter, boolean showAd, boolean autoBuy,
                              String from, int style, boolean retToEixt, BaseActivity activity,
                              int ratio, int openType, boolean triggerUnlock, boolean forceToAd) {

        if (chapter == null) {
            return;
        }

        // Stored before the book lookup so that every later report logs this chapter and ratio.
        this.style = style;
        this.reductionRatio = ratio;
        this.bookId = chapter.bookId;
        this.chapterId = chapter.id;

        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        if (book == null) {
            return;
        }

        // Already unlocked: if openType is not Constants.d, opening the reader also finishes the
        // activity. If it is Constants.d, nothing else happens.
        if (chapter.isAvailable()) {
            if (TextUtils.isEmpty(chapter.bookId)) {
                return;
            }
            // 已解锁 改变
            AppConst.u = "changeChapter";
            if (openType != Constants.d) {
                openReader(activity, chapter.bookId, chapter.id);
            }
            return;
        }

        // The click is reported with type 1 before the loader starts. Failures report result 2
        // later from onError.
        reportUnlockClick(1, "PLAYER");
        // 解锁
        BookLoader.getInstance().loadSingleChapter(book, chapter, autoBuy, !triggerUnlock, triggerUnlock, "PLAYER", forceToAd, new BookLoader.LoadSingleChapterListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onMemberExpired() {
            }

            @Override
            public void onNeedLogin(ChapterOrderInfo orderInfo) {
                hideLoading();
                JumpPageUtils.lunchLogin(activity, "player");
            }

            @Override
            public void onOrderInfo(ChapterOrderInfo chapterOrderInfo) {
                // Success path: the returned chapters are saved, auto-pay follows autoBuy, the
                // book is shelved if it is missing, and the result is logged before openReader
                // finishes the activity.
                hideLoading();

                if (chapterOrderInfo != null) {
                    List<Chapter> chapters = chapterOrderInfo.list;
                    BookLoader.getInstance().saveChapters(chapters, bookId, false);
                }

                if (autoBuy) {
                    DBUtils.getBookInstance().setAutoPay(bookId, true);
                } else {
                    DBUtils.getBookInstance().setAutoPay(bookId, false);
                }

                // The database shelf and ReaderUtils' shelf are both updated, only when the book
                // is not already shelved.
                if (!ReaderUtils.isInShelf(bookId)) {
                    DBUtils.getBookInstance().addBookShelf(bookId);
                    ReaderUtils.addBookToShelf(bookId);
                }
                AdjustLog.logAddShelf();
                AdjustLog.logAddToWishlistEvent(book.getBookName(), book.getBookId());

                // 解锁结果上报
                reportUnlockResult(1, 1, true, "PLAYER");

                AppConst.u = "changeChapter";
                if (openType != Constants.d) {
                    openReader(activity, chapter.bookId, chapter.id);
                }

                // 章节解锁成功
                if (TextUtils.equals(from, "BOOK")) {
                    BusEvent unlockSuccess = new BusEvent(10035);
                    RxBus.getDefault().post(unlockSuccess);
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                // Failures report result 2 with unlockType 1, which matches the success report in
                // onOrderInfo.
                hideLoading();
                reportUnlockResult(2, 1, true, "PLAYER");
                ErrorUtils.errorToast(code, message, R.string.str_fail);
            }

            @Override
            public void onNeedOrder(ChapterOrderInfo info) {
                hideLoading();
                // 展示激励解锁的广告
                if (triggerUnlock && info.orderInfo != null
                        && info.orderInfo.adUnlock && info.orderInfo.adConfResponse != null) {
                    // Ads left = allowed minus already viewed. For example, 3 allowed with 1
                    // viewed leaves 2, so with a non-empty ad unit id the info goes to
                    // chapterOrderLiveData and the method returns. With 3 of 3 viewed it falls
                    // through.
                    int remain = info.orderInfo.adConfResponse.getAdNumUnlock()
                            - info.orderInfo.adConfResponse.getViewedAdNum();
                    if (!TextUtils.isEmpty(info.orderInfo.adConfResponse.getAdUnitId()) &&
                            remain > 0) {
                        chapterOrderLiveData.setValue(info);
                        return;
                    }
                }
                // When no ad is offered, retToEixt ends the screen with a failure toast; otherwise
                // the screen is left as it is.
                if (retToEixt) {
                    ToastAlone.showShort(R.string.str_wait_fail);
                    activity.finish();
                }
            }
        });
    }

    public void setChapter(String bookId, long chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public void setChapterContext(String bookId, String unit, SimpleChapterInfo chapterInfo){
        this.bookId = bookId;
        this.unit = unit;
        this.chapterInfo = chapterInfo;
    }

    /**
     * An empty book id skips the call. chapterId is passed to f unchanged, with 0 as the middle
     * argument.
     */
    public void loadBookChapter(String bookId, long chapterId) {
        if (!TextUtils.isEmpty(bookId)) {
            BookLoader.getInstance().f(bookId, 0, chapterId);
        }
    }

    /**
     * Any exception from the conversion is logged, and the input model is returned unchanged
     * instead.
     */
    public TimesLoadOrderInfoModel convertProductModel(TimesLoadOrderInfoModel model, List<ProductDetails> productDetailsList) {
        try {
            return ConversionHelper.convertSingleData(model, productDetailsList);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            return model;
        }
    }

    public final void hideLoading() {
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {
                setLoading(false);
            }
        });
    }

    /**
     * With a book id, the reader origin info for that book is added; without one, the general info
     * is added. The map returned by the GHUtils call becomes unlockWithCoin's request params.
     */
    public HashMap<String, Object> buildReaderParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(bookId)) {
            return GHUtils.getReaderFrom(context, params, bookId);
        } else {
            return GHUtils.getGhInfo(params);
        }
    }

    /**
     * Looks in the "recharge" cache first. It goes to the network only when the lookup errors,
     * finds no entry, or the stored JSON does not parse into a RechargeInfo. A usable cached entry
     * ends the work.
     */
    public void preloadRechargeCache(final String requestParam) {
        DBCache.getInstance().findCache("recharge", new CacheObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }

            @Override
            public void onCacheError(int errorCode, String errorMsg) {
                preloadRechargeInfo(requestParam);
                LogUtils.d("rechargeInfo preload from db cache fail. load new data");
            }

            @Override
            public void onCacheLoaded(Cache data) {
                if (data == null) {
                    preloadRechargeInfo(requestParam);
                    LogUtils.d("rechargeInfo preload from db cache fail. load new data");
                    return;
                }

                LogUtils.d("rechargeInfo preload from db cache success");
                RechargeInfo rechargeInfo = GsonUtils.fromJson(data.getData(), RechargeInfo.class);
                if (rechargeInfo == null) {
                    LogUtils.d("rechargeInfo preload from db cache fail. load new data");
                    preloadRechargeInfo(requestParam);

                }
            }
        });
    }

    /**
     * Only a reply with a non-empty money list is cached, under the same "recharge" key that
     * preloadRechargeCache reads, with 300000L as the third argument. Network errors show a toast
     * with an empty fallback text.
     */
    public void preloadRechargeInfo(String requestParam) {
        RequestApiLib.getInstance().getRechargeInfo(requestParam, new BaseObserver<RechargeInfo>() {
            @Override
            public void onNetError(int code, String msg) {
                ErrorUtils.errorToast(code, msg, "");
            }

            @Override
            public void onNetSuccess(RechargeInfo rechargeInfo) {
                if (rechargeInfo == null || ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList())) {
                    return;
                }

                LogUtils.d("rechargeInfo preloading success");
                DBCache.getInstance().put("recharge", rechargeInfo,
                        300000L);
            }
        });
    }

    /**
     * Skipped when no user id is stored. Errors are ignored, so userInfoLiveData only changes on
     * success, to whatever value arrives.
     */
    public void loadUserInfo() {
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        RequestApiLib.getInstance().getBasicUserInfo(0, new BaseObserver<BasicUserInfo>() {

            @Override
            public void onNetError(int code, String msg) {

            }

            @Override
            public void onNetSuccess(BasicUserInfo userInfo) {
                userInfoLiveData.setValue(userInfo);
            }
        });
    }

    /**
     * A null activity makes this do nothing. Otherwise the reader opens and the current activity
     * is finished, which ends both unlock paths.
     */
    public void openReader(final BaseActivity activity, String jumpBookId, long jumpChapterId) {
        if (activity != null) {
            JumpPageUtils.openReaderAndKeepGHInfo(activity, jumpBookId, jumpChapterId);
            activity.finish();
        }
    }

    /**
     * type comes from the argument and style from the field. unlockChapter passes 1, and
     * rechargeByModel and rechargeForUnlock pass 2, while the stored style is logged next to it.
     */
    public final void reportUnlockClick(int style, String from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bid", bookId);
        params.put("cid", chapterId);
        params.put("type", style);
        params.put("unit", unit);
        params.put("style", this.style);
        params.put("from", from);
        GnLog.getInstance().logClick("dgdz", "dgdj", null, params);
    }

    /**
     * Every caller here logs result 1 on success and 2 on failure, with unlockType 1 from
     * unlockChapter and 2 from unlockWithCoin. Auto-pay is read from the database at call time, so
     * on unlockChapter's success path it already reflects the setAutoPay just made.
     */
    public final void reportUnlockResult(int result, int unlockType, boolean isBuy, String from) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", result);
        params.put("prepage", GnLog.getInstance().getCurrentPage());
        params.put("autoPay", DBUtils.getBookInstance().isAutoPayByBookId(bookId));

        params.put("confirm", isBuy);
        params.put("bid", bookId);
        params.put("cid", chapterId);
        params.put("unit", unit);
        params.put("reductionRatio", reductionRatio + "%");
        params.put("sourceType", unlockType);
        params.put("from", from);
        GnLog.getInstance().logEvent("dzdgjg", params);
    }

    /**
     * Sends requestBookId with the reader params tagged from "PLAYER". On success, loadBookChapter
     * runs with chapter id 0 and true is published. On failure, false is published with an error
     * toast. Both paths log unlockType 2, and the subscription is handed to rxManager.
     */
    public void unlockWithCoin(Context context, final String requestBookId, final int unit) {
        showLoading();
        int paramUnit = Constants.a;
        HashMap<String, Object> params = buildReaderParams(context);
        params.put("from", "PLAYER");
        String jsonParams = JsonUtils.getJSONObjectFromMap(params);
        RequestApiLib.getInstance().c0(requestBookId, jsonParams, new BaseObserver<BaseEntity>() {
            @Override
            public void onNetSuccess(BaseEntity baseEntity) {
                loadBookChapter(requestBookId, 0L);
                hideLoading();
                unlockResultLiveData.setValue(true);
                reportUnlockResult(1, 2, true, "PLAYER");
            }

            @Override
            public void onNetError(int code, String msg) {
                hideLoading();
                unlockResultLiveData.setValue(false);
                ErrorUtils.errorToast(code, msg, R.string.str_unlock_fail);
                reportUnlockResult(2, 2, true, "PLAYER");
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * A rechargeScene of 2 picks the first action id, and any other value picks the second. The
     * result argument is stored as style, and the click logs type 2.
     */
    public void rechargeForUnlock(Activity activity, String bookId, int result, int unit, int rechargeScene) {
        String actionId = rechargeScene == 2 ? "unlockhyzk" : "jszj";
        this.style = result;
        RechargeActivity.launchRecharge(activity, bookId, true, "PLAYER", chapterInfo, actionId, "", "", false);
        reportUnlockClick(2, "PLAYER");
    }
}
