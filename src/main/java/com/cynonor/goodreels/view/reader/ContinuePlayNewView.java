/*
 * A "continue playing" banner with a large bar (consAll) and a compact pill (relSmallContinue).
 * bindData() fills the book fields and stores the book id in ContinuePlayHelper. loadLastChapter()
 * then either hides the banner when the last chapter is reached or refreshes the episode labels
 * and progress from the stored Book. show(true) displays the bar or the pill depending on the
 * helper's hasCollapsed flag, and show(false) runs the collapse: the bar slides off-screen while
 * the pill scales in, and hasCollapsed is set at the end. Clicks registered through
 * setContinuePlayViewListener forward continue or close, with bookId, catalogId and
 * lastEpisodeIndex, to the listener and to analytics tracking.
 */
package com.cynonor.goodreels.view.reader;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.cache.BookObserver;
import com.cynonor.goodreels.cache.ChapterObserver;
import com.cynonor.goodreels.databinding.ViewContinuePlayNewLayoutBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.db.manager.ChapterManager;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.reward.UserRewardTabActivity;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Objects;

import java.util.Locale;

public class ContinuePlayNewView extends RelativeLayout {


    public ViewContinuePlayNewLayoutBinding binding;

    /**
     * 书本Id
     */
    public String bookId = "";
    /**
     * Zero after resetState(). It is passed to the listener as a decimal string, so 0 becomes "0".
     */
    public long catalogId;
    /**
     * Set by bindData() and later overwritten from the Book's chapterIndex in loadLastChapter().
     */
    public int lastEpisodeIndex;
    public ContinuePlayNewView(Context context) {
        this(context,null);
    }

    public ContinuePlayNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context,attrs);
        // initSizes() reads binding, so it has to run after initLayout() has inflated the layout.
        initSizes(context);
    }

    public void loadLastChapter() {
        // Nothing is queried when no book is bound or the helper does not allow the banner.
        if(TextUtils.isEmpty(bookId) || !ContinuePlayHelper.getHelper().canShowContinuePlay()) {
            return;
        }
        ChapterManager.getInstance().findLastChapter(bookId, new ChapterObserver() {
            @Override
            public void onSuccess(Chapter data) {
                if(data == null){
                    return;
                }
                //如果当前看到的是最新一章
                if(data.nextChapterId <= 0 &&
                        Objects.equals(data.isRead,"0")){
                    // The last-chapter case is no positive next chapter id with isRead equal to
                    // "0". show(false) starts the collapse unless it is already running, then the
                    // view is set GONE. resetState() empties bookId, so later calls return early
                    // until bindData() runs again.
                    show(false);
                    // 已经读到最新章节了，隐藏入口
                    resetState();
                    ContinuePlayHelper.getHelper().clearContinuePlay();
                    setVisibility(GONE);
                }else{
                    // Otherwise the stored Book is read so the labels and continue target match
                    // the saved progress. Failures in either lookup leave the view unchanged.
                    BookManager.getInstance().getBook(bookId, new BookObserver() {
                        @Override
                        public void onSuccess(Book data) {
                            if(data == null){
                                return;
                            }
                            // These assignments change what later continue and close clicks send
                            // to the listener.
                            catalogId = data.currentCatalogId;
                            int chapterIndex = data.chapterIndex;
                            lastEpisodeIndex = chapterIndex;
                            int chapterCount = data.chapterCount;
                            // Locale.ENGLISH fixes the formatting locale. The count is
                            // concatenated into a string first, so 12 becomes "12".
                            TextViewUtils.setText(binding.tvLastEpisode2,String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep2), "" + chapterCount));

                            TextViewUtils.setText(binding.tvLastEpisode,String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), "" + chapterIndex));

                            // 有章节Id时更新继续播放进度
                            if(catalogId > 0) {
                                // Progress is only pushed when the Book has a positive catalog id.
                                ContinuePlayHelper.getHelper().updateProgress(catalogId, chapterIndex, chapterCount);
                            }
                        }

                        @Override
                        public void onFail(int errorCode, String msg) {

                        }
                    });

                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }


    public String getBookId() {
        return bookId;
    }

    public ImageView getImgBgView() {
        return binding.imgBg;
    }

    /**
     * Clears only bookId and catalogId. lastEpisodeIndex keeps its value.
     */
    public void resetState(){
        bookId = "";
        catalogId = 0;
    }

    public void onContinueClicked(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener) {
        if (continuePlayViewListener != null) {
            continuePlayViewListener.onContinue(bookId, String.valueOf(catalogId), lastEpisodeIndex, false);
            // The continued flag is set only when a listener exists, after it has been notified.
            ContinuePlayHelper.getHelper().setClickedContinue(true);
        }
    }

    public void onCloseClicked(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener) {
        if (continuePlayViewListener != null) {
            continuePlayViewListener.onClose(bookId, String.valueOf(catalogId), lastEpisodeIndex);
            ContinuePlayHelper.getHelper().setClickedContinue(false);

            // Closing clears the helper's stored book id and hides the view, but keeps this view's
            // own fields.
            ContinuePlayHelper.getHelper().setBookId("");
            setVisibility(GONE);
        }
    }

    public void hideView(){
        setVisibility(GONE);
    }

    public ValueAnimator slideAnimator;
    public ValueAnimator scaleAnimator;
    public int collapsedHeight;

    public final void initSizes(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Falls back to 2400 pixels when display metrics are unavailable.
        int screenWidth = metrics != null ? metrics.widthPixels : 2400;
        int maxPullRight = 0;
        // The slide runs from 0 to the screen width minus 16dp. Example: a 1080px screen at
        // density 3 gives 1080 − 48 = 1032.
        int maxPullLeft = screenWidth - (int) getResources().getDimension(R.dimen.gn_dp_16);
        // The large bar is fixed at 54dp high and full width.
        collapsedHeight = (int) getResources().getDimension(R.dimen.gn_dp_54);

        int[] xRange = {maxPullRight, maxPullLeft};

        ViewGroup.LayoutParams lp = binding.consAll.getLayoutParams();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = collapsedHeight;
        binding.consAll.setLayoutParams(lp);

        // Created once and reused by every collapse. scaleAnimator, by contrast, is created anew
        // on each collapse.
        slideAnimator = ValueAnimator.ofInt(xRange);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ValueAnimator.cancel() also invokes onAnimationEnd listeners, so detaching mid-collapse
        // still hides the bar and sets hasCollapsed.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
    }

    /**
     * 对控件初始化
     */
    public final void initLayout(Context context, AttributeSet attrs) {
        //设置布局宽MATCH_PARENT，高WRAP_CONTENT
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        setLayoutParams(layoutParams);
        // 8dp of horizontal padding on each side, none vertically.
        setPadding((int) getResources().getDimension(R.dimen.gn_dp_8), 0, (int) getResources().getDimension(R.dimen.gn_dp_8), 0);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_continue_play_new_layout, this, true);
        //RTL 布局时关闭按钮需要手动翻转
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Rotating 180 degrees around Y mirrors the close icon for right-to-left layouts.
            binding.imgClose.setRotationY(180);
        }
    }

    @SensorsDataInstrumented
    public final void onCloseImageClick(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener,
                                   View view) {
        onCloseClicked(continuePlayViewListener);
        // The click is handled first, then reported to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setContinuePlayViewListener(final ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener) {
        // A null listener leaves any click handlers set earlier in place.
        if (continuePlayViewListener != null) {
            // Both close buttons lead to onCloseClicked(), and both the pill and the full bar lead
            // to onContinueClicked().
            binding.imgClose.setOnClickListener(view -> onCloseImageClick(continuePlayViewListener, view));

            binding.relSmallContinue.setOnClickListener(view -> onSmallContinueClick(continuePlayViewListener, view));

            binding.imgClose2.setOnClickListener(view -> onCloseSmallClick(continuePlayViewListener, view));

            binding.consAll.setOnClickListener(view -> onContinueBarClick(continuePlayViewListener, view));
        }
    }

    @SensorsDataInstrumented
    public final void onSmallContinueClick(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener,
                                      View view) {
        onContinueClicked(continuePlayViewListener);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCloseSmallClick(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener,
                                   View view) {
        onCloseClicked(continuePlayViewListener);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onContinueBarClick(ContinuePlayWidget.ContinuePlayViewListener continuePlayViewListener,
                                    View view) {
        onContinueClicked(continuePlayViewListener);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置continue 文字
     */
    public void setContinueText() {
        binding.tvPlayContinue.setText(getResources().getString(R.string.str_continue));
        binding.tvPlayContinue2.setText(getResources().getString(R.string.str_continue));
    }


    public void bindData(String newBookId, long newCatalogId, String coverUrl, String bookTitle, int chapterIndex, int chapterCount) {
        // 当前 activity 已被销毁则不处理
        if (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
            // Returning early keeps the previous book state untouched.
            return;
        }
        this.bookId = newBookId;
        this.catalogId = newCatalogId;
        this.lastEpisodeIndex = chapterIndex;
        // 存储当前书本的bookId
        ContinuePlayHelper.getHelper().setBookId(newBookId);

        ImageLoaderUtils.with(getContext()).displayImage(coverUrl, binding.image);
        // The same cover is loaded into the bar's and the pill's image views.
        ImageLoaderUtils.with(getContext()).displayImage(coverUrl, binding.image2);

        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        TextViewUtils.setText(binding.tvBookName,bookTitle);

        // Example: chapterIndex 5 fills str_ep with "5".
        TextViewUtils.setText(binding.tvLastEpisode,String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), "" + chapterIndex));
        // Arabic reuses str_ep for the count and appends " /". Other languages format the count
        // with str_ep2.
        if (LanguageUtils.isAr()) {
            TextViewUtils.setText(binding.tvLastEpisode2, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), "" + chapterCount) + " /");
        } else {
            TextViewUtils.setText(binding.tvLastEpisode2, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep2), "" + chapterCount));
        }
    }

    public final void startExpandAnimation() {
        // Clears the start and end listeners from an earlier collapse, so they are not added twice
        // on the reused animator.
        slideAnimator.removeAllListeners();
        // RTL 布局时向右滑出
        boolean isRight = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        ValueAnimator.AnimatorUpdateListener slideListener = animation -> updateSlide(isRight, animation);
        slideAnimator.setDuration(300);
        slideAnimator.addUpdateListener(slideListener);
        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // The bar's cover is hidden as the slide starts, and the whole bar is hidden when
                // it ends.
                binding.image.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                binding.consAll.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });


        // The pill is shown before scaling, so its growth from 65% is visible.
        binding.relSmallContinue.setVisibility(VISIBLE);
        // 将控件进行缩放

        scaleAnimator = ValueAnimator.ofFloat(0.65f, 1.0f);
        // 300ms, the same as the slide. show() starts the slide right after this method starts the
        // scale, so the two run together.
        scaleAnimator.setDuration(300);

        ValueAnimator.AnimatorUpdateListener scaleListener = this::updateScale;

        scaleAnimator.addUpdateListener(scaleListener);
        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                binding.imgClose2.setVisibility(VISIBLE);
                binding.imgBg.setVisibility(GONE);

                // Later show(true) calls use this flag to display the pill directly instead of the
                // full bar.
                ContinuePlayHelper.getHelper().hasCollapsed = true;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        scaleAnimator.start();
        // The background is hidden at once, not only when the scale ends.
        binding.imgBg.setVisibility(GONE);
    }


    public final void updateSlide(boolean RIGHT, ValueAnimator value) {
        // ofInt produces Integer values, so the cast holds.
        int translationX = (int) value.getAnimatedValue();
        binding.consAll.setTranslationX(RIGHT ? translationX : -translationX);
    }


    public final void updateScale(ValueAnimator value) {
        float scaleRatio = (float) value.getAnimatedValue();

        // The pivot sits 17dp right and 48dp down from the pill's top-left, so the pill grows out
        // from that point.
        binding.relSmallContinue.setPivotX(getResources().getDimension(R.dimen.gn_dp_17));
        binding.relSmallContinue.setPivotY(getResources().getDimension(R.dimen.gn_dp_48));

        binding.relSmallContinue.setScaleX(scaleRatio);
        binding.relSmallContinue.setScaleY(scaleRatio);
    }

    public void show(boolean isAnim) {
        // forceHide takes precedence over both display modes.
        if (ContinuePlayHelper.getHelper().forceHide) {
            setVisibility(GONE);
            return;
        }

        // 如果已经显示，则不做任何操作
        if (getVisibility() == VISIBLE && binding.relSmallContinue.getVisibility() == VISIBLE) {
            // A visible view that already shows the pill is left as is in both modes, so the
            // collapse is not run again.
            return;
        }

        // true shows the banner at once in its current form. false runs the collapse animation
        // without changing this view's own visibility.
        if (isAnim) {
            //如果之前已经收起过，则显示小条
            if(ContinuePlayHelper.getHelper().hasCollapsed){
                binding.relSmallContinue.setVisibility(VISIBLE);
                binding.imgClose2.setVisibility(VISIBLE);
                binding.imgBg.setVisibility(GONE);

                //隐藏大条
                binding.consAll.setVisibility(GONE);
            }else{
                //隐藏小条，并显示大条
                binding.relSmallContinue.setVisibility(GONE);
                binding.imgClose2.setVisibility(GONE);
                binding.consAll.setVisibility(VISIBLE);
            }
            // Also flags the host activity, when it is a MainActivity or a UserRewardTabActivity,
            // that the banner was shown.
            setVisibility(VISIBLE);
            if (getContext() instanceof MainActivity) {
                ((MainActivity) getContext()).continuePlayShown = true;
            } else if (getContext() instanceof UserRewardTabActivity) {
                ((UserRewardTabActivity) getContext()).continuePlayShown = true;
            }
        } else {
            // 动画未运行时才开始收起动画
            if (!slideAnimator.isRunning()) {
                // Skipped while a slide is running, so repeated calls do not restart the collapse.
                startExpandAnimation();
                slideAnimator.start();
            }
        }

    }
}
