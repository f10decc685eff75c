/*
 * Shows one search recommendation as a row: cover, name, up to three label chips, an actor line,
 * an introduction and a VIP/corner tag. The host calls setTrackParams, then bindData with a
 * StoreItemInfo and its position. bindData stores the fields that trackEvent reads, fills the
 * views and ends with a tracking event of type "1". A tap with a bound book id sends type "2" and
 * opens the video player activity. Every event goes through GnLog.logExposureDetailed along with
 * the stored search values.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchBookCoverLinerLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchBookCoverLinerView extends ConstraintLayout {
    public ViewSearchBookCoverLinerLayoutBinding binding;
    /**
     * Holds the last item passed to bindData. trackEvent reads it and sends nothing while it is
     * null.
     */
    public StoreItemInfo itemInfo;

    /**
     * Copied from the item in bindData; together with cornerType it selects the corner value that
     * trackEvent sends.
     */
    public boolean vipOnly = false;
    public int position;
    public String bookId;
    public int cornerType = 0;

    /**
     * These are set by setTrackParams and read only by trackEvent. They stay null until
     * setTrackParams runs.
     */
    public String searchId;
    public String keyword;
    public String searchPosition;
    public String pageSource;
    public String tabName;
    public String extraTag = "";


    public SearchBookCoverLinerView(Context context) {
        super(context);
        init();
    }

    public SearchBookCoverLinerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBookCoverLinerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The corner value follows a priority order: VIP-only gives "1"; otherwise a positive corner
     * type is sent as its number; otherwise the promotion type is sent, or 0 when there is no
     * PromotionInfo. For example, vipOnly false, cornerType 0 and promotion type 2 send "2", while
     * vipOnly true sends "1" whatever the other values are. An empty action type is sent as
     * "READER".
     */
    private void trackEvent(String eventType) {
        if (itemInfo==null){
            return;
        }
        String actionType  =itemInfo.getActionType();
        if(TextUtils.isEmpty(actionType)){
            actionType = "READER";
        }

        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        int promotionType = 0;
        if (promotionInfo != null) {
            promotionType = promotionInfo.getPromotionType();
        }

        String cornerShow = "";
        if (vipOnly) {
            cornerShow = "1";
        } else if (cornerType > 0) {
            cornerShow = cornerType + "";
        } else {
            cornerShow = promotionType + "";
        }

        // The book id appears in two argument positions, and the date comes from TimeUtils at the
        // moment of the call.
        GnLog.getInstance().logExposureDetailed(
                "ssym",
                eventType,
                searchId,
                keyword,
                tabName,
                "ssnoresult",
                "SearchRecommend",
                "0",
                itemInfo.getBookId(),
                itemInfo.getBookName(),
                String.valueOf(position),
                actionType,
                searchPosition,
                TimeUtils.getFormatDate(),
                pageSource,
                itemInfo.getBookId(),
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(),
                itemInfo.getSessionId(),
                itemInfo.getExperimentId(),
                cornerShow,
                itemInfo.getExt()
        );
    }

    public void init() {
        inflateLayout();
        bindClickListener();
    }


    private void inflateLayout() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_book_cover_liner_layout, this, true);

        // Text direction is set only once, at inflation, so it follows the language active when
        // the view was built, not at each bind.
        if (LanguageUtils.isAr()) {
            binding.tvBookActor.setTextDirection(TEXT_DIRECTION_RTL);
            binding.tvBookIntro.setTextDirection(TEXT_DIRECTION_RTL);
        }


    }


    public void bindClickListener() {
        setOnClickListener(this::onClickItem);
    }


    /**
     * The cast requires the view's Context to be a BaseActivity. With no book id, a tap opens
     * nothing and sends no "2" event, but SensorsData click tracking still runs.
     */
    @SensorsDataInstrumented
    private void onClickItem(View v) {
        if (!TextUtils.isEmpty(bookId)) {
            trackEvent("2");
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", Boolean.FALSE, "ssym");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Rebuilds the chips from scratch. Old chips are removed first, then one styled single-line
     * TextView is added for each of the first three labels. Five labels give three chips; two
     * labels give two, because indexes past the end of the list are skipped.
     */
    private void setLabelDataShow(List<String> labels) {
        binding.flBookTag.removeAllViews();

        if (!ListUtils.isEmpty(labels)) {
            for (int i = 0; i < 3; i++) {
                if (i < labels.size()) {
                    TextView labelTv = new TextView(getContext());

                    labelTv.setBackgroundResource(R.drawable.shape_rank_label_bg);
                    labelTv.setPadding(DimensionPixelUtil.dip2px(getContext(), 8), DimensionPixelUtil.dip2px_2(getContext()), DimensionPixelUtil.dip2px(getContext(), 8), DimensionPixelUtil.dip2px_2(getContext()));

                    TextViewUtils.setPopRegularStyle(labelTv);
                    labelTv.setIncludeFontPadding(false);
                    TextViewUtils.setTextColor(labelTv, getResources().getColor(R.color.color_50_FFFFFF));
                    TextViewUtils.setTextSize(labelTv, 11);
                    labelTv.setMaxLines(1);

                    labelTv.setText(labels.get(i));

                    labelTv.setEllipsize(TextUtils.TruncateAt.END);
                    binding.flBookTag.addView(labelTv);
                }
            }
        }
    }

    /**
     * Call setTrackParams first, because the "1" event sent at the end reads the search fields,
     * which are otherwise null. A null item returns before any field changes, so the earlier
     * binding stays in place.
     */
    public void bindData(StoreItemInfo itemInfo, int position) {
        if (itemInfo == null) {
            return;
        }
        this.itemInfo = itemInfo;
        this.position = position;
        this.vipOnly = itemInfo.isVipOnly();
        this.bookId = itemInfo.getBookId();
        this.cornerType = itemInfo.getCornerType();


        if(ListUtils.isNotEmpty(itemInfo.getLabels())){
            setLabelDataShow(itemInfo.getLabels());
        } else {
            // Clearing here stops chips from an earlier bind from showing for an item that has no
            // labels.
            binding.flBookTag.removeAllViews();
        }

        // imageLayout becomes visible when the cover loads and is removed when the load fails.
        // Both callbacks return false, so Glide still applies its usual result or error handling
        // to bookImage.
        ImageLoaderUtils.with(getContext()).loadImageWithListener(itemInfo.getCover(), binding.bookImage, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                //处理图片错误的逻辑
                GnSchedulers.main(this::hideImageLoading);
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                //处理加载成功逻辑
                GnSchedulers.main(this::showImageLoading);
                return false;
            }

            private void showImageLoading() {
                binding.imageLayout.setVisibility(VISIBLE);
            }

            private void hideImageLoading() {
                binding.imageLayout.setVisibility(GONE);
            }
        });

        if (ListUtils.isNotEmpty(itemInfo.getActors())) {
            binding.tvBookActor.setVisibility(VISIBLE);

            // Joins actors with " | " and no trailing separator, so ["A", "B", "C"] becomes "A | B
            // | C".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < itemInfo.getActors().size(); i++) {
                String actor = itemInfo.getActors().get(i);
                if (i == itemInfo.getActors().size() - 1) {
                    stringBuilder.append(actor);
                } else {
                    stringBuilder.append(actor).append(" | ");
                }
            }

            TextViewUtils.setText(binding.tvBookActor, stringBuilder.toString());

        } else {
            binding.tvBookActor.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(itemInfo.getIntroduction())) {
            binding.tvBookIntro.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvBookIntro, itemInfo.getIntroduction());
        } else {
            binding.tvBookIntro.setVisibility(GONE);
        }

        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());

        // The tag is placed in flTag, using values read directly from the item rather than from
        // the stored fields.
        OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(), binding.flTag, 4, itemInfo.getCornerType(), itemInfo.getCornerText() ,0,true);

        trackEvent("1");


    }

    public void setTrackParams(String searchId, String keyword, String tabName, String extraTrack,String pageSource,String searchPosition) {
        this.searchId = searchId;
        this.keyword = keyword;
        this.tabName = tabName;

        this.extraTag = extraTrack;
        this.pageSource = pageSource;
        this.searchPosition = searchPosition;
    }

}
