/*
 * A recharge prompt with two quick-purchase buttons and a "more" link. The caller sets the public
 * fields rechargeList, bookId and simpleChapter. Each purchase button is wired once at inflation
 * to start a recharge for the first or second list entry. Each recharge also logs a recharge event
 * tagged with the book and product.
 */
package com.cynonor.goodreels.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewUnlockRechargeBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

public class UnlockRechargeView extends ConstraintLayout {

    public ViewUnlockRechargeBinding binding;
    public String bookId;
    public SimpleChapterInfo simpleChapter;
    public List<RechargeMoneyInfo> rechargeList;

    public UnlockRechargeView(Context context) {
        this(context, null);
    }

    public UnlockRechargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockRechargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlock_recharge, this, true);

        bindClickListeners();

    }

    public final void bindClickListeners() {
        // Double taps and an empty list are ignored. Each early return still records the click for
        // auto-tracking, as the normal path does.
        binding.recharege.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (ListUtils.isEmpty(rechargeList)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RechargeMoneyInfo rechargeMoneyInfo = rechargeList.get(0);
            // The list entry itself is changed, so the bookId stays on that RechargeMoneyInfo
            // after this click.
            rechargeMoneyInfo.setBookId(bookId);
            RechargeUtils.recharge(getContext(), rechargeMoneyInfo, false, "", "2", "ydq", simpleChapter, null);
            reportRecharge(rechargeMoneyInfo,"2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        binding.recharege1.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The second button needs at least two entries; with one entry only the first button
            // does anything.
            if (ListUtils.isEmpty(rechargeList) || rechargeList.size() < 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            RechargeMoneyInfo rechargeMoneyInfo = rechargeList.get(1);
            rechargeMoneyInfo.setBookId(bookId);
            RechargeUtils.recharge(getContext(), rechargeMoneyInfo, false, "", "2", "ydq", simpleChapter, null);
            reportRecharge(rechargeMoneyInfo,"2");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
    /**
     * Logs nothing for a null entry; otherwise it sends the book id, product id, money name and
     * the given action under a single event name.
     */
    public final void reportRecharge(RechargeMoneyInfo rechargeMoneyInfo, String action) {
        if (null == rechargeMoneyInfo) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("productId", rechargeMoneyInfo.getProductId());
        map.put("money", rechargeMoneyInfo.getMoneyName());
        map.put("action", action);
        GnLog.getInstance().logEvent("czkpzs", map);
    }

    /**
     * The "more" listener is set by the caller rather than here; a null listener is passed
     * straight to the view.
     */
    public void setLaunchMoreRechargeListener(OnClickListener rechargeListener) {
        if (null == binding) {
            return;
        }
        binding.moreRecharge.setOnClickListener(rechargeListener);
    }
}
