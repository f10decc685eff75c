/*
 * Renders one book row in a search-by-tag result list: cover, title, introduction, actor line and
 * VIP/corner tag. bindData takes a RecordsBean, the row position, the list size and a text width.
 * It sets the cover's margins from the position, limits the introduction's lines by the title's
 * line count and sends tracking event "1". A tap with a book id sends "2" and opens the video
 * player activity. setTrackParams supplies the search values sent with both events.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchCategoryItemBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchCategoryItemView extends ConstraintLayout {

    public ViewSearchCategoryItemBinding binding;
    public int position;

    /**
     * Every string starts as "", so events fired before setTrackParams or bindData send empty
     * strings, not null.
     */
    public String bookId = "";
    public String bookName = "";
    public String pageSource = "";
    public String searchId = "";
    public String keyword = "";
    public String tabName = "";

    public String searchPosition = "";

    public boolean vipOnly = false;

    public SearchCategoryItemView(Context context) {
        super(context);

        init();
    }

    public SearchCategoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SearchCategoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Most arguments are fixed strings. The position is sent twice and the book id twice. The VIP
     * value is "1" for VIP-only books and "" otherwise, with no corner or promotion fallback.
     */
    private void trackEvent(String eventType) {

        String isvip_cover = "";
        if (vipOnly) {
            isvip_cover = "1";
        }
        GnLog.getInstance().logExposureDetailed(
                "sstagym",
                eventType,
                "sstag",
                "SearchTag",
                "0",
                "sstag",
                "SearchTag",
                String.valueOf(position),
                bookId,
                bookName,
                String.valueOf(position),
                "READER",
                "",
                TimeUtils.getFormatDate(),
                "",
                bookId,
                pageSource,
                searchId,
                keyword,
                tabName,
                isvip_cover,
                searchPosition
        );
    }


    private void bindClickListener() {
        setOnClickListener(this::onClickItem);
    }

    /**
     * The cast requires the Context to be a BaseActivity. Click tracking runs even when no book id
     * is set.
     */
    @SensorsDataInstrumented
    private void onClickItem(View v) {
        if (!TextUtils.isEmpty(bookId)) {
            trackEvent("2");
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", Boolean.FALSE, "ssjg");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void init() {
        inflateLayout();
        bindClickListener();
    }

    private void inflateLayout() {

        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_category_item, this, true);
    }

    /**
     * width must be the title's available width in pixels, because it drives the measurement
     * below. An empty book id or name leaves the value from the previous bind in place, or the ""
     * default on a fresh view.
     */
    public void bindData(RecordsBean info, int position, int listSize, int width) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getBookId())) {
            bookId = info.getBookId();
        }
        if (!TextUtils.isEmpty(info.getBookName())) {
            bookName = info.getBookName();
        }

        String intro = "";
        if (!TextUtils.isEmpty(info.getIntroduction())) {
            intro = info.getIntroduction();
        }

        this.position = position;
        this.vipOnly = info.isVipOnly();

        // The margins are written into the params object clCover already holds.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.clCover.getLayoutParams();

        // Worked cases: with listSize 1, position 0 gets a top margin of 15dp and a bottom margin
        // of 30dp. With listSize 5, position 0 gets 15dp and 15dp, positions 1 to 3 get 0 and
        // 15dp, and position 4 gets 0 and 30dp.
        if (position == 0) {
            layoutParams.topMargin = DimensionPixelUtil.dip2px(getContext(), 15.0F);
        } else {
            layoutParams.topMargin = 0;
        }

        if (position == listSize - 1) {
            layoutParams.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 30.0F);
        } else {
            layoutParams.bottomMargin = DimensionPixelUtil.dip2px(getContext(), 15.0F);
        }

        ImageLoaderUtils.with(getContext()).loadImage(info.getCover(), binding.image);

        // The title is styled and filled before measuring, so its line count reflects the real
        // text and font.
        TextViewUtils.setPopMediumStyle(binding.tvBookName, bookName);
        // Measure the title at the given width so its line count decides how many intro lines fit
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.tvBookName.measure(widthSpec, heightSpec);

        // A title that fits on one line at width allows four introduction lines; a title that
        // wraps to two or more leaves three.
        if (binding.tvBookName.getLineCount() == 1) {
            binding.tvBookIntroduce.setMaxLines(4);
        } else {
            binding.tvBookIntroduce.setMaxLines(3);
        }

        OnlyVipTagManager.INSTANCE.showVipTag(info.isVipOnly(), binding.clCover, 4, info.getCornerType(), info.getCornerText() ,0,true);

        binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.text2_ffffff_90));
        TextViewUtils.setPopRegularStyle(binding.tvBookIntroduce, intro);

        binding.tvBookIntroduce.setVisibility(VISIBLE);

        TextViewUtils.setText(binding.tvBookName, bookName);


        // Joins actors with " | " and no trailing separator, so ["A", "B"] becomes "A | B". No
        // actors hides the line.
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isNotEmpty(info.getActors())) {

            for (int i = 0; i < info.getActors().size(); i++) {
                String actor = info.getActors().get(i);
                if (i == info.getActors().size() - 1) {
                    stringBuilder.append(actor);
                } else {
                    stringBuilder.append(actor).append(" | ");
                }
            }
            TextViewUtils.setText(binding.tvCategoryActor, stringBuilder.toString());
            binding.tvCategoryActor.setVisibility(VISIBLE);
        } else {
            binding.tvCategoryActor.setVisibility(GONE);
        }

        trackEvent("1");
    }

    public void setTrackParams(String pageSource, String searchId, String keyword, String tabName, String searchPosition) {
        this.pageSource = pageSource;
        this.searchId = searchId;
        this.keyword = keyword;
        this.tabName = tabName;
        this.searchPosition = searchPosition;
    }
}
