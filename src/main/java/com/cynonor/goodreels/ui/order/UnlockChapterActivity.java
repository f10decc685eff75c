/*
 * Shows a purchase sheet for unlocking either one chapter or a whole book. It is started through
 * lunch, whose intent extras initData reads back. Order details arrive as sticky RxBus events on
 * "chapter_unlock" or "book_unlock". Each handler copies the price and balance into this
 * activity's fields, recomputes unlockStatus through updateUnlockStatus and renders the sheet
 * through showUnlockView. A tap on the sheet picks, by unlockStatus, between unlocking with coins,
 * recharging, or recharging by product, and counts each dispatched action in orderActionCount.
 * Balance updates from the user-info LiveData or from bus event 10012 run back through
 * updateUnlockStatus. Closing goes through handleCloseRequest, which may show a task dialog once
 * before the screen finishes.
 */
package com.cynonor.goodreels.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityUnlockChapterBinding;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.ThirdLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.BasicUserInfo;
import com.cynonor.goodreels.model.BookOrderInfo;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.DialogModel;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubOrderInfo;
import com.cynonor.goodreels.model.TimesLoadOrderInfoModel;
import com.cynonor.goodreels.ui.setting.TaskDialogFragment;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.order.UnlockChapterView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.UnlockChapterViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The public fields below hold the current order snapshot. Each sticky event overwrites them, so
 * the values from the last delivered event are the ones the click listener and the logging calls
 * read.
 */
public class UnlockChapterActivity extends BaseActivity<ActivityUnlockChapterBinding, UnlockChapterViewModel> {
    public String bookId;
    /**
     * Taken from chapterOrderInfo.unit, or forced to "BOOK" by the book event. The chapter handler
     * only goes on when it equals "CHAPTER" or "BOOK", and the value is also forwarded to the view
     * and to the logs.
     */
    public String unit;
    /**
     * User balance. It is written from the order info, from userInfoLiveData and, on event 10012,
     * from SpData. updateUnlockStatus compares coins + bonus against totalAmount.
     */
    public int bonus;
    public int coins;
    public String price;
    /**
     * Counts payment actions dispatched from the sheet. Any nonzero value makes handleCloseRequest
     * finish directly instead of offering the task dialog.
     */
    public int orderActionCount;

    // 页面来源
    public int pageFrom;

    // 总价
    public int totalAmount;
    // 解锁模式
    public int unlockMode = 0;
    // 1 代表余额充足，2 代表余额不足 3 先充值再解锁
    public int unlockStatus;

    /**
     * Set only by the chapter event. The click log and the show log take their chapter id from its
     * first list entry.
     */
    public ChapterOrderInfo chapterOrderInfo;
    /**
     * Written by both events; the chapter event takes chapterOrderInfo.bookOrderInfo. Status 3
     * needs it for the money id and product id and ignores the tap when it is null.
     */
    public BookOrderInfo bookOrderInfo;

    public SimpleChapterInfo simpleChapterInfo;
    // 是否已展示任务弹窗
    public boolean dialogShown;

    /**
     * Comes from chapterOrderInfo.indexChapter. The player/reader unlock path requires it, and it
     * also feeds viewModel.setChapter and the cid log field.
     */
    public Chapter currentChapter;
    public boolean isNext;

    // 入口
    public int sourcePage;

    /**
     * Receives values from unlockResultLiveData. A true result shows a toast, opens the reader for
     * bookId and posts bus event 10035. Every delivered value then closes the screen.
     */
    private void handleUnlockResult(Boolean result){
        if (result){
            ToastAlone.showSuccess("Success");
            JumpPageUtils.openReaderAndChangeGHInfo(UnlockChapterActivity.this, bookId);
            RxBus.getDefault().post(new BusEvent(10035));
        }
        finish();
    }

    /**
     * Packs the arguments into extras under the exact keys initData reads; bookId travels as
     * "mBookId". The fade-in set here pairs with the fade-out in finish.
     */
    public static void lunch(Activity activity, boolean isNext, String bookId, int pageFrom,
                             int unlockMode, SimpleChapterInfo simpleChapterInfo,int sourcePage){
        Intent intent = new Intent(activity, UnlockChapterActivity.class);
        intent.putExtra("isNext", isNext);
        intent.putExtra("mBookId", bookId);
        intent.putExtra("pageFrom", pageFrom);
        intent.putExtra("unlockMode", unlockMode);
        intent.putExtra("simpleChapterInfo", simpleChapterInfo);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    /**
     * 状态栏颜色
     */
    @Override
    public int getStatusBarColorRes() {
        // Used together with isImmersiveStatusBar and the FLAG_FULLSCREEN set in onResume, so the
        // sheet draws without a visible status bar.
        return R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_chapter;
    }

    @Override
    public void initView() {
        // orderType 3 is handled first as a direct recharge of the times-load product and returns
        // before the balance switch and the orderClick log. Every other order type is routed by
        // unlockStatus.
        binding.unlockChapterView.setOnOrderClickListener(new UnlockChapterView.OnOrderClickListener() {
            @Override
            public void onOrderClick(View view, boolean selected, int orderType, SubOrderInfo subOrderInfo) {
                // 充值
                if (orderType == 3) {
                    // Both the sub-order and its times-load model must be present. Otherwise the
                    // tap does nothing, and it is neither counted nor logged.
                    if (subOrderInfo != null && subOrderInfo.getTimesLoadOrderInfo() != null) {
                        TimesLoadOrderInfoModel timesLoadOrderInfoModel = subOrderInfo.getTimesLoadOrderInfo();
                        viewModel.rechargeByModel(UnlockChapterActivity.this, timesLoadOrderInfoModel, bookId, true, pageFrom);
                        logChargeAction(1, "2", bookId, timesLoadOrderInfoModel.getProductId());
                    }
                    return;
                }
                // 点击余额支付
                switch (unlockStatus) {
                    // 余额充足
                    case 1:
                        // From the player or the reader, the current chapter is unlocked directly
                        // through unlockChapter; from any other page, unlockWithCoin handles
                        // bookId. A missing currentChapter returns before counting and logging.
                        if (pageFrom == Constants.PAGE_FROM_PLAYER || pageFrom == Constants.PAGE_FROM_READER){
                            if(currentChapter == null){
                                return;
                            }
                            viewModel.unlockChapter(currentChapter,isNext,selected,unit,1,false,UnlockChapterActivity.this,0,pageFrom,false,false);
                        }else {
                            viewModel.unlockWithCoin(UnlockChapterActivity.this, bookId, pageFrom);
                        }
                        incrementOrderActionCount();
                        break;
                    // 余额不足
                    case 2:
                        // The balance is above zero but below totalAmount, so a recharge aimed at
                        // this unlock is started.
                        viewModel.rechargeForUnlock(UnlockChapterActivity.this, bookId, 1, pageFrom,1);
                        incrementOrderActionCount();
                        break;
                    // 需要先充值再解锁
                    case 3:
                        // Without a book order there is nothing to buy by product. The method
                        // returns before the counter and the click log.
                        if (bookOrderInfo == null) {
                            return;
                        }
                        viewModel.rechargeByProduct(UnlockChapterActivity.this, bookOrderInfo.getMoneyId(), bookId,
                                bookOrderInfo.getProductId(), 1,pageFrom);
                        incrementOrderActionCount();
                        break;
                }
                // Only status 1 counts as sufficient. Statuses 2 and 3, and the initial 0, are all
                // logged as insufficient.
                String is_sufficient = unlockStatus == 1 ? "余额充足" : "余额不足";
                String chapterId = "0";
                String chapterIndex = "0";
                // Chapter id and index stay "0" when there is no chapter list; otherwise they come
                // from the first entry.
                if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
                    chapterId = chapterOrderInfo.list.get(0).id + "";
                    chapterIndex = chapterOrderInfo.list.get(0).index + "";
                }
                // 点击支付
                ThirdLog.orderClick(bookId,chapterId,bonus + "",coins + "",totalAmount + "",is_sufficient,chapterIndex,unit);


            }

            @Override
            public void close() {
                // Routes the sheet's close button through the same decision as the back key.
                handleCloseRequest();
            }
        });
    }

    @Override
    public int getToolbarId() {
        // Returning 0 together with hasToolbar false means the screen has no toolbar.
        return 0;
    }

    @Override
    public void observeData() {

        // Shows or hides the loading overlay while view-model requests run.
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        // 钱币信息
        viewModel.userInfoLiveData.observe(this, new Observer<BasicUserInfo>() {
            @Override
            public void onChanged(BasicUserInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                // The balances arrive as strings. If bonus fails to parse, nothing changes. If
                // only coins fails, bonus is already updated, but the view, the status and the
                // stored values are not, because the exception is swallowed.
                try {
                    bonus = Integer.parseInt(userInfo.getBonus());
                    coins = Integer.parseInt(userInfo.getCoins());
                    binding.unlockChapterView.setCoinsAndBonus(coins + "", bonus + "");
                    updateUnlockStatus();

                    // Storing the raw strings lets case 10012 in onBusEvent read the balance back
                    // later.
                    SpData.setUserBonus(userInfo.getBonus());
                    SpData.setUserCoins(userInfo.getCoins());
                } catch (Exception ignored) {
                }

            }
        });


        // Each unlock result, true or false, is handled by handleUnlockResult, which always
        // finishes the screen.
        viewModel.unlockResultLiveData.observe(this, this::handleUnlockResult);
    }

    /**
     * 是否需要沉浸式状态栏
     */
    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }


    /**
     * Replaces whatever is in the dialogFragment container with a new TaskDialogFragment and makes
     * the container VISIBLE. Because replace is used, repeated calls keep one fragment in the
     * container. hideTaskDialog sets it back to GONE.
     */
    public final void hideTaskDialogFragment(){
        if (binding == null) {
            return;
        }
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.dialogFragment, new TaskDialogFragment());
        transaction.commit();
        binding.dialogFragment.setVisibility(View.VISIBLE);
    }

    /**
     * The zero-balance case is checked first, so an empty account always yields 3, even for a
     * total of 0. Examples: coins 10 and bonus 5 against a total of 20 give 2 (15 < 20); the same
     * balance against a total of 15 gives 1, because an equal amount counts as sufficient.
     */
    public final void updateUnlockStatus() {
        // 账号没余额，走先充值再解锁流程
        if (coins + bonus == 0) {
            unlockStatus = 3;
            return;
        }
        // 余额不足，走余额不足流程，跳转充值
        if ((coins + bonus) < totalAmount) {
            unlockStatus = 2;
            return;
        }
        // 余额充足，走解锁流程，执行解锁
        unlockStatus = 1;

    }

    /**
     * 注册rxbus 监听
     */
    public final void registerRxBusEvents() {
        // 订单信息
        RxBus.getDefault().subscribeSticky(this, "chapter_unlock", new RxBus.Callback<ChapterOrderInfo>() {
            // A sticky subscription also delivers an order posted before this activity registered.
            // Chapter orders with unit CHAPTER use orderInfo amounts, and those with unit BOOK use
            // bookOrderInfo. Any other unit drops the sticky and stops without rendering anything.
            @Override
            public void onEvent(ChapterOrderInfo orderInfo) {
                chapterOrderInfo = orderInfo;
                if (chapterOrderInfo != null) {
                    // 需要解锁章节信息
                    unit = chapterOrderInfo.unit;
                    currentChapter = chapterOrderInfo.indexChapter;
                    OrderInfo orderInfoLocal = chapterOrderInfo.orderInfo;
                    bookOrderInfo = chapterOrderInfo.bookOrderInfo;
                    String currencyUnit = null;

                    int waitStatus = chapterOrderInfo.waitStatus;
                    String oldPrice = "";
                    int reductionRatio = 0;
                    int originalAmountTotal = 0;
                    int promotionType = 0;
                    String priceWithCoins = "";
                    // 章节订单格式处理
                    if (orderInfoLocal != null && TextUtils.equals(unit, "CHAPTER")) {
                        // These coins and bonus values come from the order. They are replaced if
                        // userInfoLiveData later emits a user balance.
                        coins = orderInfoLocal.coins;
                        bonus = orderInfoLocal.bonus;
                        totalAmount = orderInfoLocal.amountTotal;
                        price = orderInfoLocal.amountTotal + "";
                        currencyUnit = getString(R.string.str_coins);
                        // 优惠折扣
                        reductionRatio = orderInfoLocal.reductionRatio;
                        originalAmountTotal = orderInfoLocal.originalAmountTotal;
                        promotionType = orderInfoLocal.promotionType;
                        // The status has to be recomputed here because totalAmount has just
                        // changed.
                        updateUnlockStatus();

                    } else if (bookOrderInfo != null && TextUtils.equals(unit, "BOOK")) {
                        // 书籍订单格式处理
                        coins = bookOrderInfo.getCoins();
                        bonus = bookOrderInfo.getBonus();
                        price = bookOrderInfo.getPrice();
                        // For books, the comparable total is the price in coins, while price keeps
                        // the display string.
                        totalAmount = bookOrderInfo.getPriceWithCoins();
                        priceWithCoins = bookOrderInfo.getPriceWithCoinsText();
                        currencyUnit = bookOrderInfo.getCurrencyUnit();
                        oldPrice = bookOrderInfo.getPriceWithCoinsText();
                        updateUnlockStatus();
                    } else {
                        // Removing the sticky here stops the unrendered order from being delivered
                        // again.
                        RxBus.getDefault().removeSticky(orderInfo, "chapter_unlock");
                        return;
                    }
                    // The sheet is rendered only when the order lists at least one chapter, and
                    // its first entry is shown. The times-load model is swapped for a converted
                    // one only when the app's product list is loaded and non-empty.
                    if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                        SubOrderInfo subOrderInfo = new SubOrderInfo();
                        subOrderInfo.setTimesLoadOrderInfo(orderInfo.timesLoadOrderInfo);
                        if (orderInfo.timesLoadOrderInfo != null && appViewModel != null && appViewModel.getProductListLiveData().getValue() != null
                                && appViewModel.getProductListLiveData().getValue().size() > 0) {
                            subOrderInfo.setTimesLoadOrderInfo(viewModel.convertProductModel(orderInfo.timesLoadOrderInfo, appViewModel.getProductListLiveData().getValue()));
                        }

                        // The chapter path always passes PAGE_FROM_PLAYER as the order mode,
                        // whatever pageFrom is. For chapters oldPrice stays empty; for books it is
                        // the price-in-coins text.
                        showUnlockView(
                                bookId,
                                chapterOrderInfo.list.get(0),
                                price,
                                "" + coins,
                                "" + bonus,
                                priceWithCoins,
                                currencyUnit,
                                Constants.PAGE_FROM_PLAYER,
                                unit,
                                waitStatus,
                                0,
                                0,
                                0L,
                                originalAmountTotal,
                                reductionRatio,
                                promotionType,
                                "",
                                false,
                                subOrderInfo,
                                false,
                                "",
                                oldPrice
                        );
                    }
                }
                // Runs even when the event carried null; showPopActivity returns early in that
                // case.
                showPopActivity(orderInfo);

                // Dropping the sticky after handling keeps the same order from being delivered
                // again to a later subscriber.
                RxBus.getDefault().removeSticky(orderInfo, "chapter_unlock");
            }
        });

        // 订单信息
        RxBus.getDefault().subscribeSticky(this, "book_unlock", new RxBus.Callback<BookOrderInfo>() {
            // A book event forces unit to "BOOK", renders with no chapter, and uses
            // PAGE_FROM_DETAIL as the order mode. The same price-in-coins text goes into both the
            // oldPrice and the original slots.
            @Override
            public void onEvent(BookOrderInfo orderInfo) {
                bookOrderInfo = orderInfo;
                if (bookOrderInfo != null) {
                    // 需要解锁的是书籍
                    unit = "BOOK";
                    bookOrderInfo = orderInfo;
                    coins = bookOrderInfo.getCoins();
                    bonus = bookOrderInfo.getBonus();
                    price = bookOrderInfo.getPrice();
                    totalAmount = bookOrderInfo.getPriceWithCoins();
                    String preRetOriginalPrice = bookOrderInfo.getPriceWithCoinsText();
                    String currencyUnit = bookOrderInfo.getCurrencyUnit();
                    String oldPrice = bookOrderInfo.getPriceWithCoinsText();

                    updateUnlockStatus();
                    SubOrderInfo subOrderInfo = new SubOrderInfo();
                    subOrderInfo.setTimesLoadOrderInfo(orderInfo.timesLoadOrderInfo);
                    if (orderInfo.timesLoadOrderInfo != null && appViewModel != null && appViewModel.getProductListLiveData().getValue() != null
                            && appViewModel.getProductListLiveData().getValue().size() > 0) {
                        subOrderInfo.setTimesLoadOrderInfo(viewModel.convertProductModel(orderInfo.timesLoadOrderInfo, appViewModel.getProductListLiveData().getValue()));

                    }
                    showUnlockView(
                            bookId,
                            null,
                            price,
                            "" + coins,
                            "" + bonus,
                            oldPrice,
                            currencyUnit,
                            Constants.PAGE_FROM_DETAIL,
                            unit,
                            0,
                            0,
                            0,
                            0L,
                            0,
                            0,
                            0,
                            null,
                            false,
                            subOrderInfo,
                            false,
                            "",
                            preRetOriginalPrice
                    );
                }
                // The sticky is removed even when the event held null.
                RxBus.getDefault().removeSticky(orderInfo, "book_unlock");

            }
        });
    }

    // 弹出内容
    public final void showPopActivity(ChapterOrderInfo chapterOrderInfo) {
        // Nothing happens without an order, an app view model or its popup LiveData. In that case
        // any earlier popup value is left as it is.
        if (chapterOrderInfo == null || appViewModel == null || appViewModel.getPopActivityLiveData() == null) {
            return;
        }

        // The cache file name is the hashCode of name + id + image URL + version, plus the URL's
        // extension. A change to any of those four gives a new path. Example: ".../banner.png"
        // gives ".png", and because the hash is an int, the name may start with "-".
        if (chapterOrderInfo.popActivityResponse != null && !TextUtils.isEmpty(chapterOrderInfo.popActivityResponse.getImg())) {
            String imgUrl = chapterOrderInfo.popActivityResponse.getImg();
            // 名称+id+文件地址+version
            String fileEndName = "";
            if (!StringUtil.isEmpty(imgUrl)) {
                fileEndName = imgUrl.substring(imgUrl.lastIndexOf("."), imgUrl.length());
            }
            String imgPath = FileUtils.getLogoPath() + (chapterOrderInfo.popActivityResponse.getName() + chapterOrderInfo.popActivityResponse.getId() + chapterOrderInfo.popActivityResponse.getImg() + chapterOrderInfo.popActivityResponse.getVersion()).hashCode() + fileEndName;
            chapterOrderInfo.popActivityResponse.setImgPath(imgPath);

            // 存储到本地同一管理
            appViewModel.getPopActivityLiveData().setValue(chapterOrderInfo.popActivityResponse);
            // 下载当前图片并存储
            downloadPopImage(chapterOrderInfo.popActivityResponse);
        } else {
            // Clearing the popup makes handleCloseRequest finish directly instead of offering the
            // task dialog.
            appViewModel.getPopActivityLiveData().setValue(null);
        }
    }

    @Override
    public UnlockChapterViewModel createViewModel() {
        // appViewModel is filled here as a side effect of creating the screen's own view model.
        // Other methods guard against it being null.
        appViewModel = obtainAppViewModel(AppViewModel.class);
        return obtainViewModel(UnlockChapterViewModel.class);
    }

    /**
     * @param type 1 充值
     * @param action 操作
     * @param moneyId 金额ID
     * @param productId 商品ID
     */
    public void logChargeAction(int type, String action, String moneyId, String productId) {
        // Only type 1 is logged; any other type is ignored.
        if (type == 1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("action", action);
            map.put("origin", "dgdz");
            map.put("member", MemberManager.getInstance().isUserMember());
            map.put("isSecondCardMember", MemberManager.getInstance().isSecondCardMember());
            map.put("bid", bookId);
            if (currentChapter != null){
                // The chapter id is added only once an order has supplied currentChapter.
                map.put("cid",currentChapter.id);
            }
            map.put("moneyId", moneyId);
            map.put("productId",productId);
            GnLog.getInstance().logEvent("ckcz", map);
        }
    }

    /**
     * unit holds whatever the order events have set by the time initData reaches this call, and
     * "from" is always "PLAYER".
     */
    public final void logPageView(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("unit", unit);
        map.put("pageFrom",pageFrom);
        map.put("bid", bookId);
        int playerPage = Constants.PAGE_FROM_PLAYER;
        map.put("from", "PLAYER");
        GnLog.getInstance().logActivityPageView(this, map);
    }



    /**
     * 隐藏当前View
     */
    public void hideTaskDialog() {
        // view隐藏
        if (binding == null || viewModel == null) {
            return;
        }
        // Both binding and viewModel must exist before the container is hidden.
        binding.dialogFragment.setVisibility(View.GONE);
    }

    // 下载弹窗图片
    public void downloadPopImage(DialogModel dialogModel) {
        // 存储弹窗图片
        if (TextUtils.isEmpty(dialogModel.getImg())) {
            return;
        }
        // The target path was computed in showPopActivity; this method reads it through
        // getImgPath.
        String filePath = dialogModel.getImgPath();
        // The download runs on the io scheduler, and the copy runs on a new thread. A null file
        // becomes an error that onError swallows. The onComplete that follows an error is dropped
        // by RxJava because the stream has already ended.
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) {
                        File file = ImageLoaderUtils.with(Global.getApplication()).downloadFile(dialogModel.getImg());
                        // 文件为空时发出错误
                        if (file == null) {
                            emitter.tryOnError(new NullPointerException());
                        } else {
                            emitter.onNext(file);
                        }
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new io.reactivex.Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(File jsonFile) {
                        if (jsonFile == null) {
                            return;
                        }
                        // 判断文件夹是否存在
                        File folder = new File(FileUtils.getLogoPath());
                        // The logo folder is created first because the target file lives inside
                        // it. A failed copy is printed and otherwise ignored.
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        // 移动到指定地址
                        File targetFile = new File(filePath);
                        try {
                            FileUtils.copyFileTo(jsonFile, targetFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignore
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 更新界面
    public void showUnlockView(
            String bookId,
            Chapter chapterInfo,
            String price,
            String coins,
            String bonus,
            String oldPrice,
            String currencyUnit,
            int orderMode,
            String unit,
            int waitTime,
            int prevState,
            int nextState,
            long rechargeId,
            int originalAmountTotal,
            int reductionRatio,
            int promotionType,
            String membersUrl,
            boolean isHideNear,
            SubOrderInfo subOrderInfo,
            boolean isPreRetOrder,
            String preRetOriginalPrice,
            String original
    ) {
        // Forwards the arguments to the view and adds the unlockMode and sourcePage fields. The
        // parameters bookId, price, coins, bonus and unit shadow the fields of the same name, so
        // the show log below records the strings passed in, while totalAmount and unlockStatus
        // come from the fields.
        binding.unlockChapterView.bindChapterData(
                true,
                bookId,
                chapterInfo,
                price,
                coins,
                bonus,
                oldPrice,
                currencyUnit,
                orderMode,
                unit,
                unlockMode,
                waitTime,
                prevState,
                nextState,
                rechargeId,
                originalAmountTotal,
                reductionRatio,
                promotionType,
                membersUrl,
                isHideNear,
                subOrderInfo,
                sourcePage,
                isPreRetOrder,
                preRetOriginalPrice,
                original
        );

        // 设置当前章
        if (currentChapter != null) {
            viewModel.setChapter(currentChapter.bookId, currentChapter.id);
        }


        // The chapter id comes from the chapterOrderInfo field even on the book path. The index
        // stays an empty string when no chapter is passed, unlike the click log, which defaults it
        // to "0".
        String chapterId = "0";
        String chapterIndex = "";
        if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
            chapterId = chapterOrderInfo.list.get(0).id + "";
        }
       if (chapterInfo != null){
           chapterIndex = chapterInfo.index + "";
       }
        String is_sufficient = unlockStatus == 1 ? "余额充足" : "余额不足";
        // 展示支付
        ThirdLog.orderShow(bookId,chapterId,bonus + "",coins + "",totalAmount + "",is_sufficient,chapterIndex,unit);
    }

    /**
     * 处理关闭请求，根据条件决定最终行为
     */
    public void handleCloseRequest() {
        // The task dialog is offered only once, only when no payment action was dispatched, and
        // only when the popup has popNum > 0. Example: count 0, popNum 2 and dialogShown false
        // show the dialog; the next close finishes the screen.
        final boolean noActions = orderActionCount == 0;
        final boolean hasActiveDialog = appViewModel != null
                && appViewModel.getPopActivityLiveData() != null
                && appViewModel.getPopActivityLiveData().getValue() != null;
        final boolean validDialogCount = hasActiveDialog && appViewModel.getPopActivityLiveData().getValue().getPopNum() > 0;

        if (noActions && validDialogCount && !dialogShown) {
            hideTaskDialogFragment();
            dialogShown = true;
        } else {
            finish();
        }
    }

    // 增加订单操作计数
    public final void incrementOrderActionCount() {
        orderActionCount++;
    }
    @Override
    public void finish() {
        // The fade-out mirrors the fade-in set in lunch.
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void initData() {
        // The defaults are pageFrom 1, unlockMode 0 and sourcePage -1. The subscriptions are
        // registered before setChapterContext, so the unit passed there is whatever sticky
        // delivery has already set.
        isNext = getIntent().getBooleanExtra("isNext", false);
        bookId = getIntent().getStringExtra("mBookId");
        pageFrom = getIntent().getIntExtra("pageFrom", 1);
        unlockMode = getIntent().getIntExtra("unlockMode", 0);
        simpleChapterInfo = (SimpleChapterInfo) getIntent().getSerializableExtra("simpleChapterInfo");
        sourcePage = getIntent().getIntExtra("sourcePage",-1);
        // 注册订阅
        registerRxBusEvents();

        binding.unlockChapterView.setSimpleChapter(simpleChapterInfo);
        // 设置章节信息
        viewModel.setChapterContext(bookId,unit,simpleChapterInfo);


        LogUtils.d("rechargeInfo preloading...");
        // 预加载充值信息
        if (appViewModel != null) {
            // Recharge data is preloaded for the app user id, or for "-1" when there is no app
            // view model.
            viewModel.preloadRechargeCache(appViewModel.getUserId());
        } else {
            viewModel.preloadRechargeCache("-1");
        }

        logPageView();

    }

    @Override
    public void onBusEvent(BusEvent event) {
        // Event 10012 re-reads the balance from SpData and unlocks with coins right away if it now
        // covers the total, whatever pageFrom is. Event 10034 reloads the chapters; from the
        // detail page it opens the reader and keeps this screen, and from anywhere else it
        // finishes. Event 410000 reloads user info, which comes back through userInfoLiveData.
        if (event == null) {
            return;
        }
        switch (event.action) {
            case 10012:
                // 存在金额 更新数量 展示界面
                if (StringUtil.isEmpty(SpData.getUserCoins()) || StringUtil.isEmpty(SpData.getUserBonus())) {
                    return;
                }
                bonus = Integer.parseInt(SpData.getUserBonus());
                coins = Integer.parseInt(SpData.getUserCoins());
                updateUnlockStatus();
                binding.unlockChapterView.setCoinsAndBonus(coins + "", bonus + "");
                // 余额充足时直接解锁
                if (unlockStatus == 1) {
                    viewModel.unlockWithCoin(UnlockChapterActivity.this, bookId, pageFrom);
                }
                break;
            case 10034:
                ToastAlone.showSuccess("Success");
                viewModel.loadBookChapter(bookId, 0L);
                if (pageFrom == Constants.PAGE_FROM_DETAIL) {
                    JumpPageUtils.openReaderAndChangeGHInfo(UnlockChapterActivity.this, bookId);
                } else {
                    finish();
                }
                break;
            case 410000:
                if (viewModel == null) {
                    return;
                }
                viewModel.loadUserInfo();
                break;
        }
    }

    /**
     * 重写返回键
     */

    @Override
    public void onBackPressed() {
        // Back is routed through handleCloseRequest, so the default back handling never runs
        // directly.
        handleCloseRequest();
    }

    @Override
    public void onDestroy() {
        // 解注册
        super.onDestroy();
        // Removes this instance's RxBus subscriptions, including the sticky order handlers, so
        // they do not fire after destruction.
        RxBus.getDefault().unregister(UnlockChapterActivity.this);
    }


    @Override
    public void onResume() {
        // The fullscreen flag is set again on every resume, after super.onResume.
        super.onResume();
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }
}
