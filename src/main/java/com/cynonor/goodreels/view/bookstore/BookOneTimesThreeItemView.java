/*
 * Shows one book from a store list as a row with its cover, name, introduction, episode count and
 * VIP or corner tag, and turns a tap on it into a logged event and a page jump. Callers set the
 * source fields through the six-argument constructor or setSourceInfo, and bindData then supplies
 * the list, the index of this row's book and the page context. Both reportEvent and the click
 * handler read the shared items and position fields. The click handler needs reportEvent to run
 * first, because that call rebuilds the logInfo passed on to the jump.
 */
package com.cynonor.goodreels.view.bookstore;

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
import com.cynonor.goodreels.databinding.ViewItemOneTimesThreeBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class BookOneTimesThreeItemView extends ConstraintLayout {

    public ViewItemOneTimesThreeBinding binding;
    public List<StoreItemInfo> items;
    /**
     * Index into items of the book shown here, set by bindData; reportEvent and the click handler
     * ignore a value at or past the list end.
     */
    public int position;
    public String pageId;
    public String pageType = "";
    public String channelId;
    public String sectionId;
    /**
     * Rebuilt by each reportEvent call that passes its guards and handed to storeCommonClick; null
     * until the first such report.
     */
    public LogInfo logInfo;
    public StoreItemInfo commonInfo;
    public String moduleTitle;
    public String extraTag = "";

    public int sourceIndex;
    public String categoryId;
    public String subCategoryId;
    public String sourcePosition;

    /**
     * Copied from the bound item in bindData so reportEvent can choose the promotion value; a bind
     * whose entry is null keeps the previous values.
     */
    public boolean vipOnly = false;
    public int cornerType = 0;

    public BookOneTimesThreeItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public BookOneTimesThreeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookOneTimesThreeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs init first, so the layout is inflated before these fields are set; size becomes
     * sourceIndex and actionType becomes pageType.
     */
    public BookOneTimesThreeItemView(@NonNull Context context, int size, String actionType, String primaryCategoryId, String secondaryCategoryId, String position) {
        super(context);
        init();
        this.sourceIndex = size;
        this.pageType = actionType;
        this.categoryId = primaryCategoryId;
        this.subCategoryId = secondaryCategoryId;
        this.sourcePosition = position;
    }

    /**
     * Arguments are stored by position rather than by name: actionType goes to categoryId,
     * primaryCategoryId to subCategoryId and size to sourceIndex, while pageType is left
     * unchanged.
     */
    public void setSourceInfo(String actionType, String primaryCategoryId, int size, String position) {
        this.sourceIndex = size;
        this.categoryId = actionType;
        this.subCategoryId = primaryCategoryId;
        this.sourcePosition = position;

    }

    private void bindClickListener() {
        setOnClickListener(v -> onItemClick(v));
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // Both early exits still call trackViewOnClick, so the instrumented click is recorded even
        // when nothing can be opened. A position at or past the list end, or a null entry, is
        // ignored instead of throwing.
        if (ListUtils.isEmpty(items)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (position >= items.size() || items.get(position) == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Must come before the jump, since it replaces logInfo with one built from the current
        // page and section fields.
        reportEvent("2");

        JumpPageUtils.storeCommonClick(getContext(), "BOOK", items.get(position).getBookType(), null,
                items.get(position).getBookId(), null, null, String.valueOf(items.get(position).getId()),
                logInfo, items, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initBinding() {

        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The layout is attached directly to this view, so binding's child views exist once any
        // constructor returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_one_times_three, this, true);
    }

    public void reportEvent(String type) {
        if (ListUtils.isEmpty(items)) return;
        // Uses the same guards as the click handler, so a report for an unbound or stale position
        // is dropped without logging.
        if (position >= items.size() || items.get(position) == null) return;
        String actionType = items.get(position).getActionType();
        logInfo = new LogInfo(pageType, this.pageId, channelId, sectionId, categoryId, subCategoryId, position + "",
                null, null, null, null);
        PromotionInfo promotionInfo = items.get(position).getPromotionInfo();
        // A missing PromotionInfo counts as type 0. For example, vipOnly false, cornerType 0 and
        // promotionType 2 give "2", while cornerType 3 gives "3" whatever the promotion type.
        int promotionType = promotionInfo != null ? promotionInfo.getPromotionType() : 0;
        // VIP-only takes precedence, then the corner type, then the promotion type
        String promotion = vipOnly ? "1" : cornerType > 0 ? (cornerType + "") : (promotionType + "");

        GnLog.getInstance().logExposureDetailed(pageType,
                type,
                pageId,
                channelId,
                sectionId,
                categoryId,
                subCategoryId,
                String.valueOf(sourceIndex),
                items.get(position).getBookId(),
                items.get(position).getBookName(),
                String.valueOf(position),
                actionType,
                moduleTitle,
                TimeUtils.getFormatDate(),
                sourcePosition,
                items.get(position).getBookId(),
                items.get(position).getModuleId(),
                items.get(position).getRecommendSource(),
                items.get(position).getSessionId(),
                items.get(position).getExperimentId(), promotion, items.get(position).getExt());
    }

    public void bindData(List<StoreItemInfo> commonItemInfo, StoreItemInfo commonInfo, String pageId, String channelId,
                         String sectionId, int position, String moduleTitle, String extraTag) {
        // A null or empty list returns before any field changes, so the view keeps its previous
        // book and page context.
        if (commonItemInfo == null || commonItemInfo.size() == 0) return;
        this.extraTag= extraTag;
        this.items = commonItemInfo;
        this.position = position;
        this.pageId = pageId;
        this.channelId = channelId;
        this.sectionId = sectionId;
        this.moduleTitle = moduleTitle;
        this.commonInfo = commonInfo;

        // position must be a valid index, because get runs before any check. A null entry returns
        // after items, position and the page fields have already been replaced.
        StoreItemInfo itemInfo = commonItemInfo.get(position);
        if (itemInfo == null) return;
        vipOnly = itemInfo.isVipOnly();
        cornerType = itemInfo.getCornerType();

        ImageLoaderUtils.with(getContext()).loadImage(itemInfo.getCover(), binding.cover);
        TextViewUtils.setText(binding.name, itemInfo.getBookName());
        TextViewUtils.setText(binding.desc, itemInfo.getIntroduction());
        // The str_ep string is used as a format pattern, with the chapter count passed in as a
        // string.
        TextViewUtils.setText(binding.chapterCount, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), itemInfo.getChapterCount() + ""));

        // The tag is drawn over clCover from the same VIP flag and corner type that reportEvent
        // later logs.
        OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(), binding.clCover, 4, itemInfo.getCornerType(), itemInfo.getCornerText(), 0, true);

    }

    public void init() {
        initBinding();
        bindClickListener();
    }
}
