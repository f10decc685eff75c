/*
 * Simpler introduction header bound from a SectionInfo: an expandable synopsis, a serial progress
 * line and an add-to-list toggle. bind copies the book id, chapter id and source into public
 * fields. onCollectClick reads those fields for its log and its RxBus event, so a collect click
 * only takes effect after a bind that supplied a non-empty book id.
 */
package com.cynonor.goodreels.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewIntroduceStubTopLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.SerialDramaUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.ExpandableTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IntroduceTopView extends ConstraintLayout {

    /**
     * The collect state the button shows: reset by every non-null bind and flipped by each
     * accepted collect click.
     */
    public boolean collected = false;
    public String bookId;
    public long chapterId;
    public String sourceFrom;

    public ViewIntroduceStubTopLayoutBinding binding;


    public IntroduceTopView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IntroduceTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IntroduceTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Shows the episode text only for an ongoing status with a positive count. For example,
     * ongoing with 12 episodes shows "updated to" 12, while ongoing with 0 hides it.
     */
    private void updateSerialPlan(String writeStatus, int chapterCount) {
        if (SerialDramaUtils.isOngoing(writeStatus) && chapterCount > 0) {
            binding.tvSerialUpdatePlan.setVisibility(View.VISIBLE);
            TextViewUtils.setText(binding.tvSerialUpdatePlan, getContext().getString(R.string.str_updated_to_ep, String.valueOf(chapterCount)));
        } else {
            binding.tvSerialUpdatePlan.setVisibility(View.GONE);
        }
    }


    /**
     * Full-width, content-height params are set before inflation. The collect listener is
     * registered once here, so later binds never add more listeners.
     */
    private void initViews() {
        ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);


        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_introduce_stub_top__layout, this, true);

        setupListeners();

    }

    private void setupListeners() {
        binding.conCollect.setOnClickListener(this::onCollectClick);
    }

    /**
     * Updates the flag and the button's image and label together, so the button always matches
     * collected.
     */
    private void setCollected(boolean isCollected) {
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
    public final void onLessClick(View view) {
        // Collapses the synopsis with expand state 0 and hides tvLess at once, rather than relying
        // on the shrink callback.
        binding.etvForUIntroduce.setExpandState(0);
        binding.tvLess.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void onCollectClick(View view) {
        // Fast repeat clicks and an empty bookId only record the click. Otherwise the flag flips,
        // the button updates, "collect" or "cancelCollect" is logged with the stored ids, and a
        // BusEvent with code 52006 and the book id is posted.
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

    public void bind(SectionInfo sectionInfo, int position) {
        // A null section returns and keeps the previous state. The synopsis is set up only for
        // non-empty text, so an empty one leaves the earlier text and listeners in place. The
        // serial line and collect state are reset on every non-null bind.
        if (sectionInfo == null) {
            return;
        }
        String introduce = sectionInfo.getIntroduceDesc();
        bookId = sectionInfo.getIntroduceBookId();
        chapterId = sectionInfo.getIntroduceChapterId();
        sourceFrom = sectionInfo.getIntroduceFrom();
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
        updateSerialPlan(sectionInfo.getIntroduceWriteStatus(), sectionInfo.getIntroduceChapterCount());
        setCollected(sectionInfo.isIntroduceInLibrary());
    }

}
