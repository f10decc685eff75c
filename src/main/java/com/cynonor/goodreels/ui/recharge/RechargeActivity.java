/*
 * Runs the top-up and membership purchase page and sends each purchase to in-app billing, an
 * external web page or one of two third-party pay dialogs. initData reads the launch extras and
 * asks RechargeViewModel for the page data. Its LiveData reaches onRechargeInfoChanged, which
 * posts an applier that stores flags and tracking beans and builds the page sections. Click
 * handlers share selectedMoney, selectedPayType, pendingMoneyInfo, cardMode and cardPosition. The
 * flags webPayFlag, webPayCardFlag and moreOffersEnabled decide whether a click pays at once,
 * opens a dialog or only stages the choice. Bus events trigger reloads, repeat payments or
 * handling of third-party pay results.
 */
package com.cynonor.goodreels.ui.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.lib.admanager.model.TracksBean;
import com.lib.recharge.MainPay;
import com.lib.recharge.bean.LocalizationInfo;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.PayWayAdapter;
import com.cynonor.goodreels.adapter.RechargeAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityRechargeBinding;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.helper.MemberChangeHelper;
import com.cynonor.goodreels.helper.OrderTransHelper;
import com.cynonor.goodreels.listener.member.MemberCouponViewListener;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.DialogModel;
import com.cynonor.goodreels.model.PayCheckModel;
import com.cynonor.goodreels.model.PayTypeVo;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubQaGuideV2;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.ThirdPayCardDialog;
import com.cynonor.goodreels.ui.dialog.ThirdPayDialog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.ConversionUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.itemdecoration.StoreBigCoverItemDecoration;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.AppViewModel;
import com.cynonor.goodreels.viewmodels.RechargeViewModel;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.cynonor.goodreels.widget.member.MemberCouponView;
import com.cynonor.goodreels.widget.member.MemberDiscountClaimDialog;
import com.cynonor.goodreels.widget.member.MemberDiscountWatchingDialog;
import com.cynonor.goodreels.widget.member.MemberScrollView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;
import com.cynonor.goodreels.widget.member.ThirdPayHelper;
import com.cynonor.goodreels.widget.newprocess.NewProcessHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * BaseActivity supplies binding, viewModel, appViewModel and isForeground, which are used
 * throughout; the two type arguments fix the binding class and the view model type this page works
 * with.
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding, RechargeViewModel> {
    /**
     * Book the top-up is for. initData can replace the empty default with null when the extra is
     * missing. logRechargePage adds reader data only when the value is non-empty, and the view
     * model receives it for loading and refreshing.
     */
    public String bookId = "";
    public boolean fromOrder;
    public int rechargeType;
    /**
     * Entry source from the launch intent. The value "player" makes initData show the new-process
     * view. The value is passed on to the pay, third-party pay and logging calls below.
     */
    public String rechargeFrom;
    /**
     * Currency code taken from AppViewModel. The "-1" default stays when there is no AppViewModel,
     * and setupMemberCards treats "-1" as "do not convert member card prices with the localization
     * list".
     */
    public String currencyCode = "-1";
    public int payPosition;
    public int cardPosition;
    /**
     * When true, a direct-pay list click keeps the current pay type instead of narrowing the pay
     * way row to the clicked item's supported types. It is written only through setPayTypeLocked.
     */
    public boolean payTypeLocked = false;
    /**
     * Package chosen in the coin list. The pay button, updateTotalCoins and bus event 10070 read
     * it. In select-first mode, clicking the package whose id already matches this one does
     * nothing further.
     */
    public RechargeMoneyInfo selectedMoney;
    /**
     * Pay method taken from payWayAdapter. Its id is the pay type passed to startPay, and
     * needOutSide() sends the purchase to the web recharge page instead of billing.
     */
    public PayTypeVo selectedPayType;
    public RechargeAdapter rechargeAdapter;
    public PayWayAdapter payWayAdapter;
    public RechargeInfo rechargeInfo;
    public SimpleChapterInfo chapterInfo;
    public String pageTitle = "";
    public String subsSource = "";
    public int rechargeStyle = 0;
    /**
     * Boxed flag defaulting to false. When true, list clicks select the package and reveal
     * layoutPayDes instead of paying at once, and updateHelpMargin leaves the help text margin
     * alone.
     */
    public Boolean hideHelpView = false;
    public String mCode = "";
    public String actCode = "";
    /**
     * True while a member card, not a list package, is the staged purchase. It hides the
     * total-coins row, makes startPayWithPosition pass the card's position and style, and is
     * handed to both pay dialogs.
     */
    public boolean cardMode = false;

    /**
     * Set once the applier has built the page from a RechargeInfo.
     */
    public boolean dataLoaded = false;

    /**
     * Counts the refresh bus events 10012 and 10073 this page has received.
     */
    public int refreshCount;

    public String extraParam = "";
    public TracksBean firstTracks, secondTracks, thirdTracks;
    public MemberCouponView memberCouponView;
    /**
     * Package or card that the dialogs, the bottom pay view and startPayWithPosition act on. Every
     * click handler that opens one of them sets this first, so the later pay action uses the
     * latest choice.
     */
    public RechargeMoneyInfo pendingMoneyInfo;
    public ThirdPayDialog thirdPayDialog;                   // 3rd-party pay dialog, null when not showing
    /**
     * True when RechargeInfo's pay flow value is 0. It is passed unchanged to each
     * ThirdPayHelper.openThirdPay call.
     */
    public boolean payFlowFlag;
    /**
     * Set when either pay dialog hands off to web pay. The next pay check result then takes the
     * first branch of handlePayCheckResult, which clears it again.
     */
    public boolean awaitingPayResult = false;

    /**
     * Member cards as bound to the card view, converted to local prices when showType is 1 and a
     * currency is known. The coupon scroll checks and scrollStoredMemberCards reuse this list.
     */
    public List<RechargeMoneyInfo> memberMoneyList = null;
    public MemberCouponViewListener memberCouponListener;
    /**
     * Card ids used by RechargeItemUtils.isNeedCardExposure to decide whether a card's exposure
     * event is logged. onDestroy clears it.
     */
    public final HashSet<String> exposedCardIds = new HashSet<>();
    public RechargeInfo cachedRechargeInfo;  // passed to the third-party pay dialogs
    public ThirdPayCardDialog thirdPayCardDialog = null;
    /**
     * Pop types already logged by logCardExposure, so repeated shows of the same pop type log one
     * exposure.
     */
    public final HashSet<Integer> exposedPositions = new HashSet<>();

    /**
     * Comes from isWebPayImmediate(). When set, list clicks and coupon clicks open
     * ThirdPayCardDialog, and member-card selections do so only for cards that are not free.
     */
    public boolean webPayFlag;
    /**
     * Comes from isWebPay(). When set, clicks open ThirdPayDialog, except free member cards, which
     * go straight to startPay.
     */
    public boolean webPayCardFlag;
    /**
     * Fail-back button style from RechargeInfo. It is passed to the bottom pay view each time its
     * pay state is set or a pay show is tracked.
     */
    public int failBackStyle;
    /**
     * Placement of the member cards: 2 binds them to the bottom card view and any other value to
     * the top one. List clicks use it to clear the other view's selection, and coupon events use
     * it to tag card positions.
     */
    public int memberPosition;
    /**
     * When true, the bottom pay view owns the final pay action, so clicks only show the discount
     * and stage pendingMoneyInfo. The applier sets it from RechargeInfo, and setupBottomPayView
     * reads it again.
     */
    public boolean moreOffersEnabled;

    /**
     * Text size used to measure the top-up description in setupTopUpDescrip. It is 10dp converted
     * with the application context when the activity object is constructed.
     */
    public int textSizePx = DimensionPixelUtil.dip2px(Global.getApplication(), 10);
    public int smallSpacingPx = DimensionPixelUtil.dip2px(Global.getApplication(), 6);
    public int mediumSpacingPx = DimensionPixelUtil.dip2px(Global.getApplication(), 7);
    public int tinySpacingPx = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
    /**
     * Extra 15dp added to the measured description width before comparing it with the single-line
     * view's width.
     */
    public int paddingPx = DimensionPixelUtil.dip2px(Global.getApplication(), 15);


    public static void launch() {
    }

    /**
     * The extra keys here must match the ones initData reads back. chapterInfo travels as a
     * Serializable extra.
     */
    public static void launchRecharge(Activity activity, String bookId, boolean isFromOrder, String rechargeFrom, SimpleChapterInfo chapterInfo, String subsSource, String mCode, String actCode, boolean freeReading) {
        Intent intent = new Intent(activity, RechargeActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("isFromOrder", isFromOrder);
        intent.putExtra("RechargeFrom", rechargeFrom);
        intent.putExtra("simpleChapterInfo", chapterInfo);
        intent.putExtra("subsSource", subsSource);
        intent.putExtra("mCode", mCode);
        intent.putExtra("actCode", actCode);
        activity.startActivity(intent);
    }

    /**
     * Back never reaches the superclass. An open third-party pay dialog is closed first; otherwise
     * closeRechargePage either closes the coupon view or finishes the page.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // dismiss the third-party pay dialog if it's showing
        if (thirdPayDialog != null && thirdPayDialog.isShowing()) {
            thirdPayDialog.dismiss();
            // Clearing the field lets the next back press go to closeRechargePage.
            thirdPayDialog = null;
        } else {
            closeRechargePage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getVariableId() {
        return 31;
    }

    @Override
    public void onBottomInsetChanged(int top, int bottom) {
        super.onBottomInsetChanged(top, bottom);
        // Pads the root by the bottom inset so content sits above that area. The null check skips
        // insets that arrive while binding is unset.
        if (binding != null) {
            binding.getRoot().setPadding(0, 0, 0, bottom);
        }
    }

    @Override
    public RechargeViewModel createViewModel() {
        // appViewModel is assigned here so initData can read the currency code and
        // setupMemberCards can read the localization list.
        appViewModel = getAppViewModel(AppViewModel.class);
        return getActivityViewModel(RechargeViewModel.class);
    }

    @Override
    public void initData() {
        // Four text views get an explicit text direction matching the layout direction, so their
        // text follows the page in RTL layouts.
        final int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.tvSubDesTitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvSubDesContent.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvRechargeNeedHelp.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tvTopUpDescrip2.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvSubDesTitle.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvSubDesContent.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvRechargeNeedHelp.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tvTopUpDescrip2.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

        // Reads the extras written by launchRecharge; a missing string extra comes back as null
        // and replaces the field default.
        Intent intent = getIntent();
        if (intent != null) {
            bookId = getIntent().getStringExtra("bookId");
            subsSource = getIntent().getStringExtra("subsSource");
            fromOrder = getIntent().getBooleanExtra("isFromOrder", false);
            rechargeFrom = getIntent().getStringExtra("RechargeFrom");
            mCode = getIntent().getStringExtra("mCode");
            actCode = getIntent().getStringExtra("actCode");
            chapterInfo = (SimpleChapterInfo) getIntent().getSerializableExtra("simpleChapterInfo");
        }

        setupPageColors();

        // The view model gets the chapter and book before loadRechargeData triggers the request.
        viewModel.setChapterInfo(chapterInfo);
        viewModel.setBookId(bookId);

        // Both adapters are created here because initListener registers listeners on them and the
        // applier later refreshes rechargeAdapter.
        rechargeAdapter = new RechargeAdapter(this);
        if (appViewModel != null) {
            // Read before the request so loadRechargeInfo receives the current currency; without
            // AppViewModel the "-1" default is sent.
            currencyCode = appViewModel.getCurrencyCode();
        }
        payWayAdapter = new PayWayAdapter(this);
        binding.topTypeRecyclerView.setHorizontal();
        binding.topTypeRecyclerView.setAdapter(payWayAdapter);
        // The pay way row scrolls horizontally, with spacing from the gn_dp_8 and gn_dp_4
        // dimensions, mirrored when the layout is RTL.
        binding.topTypeRecyclerView.addItemDecoration(new StoreBigCoverItemDecoration(getResources().getDimensionPixelSize(R.dimen.gn_dp_8), getResources().getDimensionPixelSize(R.dimen.gn_dp_4), getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL));

        // Places the header, status view and scroll area below the status bar before anything
        // loads.
        setupStatusBarPadding();

        loadRechargeData();

        // Page-view logging is scheduled through GnSchedulers.child instead of running inline.
        logRechargePageAsync();
        SensorLog.getInstance().profileSet();

        // Only the "player" source shows the new-process view, and it also clears
        // NewProcessHelper's pending-order flag.
        if (TextUtils.equals("player", rechargeFrom)) {
            binding.mNewProcessRechargeView.setVisibility(View.VISIBLE);
            NewProcessHelper.getHelper().setOrderPending(false);
        } else {
            binding.mNewProcessRechargeView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads recharge data: if network is unavailable, shows network error status;
     * otherwise shows loading and triggers ViewModel request by bookId.
     */
    private void loadRechargeData() {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            binding.statusView.showNetworkState();
            // When offline, the status view shows the network state and ErrorHelper gets the view
            // for its retry job; no request is made.
            ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
        } else {
            // When online, the list stays hidden behind the loading state until the applier makes
            // it visible.
            binding.statusView.showLoading();
            binding.rechargeRv.setVisibility(View.GONE);
            viewModel.loadRechargeInfo(bookId, currencyCode);
        }
    }

    /**
     * Builds the page-view payload: reader data for the book when there is one, the page GnLog
     * reports as current (stored as prepage), the source, and subsSource when present. It then
     * logs to GnLog and AdjustLog.
     */
    public final void logRechargePage() {
        HashMap<String, Object> dataMap = new HashMap<>();
        if (!TextUtils.isEmpty(bookId)) {
            dataMap = GHUtils.getReaderFrom(this, dataMap, bookId);
        }
        // Read before logActivityPageView is called, and stored under prepage.
        String prePage = GnLog.getInstance().getCurrentPage();
        dataMap.put("prepage", prePage);
        dataMap.put("from", rechargeFrom);

        if (!TextUtils.isEmpty(subsSource)) {
            dataMap.put("subsSource", subsSource);
        }
        GnLog.getInstance().logActivityPageView(this, dataMap);
        AdjustLog.logRechargePage();
    }

    public void logRechargePageAsync() {
        GnSchedulers.child(this::logRechargePage);
    }

    @Override
    public void initListener() {
        binding.tvRestore.setOnClickListener(this::onRestoreClick);
        binding.icBack.setOnClickListener(this::onBackIconClick);
        // A retry tap from the error state runs the first load again; fast double taps are
        // dropped.
        binding.statusView.setNetErrorClickListener(view -> {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            loadRechargeData();
        });

        rechargeAdapter.setItemCellListListener(new RechargeAdapter.ItemCellListListener() {

            @Override
            public void onItemShow(int position) {
                // Ignores a missing list and positions outside it. For example, position 5 in a
                // five-item list returns without logging.
                if (rechargeInfo == null || rechargeInfo.getRechargeMoneyList() == null || rechargeInfo.getRechargeMoneyList().size() <= position || position <= -1) {
                    return;
                }
                viewModel.onItemVisible(rechargeInfo.getRechargeMoneyList().get(position));
            }

            @Override
            public void onItemClick(RechargeMoneyInfo rechargeMoneyInfo) {
                // Decides what a list click does, in this order: web pay list flow, immediate card
                // dialog, third-party dialog, staging for the bottom pay view, direct pay when a
                // pay type is known and the help view shows, and otherwise selecting the package.
                // Each branch returns, so one route applies per click.
                if (rechargeMoneyInfo == null) return;
                // A list click leaves card mode and clears the selection in whichever member card
                // view memberPosition points to.
                cardMode = false;
                if (memberPosition == 2) {
                    binding.mBottomMemberCardView.clearSelected();
                } else {
                    binding.mTopMemberCardView.clearSelected();
                }

                // Stores the current web pay style on the item so the click event below carries
                // it.
                rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                        webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));

                // Logs a click event with action "2", price, coins and bonus before any routing
                // happens.
                viewModel.logRechargeEvent("2", rechargeStyle + "",
                        rechargeMoneyInfo, 0, viewModel.getProductPrice(rechargeMoneyInfo.getProductId()), "", "", "",
                        rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), viewModel.getProductPrice(rechargeMoneyInfo.getProductId()), rechargeFrom, currencyCode, RechargeActivity.this, 1, viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1,
                        secondTracks, thirdTracks, 0, 0, "", 0);
                // With the web pay view showing, items marked "webPayList" go to ThirdPayHelper.
                // Other items fall through to the checks below with pendingMoneyInfo already set.
                if (binding.mRechargeWebPayView.isWebPayShow()) {
                    pendingMoneyInfo = rechargeMoneyInfo;
                    if (TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
                        SpData.setIntoThirdPayTime(System.currentTimeMillis());
                        int checkStatus = rechargeMoneyInfo.getRechargeGift(false);
                        ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode,
                                rechargeMoneyInfo, checkStatus, bookId, rechargeFrom, "cz", firstTracks,
                                secondTracks, thirdTracks, MemberUtils.PAY_STYLE_WEB, 1, "webPay", payFlowFlag);
                        return;
                    }
                }
                // Immediate web pay: the card dialog lets the user choose web or in-app pay for
                // the staged item.
                if (webPayFlag) {
                    pendingMoneyInfo = rechargeMoneyInfo;
                    showThirdPayCardDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                    return;
                }
                if (webPayCardFlag) {
                    pendingMoneyInfo = rechargeMoneyInfo;
                    showThirdPayDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                    return;
                }
                // More-offers mode: the bottom view shows this item's discount and waits for its
                // own pay buttons, which read pendingMoneyInfo.
                if (moreOffersEnabled) {
                    binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), false, rechargeMoneyInfo.isFreeCard());

                    pendingMoneyInfo = rechargeMoneyInfo;
                    return;
                }

                // Direct pay: when a pay type is known and the help view is not hidden, one click
                // buys the package.
                if (selectedPayType != null
                        && !hideHelpView
                ) {
                    // Unless locked, the pay way row is narrowed to this item's supported types
                    // with the current id as the preferred choice, and the adapter's resulting
                    // selection becomes selectedPayType.
                    if (!payTypeLocked) {

                        List<String> list = rechargeMoneyInfo.getSupportPayTypeIds();
                        payWayAdapter.setSupportPayTypes(list, selectedPayType.getId());
                        selectedPayType = payWayAdapter.getSelectedPayType();
                        // With more than three pay ways the row can extend past the screen, so it
                        // scrolls to the selected one when the row is visible.
                        if (payWayAdapter.getItemCount() > 3) {
                            int position = payWayAdapter.getSelectedPosition();
                            if (binding.topLayoutPayWay.getVisibility() == View.VISIBLE &&
                                    position < payWayAdapter.getItemCount()) {
                                binding.topTypeRecyclerView.smoothScrollToPosition(position);
                            }
                        }

                        rechargeAdapter.updatePayType(selectedPayType);
                    }
                    // Pay types that need an outside page open the web recharge page instead of
                    // billing.
                    if (selectedPayType.needOutSide()) {
                        openRechargeWeb(rechargeMoneyInfo.getProductId(), selectedPayType.getId());
                        return;
                    }
                    int payStyle = MemberUtils.PAY_STYLE_DEFAULT;
                    if (binding.mRechargeWebPayView.isWebPayShow()) {
                        payStyle = MemberUtils.PAY_STYLE_WEB;
                    }
                    viewModel.startPay(RechargeActivity.this,
                            rechargeMoneyInfo, fromOrder, selectedPayType.getId(),
                            rechargeFrom, currencyCode, rechargeType, rechargeStyle, firstTracks, secondTracks,
                            thirdTracks, "cz", 0,
                            0, 1, payStyle);
                    return;
                }


                // Select-first mode: the first click on a package selects it, updates the pay
                // types and shows its totals. Clicking the already selected package again changes
                // nothing; the pay button then starts payment.
                List<String> list = rechargeMoneyInfo.getSupportPayTypeIds();
                if (selectedMoney == null || !TextUtils.equals(selectedMoney.getId(), rechargeMoneyInfo.getId())) {
                    selectedMoney = rechargeMoneyInfo; // selected card
                    if (selectedPayType != null) {
                        payWayAdapter.setSupportPayTypes(list, selectedPayType.getId());
                    }

                    selectedPayType = payWayAdapter.getSelectedPayType();
                    rechargeAdapter.updatePayType(selectedPayType);
                    // In hidden-help mode, choosing a package reveals the layoutPayDes area.
                    if (hideHelpView) {
                        binding.layoutPayDes.setVisibility(View.VISIBLE);
                    }
                    if (payWayAdapter.getItemCount() > 3) {
                        int position = payWayAdapter.getSelectedPosition();
                        if (binding.topLayoutPayWay.getVisibility() == View.VISIBLE &&
                                position < payWayAdapter.getItemCount()) {
                            binding.topTypeRecyclerView.smoothScrollToPosition(position);
                        }
                    }
                    updateTotalCoins(rechargeMoneyInfo);
                    return;
                }

            }


            @Override
            public void onRefresh() {
                // Pull-to-refresh reapplies the header layout and reloads through
                // refreshRechargeInfo.
                setupStatusBarPadding();
                refreshRechargeData();
            }

            @Override
            public void onItemExposure(int position) {
                // Guards against a missing or empty list, an out-of-range position or a null entry
                // before logging.
                if (rechargeInfo == null || ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList()) || position >= rechargeInfo.getRechargeMoneyList().size() || rechargeInfo.getRechargeMoneyList().get(position) == null) {
                    return;
                }
                RechargeMoneyInfo rechargeMoneyInfo = rechargeInfo.getRechargeMoneyList().get(position);

                rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                        webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                // Logs an exposure event with action "1" only when isNeedCardExposure allows it
                // for this card given exposedCardIds.
                if (RechargeItemUtils.isNeedCardExposure(rechargeMoneyInfo, exposedCardIds)) {
                    viewModel.logRechargeEvent("1",
                            rechargeStyle + "", rechargeInfo.getRechargeMoneyList().get(position),
                            0, 0, "", "", "", rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), 0,
                            rechargeFrom, currencyCode, RechargeActivity.this, 1, viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1,
                            secondTracks, thirdTracks, 0, 0, "", 0);
                }
            }

            @Override
            public void onDefaultSelected(RechargeMoneyInfo rechargeMoneyInfo) {
                // Handles the package the list preselects: selects it, preferring the last used
                // pay type. In more-offers mode it also stages the package and logs the bottom
                // view's pay show.
                if (rechargeMoneyInfo == null) return;
                cardMode = false;
                if (moreOffersEnabled) {
                    binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), false, rechargeMoneyInfo.isFreeCard());
                    pendingMoneyInfo = rechargeMoneyInfo;
                    binding.mPayNowBottomView.trackPayShow("1", pendingMoneyInfo, "", failBackStyle, "wd");
                }

                selectedMoney = rechargeMoneyInfo; // selected card
                List<String> list = rechargeMoneyInfo.getSupportPayTypeIds();
                payWayAdapter.setSupportPayTypes(list, SpData.getLastPayType());
                selectedPayType = payWayAdapter.getSelectedPayType();
                rechargeAdapter.updatePayType(selectedPayType);
                // Only in hidden-help mode do the pay details and totals appear for the default
                // package.
                if (hideHelpView) {
                    binding.layoutPayDes.setVisibility(View.VISIBLE);
                    updateTotalCoins(rechargeMoneyInfo);
                }

            }
        });

        // Pay way clicks, the pay button and the banner click are forwarded to the methods below.
        payWayAdapter.setOnPayWayClickListener((view, payTypeVo, position) -> onPayTypeSelected(view, payTypeVo, position));
        binding.tvPay.setOnClickListener(view -> onPayButtonClick(view));
        binding.topLayoutTopUpBanner.setRechargeThirdPayBannerListener(() -> onThirdPayBannerClick());

    }

    private void onRestoreClick(View view) {
        // The restore button calls restorePurchase through startPayFlow; fast double taps are
        // ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        startPayFlow();
    }

    public final void onBackIconClick(View view) {
        closeRechargePage();
    }

    public final void onPayTypeSelected(View view, PayTypeVo payTypeVo, int position) {
        // A null pay type shows an unknown-error toast. Otherwise the choice goes to the list
        // adapter, totals are recomputed with the new addition, and the row scrolls to the choice
        // when visible.
        if (payTypeVo != null) {
            selectedPayType = payTypeVo;
            rechargeAdapter.selectPayType(payTypeVo);
            updateTotalCoins(selectedMoney);
            if (binding.topLayoutPayWay.getVisibility() == View.VISIBLE && position < payWayAdapter.getItemCount()) {
                binding.topTypeRecyclerView.smoothScrollToPosition(position);
            }
        } else {
            ToastAlone.showShort(getString(R.string.str_unkone_error));
        }
    }

    /**
     * 点击付款
     */
    public final void onPayButtonClick(View view) {
        // Nothing happens on a fast double tap, or without a selected package, loaded info and pay
        // type.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (selectedMoney == null) {
            return;
        }
        if (rechargeInfo == null) {
            return;
        }
        if (selectedPayType == null) {
            return;
        }
        // Pay type id "4" needs a logged-in user with a saved email. Otherwise the login or
        // password page opens and payment stops.
        if (TextUtils.equals("4", selectedPayType.getId())) {
            if (!SpData.getLoginStatus()) {
                JumpPageUtils.lunchLogin(this, "recharge");
                return;
            }
            if (TextUtils.isEmpty(SpData.getUserEmail())) {
                JumpPageUtils.launchPassWord(this, 1, "cz");
                return;
            }
        }
        if (selectedPayType.needOutSide()) {
            openRechargeWeb(selectedMoney.getProductId(), selectedPayType.getId());
            return;
        }
        // The sku type derived from the package's custom set type goes into the click log where
        // list clicks pass 1.
        int gsSkuType = OrderTransHelper.getGSSkuType(selectedMoney.getCustomSetType());
        viewModel.logRechargeEvent("2", rechargeStyle + "", selectedMoney, 0,
                viewModel.getProductPrice(selectedMoney.getProductId()), "", "", "",
                selectedMoney.getCoins(), selectedMoney.getBonus(),
                viewModel.getProductPrice(selectedMoney.getProductId()), rechargeFrom, currencyCode, this, gsSkuType,
                viewModel.getProductType(selectedMoney), viewModel.getProductLabel(selectedMoney), 1,
                secondTracks, thirdTracks, 0, 0, "", 0);
        viewModel.startPay(this, selectedMoney, fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode,
                rechargeType, rechargeStyle, firstTracks, secondTracks, thirdTracks, "cz", 0, 0, 1, -1);
    }

    public final void closeRechargePage() {
        // 如果优惠券显示，先关闭优惠券
        if (memberCouponView != null && memberCouponView.getVisibility() == View.VISIBLE) {
            memberCouponView.closeView();
            return;
        }
        MemberCouponHelper.getHelper().reset();

        finish();
    }

    /**
     * 设置会员卡片数据。
     */
    public final void setupMemberCards(RechargeInfo rechargeInfo) {
        // Picks the member card view, converts prices and installs click listeners. The two
        // branches register listeners that differ only in the member position tag stored on each
        // card and the view they bind.
        if (rechargeInfo == null) return;

        int showType = rechargeInfo.getShowType();
        int thirdPayStyle = rechargeInfo.getThirdPayStyleType();

        // memberPosition is stored before the card list check, so list clicks know which card view
        // to clear even when no cards show.
        memberPosition = rechargeInfo.getTimeMemberPosition();
        // For members, the VIP end-time dialog status is set to false.
        if (rechargeInfo.isMember()) {
            SpData.setVipEndTimeDialogShowStatus(false);
        }

        // null or size==0 -> hide member cards
        if (ListUtils.isEmpty(rechargeInfo.timeMemberCardPaymentList)) {
            binding.mTopMemberCardView.setVisibility(View.GONE);
            binding.mBottomMemberCardView.setVisibility(View.GONE);
            return;
        }

        // Cards are built from the raw time-member payment list with the localization list and the
        // member source.
        List<RechargeMoneyInfo> moneyList = RechargeItemUtils.getRechargeModelList(rechargeInfo.timeMemberCardPaymentList, appViewModel.getLocalizationList().getValue(), rechargeInfo.getMemberSource());
        if (!ListUtils.isEmpty(moneyList)) {
            // For showType 1 with a known currency, card prices are converted with the
            // localization list; with currencyCode "-1" the unconverted list is used.
            if (rechargeInfo.getShowType() == 1 && !TextUtils.equals("-1", currencyCode)) {
                List<RechargeMoneyInfo> memberList = ConversionUtils.convertList(moneyList, appViewModel.getLocalizationList().getValue());

                memberMoneyList = memberList;
            } else {
                memberMoneyList = moneyList;
            }
        }

        if (!ListUtils.isEmpty(memberMoneyList)) {
            MemberCouponHelper.getHelper().checkDiscountCards(memberMoneyList);
            // Position 2 puts the cards in the bottom view, turns off the top view's recharge view
            // and tells rechargeAdapter the bottom type.
            if (memberPosition == 2) {

                if (rechargeAdapter != null) {
                    rechargeAdapter.setMemberPosition(RechargeMemberView.TYPE_BOTTOM);
                }

                binding.mBottomMemberCardView.setIsBottomPayBtn(true);
                binding.mTopMemberCardView.setRechargeViewShow(false);

                // With recharge style type 6 the bottom cards get no top margin; otherwise they
                // get the gn_dp_12 margin.
                if (SpData.getRechargeStyleType() == 6) {
                    binding.mBottomMemberCardView.setCardMargin(0, 0, 0, 0, RechargeMemberView.TYPE_BOTTOM);
                } else {
                    binding.mBottomMemberCardView.setCardMargin(0, getResources().getDimensionPixelSize(R.dimen.gn_dp_12), 0, 0, RechargeMemberView.TYPE_BOTTOM);
                }

                binding.mBottomMemberCardView.setScrollHoriComplete(false);
                binding.mBottomMemberCardView.setRechargeMemberViewClickListener(new RechargeMemberView.RechargeMemberViewClickListener() {

                    @Override
                    public void onPayClick(RechargeMoneyInfo rechargeMoneyInfo) {
                        // The pay button on a card opens the discount pop with this load's
                        // showType and third-pay style.
                        showMemberDiscountPop(rechargeMoneyInfo, showType, thirdPayStyle);
                    }

                    @Override
                    public void onItemClick(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition) {
                        if (rechargeMoneyInfo == null) return;
                        // A card tap only stages the card: card mode on, discount shown in the
                        // bottom view, list selection cleared, and in more-offers mode a pay show
                        // is tracked.
                        cardMode = true;
                        binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(),
                                rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(),
                                rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), true, rechargeMoneyInfo.isFreeCard());
                        pendingMoneyInfo = rechargeMoneyInfo;
                        RechargeActivity.this.cardPosition = cardPosition;
                        if (rechargeAdapter != null) {
                            rechargeAdapter.clearSelection();
                        }

                        if (moreOffersEnabled) {
                            binding.mPayNowBottomView.trackPayShow("1", pendingMoneyInfo, "", failBackStyle, "wd");
                        }

                    }

                    @Override
                    public void onItemExposure(RechargeMoneyInfo rechargeMoneyInfo, int payPosition) {
                        if (rechargeMoneyInfo == null) return;
                        // Tags the card as bottom-positioned and with the current web pay style
                        // before the exposure check, so the logged event carries both.
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_BOTTOM);
                        rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                                webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));

                        if (RechargeItemUtils.isNeedCardExposure(rechargeMoneyInfo, exposedCardIds)) {
                            viewModel.logRechargeEvent("1",
                                    rechargeStyle + "", rechargeMoneyInfo, 0, 0, "", "", "", rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), 0, rechargeFrom, currencyCode,
                                    RechargeActivity.this, 3, viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1,
                                    secondTracks, thirdTracks, payPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);
                        }
                    }

                    @Override
                    public void onItemSelected(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition, int payPosition) {
                        if (rechargeMoneyInfo == null) return;
                        // Card selection is logged as a click and then routed in order: card
                        // dialog for paid cards under immediate web pay, web pay list, renewals
                        // paid directly, free cards paid directly under web pay, third-party
                        // dialog, more-offers staging, and otherwise direct pay.
                        cardMode = true;
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_BOTTOM);
                        rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                                webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                        viewModel.logRechargeEvent("2", rechargeStyle + "",
                                rechargeMoneyInfo, 0,
                                viewModel.getProductPrice(rechargeMoneyInfo.getProductId()), "", "", "",
                                rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(),
                                viewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                rechargeFrom, currencyCode, RechargeActivity.this, 3,
                                viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1, secondTracks, thirdTracks,
                                cardPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);
                        pendingMoneyInfo = rechargeMoneyInfo;
                        RechargeActivity.this.cardPosition = cardPosition;
                        if (rechargeAdapter != null) {
                            rechargeAdapter.clearSelection();
                        }

                        if (webPayFlag && !rechargeMoneyInfo.isFreeCard()) {
                            showThirdPayCardDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                            return;
                        }
                        if (binding.mRechargeWebPayView.isWebPayShow() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
                            SpData.setIntoThirdPayTime(System.currentTimeMillis());
                            int checkStatus = rechargeMoneyInfo.getRechargeGift(true);
                            ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, pendingMoneyInfo,
                                    checkStatus, bookId, rechargeFrom, "cz",
                                    firstTracks, secondTracks, thirdTracks, MemberUtils.PAY_STYLE_WEB, 1, "webPay", payFlowFlag);
                            return;
                        }


                        // Renewals skip every dialog and pay with payStyle -1.
                        if (rechargeMoneyInfo.isRenewTimeMember()) {
                            viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                    fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                    firstTracks, secondTracks, thirdTracks,
                                    "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, -1);
                            return;
                        }
                        if (webPayCardFlag && rechargeMoneyInfo.isFreeCard()) { // 直购
                            viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                    fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                    firstTracks, secondTracks, thirdTracks,
                                    "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, -1);
                            return;
                        }

                        if (webPayCardFlag) {
                            showThirdPayDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                            return;
                        }

                        // More-offers mode refreshes the bottom view with cardMode true and leaves
                        // payment to its buttons.
                        if (moreOffersEnabled) {
                            binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), cardMode, rechargeMoneyInfo.isFreeCard());
                            return;
                        }
                        // 以上都不满足就支付
                        int payStyle = MemberUtils.PAY_STYLE_DEFAULT;
                        if (binding.mRechargeWebPayView.isWebPayShow()) {
                            payStyle = MemberUtils.PAY_STYLE_WEB;
                        }
                        viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                firstTracks, secondTracks, thirdTracks,
                                "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, payStyle);

                    }
                });
                // The listener is installed before bindData, so it is in place for any callbacks
                // from the bound cards.
                binding.mBottomMemberCardView.bindData(memberMoneyList, RechargeMemberView.FROM_RECHARGE, RechargeMemberView.TYPE_BOTTOM, rechargeInfo.getShowType());
            } else {
                if (rechargeAdapter != null) {
                    rechargeAdapter.setMemberPosition(RechargeMemberView.TYPE_TOP);
                }

                binding.mTopMemberCardView.setIsBottomPayBtn(true);
                // With appRechargePageGuide 1 the top cards get no top margin; otherwise they get
                // the gn_dp_2 margin. Both cases keep the gn_dp_12 bottom margin.
                if (rechargeInfo.getAppRechargePageGuide() == 1) {
                    binding.mTopMemberCardView.setCardMargin(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.gn_dp_12), RechargeMemberView.TYPE_TOP_CARD);
                } else {
                    binding.mTopMemberCardView.setCardMargin(0, getResources().getDimensionPixelSize(R.dimen.gn_dp_2), 0, getResources().getDimensionPixelSize(R.dimen.gn_dp_12), RechargeMemberView.TYPE_TOP_CARD);
                }


                binding.mBottomMemberCardView.setRechargeViewShow(false);
                binding.mTopMemberCardView.setScrollHoriComplete(false);
                // Same routing as the bottom listener, except cards are tagged
                // MEMBER_POSITION_TOP.
                binding.mTopMemberCardView.setRechargeMemberViewClickListener(new RechargeMemberView.RechargeMemberViewClickListener() {

                    @Override
                    public void onPayClick(RechargeMoneyInfo rechargeMoneyInfo) {
                        showMemberDiscountPop(rechargeMoneyInfo, showType, thirdPayStyle);
                    }

                    @Override
                    public void onItemClick(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition) {
                        if (rechargeMoneyInfo == null) return;
                        cardMode = true;
                        binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(),
                                rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(),
                                rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), true, rechargeMoneyInfo.isFreeCard());
                        pendingMoneyInfo = rechargeMoneyInfo;
                        RechargeActivity.this.cardPosition = cardPosition;
                        if (rechargeAdapter != null) {
                            rechargeAdapter.clearSelection();
                        }
                        if (moreOffersEnabled) {
                            binding.mPayNowBottomView.trackPayShow("1", pendingMoneyInfo, "", failBackStyle, "wd");
                        }

                    }

                    @Override
                    public void onItemExposure(RechargeMoneyInfo rechargeMoneyInfo, int payPosition) {
                        if (rechargeMoneyInfo == null) return;
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_TOP);
                        rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                                webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                        if (RechargeItemUtils.isNeedCardExposure(rechargeMoneyInfo, exposedCardIds)) {
                            viewModel.logRechargeEvent("1",
                                    rechargeStyle + "", rechargeMoneyInfo, 0, 0, "", "", "", rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(),
                                    0, rechargeFrom, currencyCode,
                                    RechargeActivity.this, 3, viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1,
                                    secondTracks, thirdTracks, payPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);
                        }
                    }

                    @Override
                    public void onItemSelected(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition, int payPosition) {
                        if (rechargeMoneyInfo == null) return;
                        cardMode = true;
                        rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_TOP);
                        rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                                webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                        viewModel.logRechargeEvent("2", rechargeStyle + "",
                                rechargeMoneyInfo, 0,
                                viewModel.getProductPrice(rechargeMoneyInfo.getProductId()), "", "", "",
                                rechargeMoneyInfo.getCoins(),
                                rechargeMoneyInfo.getBonus(),
                                viewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                                rechargeFrom, currencyCode,
                                RechargeActivity.this, 3,
                                viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), 1, secondTracks, thirdTracks,
                                cardPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);
                        pendingMoneyInfo = rechargeMoneyInfo;
                        RechargeActivity.this.cardPosition = cardPosition;
                        if (rechargeAdapter != null) {
                            rechargeAdapter.clearSelection();
                        }
                        if (webPayFlag && !rechargeMoneyInfo.isFreeCard()) {
                            showThirdPayCardDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                            return;
                        }
                        if (binding.mRechargeWebPayView.isWebPayShow() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
                            SpData.setIntoThirdPayTime(System.currentTimeMillis());
                            int checkStatus = rechargeMoneyInfo.getRechargeGift(true);
                            ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, pendingMoneyInfo,
                                    checkStatus, bookId, rechargeFrom, "cz",
                                    firstTracks, secondTracks, thirdTracks, MemberUtils.PAY_STYLE_WEB, 1, "webPay", payFlowFlag);
                            return;
                        }


                        if (rechargeMoneyInfo.isRenewTimeMember()) {
                            viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                    fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                    firstTracks, secondTracks, thirdTracks,
                                    "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, -1);
                            return;
                        }

                        if (webPayCardFlag && rechargeMoneyInfo.isFreeCard()) { // 直购
                            viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                    fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                    firstTracks, secondTracks, thirdTracks,
                                    "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, -1);
                            return;
                        }


                        if (webPayCardFlag) {
                            showThirdPayDialog(rechargeMoneyInfo, MemberUtils.SHOW_TYPE_DIALOG);
                            return;
                        }

                        if (moreOffersEnabled) {
                            binding.mPayNowBottomView.setDiscountInfo(rechargeMoneyInfo.getExtraDiscountAmountRatio(), rechargeMoneyInfo.getBonus(), rechargeMoneyInfo.getExtraGiftBonus(), rechargeMoneyInfo.getExtraDiscountAmount(), rechargeMoneyInfo.getExtraDiscountAmountSymbol(), cardMode, rechargeMoneyInfo.isFreeCard());
                            return;
                        }
                        // 以上都不满足就支付
                        int payStyle = MemberUtils.PAY_STYLE_DEFAULT;
                        if (binding.mRechargeWebPayView.isWebPayShow()) {
                            payStyle = MemberUtils.PAY_STYLE_WEB;
                        }
                        viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                                fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                                firstTracks, secondTracks, thirdTracks,
                                "cz", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), 1, payStyle);

                    }
                });
                binding.mTopMemberCardView.bindData(memberMoneyList, RechargeMemberView.FROM_RECHARGE, RechargeMemberView.TYPE_TOP_CARD, rechargeInfo.getShowType());
            }

            // Coupon and scroll listeners are set up once a card view has been bound.
            setupMemberCardListeners(memberMoneyList, memberPosition);

        } else {
            // If conversion leaves no cards, both card views are told not to show their recharge
            // view.
            binding.mTopMemberCardView.setRechargeViewShow(false);
            binding.mBottomMemberCardView.setRechargeViewShow(false);
        }
    }

    public final void setupMemberCardListeners(List<RechargeMoneyInfo> memberList, int memberPosition) {
        // 监听（弹窗）
        memberCouponListener = new MemberCouponViewListener() {

            @Override
            public void onCouponClose(RechargeMoneyInfo rechargeMoneyInfo) {
            }

            @Override
            public void onCouponShow(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition, int rechargeMemberPosition) {
                // Coupon shown: logs an exposure with action "1", with the card tagged by
                // position, current web pay style and the given member position.
                if (rechargeMoneyInfo == null) return;
                if (memberPosition == 2) {
                    rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_BOTTOM);
                } else {
                    rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_TOP);
                }
                rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                        webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                viewModel.logRechargeEvent("1", rechargeStyle + "", rechargeMoneyInfo, 0,
                        0, "", "", "",
                        rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), 0,
                        rechargeFrom, currencyCode, RechargeActivity.this, 3,
                        viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), rechargeMemberPosition,
                        secondTracks, thirdTracks, cardPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);

            }

            @Override
            public void onCouponClick(RechargeMoneyInfo rechargeMoneyInfo, int cardPosition, int rechargeMemberPosition) {
                // Coupon clicked: logs a click, then routes to the card dialog under immediate web
                // pay, the web pay list, web discount type 2 in more-offers mode, the third-party
                // dialog, or else direct pay with source "couponviptc".
                if (rechargeMoneyInfo == null) return;
                if (memberPosition == 2) {
                    rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_BOTTOM);
                } else {
                    rechargeMoneyInfo.setMemberPosition(MemberUtils.MEMBER_POSITION_TOP);
                }
                rechargeMoneyInfo.setThirdPayStyle(MemberUtils.getWebPayStyle(webPayFlag, binding.mRechargeWebPayView.isWebPayShow(),
                        webPayCardFlag, moreOffersEnabled, failBackStyle, binding.mPayNowBottomView.getPayState()));
                viewModel.logRechargeEvent("2", rechargeStyle + "",
                        rechargeMoneyInfo, 0,
                        viewModel.getProductPrice(rechargeMoneyInfo.getProductId()), "", "", "",
                        rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(),
                        viewModel.getProductPrice(rechargeMoneyInfo.getProductId()),
                        rechargeFrom, currencyCode, RechargeActivity.this, 3,
                        viewModel.getProductType(rechargeMoneyInfo), viewModel.getProductLabel(rechargeMoneyInfo), rechargeMemberPosition, secondTracks, thirdTracks,
                        cardPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMoneyInfo.getRechargeMemberType(), 0);
                // The dialog paths stage the card and enter card mode, so an in-app choice in the
                // dialog pays for it through startPayWithPosition.
                if (webPayFlag) {
                    pendingMoneyInfo = rechargeMoneyInfo;
                    RechargeActivity.this.cardPosition = cardPosition;
                    cardMode = true;
                    showThirdPayCardDialog(rechargeMoneyInfo, rechargeMemberPosition);
                    return;
                }
                if (binding.mRechargeWebPayView.isWebPayShow() && TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
                    SpData.setIntoThirdPayTime(System.currentTimeMillis());
                    int checkStatus = rechargeMoneyInfo.getRechargeGift(true);
                    ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, rechargeMoneyInfo,
                            checkStatus, bookId, rechargeFrom, "cz",
                            firstTracks, secondTracks, thirdTracks, MemberUtils.PAY_STYLE_WEB, 1, "webPay", payFlowFlag);
                    return;
                }

                // In more-offers mode, a card with web discount type 2 opens web pay directly.
                if (moreOffersEnabled && rechargeMoneyInfo.getWebDiscountType() == 2) {
                    SpData.setIntoThirdPayTime(System.currentTimeMillis());
                    int checkStatus = rechargeMoneyInfo.getRechargeGift(true);
                    ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, rechargeMoneyInfo,
                            checkStatus, bookId, rechargeFrom, "cz",
                            firstTracks, secondTracks, thirdTracks, MemberUtils.PAY_STYLE_WEB, 1, "webPay", payFlowFlag);
                    return;
                }
                if (webPayCardFlag) {
                    pendingMoneyInfo = rechargeMoneyInfo;
                    RechargeActivity.this.cardPosition = cardPosition;
                    cardMode = true;
                    showThirdPayDialog(rechargeMoneyInfo, rechargeMemberPosition);
                    return;
                }
                int payStyle = MemberUtils.PAY_STYLE_DEFAULT;
                if (binding.mRechargeWebPayView.isWebPayShow()) {
                    payStyle = MemberUtils.PAY_STYLE_WEB;
                }
                viewModel.startPay(RechargeActivity.this, rechargeMoneyInfo,
                        fromOrder, selectedPayType.getId(), rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                        firstTracks, secondTracks, thirdTracks,
                        "couponviptc", cardPosition, rechargeMoneyInfo.getMemberCardStyle(), rechargeMemberPosition, payStyle);

            }
        };

        // 监听（滚动）
        binding.scrollLayout.setOnScrollListener(new MemberScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(NestedScrollView scrollView, int scrollState, boolean scroll) {
                // On scroll state 0, the active card view snaps to its stop point, but only when
                // MemberCouponHelper reports discount cards in the list.
                if (scrollState == 0) {
                    if (!MemberCouponHelper.getHelper().checkDiscountCards(memberList)) {
                        return;
                    }
                    if (memberPosition == 2) {
                        binding.mBottomMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);//底部卡片停留点
                    } else {
                        binding.mTopMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);//顶部卡片停留点
                    }

                }
            }

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {

            }
        });
        // Posted so the coupon helper reads the scroll view's bounds after the pending layout.
        binding.scrollLayout.post(this::setupCouponScroll);

        // When discount cards exist, an initial snap runs 100ms later instead of immediately.
        if (MemberCouponHelper.getHelper().checkDiscountCards(memberList)) {
            GnSchedulers.mainDelay(() -> scrollMemberCardsStop(memberPosition, memberList), 100L);
        }
    }

    public final void setupCouponScroll() {
        MemberCouponHelper.getHelper().updateVisibleBounds(binding.scrollLayout);
    }

    public final void scrollMemberCardsStop(int memberPosition, List<RechargeMoneyInfo> memberList) {
        // Resets the horizontal-scroll flag on the chosen view, then snaps it when discount cards
        // exist. Here memberPosition is compared with RechargeMemberView.TYPE_BOTTOM.
        if (memberPosition == RechargeMemberView.TYPE_BOTTOM) {
            binding.mBottomMemberCardView.setScrollHoriComplete(false);
            if (!MemberCouponHelper.getHelper().checkDiscountCards(memberList)) {
                return;
            }
            binding.mBottomMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);

        } else {
            binding.mTopMemberCardView.setScrollHoriComplete(false);
            if (!MemberCouponHelper.getHelper().checkDiscountCards(memberList)) {
                return;
            }
            binding.mTopMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);
        }
    }

    public final void scrollStoredMemberCards() {
        // Same as scrollMemberCardsStop but uses the stored memberPosition and memberMoneyList.
        // onWebPayListLoaded schedules it after a web pay refresh.
        if (memberPosition == RechargeMemberView.TYPE_BOTTOM) {
            binding.mBottomMemberCardView.setScrollHoriComplete(false);
            if (!MemberCouponHelper.getHelper().checkDiscountCards(memberMoneyList)) {
                return;
            }
            binding.mBottomMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);
        } else {

            binding.mTopMemberCardView.setScrollHoriComplete(false);

            if (!MemberCouponHelper.getHelper().checkDiscountCards(memberMoneyList)) {
                return;
            }
            binding.mTopMemberCardView.setScrollViewStop(RechargeMemberView.TYPE_BOTTOM);

        }
    }

    public final void setupPageColors() {
        // The page background, status view background and network-error drawable are set in code
        // before data arrives.
        binding.layoutContent.setBackgroundColor(ContextCompat.getColor(this, R.color.black_050505));
        binding.statusView.setStatusVewBgColor(ContextCompat.getColor(this, R.color.black_050505));
        binding.statusView.setNetworkDrawable(CompatUtils.getDrawable(this, R.drawable.ic_network_error2));

    }

    public final void placeholderAction() {
    }

    public final void increaseRefreshCount() {
        refreshCount++;
    }

    public final void refreshRechargeData() {
        // Same as loadRechargeData, except it calls refreshRechargeInfo; pull-to-refresh uses it.
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            binding.statusView.showNetworkState();
            ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
        } else {
            binding.statusView.showLoading();
            binding.rechargeRv.setVisibility(View.GONE);
            viewModel.refreshRechargeInfo(bookId, currencyCode);
        }
    }

    public final void setupStatusBarPadding() {
        // Shows the header and offsets the status view and scroll area by the status bar height
        // plus 42dp. For example, a 72px status bar at density 3 gives a top margin of 72 + 126 =
        // 198px.
        binding.layoutStyle1.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
        binding.line.setVisibility(View.VISIBLE);
        binding.layoutStyle1.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
        int redPaddingTop = DimensionPixelUtil.dip2px(this, 42);
        ((FrameLayout.LayoutParams) binding.statusView.getLayoutParams()).topMargin = SpData.getStatusBarHeight() + redPaddingTop;
        ((FrameLayout.LayoutParams) binding.scrollLayout.getLayoutParams()).topMargin = SpData.getStatusBarHeight() + redPaddingTop;
    }

    /**
     * 恢复购买
     */
    public void startPayFlow() {
        // Restores purchases with argument 1; the restore button leads here.
        viewModel.restorePurchase(this, 1);
    }

    /**
     * 广播接收
     */
    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) return;
        // Event 10070 repeats payment for the current package and pay type, or opens the web page
        // for outside pay types. The pay-from argument here is 0, while the pay button passes 1.
        if (event.code == 10070) {
            if (selectedMoney == null) return;
            if (selectedPayType == null) return;

            if (selectedPayType.needOutSide()) {
                openRechargeWeb(selectedMoney.getProductId(), selectedPayType.getId());
                return;
            }
            viewModel.startPay(this, selectedMoney,
                    fromOrder, selectedPayType.getId(),
                    rechargeFrom, currencyCode, rechargeType, rechargeStyle,
                    firstTracks, secondTracks, thirdTracks,
                    "cz", 0, 0, 0, -1);
            return;
        }

        // Events 10012 and 10073 increment the refresh count, hide a visible coupon view and
        // reload. handlePayCheckResult posts 10012 itself after a successful payment.
        if (event.code == 10012 || event.code == 10073) {
            increaseRefreshCount();

            if (memberCouponView != null && memberCouponView.getVisibility() == View.VISIBLE) {
                memberCouponView.setVisibility(View.GONE);
            }

            if (viewModel != null) {
                viewModel.refreshRechargeInfo(bookId, currencyCode);
            }

        } else if (event.code == 10207 && isForeground) {
            // Event 10207 is handled only while the page is in the foreground, using
            // ThirdPayHelper's stored check model.
            handlePayCheckResult(ThirdPayHelper.getHelper().payCheckModel);
        }
    }

    public final void openRechargeWeb(String productId, String payTypeId) {
        //其他支付打开web
        String p = Global.getP() + "&id=" + SpData.getUserId() + "&l=" + LanguageUtils.getCurrentLanguage() +
                "&s=ANDROID&cc=" + SpData.getChannelCode() + "&apv=" + AppUtils.getAppVersionCode() + "&location=recharge";

        IntentUtils.openDeepLink(RechargeActivity.this, Global.getWebRechargePageUrl() + p, true);

        NRTrackLog.INSTANCE.logRechargeWay(productId, payTypeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases MainPay, clears the card exposure set and dismisses both third-party dialogs so
        // neither outlives the activity.
        MainPay.getInstance().release();
        exposedCardIds.clear();
        if (thirdPayDialog != null && thirdPayDialog.isShowing()) {
            thirdPayDialog.dismiss();
            thirdPayDialog = null;
        }
        dismissThirdPayCardDialog();
    }

    public final void updateTotalCoins(RechargeMoneyInfo rechargeMoneyInfo) {
        // Shows the coins to be received. The bonus percent is the package's base discount plus
        // the pay type's addition, except for pay type "2". For example, 500 coins, base 10 and
        // addition 5 give 15%, so 500*15/100 = 75 bonus and 575 total.
        if (rechargeMoneyInfo == null) return;
        if (selectedPayType == null) return;

        int discount = rechargeMoneyInfo.getBaseDiscount();
        if (selectedPayType != null
                && !TextUtils.equals(selectedPayType.getId(), "2")) {
            discount += selectedPayType.getAddition();
        }
        // Member cards hide the total row entirely.
        if (cardMode) {
            binding.linTotal.setVisibility(View.GONE);
        } else {
            binding.linTotal.setVisibility(View.VISIBLE);
            int totalCoins;
            // A zero bonus shows only the total; otherwise the coins-plus-bonus-equals-total
            // breakdown is shown.
            if (discount == 0) {
                binding.tvTotal.setVisibility(View.VISIBLE);
                binding.tvTotalNum.setVisibility(View.VISIBLE);
                binding.tvEqual.setVisibility(View.GONE);
                binding.tvCoinNum.setVisibility(View.GONE);
                binding.tvCoinsText.setVisibility(View.GONE);
                binding.tvAdd.setVisibility(View.GONE);
                binding.tvBonusNum.setVisibility(View.GONE);
                binding.tvBonus.setVisibility(View.GONE);
                totalCoins = rechargeMoneyInfo.getBuyCoins();
                String coinStr = String.valueOf(totalCoins);
                binding.tvTotalNum.setText(coinStr);
            } else {
                binding.tvTotal.setVisibility(View.VISIBLE);
                binding.tvTotalNum.setVisibility(View.VISIBLE);
                binding.tvEqual.setVisibility(View.VISIBLE);
                binding.tvCoinNum.setVisibility(View.VISIBLE);
                binding.tvCoinsText.setVisibility(View.VISIBLE);
                binding.tvAdd.setVisibility(View.VISIBLE);
                binding.tvBonusNum.setVisibility(View.VISIBLE);
                binding.tvBonus.setVisibility(View.VISIBLE);
                // Integer arithmetic multiplies before dividing and truncates the result: 333
                // coins at 10% gives 3330/100 = 33 bonus.
                int discountCoins = rechargeMoneyInfo.getBuyCoins() * discount / 100;
                totalCoins = rechargeMoneyInfo.getBuyCoins() + discountCoins;
                String coinStr = String.valueOf(totalCoins);
                binding.tvTotalNum.setText(coinStr + "");
                binding.tvCoinNum.setText(rechargeMoneyInfo.getBuyCoins() + "");
                binding.tvBonusNum.setText(discountCoins + "");
            }
        }
    }

    public final void trackIdentical(boolean identical) {
        // Logs the identical flag under a fixed event name.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("identical", identical);
        GnLog.getInstance().logEvent("jebdhsfxt", dataMap);
    }

    public final void logShowType(int showType) {
        // Logs the currency code and showType under a fixed event name.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("currencyCode", currencyCode);
        dataMap.put("showType", showType);
        GnLog.getInstance().logEvent("jebdhgjcs", dataMap);
    }

    public void onRechargeStyleSelected(int style) {
        // Logs the chosen style to GnLog and SensorLog, then the tactics hits of the first and
        // second tracks.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("rechargeStyle", style);
        GnLog.getInstance().logEvent("rechargeStyle", dataMap);
        SensorLog.getInstance().cz_style(false, style);

        trackFirstTracks();
        trackSecondTracks();


    }

    public void trackFirstTracks() {
        NRTrackLog.INSTANCE.logTacticsHit(firstTracks);
    }

    public void trackSecondTracks() {
        NRTrackLog.INSTANCE.logTacticsHit(secondTracks);
    }

    /**
     * Shows the member discount pop, either as a dialog or as the inline coupon view.
     */
    public final void showMemberDiscountPop(RechargeMoneyInfo rechargeMoneyInfo, int showType, int thirdPayStyle) {
        // Requires the card's pop config and AppViewModel. The discount compares the localized
        // real price with the original price; both stay 0 when no localization entry exists for
        // the product.
        if (rechargeMoneyInfo == null || rechargeMoneyInfo.getDynamicEffectPopVo() == null || appViewModel == null)
            return;
        int dialogType = rechargeMoneyInfo.getDynamicEffectPopVo().getStyle();
        long productPrice = 0;
        long originRealPrice = 0;
        LocalizationInfo localizationInfo = ConversionUtils.getLocalizationInfoByProductId(rechargeMoneyInfo.getProductId(), appViewModel.getLocalizationList().getValue());
        if (localizationInfo != null) {
            originRealPrice = localizationInfo.getPriceAmountMicros();
            productPrice = localizationInfo.getPriceAmountMicrosReal();
        }

        // 折扣
        int discount = ConversionUtils.getDiscountRate(productPrice, originRealPrice);
        // New-style cards get a dialog. The pop flag decides which timestamp records this show.
        if (rechargeMoneyInfo.isNewStyle()) { // newstyle时弹窗
            if (rechargeMoneyInfo.isMemberDiscountPopFlag()) {
                Sp26.setMemberReplaceDialogTime(System.currentTimeMillis());
            } else {
                SpData.setMemberCouponTime(System.currentTimeMillis());
            }

            boolean renewTimeMember = rechargeMoneyInfo.isRenewTimeMember();
            // Pop style 2 uses the claim dialog and any other style the watching dialog. Both
            // share the coupon listener, log the exposure per pop type, and on dismiss play the
            // new-price animation unless the card is a renewal.
            if (dialogType == 2) {

                MemberDiscountClaimDialog dialog = new MemberDiscountClaimDialog(this, rechargeMoneyInfo, showType, discount, "cz", thirdPayStyle);
                dialog.setCouponListener(memberCouponListener);
                dialog.setOnShowCallback(popType -> logCardExposure(popType));
                dialog.setOnDismissCallback(() -> this.onMemberDialogClaim(renewTimeMember));
                dialog.show();
            } else {
                MemberDiscountWatchingDialog dialog = new MemberDiscountWatchingDialog(this, rechargeMoneyInfo, showType, discount, "cz", thirdPayStyle);
                dialog.setCouponListener(memberCouponListener);
                dialog.setOnShowCallback(popType -> logCardExposure(popType));
                dialog.setOnDismissCallback(() -> this.onMemberWatchClaim(renewTimeMember));
                dialog.show();
            }

            // Tells the helper that a coupon dialog is showing.
            MemberCouponHelper.getHelper().setCouponDialogShowing(true);
            return;
        }

        // Old style: an already visible coupon view is left as is and nothing is logged.
        if (memberCouponView != null && memberCouponView.getVisibility() == View.VISIBLE)
            return;

        if (rechargeMoneyInfo.isMemberDiscountPopFlag()) {
            Sp26.setMemberReplaceDialogTime(System.currentTimeMillis());
        } else {
            SpData.setMemberCouponTime(System.currentTimeMillis());
        }

        MemberCouponView couponView = inflateMemberCouponView();
        // If inflation fails the pop is not shown, while the timestamp above has already been
        // recorded.
        if (couponView == null) {
            return;
        }
        couponView.setMemberCouponViewListener(memberCouponListener);
        couponView.setLogFrom("cz");
        couponView.bindData(rechargeMoneyInfo, showType, discount, thirdPayStyle);
        couponView.show();
        logCardExposure(MemberUtils.POP_TYPE_COUPON);
    }

    private MemberCouponView inflateMemberCouponView() {
        // the coupon view is inflated lazily from its view stub
        if (memberCouponView == null && binding.stubMemberCouponView.getViewStub() != null) {
            // memberCouponView caches the inflated view, so later calls reuse it. A failed inflate
            // is logged and null is returned.
            try {
                memberCouponView = (MemberCouponView) binding.stubMemberCouponView.getViewStub().inflate();
            } catch (Exception e) {
                LogUtils.e("inflate MemberCouponView failed: " + e.getMessage());
            }
        }
        return memberCouponView;
    }

    /**
     * Runnable that applies a loaded RechargeInfo to the page. It writes fields directly, then
     * runs the setup steps in a fixed order.
     */
    private static class RechargeInfoApplier implements Runnable {


        private final RechargeActivity mActivity;
        private final RechargeInfo mInfo;

        RechargeInfoApplier(RechargeActivity activity, RechargeInfo info) {
            this.mActivity = activity;
            this.mInfo = info;
        }

        @Override
        public void run() {
            RechargeActivity activity = mActivity;
            RechargeInfo rechargeInfo = mInfo;
            // rechargeInfo and cachedRechargeInfo, which the pay dialogs use, both point to the
            // new info.
            activity.rechargeInfo = rechargeInfo;
            activity.cachedRechargeInfo = rechargeInfo;

            activity.firstTracks = rechargeInfo.getTracks();
            activity.secondTracks = rechargeInfo.getSecondTracks();
            activity.thirdTracks = rechargeInfo.getThirdTracks();

            // Flags are set before any setup step because the click handlers and
            // setupBottomPayView read them.
            activity.webPayFlag = rechargeInfo.isWebPayImmediate();
            activity.webPayCardFlag = rechargeInfo.isWebPay();
            activity.payFlowFlag = rechargeInfo.getPayFlow() == 0;
            activity.moreOffersEnabled = rechargeInfo.isMoreOffersButton();

            // The help margin comes first. Member cards come before setupWebPayView, which
            // registers the callback that reads memberPosition and memberMoneyList.
            activity.updateHelpMargin();

            activity.setupMemberCards(rechargeInfo);
            activity.setupWebPayView(rechargeInfo);
            activity.setupTopUpBanner(rechargeInfo);
            activity.setupTopUpDescrip();
            activity.placeholderAction();
            activity.setupQaGuide(rechargeInfo);
            activity.setupSubDescription(rechargeInfo);
            // The bottom pay view comes last; it reads moreOffersEnabled again and sets
            // failBackStyle.
            activity.setupBottomPayView(rechargeInfo);

            // The adapter is refreshed and the list shown only after every section is built.
            activity.rechargeAdapter.notifyDataSetChanged();
            activity.binding.rechargeRv.setVisibility(View.VISIBLE);

            activity.dataLoaded = true;
            if (activity.hideHelpView) {
                activity.binding.layoutPayDes.setVisibility(View.VISIBLE);
            }
        }
    }

    // Static accessors for the top-level RechargeInfoApplier, which applies a RechargeInfo to this page.
    static void setPayFlowFlag(RechargeActivity page, boolean v) { page.payFlowFlag = v; }
    static void setWebPayCardFlag(RechargeActivity page, boolean v) { page.webPayCardFlag = v; }
    static void setWebPayFlag(RechargeActivity page, boolean v) { page.webPayFlag = v; }
    static void setCachedRechargeInfo(RechargeActivity page, RechargeInfo v) { page.cachedRechargeInfo = v; }
    static void setPayPosition(RechargeActivity page, int v) { page.payPosition = v; }
    static void setRechargeInfo(RechargeActivity page, RechargeInfo v) { page.rechargeInfo = v; }
    static RechargeInfo getRechargeInfo(RechargeActivity page) { return page.rechargeInfo; }
    static void setRechargeType(RechargeActivity page, int v) { page.rechargeType = v; }
    static void setFirstTracks(RechargeActivity page, TracksBean v) { page.firstTracks = v; }
    static void setSecondTracks(RechargeActivity page, TracksBean v) { page.secondTracks = v; }
    static void setThirdTracks(RechargeActivity page, TracksBean v) { page.thirdTracks = v; }
    static void setExtraParam(RechargeActivity page, String v) { page.extraParam = v; }
    static void setRechargeStyle(RechargeActivity page, int v) { page.rechargeStyle = v; }
    static int getRechargeStyle(RechargeActivity page) { return page.rechargeStyle; }
    static RechargeAdapter getRechargeAdapter(RechargeActivity page) { return page.rechargeAdapter; }
    static PayWayAdapter getPayWayAdapter(RechargeActivity page) { return page.payWayAdapter; }
    static void setPayTypeLocked(RechargeActivity page, boolean v) { page.payTypeLocked = v; }
    static void setHideHelpView(RechargeActivity page, boolean v) { page.hideHelpView = v; }
    static void setSelectedPayType(RechargeActivity page, PayTypeVo v) { page.selectedPayType = v; }
    static PayTypeVo getSelectedPayType(RechargeActivity page) { return page.selectedPayType; }
    static RechargeMoneyInfo getSelectedMoney(RechargeActivity page) { return page.selectedMoney; }
    static void setCurrencyCode(RechargeActivity page, String v) { page.currencyCode = v; }
    static String getCurrencyCode(RechargeActivity page) { return page.currencyCode; }
    static void setMCode(RechargeActivity page, String v) { page.mCode = v; }
    static String getMCode(RechargeActivity page) { return page.mCode; }
    static void setActCode(RechargeActivity page, String v) { page.actCode = v; }
    static String getActCode(RechargeActivity page) { return page.actCode; }
    static void callSetupBottomPayView(RechargeActivity page, RechargeInfo info) { page.setupBottomPayView(info); }
    static void callSetupWebPayView(RechargeActivity page, RechargeInfo info) { page.setupWebPayView(info); }
    static void callSetupSubDescription(RechargeActivity page, RechargeInfo info) { page.setupSubDescription(info); }
    static void callSetupQaGuide(RechargeActivity page, RechargeInfo info) { page.setupQaGuide(info); }
    static void callSetupTopUpBanner(RechargeActivity page, RechargeInfo info) { page.setupTopUpBanner(info); }
    static void callSetupTopUpDescrip(RechargeActivity page) { page.setupTopUpDescrip(); }
    static void callSetMemberCardData(RechargeActivity page, RechargeInfo info) { page.setupMemberCards(info); }
    static void callPlaceholderAction(RechargeActivity page) { page.placeholderAction(); }
    static void callUpdateHelpMargin(RechargeActivity page) { page.updateHelpMargin(); }
    static void callLogShowType(RechargeActivity page, int showType) { page.logShowType(showType); }
    static void callTrackIdentical(RechargeActivity page, boolean identical) { page.trackIdentical(identical); }
    static void callLogCardExposure(RechargeActivity page, int type) { page.logCardExposure(type); }

    public final void onRechargeInfoChanged(RechargeInfo rechargeInfo) {
        // Ignores incomplete data (null info, or an empty pay way or money list) and leaves the
        // page as it was.
        if (rechargeInfo == null || ListUtils.isEmpty(rechargeInfo.getPayWayList()) || ListUtils.isEmpty(rechargeInfo.getRechargeMoneyList())) {
            return;
        }

        // Applying is posted to layoutContent, so it runs later on the UI thread instead of inside
        // the LiveData callback.
        binding.layoutContent.post(new com.cynonor.goodreels.ui.recharge.RechargeInfoApplier(this, rechargeInfo));
    }

    public final void setupTopUpBanner(RechargeInfo rechargeInfo) {
        if (rechargeInfo == null) {
            return;
        }
        // The banner shows only when appRechargePageGuide is 1.
        if (rechargeInfo.getAppRechargePageGuide() == 1) {
            binding.topLayoutTopUpBanner.setVisibility(View.VISIBLE);
            binding.topLayoutTopUpBanner.bindData(rechargeInfo, null, true, rechargeInfo.getAppRechargePageGuide() == 1);
        } else {
            binding.topLayoutTopUpBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the top-up description on one line when it fits, otherwise in the wrapping text view.
     */
    public final void setupTopUpDescrip() {

        // Text priority: the server text when present; otherwise an empty string in ad-free mode;
        // otherwise the default string.
        String text = getString(R.string.str_top_up_descrip);
        if (Sp26.getAdFreeModel()) {
            text = "";
        }
        if (rechargeInfo != null && !TextUtils.isEmpty(rechargeInfo.getTopUpDec())) {
            text = rechargeInfo.getTopUpDec();
        }

        // getWidth is 0 before the view's first layout, and that case falls back to the wrapping
        // view.
        int maxWidth = binding.tvTopUpDescrip2.getWidth();
        Paint paint = new TextPaint();
        paint.setTextSize(textSizePx);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.FILL);  //Only interior fill
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTypeface(ResourcesCompat.getFont(Global.getApplication(), R.font.pop_regular));

        // Example: text measuring 200px plus 45px of padding (15dp at density 3) is 245px, which
        // exceeds a 240px view, so the wrapping view is used.
        float txtWidth = paint.measureText(text) + (paddingPx); // padding

        if (maxWidth == 0) {
            binding.tvTopUpDescrip.setText(text);
            binding.tvTopUpDescrip.setVisibility(View.VISIBLE);
            // tvTopUpDescrip2 is made INVISIBLE, not GONE, so it still takes part in layout and
            // keeps a width for later calls.
            binding.tvTopUpDescrip2.setVisibility(View.INVISIBLE);
        } else {
            if (txtWidth > maxWidth) {
                binding.tvTopUpDescrip.setText(text);
                binding.tvTopUpDescrip.setVisibility(View.VISIBLE);
                binding.tvTopUpDescrip2.setVisibility(View.INVISIBLE);
            } else {
                // When the text fits, the single-line view shows it and the wrapping view is
                // removed from layout.
                binding.tvTopUpDescrip.setVisibility(View.GONE);
                binding.tvTopUpDescrip2.setVisibility(View.VISIBLE);
                binding.tvTopUpDescrip2.setText(text);
            }
        }

    }

    public void saveOpenScreenImg(DialogModel dialogVo) {
        // Downloads a dialog image and copies it to the dialog's image path. It does nothing when
        // there is no image or this version is already saved.
        if (TextUtils.isEmpty(dialogVo.getImg())) {
            return;
        }

        final String imgPath = dialogVo.getImgPath();
        if (SpData.getDialogVersion() == dialogVo.getVersion()) {
            return;
        }
        // Download and copy both run on GnSchedulers.scheduler(); a null file ends the stream with
        // an error.
        Observable.create((ObservableEmitter<File> e) -> {
                    File file = ImageLoaderUtils.with(Global.getApplication()).getFile(dialogVo.getImg());
                    if (file == null) {
                        e.tryOnError(new NullPointerException());
                    } else {
                        e.onNext(file);
                    }
                    e.onComplete();
                }).subscribeOn(GnSchedulers.scheduler())
                .observeOn(GnSchedulers.scheduler())
                .subscribe(new io.reactivex.Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(File body) {
                        if (body == null) {
                            return;
                        }

                        // Makes sure the FileUtils logo directory exists before the copy.
                        File oFile = new File(FileUtils.getLogoPath());
                        if (!oFile.exists()) {
                            oFile.mkdirs();
                        }

                        File file = new File(imgPath);
                        try {
                            // The version is saved only after a successful copy, so a failed copy
                            // is tried again on the next call.
                            if (FileUtils.copyFileTo(body, file)) {
                                SpData.setDialogVersion(dialogVo.getVersion());
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Download errors are dropped; since no version is saved, a later call tries
                    // again.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds a bottom margin under the help text unless the help view is hidden.
     */
    public final void updateHelpMargin() {
        // In hidden-help mode the layout's own margin is kept.
        if (hideHelpView) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvRechargeNeedHelp.getLayoutParams();
        layoutParams.bottomMargin = DimensionPixelUtil.dip2px(this, 30);
        binding.tvRechargeNeedHelp.setLayoutParams(layoutParams);
    }

    /**
     * Handles the result of checking a third-party payment.
     */
    private void handlePayCheckResult(PayCheckModel payCheckModel) {
        // After a dialog hand-off to web pay: on success the page finishes if it came from an
        // order, coupon state is reset, bus event 10012 is posted and member info is fetched
        // again. A failure changes nothing on screen.
        if (awaitingPayResult) {
            awaitingPayResult = false;
            if (payCheckModel != null && payCheckModel.paySuccess) {
                if (fromOrder && !CheckUtils.activityIsDestroy(this)) {
                    finish();
                }
                MemberCouponHelper.getHelper().reset();

                RxBus.getDefault().post(new BusEvent(10012));
                MemberChangeHelper.getHelper().fetchMemberRechargeInfo();

            }
            // reset 3rd pay state
            if (!fromOrder) {
                // ThirdPayHelper state is kept when the page was launched from an order.
                ThirdPayHelper.getHelper().reset();
            }
            return;
        }

        // Outside a dialog hand-off, a null model counts as failure: a visible bottom view
        // switches to pay state 1.
        if (payCheckModel == null) {
            // failure
            if (binding.mPayNowBottomView.getVisibility() == View.VISIBLE) {
                binding.mPayNowBottomView.setPayState(1, failBackStyle);
            }
            return;
        }

        // Success follows the same steps as the first branch; failure also sets pay state 1 on a
        // visible bottom view.
        if (payCheckModel.paySuccess) {
            if (fromOrder && !CheckUtils.activityIsDestroy(this)) {
                finish();
            }
            MemberCouponHelper.getHelper().reset();

            RxBus.getDefault().post(new BusEvent(10012));
            MemberChangeHelper.getHelper().fetchMemberRechargeInfo();
        } else {
            if (binding.mPayNowBottomView.getVisibility() == View.VISIBLE) {
                binding.mPayNowBottomView.setPayState(1, failBackStyle);
            }
        }


        // reset 3rd pay state
        if (!fromOrder) {
            ThirdPayHelper.getHelper().reset();
        }
    }

    @Override
    public void observeLiveData() {
        // Each RechargeInfo emission goes through onRechargeInfoChanged.
        viewModel.getRechargeInfo().observe(this, this::onRechargeInfoChanged);

        viewModel.getRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {

                // True hides the list and shows the data error state; false shows the list.
                if (show) {
                    binding.rechargeRv.setVisibility(View.GONE);
                    binding.statusView.showDataError();
                } else {
                    binding.rechargeRv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public final void setupWebPayView(RechargeInfo rechargeInfo) {
        // The list is first marked with the "webPayList" type, then the web pay view gets the
        // info. Its callback later applies the type the view reports.
        RechargeItemUtils.setListWebPayData(rechargeInfo, "webPayList");
        binding.mRechargeWebPayView.setRechargeWebPayViewBg(R.color.black_050505);
        binding.mRechargeWebPayView.setRechargeInfo(rechargeInfo, "cz", type -> onWebPayListLoaded(rechargeInfo, type));

        // Web pay pages enlarge viewSpace2 to the gn_dp_120 height.
        if (rechargeInfo != null && rechargeInfo.isWebPay()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewSpace2.getLayoutParams();
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.gn_dp_120);
            binding.viewSpace2.setLayoutParams(layoutParams);
        }

    }

    /**
     * Callback after the web pay type of the list changes.
     */
    public final void onWebPayListLoaded(RechargeInfo rechargeInfo, String type) {
        // Applies a new web pay type to the list data, the adapter and the active card view. The
        // helper's refreshing flag is set here and cleared 1000ms later; cards snap after 100ms
        // when discount cards exist.
        RechargeItemUtils.setListWebPayData(rechargeInfo, type);

        MemberCouponHelper.getHelper().setWebPayRefreshing(true);

        // set listwebpay data
        if (rechargeAdapter != null) {
            rechargeAdapter.setWebPayType(type);
        }

        if (memberPosition == 2) {
            binding.mBottomMemberCardView.setListWebPayRefresh(type);
        } else {
            binding.mTopMemberCardView.setListWebPayRefresh(type);
        }

        if (MemberCouponHelper.getHelper().checkDiscountCards(memberMoneyList)) {
            GnSchedulers.mainDelay(this::scrollStoredMemberCards, 100L);
        }

        GnSchedulers.childDelay(() -> MemberCouponHelper.getHelper().setWebPayRefreshing(false), 1000L);
    }

    public final void setupQaGuide(RechargeInfo rechargeInfo) {
        // ask and guide
        String qa = rechargeInfo.getQaGuide();
        String mark = rechargeInfo.getQaMark();
        String quality = rechargeInfo.getSubMGuide();


        int markIndex;
        int markLength;
        int m_start;
        int m_end;
        int color;
        UnderlineSpan span;

        if (!TextUtils.isEmpty(qa)) {
            NRTrackLog.INSTANCE.logRechargeQa("1");
        }

        if (!TextUtils.isEmpty(quality)) {
            // For example, "Need help? Contact us" and "Manage" become "Need help? Contact us  |
            // Manage".
            qa = qa + "  |  " + quality;

            NRTrackLog.INSTANCE.logSubMemberGuide("1");
        }

        SpannableString spanString = new SpannableString(qa);
        ClickableSpan qaClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                NRTrackLog.INSTANCE.logRechargeQa("2");

                JumpPageUtils.launchWeb(RechargeActivity.this, Global.getQaUrl(), "recharge");
            }
        };
        // The mark is styled only when found in the text; if it appears twice, only the last
        // occurrence becomes the link.
        if (!TextUtils.isEmpty(mark) && qa.lastIndexOf(mark) >= 0) {
            markIndex = qa.lastIndexOf(mark);
            markLength = mark.length();
            m_start = markIndex;
            m_end = m_start + markLength;


            spanString.setSpan(qaClickSpan, m_start, m_end, 33);
            color = getResources().getColor(R.color.text2_ffffff_90);
            spanString.setSpan(new ForegroundColorSpan(color), m_start, m_end, 33);
            span = new UnderlineSpan();
            spanString.setSpan(span, m_start, m_end, 33);
        }

        if (!TextUtils.isEmpty(quality) && qa.contains(quality)) {
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    JumpPageUtils.launchGoogleSubscribeCenter(RechargeActivity.this);
                    NRTrackLog.INSTANCE.logSubMemberGuide("2");
                }
            };

            // 5 is the length of the "  |  " separator (two spaces, a bar, two spaces), which is
            // drawn in the dimmer color.
            int everyLength = 5;
            int separatorIndex = qa.lastIndexOf("  |  ");
            markIndex = qa.lastIndexOf(quality);
            markLength = quality.length();
            m_start = markIndex;
            m_end = m_start + markLength;

            spanString.setSpan(clickSpan, m_start, m_end, 33);
            color = getResources().getColor(R.color.text4_ffffff_50);
            spanString.setSpan(new ForegroundColorSpan(color), separatorIndex, separatorIndex + everyLength, 33);
            color = getResources().getColor(R.color.text2_ffffff_90);
            spanString.setSpan(new ForegroundColorSpan(color), m_start, m_end, 33);
            span = new UnderlineSpan();
            spanString.setSpan(span, m_start, m_end, 33);
        }

        binding.tvRechargeNeedHelp.setText(spanString);
        // LinkMovementMethod makes the clickable spans respond to taps.
        binding.tvRechargeNeedHelp.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvRechargeNeedHelp.setVisibility(View.VISIBLE);
        binding.viewSpace.setVisibility(View.VISIBLE);
    }

    public final void setupSubDescription(RechargeInfo rechargeInfo) {
        // Each link whose text appears in the content gets a click span on its last occurrence.
        // Two links with the same text therefore both land on the same range.
        SubQaGuideV2 subQaGuideV2 = rechargeInfo.getSubQaGuideV2();
        if (subQaGuideV2 == null) {
            binding.llSubDes.setVisibility(View.GONE);
            return;
        }

        binding.llSubDes.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(subQaGuideV2.getTitle())) {
            binding.tvSubDesTitle.setText(subQaGuideV2.getTitle());
        }
        if (!TextUtils.isEmpty(subQaGuideV2.getContent())) {
            String content = subQaGuideV2.getContent();
            SpannableString spanString = new SpannableString(content);

            // Without links, the plain content is set and the method returns.
            if (ListUtils.isEmpty(subQaGuideV2.getLink())) {
                binding.tvSubDesContent.setText(spanString);
                binding.tvSubDesContent.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            }

            for (SubQaGuideV2.Link link : subQaGuideV2.getLink()) {
                if (TextUtils.isEmpty(link.getText())) {
                    continue;
                }

                if (content.contains(link.getText())) {
                    ClickableSpan clickSpan = null;
                    // External links log a show event when built and open the raw URL as a deep
                    // link on tap. Internal links open base URL, then link path, then
                    // Global.getP() in the in-app web page.
                    if (link.isExternal()) {
                        NRTrackLog.INSTANCE.logRechargeExternal("1");

                        clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (!TextUtils.isEmpty(link.getUrl())) {
                                    NRTrackLog.INSTANCE.logRechargeExternal("2");

                                    IntentUtils.openDeepLink(RechargeActivity.this, link.getUrl(), false);
                                }
                            }
                        };
                    } else {
                        clickSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (!TextUtils.isEmpty(link.getUrl())) {
                                    String url = Global.getBaseURL() + link.getUrl() + Global.getP();
                                    JumpPageUtils.launchWeb(RechargeActivity.this, url, "recharge");
                                }
                            }
                        };
                    }

                    int markIndex = content.lastIndexOf(link.getText());
                    int markLength = link.getText().length();
                    int m_start = markIndex;
                    int m_end = m_start + markLength;

                    spanString.setSpan(clickSpan, m_start, m_end, 33);
                    int color = getResources().getColor(R.color.text2_ffffff_90);
                    spanString.setSpan(new ForegroundColorSpan(color), m_start, m_end, 33);
                    UnderlineSpan span = new UnderlineSpan();
                    spanString.setSpan(span, m_start, m_end, 33);

                }

            }

            binding.tvSubDesContent.setText(spanString);
            binding.tvSubDesContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    public final void setupBottomPayView(RechargeInfo rechargeInfo) {
        // Reads moreOffersEnabled from the info again. In more-offers mode the pay state starts at
        // 1 when the last third-party pay status was 1, and at 0 otherwise; without more offers it
        // is 2.
        moreOffersEnabled = rechargeInfo.isMoreOffersButton();

        if (rechargeInfo.isMoreOffersButton()) {
            failBackStyle = rechargeInfo.getRechargeFailBackButtonStyle();

            binding.mPayNowBottomView.setFrom("cz");

            if (SpData.getLastThirdPayStatus() == 1) {
                binding.mPayNowBottomView.setPayState(1, failBackStyle);
            } else {
                binding.mPayNowBottomView.setPayState(0, failBackStyle);
            }

            // Bottom view buttons: web pay opens ThirdPayHelper for pendingMoneyInfo with the
            // view's discount state, and in-app pay goes through startPayWithPosition. Both track
            // a click first.
            binding.mPayNowBottomView.setPayNowBottomViewListener(new PayNowBottomView.PayNowBottomViewListener() {
                @Override
                public void onWebPayClick(String from, String fromSource, int showType) {
                    binding.mPayNowBottomView.trackPayShow("2", pendingMoneyInfo, from, failBackStyle, "wd");
                    SpData.setIntoThirdPayTime(System.currentTimeMillis());

                    int type = binding.mPayNowBottomView.getDiscountState();

                    ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, pendingMoneyInfo, type, bookId, rechargeFrom,
                            fromSource, firstTracks, secondTracks, thirdTracks, showType, 1, "webPay", payFlowFlag);
                }

                @Override
                public void onInAppPayClick(String from, String fromSource, int showType) {
                    binding.mPayNowBottomView.trackPayShow("2", pendingMoneyInfo, from, failBackStyle, "wd");

                    startPayWithPosition(showType, 1);
                }

                @Override
                public void onPayOptionShown() {
                    binding.mPayNowBottomView.trackPayShow("1", pendingMoneyInfo, "", failBackStyle, "wd");
                }
            });

            // Member cards at position 1 or 2 remove the bottom view's margin and enlarge
            // viewSpace2 to gn_dp_120.
            if (rechargeInfo.getTimeMemberPosition() == 2 || rechargeInfo.getTimeMemberPosition() == 1) {
                binding.mPayNowBottomView.setViewMarginBottom(0);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewSpace2.getLayoutParams();
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.gn_dp_120);
                binding.viewSpace2.setLayoutParams(layoutParams);
            }
        } else {
            binding.mPayNowBottomView.setPayState(2, failBackStyle);
        }
    }

    public final void onThirdPayBannerClick() {
        // Banner web pay passes no package, type 0, show type -1 and source "cz_zw".
        SpData.setIntoThirdPayTime(System.currentTimeMillis());
        // 充值页
        ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, null,
                0, bookId, rechargeFrom, "cz_zw", firstTracks,
                secondTracks, thirdTracks, -1, 1, "webPay", payFlowFlag);
    }

    public final void showThirdPayCardDialog(RechargeMoneyInfo rechargeMoneyInfo, int showType) {
        // dismiss previous dialog if showing
        dismissThirdPayCardDialog();

        thirdPayCardDialog = new ThirdPayCardDialog(this, cardMode);
        thirdPayCardDialog.setupWithRecharge("cz", cachedRechargeInfo, rechargeMoneyInfo, showType,
                new ThirdPayCardDialog.PayCardDialogListener() {
                    @Override
                    public void onWebPay(String payTypeId, int showTypetoRn, int payMode, int rockStatus) {
                        awaitingPayResult = true;
                        SpData.setIntoThirdPayTime(System.currentTimeMillis());
                        ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this,
                                currencyCode, pendingMoneyInfo, payMode, bookId, rechargeFrom, "cz", firstTracks,
                                secondTracks, thirdTracks, showTypetoRn, rockStatus, "webPay", payFlowFlag);

                        dismissThirdPayCardDialog();
                    }

                    @Override
                    public void onInAppPay(String payTypeId, int showTypetoRn, int rockStatus) {
                        startPayWithPosition(showTypetoRn, rockStatus);
                        dismissThirdPayCardDialog();
                    }
                });
        thirdPayCardDialog.showDialog();
    }

    private void dismissThirdPayCardDialog() {
        if (thirdPayCardDialog != null) {
            // Nulling the field lets a later showThirdPayCardDialog or onDestroy skip the dismiss.
            thirdPayCardDialog.dismissSheet();
            thirdPayCardDialog = null;
        }
    }

    public final void showThirdPayDialog(RechargeMoneyInfo rechargeMoneyInfo, int showType) {
        // Builds the third-party dialog from cachedRechargeInfo and binds card mode, payPosition
        // and the item. Web pay sets awaitingPayResult, so the next check result takes the
        // hand-off branch of handlePayCheckResult.
        thirdPayDialog = new ThirdPayDialog(this, "cz", cachedRechargeInfo, showType,
                new ThirdPayDialog.ThirdPayDialogListener() {
                    @Override
                    public void onWebPay(
                            String params,
                            int showType,
                            int escalateFrequency,
                            int rgiType
                    ) {
                        awaitingPayResult = true;
                        SpData.setIntoThirdPayTime(System.currentTimeMillis());
                        ThirdPayHelper.getHelper().openThirdPay(RechargeActivity.this, currencyCode, pendingMoneyInfo, escalateFrequency, bookId, rechargeFrom, "cz", firstTracks, secondTracks, thirdTracks, showType, rgiType, "webPay", payFlowFlag);
                        dismissThirdPay();
                    }

                    @Override
                    public void onInAppPay(
                            String params,
                            int showType,
                            int rockStatus
                    ) {
                        startPayWithPosition(showType, rockStatus);
                        dismissThirdPay();
                    }
                });

        thirdPayDialog.bindRechargeInfo(cardMode, payPosition, rechargeMoneyInfo);
        thirdPayDialog.showDialog();
    }



    /**
     * Dismisses the third-party pay dialog if it is showing.
     */
    private void dismissThirdPay() {
        if (thirdPayDialog != null && thirdPayDialog.isShowing()) {
            thirdPayDialog.dismiss();
            thirdPayDialog = null;
        }
    }

    /**
     * 支付
     */
    public final void startPayWithPosition(int showType, int pendingFromType) {
        // Pays for pendingMoneyInfo with the selected pay type; when nothing is staged, nothing
        // happens.
        if (pendingMoneyInfo != null) {
            // Card mode passes cardPosition and the card style; list packages pass 0 for both.
            if (cardMode) {
                viewModel.startPay(this, pendingMoneyInfo, fromOrder, selectedPayType.getId(), rechargeFrom,
                        currencyCode, rechargeType, rechargeStyle, firstTracks, secondTracks, thirdTracks, "cz",
                        cardPosition, pendingMoneyInfo.getMemberCardStyle(), pendingFromType, showType);
            } else {
                viewModel.startPay(this, pendingMoneyInfo, fromOrder, selectedPayType.getId(), rechargeFrom,
                        currencyCode, rechargeType, rechargeStyle, firstTracks, secondTracks, thirdTracks, "cz",
                        0, 0, pendingFromType, showType);
            }

            // Stores the order param for ThirdPayHelper: "player" when launched from an order,
            // "cz" otherwise.
            if (fromOrder) {
                ThirdPayHelper.getHelper().setOrderParam("player");
            } else {
                ThirdPayHelper.getHelper().setOrderParam("cz");
            }

        }
    }

    /**
     * Logs the exposure of a pop type once.
     */
    private void logCardExposure(int showTypetoRn) {
        // Non-positive types are ignored; each positive type is logged at most once per activity
        // instance through exposedPositions.
        if (viewModel == null || showTypetoRn <= 0) {
            return;
        }

        if (exposedPositions.contains(showTypetoRn)) {
            return;
        }
        exposedPositions.add(showTypetoRn);
        viewModel.logPopExposure(showTypetoRn);
    }

    /**
     * Plays the new price animation unless the member is renewing.
     */
    private void playNewPriceAnimation(boolean renewTimeMember) {

        MemberCouponHelper helper = MemberCouponHelper.getHelper();
        // Renewals skip the new-price animation.
        if (!renewTimeMember) {
            helper.playAnimation(MemberCouponHelper.AnimationType.NEW_PRICE_ANIMATION);
        }

    }

    /**
     * 弹窗的点击会员触发
     *
     * @param renewTimeMember 是否是续费的意思
     */
    public final void onMemberDialogClaim(boolean renewTimeMember) {
        playNewPriceAnimation(renewTimeMember);
    }

    /**
     * 点击会员触发
     *
     * @param renewTimeMember 是否是续费的意思
     */
    public final void onMemberWatchClaim(boolean renewTimeMember) {
        playNewPriceAnimation(renewTimeMember);
    }

}
