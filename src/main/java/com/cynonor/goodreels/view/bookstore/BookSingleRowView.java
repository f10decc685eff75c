/*
 * Shows one book as a row with an optional first label, a cover, the name, a view count and a VIP
 * or corner tag, and logs exposure and click events for it. setSourceInfo fills the page and
 * section fields that reportEvent logs. bindData stores the list, the item and its index, updates
 * the views and then reports an exposure of type "1". A tap reports type "2" and then opens the
 * book through the store jump, using the bound list and index. Glide's load callbacks, posted to
 * the main thread, show or hide the cover's container.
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
import com.cynonor.goodreels.databinding.ViewBookSingleRawItemBinding;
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

import java.util.List;

public class BookSingleRowView extends ConstraintLayout {

    public ViewBookSingleRawItemBinding binding;
    /**
     * Index of item within items, passed to the jump and logged; bindData stores it without
     * checking it against the list.
     */
    public int position;
    public String tabName;
    public String sourceId;
    public String sectionId;
    public StoreItemInfo item;
    public String categoryId;
    public String subCategoryId;
    public List<StoreItemInfo> items;
    public int pageIndex;
    public String pageName = "";
    public String traceId;
    public String sectionName;


    /**
     * Copied from the item in bindData so reportEvent can choose the promotion value.
     */
    public boolean vipOnly = false;
    public int cornerType = 0;

    public BookSingleRowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookSingleRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookSingleRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {

        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_single_raw_item, this, true);
        bindClickListener();
        // The label's text direction is set once at creation from LanguageUtils.isAr() and is not
        // updated on later binds.
        if (LanguageUtils.isAr()) {
            binding.tvBookLabel.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvBookLabel.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    private void bindClickListener() {
        setOnClickListener(v -> onItemClick(v));
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // An unbound item or an empty list skips the report and the jump, but the instrumented
        // click is still recorded.
        if (item == null || ListUtils.isEmpty(items)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        reportEvent("2");
        // logInfo is passed as null here, so the context of this click is recorded only through
        // reportEvent.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", item.getBookType(), null,
                item.getBookId(), null, null, String.valueOf(item.getId()),
                null, items, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void reportEvent(String type) {
        // Only item is checked, so a report still goes through when items is unset or empty.
        if (item == null) return;
        String actionType = item.getActionType();
        PromotionInfo promotionInfo = item.getPromotionInfo();
        // For example, vipOnly true gives "1" even with cornerType 5, while vipOnly false,
        // cornerType 0 and no PromotionInfo give "0".
        int promotionType = promotionInfo != null ? promotionInfo.getPromotionType() : 0;
        // VIP-only takes precedence, then the corner type, then the promotion type
        String promotion = vipOnly ? "1" : cornerType > 0 ? (cornerType + "") : (promotionType + "");

        // The arguments follow the same order as the other exposure call in this package. Here
        // tabName and sourceId fill the slots where BookOneTimesThreeItemView passes pageId and
        // channelId, pageIndex fills its sourceIndex slot, sectionName its moduleTitle slot and
        // traceId its sourcePosition slot.
        GnLog.getInstance().logExposureDetailed(pageName,
                type,
                tabName,
                sourceId,
                sectionId,
                categoryId,
                subCategoryId,
                String.valueOf(pageIndex),
                item.getBookId(),
                item.getBookName(),
                String.valueOf(position),
                actionType,
                sectionName,
                TimeUtils.getFormatDate(),
                traceId,
                item.getBookId(),
                item.getModuleId(),
                item.getRecommendSource(),
                item.getSessionId(),
                item.getExperimentId(),
                promotion,
                item.getExt());
    }

    public void bindData(List<StoreItemInfo> itemData, StoreItemInfo itemInfo, int index) {
        // Binding is skipped while the Activity is destroyed, so no image load starts there, and
        // the view keeps whatever it showed before.
        if (getContext() instanceof Activity &&
                CheckUtils.activityIsDestroy((Activity) getContext())) return;
        // A null or empty list or a null item also returns before any field changes.
        if (itemData == null || itemData.size() == 0 || itemInfo == null) return;

        this.items = itemData;
        this.item = itemInfo;
        this.position = index;

        vipOnly = item.isVipOnly();
        cornerType = item.getCornerType();

        // Hidden first, so that after a rebind to an item with no usable first label the previous
        // label does not stay visible.
        binding.tvBookLabel.setVisibility(GONE);
        if (ListUtils.isNotEmpty(this.item.getLabels())) {
            String label = item.getLabels().get(0);
            if (!TextUtils.isEmpty(label)) {
                TextViewUtils.setText(binding.tvBookLabel, label);
                binding.tvBookLabel.setVisibility(VISIBLE);
            }
        }

        // The listener only toggles imageLayout: a failed load hides it and a ready resource shows
        // it, each change posted through GnSchedulers.main. Both callbacks return false, so Glide
        // still runs its own handling and sets the resource or error result on bookImage.
        ImageLoaderUtils.with(getContext())
                .loadImageWithListener(itemInfo.getCover(), binding.bookImage,
                        new RequestListener() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                GnSchedulers.main(() -> {
                                    hideImage();
                                });
                                return false;
                            }

                            private void hideImage() {
                                binding.imageLayout.setVisibility(View.GONE);

                            }

                            private void showImage() {
                                binding.imageLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                GnSchedulers.main(() -> {
                                    showImage();
                                });
                                return false;
                            }
                        });
        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());
        // An empty display string hides both the icon and the count instead of leaving a blank
        // value on screen.
        if (!TextUtils.isEmpty(item.getViewCountDisplay())) {
            TextViewUtils.setText(binding.tvBookViewCount, item.getViewCountDisplay());
            binding.imgBookViewCount.setVisibility(VISIBLE);
            binding.tvBookViewCount.setVisibility(VISIBLE);
        } else {
            binding.imgBookViewCount.setVisibility(GONE);
            binding.tvBookViewCount.setVisibility(GONE);
        }

        // Here the tag is attached to the whole row, using the same flag and corner values that
        // reportEvent logs.
        OnlyVipTagManager.INSTANCE.showVipTag(item.isVipOnly(), this, 4, item.getCornerType(), item.getCornerText(), 0, true);

        // Each bind that passes the guards logs an exposure, so binding the same item again logs
        // it again.
        reportEvent("1");

    }


    /**
     * Arguments are stored by position, not by name. genreId becomes tabName, tabName becomes
     * sourceId, position becomes sectionId and targetId becomes pageIndex. targetName and
     * sourceName become categoryId and subCategoryId, chargeType becomes traceId, target becomes
     * sectionName, and only pageName keeps its own name. Values set after bindData are missing
     * from the exposure logged there.
     */
    public void setSourceInfo(String genreId, String tabName, String position, int targetId,
                              String targetName, String sourceName, String pageName, String chargeType, String target) {
        this.tabName = genreId;
        this.sourceId = tabName;
        this.sectionId = position;
        this.pageIndex = targetId;
        this.categoryId = targetName;
        this.subCategoryId = sourceName;
        this.pageName = pageName;
        this.traceId = chargeType;
        this.sectionName = target;

    }
}
