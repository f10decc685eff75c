/*
 * Renders one row of the search ranking list: position badge, cover, rank label with an optional
 * logo, book name and up to three tags. bindData stores the item and its rank context in fields,
 * fills the views and logs an exposure through GnLog. Tapping the row logs a click from the same
 * fields and opens the video player for the stored book id. Tags come from structured LabelInfos
 * when present, which can open a category page if the item allows it, and otherwise from plain
 * label strings.
 */
package com.cynonor.goodreels.view.search;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchRankItemBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchRankItemView extends ConstraintLayout {

    /**
     * Last bound item; trackRankEvent does nothing while it is null, so no event is logged before
     * the first successful bindData.
     */
    public StoreItemInfo storeItem;
    public int position;
    public String pageSource = "";
    public int rankSource;
    public int rankType;
    /**
     * Only overwritten when the new item has a non-empty id, so an empty id leaves the earlier
     * value in place; onItemClick acts only when this is non-empty.
     */
    public String bookId = "";
    public boolean vipOnly = false;

    public ViewSearchRankItemBinding binding;

    public SearchRankItemView(Context context) {
        super(context);
        initView();
    }
    public SearchRankItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public SearchRankItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    /**
     * Fills GnLog's exposure record from the fields set by bindData; status "1" is sent from
     * bindData and "2" from a click, and the book id goes into two slots.
     */
    private void trackRankEvent(String status) {
        if (null == storeItem) return;
        String type = "ssrank";
        String rankingType = rankType + "";
        String page_sub_module_type = rankSource + "";
        String player_status = "READER";
        String rank = position + "";
        String time = TimeUtils.getFormatDate();
        // Sends "1" for VIP-only books and an empty string otherwise.
        String vip = vipOnly?"1":"";

        GnLog.getInstance().logExposureDetailed(
                "ssym",
                status,
                "ssym",
                "SearchRank",
                "0",
                type,
                rankingType,
                page_sub_module_type,
                storeItem.getBookId(),
                storeItem.getBookName(),
                rank,
                player_status,
                "",
                time,
                "",
                storeItem.getBookId(),
                "",
                "",
                "",
                "",
                vip,
                ""
        );
    }

    private void bindClickListener() {
        setOnClickListener(v->onItemClick(v));
    }
    @SensorsDataInstrumented
    private void onItemClick(View view) {

        // The click event is logged whenever a book id is set, but navigation also needs the
        // context to be a BaseActivity; with any other context only the event is logged.
        if (!TextUtils.isEmpty(bookId)) {
            trackRankEvent("2");
            if (getContext() instanceof BaseActivity) {
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", false, "sslx");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);


    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_rank_item, this, true);
    }


    /**
     * A null item hides the row with INVISIBLE rather than GONE, so the row keeps its space, and
     * all fields keep their earlier values.
     */
    public void bindData(StoreItemInfo item, String source, int rankType, int searchRankSettingsInfoSource, int pos) {
        if (item == null) {
            binding.clRank.setVisibility(INVISIBLE);
            return;
        }
        binding.clRank.setVisibility(VISIBLE);
        this.storeItem = item;
        this.position = pos;
        this.rankSource = searchRankSettingsInfoSource;
        this.pageSource = source;
        this.rankType = rankType;
        // Positions 0 to 2 get their own badge backgrounds and every later position shares one;
        // the badge text is one-based, so pos 0 shows "1".
        if (pos == 0) {
            binding.viewSequence.setBackgroundResource(R.drawable.shape_search_rank_one_bg);
        } else if (pos == 1) {
            binding.viewSequence.setBackgroundResource(R.drawable.shape_search_rank_two_bg);
        } else if (pos == 2) {
            binding.viewSequence.setBackgroundResource(R.drawable.shape_search_rank_three_bg);
        } else {
            binding.viewSequence.setBackgroundResource(R.drawable.shape_search_rank_other_bg);
        }
        binding.tvSequence.setText((pos + 1) + "");
        if (!TextUtils.isEmpty(item.getBookId())) {
            bookId = item.getBookId();
        }
        vipOnly = item.isVipOnly();

        List<String> labels = item.getLabels();
        List<LabelInfos> labelInfos = item.getLabelInfos();
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.image);


        // rankType 2 and 0 pick different logos; any other value hides the logo and clears its
        // image so a reused row shows none. The rank label text is set the same way in all three
        // branches.
        if (rankType == 2) {
            TextViewUtils.setText(binding.tvRankSequence,item.getRankLabelStr());
            binding.ivRankLogo.setVisibility(View.VISIBLE);
            binding.ivRankLogo.setImageResource(R.drawable.ic_search_rank_top);
        } else if (rankType == 0) {
            TextViewUtils.setText(binding.tvRankSequence,item.getRankLabelStr());
            binding.ivRankLogo.setVisibility(View.VISIBLE);
            binding.ivRankLogo.setImageResource(R.drawable.ic_search_rank_most);
        } else {
            TextViewUtils.setText(binding.tvRankSequence,item.getRankLabelStr());
            binding.ivRankLogo.setVisibility(View.GONE);
            binding.ivRankLogo.setImageResource(0);
        }

        binding.tvSearchRankBookName.setText(item.getBookName());

        // Structured labels take priority; the plain string labels are used only when labelInfos
        // is null or empty.
        if (ListUtils.isNotEmpty(labelInfos)) {
            setLabelData(item.isClickableTags(), labelInfos);
        } else {
            setLabelDataShow(labels);
        }

        // Exposure is logged on every bind, so rebinding the same row logs it again.
        trackRankEvent("1");
    }

    public void initView() {
        initBinding();
        bindClickListener();

    }


    /**
     * Plain-text tags are never clickable; the container is cleared first so rebinding does not
     * stack tags, and at most the first three labels are added.
     */
    private void setLabelDataShow(List<String> list) {
        binding.flBookTag.removeAllViews();
        if (ListUtils.isEmpty(list))
            return;
        for(int position = 0; position < 3 && position < list.size() ; ++position) {
            TextView labelTag = new TextView(getContext());
            labelTag.setBackgroundResource(R.drawable.shape_rank_label_bg);
            labelTag.setIncludeFontPadding(false);
            labelTag.setPadding(
                    DimensionPixelUtil.dip2px(getContext(),8),
                    DimensionPixelUtil.dip2px(getContext(),3),
                    DimensionPixelUtil.dip2px(getContext(),8),
                    DimensionPixelUtil.dip2px_2(getContext())
            );
            TextViewUtils.setPopRegularStyle(labelTag);
            labelTag.setText(list.get(position));
            labelTag.setGravity(Gravity.CENTER);
            TextViewUtils.setTextColor(labelTag,getResources().getColor(R.color.color_60_ffffff));
            TextViewUtils.setTextSize(labelTag,10);
            labelTag.setMaxLines(1);
            labelTag.setEllipsize(TextUtils.TruncateAt.END);
            binding.flBookTag.addView(labelTag);
        }

    }

    /**
     * Uses the same tag styling as setLabelDataShow with 2dp vertical padding; a click listener is
     * attached only when clickable is true, and each listener captures its own label.
     */
    public final void setLabelData(boolean clickable, List<LabelInfos> labelInfos) {

        binding.flBookTag.removeAllViews();
        if (ListUtils.isEmpty(labelInfos))
            return;
        for(int position = 0; position < 3 && position < labelInfos.size() ; ++position) {
            LabelInfos label = labelInfos.get(position);
            TextView labelTag = new TextView(getContext());
            labelTag.setIncludeFontPadding(false);
            labelTag.setBackgroundResource(R.drawable.shape_rank_label_bg);
            labelTag.setPadding(
                    DimensionPixelUtil.dip2px(getContext(),8)
                    ,DimensionPixelUtil.dip2px(getContext(),2)
                    ,DimensionPixelUtil.dip2px(getContext(),8)
                    ,DimensionPixelUtil.dip2px(getContext(),2)
            );
            TextViewUtils.setPopRegularStyle(labelTag);
            labelTag.setText(label.getLabelName());
            labelTag.setGravity(Gravity.CENTER);
            TextViewUtils.setTextColor(labelTag,getResources().getColor(R.color.color_60_ffffff));
            TextViewUtils.setTextSize(labelTag,10);
            labelTag.setMaxLines(1);
            labelTag.setEllipsize(TextUtils.TruncateAt.END);
            if (clickable) {
                labelTag.setOnClickListener(v-> onLabelClick(label,v));
            }
            binding.flBookTag.addView(labelTag);
        }

    }
    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos label,View view) {
        NRTrackLog.bdtjLog(
                "tag",
                label.getLabelId(),
                label.getLabelName(),
                "ssym",
                rankType+"",
                pageSource,
                rankType+"",
                pageSource);
        if (getContext() instanceof Activity) {
            JumpPageUtils.launchCategoryActivity((Activity) getContext(), label.getLabelName(), label.getLabelId(), label.getLabelId() + "", label.getLabelName(), "jjtc");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }


}
