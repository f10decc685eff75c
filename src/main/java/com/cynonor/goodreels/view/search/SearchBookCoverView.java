/*
 * Shows one search recommendation as a cover card: cover image, name, first label, view count and
 * a VIP/corner tag. setTrackParams supplies the search values. bindData stores the item, fills the
 * views and then sends a tracking event of type "1". A tap with a bound book id sends type "2" and
 * opens the video player activity. The tracking call matches SearchBookCoverLinerView's except for
 * the sixth argument, which is "ssytj" here.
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
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchBookCoverLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchBookCoverView extends ConstraintLayout {


    public ViewSearchBookCoverLayoutBinding binding;

    /**
     * Holds the last item passed to bindData. trackEvent sends nothing while it is null.
     */
    public StoreItemInfo itemInfo;

    public int position;
    public String bookId;
    /**
     * Copied from the item in bindData and read only when trackEvent picks its corner value.
     */
    public boolean vipOnly = false;
    public int cornerType = 0;

    public String searchId;
    public String keyword;
    public String searchPosition;
    public String pageSource;
    public String tabName;
    public String extraTag = "";


    public SearchBookCoverView(Context context) {
        super(context);

        init();
    }

    public SearchBookCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SearchBookCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Corner value priority: VIP-only gives "1", then a positive corner type, then the promotion
     * type (0 without PromotionInfo). For example, vipOnly false with cornerType 3 sends "3"
     * whatever the promotion is. An empty action type is sent as "READER".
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

        GnLog.getInstance().logExposureDetailed(
                "ssym",
                eventType,
                searchId,
                keyword,
                tabName,
                "ssytj",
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
        // The card takes its size from its content in both directions, so the parent's layout
        // decides its placement.
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_book_cover_layout, this, true);

    }


    public void bindClickListener() {
        setOnClickListener(this::onClickItem);
    }


    /**
     * The cast requires the Context to be a BaseActivity. SensorsData click tracking runs even
     * when there is no book id and nothing opens.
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
     * Call setTrackParams first, so the closing "1" event carries the search values. A null item
     * returns before anything changes.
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

        // Right-to-left direction is applied on each bind under Arabic and is never set back, so
        // it stays in force for later binds.
        if(LanguageUtils.isAr() ){
            binding.tvBookLabel.setTextDirection(TEXT_DIRECTION_RTL);
            binding.tvBookName.setTextDirection(TEXT_DIRECTION_RTL);
        }

        // The label starts hidden and is shown only when the first label is non-empty; later
        // labels are ignored. ["", "Drama"] therefore shows no label. Hiding it first clears a
        // label left by an earlier bind.
        binding.tvBookLabel.setVisibility(GONE);
        if(ListUtils.isNotEmpty(itemInfo.getLabels())){
            String labelText = itemInfo.getLabels().get(0);
            if(!TextUtils.isEmpty(labelText)){
                TextViewUtils.setText(binding.tvBookLabel, labelText);
                binding.tvBookLabel.setVisibility(VISIBLE);
            }
        }

        // imageLayout is shown on a successful load and removed on failure. Returning false leaves
        // Glide's own result or error handling on bookImage in place.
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

        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());

        // The view count icon and its text are shown or hidden together, and only a non-empty
        // display string shows them.
        if(!TextUtils.isEmpty(itemInfo.getViewCountDisplay())){
            TextViewUtils.setText(binding.tvBookViewCount, itemInfo.getViewCountDisplay());
            binding.imgBookViewCount.setVisibility(VISIBLE);
            binding.tvBookViewCount.setVisibility(VISIBLE);
        }else{
            binding.imgBookViewCount.setVisibility(GONE);
            binding.tvBookViewCount.setVisibility(GONE);
        }

        // Unlike the label, the tag is attached to this whole card rather than to a child
        // container.
        OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(), this, 4, itemInfo.getCornerType(), itemInfo.getCornerText() ,0,true);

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
