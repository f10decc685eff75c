/*
 * Shows a full-screen sheet for unlocking a chapter or a whole book, and runs the purchase actions
 * started from it. Order data arrives as RxBus events named "chapter_unlock" or "book_unlock".
 * These fill the price, balance and chapter fields, recompute unlockState through
 * refreshUnlockState, and pass everything to UnlockChapterWhiteView through bindOrderData. Taps in
 * that view come back through the listener set in initView, and unlockState routes each one to a
 * coin unlock, a recharge or a per-book product purchase on UnlockChapterViewModel. Results return
 * through the view model's LiveData and through onBusEvent codes, which can start the unlock again
 * after a balance change. Back presses and close taps go through onCloseRequested.
 */
package com.cynonor.goodreels.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.lib.ads.core.AppLovinMob;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityUnlockChapterWhiteBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GHUtils;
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
import com.cynonor.goodreels.model.TracksBean;
import com.cynonor.goodreels.net.GnSchedulers;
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
import com.cynonor.goodreels.view.order.UnlockChapterWhiteView;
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
 * 白色样式
 */
public class WhiteUnlockChapterActivity extends BaseActivity<ActivityUnlockChapterWhiteBinding, UnlockChapterViewModel> {

    public String bookId;
    /**
     * Passed to every unlockChapter call; read from the "isNext" extra, which lunch fills from its
     * isAll argument.
     */
    public boolean isNext;
    public int pageFrom;
    public boolean orderFlag; // 记录用户勾选的连续解锁标志
    public boolean coinsOnly;
    /**
     * The last auto-order choice from the view, stored so that onBusEvent code 10012 can replay
     * it.
     */
    public boolean autoOrder;
    public int unlockMode = 0;
    /**
     * Set from the chapter orderInfo and passed to every unlockChapter call; book events leave it
     * unchanged.
     */
    public int reductionRatio = 0;


    public int bonus;
    public int coins;
    public String priceText;
    /**
     * Set to 1, 2 or 3 by refreshUnlockState; it stays 0 until order data arrives.
     */
    public int unlockState;
    /**
     * Unit of the current order: taken from the chapter event, or set to "BOOK" by a book event.
     */
    public String unitType;
    public Chapter chapter;
    public BookOrderInfo bookOrderInfo;
    public ChapterOrderInfo chapterOrderInfo;
    /**
     * Coins still missing, updated only when refreshUnlockState sets state 2.
     */
    public int remainCoins;
    public int showRemainNeedCoins; // 部分金币解锁功能开关
    public SimpleChapterInfo simpleChapter;

    /**
     * The extra keys must match those read back in initData. The fade-in here pairs with the
     * fade-out applied in finish.
     */
    public static void lunch(Activity activity, boolean isAll, String bookId, int pageFrom, int unlockMode, SimpleChapterInfo simpleChapterInfo, int sourcePage) {
        Intent intent = new Intent(activity, WhiteUnlockChapterActivity.class);
        intent.putExtra("isNext", isAll);
        intent.putExtra("mBookId", bookId);
        intent.putExtra("pageFrom", pageFrom);
        intent.putExtra("unlockMode", unlockMode);
        intent.putExtra("simpleChapterInfo", simpleChapterInfo);
        intent.putExtra("sourcePage", sourcePage);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, 0);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public void finish() {
        // Setting the exit animation after super.finish() gives every close path, including
        // onUnlockResult and onCloseRequested, the same fade-out.
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_chapter_white;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * 是否全屏化
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public UnlockChapterViewModel initViewModel() {
        // The application-scoped model supplies the user id, the pop-up dialog data and the
        // product list; initData, registerRxBus and onCloseRequested each check it for null before
        // use.
        appViewModel = getApplicationViewModel(AppViewModel.class);
        return getActivityViewModel(UnlockChapterViewModel.class);
    }

    @Override
    public void initView() {
        binding.unlockChapterView.setOnOrderClickListener((isSubs, autoOrder) -> {
            orderFlag = isSubs; // 记录用户勾选的连续解锁标志
            if (chapter == null) {
                return;
            }
            coinsOnly = !autoOrder;
            viewModel.unlockChapter(chapter, isNext, false, unitType
                    , 2, coinsOnly, WhiteUnlockChapterActivity.this, reductionRatio, pageFrom, autoOrder, false);
        });
        // Routes the view's taps; the handlers rely on the fields filled by the bus events in
        // registerRxBus.
        binding.unlockChapterView.setOnOrderClickListener(new UnlockChapterWhiteView.OnOrderClickListener() {

            @Override
            public void onPaymentSelected(int id, boolean coinsOnly, boolean autoOrder) {
                // orderId falls back to 0 when no chapter list has arrived, so the event is still
                // logged.
                long orderId = 0;
                if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
                    orderId = chapterOrderInfo.list.get(0).id;
                }
                // Payment option 1 starts a recharge and counts as a purchase tap. Any other id
                // opens the subscription page, which is not counted, so a later close can still
                // show the task dialog.
                if (id == 1) {
                    viewModel.rechargeForUnlock(WhiteUnlockChapterActivity.this, bookId, 2, pageFrom, 2);
                    increaseOrderClickCount();
                    logHyzkEvent("2", bookId, orderId + "");
                } else {
                    JumpPageUtils.launchWeb(WhiteUnlockChapterActivity.this, Global.getSubsUrl(), "readerhyzk");
                    logHyzkEvent("3", bookId, orderId + "");
                }
            }

            @Override
            public void onOrderClick(View view, boolean coinsOnly, int timesCount, SubOrderInfo subOrderInfo, boolean autoOrder) {
                // Times-load purchases skip unlockState and return before orderClickCount rises,
                // so they do not hold back the task dialog. Their click is logged with skuType 1,
                // the only type logRechargeClick records.
                if (timesCount == 3) {  // 次数加载内购支付
                    if (subOrderInfo == null || subOrderInfo.getTimesLoadOrderInfo() == null) {
                        return;
                    }
                    TimesLoadOrderInfoModel orderInfo = subOrderInfo.getTimesLoadOrderInfo();
                    viewModel.rechargeByModel(WhiteUnlockChapterActivity.this, orderInfo, bookId, false, pageFrom);
                    logRechargeClick(1, "2", bookId, orderInfo.getProductId());
                    return;
                }

                // These choices are kept on the activity because onBusEvent reuses them when a
                // later balance update makes an automatic unlock possible.
                WhiteUnlockChapterActivity.this.autoOrder = autoOrder;
                orderFlag = coinsOnly; // 记录用户勾选的连续解锁标志
                // While unlockState is still 0, no case runs, but the click is still logged below.
                switch (unlockState) {
                    case 2:  // 余额不足
                        viewModel.rechargeForUnlock(WhiteUnlockChapterActivity.this, bookId, 2, pageFrom, 1);
                        increaseOrderClickCount();
                        break;
                    case 1:   // 余额充足
                        // A missing chapter returns before both the click count and the click log.
                        if (chapter == null) {
                            return;
                        }
                        viewModel.unlockChapter(chapter, isNext, coinsOnly, unitType
                                , 2, WhiteUnlockChapterActivity.this.coinsOnly, WhiteUnlockChapterActivity.this, reductionRatio, pageFrom, false, WhiteUnlockChapterActivity.this.autoOrder);
                        increaseOrderClickCount();
                        break;
                    case 3:   // 按本购买支付
                        // A missing book order returns early, so neither the click count nor the
                        // log happens.
                        if (bookOrderInfo == null) {
                            return;
                        }
                        // 确认按本购买支付
                        viewModel.rechargeByProduct(WhiteUnlockChapterActivity.this, bookOrderInfo.getMoneyId(), bookId, bookOrderInfo.getProductId(), 2, pageFrom);
                        increaseOrderClickCount();
                        break;
                }

                // Any state other than 1, including the per-book state 3, is logged as
                // insufficient.
                String sufficient = unlockState == 1 ? "余额充足" : "余额不足";

                long orderId = 0;
                int chapterIndex = 0;
                if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
                    orderId = chapterOrderInfo.list.get(0).id;
                    chapterIndex = chapterOrderInfo.list.get(0).index;
                }

                ThirdLog.orderClick(bookId, "" + orderId, bonus + "", coins + "", amountTotal + "", sufficient, chapterIndex + "", unitType);
            }

            @Override
            public void close() {
                onCloseRequested();
            }

            @Override
            public void onTipsToggled() {
            }
        });
    }

    public int getRemainCoins() {
        return remainCoins;
    }

    /** How many episodes at this episode's price the balance (coins + bonus) covers. */
    public int getUnlockTipsCount() {
        // This is integer division. For example, coins 30 and bonus 10 at a price of 15 give 40 /
        // 15 = 2. A missing chapter or a zero price yields 0 and avoids dividing by zero.
        return chapter != null && chapter.price > 0 ? (coins + bonus) / chapter.price : 0;
    }

    /** The tips replace the unit price when the balance covers more than this one episode. */
    public boolean isShowUnlockTips() {
        // In the example above, 2 > 1, so the tips show; a balance that covers exactly one episode
        // does not show them.
        return getUnlockTipsCount() > 1;
    }

    /** Logs a tap on a times-load (sub-order) product: type and action as the view passes them. */
    public void trackSubOrder(int type, String action, String bookId, String productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("action", action);
        map.put("bid", bookId);
        map.put("productId", productId);
        GnLog.getInstance().logEvent("dgdz", map);
    }

    /**
     * 是否开部分金币解锁开关，并且用户的金币+bonus>0
     */
    public boolean canUseCoinsPartially() {
        // For example, switch 1, state 2, coins 0 and bonus 5 returns true. A zero balance, or any
        // state other than 2, returns false.
        return showRemainNeedCoins == 1 && unlockState == 2 && (coins + bonus) > 0;
    }

    @Override
    public void observeViewModel() {
        viewModel.getLoading().observe(this, loading -> {
            onLoadingState(loading);
        });

        // 解锁结果
        viewModel.unlockResultLiveData.observe(this, unLock -> {
            onUnlockResult(unLock);
        });

        viewModel.userInfoLiveData.observe(this, new Observer<BasicUserInfo>() {
            @Override
            public void onChanged(BasicUserInfo basicInfo) {
                // A null update is ignored. Bonus is parsed first, so if only the coins value
                // fails to parse, the bonus field already holds the new value while the view and
                // SpData stay unchanged.
                if (basicInfo == null) return;
                try {
                    bonus = Integer.parseInt(basicInfo.getBonus());
                    coins = Integer.parseInt(basicInfo.getCoins());

                    binding.unlockChapterView.setCoinsText(coins + "", bonus + "");
                    // The state is recomputed from the fresh balance so the next tap takes the
                    // right branch.
                    refreshUnlockState();

                    // onBusEvent reads these saved strings back for code 10012.
                    SpData.setUserBonus(basicInfo.getBonus());
                    SpData.setUserCoins(basicInfo.getCoins());
                } catch (Exception e) {
                    return;
                }
            }
        });

        viewModel.chapterOrderLiveData.observe(this, new Observer<ChapterOrderInfo>() {
            @Override
            public void onChanged(ChapterOrderInfo b) {
                // The view update runs through GnSchedulers.main. A null order or a null orderInfo
                // leaves the view as it is.
                GnSchedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        if (b != null && b.orderInfo != null) {
                            binding.unlockChapterView.updateOrderInfo(b.orderInfo);
                        }
                    }
                });
            }
        });
    }

    /**
     * Closes the sheet whether or not the unlock succeeded. Only on success does it open the
     * reader for bookId and post bus code 10035.
     */
    private void onUnlockResult(Boolean unLock) {
        if (unLock) {
            ToastAlone.showSuccess(R.string.str_toast_success);
            JumpPageUtils.openReaderAndChangeGHInfo(this, bookId);
            RxBus.getDefault().post(new BusEvent(10035));
        }
        finish();
    }

    private void onLoadingState(Boolean loading) {
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void initData() {
        // Defaults are pageFrom 1, unlockMode 0 and sourcePage -1 when the caller leaves them out.
        isNext = getIntent().getBooleanExtra("isNext", false);
        bookId = getIntent().getStringExtra("mBookId");
        pageFrom = getIntent().getIntExtra("pageFrom", 1);
        unlockMode = getIntent().getIntExtra("unlockMode", 0);
        simpleChapter = (SimpleChapterInfo) getIntent().getSerializableExtra("simpleChapterInfo");
        sourcePage = getIntent().getIntExtra("sourcePage", -1);

        // Chapter and book order data reach this screen only through these subscriptions;
        // onDestroy unregisters them.
        registerRxBus();
        binding.unlockChapterView.setSimpleChapter(simpleChapter);

        // 小说信息
        viewModel.setChapterContext(bookId, unitType, simpleChapter);

        LogUtils.d("rechargeInfo preloading...");
        if (appViewModel != null) {
            // Recharge info is preloaded for the current user, or for "-1" when the application
            // model is missing.
            viewModel.preloadRechargeInfo(appViewModel.getUserId());
        } else {
            viewModel.preloadRechargeInfo("-1");
        }

        logOrderPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen flag is set again on each resume. A member who comes back after order
        // data has arrived gets the view's discount state reset.
        if (MemberManager.getInstance().isMember() && chapterOrderInfo != null ) {
            binding.unlockChapterView.resetDiscountState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the view's countdown and unregistering from the bus stop callbacks from
        // reaching the destroyed activity; the AppLovinMob singleton is destroyed as well.
        binding.unlockChapterView.cancelCountdown();
        RxBus.getDefault().unregister(this);
        AppLovinMob.getInstance().destroy();
    }

    /**
     * Limits the task dialog to one showing per screen, so the next close request finishes.
     */
    public boolean dialogShown = false;

    public void onCloseRequested() {
        // The dialog shows only when no purchase tap was counted and the pop-up data has a
        // positive popNum. Otherwise, or on a second close, the activity finishes.
        if (appViewModel != null && orderClickCount == 0
                && appViewModel.getPopDialogLiveData() != null  // 关闭页面展示任务弹窗
                && appViewModel.getPopDialogLiveData().getValue() != null && appViewModel.getPopDialogLiveData().getValue().getPopNum() > 0
                && !dialogShown) {

            showTaskDialog();
            dialogShown = true;
        } else {
            finish();
        }
    }

    public final void showTaskDialog() {
        if (binding == null) {
            return;
        }

        // commit() runs asynchronously, so the fragment attaches after this method returns; the
        // container becomes visible right away.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        TaskDialogFragment taskDialogFragment = new TaskDialogFragment();
        transaction.replace(R.id.dialogFragment, taskDialogFragment);
        transaction.commit();
        binding.dialogFragment.setVisibility(View.VISIBLE);
    }

    public void hideTaskDialog() {
        if (binding == null || viewModel == null) {
            return;
        }
        // Only the container is hidden and the fragment stays in place; a later showTaskDialog
        // replaces it.
        binding.dialogFragment.setVisibility(View.GONE);
    }

    public final void registerRxBus() {
        // Handles chapter orders. It stores the order, decides the ad unlock type, recomputes the
        // state, binds the view, then handles the activity pop-up.
        RxBus.getDefault().subscribe(this, "chapter_unlock", new RxBus.Callback<ChapterOrderInfo>() {
            @Override
            public void onEvent(ChapterOrderInfo info) {
                // The field is overwritten even with null. A null event goes straight to
                // handlePopActivity, which returns at once.
                chapterOrderInfo = info;
                if (chapterOrderInfo != null) {
                    // The member flag set here feeds refreshUnlockState and onResume.
                    MemberManager.getInstance().setMemberUser(chapterOrderInfo.memberUser);
                    unitType = chapterOrderInfo.unit;
                    chapter = chapterOrderInfo.indexChapter;
                    final OrderInfo orderInfo = chapterOrderInfo.orderInfo;
                    bookOrderInfo = chapterOrderInfo.bookOrderInfo;
                    int waitStatus = chapterOrderInfo.waitStatus;
                    int waitLimitChapterCount = chapterOrderInfo.waitLimitChapterCount; // 限制免费章节
                    showRemainNeedCoins = chapterOrderInfo.showRemainNeedCoins;  // 部分金币解锁功能开关
                    String tempUnitType = unitType;

                    TracksBean tracksBean = null;
                    int adNumTip = 0;
                    String adUnitId = null;
                    boolean adUnlock = false;
                    if (orderInfo != null) {
                        if (orderInfo.adConfResponse != null) {
                            tracksBean = orderInfo.adConfResponse.getTracks();
                            adUnitId = orderInfo.adConfResponse.getAdUnitId();
                            // This is the number of ads still to watch: a threshold of 5 with 2
                            // already viewed gives adNumTip 3.
                            adNumTip = orderInfo.adConfResponse.getAdNumUnlock() - orderInfo.adConfResponse.getViewedAdNum();
                        }
                        adUnlock = orderInfo.adUnlock;
                        // adUnlockType is 1 for an ad unlock with an ad unit id, 2 without one,
                        // and 0 when ad unlock is off. It keeps its old value when orderInfo is
                        // null. logOrderPage reports it.
                        if (adUnlock) { // 做广告解锁入口标志
                            if (!StringUtil.isEmpty(adUnitId)) {
                                adUnlockType = 1;
                            } else {
                                adUnlockType = 2;
                            }
                        } else {
                            adUnlockType = 0;
                        }
                    }


                    // Only chapter-unit orders that carry orderInfo are shown. Anything else
                    // removes the sticky event and returns before the pop-up handling.
                    if (orderInfo != null && TextUtils.equals(unitType, "CHAPTER")) {  // 章节解锁
                        coins = orderInfo.coins;
                        bonus = orderInfo.bonus;
                        int waitTime = orderInfo.waitTime;
                        long countDownTime = orderInfo.waitCountdown;
                        amountTotal = orderInfo.amountTotal;
                        priceText = orderInfo.amountTotal + "";
                        String uinit = getString(R.string.str_coins_or_bonus);
                        // 优惠券信息
                        reductionRatio = orderInfo.reductionRatio;
                        int originalAmountTotal = orderInfo.originalAmountTotal;
                        int memberType = orderInfo.promotionType;
                        // This first refresh uses the memberType and memberPrice from the previous
                        // bind; bindOrderData refreshes again after storing this order's values.
                        refreshUnlockState();

                        // An empty chapter list skips binding the view, although the balance and
                        // price fields above are already updated.
                        if (!ListUtils.isEmpty(chapterOrderInfo.list)) {
                            SubOrderInfo subOrderInfo = new SubOrderInfo();
                            subOrderInfo.setTimesLoadOrderInfo(info.timesLoadOrderInfo);
                            // 确保 timesLoadOrderInfo 和 appViewModel 不为空且不会空指针异常
                            if (info.timesLoadOrderInfo != null && appViewModel != null &&
                                    appViewModel.getProductListLiveData().getValue() != null &&
                                    appViewModel.getProductListLiveData().getValue().size() > 0) {

                                // 按商品列表匹配次数加载订单信息
                                TimesLoadOrderInfoModel loadOrderInfo = viewModel.convertProductModel(
                                        info.timesLoadOrderInfo,
                                        appViewModel.getProductListLiveData().getValue()
                                );
                                subOrderInfo.setTimesLoadOrderInfo(loadOrderInfo);
                            }
                            // The first list entry is the chapter shown. priceText goes in as the
                            // price string, and Constants.ORDER_FROM_PLAYER as the page style.
                            bindOrderData(bookId, chapterOrderInfo.list.get(0), priceText, coins + "",
                                    bonus + "", "", uinit
                                    , Constants.ORDER_FROM_PLAYER, tempUnitType, waitStatus, waitLimitChapterCount, waitTime, countDownTime,
                                    originalAmountTotal, reductionRatio, memberType, adUnitId, adUnlock, subOrderInfo, orderInfo.memberDiscountVisible,
                                    orderInfo.actionType, tracksBean, adNumTip);
                        }

                    } else {
                        RxBus.getDefault().removeSticky(info, "chapter_unlock");
                        return;
                    }


                }

                // The pop-up is handled only after a successful chapter bind or a null event; the
                // sticky copy is removed afterwards.
                handlePopActivity(info);

                RxBus.getDefault().removeSticky(info, "chapter_unlock");


            }
        });
        // Handles whole-book orders. It has no ad, wait or discount data, and always removes its
        // sticky event.
        RxBus.getDefault().subscribe(this, "book_unlock", new RxBus.Callback<BookOrderInfo>() {
            @Override
            public void onEvent(BookOrderInfo bookInfo) {
                bookOrderInfo = bookInfo;
                if (bookOrderInfo != null) {
                    // Setting unitType to "BOOK" makes refreshUnlockState pick state 3 when the
                    // balance is zero.
                    unitType = "BOOK";
                    coins = bookOrderInfo.getCoins();
                    bonus = bookOrderInfo.getBonus();

                    priceText = bookOrderInfo.getPrice();
                    // amountTotal takes the coin price, while priceText keeps the display price
                    // string.
                    amountTotal = bookOrderInfo.getPriceWithCoins();

                    final String uinit = bookOrderInfo.getCurrencyUnit();
                    final String coinUnit = bookOrderInfo.getPriceWithCoinsText();

                    refreshUnlockState();

                    // No chapter is passed, and wait, discount and ad values are zero. memberType
                    // 0 keeps refreshUnlockState away from the member-price branch.
                    bindOrderData(bookId, null, priceText, coins + "", bonus + "", coinUnit, uinit
                            , Constants.ORDER_FROM_BOOK_DETAIL, unitType, 0, 0, 0, 0, 0, 0, 0, null, false, null, false, "", null, 0);
                }

                RxBus.getDefault().removeSticky(bookInfo, "book_unlock");
            }
        });
    }

    /**
     * Derives unlockState and remainCoins from coins, bonus, amountTotal, memberType, memberPrice,
     * unitType and the membership flag. It must be called again whenever any of these change.
     */
    public final void refreshUnlockState() {

        // With a zero balance, BOOK units go to per-book purchase (3). Other units are
        // insufficient, and remainCoins equals the full amountTotal, for example 50.
        if ((coins + bonus) == 0) { // 金币、bonus都为0

            if (TextUtils.equals(unitType, "BOOK")) {
                unlockState = 3;
            } else {
                unlockState = 2;
                remainCoins = amountTotal - (coins + bonus);
            }

        } else {

            // Non-members on promotion type 3 are compared with memberPrice. With memberPrice 60,
            // a balance of 70 gives state 1, and a balance of 40 gives state 2 with remainCoins
            // 20.
            if (!MemberManager.getInstance().isMember() && memberType == 3) {
                if ((coins + bonus) < memberPrice) {
                    unlockState = 2;
                    remainCoins = memberPrice - (coins + bonus);
                } else {
                    unlockState = 1;
                }
            } else {
                // Otherwise the balance is compared with amountTotal: coins 30 plus bonus 10
                // against 50 gives state 2 and remainCoins 10. When the state becomes 1,
                // remainCoins keeps its earlier value.
                if ((coins + bonus) < amountTotal) {
                    unlockState = 2;
                    remainCoins = amountTotal - (coins + bonus);
                } else {
                    unlockState = 1;
                }
            }

        }

    }

    public boolean memberDiscountVisible;
    /**
     * The coin price of the current order, taken from orderInfo.amountTotal or the book's price
     * with coins; refreshUnlockState and the logs read it.
     */
    public int amountTotal;
    public int memberType = 0;
    /**
     * Holds the original amount stored by bindOrderData, compared in refreshUnlockState for
     * non-members with memberType 3.
     */
    public int memberPrice = 0;
    public int adUnlockType; // 用于埋点的广告解锁类型
    public int orderClickCount; // 点击购买按钮次数
    public int sourcePage; // 页面来源

    /**
     * The chapter, amountTotal, unitType, memberType, reductionRatio and memberDiscountVisible
     * parameters shadow fields. Here amountTotal is the price string and chapter is the list
     * entry, which is null for books; the fields are reached through this.
     */
    public void bindOrderData(String bookId, Chapter chapter, String amountTotal, String myCoins, String myBonus,
                              String priceWithCoinsText, String currencyUnit, int orderPageStyle, String unitType, int waitStatus, int waitLimitChapterCount, int waitTime,
                              long countDownTime, int originAmountTotal, int reductionRatio, int memberType, String adUnitId,
                              boolean adUnlock, SubOrderInfo subOrderInfo, boolean memberDiscountVisible, String actionType, TracksBean tracksBean, int adNumTip) {
        // Any pageFrom other than book detail counts as a chapter-order page for the view.
        boolean isChapterOrderPageFrom = (pageFrom != Constants.ORDER_FROM_BOOK_DETAIL);
        this.memberType = memberType;
        this.memberDiscountVisible = memberDiscountVisible;
        // memberType and memberPrice must be stored before the refresh below so the member-price
        // branch uses this order's values.
        this.memberPrice = originAmountTotal;
        refreshUnlockState();

        binding.unlockChapterView.bindOrderData(isChapterOrderPageFrom, bookId, chapter, amountTotal, myCoins, myBonus,
                priceWithCoinsText, currencyUnit, orderPageStyle, unitType, unlockMode, waitStatus, waitLimitChapterCount, waitTime,
                countDownTime, originAmountTotal, reductionRatio, memberType, adUnitId, adUnlock, subOrderInfo, sourcePage, memberDiscountVisible, actionType, tracksBean, adNumTip);

        // Points the view model at the chapter field from the bus event, not at the chapter
        // parameter.
        if (this.chapter != null) {
            viewModel.setChapter(this.chapter.bookId, this.chapter.id);
        }

        String mcapterIndex = "";
        long orderId = 0;
        if (chapterOrderInfo != null && !ListUtils.isEmpty(chapterOrderInfo.list)) {
            orderId = chapterOrderInfo.list.get(0).id;
        }

        if (chapter != null) mcapterIndex = chapter.index + "";

        String sufficient = unlockState == 1 ? "余额充足" : "余额不足";
        // The show log uses the coin amountTotal field and the chapter parameter's index, which is
        // blank for books.
        ThirdLog.orderShow(this.bookId, orderId + "", bonus + "", coins + "", this.amountTotal + "", sufficient, mcapterIndex, unitType);
    }


    /**
     * Publishes the pop-up from a chapter order, or clears it, on the application model that
     * onCloseRequested checks.
     */
    public final void handlePopActivity(ChapterOrderInfo info) {
        if (info == null || appViewModel == null || appViewModel.getPopDialogLiveData() == null) {
            return;
        }
        if (info.popActivityResponse != null && !TextUtils.isEmpty(info.popActivityResponse.getImg())) {
            String imageName = "";
            final String image = info.popActivityResponse.getImg();
            if (!StringUtil.isEmpty(image)) {
                // The extension starts at the last dot of the image URL; for "pic.png" it is
                // ".png".
                imageName = image.substring(image.lastIndexOf("."), image.length());
            }

            // The cached file name is the hash code of name, id, image URL and version, so a
            // change in any of these gives a new path.
            String logoPath = FileUtils.getLogoPath() + (info.popActivityResponse.getName() + info.popActivityResponse.getId() + info.popActivityResponse.getImg() + info.popActivityResponse.getVersion()).hashCode() + imageName;
            info.popActivityResponse.setImgPath(logoPath);
            // The model and its local path are published before the download finishes.
            appViewModel.getPopDialogLiveData().setValue(info.popActivityResponse);
            downloadPopImage(info.popActivityResponse);

        } else {
            // With no image, the pop-up value is cleared, and onCloseRequested then finishes
            // instead of showing the task dialog.
            appViewModel.getPopDialogLiveData().setValue(null);
        }
    }

    public void downloadPopImage(DialogModel dialog) {
        if (TextUtils.isEmpty(dialog.getImg())) {
            return;
        }
        // handlePopActivity set this target path before calling.
        final String path = dialog.getImgPath();
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> e) throws Exception {
                        // The download runs on an io thread. A null file is reported as an error,
                        // which the observer ignores.
                        File file = ImageLoaderUtils.with(Global.getApplication()).downloadFile(dialog.getImg());
                        if (null == file) {
                            e.tryOnError(new NullPointerException());
                        } else {
                            e.onNext(file);
                        }
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new io.reactivex.Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File file) {
                        if (null == file) return;
                        // Creates the logo directory if it is missing, then copies into the
                        // precomputed path on a new thread; copy failures are only printed.
                        File outputFile = new File(FileUtils.getLogoPath());
                        if (!outputFile.exists()) {
                            outputFile.mkdirs();
                        }
                        File crop = new File(path);

                        try {
                            FileUtils.copyFileTo(file, crop);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void logRechargeClick(int skuType, String downType, String moneyId, String productId) {
        // Only skuType 1 is logged; other types do nothing.
        if (skuType == 1) {
            HashMap<String, Object> objectMap = new HashMap<>();
            objectMap.put("action", downType);
            objectMap.put("origin", "dgdz");
            objectMap.put("member", MemberManager.getInstance().isMember());
            objectMap.put("isSecondCardMember", MemberManager.getInstance().isSecondCardMember());
            objectMap.put("bid", bookId);
            if (chapter != null) {
                objectMap.put("cid", chapter.id);
            }
            objectMap.put("moneyId", moneyId);
            objectMap.put("productId", productId);

            GnLog.getInstance().logEvent("ckcz", objectMap);
        }
    }

    public final void logOrderPage() {
        HashMap<String, Object> objectMap = new HashMap<>();
        if (chapter != null) {
            objectMap.put("cid", chapter.id);
            // cidNum is 1-based, so index 4 is logged as 5.
            objectMap.put("cidNum", (chapter.index + 1));
            // Merges the stored book's readerFrom into the map when the book exists locally.
            Book book = DBUtils.getBookInstance().findBookInfo(chapter.bookId);
            if (book != null) {
                objectMap = GHUtils.addReaderFrom(objectMap, book.readerFrom);
            }
        }


        objectMap.put("unit", unitType);
        objectMap.put("pageFrom", pageFrom);
        objectMap.put("bid", bookId);
        objectMap.put("waitModel", unlockMode);
        objectMap.put("adUnlockType", adUnlockType);
        objectMap.put("style", 2);
        objectMap.put("from", "PLAYER");
        GnLog.getInstance().logActivityPageView(this, objectMap);

        AdjustLog.logOrderPage();
    }


    public void logHyzkEvent(String action, String bookId, String cid) {
        HashMap<String, Object> objectMap = new HashMap<>();
        objectMap.put("bid", bookId);
        objectMap.put("cid", cid);
        objectMap.put("action", action);
        GnLog.getInstance().logEvent("dghyzk", objectMap);
    }

    public final void increaseOrderClickCount() {
        // Any count above zero stops onCloseRequested from showing the task dialog.
        orderClickCount++;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        final int code = busEvent.code;
        if (10012 == code) {
            // Both saved balances must be present; the user-info observer writes them.
            if (StringUtil.isEmpty(SpData.getUserCoins()) || StringUtil.isEmpty(SpData.getUserBonus())) {
                return;
            }
            bonus = Integer.parseInt(SpData.getUserBonus());
            coins = Integer.parseInt(SpData.getUserCoins());

            refreshUnlockState();

            binding.unlockChapterView.setCoinsText(coins + "", bonus + "");
            if (unlockState == 1) { // 余额充足，自动下单该章
                if (chapter == null) {
                    return;
                }
                // A sufficient balance starts the unlock with the choices saved by the last order
                // tap.
                viewModel.unlockChapter(chapter, isNext, orderFlag, unitType
                        , 2, coinsOnly, WhiteUnlockChapterActivity.this, reductionRatio, pageFrom, false, autoOrder);
            }

        } else if (10034 == code) {
            ToastAlone.showSuccess("Success");
            // Chapters are reloaded from 0. From the player or the chapter list, the saved chapter
            // is unlocked; from book detail, the reader opens without finishing; any other source
            // closes.
            viewModel.loadBookChapter(this.bookId, 0L);
            if (chapter != null && (pageFrom == Constants.ORDER_FROM_PLAYER || pageFrom == Constants.ORDER_FROM_CHAPTER_LIST)) {
                viewModel.unlockChapter(chapter, isNext, orderFlag, unitType
                        , 2, coinsOnly, WhiteUnlockChapterActivity.this, reductionRatio, pageFrom, false, false);
            } else {

                if (pageFrom == Constants.ORDER_FROM_BOOK_DETAIL) { // 从书籍详情进入时支付成功后进入阅读器
                    JumpPageUtils.openReaderAndChangeGHInfo(this, this.bookId);
                } else {
                    finish();
                }
            }
        } else if (10073 == code) {
            ToastAlone.showSuccess(getString(R.string.str_toast_success));
            // Only the player source unlocks the chapter after this success; other sources just
            // show the toast.
            if (pageFrom == Constants.ORDER_FROM_PLAYER) {
                if (chapter == null) {
                    return;
                }
                viewModel.unlockChapter(chapter, isNext, false, unitType
                        , 2, coinsOnly, WhiteUnlockChapterActivity.this, reductionRatio, pageFrom, false, false);
            }
        } else if (410000 == code) {
            // The refreshed balance comes back through userInfoLiveData, which updates the view
            // and the state.
            if (this.viewModel == null) {
                return;
            }
            this.viewModel.loadUserInfo();  // 加载用户余额数据
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses follow the same path as the close button, so they may show the task dialog
        // instead of leaving.
        onCloseRequested();
    }

}
