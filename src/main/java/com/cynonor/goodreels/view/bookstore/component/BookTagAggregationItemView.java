/*
 * Shows one book row with a cover and a name and logs its exposure and clicks. bindItem stores the
 * tracking fields, loads the cover, shows or hides the name, logs an exposure and sets a click
 * listener; onItemClick logs a click and opens the book through JumpPageUtils. trackEvent builds
 * the corner mark and rebuilds the shared logInfo, which the click then passes to the jump, so
 * trackEvent has to run before the jump.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ItemBookTagAggregationBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BookTagAggregationItemView extends ConstraintLayout {

    /**
     * These tracking fields are set by bindItem and read by trackEvent.
     */
    public String pageId;
    public String moduleName;
    public String blockName;
    public String sourceName;
    public String sourceId;
    public int position;
    /**
     * Rebuilt on every trackEvent call; the click hands the latest one to the jump.
     */
    public LogInfo logInfo;
    public BookTagAggregationItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BookTagAggregationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookTagAggregationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ItemBookTagAggregationBinding binding;
    private void initView() {
        // Every row is full width with a fixed height taken from a dimension resource.
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.gn_dp_58)));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_book_tag_aggregation, this, true);
        setBackgroundResource(R.drawable.shape_item_book_tag_aggregation_bg);
    }

    /**
     * The tag "1" is used for an exposure and "2" for a click.
     */
    private void trackEvent(String tag, SectionInfo section, StoreItemInfo item) {
        boolean vipOnly = item.isVipOnly();
        int cornerType = item.getCornerType();
        PromotionInfo promotionInfo = item.getPromotionInfo();
        int promotionType = 0;
        if (promotionInfo != null) {
            promotionType = promotionInfo.getPromotionType();
        }

        // Priority is VIP-only first, giving "1", then a positive corner type, then the promotion
        // type, which is 0 without a promotion; for example not VIP, corner type 0 and promotion
        // type 2 give "2".
        String cornerMark;
        if (vipOnly) {
            cornerMark = "1";
        } else if (cornerType > 0) {
            cornerMark = "" + cornerType;
        } else {
            cornerMark = "" + promotionType;
        }

        // 上报结构化事件
        logInfo = new LogInfo(sourceName, pageId, moduleName,
                blockName, "" + section.getColumnId(), section.getName(),
                "" + position, null, null,
                null, null);
        // The row position is sent in two fields, as is the book id; the date comes from TimeUtils
        // at call time.
        GnLog.getInstance().logExposureDetailed(sourceName,
                tag,
                pageId,
                moduleName,
                blockName,
                "" + section.getColumnId(),
                section.getName(),
                "" + position,
                item.getBookId(),
                item.getBookName(),
                "" + position,
                item.getActionType(),
                sourceId,
                TimeUtils.getFormatDate(),
                section.getLayerId(),
                item.getBookId(),
                item.getModuleId(),
                item.getRecommendSource(),
                item.getSessionId(),
                item.getExperimentId(),
                cornerMark,
                item.getExt());
    }

    public void bindItem(StoreItemInfo item, SectionInfo section, String pageId, String moduleName, String blockName, int position, String sourceName, String sourceId) {
        // A null item or section leaves the row's previous content and click listener in place.
        if (item == null) return;
        if (section == null) return;
        this.pageId = pageId;
        this.moduleName = moduleName;
        this.blockName = blockName;
        this.position = position;
        this.sourceName = sourceName;
        this.sourceId = sourceId;

        //加载图片
        ImageLoaderUtils.with(getContext()).loadImage(item.getCover(), binding.bookCover);

        // An empty name hides the text but keeps its space in the layout.
        if (!TextUtils.isEmpty(item.getBookName())) {
            binding.tvBookName.setText(item.getBookName());
            binding.tvBookName.setVisibility(VISIBLE);
        } else {
            binding.tvBookName.setVisibility(INVISIBLE);
        }

        // An exposure is logged on every bind, including each time a recycled row is rebound; the
        // click listener set next is replaced on each bind so it uses the row's current item and
        // section.
        trackEvent("1", section, item);
        //设置点击事件
        setOnClickListener(v -> onItemClick(section, item, v));

    }

    @SensorsDataInstrumented
    public final void onItemClick(SectionInfo section, StoreItemInfo item, View v) {

        // 上报点击结构化事件
        trackEvent("2", section, item);
        // trackEvent("2") just before has refreshed logInfo, so the jump carries this click's
        // tracking values.
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", item.getBookType(),
                null, item.getBookId(), null,
                null, "" + item.getId(), logInfo);

        // Reports the click to the analytics SDK after the jump has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
