/*
 * A book introduction panel meant to work with a bottom sheet. It inflates a data-bound layout
 * with a header (cover, title, view count, tags), a ViewPager2 with synopsis and episode tabs, and
 * an ad-free countdown banner. setBindBookData is the main entry point: it stores the model,
 * drives the banner from member, VIP and ad-free-rights state, and fills the header unless the
 * new-style flag hides it. It then builds a fresh adapter and tab mediator. Selecting a page runs
 * refreshPageScrolling, which turns on nested scrolling only for the lists inside the visible
 * page. The episode click listener goes to each adapter built at bind time, and also to the
 * current adapter when it is set later.
 */
package com.cynonor.goodreels.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.OnItemClick;
import com.cynonor.goodreels.adapter.ShortIntroduceAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewContentIntroduceLayoutBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.FreeAdHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.IntroduceInfoModel;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.UserAdFreeRightsInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class ContentIntroduceView extends ConstraintLayout {
    public ShortIntroduceAdapter adapter;
    public int currentItem = 0;
    public IntroduceViewListener introduceViewListener;
    public ViewContentIntroduceLayoutBinding binding;

    public OnItemClick episodeItemClickListener = null;
    /**
     * Shared by every instance. Each bind takes a block of 10 with getAndAdd, so the first bind's
     * adapter gets base id 10000 and the next gets 10010. Adapters built by different binds never
     * share a base id.
     */
    public static final AtomicLong idCounter = new AtomicLong(10000L);


    /**
     * Set by setBindBookData before its destroyed-activity check. Until a model with a book is
     * bound it stays null, so page-change logging is skipped.
     */
    public IntroduceInfoModel introduceInfo;

    public ContentIntroduceView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ContentIntroduceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ContentIntroduceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Initialize the view.
     */
    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.view_content_introduce_layout,
                this, true);

        setupListeners();

        // With the new style the whole top header is hidden, and setBindBookData skips filling it.
        if (SpData.getIntroduceNewStyle()) {
            binding.consTopView.setVisibility(GONE);
        } else {
            binding.consTopView.setVisibility(VISIBLE);

        }

        // ViewPager2's first child is its internal RecyclerView; updateNestedScrolling casts it
        // that way. Turning off its own nested scrolling leaves the lists inside each page as the
        // only ones taking part.
        View childView = binding.viewpager.getChildAt(0); // Get direct child
        childView.setNestedScrollingEnabled(false);
        childView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With two tabs, a limit of 2 keeps both pages built, so updateNestedScrolling can find
        // the view of the page that is not shown.
        binding.viewpager.setOffscreenPageLimit(2);

        if (LanguageUtils.isAr()) {
            binding.tagsLayout.setLineMode(2);
        } else {
            binding.tagsLayout.setLineMode(1);
        }

        // 1 is View.LAYOUT_DIRECTION_RTL. The top background is mirrored horizontally so it faces
        // the right way in right-to-left layouts.
        if (getResources().getConfiguration().getLayoutDirection() == 1) {
            binding.imgTopBg.setRotationY(180);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        // Setup click listeners
        binding.tvClose.setOnClickListener(this::onCloseClicked);
        // Only onPageSelected adds behavior; the other two overrides just call super.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                refreshPageScrolling(position);
                if (introduceInfo != null && introduceInfo.book != null) {
                    // Position 0 is reported as "synopsis" and any other position as "episodes",
                    // which matches the tab order built in setBindBookData.
                    NRTrackLog.INSTANCE.logCitcClick("2", introduceInfo.from, introduceInfo.book.bookId, introduceInfo.chapterId, position == 0 ? "synopsis" : "episodes");
                }
            }
        });
    }

    /**
     * Visits every item the pager's layout manager reports and skips items that have no view laid
     * out. Only the item at currentPosition gets nested scrolling on. For example, with two pages
     * and position 1, the synopsis page's lists are turned off and the episode page's lists on.
     * Returns without effect while no layout manager is set.
     */
    public final void updateNestedScrolling(int currentPosition) {
        RecyclerView recyclerView = (RecyclerView) binding.viewpager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return;

        int itemCount = layoutManager.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (view != null) {
                setNestedScrollingRecursive(view, i == currentPosition);
            }
        }
    }

    // Recursively set nestedScrollingEnabled
    public final void setNestedScrollingRecursive(View view, boolean enabled) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            if (view instanceof RecyclerView) {
                view.setNestedScrollingEnabled(enabled);
            } else {
                for (int i = 0; i < vg.getChildCount(); i++) {
                    setNestedScrollingRecursive(vg.getChildAt(i), enabled);
                }
            }
        }
    }

    /**
     * Passed as the callback to the banner's startCountdown in setBindBookData. It reports
     * onAction, not onClose, to the listener.
     */
    public final void notifyClose() {
        if (introduceViewListener != null) {
            introduceViewListener.onAction();
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        if (introduceViewListener != null) {
            introduceViewListener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onLabelClicked(LabelInfos label, View v) {
        // report bdtj
        NRTrackLog.bdtjLog("tag", label.getLabelId(), label.getLabelName(),
                "jjtc", "", "", "", "");
        JumpPageUtils.launchCategoryActivity((Activity) getContext(), label.getLabelName(),
                label.getLabelId(), label.getLabelId() + "", label.getLabelName(), "jjtc");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Select the current tab.
     */
    public final void selectCurrentTab() {
        TabLayout.Tab tabAt = binding.tabLayout.getTabAt(currentItem);
        binding.tabLayout.selectTab(tabAt);
    }

    /**
     * Re-applies nested scrolling for the new page, then asks the parent to lay out again. The
     * parent is used without a check, so this must run while the view is attached.
     */
    public final void refreshPageScrolling(int position) {
        updateNestedScrolling(position);

        ViewParent parent = getParent();
        parent.requestLayout();
    }

    /**
     * Jumps without animation. The scrolling refresh is posted so it runs after the pager has
     * handled the change. The value is also kept in currentItem for selectCurrentTab.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        binding.viewpager.setCurrentItem(item, false);
        binding.viewpager.post(() -> refreshPageScrolling(item));
    }

    public void setEpisodeItemClickListener(OnItemClick listener) {
        this.episodeItemClickListener = listener;
        if (adapter != null) {
            adapter.setItemClickListener(listener);
        }
    }

    public void setIntroduceViewListener(IntroduceViewListener listener) {
        this.introduceViewListener = listener;
    }

    /**
     * Only a positive value changes viewBottom's height; zero or a negative value leaves it as it
     * is. The view's layout params must be MarginLayoutParams.
     */
    public void setViewPagerBottomDis(int bottom) {
        if (bottom > 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBottom.getLayoutParams();
            layoutParams.height = bottom;
            binding.viewBottom.setLayoutParams(layoutParams);
        }
    }

    /**
     * Alpha is reset to 1 because updateAdFreeBanner may have faded the banner earlier.
     */
    public void showAdFreeBanner() {
        // when user available for ad free task, show ad free banner
        if (FreeAdHelper.getHelper().isFreeAdAvailable()) {
            binding.adFreeCountdownBanner.setAlpha(1);
            binding.adFreeCountdownBanner.setVisibility(VISIBLE);
        }
    }

    public void hideAdFreeBanner() {
        binding.adFreeCountdownBanner.hideBanner();
    }

    /**
     * An offset from 0 up to, but not including, 0.75 fades the banner; 0.75 and above, or a
     * negative offset, hides it. For example, 0.5 fades it and 0.8 sets it to GONE. Once GONE,
     * later calls return at once until showAdFreeBanner shows it again.
     */
    public void updateAdFreeBanner(float slideOffset) {
        if (binding.adFreeCountdownBanner.getVisibility() == GONE) {
            return;
        }

        if (slideOffset >= 0 && slideOffset < 0.75) {
            binding.adFreeCountdownBanner.applyFadeAlpha(slideOffset);
        } else {
            binding.adFreeCountdownBanner.setVisibility(GONE);
        }
    }

    public void setBindBookData(IntroduceInfoModel introduceInfoModel, BaseActivity activity, BottomSheetBehavior<View> bottomSheetBehavior) {
        // A null model or book changes nothing, so the previous content stays on screen.
        if (introduceInfoModel == null || introduceInfoModel.book == null) {
            return;
        }

        this.introduceInfo = introduceInfoModel;
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }

        // The banner is handled only for non-member books when the user is not VIP; otherwise its
        // state is left unchanged.
        if (introduceInfoModel.book.member != 1 && !SpData.getVipStatus()) {

            // The For You path saves the rights switch and status to preferences. It starts a
            // countdown of remainSeconds only when the switch is on, the status is 1 and time
            // remains; otherwise it hides the banner. Other entry points use FreeAdHelper's shared
            // free-ad timer instead.
            if (introduceInfoModel.isFromForYou) {
                UserAdFreeRightsInfo userAdFreeRightsInfo = introduceInfoModel.userAdFreeRightsInfo;
                if (userAdFreeRightsInfo != null) {
                    Sp26.setAdFreeModel(userAdFreeRightsInfo.adFreeTaskModeSwitch);
                    Sp26.setUserAdFreeStatus(userAdFreeRightsInfo.userRightStatus);
                }

                if (userAdFreeRightsInfo != null && userAdFreeRightsInfo.adFreeTaskModeSwitch && userAdFreeRightsInfo.userRightStatus == 1 && userAdFreeRightsInfo.remainSeconds > 0) {
                    binding.adFreeCountdownBanner.setVisibility(VISIBLE);
                    binding.adFreeCountdownBanner.startCountdown(userAdFreeRightsInfo.remainSeconds, ContentIntroduceView.this::notifyClose);
                } else {
                    binding.adFreeCountdownBanner.hideBanner();
                }
            } else if (FreeAdHelper.getHelper().isFreeAdAvailable()) {
                binding.adFreeCountdownBanner.setVisibility(VISIBLE);
                binding.adFreeCountdownBanner.startFreeAdCountdown();
            }

        }

        if (!SpData.getIntroduceNewStyle()) {
            Book book = introduceInfoModel.book;
            TipFlowLayout flowLayout = binding.tagsLayout;
            if (flowLayout != null) {
                // labelInfos is preferred, and its tags open a category when clicked. Plain labels
                // are used only when labelInfos is empty; they are not clickable and use a
                // different background. With neither, the tag area is hidden.
                if (ListUtils.isNotEmpty(book.labelInfos)) {
                    // Clearing first keeps a second bind from adding the tags twice.
                    flowLayout.removeAllViews();
                    flowLayout.setVisibility(View.VISIBLE);

                    for (LabelInfos label : book.labelInfos) {
                        TextView textView = new TextView(getContext());
                        TextViewUtils.setPopRegularStyle(textView, label.getLabelName());
                        TextViewUtils.setTextSize(textView, 12 - 1);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setIncludeFontPadding(false);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                        textView.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2), DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2));
                        textView.setBackgroundResource(R.drawable.shape_introduce_label_bg);
                        textView.setOnClickListener(v -> onLabelClicked(label, v));
                        flowLayout.addView(textView);
                    }
                } else if (ListUtils.isNotEmpty(book.labels)) {
                    flowLayout.removeAllViews();
                    flowLayout.setVisibility(View.VISIBLE);

                    for (String label : book.labels) {
                        TextView textView = new TextView(getContext());
                        TextViewUtils.setPopRegularStyle(textView, label);
                        TextViewUtils.setTextSize(textView, 12 - 1);
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setIncludeFontPadding(false);
                        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                        textView.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2), DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 2));
                        textView.setBackgroundResource(R.drawable.shape_rank_label_bg);
                        flowLayout.addView(textView);
                    }
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

            }

            binding.bookTitle.setText(book.bookName);
            // An empty display string hides the view-count line instead of showing a bare
            // template.
            if (!TextUtils.isEmpty(book.viewCountDisplay)) {
                binding.bookViews.setText(getResources().getString(R.string.str_views, book.viewCountDisplay));
            } else {
                binding.bookViews.setVisibility(GONE);
            }

            ImageLoaderUtils.with(getContext())
                    .displayImage(book.cover, binding.bookCover);
        }

        // init adapter
        List<String> tabList = new ArrayList<>();
        // Each tab title is added only when its string is not empty, so the list can hold fewer
        // than two entries. The list is also stored on the model. If it is empty, binding stops
        // before any adapter is built.
        String strSynopsis = activity.getString(R.string.str_introduce_synopsis);
        String strEpisodes = activity.getString(R.string.str_video_episodes);
        if (!TextUtils.isEmpty(strSynopsis)) {
            tabList.add(strSynopsis);
        }

        if (!TextUtils.isEmpty(strEpisodes)) {
            tabList.add(strEpisodes);
        }
        introduceInfoModel.tabList = tabList;

        if (!ListUtils.isNotEmpty(tabList)) {
            return;
        }

        // Reserves ten ids from the shared counter for this adapter.
        long baseId = idCounter.getAndAdd(10);
        // A new adapter is built on every bind and replaces the pager's previous one. It takes the
        // activity's fragment manager and lifecycle.
        adapter = new ShortIntroduceAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), introduceInfoModel, baseId);
        adapter.setItemClickListener(episodeItemClickListener);
        binding.viewpager.setAdapter(adapter);

        // Attach TabLayout with ViewPager2
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, (tab, position) -> tab.setText(tabList.get(position)));
        tabLayoutMediator.attach();

        // Select the initial tab
        binding.tabLayout.post(this::selectCurrentTab);

        // After 100 ms on the main thread, the fragment at position 1 (episodes) is given the
        // bottom sheet behavior, the pager and this view. If that fragment does not exist yet,
        // this step is skipped.
        GnSchedulers.mainDelay(new Runnable() {
            @Override
            public void run() {
                if(adapter != null && adapter.getEpisodeFragment(1) != null) {
                    adapter.getEpisodeFragment(1).bindBottomSheet(bottomSheetBehavior,
                            binding.viewpager, ContentIntroduceView.this);
                }
            }
        }, 100);

    }


    /**
     * onClose comes from the close button; onAction comes from notifyClose when the countdown
     * callback fires.
     */
    public interface IntroduceViewListener {
        void onClose();

        void onAction();
    }
}
