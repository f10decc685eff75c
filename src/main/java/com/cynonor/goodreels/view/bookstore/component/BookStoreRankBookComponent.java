/*
 * Renders one row of a book ranking from the first item of a section: a rank badge or number, the
 * cover with its VIP corner tag, a heat label, tags, the title and a short introduction. bindData
 * stores the row context, reports an exposure and fills the binding. A click on the row reports
 * again and opens the book with the freshly rebuilt logInfo. The introduction's line limit depends
 * on how many lines the title wraps to. That count is measured once after layout and cached on the
 * item, so later binds apply it at once.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewBookStoreRankBookBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.ui.rank.StoreRankActivity;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Vertical LinearLayout that hosts the inflated rank row; every constructor calls initView, so
 * binding exists before any data is bound.
 */
public class BookStoreRankBookComponent extends LinearLayout {

    /**
     * Zero-based place in the ranking; it drives the badge, the shown number (rankIndex + 1) and
     * the position sent in the logs.
     */
    public int rankIndex;
    public String moduleId;
    public ViewBookStoreRankBookBinding binding;

    public LogInfo logInfo;
    public String pageSource;
    public String channelName;
    public String tabId;

    public String layerSource;
    /**
     * Column id supplied by the caller; the exposure log and the tag-click log use it instead of
     * the section's own id.
     */
    public int columnId;

    public String pageName;

    public BookStoreRankBookComponent(Context context) {
        super(context);
        initView();
    }

    /**
     * Sends the exposure log ("1" from bindData) or the click log ("2" from onItemClick) and
     * rebuilds logInfo. logInfo takes the column id from sectionInfo, while the log call uses the
     * columnId argument.
     */
    public final void reportItemEvent(String ghPaType, boolean isOnlyVip, int cornerType, SectionInfo sectionInfo, StoreItemInfo storeItemInfo, int columnId) {
        String color = storeItemInfo.getActionType();
        logInfo = new LogInfo(moduleId, pageSource, channelName, tabId,
                String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName(), String.valueOf(rankIndex),
                null, null, null, null);

        PromotionInfo promotionInfo = storeItemInfo.getPromotionInfo();
        int promotionType = (promotionInfo != null) ? promotionInfo.getPromotionType() : 0;
        // Corner precedence: VIP-only gives "1", else a positive corner type, else the promotion
        // type, which is 0 when there is no promotion info.
        String corner = isOnlyVip ? "1" : cornerType > 0 ? "" + cornerType : "" + promotionType;
        //埋点
        GnLog.getInstance().logExposureDetailed(moduleId, ghPaType, pageSource, channelName, tabId,
                "" + columnId, sectionInfo.getName(), String.valueOf(rankIndex),
                storeItemInfo.getBookId(), storeItemInfo.getBookName(), String.valueOf(rankIndex), color, layerSource,
                TimeUtils.getFormatDate(), sectionInfo.getLayerId(), storeItemInfo.getBookId(),
                storeItemInfo.getModuleId(), storeItemInfo.getRecommendSource(), storeItemInfo.getSessionId(), storeItemInfo.getExperimentId(), corner, storeItemInfo.getExt());
    }


    /**
     * Binds only sectionInfo.items.get(0). A null or empty section returns before any field
     * changes. A null first item returns after the fields are updated but before any view is
     * touched.
     */
    public void bindData(SectionInfo sectionInfo, String pageSource, String channelName, String tabId, int rankIndex, String moduleId, String layerSource, int columnId, String pageName) {
        if (sectionInfo == null || sectionInfo.items == null || sectionInfo.items.isEmpty()) {
            return;
        }
        this.pageSource = pageSource;
        this.channelName = channelName;
        this.tabId = tabId;

        this.moduleId = moduleId;

        // Inside StoreRankActivity the module id is forced to "rank" whatever the argument, which
        // changes every later log and tag click from this row.
        if (getContext() instanceof StoreRankActivity) {
            this.moduleId = "rank";
        }
        this.layerSource = layerSource;
        this.rankIndex = rankIndex;
        this.columnId = columnId;
        this.pageName = pageName;

        StoreItemInfo storeItemInfo = sectionInfo.items.get(0);

        if (storeItemInfo == null) {
            return;
        }

        // Disables fallback line spacing on the title and introduction, so glyphs from fallback
        // fonts do not enlarge their lines; the call exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.bookName.setFallbackLineSpacing(false);
            binding.bookIntroduction.setFallbackLineSpacing(false);
        }

        // Only the first row shows the section's selection comment; every other row hides it.
        if (rankIndex == 0) {
            binding.tvRankDesc.setVisibility(View.VISIBLE);
            binding.tvRankDesc.setDesc(sectionInfo.getSelectComment());
        } else {
            binding.tvRankDesc.setVisibility(GONE);
        }

        boolean isOnlyVip = storeItemInfo.isVipOnly();
        int cornerType = storeItemInfo.getCornerType();
        //上报
        reportItemEvent("1", isOnlyVip, cornerType, sectionInfo, storeItemInfo, columnId);

        ImageLoaderUtils.with(getContext()).displayImage(storeItemInfo.getCover(), binding.bookCover);
        OnlyVipTagManager.INSTANCE.showVipTag(storeItemInfo.isVipOnly(), binding.coverConstraintLayout, View.INVISIBLE, storeItemInfo.getCornerType(), storeItemInfo.getCornerText(), 0, true);

        // 前三名显示图标，其余显示序号
        if (rankIndex == 0) {
            // Badge ranks show a drawable and hide both number views.
            binding.imgIndex.setVisibility(View.VISIBLE);
            binding.tvIndex.setVisibility(View.GONE);
            binding.tvIndex2.setVisibility(View.GONE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_1);
        } else if (rankIndex == 1) {
            binding.imgIndex.setVisibility(View.VISIBLE);
            binding.tvIndex.setVisibility(View.GONE);
            binding.tvIndex2.setVisibility(View.GONE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_2);
        } else if (rankIndex == 2) {
            binding.imgIndex.setVisibility(View.VISIBLE);
            binding.tvIndex.setVisibility(View.GONE);
            binding.tvIndex2.setVisibility(View.GONE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_3);
        } else {
            // From the fourth row on, the number is shown as text with index = rankIndex + 1. For
            // example, rankIndex 5 shows "6" in tvIndex, while rankIndex 9 shows "10" in tvIndex2,
            // the view used for numbers above 9.
            binding.imgIndex.setVisibility(View.GONE);
            int index = rankIndex + 1;
            if (index > 9) {
                binding.tvIndex2.setText(String.valueOf(index));
                binding.tvIndex.setVisibility(View.GONE);
                binding.tvIndex2.setVisibility(View.VISIBLE);
            } else {
                binding.tvIndex.setText(String.valueOf(index));
                binding.tvIndex.setVisibility(View.VISIBLE);
                binding.tvIndex2.setVisibility(View.GONE);
            }
        }

        // Label type 1 shows the hot-search icon with red text, and type 3 shows no icon with
        // dimmer white text. Any other value falls back to the hot icon with red text. The label
        // string is set in every case.
        if (storeItemInfo.getRankLabelType() == 1) {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setBackgroundResource(R.drawable.ic_rank_hot_search);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_100_FE3355));
            binding.tvTime.setText(storeItemInfo.getRankLabelStr());
        } else if (storeItemInfo.getRankLabelType() == 3) {
            binding.icon.setVisibility(View.GONE);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_50_FFFFFF));
            binding.tvTime.setText(storeItemInfo.getRankLabelStr());
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setBackgroundResource(R.drawable.ic_rank_hot);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_100_FE3355));
            binding.tvTime.setText(storeItemInfo.getRankLabelStr());
        }

        // Structured tags win when present and may be clickable; otherwise plain label strings are
        // shown, and addLabels clears the row even when that list is empty too.
        if (ListUtils.isNotEmpty(storeItemInfo.getLabelInfos())) {
            addLabelInfos(binding.bookLabel, storeItemInfo.isClickableTags(), storeItemInfo.getLabelInfos());

        } else {
            addLabels(binding.bookLabel, storeItemInfo.getLabels());
        }

        if (!TextUtils.isEmpty(storeItemInfo.getBookName())) {
            binding.bookName.setText(storeItemInfo.getBookName());
        } else {
            binding.bookName.setText("");
        }

        // The introduction is cleared before the line count is known, so a reused row never shows
        // another book's text while the title measurement is pending.
        binding.bookIntroduction.setText("");

        // A stored line count of 0 means the title has not been measured yet. Posting defers the
        // measurement until after layout, when getLineCount reflects the wrapping. Later binds
        // reuse the cached count: more than one title line allows 2 introduction lines, one line
        // allows 3.
        if (storeItemInfo.getBookNameLineCount() == 0) {
            binding.bookName.post(() -> updateBookNameLines(storeItemInfo));
        } else {
            int lineCount = storeItemInfo.getBookNameLineCount();
            if (lineCount > 1) {
                binding.bookIntroduction.setMaxLines(2);
            } else {
                binding.bookIntroduction.setMaxLines(3);
            }

            if (!TextUtils.isEmpty(storeItemInfo.getIntroduction())) {
                binding.bookIntroduction.setText(storeItemInfo.getIntroduction().trim());
            } else {
                binding.bookIntroduction.setText("");
            }
        }

        // Only relAll receives the row click; the handler closes over the values computed in this
        // bind.
        binding.relAll.setOnClickListener((view) -> onItemClick(isOnlyVip, cornerType, sectionInfo, storeItemInfo, columnId, view));
    }


    /**
     * Full width, content height and vertical orientation, then inflates the rank row and attaches
     * it to this view.
     */
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_store_rank_book, this, true);
    }

    /**
     * Runs from the posted callback. It reads the laid-out title's line count, applies the same
     * 2-or-3 limit as bindData, caches the count on the item and then sets the trimmed
     * introduction. Example: a title wrapping to 2 lines caps the introduction at 2 lines and
     * stores 2.
     */
    public final void updateBookNameLines(StoreItemInfo storeItemInfo) {
        int lineCount = binding.bookName.getLineCount();
        if (lineCount > 1) {
            binding.bookIntroduction.setMaxLines(2);
        } else {
            binding.bookIntroduction.setMaxLines(3);
        }
        storeItemInfo.setBookNameLineCount(lineCount);

        if (!TextUtils.isEmpty(storeItemInfo.getIntroduction())) {
            binding.bookIntroduction.setText(storeItemInfo.getIntroduction().trim());
        } else {
            binding.bookIntroduction.setText("");
        }
    }

    @SensorsDataInstrumented
    public final void onItemClick(boolean isOnlyVip, int cornerType, SectionInfo sectionInfo, StoreItemInfo storeItemInfo, int columnId, View view) {

        //上报
        reportItemEvent("2", isOnlyVip, cornerType, sectionInfo, storeItemInfo, columnId);

        JumpPageUtils.storeCommonClick(getContext(), "BOOK", storeItemInfo.getBookType(),
                null , storeItemInfo.getBookId(), null,
                null, String.valueOf(storeItemInfo.getId()),
                logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos labelInfos, View view) {
        NRTrackLog.bdtjLog("tag", labelInfos.getLabelId(), labelInfos.getLabelName(), moduleId, "-3", channelName, "" + columnId, pageName);
        if (getContext() instanceof Activity) {
            JumpPageUtils.launchCategoryActivity((Activity) getContext(), labelInfos.getLabelName(), labelInfos.getLabelId(), "" + labelInfos.getLabelId(), labelInfos.getLabelName(), "jjtc");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds plain tags that are never clickable. The row is cleared before the empty check, so a
     * null or empty list leaves no stale tags.
     */
    public final void addLabels(TipFlowLayout tfCommends, List<String> recomBookInfos) {
        if (LanguageUtils.isAr()) {
            tfCommends.setLineMode(2);
        } else {
            tfCommends.setLineMode(1);
        }
        tfCommends.removeAllViews();
        if (ListUtils.isEmpty(recomBookInfos)) {
            return;
        }
        for (int i = 0; i < recomBookInfos.size(); i++) {
            TextView tvTag = new TextView(getContext());
            TextViewUtils.setPopRegularStyle(tvTag, recomBookInfos.get(i));
            TextViewUtils.setTextSize(tvTag, 11);
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setIncludeFontPadding(false);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ffffff));
            // Each tag gets 8dp of horizontal and 2dp of vertical padding inside its rank label
            // background.
            tvTag.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2));
            tvTag.setBackgroundResource(R.drawable.shape_rank_label_bg);
            tfCommends.addView(tvTag);
        }
    }

    /**
     * Adds structured tags, each clickable when zClickable is set, at text size 10 rather than the
     * 11 used by addLabels. There is no null or empty check here; bindData calls it only with a
     * non-empty list.
     */
    public final void addLabelInfos(TipFlowLayout tfCommends, boolean zClickable, List<LabelInfos> labelInfos) {
        if (LanguageUtils.isAr()) {
            tfCommends.setLineMode(2);
        } else {
            tfCommends.setLineMode(1);
        }
        tfCommends.removeAllViews();
        for (int i = 0; i < labelInfos.size(); i++) {

            LabelInfos labelInfos1 = labelInfos.get(i);
            TextView tvTag = new TextView(getContext());
            TextViewUtils.setPopRegularStyle(tvTag, labelInfos1.getLabelName());
            TextViewUtils.setTextSize(tvTag, 10);
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setIncludeFontPadding(false);
            tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ffffff));
            tvTag.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2));
            tvTag.setBackgroundResource(R.drawable.shape_rank_label_bg);
            if (zClickable) {
                // Each iteration's labelInfos1 is captured by its own listener.
                tvTag.setOnClickListener(view -> onLabelClick(labelInfos1, view));
            }
            tfCommends.addView(tvTag);
        }
    }

    /**
     * The attribute-based constructors run initView just like the context-only one.
     */
    public BookStoreRankBookComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookStoreRankBookComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
