/*
 * One row of the ranking card: a cover, the book name, a rank label whose icon and colour depend
 * on the item's rank label type, and a medal image for the top three positions. bindItem stores
 * the tracking fields on the view, fills the views, logs an exposure and installs a click
 * listener. reportEvent builds the LogInfo that onItemClick later passes to the jump call. The
 * book name's top padding depends on its line count; the count is measured once after layout and
 * cached on the item, so recycled rows can apply it at once.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ItemBookRankAggregationBinding;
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

public class BookRankAggregationItemView extends ConstraintLayout {

    /**
     * Assigned in initView, which every constructor calls.
     */
    public ItemBookRankAggregationBinding binding;
    /**
     * Replaced on every reportEvent call, so it describes the latest bind or click.
     */
    public LogInfo logInfo;
    /**
     * Copied in bindItem so reportEvent can build log records without the caller passing them
     * again.
     */
    public String pageId, pageTabId, moduleId, schemeUrl, moduleName;
    /**
     * Row position in the list. Values 0 to 2 show medal images, and the value is logged as the
     * item's position.
     */
    public int rankIndex;
    public BookRankAggregationItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.item_book_rank_aggregation, this, true);
    }

    public void bindItem(StoreItemInfo itemInfo, SectionInfo sectionInfo,
                         String pageId, String pageTabId,
                         String moduleId, int rankIndex, String schemeUrl, String moduleName) {

        // Both checks return before any field is stored. A skipped bind therefore leaves the
        // previous item's data and listener on a recycled view.
        if (itemInfo == null) {
            return;
        }
        if (sectionInfo == null) {
            return;
        }

        this.pageId = pageId;
        this.pageTabId = pageTabId;
        this.moduleId = moduleId;
        this.rankIndex = rankIndex;
        this.schemeUrl = schemeUrl;
        this.moduleName = moduleName;

        ImageLoaderUtils.with(getContext()).loadImage(itemInfo.getCover(), binding.bookCover);


        if(!TextUtils.isEmpty(itemInfo.getBookName())) {
            binding.bookName.setText(itemInfo.getBookName());
            binding.bookName.setVisibility(VISIBLE);
        } else {
            binding.bookName.setVisibility(GONE);
        }
        // Line count not measured yet: wait for layout, then cache it on the item
        if(itemInfo.getBookNameLineCount() == 0){
            // post waits until the TextView has been laid out, because getLineCount returns 0
            // before there is a layout.
            binding.bookName.post(() -> updateBookNamePadding(itemInfo));
        } else if(itemInfo.getBookNameLineCount() >= 2){
            // A cached count of two or more lines gets the 5dp top padding; a single line gets
            // 11dp.
            binding.bookName.setPadding(0, (int)getResources().getDimension(R.dimen.gn_dp_5), 0, 0);
        }else{
            binding.bookName.setPadding(0, (int)getResources().getDimension(R.dimen.gn_dp_11), 0, 0);
        }

        // Type 1 shows the hot-search icon. Type 3 hides the icon and uses a different text
        // colour. Every other type shows the hot icon with the same colour as type 1.
        if(itemInfo.getRankLabelType() == 1){
            binding.icon.setVisibility(VISIBLE);
            binding.icon.setBackgroundResource(R.drawable.ic_rank_hot_search);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_100_FE3355));
            binding.tvTime.setText(itemInfo.getRankLabelStr());
        }else if(itemInfo.getRankLabelType() == 3){
            binding.icon.setVisibility(GONE);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_50_FFFFFF));
            binding.tvTime.setText(itemInfo.getRankLabelStr());
        } else {
            binding.icon.setVisibility(VISIBLE);
            binding.icon.setBackgroundResource(R.drawable.ic_rank_hot);
            binding.tvTime.setTextColor(ContextCompat.getColor(Global.getApplication(), R.color.color_100_FE3355));
            binding.tvTime.setText(itemInfo.getRankLabelStr());
        }


        // Only indexes 0, 1 and 2 show a medal. From index 3 on, the image is GONE, so a recycled
        // row does not keep an old medal.
        if(rankIndex == 0){
            binding.imgIndex.setVisibility(VISIBLE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_1);

        } else if(rankIndex == 1){
            binding.imgIndex.setVisibility(VISIBLE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_2);
        } else if(rankIndex == 2){
            binding.imgIndex.setVisibility(VISIBLE);
            binding.imgIndex.setBackgroundResource(R.drawable.ic_rank_index_3);
        } else {
            binding.imgIndex.setVisibility(GONE);
        }


        // Exposure event "1" is logged on every bind, so a row that is bound again after scrolling
        // is reported again.
        reportEvent("1", sectionInfo, itemInfo);
        // The lambda captures this bind's section and item and replaces any listener from an
        // earlier bind of this view.
        setOnClickListener(v -> onItemClick(sectionInfo, itemInfo, v));
    }

    /**
     * Runs from the posted callback after layout. The measured count is written back to the item,
     * so a later bind of the same item uses the cached branch and does not post again.
     */
    public final void updateBookNamePadding(StoreItemInfo itemInfo) {
        int lineCount = binding.bookName.getLineCount();
        if (lineCount >= 2) {
            binding.bookName.setPadding(0, (int) getResources().getDimension(R.dimen.gn_dp_5), 0, 0);
        } else {
            binding.bookName.setPadding(0, (int) getResources().getDimension(R.dimen.gn_dp_11), 0, 0);
        }
        itemInfo.setBookNameLineCount(lineCount);
    }

    /**
     * Logs click event "2" first, which also refreshes logInfo. It then opens the book with that
     * LogInfo and finally notifies the analytics auto-tracker.
     */
    @SensorsDataInstrumented
    public final void onItemClick(SectionInfo sectionInfo, StoreItemInfo itemInfo, View view) {
        reportEvent("2", sectionInfo, itemInfo);
        JumpPageUtils.storeCommonClick(getContext(),
                "BOOK", itemInfo.getBookType(),
                null, itemInfo.getBookId(), null, null, String.valueOf(itemInfo.getId()), logInfo);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * The corner label is "1" for VIP-only books. Otherwise it is the item's corner type if that
     * is positive, else the promotion type, else "0". For example, a non-VIP item with corner type
     * 0 and promotion type 4 gives "4".
     */
    public final void reportEvent(String eventType, SectionInfo sectionInfo, StoreItemInfo itemInfo) {
        boolean isVip = itemInfo.isVipOnly();
        int cornerType = itemInfo.getCornerType();
        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        int cornerType2 = 0;
        if(promotionInfo != null){
            cornerType2 = promotionInfo.getPromotionType();
        }
        String cornerLabel;
        if (isVip) {
            cornerLabel = "1";
        } else {
            if (cornerType > 0) {
                cornerLabel = String.valueOf(cornerType);
            } else {
                cornerLabel = String.valueOf(cornerType2);
            }
        }

        // Stored on the view so onItemClick passes the same tracking context to the jump call.
        logInfo = new LogInfo(schemeUrl, pageId, pageTabId, moduleId, sectionInfo.getColumnId() + ""
                , sectionInfo.getName(), rankIndex + "",
                null, null, null, null);
        // rankIndex fills two position fields and the book id fills two id fields. The date comes
        // from TimeUtils at the moment of logging.
        GnLog.getInstance().logExposureDetailed(schemeUrl, eventType, pageId, pageTabId, moduleId,
                sectionInfo.getColumnId() + ""
                , sectionInfo.getName(), rankIndex + "", itemInfo.getBookId(), itemInfo.getBookName(),
                rankIndex + "", itemInfo.getActionType(), moduleName,
                TimeUtils.getFormatDate(), sectionInfo.getLayerId(), itemInfo.getBookId(), itemInfo.getModuleId(),
                itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), cornerLabel, itemInfo.getExt());
    }

    public BookRankAggregationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookRankAggregationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
