/*
 * Renders a compact book card with cover, name, one label and a VIP/corner tag, and opens the book
 * on click. bindData stores the item list, the item and its position, fills the views and logs an
 * exposure with action "1". A click logs "2" and hands the whole list plus the position to the
 * store jump, so the destination sees the surrounding items. Tracking uses the same corner
 * priority as BookIntroduceItemStyleView, with its own two module identifiers.
 */
package com.cynonor.goodreels.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookIntroduceItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class BookIntroduceItemView extends ConstraintLayout {
    public BookIntroduceItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookIntroduceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookIntroduceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflated in initView and attached to this view.
     */
    public ViewBookIntroduceItemLayoutBinding binding;


    /**
     * Held only to pass to storeCommonClick along with position.
     */
    public List<StoreItemInfo> itemList;
    public StoreItemInfo itemInfo;

    public boolean vipOnly = false;

    public int cornerType = 0;

    public int position;

    /**
     * Arabic only flips the title's text direction here; there is no tag layout to configure.
     */
    private void initView(Context context) {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_introduce_item_layout, this, true);
        initClick();
        if (LanguageUtils.isAr()) {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }

    }

    private void initClick() {
        setOnClickListener(view -> onItemClick(view));

    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // A click needs both a bound item and a non-empty list; otherwise it is only recorded for
        // analytics.
        if (itemInfo == null || ListUtils.isEmpty(itemList)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        trackEvent("2");
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", itemInfo.getBookType(), null, itemInfo.getBookId(), null,
                null, String.valueOf(itemInfo.getId()), null, itemList, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Matches BookIntroduceItemStyleView.trackEvent except for the two module identifier strings;
     * vipOnly gives corner "1", then a positive cornerType, then the promotion type.
     */
    public void trackEvent(String action) {
        if (itemInfo == null) return;
        String actionTypeOld = itemInfo.getActionType();
        int cornerTypeNew = 0;
        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        if (promotionInfo != null) {
            cornerTypeNew = promotionInfo.getPromotionType();
        }
        String corner;
        if (vipOnly) {
            corner = "1";
        } else if (cornerType > 0) {
            corner = cornerType + "";
        } else {
            corner = cornerTypeNew + "";
        }
        GnLog.getInstance().logExposureDetailed("jjtc", action,
                "jjtc", "introduceDialog", "0", "jj3xn",
                "introduce3xN", "0", itemInfo.getBookId(), itemInfo.getBookName(), String.valueOf(position),
                actionTypeOld, "", TimeUtils.getFormatDate(), "", itemInfo.getBookId(),
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), corner, itemInfo.getExt());
    }

    /**
     * Returns without changing anything when the Activity is destroyed, the list is empty or the
     * item is null.
     */
    public void bindData(List<StoreItemInfo> itemList, StoreItemInfo itemInfo, int position) {
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy((Activity) getContext())) {
                return;
            }
        }
        if (ListUtils.isEmpty(itemList) || itemInfo == null) return;
        this.itemList = itemList;
        this.itemInfo = itemInfo;
        this.position = position;
        vipOnly = itemInfo.isVipOnly();
        cornerType = itemInfo.getCornerType();

        // The label starts hidden so a reused view drops the previous item's label when the new
        // one has none.
        binding.tvBookLabel.setVisibility(GONE);
        if (ListUtils.isNotEmpty(this.itemInfo.getLabels())) {
            // Only the first label is shown.
            String labels = this.itemInfo.getLabels().get(0);  //默认取一个值即可

            if (!TextUtils.isEmpty(labels)) {
                int margin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_54);
                // The width cap is one third of the screen width after subtracting gn_dp_54.
                // Example: screen 1080px, gn_dp_54 at 162px gives (1080 - 162) / 3 = 306px.
                int maxWidth = (DeviceUtils.getWidthReturnInt() - margin) / 3;//最长宽度
                binding.tvBookLabel.setMaxWidth(maxWidth);
                TextViewUtils.setText(binding.tvBookLabel, labels);
                binding.tvBookLabel.setVisibility(VISIBLE);
            }
        }
        // The image area is hidden on a failed load and shown on success, posted to the main
        // thread; returning false keeps Glide's normal handling.
        ImageLoaderUtils.with(getContext()).displayImage(
                itemInfo.getCover(), binding.bookImage, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        GnSchedulers.main(() -> hideImage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        GnSchedulers.main(() -> showImage());
                        return false;
                    }

                    private void hideImage() {
                        binding.imageLayout.setVisibility(GONE);
                    }

                    private void showImage() {
                        binding.imageLayout.setVisibility(VISIBLE);
                    }
                }
        );
        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());
        // This card has no collect button, so the VIP/corner tag is always handed to
        // OnlyVipTagManager.
        OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(), this, 4, itemInfo.getCornerType(), itemInfo.getCornerText(), 3, true);

        // Exposure is logged last, after the fields used by trackEvent are set.
        trackEvent("1");
    }
}
