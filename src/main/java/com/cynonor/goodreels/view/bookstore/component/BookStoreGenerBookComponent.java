/*
 * Renders one store section as a book card built from the section's first item: cover, name, tags,
 * an optional view count, and either an add-to-shelf button or a VIP corner tag. bindData stores
 * the paging context in fields, reports an exposure, fills the inflated binding and installs the
 * click handlers. A card click reports again and then navigates. The shelf button hands the
 * add-or-remove decision to an AddMyListListener. reportItemEvent rebuilds logInfo on every call,
 * and onItemClick relies on that by reporting before it passes logInfo to the page jump.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewBookStoreGenerBookBinding;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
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

import org.json.JSONObject;

/**
 * ConstraintLayout host whose whole content comes from the data-bound layout inflated in initView;
 * each of the three constructors inflates it, so binding is set before any bind call.
 */
public class BookStoreGenerBookComponent extends ConstraintLayout {
    /**
     * Inflated child layout, attached to this view; every bind and animation method writes through
     * it.
     */
    public ViewBookStoreGenerBookBinding binding;

    /**
     * Rebuilt by each reportItemEvent call and read by onItemClick for the navigation, so it
     * reflects the latest report.
     */
    public LogInfo logInfo;
    public String pageSource;
    public String channelName;
    public String tabId;
    public String moduleId;
    public String layerSource;

    /**
     * Slot of the card within its list; each log call sends it twice, as the section position and
     * as the item position.
     */
    public int position;

    public BookStoreGenerBookComponent(@NonNull Context context) {
        super(context);
        initView();
    }


    public BookStoreGenerBookComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public BookStoreGenerBookComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Static accessor that returns the component's binding field as it is.
     */
    public static ViewBookStoreGenerBookBinding getBinding(BookStoreGenerBookComponent component) {
        return component.binding;
    }

    /**
     * Claims full width and content height, then inflates the card layout and attaches it to this
     * view (the true flag), so the layout's root becomes a child of this component.
     */
    private void initView() {
        setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_store_gener_book, this, true);

    }

    /**
     * Sends one detailed log for the item; ghPaType is "1" (exposure) from bindData and "2"
     * (click) from onItemClick. As a side effect it replaces logInfo with the section's column id,
     * name and position.
     */
    public final void reportItemEvent(String ghPaType, boolean isOnlyVip, int cornerType, SectionInfo sectionInfo, StoreItemInfo storeItemInfo) {
        String color = storeItemInfo.getActionType();
        logInfo = new LogInfo(moduleId, pageSource, channelName, tabId,
                String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName(), String.valueOf(position),
                null, null, null, null);

        PromotionInfo promotionInfo = storeItemInfo.getPromotionInfo();
        int promotionType = (promotionInfo != null) ? promotionInfo.getPromotionType() : 0;
        // Corner code precedence: VIP-only wins with "1", then a positive corner type, else the
        // promotion type. Example: not VIP, cornerType 3 gives "3"; not VIP, cornerType 0 and no
        // promotion info gives "0".
        String corner = isOnlyVip ? "1" : cornerType > 0 ? "" + cornerType : "" + promotionType;
        //埋点
        GnLog.getInstance().logExposureDetailed(moduleId, ghPaType, pageSource, channelName, tabId,
                String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName(), String.valueOf(position),
                storeItemInfo.getBookId(), storeItemInfo.getBookName(), String.valueOf(position), color, layerSource,
                TimeUtils.getFormatDate(), sectionInfo.getLayerId(), storeItemInfo.getBookId(),
                storeItemInfo.getModuleId(), storeItemInfo.getRecommendSource(), storeItemInfo.getSessionId(), storeItemInfo.getExperimentId(), corner, storeItemInfo.getExt());
    }


    /**
     * Binds only the first item of sectionInfo.items. A null or empty section returns before any
     * field is stored, so views and context from the previous bind stay as they were.
     * promotionStatus 1 is the only value that shows the shelf button, and listener may be null.
     */
    public void bindData(SectionInfo sectionInfo, String pageSource, String channelName, String tabId, int position, String moduleId, String layerSource, int promotionStatus, AddMyListListener listener) {
        if (sectionInfo == null || sectionInfo.items == null || sectionInfo.items.isEmpty()) {
            return;
        }
        this.pageSource = pageSource;
        this.channelName = channelName;
        this.tabId = tabId;
        this.moduleId = moduleId;
        this.layerSource = layerSource;
        this.position = position;
        // The context fields are already updated at this point, so a null first item returns with
        // new fields but stale views.
        StoreItemInfo storeItemInfo = sectionInfo.items.get(0);

        if (storeItemInfo == null) {
            return;
        }

        boolean isOnlyVip = storeItemInfo.isVipOnly();
        int cornerType = storeItemInfo.getCornerType();

        //上报
        reportItemEvent("1", isOnlyVip, cornerType, sectionInfo, storeItemInfo);

        ImageLoaderUtils.with(getContext()).displayImage(storeItemInfo.getCover(), binding.bookCover);

        bindLabels(binding.bookLabel, storeItemInfo.isClickableTags(), storeItemInfo.getLabelInfos(), storeItemInfo.getLabels(), sectionInfo.getColumnId(), sectionInfo.getName());

        // Setting an empty name explicitly keeps a reused view from showing the previous book's
        // title.
        if (!TextUtils.isEmpty(storeItemInfo.getBookName())) {
            binding.tvBookName.setText(storeItemInfo.getBookName());
        } else {
            binding.tvBookName.setText("");
        }
        // Items flagged showLike get the shelf button (only when promotionStatus is 1) and never
        // the VIP corner tag; all other items get the VIP tag and never the button.
        if (storeItemInfo.isShowLike()) {
            if (promotionStatus == 1) {
                if (storeItemInfo.isInLibrary()) {
                    binding.imgAddBook.setImageResource(R.drawable.gener_have_add);
                } else {
                    binding.imgAddBook.setImageResource(R.drawable.gener_add);
                }
                // The flag is cleared on the stored item right after the pop starts, so a later
                // bind of the same data shows the icon without replaying the animation.
                if (storeItemInfo.isNeedAnimation()) {
                    setScaleValueAnimator(binding.imgAddBook);
                    sectionInfo.items.get(0).setNeedAnimation(false);
                }
                binding.relImgAddBook.setVisibility(View.VISIBLE);
            }else {
                binding.relImgAddBook.setVisibility(GONE);
            }
            OnlyVipTagManager.INSTANCE.hideVipTag(binding.coverConstraintLayout);
        } else {
            binding.relImgAddBook.setVisibility(View.GONE);
            OnlyVipTagManager.INSTANCE.showVipTag(storeItemInfo.isVipOnly(), binding.coverConstraintLayout, View.INVISIBLE, storeItemInfo.getCornerType(), storeItemInfo.getCornerText(), 0, true);
        }

        // The count text and its icon are shown or hidden together.
        if (!TextUtils.isEmpty(storeItemInfo.getViewCountDisplay())) {
            TextViewUtils.setText(binding.tvBookViewCount, storeItemInfo.getViewCountDisplay());
            binding.tvBookViewCount.setVisibility(View.VISIBLE);
            binding.imgBookViewCount.setVisibility(View.VISIBLE);
        } else {
            binding.tvBookViewCount.setVisibility(View.GONE);
            binding.imgBookViewCount.setVisibility(View.GONE);
        }

        // The handler closes over storeItemInfo, so the in-library state is read at click time. An
        // item already on the shelf triggers a removal; otherwise an add is requested, carrying
        // the analytics JSON. The icon is not switched here and changes only on the next bind.
        // Without a listener, the click only reaches the Sensors tracker.
        binding.relImgAddBook.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {

                    PromotionInfo promotionInfo = storeItemInfo.getPromotionInfo();
                    int promotionType = (promotionInfo != null) ? promotionInfo.getPromotionType() : 0;
                    // Same corner precedence as reportItemEvent, recomputed here because that
                    // method does not return it.
                    String corner = isOnlyVip ? "1" : cornerType > 0 ? "" + cornerType : "" + promotionType;
                    JSONObject jsonObject = GHUtils.getGhInfo(moduleId, pageSource, channelName, tabId,
                            String.valueOf(sectionInfo.getColumnId()), sectionInfo.getName(), String.valueOf(position),
                            storeItemInfo.getBookId(), storeItemInfo.getBookName(), String.valueOf(position), storeItemInfo.getActionType(),
                            storeItemInfo.getModuleId(), storeItemInfo.getRecommendSource(), storeItemInfo.getSessionId(), storeItemInfo.getExperimentId(),
                            corner, storeItemInfo.getExt());

                    if (storeItemInfo.isInLibrary()) {
                        listener.onRemoveFromShelf(storeItemInfo.getBookId());
                    } else {
                        listener.onAddToShelf(storeItemInfo.getBookId(), jsonObject);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The card click delegates to onItemClick with the same values captured at bind time.
        setOnClickListener(view -> onItemClick(listener, storeItemInfo, isOnlyVip, cornerType, sectionInfo, view));
    }

    @SensorsDataInstrumented
    public final void onItemClick(AddMyListListener listener, StoreItemInfo storeItemInfo, boolean isOnlyVip, int cornerType, SectionInfo sectionInfo, View view) {
        if (listener != null) {
            listener.onBookSelected(storeItemInfo.getBookId());
        }

        //上报
        reportItemEvent("2", isOnlyVip, cornerType, sectionInfo, storeItemInfo);

        JumpPageUtils.storeCommonClick(getContext(), "BOOK", storeItemInfo.getBookType(),
                null , storeItemInfo.getBookId(), null,
                null, String.valueOf(storeItemInfo.getId()),
                logInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos labelInfos, String columnId, String name, View view) {
        NRTrackLog.bdtjLog("tag", labelInfos.getLabelId(), labelInfos.getLabelName(), moduleId, pageSource, channelName, "" + columnId, name);
        if (getContext() instanceof Activity) {
            JumpPageUtils.launchCategoryActivity((Activity) getContext(), labelInfos.getLabelName(), labelInfos.getLabelId(), "" + labelInfos.getLabelId(), labelInfos.getLabelName(), moduleId);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebuilds the tag row from scratch. Structured labelInfos take priority; the plain labels
     * list is used only when labelInfos is null or empty, and only structured tags can be
     * clickable. Line mode is 2 when LanguageUtils.isAr() is true and 1 otherwise.
     */
    public final void bindLabels(TipFlowLayout tipFlowLayout, boolean zClickTags, List<LabelInfos> labelInfos, List<String> labels, String columnId, String name) {
        if (LanguageUtils.isAr()) {
            tipFlowLayout.setLineMode(2);
        } else {
            tipFlowLayout.setLineMode(1);
        }

        // Clearing first stops tags from piling up when the view is rebound.
        tipFlowLayout.removeAllViews();
        if (ListUtils.isNotEmpty(labelInfos)) {
            for (int i = 0; i < labelInfos.size(); i++) {
                LabelInfos labelInfos1 = labelInfos.get(i);
                TextView tvTag = new TextView(getContext());
                TextViewUtils.setPopRegularStyle(tvTag, labelInfos1.getLabelName());
                TextViewUtils.setTextSize(tvTag, 11);
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setIncludeFontPadding(false);
                tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                // Only end padding of 4dp is set, leaving a gap between adjacent tags.
                tvTag.setPadding(0, 0, DimensionPixelUtil.dip2px(Global.getApplication(), 4), 0);
                if (zClickTags) {
                    // labelInfos1 is a fresh local in each iteration, so each listener captures
                    // its own tag.
                    tvTag.setOnClickListener(view -> onLabelClick(labelInfos1, columnId, name, view));
                }
                tipFlowLayout.addView(tvTag);
            }
        } else if (ListUtils.isNotEmpty(labels)) {
            for (int i = 0; i < labels.size(); i++) {
                TextView tvTag = new TextView(getContext());
                TextViewUtils.setPopRegularStyle(tvTag, labels.get(i));
                TextViewUtils.setTextSize(tvTag, 11);
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setIncludeFontPadding(false);
                tvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                tvTag.setPadding(0, 0, DimensionPixelUtil.dip2px(Global.getApplication(), 4), 0);
                tipFlowLayout.addView(tvTag);
            }
        }
    }

    /**
     * Holds the current pop animation so that a new call can cancel it.
     */
    public AnimatorSet scaleAnimator;


    /**
     * 开启view弹性放大动画
     */
    public void setScaleValueAnimator(View targetView) {
        // Shrinks the view to 60% on both axes and back to full size within 100 ms; a null target
        // or a missing binding makes the call a no-op.
        if (targetView == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // A still-running earlier pop is cancelled so two sets never drive the same scale
        // properties at once.
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0.6f, 1f);

        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0.6f, 1f);
        scaleAnimator = new AnimatorSet();
        // play().with() runs both axis animators in parallel, which keeps the shrink uniform.
        scaleAnimator.play(animScaleX).with(animScaleY);

        scaleAnimator.setDuration(100);
        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                BookStoreGenerBookComponent.getBinding(BookStoreGenerBookComponent.this);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        scaleAnimator.start();
    }

    /**
     * Callbacks from the card to its host: card selection, and shelf add or removal keyed by book
     * id. The add call also receives the tracking JSON built from the item.
     */
    public interface AddMyListListener {
        void onBookSelected(String bookId);

        void onAddToShelf(String bookId, JSONObject jsonObject);

        void onRemoveFromShelf(String bookId);
    }
}
