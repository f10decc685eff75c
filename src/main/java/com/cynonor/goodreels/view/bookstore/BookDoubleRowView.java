/*
 * Renders one book card in a two-row store group: its cover, its name, the first label and a
 * corner or VIP tag. bind stores the item, updates the views, hides the image area when the cover
 * fails to load and logs an exposure. A tap logs a click and opens the book through JumpPageUtils.
 * The vipOnly and cornerType fields copied in bind decide the promotion value that trackEvent
 * reports. setLogParams fills the remaining tracking fields and should be called before bind.
 */
package com.cynonor.goodreels.view.bookstore;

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
import com.cynonor.goodreels.databinding.ViewBookDoubleRawItemBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 书城双栏Item
 */

public class BookDoubleRowView extends ConstraintLayout {

    public ViewBookDoubleRawItemBinding binding;

    public StoreItemInfo itemInfo;
    public int position;

    public String pageId;
    public String sectionId;
    public String actionTag;
    public int tabIndex;
    public String sectionName;
    public String sectionType;
    public String sourcePage = "";
    public String pageName;
    public String sourceTag;

    /**
     * Copied from the item in bind; trackEvent reads them to pick the promotion value.
     */
    public boolean vipOnly = false;
    public int cornerType = 0;

    public BookDoubleRowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookDoubleRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookDoubleRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // 引入 item 自身的布局
        // recyclerItem 宽高 默认wrap_content
        setLayoutParams(new MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_double_raw_item, this, true);
        initListeners();

        // Arabic forces right-to-left text for the book name; every other language forces
        // left-to-right.
        if (LanguageUtils.isAr()) {
            binding.tvBookName.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            binding.tvBookName.setTextDirection(TEXT_DIRECTION_LTR);
        }
    }

    private void initListeners() {
        setOnClickListener(view -> onRowClick(view));

    }


    /**
     * A tap before any bind is only reported to the tracking helper; otherwise a click with type
     * "2" is logged before the book page is opened.
     */
    @SensorsDataInstrumented
    private void onRowClick(View view) {
        if (itemInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        trackEvent("2");
        JumpPageUtils.storeCommonClick(getContext(),
                "BOOK", itemInfo.getBookType(),
                null, itemInfo.getBookId(),
                null, null,
                String.valueOf(itemInfo.getId()), null);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void trackEvent(String clickType) {
        if (itemInfo == null) {
            return;
        }
        String actionType = itemInfo.getActionType();
        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        int promotionType = 0;
        if (promotionInfo != null) {
            promotionType = promotionInfo.getPromotionType();
        }
        // VIP-only takes precedence and reports "1", then a positive corner type reports itself
        // (for example 3 gives "3"), and otherwise the promotion type is used, defaulting to "0"
        // when there is no promotion info.
        String promotion;
        if (vipOnly) {
            promotion = "1";
        } else if (cornerType > 0) {
            promotion = cornerType +"";
        } else {
            promotion = promotionType + "";
        }
        GnLog.getInstance()
                .logExposureDetailed(sourcePage,
                        clickType,
                        pageId,
                        sectionId,
                        actionTag,
                        sectionName,
                        sectionType,
                        String.valueOf(tabIndex),
                        itemInfo.getBookId(),
                        itemInfo.getBookName(),
                        String.valueOf(position),
                        actionType,
                        sourceTag,
                        TimeUtils.getFormatDate(),
                        pageName,
                        itemInfo.getBookId(),
                        itemInfo.getModuleId(),
                        itemInfo.getRecommendSource(),
                        itemInfo.getSessionId(),
                        itemInfo.getExperimentId(),
                        promotion,
                        itemInfo.getExt());
    }


    /**
     * itemInfo must be non-null, because its fields are read right away without a check. The
     * method returns early, leaving the old binding, only when the host activity is finished.
     */
    public void bind(StoreItemInfo itemInfo, int position) {
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy((Activity) getContext())) return;
        }
        this.itemInfo = itemInfo;
        this.position = position;
        this.vipOnly = itemInfo.isVipOnly();
        this.cornerType = itemInfo.getCornerType();
        // Hidden first so that a rebind without a usable label does not keep the previous item's
        // label; only the first label is shown, and only if it is non-empty.
        binding.tvBookLabel.setVisibility(GONE);
       if(ListUtils.isNotEmpty(this.itemInfo.getLabels())){
           String label = this.itemInfo.getLabels().get(0);
           if(!TextUtils.isEmpty(label)){
               TextViewUtils.setText(binding.tvBookLabel,label);
               binding.tvBookLabel.setVisibility(VISIBLE);
           }
       }

        // Both callbacks post their visibility change through GnSchedulers.main, and each returns
        // false so that Glide still delivers the result to the image view. A failed load hides the
        // whole image area and a successful one shows it again.
        ImageLoaderUtils.with(getContext()).loadImageWithListener(itemInfo.getCover(),binding.bookImage , new RequestListener() {

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                GnSchedulers.main(()->hideImage());
                return false;
            }
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                GnSchedulers.main(()->showImage());
                return false;
            }
            private void showImage() {

                binding.imageLayout.setVisibility(VISIBLE);
            }

            private void hideImage() {
                binding.imageLayout.setVisibility(GONE);
            }
        });;

        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());
        // 角标配置
        OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(),
               this, 4, itemInfo.getCornerType(), itemInfo.getCornerText(),
                0, true);

        // Every successful bind logs one exposure.
        trackEvent("1");
    }


    /**
     * Stores the tracking fields that trackEvent reads; call it before bind so that the exposure
     * carries them.
     */
    public void setLogParams(String pageId, String sectionId, String actionTag, int tabIndex, String sectionName, String sectionType, String sourcePage, String pageName, String sourceTag) {
        this.pageId = pageId;
        this.sectionId = sectionId;
        this.actionTag = actionTag;
        this.tabIndex = tabIndex;
        this.sectionName = sectionName;
        this.sectionType = sectionType;
        this.sourcePage = sourcePage;
        this.pageName = pageName;
        this.sourceTag = sourceTag;

    }
}
