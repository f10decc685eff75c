/*
 * Header for a series introduction: cover, title, view count, serial progress, tag chips, an
 * expandable synopsis, an add-to-list toggle and up to two actor rows. bind reads everything from
 * a StoreItemInfo and copies the book id, chapter id and source into public fields. The collect
 * click later uses those fields for its log and bus event, so it does more than track only after a
 * bind with a book id. Actor and tag clicks open other screens, and each of the four click
 * handlers reports the click to the Sensors Data tracker.
 */
package com.cynonor.goodreels.widget;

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
import com.cynonor.goodreels.databinding.ViewIntroduceTopNewStyleLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.RelationMajorModel;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SerialDramaUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.ExpandableTextView;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class IntroduceTopStyleView extends ConstraintLayout {

    /**
     * The in-list state the collect button shows: set from bind through setCollected, and flipped
     * on each accepted collect click.
     */
    public boolean collected = false;
    /**
     * Copied from the item in bind. An empty bookId makes a collect click do nothing except track.
     */
    public String bookId;
    public long chapterId;
    public String sourceFrom;

    public ViewIntroduceTopNewStyleLayoutBinding binding;

    public IntroduceTopStyleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IntroduceTopStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IntroduceTopStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Full-width, content-height params are set before inflation. The collect listener is attached
     * only here, once per instance, so rebinding never adds another one to conCollect.
     */
    private void initViews() {
        ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);


        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_introduce_top_new_style__layout, this, true);

        setupListeners();

        // An Arabic locale gets right-to-left title text and tag line mode 2; every other locale
        // gets left-to-right and line mode 1.
        if(LanguageUtils.isAr()){
            binding.bookTitle.setTextDirection(TextView.TEXT_DIRECTION_RTL);
            binding.tagsLayout.setLineMode(2);
        }else {
            binding.bookTitle.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            binding.tagsLayout.setLineMode(1);
        }

    }

    private void setupListeners() {
        binding.conCollect.setOnClickListener(this::onCollectClick);
    }

    /**
     * An empty list hides the actor container. Otherwise existing rows are cleared first, so a
     * rebind replaces rather than appends, and at most two actors are shown: a list of five gives
     * two rows.
     */
    public final void bindActors(List<RelationMajorModel> actorList) {
        if (ListUtils.isEmpty(actorList)) {
            binding.llActors.setVisibility(GONE);
            return;
        }

        binding.llActors.setVisibility(VISIBLE);
        binding.llActors.removeAllViews();
        int size = Math.min(actorList.size(), 2);
        for (int i = 0; i < size; i++) {
            RelationMajorModel model = actorList.get(i);
            IntroduceActorItemView itemView = new IntroduceActorItemView(getContext());
            itemView.bindModel(model);
            // Each lambda captures its own model, so a tap opens the actor belonging to that row.
            itemView.setOnClickListener(v -> onActorClick(model, v));
            binding.llActors.addView(itemView);
        }

    }

    /**
     * The episode line needs both an ongoing status and a positive count. Ongoing with 30 shows
     * it; ongoing with 0, or a status that is not ongoing, hides it.
     */
    public final void updateSerialPlan(String writeStatus, int chapterCount) {
        boolean hasUpdateInfo = SerialDramaUtils.isOngoing(writeStatus) && chapterCount > 0;
        if (hasUpdateInfo) {
            binding.tvSerialUpdatePlan.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.tvSerialUpdatePlan, getContext().getString(R.string.str_updated_to_ep, String.valueOf(chapterCount)));
        } else {
            binding.tvSerialUpdatePlan.setVisibility(View.GONE);
        }

        // Reads the bookViews visibility as it already stands, so bind must set it before calling
        // this. If both are visible, the divider shows. If only one is, the divider hides but the
        // meta row stays. If neither is, the whole meta row is hidden.
        boolean hasBookViews = binding.bookViews.getVisibility() == View.VISIBLE;
        binding.viewSerialUpdateDivider.setVisibility(hasBookViews && hasUpdateInfo ? View.VISIBLE : View.GONE);
        binding.bookMetaLayout.setVisibility(hasBookViews || hasUpdateInfo ? View.VISIBLE : View.GONE);
    }

    public void bind(StoreItemInfo storeItemInfo, List<RelationMajorModel> list, List<LabelInfos> tagList, int position) {
        // A null item returns early and leaves all earlier bound content in place.
        if (storeItemInfo == null) {
            return;
        }

        String introduce = storeItemInfo.getIntroduceDesc();
        bookId = storeItemInfo.getIntroduceBookId();
        chapterId = storeItemInfo.getIntroduceChapterId();
        sourceFrom = storeItemInfo.getIntroduceFrom();
        String bookName = storeItemInfo.getIntroduceBookName();
        String bookViews = storeItemInfo.getIntroduceBookViews();
        String bookGenres = storeItemInfo.getIntroduceBookLabels();
        String bookCover = storeItemInfo.getIntroduceBookCover();

        // Names parsed from the item's label string are used only when tagList is empty.
        List<String> labelList = TextStringUtils.getLabelList(bookGenres);
        TipFlowLayout tipFlowLayout = binding.tagsLayout;
        if (tipFlowLayout != null) {
            // Chips built from tagList open the tag's category when tapped. Chips from the parsed
            // names look the same (size 11 text, one ellipsized line, 8 by 2 dp padding, rank
            // label background) but get no click listener. Each branch clears old chips first;
            // with neither source the layout is hidden.
            if (ListUtils.isNotEmpty(tagList)) {
                tipFlowLayout.removeAllViews();
                tipFlowLayout.setVisibility(VISIBLE);
                for (LabelInfos labelInfos : tagList) {
                    TextView tipView = new TextView(getContext());
                    TextViewUtils.setPopRegularStyle(tipView, labelInfos.getLabelName());
                    TextViewUtils.setTextSize(tipView, 11);
                    tipView.setMaxLines(1);
                    tipView.setEllipsize(TextUtils.TruncateAt.END);
                    tipView.setIncludeFontPadding(false);
                    tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                    tipView.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                            DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2));
                    tipView.setBackgroundResource(R.drawable.shape_rank_label_bg);
                    tipView.setOnClickListener(v -> onLabelClick(labelInfos, v));
                    tipFlowLayout.addView(tipView);
                }
            } else if (ListUtils.isNotEmpty(labelList)) {
                tipFlowLayout.removeAllViews();
                tipFlowLayout.setVisibility(VISIBLE);
                for (String labelName : labelList) {
                    TextView tipView = new TextView(getContext());
                    TextViewUtils.setPopRegularStyle(tipView, labelName);
                    TextViewUtils.setTextSize(tipView, 11);
                    tipView.setMaxLines(1);
                    tipView.setEllipsize(TextUtils.TruncateAt.END);
                    tipView.setIncludeFontPadding(false);
                    tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                    tipView.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                            DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2));
                    tipView.setBackgroundResource(R.drawable.shape_rank_label_bg);
                    tipFlowLayout.addView(tipView);
                }
            } else {
                tipFlowLayout.setVisibility(GONE);
            }
        }

        binding.bookTitle.setText(bookName);

        // An empty view count hides the count text; otherwise the value is formatted into
        // str_views.
        if (!TextUtils.isEmpty(bookViews)) {
            binding.bookViews.setVisibility(VISIBLE);
            binding.bookViews.setText(getResources().getString(R.string.str_views, bookViews));
        } else {
            binding.bookViews.setVisibility(GONE);
        }
        // Must follow the bookViews update above, since updateSerialPlan derives the divider and
        // meta row from that visibility.
        updateSerialPlan(storeItemInfo.getWriteStatus(), storeItemInfo.getChapterCount());

        ImageLoaderUtils.with(getContext()).displayImage(bookCover, binding.bookCover);
        // The synopsis, its expand listener and the less button are set up only for non-empty
        // text; otherwise they keep what they had. The line limit is lifted to Integer.MAX_VALUE
        // before the text is set. The listener shows tvLess while the text is expanded and hides
        // it when it shrinks.
        if (!TextUtils.isEmpty(introduce)) {
            binding.etvForUIntroduce.setMaxLines(Integer.MAX_VALUE);
            binding.etvForUIntroduce.setText(introduce);
            binding.etvForUIntroduce.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView textView) {
                    binding.tvLess.setVisibility(VISIBLE);
                }

                @Override
                public void onShrink(ExpandableTextView textView) {
                    binding.tvLess.setVisibility(GONE);
                }
            });

            binding.tvLess.setOnClickListener(this::onLessClick);
        }

        setCollected(storeItemInfo.isInLibrary());

        bindActors(list);
    }


    /**
     * Sets the flag and chooses the icon and label in one place, so the button always matches
     * collected.
     */
    public final void setCollected(boolean isCollected) {
        this.collected = isCollected;
        if (isCollected) {
            binding.imgCollect.setImageResource(R.drawable.ic_introduce_collected);
            TextViewUtils.setText(binding.tvFollow, getContext().getString(R.string.str_added));
        } else {
            binding.imgCollect.setImageResource(R.drawable.ic_introduce_no_collect);
            TextViewUtils.setText(binding.tvFollow, getContext().getString(R.string.str_add_to_my_list));
        }
    }


    @SensorsDataInstrumented
    public final void onActorClick(RelationMajorModel model, View view) {
        // A fast repeat click is still tracked but opens nothing. Otherwise the actor list opens
        // for the model's entity id with source "jjtc".
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        JumpPageUtils.openActorList(getContext(), String.valueOf(model.getEntityId()), "", "", "jjtc");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos labelInfos, View view) {
        // Logs the tag, then opens its category, passing the label id both as a value and as a
        // string. getContext() is cast to Activity, so this view must be created with an Activity
        // context or the cast throws ClassCastException.
        NRTrackLog.bdtjLog("tag", labelInfos.getLabelId(), labelInfos.getLabelName(),
                "jjtc", "", "", "", "");

        JumpPageUtils.launchCategoryActivity((Activity) getContext(), labelInfos.getLabelName(), labelInfos.getLabelId(),
                "" + labelInfos.getLabelId(), labelInfos.getLabelName(), "jjtc");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    public final void onLessClick(View view) {
        // Collapses the synopsis with expand state 0 and hides tvLess right away, rather than
        // waiting for the shrink callback.
        binding.etvForUIntroduce.setExpandState(0);
        binding.tvLess.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onCollectClick(View view) {
        // Fast repeat clicks and clicks with an empty bookId only track. Otherwise the flag flips,
        // the button follows, "collect" or "cancelCollect" is logged according to the new state,
        // and a BusEvent with code 52006 and the book id is posted on RxBus. Within this method,
        // only the view state changes.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!TextUtils.isEmpty(bookId)) {
            collected = !collected;
            setCollected(collected);
            if (collected) {
                NRTrackLog.INSTANCE.logCitcClick("2", sourceFrom, bookId, chapterId, "collect");
            } else {
                NRTrackLog.INSTANCE.logCitcClick("2", sourceFrom, bookId, chapterId, "cancelCollect");
            }
            RxBus.getDefault().post(new BusEvent(52006, bookId));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
