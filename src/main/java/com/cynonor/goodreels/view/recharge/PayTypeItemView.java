/*
 * Shows one selectable payment-method tile. bind fills it from a PayTypeVo: it highlights the tile
 * when its id matches the selected id, disables it when the type is unsupported, shows a "+N%" tip
 * for a positive addition, and loads a rounded icon. Every constructor inflates the layout and
 * installs a click handler that drops fast repeat clicks and passes the bound item and position to
 * ItemListener. Binding the selected tile also reports its pay way to analytics through
 * trackPayWay.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.lib.recharge.constant.RechargeWayUtils;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewPaytypeBinding;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.PayTypeVo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class PayTypeItemView extends FrameLayout {

    public ViewPaytypeBinding binding;
    public ItemListener listener;
    public PayTypeVo payType;
    public int position;

    public PayTypeItemView(Context context) {
        super(context);
        initView();
        initClickListener();
    }

    /**
     * Only records the click for analytics when CheckDoubleClick flags a fast repeat, or when bind
     * has not yet stored a payType.
     */
    @SensorsDataInstrumented
    public final void onItemClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (null != listener && payType != null) {
            listener.onItemClick(v, payType, position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Literal codes are checked first and then the RechargeWayUtils predicates. A code matching
     * both gets the literal's label, and a code matching none falls through to "Google Pay".
     */
    public final void trackPayWay(String payWay) {
        String method = "";
        if (TextUtils.equals(payWay, "4")) {
            method = "EX";
        } else if (TextUtils.equals(payWay, "7")) {
            method = "AT";
        } else if (TextUtils.equals(payWay, "8")) {
            method = "ST";
        } else if (TextUtils.equals(payWay, "1")) {
            method = "PA";
        } else if (TextUtils.equals(payWay, "10")) {
            method = "Mi";
        } else if (RechargeWayUtils.isPM(payWay)) {
            method = "PM";
        } else if (RechargeWayUtils.isWF(payWay)) {
            method = "WF";
        } else {
            method = "Google Pay";
        }
        SensorLog.getInstance().changePayWay(method);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    public final void initClickListener() {
        setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                onItemClick(v);
            }
        });
    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_paytype, this, true);
    }

    /**
     * A null payType returns early and keeps the previous item, position and visuals. The
     * unsupported background is set after the selection background so it wins; a selected but
     * unsupported type ends up disabled with shape_pay_select.
     */
    public void bind(PayTypeVo payType, int position, String id, int discount) {
        if (payType == null) {
            return;
        }

        this.payType = payType;
        this.position = position;

        // id is the currently selected pay-type id; TextUtils.equals treats two nulls as equal,
        // and each bind of the matching tile reports the pay way again.
        if (TextUtils.equals(id, payType.getId())) {
            binding.selectBg.setBackgroundResource(R.drawable.shape_recharge_item_bg);
            trackPayWay(id);
        } else {
            binding.selectBg.setBackgroundResource(R.drawable.shape_recharge_item_bg_unclick);
        }

        if (payType.isSupport()) {
            setEnabled(true);
        } else {
            // A disabled view does not run its click listener, so unsupported types cannot be
            // chosen.
            setEnabled(false);
            binding.selectBg.setBackgroundResource(R.drawable.shape_pay_select);
        }

        if (payType.getAddition() >  0) {
            // For example, an addition of 15 renders "+15%"; %% produces the literal percent sign.
            binding.tvTip.setText(String.format(Locale.ENGLISH,"+%d%%",payType.getAddition()));
            binding.tvTip.setVisibility(VISIBLE);
        } else {
            binding.tvTip.setVisibility(GONE);
        }


        int radius = getResources().getDimensionPixelOffset(R.dimen.gn_dp_5);
        ImageLoaderUtils.with(getContext()).displayRoundImage(payType.getImg(), binding.imgIcon,radius,R.drawable.ic_pay_type_default_banner);
    }

    public PayTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initClickListener();
    }

    public PayTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClickListener();
    }

    public interface ItemListener {
        void onItemClick(View view, PayTypeVo payType, int position);
    }
}
