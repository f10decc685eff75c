/*
 * Renders one search result row: cover, title with the search keyword highlighted, alias or
 * introduction, actors, language tag and up to three labels. Callers set tracking values with
 * setTrackParams and then call bindData, which fills the views and at once logs an exposure
 * through GnLog with those values. Tapping the row logs a click and opens the video player for the
 * bound book. Tapping a clickable label logs it through NRTrackLog and opens that label's category
 * page.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewSearchResultItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchResultItemView extends SearchScrollTouchView {

    public int position;
    public String bookId = "";
    public ViewSearchResultItemLayoutBinding binding;
    public String bookName = "";
    public String trackSource = "";
    public String trackModule = "";
    public String trackPosition = "";
    public String trackExtra = "";
    public String trackExtraTwo = "";
    /**
     * Kept from an earlier bind when the next bindData gets an empty keyword, since only non-empty
     * keywords overwrite it.
     */
    public String searchKeyword = "";
    public boolean vipOnly = false;

    public SearchResultItemView(Context context) {
        super(context);
        initView();
    }

    public SearchResultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchResultItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Serves both the exposure event (status "1", from bindData) and the click event (status "2");
     * rank and the book id each fill two slots, and the track fields come from setTrackParams.
     */
    private void trackResultEvent(String status) {
        String type = "ssjg";
        String rankingType = "SearchResult";
        String page_sub_module_type = "0";
        String playsource = type;
        String group_id = rankingType;
        String book_id = bookId;
        String book_name = bookName;
        String player_status = "READER";
        String rank = position + "";
        String time = TimeUtils.getFormatDate();
        String vip = vipOnly ? "1" : "";

        GnLog.getInstance().logExposureDetailed(
                "ssym",
                status,
                type,
                rankingType,
                page_sub_module_type,
                playsource,
                group_id,
                rank,
                book_id,
                book_name,
                rank,
                player_status,
                searchKeyword,
                time,
                "",
                book_id,
                trackSource,
                trackModule,
                trackPosition,
                trackExtra,
                vip,
                trackExtraTwo
        );
    }

    private void bindClickListener() {
        setOnClickListener(v->onItemClick(v));
    }
    @SensorsDataInstrumented
    private void onItemClick(View view) {

        // The context is cast to BaseActivity without a check, so the row must be hosted by a
        // BaseActivity whenever a book id is set.
        if (!TextUtils.isEmpty(bookId)) {
            trackResultEvent("2");
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", false, "ssjg");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_result_item_layout, this, true);
    }

    /**
     * A null item returns before anything changes, so the previous content stays and no exposure
     * is logged. bookId is reset to empty when missing, but bookName and searchKeyword keep their
     * earlier values when the new ones are empty.
     */
    public void bindData(RecordsBean item, int pos, String searchKeyword) {
        if (item == null)
            return;
        if (!TextUtils.isEmpty(item.getBookId())) {
            bookId = item.getBookId();
        } else {
            bookId = "";
        }
        if (!TextUtils.isEmpty(item.getBookName())) {
            bookName = item.getBookName();
        }
        String introduceText = "";
        if (!TextUtils.isEmpty(item.getIntroduction())) {
            introduceText = item.getIntroduction();
        }
        this.position = pos;
        if (!TextUtils.isEmpty(searchKeyword)) {
            this.searchKeyword = searchKeyword;
        }
        this.vipOnly = item.isVipOnly();
        ImageLoaderUtils.with(getContext()).displayImage(item.getCover(), binding.image);
        TextViewUtils.setPopMediumStyle(binding.tvBookName,bookName);
        OnlyVipTagManager.INSTANCE.showVipTag(item.isVipOnly(), binding.clCover, 4, item.getCornerType(), item.getCornerText(), 0, true);
        // The default title color is set before the match check below, which may replace it with
        // red.
        binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.text2_ffffff_90));
        // Exactly one of the alias line and the introduction is visible: a non-empty alias hides
        // the introduction.
        if (!TextUtils.isEmpty(item.getAliasInfos())) {
            TextViewUtils.setTextWhitHighlightSingle(binding.tvOtherName, item.getAliasInfos(),searchKeyword);
           binding.tvOtherName.setVisibility(VISIBLE);
           binding.tvBookIntroduce.setVisibility(GONE);
        }else {
            binding.tvOtherName.setVisibility(GONE);
            TextViewUtils.setPopRegularStyle(binding.tvBookIntroduce);
            TextViewUtils.setTextWhitHighlightSingle(binding.tvBookIntroduce, introduceText,searchKeyword);
            binding.tvBookIntroduce.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getActorsName())) {
            TextViewUtils.setTextWhitHighlightSingle(binding.tvBookActor, item.getActorsName(),searchKeyword);
            binding.tvBookActor.setVisibility(View.VISIBLE);
        }else {
            binding.tvBookActor.setVisibility(View.GONE);
        }

        String languageText = LanguageUtils.getSearchLabelKey(item.getLanguage());
        if (!TextUtils.isEmpty(languageText)) {
            binding.tvLanguageLabel.setVisibility(VISIBLE);
            TextViewUtils.setText( binding.tvLanguageLabel,languageText);

        } else {
            binding.tvLanguageLabel.setVisibility(GONE);
        }

        // The title turns red when getAliasMatch() returns 1 or when the name equals the keyword
        // ignoring case, e.g. "Love" for "love"; otherwise only the matching part is highlighted.
        if (item.getAliasMatch()==1 || (!TextUtils.isEmpty(bookName)
                && !TextUtils.isEmpty(searchKeyword)
                && TextUtils.equals(
                        bookName.toLowerCase(),
                        searchKeyword.toLowerCase()
                )
        )) {
            binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.red_primary));
        } else {

            TextViewUtils.setTextWhitHighlightSingle(binding.tvBookName,bookName,searchKeyword);

        }
        // The title width is the screen width minus 137dp; e.g. 1080px at density 3 gives about
        // 1080 - 411 = 669px. When TextStringUtils.getTextStringCount returns 1 for the name at
        // that width and size 12, the introduction may use 3 lines, otherwise 2.
        int viewWidth = DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(getContext(),137);
        boolean textLineEnough = TextStringUtils.getTextStringCount(
                getContext(),
                viewWidth,
                bookName,
                12,
                R.font.pop_medium
        ) == 1;
        if (textLineEnough) {
            binding.tvBookIntroduce.setMaxLines(3);
        } else {
            binding.tvBookIntroduce.setMaxLines(2);
        }

        // RTL layouts set line mode 2 on the label container, all other layouts mode 1.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tipBookLabel.setLineMode(2);
        }else {
            binding.tipBookLabel.setLineMode(1);
        }
        // Cleared before adding, so a rebound row does not keep older labels.
        binding.tipBookLabel.removeAllViews();
        // LabelInfos take priority over plain label strings; in both branches at most three labels
        // are added and the keyword is highlighted in each.
        if (!ListUtils.isEmpty(item.getLabelInfos())) {
            List<LabelInfos> labelInfos = item.getLabelInfos();
            for (int labelPosition = 0; labelPosition < labelInfos.size() && labelPosition < 3; ++labelPosition) {
                LabelInfos labelInfo = labelInfos.get(labelPosition);
                TextView labelTag = new TextView(getContext());
                labelTag.setTextColor(
                        ContextCompat.getColor(getContext(),R.color.color_50_FFFFFF)
                );
                TextViewUtils.setPopRegularStyle(labelTag);
                TextViewUtils.setTextWhitHighlightSingle(labelTag,labelInfo.getLabelName(),searchKeyword);
                labelTag.setBackgroundResource(R.drawable.shape_rank_label_bg);
                labelTag.setPadding(
                        (int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2),
                        (int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2)
                );
                TextViewUtils.setTextSize(labelTag,11);
                labelTag.setIncludeFontPadding(false);
                labelTag.setEllipsize(TextUtils.TruncateAt.END);
                labelTag.setMaxLines(1);
                // Only the first label is width-limited, to the screen width minus 140dp, and it
                // ellipsizes at the end because it is held to one line.
                if (labelPosition == 0) {
                    labelTag.setMaxWidth(
                            DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 140)
                    );
                }
                // Listeners are attached only when the item allows clickable tags; labels from the
                // plain string list never get one.
                if (item.isClickableTags()) {
                    labelTag.setOnClickListener(v->onLabelClick(labelInfo,v));
                }
                binding.tipBookLabel.addView(labelTag);
            }
        }else if (!ListUtils.isEmpty(item.getLabels())){
            for (int labelPosition = 0; labelPosition < item.getLabels().size() && labelPosition < 3; ++labelPosition) {
                String labelName = item.getLabels().get(labelPosition);
                TextView labelTag = new TextView(getContext());
                labelTag.setTextColor(
                        ContextCompat.getColor(getContext(),R.color.color_50_FFFFFF)
                );
                TextViewUtils.setPopRegularStyle(labelTag);
                TextViewUtils.setTextWhitHighlightSingle(labelTag,labelName,searchKeyword);
                labelTag.setBackgroundResource(R.drawable.shape_rank_label_bg);

                labelTag.setPadding(
                        (int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2),
                        (int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2)
                );
                TextViewUtils.setTextSize(labelTag,11);
                labelTag.setIncludeFontPadding(false);
                labelTag.setEllipsize(TextUtils.TruncateAt.END);
                labelTag.setMaxLines(1);
                if (labelPosition == 0) {
                    labelTag.setMaxWidth(
                            DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 140)
                    );
                }
                binding.tipBookLabel.addView(labelTag);
            }
        }
        // Logged on every bind, after the views are filled, with whatever setTrackParams last
        // stored.
        trackResultEvent("1");
    }

    public void initView() {
        initBinding();
        bindClickListener();
    }
    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos labelInfo,View view) {

        NRTrackLog.bdtjLog(
                "tag",
                labelInfo.getLabelId(),
                labelInfo.getLabelName(),
                trackSource,
                "ssjg",
                "SearchResult",
                "ssjg",
                "SearchResult"
        );
        JumpPageUtils.launchCategoryActivity(
                (BaseActivity) getContext(),
                labelInfo.getLabelName(),
                labelInfo.getLabelId(), labelInfo.getLabelId() + "",
                labelInfo.getLabelName(),
                trackSource
        );

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 设置埋点参数
     */
    public void setTrackParams(String trackSource, String trackModule, String trackPosition, String trackExtra, String trackExtraTwo) {
        // Must run before bindData for the exposure event to carry these values, because bindData
        // logs at once; the values stay until the next call.
        this.trackSource = trackSource;
        this.trackModule = trackModule;
        this.trackPosition = trackPosition;
        this.trackExtra = trackExtra;
        this.trackExtraTwo = trackExtraTwo;
    }



}
