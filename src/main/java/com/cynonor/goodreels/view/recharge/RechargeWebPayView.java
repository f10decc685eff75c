/*
 * Shows a choice between web pay and in-app pay on payment screens and reports which one the user
 * picks. One of four setters, or bindData, takes a data model and returns early unless it reports
 * web pay. Otherwise it stores source and listener and calls refreshView, which selects web pay,
 * wires both buttons and logs an exposure. A tap goes through setSelectBtn, which drops it during
 * a web-pay refresh, on a fast repeat or when it repeats the current choice; otherwise it swaps
 * the backgrounds, logs and tells the listener. reset hides the view and clears stored state for
 * reuse.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewRechargeWebPayLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.MemberPageInfo;
import com.cynonor.goodreels.model.PayListPopResponse;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.VipBookPayListInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RechargeWebPayView extends ConstraintLayout {

    public ViewRechargeWebPayLayoutBinding binding;
    public String selectedPayType = "webPayList"; // "webPayList"  "inAppList"
    /**
     * Only the setters make this true; it gates both visibility and every log in trackPayLog.
     */
    public boolean webPayEnabled = false;
    public RechargeWebPayViewListener listener;
    public String source;


    public void setMemberPageInfo(MemberPageInfo memberPageInfo,
                                  String source, RechargeWebPayViewListener listener) {
        // A null model or web pay off leaves every field and the visibility as they were, so a
        // view shown earlier stays shown until reset is called.
        if (memberPageInfo == null || !memberPageInfo.isWebPay()) {
            return;
        }
        this.webPayEnabled = memberPageInfo.isWebPay();
        this.source = source;
        this.listener = listener;
        refreshView();
    }

    public void setPayListPopResponse(PayListPopResponse payListPopResponse,
                                      String source, RechargeWebPayViewListener listener) {
        if (payListPopResponse == null || !payListPopResponse.getWebPay()) return;
        // Always true here, since the check above returned on false.
        this.webPayEnabled = payListPopResponse.getWebPay();
        this.source = source;
        this.listener = listener;
        refreshView();
    }

    public void setRechargeInfo(RechargeInfo rechargeInfo,
                                String source, RechargeWebPayViewListener listener) {
        if (rechargeInfo == null || !rechargeInfo.isWebPay()) return;
        this.webPayEnabled = rechargeInfo.isWebPay();
        this.source = source;
        this.listener = listener;
        refreshView();
    }

    public void setVipBookPayListInfo(VipBookPayListInfo vipBookPayListInfo,
                                      String source, RechargeWebPayViewListener listener) {
        if (vipBookPayListInfo == null || !vipBookPayListInfo.isWebPay()) return;
        this.webPayEnabled = vipBookPayListInfo.isWebPay();
        this.source = source;
        this.listener = listener;
        refreshView();
    }

    /**
     * The unlock widget's form of setPayListPopResponse: isCurrent is asked first, and a stale
     * request (false) changes nothing. The listener kept from before stays.
     */
    public void bindData(PayListPopResponse payListPopResponse, String source,
                         java.util.function.BooleanSupplier isCurrent) {
        // A null supplier counts as current.
        if (isCurrent != null && !isCurrent.getAsBoolean()) return;
        setPayListPopResponse(payListPopResponse, source, listener);
    }

    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_recharge_web_pay_layout, this, true);
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.imgRightTj.setRotationY(180);
        }
        // Giving the container a click listener makes it clickable, so taps on it stop here and
        // are only tracked.
        binding.consContentView.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view) );
    }


    /**
     * Each refresh starts over on web pay, whatever the user picked before, and the listener is
     * not told of this reset.
     */
    public final void refreshView() {
        selectedPayType = "webPayList"; // "webPayList"  "inAppList"
        binding.consWebPay.setBackgroundResource(R.drawable.shape_new_web_pay_selected_bg);
        binding.consInAppPay.setBackgroundResource(R.drawable.shape_new_web_pay_un_select_bg);
        binding.consWebPay.setOnClickListener(this::onWebPayClick);
        binding.consInAppPay.setOnClickListener(this::onInAppPayClick);
        // When called from a setter, webPayEnabled is true here, so the view becomes visible.
        setVisibility(webPayEnabled ? View.VISIBLE : View.GONE);
        trackPayLog("1", "webPay");
    }

    /**
     * Leaves the button backgrounds as they were; the next refreshView restores them.
     */
    public void reset () {
        webPayEnabled = false; // 网页支持开关
        selectedPayType = "webPayList"; // "webPayList"  "inAppList"
        source = null;
        listener = null;
        setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    public final void onWebPayClick(View view) {
        setSelectBtn("webPayList");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onInAppPayClick(View view) {
        setSelectBtn("inAppList");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void setSelectBtn(String payType) {
        // Taps are dropped while MemberCouponHelper reports a web-pay refresh, or when
        // CheckDoubleClick with 600 flags a fast repeat.
        if (MemberCouponHelper.getHelper().isWebPayRefreshing()) {
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick(600)) {
            return;
        }
        // Tapping the option that is already selected does nothing, so the listener only hears
        // real changes.
        if (TextUtils.equals(selectedPayType, payType)) {
            return;
        }
        selectedPayType = payType;
        if (TextUtils.equals(payType, "webPayList")) {
            binding.consWebPay.setBackgroundResource(R.drawable.shape_new_web_pay_selected_bg);
            binding.consInAppPay.setBackgroundResource(R.drawable.shape_new_web_pay_un_select_bg);
            trackPayLog("2", "webPay");
        } else {
            binding.consWebPay.setBackgroundResource(R.drawable.shape_new_web_pay_un_select_bg);
            binding.consInAppPay.setBackgroundResource(R.drawable.shape_new_web_pay_selected_bg);
            trackPayLog("2", "inAppPay");
        }
        // Called after the backgrounds and the log have changed, with "webPayList" or "inAppList".
        if (listener != null) {
            listener.onPayTypeSelected(selectedPayType);
        }
    }

    public boolean isWebPayShow() {
        return webPayEnabled;
    }

    public final void trackPayLog(String action, String payType) {
        // No log is written while web pay is off, for example after reset.
        if (!webPayEnabled) return;
        NRTrackLog.INSTANCE.logWebPay(action, source, payType);
    }

    public void setRechargeWebPayViewBg(@ColorRes int colorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public interface RechargeWebPayViewListener {
       void onPayTypeSelected(String payType);
    }

    public RechargeWebPayView(Context context) {
        super(context);
        initView();
    }

    public RechargeWebPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RechargeWebPayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
