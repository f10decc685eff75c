/*
 * Hosts the VIP-only unlock screen and switches among four panels: the recharge list, the
 * ad-unlock view, the last page, and a retain offer. setOrderData stores order data and pay-list
 * flags, binds every child panel, and looks up the book title on a background thread before
 * applying it on the main thread. setPayParams must supply the selected item and page data before
 * a pay-now button is tapped, because those callbacks read the stored fields. Child callbacks are
 * forwarded to unlockListener. Closing steps back one panel at a time, from ad-unlock to the last
 * page and then to notifyUnlock. Ad-unlock state and tracking data live in the VipOnlyHelper
 * singleton and are shared across these calls.
 */
package com.cynonor.goodreels.widget.member;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewVipContentLayoutBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.helper.RetainRechargeHelper;
import com.cynonor.goodreels.listener.member.RechargeMemberAdListener;
import com.cynonor.goodreels.listener.member.VipOnlyUnlockLastListener;
import com.cynonor.goodreels.listener.member.VipOnlyUnlockListener;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.AdConfResponseModel;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.MemberDiscountPopModel;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.VipBookPayListInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashSet;
import java.util.List;

public class VipOnlyContentView extends ConstraintLayout {

    public ViewVipContentLayoutBinding binding;

    /**
     * Gets every user action from the child panels; after reset it is null, and most forwarding
     * then does nothing.
     */
    public VipOnlyUnlockListener unlockListener;

    /**
     * These four flags are copied from the pay-list response in setOrderData and combined in
     * getWebPayStyle.
     */
    public boolean moreOffersButton;
    public boolean thirdPayStyleFive;
    public boolean showThirdPopup;
    public boolean webPay;
    /**
     * When true, closing the recharge list neither shows the retain offer nor restores an unlock
     * panel, and the list is not hidden here.
     */
    public boolean unlimitedUnlock;

    /**
     * A non-null value lets the retain layout appear when the list is closed while
     * RetainRechargeHelper is enabled.
     */
    public MemberDiscountPopModel memberDiscountPop;

    public String bookId;
    public Long chapterId;

    public ChapterOrderInfo chapterOrderInfo;
    /**
     * These four fields are set only through setPayParams and are read by the pay-now callbacks
     * set up in setOrderData.
     */
    public RechargeMoneyInfo selectedMoneyInfo;
    public int pageIndex;
    public ChapterOrderInfo chapterOrder;
    public String pageFrom;
    public boolean thirdPayStyleTwo;

    /**
     * Holds the keys of cards already checked for exposure through RechargeItemUtils. reset clears
     * it, so a new session reports its cards again.
     */
    public final HashSet<String> exposedCardKeys = new HashSet<>();

    public VipOnlyContentView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VipOnlyContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VipOnlyContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_vip_content_layout, this, true);
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.consAll.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        bindListeners();
    }

    private void bindListeners() {
        binding.lastScrollView.setOnNewProcessScrollListener(this::onScrollProcess);
        binding.titleBarBack.setOnClickListener(this::onTitleBackClick);

        binding.mVipRechargeListView.setOnVipMemberListListener(new OnVipMemberListListener() {
            @Override
            public void onClose() {
                // A fast repeated tap is ignored completely, including the listener call.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if (unlockListener != null) {
                    unlockListener.onRechargeListClose();
                }
                if (unlimitedUnlock) {
                    return;
                }
                // When retain is enabled, each close is counted. The retain layout replaces the
                // list only if popup data exists; otherwise the code falls through to restore the
                // unlock panel and hide the list.
                if (RetainRechargeHelper.getHelper().isEnabled()) {
                    Sp26.setCloseRechargeDialogCount();
                    if (memberDiscountPop != null) {
                        showRetainLayout();
                        return;
                    }
                }
                restoreUnlockState();
                binding.mVipRechargeListView.setViewShow(false);
            }

            @Override
            public void onRechargeClick(RechargeMoneyInfo moneyInfo, int status) {
                if (unlockListener != null) {
                    // The web pay style is worked out from the current flags and list state and
                    // stamped on the item before it is forwarded.
                    moneyInfo.setThirdPayStyle(getWebPayStyle());
                    unlockListener.onRechargeClick(moneyInfo, status);
                }
            }


            @Override
            public void onThirdPayClick(RechargeMoneyInfo moneyInfo, int position, int payStyle) {
                if (unlockListener != null) {
                    moneyInfo.setThirdPayStyle(getWebPayStyle());
                    unlockListener.onThirdPayClick(moneyInfo, position, payStyle);
                }
            }

            @Override
            public void onItemSelect(RechargeMoneyInfo moneyInfo, int position) {
                if (unlockListener != null) {
                    moneyInfo.setThirdPayStyle(getWebPayStyle());
                    unlockListener.onItemSelect(moneyInfo, position);
                }
            }

            @Override
            public void onItemExposure(RechargeMoneyInfo moneyInfo, int position) {
                if (unlockListener != null) {
                    moneyInfo.setThirdPayStyle(getWebPayStyle());
                    // Exposure is forwarded only when isNeedCardExposure allows it against the
                    // keys already seen. This keeps repeated scrolling from reporting the same
                    // card twice.
                    if (RechargeItemUtils.isNeedCardExposure(moneyInfo, exposedCardKeys)) {
                        unlockListener.onItemExposure(moneyInfo, position);
                    }
                }
            }
        });

        binding.mAdUnLockView.setRechargeMemberAdListener(new RechargeMemberAdListener() {

            @Override
            public void onClose() {
                // Closing the ad view takes the same one-step back path as the title-bar back:
                // from ad-unlock to the last page.
                setShowViewControl(false);
            }

            @Override
            public void onAdUnlock(int position) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if (unlockListener != null) {
                    unlockListener.onAdUnlockClick(position);
                }
                // After requesting an ad unlock, the screen steps back as if closed, without close
                // tracking.
                setShowViewControl(false);
            }
        });

        binding.mLastPageView.setVipOnlyUnlockLastListener(new VipOnlyUnlockLastListener() {

            @Override
            public void onWatchAdUnlock(int position) {
                if (unlockListener != null) {
                    unlockListener.onAdUnlockClick(position);
                }
            }

            @Override
            public void onUnlockNow() {
                if (unlockListener != null) {
                    unlockListener.onLastPageRechargeClick();
                }
                // With retain enabled the panels stay as they are; otherwise everything but the
                // recharge list is hidden for the purchase.
                if (!RetainRechargeHelper.getHelper().isEnabled()) {
                    hideAllForRecharge();
                }
            }
        });
    }

    private void onScrollProcess() {
        if (unlockListener != null) {
            unlockListener.onNewProcessScroll();
        }
    }

    @SensorsDataInstrumented
    private void onTitleBackClick(View v) {
        // On a fast repeated tap only the click tracking runs.
        boolean doubleClick = CheckDoubleClick.isFastDoubleClick();
        if (doubleClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Leaving from the last page logs a close view before stepping back.
        if (binding.mLastPageView.getVisibility() == VISIBLE) {
            VipOnlyHelper.getHelper().trackView("2",
                    VipOnlyHelper.getHelper().closeAction, 2);
        }
        setShowViewControl(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * bookInfo must not be null, because its cover is read directly. Tracking gets the limit and
     * the remaining count, limit - chapterIndex; for example, a limit of 10 with 3 viewed records
     * 7.
     */
    public final void updateTitle(String bookName, Book bookInfo, String bookId,
                             int limit, int chapterIndex) {

        boolean isRTL = getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            binding.titleBarName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.titleBarName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        TextViewUtils.setText(binding.titleBarName, bookName);
        binding.mAdUnLockView.setBookCover(bookInfo.cover);
        VipOnlyHelper.getHelper().setTrackInfo(bookId, bookName, limit, limit - chapterIndex);
    }

    /**
     * Called from a background thread by setOrderData. The database lookup stays off the main
     * thread and only the view update is posted back. An unknown book leaves the title and cover
     * unchanged.
     */
    public final void loadBookInfo(String bookId, int limit, int chapterIndex) {
        Book bookInfo = BookManager.getInstance().findBookInfo(bookId);
        if (bookInfo == null) {
            return;
        }
        String bookName = bookInfo.getBookName();
        GnSchedulers.main(() -> {
            updateTitle(bookName, bookInfo, bookId, limit, chapterIndex);
        });
    }

    public void toggleView() {
        if (binding == null) {
            return;
        }
        // A visible recharge list closes back to the unlock panel named by helper state. Otherwise
        // the call steps back one panel with close tracking turned on.
        if (binding.mVipRechargeListView.getVisibility() == VISIBLE) {
            if (unlockListener != null) {
                unlockListener.onRechargeListClose();
            }
            restoreUnlockState();
            binding.mVipRechargeListView.setViewShow(false);
            binding.mVipRechargeListView.trackBack();
        } else {
            setShowViewControl(true);
        }
    }

    public void setOrderData(ChapterOrderInfo chapterOrderInfo, String bookId,
                             long chapterId, String title, String content,
                             String button, List<RechargeMoneyInfo> data,
                             int okPosition, String coinId, String orderId,
                             int limit) {
        // Nothing is stored or bound when the binding, the order, or the item list is missing or
        // empty.
        if (binding == null || chapterOrderInfo == null || ListUtils.isEmpty(data)) {
            return;
        }

        this.bookId = bookId;
        this.chapterId = chapterId;
        this.chapterOrderInfo = chapterOrderInfo;
        VipOnlyHelper.getHelper().setOrderInfo(chapterOrderInfo, bookId, chapterId);
        // Without order info or ad config, the limit and viewed counts stay 0.
        int limitCount = 0;
        int chapterIndex = 0;
        if (chapterOrderInfo.orderInfo != null) {
            unlimitedUnlock = chapterOrderInfo.orderInfo.unlimitedUnlock;

            AdConfResponseModel adConfResponseModel = chapterOrderInfo.orderInfo.adConfResponse;
            // Tracking and the title use the daily or per-book limit and viewed-chapter count from
            // the ad config.
            if (chapterOrderInfo.orderInfo != null && adConfResponseModel != null) {
                limitCount = adConfResponseModel.getDayOrBookLimit();
                chapterIndex = adConfResponseModel.getDayOrBookViewedChapter();
            }
        }
        int finalLimitCount = limitCount;
        int finalChapterIndex = chapterIndex;
        GnSchedulers.child(() -> {
            loadBookInfo(bookId, finalLimitCount, finalChapterIndex);
        });

        VipBookPayListInfo payListInfo = chapterOrderInfo.vipBookPayListPopResponse;
        if (payListInfo != null) {
            moreOffersButton = payListInfo.isMoreOffersButton();
            showThirdPopup = payListInfo.isShowThirdPopup();
            // Only third-pay style types 5 and 2 are kept, as two separate flags.
            thirdPayStyleFive = payListInfo.getThirdPayStyleType() == 5;
            thirdPayStyleTwo = payListInfo.getThirdPayStyleType() == 2;
            webPay = payListInfo.isWebPay();
            memberDiscountPop = payListInfo.getMemberDiscountPopVo();
            // The retain layout is bound only when the popup carries member payment data. Its
            // close opens the last page, and its subscribe action is handled only when the host is
            // VideoPlayerActivity.
            if (memberDiscountPop != null && memberDiscountPop.getMemberPaymentVo() != null) {
                binding.mRetainLayoutView.bindData(chapterOrderInfo.showType, limit,
                        memberDiscountPop, new RechargeRetainLayoutView.RechargeRetainViewListener() {
                            @Override
                            public void onClose() {

                                showLastPage();
                            }

                            @Override
                            public void onSubscribe(RechargeMoneyInfo oldMemberPayInfo, int from) {
                                if (oldMemberPayInfo == null) {
                                    return;
                                }

                                if (getContext() instanceof VideoPlayerActivity) {
                                    ((VideoPlayerActivity) getContext()).payRetainDiscount(chapterOrderInfo,
                                            memberDiscountPop.getPayType(),
                                            payListInfo.getThirdPayStyleType(),
                                            oldMemberPayInfo, from);
                                }
                            }
                        });

            }
        }

        this.binding.mVipRechargeListView.setListThirdPayInfo(chapterOrderInfo);
        this.binding.mVipRechargeListView.bindPayInfo(payListInfo, new PayNowBottomView.PayNowBottomViewListener() {
            @Override
            public void onWebPayClick(String payName, String payIcon, int payNowStyle) {
                // Records when third-party payment was entered before launching it.
                SpData.setIntoThirdPayTime(System.currentTimeMillis());
                if (getContext() instanceof VideoPlayerActivity) {
                    int status = binding.mVipRechargeListView.getPayNowBottomStatus();
                    ((VideoPlayerActivity) getContext()).startThirdPay(status, selectedMoneyInfo,
                            chapterOrder, null, pageFrom, MemberUtils.getMemberCardPageCzFrom(MemberUtils.PAGE_VIP_ONLY), payNowStyle, MemberUtils.PAGE_VIP_ONLY);
                }
                // After either pay action, the list shows state "2" with the selected item and
                // payment name; state "1" is used when the options first appear.
                binding.mVipRechargeListView.showPayNow("2", selectedMoneyInfo, payName);
            }

            @Override
            public void onInAppPayClick(String payName, String payIcon, int payNowStyle) {
                if (getContext() instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) getContext()).startRecharge(selectedMoneyInfo, pageIndex, chapterOrder,
                            null, pageFrom, MemberUtils.getMemberCardPageCzFrom(MemberUtils.PAGE_VIP_ONLY), payNowStyle, MemberUtils.PAGE_VIP_ONLY);
                }
                binding.mVipRechargeListView.showPayNow("2", selectedMoneyInfo, payName);
            }

            @Override
            public void onPayOptionShown() {
                binding.mVipRechargeListView.showPayNow("1", selectedMoneyInfo, "");
            }
        });

        // Child panels are bound last, after the flags and pay info they depend on are set.
        this.binding.mVipRechargeListView.bindData(data, okPosition, bookId, chapterId, coinId, orderId);
        this.binding.mAdUnLockView.setData(chapterOrderInfo);
        this.binding.mLastPageView.setData(chapterOrderInfo, title, content, button);
    }

    public void setPayParams(RechargeMoneyInfo selectedMoneyInfo, int pageIndex, ChapterOrderInfo chapterOrder, String pageFrom) {
        this.selectedMoneyInfo = selectedMoneyInfo;
        this.pageIndex = pageIndex;
        this.chapterOrder = chapterOrder;
        this.pageFrom = pageFrom;
    }

    /**
     * The list is shown before this container becomes visible.
     */
    public void show() {
        showRechargeList();
        setVisibility(VISIBLE);
    }

    /**
     * Title bar and scroll container visibility are left as they were; only scrolling is turned
     * off.
     */
    public void showAdUnlock() {
        if (binding == null) {
            return;
        }
        binding.mAdUnLockView.setVisibility(VISIBLE);
        binding.mLastPageView.setVisibility(GONE);
        binding.mRetainLayoutView.setVisibility(GONE);
        binding.lastScrollView.setScroll(false);

        trackAdUnlock();

        VipOnlyHelper.getHelper().trackEvent("1", null);

    }

    /**
     * Posts bus event 10111 with false, the opposite of showRechargeList and hideAllForRecharge,
     * which post true. Also stops the retain countdown.
     */
    public void showLastPage() {
        if (binding == null) {
            return;
        }
        binding.titleBar.setVisibility(VISIBLE);
        binding.lastScrollView.setVisibility(VISIBLE);
        RxBus.getDefault().post(new BusEvent(10111, false));
        binding.mAdUnLockView.setVisibility(GONE);
        binding.mRetainLayoutView.setVisibility(GONE);
        binding.mRetainLayoutView.cancelCountDown();

        binding.mLastPageView.setVisibility(VISIBLE);

        binding.lastScrollView.setScroll(true);

        trackAdUnlock();
        VipOnlyHelper.getHelper().trackView("1", null, 2);

    }

    /**
     * Panels are hidden and the list is asked to reset its own visibility.
     */
    public void hideAllForRecharge() {
        binding.mAdUnLockView.setVisibility(GONE);
        binding.mLastPageView.setVisibility(GONE);
        binding.titleBar.setVisibility(GONE);
        binding.lastScrollView.setVisibility(GONE);
        binding.mVipRechargeListView.setOnResetViewShow(true);

        RxBus.getDefault().post(new BusEvent(10111, true));
    }

    /**
     * Hides the recharge list and both unlock panels, then records that the retain offer was seen.
     */
    public void showRetainLayout() {
        if (binding == null) {
            return;
        }
        binding.mVipRechargeListView.setViewShow(false);
        binding.mAdUnLockView.setVisibility(GONE);
        binding.mLastPageView.setVisibility(GONE);
        binding.mRetainLayoutView.setVisibility(VISIBLE);
        binding.mRetainLayoutView.trackExposure();
    }

    public void showRechargeList() {
        binding.mAdUnLockView.setVisibility(GONE);
        binding.mLastPageView.setVisibility(GONE);
        binding.titleBar.setVisibility(GONE);
        binding.lastScrollView.setVisibility(GONE);
        binding.mVipRechargeListView.setViewShow(true);
        RxBus.getDefault().post(new BusEvent(10111, true));
    }

    public void refreshPayList() {
        binding.mVipRechargeListView.refreshPayNowStyle();
    }

    /**
     * Combines the stored flags with the list's fail-button style and whether its pay-now bar is
     * showing.
     */
    public int getWebPayStyle() {
        return MemberUtils.getWebPayStyle(thirdPayStyleFive, webPay, showThirdPopup, moreOffersButton,
                binding.mVipRechargeListView.failButtonStyle,
                binding.mVipRechargeListView.isPayNowBottomShowing());
    }


    public final void trackAdUnlock() {
        // Logs the ad scene only when the order allows ad unlock and carries an ad message.
        if (chapterOrderInfo != null && chapterOrderInfo.orderInfo != null
                && chapterOrderInfo.orderInfo.adUnlock
                && chapterOrderInfo.orderInfo.hasAdMsg()) {
            NRTrackLog.INSTANCE.logAdScene(chapterOrderInfo, "4", "1");
        }
    }

    /**
     * Helper state is reset only when a listener exists to receive the close.
     */
    public void notifyUnlock() {
        if (unlockListener != null) {
            VipOnlyHelper.getHelper().reset();
            unlockListener.onUnlockClose();
        }
    }

    public void restoreUnlockState() {
        // Helper state 1 restores the ad-unlock panel; any other value restores the last page.
        if (VipOnlyHelper.getHelper().getAdUnlockState() == 1) {
            showAdUnlock();
        } else {
            showLastPage();
        }
    }

    /**
     * Drops the listener so later child callbacks go nowhere.
     */
    public void reset() {
        exposedCardKeys.clear();
        setVisibility(GONE);
        unlockListener = null;
    }

    /**
     * Steps back one panel: a visible ad-unlock view moves to the last page, and a visible last
     * page closes the unlock. isOpenPr adds close tracking. When neither panel is visible, nothing
     * happens.
     */
    public void setShowViewControl(boolean isOpenPr) {
        // only acts while hosted by a live activity
        if (!(getContext() instanceof Activity) || CheckUtils.activityIsDestroy(((Activity) getContext()))) {
            return;
        }

        if (binding.mAdUnLockView.getVisibility() == VISIBLE) {
            if (isOpenPr) {
                VipOnlyHelper.getHelper().trackEvent("2", VipOnlyHelper.getHelper().closeAction);
            }
            showLastPage();
        } else if (binding.mLastPageView.getVisibility() == VISIBLE) {
            if (isOpenPr) {
                VipOnlyHelper.getHelper().trackView("2", VipOnlyHelper.getHelper().closeAction, 2);
            }
            notifyUnlock();
        }
    }

    public void setVipOnlyUnlockListener(VipOnlyUnlockListener l) {
        this.unlockListener = l;
    }

    public boolean isMoreOffersButton() {
        return moreOffersButton;
    }

    public boolean isThirdPayStyleFive() {
        return thirdPayStyleFive;
    }

    public boolean isShowThirdPopup() {
        return showThirdPopup;
    }

    public boolean isWebPay() {
        return webPay;
    }

}
