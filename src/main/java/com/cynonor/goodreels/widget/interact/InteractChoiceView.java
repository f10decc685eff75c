/*
 * Draws a full-screen overlay for choosing a branch option in a chapter and walks the user through
 * it with timed tips and chained animations. Callers supply options through bindChoices or pick a
 * state with setViewShowLayout, which sends each state to its own show routine. Timed states start
 * a CountDownTimer whose onFinish hides the matching part, while animator end callbacks start the
 * next step. Shared state lives in viewState, isInteracting and hiding, plus one field per
 * animator so cancelAnimations and hideView can stop them. Taps on an option row go through
 * performChoice, which plays a press scale and 200 ms later hands the option to the
 * InteractChoiceListener.
 */
package com.cynonor.goodreels.widget.interact;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewInteractChoiceLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterNode;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Needs an Activity context: most show and hide routines cast getContext() to Activity and skip
 * their work once that Activity is destroyed.
 */
public class InteractChoiceView extends ConstraintLayout {

    private ViewInteractChoiceLayoutBinding binding;
    /**
     * State codes taken by setViewShowLayout and used as timer tags by startCountDownTimer.
     * setViewShowLayout has no branch for stateTopBookInfo, so passing it only records viewState.
     * stateHidden makes it tear everything down and return.
     */
    private final int stateInteractTip = 1;
    private final int stateChoice = 2;
    private final int statePayChoice = 3;
    private final int stateNodeClick = 4;
    private final int stateCountDown = 5;
    private final int stateTopBookInfo = 6;
    private final int stateHidden = 7;
    /**
     * 进入选择页的时间
     */
    private long intoStartTime = 3200L;
    /**
     * True while a first-time guide runs or a tapped choice waits for its delayed callback. Row
     * taps and panel taps are ignored while it is set. resetInteractState, hideTipsContent and the
     * last guide step post BusEvent 51018 false only when it was set before clearing it.
     */
    private boolean isInteracting = false;
    /**
     * Shared by the book banner fade in showTopBookInfo and the pointer moves in
     * startLotMoveAnimation. The banner replaces the field, while startLotMoveAnimation reuses any
     * existing instance.
     */
    private AnimatorSet lotMoveAnimator;
    private AnimatorSet tipsFadeAnimator;
    /**
     * 互动选择器
     */
    private AnimatorSet choiceScaleAnimator;

    /**
     * 互动文本动画
     */
    private AnimatorSet tipCountAnimator;

    /**
     * 点击事件
     */
    private AnimatorSet clickScaleAnimator;

    /**
     * 按钮区域动画
     */
    private AnimatorSet btnContentAnimator;

    /**
     * count down
     */
    private ObjectAnimator countDownSlideAnimator;
    /**
     * Set to true by resetInteractState. Once true, animateChoiceButton and the move and pulse end
     * callbacks return early, which stops the guide chain.
     */
    private boolean hiding = false;
    /**
     * The only live timer. startCountDownTimer cancels the previous one first, so just one tagged
     * countdown runs at a time.
     */
    private CountDownTimer countDownTimer;
    private String bookId, bookName, chapterId,sourceFrom;
    /**
     * Set in bindChoices. hasPaidOption chooses between the pay and free choice layouts.
     * hasThreeOptions sets where the pointer starts in the free guide.
     */
    private boolean hasThreeOptions = false, hasPaidOption = false;
    private List<ChapterNode.Option> options;
    /**
     * Last state passed to setViewShowLayout, 0 before any call. isChoiceTipShowing and
     * isPayTipShowing read it.
     */
    public int viewState = 0;
    private InteractChoiceListener listener;

    /**
     * Gets the outcome of a tap. notifyChoice calls onChoiceConfirmed when the tapped option needs
     * pay and onChoiceCancelled when it does not. onBack comes from the back icon in both layouts.
     */
    public interface InteractChoiceListener {
        void onChoiceConfirmed(String optionId);

        void onChoiceCancelled(String optionId);

        void onBack();
    }

    public InteractChoiceView(@NonNull Context context) {
        super(context);
        initView();
    }

    public InteractChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public InteractChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with this view as the attached parent, so binding is set before any
     * public method runs. The match-parent params make the overlay cover its container.
     */
    private void initView() {
        setLayoutParams(new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT,
                MarginLayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_interact_choice_layout, InteractChoiceView.this, true);
        setupViews();
    }

    private void setupViews() {

    }

    /**
     * Reads this view's measured size, so callers run it through post() after layout. Before
     * measurement both values are 0 and applyFinnLayoutMargins returns without change.
     */
    private void updateFinnMargin() {
        int screenHeight = getMeasuredHeight();
        int imageWidth = getMeasuredWidth();
        applyFinnLayoutMargins(screenHeight, imageWidth);
    }

    /**
     * Same calculation as updateFinnMargin, posted from the pay layout.
     */
    private void updatePayFinnMargin() {
        int screenHeight = getMeasuredHeight();
        int imageWidth = getMeasuredWidth();
        applyFinnLayoutMargins(screenHeight, imageWidth);
    }

    /**
     * Places finnLayout below a 9:16 frame that fills the width. It sets side margins and a bottom
     * margin of half the leftover height plus a fixed offset. It returns early when either size is
     * 0 or binding is missing.
     */
    public void applyFinnLayoutMargins(int screenHeight, int imageWidth) {
        if (screenHeight == 0 || imageWidth == 0) {
            return;
        }
        if (binding == null) {
            return;
        }

        // Integer math multiplies first, so a width of 1080 gives 17280 / 9 = 1920.
        int imageHeight = (imageWidth * 16) / 9;
        int availableSpace = screenHeight - imageHeight;

        int dpSize = getResources().getDimensionPixelSize(R.dimen.gn_dp_16);
        // Example: height 2340 and width 1080 leave 2340 - 1920 = 420, giving a bottom margin of
        // 210 px plus the gn_dp_16 size. A screen shorter than the frame makes availableSpace
        // negative, and the margin drops below that offset.
        int finnMarginBottom = availableSpace / 2 + dpSize;
        int viewMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_21);
        MarginLayoutParams params = (MarginLayoutParams) binding.finnLayout.getLayoutParams();
        params.setMargins(viewMargin, 0, viewMargin, finnMarginBottom);
        binding.finnLayout.setLayoutParams(params);
    }

    /**
     * Fades the book banner in over 500 ms, then starts a 3 s timer tagged stateTopBookInfo whose
     * onFinish sets it GONE again. The fade is stored in lotMoveAnimator, replacing any pointer
     * move set held there.
     */
    private void showTopBookInfo() {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) {
            return;
        }
        ObjectAnimator bokInfoFade = ObjectAnimator.ofFloat(binding.llTopBookInfo, "alpha",
                0f, 1f);
        lotMoveAnimator = new AnimatorSet();
        lotMoveAnimator.play(bokInfoFade);
        lotMoveAnimator.setDuration(500);
        lotMoveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (binding == null) {
                    return;
                }
                // Shown only when the fade starts, so the banner never appears at full alpha
                // before fading.
                binding.llTopBookInfo.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                startCountDownTimer(3000, stateTopBookInfo);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        lotMoveAnimator.start();
    }

    /**
     * Fades the tip bubble in over 300 ms. The bubble stays until a timer, a close tap,
     * resetInteractState or the guide's last step hides it.
     */
    private void showTipsContent() {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) {
            return;
        }
        ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.tipsContentView, "alpha",
                0f, 1f);
        tipsFadeAnimator = new AnimatorSet();
        tipsFadeAnimator.play(alpha);
        tipsFadeAnimator.setDuration(300);
        tipsFadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                binding.tipsContentView.setVisibility(View.VISIBLE);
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
        tipsFadeAnimator.start();

    }

    /**
     * 铺底
     */
    public void bindChoices(List<ChapterNode.Option> optionsVal, String bookNameVal, String bookIdVal,
                            String chapterIdVal,String sourceFromVal) {
        // Stores the ids that every later tracking call sends and sets text direction for Arabic.
        // It then derives the option flags and shows the free or pay layout. An empty or null list
        // keeps the previous options and flags, so the layout follows the last non-empty bind.
        if (binding == null) return;
        bookName = bookNameVal;
        bookId = bookIdVal;
        chapterId = chapterIdVal;
        sourceFrom = sourceFromVal;

        TextViewUtils.setText(binding.tvBookName, bookName);
        if (LanguageUtils.isAr()) {
            binding.tvBookName.setTextDirection(TEXT_DIRECTION_RTL);
            binding.tvFreeTips.setTextDirection(TEXT_DIRECTION_RTL);
        } else {
            binding.tvBookName.setTextDirection(TEXT_DIRECTION_LTR);
            binding.tvFreeTips.setTextDirection(TEXT_DIRECTION_LTR);
        }

        if (ListUtils.isNotEmpty(optionsVal)) {
            options = optionsVal;
            // Only exactly three options count. The free guide then starts its pointer at the top
            // row.
            hasThreeOptions = (options.size() == 3);
            hasPaidOption = false;
            // One option with needPay == 1 marks the whole node as paid, and null entries are
            // skipped. Example: needPay values 0 and 1 give hasPaidOption true and the pay layout.
            for (ChapterNode.Option option : options) {
                if (option != null && option.needPay == 1) {
                    hasPaidOption = true;
                    break;
                }
            }
        }
        setViewShowLayout(hasPaidOption ? statePayChoice : stateChoice);
    }

    /**
     * Records the state even for values with no branch below, then sends it to the matching show
     * routine. Nothing happens, and viewState is not updated, when the Activity is already
     * destroyed.
     */
    public void setViewShowLayout(int viewState) {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) {
            return;
        }
        this.viewState = viewState;
        if (viewState == stateHidden) {
            // Animators are cancelled before the timer. A cancelled countdown slide still reaches
            // onAnimationEnd and starts a timer, which the following cancelCountDown then stops.
            cancelAnimations();
            cancelCountDown();
            binding.llCountDownView.setVisibility(GONE);
            binding.nodeClickTipLayout.setVisibility(GONE);
            binding.nodeChoiceLayout.setVisibility(GONE);
            binding.interactTipLayout.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }
        if (viewState == stateInteractTip) {
            showInteractTip();
        } else if (viewState == stateCountDown) {
            showCountDownView();
        } else if (viewState == stateChoice) {
            showChoiceLayout();
        } else if (viewState == statePayChoice) {
            showPayChoiceLayout();
        } else if (viewState == stateNodeClick) {
            showNodeClickTip();
        }
    }

    /**
     * 重置交互状态
     */
    public void resetInteractState() {
        // Stops the first-time guide. It cancels the pulse, the pointer move set and the pointer
        // animation, puts all three rows back at scale 1, and hides the bubble and pointer.
        if (binding == null) return;
        // Set before cancelling, because cancel() also runs onAnimationEnd. Those callbacks must
        // see hiding and not start the next guide step.
        hiding = true;
        if (choiceScaleAnimator != null && choiceScaleAnimator.isRunning()) {
            choiceScaleAnimator.cancel();
        }
        if (lotMoveAnimator != null && lotMoveAnimator.isRunning()) {
            lotMoveAnimator.cancel();
        }
        if (binding != null && binding.lotClick.isAnimating()) {
            binding.lotClick.cancelAnimation();
        }
        // A cancelled pulse leaves a row mid-scale, so the scale is reset by hand.
        binding.alexTopLayout.setScaleX(1f);
        binding.alexTopLayout.setScaleY(1f);
        binding.finnLayout.setScaleX(1f);
        binding.finnLayout.setScaleY(1f);
        binding.alexLayout.setScaleX(1f);
        binding.alexLayout.setScaleY(1f);
        binding.alexTopLayout.clearAnimation();
        binding.alexLayout.clearAnimation();
        binding.finnLayout.clearAnimation();
        binding.lotClick.cancelAnimation();
        binding.tipsContentView.setVisibility(INVISIBLE);
        binding.lotClick.setVisibility(INVISIBLE);

        if (isInteracting) {
            RxBus.getDefault().post(new BusEvent(51018, false));
        }
        isInteracting = false;
    }

    /**
     * Runs a timer of the given length that ticks every second. On finish it hides the part tied
     * to the viewState tag. The tag is the parameter captured at start, not the field, so a later
     * setViewShowLayout does not change what onFinish hides.
     */
    private void startCountDownTimer(long time, int viewState) {
        cancelCountDown();
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick is posted to the main thread before it touches views.
                GnSchedulers.main(() -> {
                    onTickState(viewState, millisUntilFinished);
                });
            }

            @Override
            public void onFinish() {
                // Drops the reference so a later cancelCountDown or hideView has nothing left to
                // stop.
                cancelCountDown();
                if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
                    return;
                }
                if (binding == null) {
                    return;
                }
                // stateChoice and stateNodeClick have no finish action here. statePayChoice hides
                // only the bubble and leaves the rows in place.
                if (viewState == stateInteractTip) {
                    hideInteractTip();
                } else if (viewState == stateTopBookInfo) {
                    binding.llTopBookInfo.setVisibility(GONE);
                } else if (viewState == statePayChoice) {
                    hideTipsContent();
                }else if(viewState == stateCountDown){
                    binding.llCountDownView.setVisibility(INVISIBLE);
                    binding.llCountDownView.clearAnimation();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Only the stateCountDown timer reacts to ticks. A tick can arrive with less than a second
     * left, and integer division then gives 0, which is skipped. With intoStartTime at 3200 ms,
     * the values shown are 3, 2 and 1.
     */
    private void onTickState(int viewState, long millisUntilFinished) {
        if (viewState == stateCountDown) {
            if (binding == null) {
                return;
            }
            int countdown = (int) (millisUntilFinished / 1000);
            if (countdown == 0) {
                return;
            }
            if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
                return;
            }
            //质感
            binding.tvCountDownText.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            animateCountDownText(binding.tvCountDownText, String.valueOf(countdown));
        }
    }

    /**
     * Does nothing when no timer is set, so callers may call it repeatedly.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Closes the first-use tip and hides the whole overlay. It posts 51018 false every time,
     * unlike hideTipsContent, which posts only when a guide was running.
     */
    public void hideInteractTip() {
        if (binding == null) return;
        binding.interactTipLayout.setVisibility(GONE);
        InteractChoiceView.this.setVisibility(GONE);
        cancelCountDown();
        RxBus.getDefault().post(new BusEvent(51018, false));
    }

    /**
     * Also the finish action of the pay tip timer. The choice rows and the overlay stay visible.
     */
    public void hideTipsContent() {
        if (binding == null) return;
        binding.tipsContentView.setVisibility(INVISIBLE);
        cancelCountDown();
        if(isInteracting){
            RxBus.getDefault().post(new BusEvent(51018, false));
        }
        isInteracting = false;
    }

    /**
     * Cancels each stored animator that is still running and clears its field. Animators that
     * already ended keep their reference. Then it stops the two pointer animations and calls
     * stopAnimation on the three rows.
     */
    public void cancelAnimations() {
        if (binding == null) return;

        if (lotMoveAnimator != null && lotMoveAnimator.isRunning()) {
            lotMoveAnimator.cancel();
            lotMoveAnimator = null;
        }

        if (tipsFadeAnimator != null && tipsFadeAnimator.isRunning()) {
            tipsFadeAnimator.cancel();
            tipsFadeAnimator = null;
        }

        if (choiceScaleAnimator != null && choiceScaleAnimator.isRunning()) {
            choiceScaleAnimator.cancel();
            choiceScaleAnimator = null;
        }
        if (btnContentAnimator != null && btnContentAnimator.isRunning()) {
            btnContentAnimator.cancel();
            btnContentAnimator = null;
        }
        if (tipCountAnimator != null && tipCountAnimator.isRunning()) {
            tipCountAnimator.cancel();
            tipCountAnimator = null;
        }
        if (clickScaleAnimator != null && clickScaleAnimator.isRunning()) {
            clickScaleAnimator.cancel();
            clickScaleAnimator = null;
        }
        if (countDownSlideAnimator != null && countDownSlideAnimator.isRunning()) {
            countDownSlideAnimator.cancel();
            countDownSlideAnimator = null;
        }
        if (binding != null && binding.lotClick.isAnimating()) {
            binding.lotClick.cancelAnimation();
        }
        if (binding != null && binding.lotNodeClick.isAnimating()) {
            binding.lotNodeClick.cancelAnimation();
        }
        binding.alexTopLayout.stopAnimation();
        binding.alexLayout.stopAnimation();
        binding.finnLayout.stopAnimation();

    }

    /**
     * Shows the layout that matches the flags from the last bindChoices call again.
     */
    public void restoreChoiceLayout() {
        int viewState = hasPaidOption ? statePayChoice : stateChoice;
        setViewShowLayout(viewState);
    }

    /**
     * Stops only the countdown parts: the slide, the digit bounce and the timer. It hides the
     * overlay and sets the badge INVISIBLE so isCountDownVisible reports false. Other animators
     * and viewState stay as they are.
     */
    public void hideView() {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) return;
        if (countDownSlideAnimator != null && countDownSlideAnimator.isRunning()) {
            countDownSlideAnimator.cancel();
            countDownSlideAnimator = null;
        }
        if (tipCountAnimator != null && tipCountAnimator.isRunning()) {
            tipCountAnimator.cancel();
            tipCountAnimator = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        setVisibility(View.GONE);
        binding.llCountDownView.setVisibility(View.INVISIBLE);
        binding.llCountDownView.clearAnimation();
    }

    private void showCountDownView() {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) return;
        setVisibility(View.VISIBLE);
        // Starts INVISIBLE; the slide's onAnimationStart makes it VISIBLE, so the badge appears
        // only as it moves in. In Arabic it enters from the right.
        binding.llCountDownView.setVisibility(View.INVISIBLE);
        slideInView(binding.llCountDownView, LanguageUtils.isAr());
    }

    /**
     * Slides targetView along X over 400 ms from one width off-screen to 0, speeding up as it
     * goes, then starts the countdown for intoStartTime. targetWidth is the last measured width,
     * so an unmeasured view gets 0 and no visible slide.
     */
    public void slideInView(View targetView, boolean fromLeft) {
        if (targetView == null) return;
        if (binding == null) return;

        if (countDownSlideAnimator != null && countDownSlideAnimator.isRunning()) {
            countDownSlideAnimator.cancel();
            countDownSlideAnimator = null;
        }

        // Example: width 300 px starts at +300 when fromLeft is true and at -300 when it is false,
        // both ending at 0.
        int targetWidth = targetView.getMeasuredWidth();
        if (fromLeft) {
            // 从右向左滑入
            countDownSlideAnimator = ObjectAnimator.ofFloat(targetView, "translationX",
                    targetWidth, 0f);
            binding.llCountDownView.setBackgroundResource(R.drawable.shape_into_count_down_bg);
        } else {
            // 从左向右滑入
            countDownSlideAnimator = ObjectAnimator.ofFloat(targetView, "translationX",
                    -targetWidth, 0f);
            binding.llCountDownView.setBackgroundResource(R.drawable.shape_into_count_down_bg);
        }
        countDownSlideAnimator.setDuration(400);
        countDownSlideAnimator.setInterpolator(new AccelerateInterpolator());
        countDownSlideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (targetView != null) {
                    targetView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The countdown starts only after the slide, so the badge is on screen for about
                // 400 ms plus intoStartTime. A cancelled slide also ends here and starts the
                // timer.
                startCountDownTimer(intoStartTime, stateCountDown);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        countDownSlideAnimator.start();
    }

    /**
     * Shown only while the stored flag is unset, and the flag is set as soon as the tip shows, so
     * later calls return at once. A 5 s timer tagged stateInteractTip hides the tip and the
     * overlay.
     */
    private void showInteractTip() {
        if (binding == null) return;
        if (SpData.getInteractTip()) return;

        NRTrackLog.INSTANCE
                .logInteractDialog("1",bookId, chapterId, 1, true,sourceFrom);
        binding.interactTipLayout.setVisibility(VISIBLE);
        startCountDownTimer(5000, stateInteractTip);
        SpData.setInteractTip(true);
        binding.interactTipClose.setOnClickListener(this::onInteractTipCloseClick);
        binding.interactTipLayout.setOnClickListener(v -> onInteractTipClick(v));

        if (LanguageUtils.isAr()) {
            binding.tvFirstIntoTips.setGravity(Gravity.START);
        } else {
            binding.tvFirstIntoTips.setGravity(Gravity.CENTER);
        }
        InteractChoiceView.this.setVisibility(VISIBLE);
        RxBus.getDefault().post(new BusEvent(51018, true));
    }

    /**
     * Has no timer. The tap prompt and its animation stay until onNodeClickTipClick replaces them
     * with the choice layout.
     */
    private void showNodeClickTip() {
        if (binding == null) return;
        RxBus.getDefault().post(new BusEvent(51018, true));
        NRTrackLog.INSTANCE.logInteractDialog("1",bookId, chapterId, 4, true,sourceFrom);
        binding.nodeClickTipLayout.setVisibility(VISIBLE);
        binding.lotNodeClick.playAnimation();
        binding.nodeClickTipLayout.setOnClickListener(v -> onNodeClickTipClick(v));

    }

    /**
     * Fills rows from the bottom. With 3 options, alexTopLayout, alexLayout and finnLayout take
     * indexes 0, 1 and 2. With 2, alexLayout and finnLayout take them. With 1, only finnLayout
     * does. Other list sizes style no row.
     */
    private void showChoiceLayout() {
        if (binding == null) return;

        binding.llCountDownView.setVisibility(INVISIBLE);
        binding.nodeChoiceLayout.setVisibility(VISIBLE);
        binding.nodeChoiceLayout.setOnClickListener(v -> onNodeChoiceClick(v));

        binding.alexTopLayout.setVisibility(INVISIBLE);
        binding.alexLayout.setVisibility(INVISIBLE);
        binding.finnLayout.setVisibility(GONE);

        if (ListUtils.isNotEmpty(options)) {
            if (options.size() == 3) {
                binding.alexTopLayout.setSegmentBtnStyle(options.get(0));
                binding.alexLayout.setSegmentBtnStyle(options.get(1));
                binding.finnLayout.setSegmentBtnStyle(options.get(2));
            }
            if (options.size() == 2) {
                binding.alexLayout.setSegmentBtnStyle(options.get(0));
                binding.finnLayout.setSegmentBtnStyle(options.get(1));
            }
            if (options.size() == 1) {
                binding.finnLayout.setSegmentBtnStyle(options.get(0));
            }
        }

        InteractChoiceView.this.setVisibility(VISIBLE);
        // The margin needs the measured size, so it is computed after the next layout pass.
        post(() -> updateFinnMargin());

        binding.imgBack.setOnClickListener(v -> onBackClick(v));
        binding.alexTopLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onTopChoiceClick(optionId, text, needPay);
        });
        binding.alexLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onMiddleChoiceClick(optionId, text, needPay);
        });
        binding.finnLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onBottomChoiceClick(optionId, text, needPay);
        });

        // The last argument is true only on the first visit, before the stored flag is set below.
        NRTrackLog.INSTANCE.logInteractDialog("1",bookId, chapterId, 2,
                !SpData.getInteractNodeTip(),sourceFrom);

        // After the first visit the buttons only slide in. btnContent.post waits so its measured
        // height can serve as the slide distance.
        if (SpData.getInteractNodeTip()) {
            binding.btnContent.setVisibility(INVISIBLE);
            binding.btnContent.post(() -> {
                animateBtnContentIn();
            });
            return;
        }
        binding.btnContent.setVisibility(VISIBLE);
        // A single option skips the guide and leaves the stored flag unset, so the guide can still
        // run on a later node with several options.
        if(ListUtils.isNotEmpty(options)) {
            if(options.size() == 1){
                return;
            }
        }
        //非多选一 ,第一次时 执行动效
        SpData.setInteractNodeTip(true);
        // Blocks row taps and panel taps until the guide ends or is closed.
        isInteracting = true;
        showTipsContent();
        binding.lotClick.setVisibility(VISIBLE);

        MarginLayoutParams lotParams = (MarginLayoutParams) binding.lotClick.getLayoutParams();
        int pinkMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_38);
        int blueMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.gn_dp_61);
        // With three options the pointer starts level with the top row and the pulse chain starts
        // at alexTopLayout (index 3). With two, the pointer starts blueMargin lower and the chain
        // starts at alexLayout (index 2).
        if (hasThreeOptions) {
            binding.alexTopLayout.setVisibility(VISIBLE);
            lotParams.setMargins(0, 0, pinkMargin, 0);
            animateChoiceButton(3, true);
        } else {
            lotParams.setMargins(0, blueMargin, pinkMargin, 0);
            binding.alexTopLayout.setVisibility(INVISIBLE);
            animateChoiceButton(2, false);
        }
        binding.lotClick.setLayoutParams(lotParams);
        //choice
        TextViewUtils.setText(binding.tvFreeTips,
                getResources().getString(R.string.str_interact_make_you_choice_tips));
        // No timer here. The free guide ends with its own animation chain or with this close
        // button.
        binding.freeTipClose.setOnClickListener(v -> onFreeTipCloseClick(v));

        RxBus.getDefault().post(new BusEvent(51018, true));
    }

    /**
     * Fills rows the same way as showChoiceLayout, but all rows start INVISIBLE. The first-time
     * guide here is a text tip with a 5 s timer and no pointer animation.
     */
    private void showPayChoiceLayout() {
        if (binding == null) return;
        binding.llCountDownView.setVisibility(INVISIBLE);
        binding.nodeChoiceLayout.setVisibility(VISIBLE);
        binding.nodeChoiceLayout.setOnClickListener(v -> onPayChoiceClick(v));

        binding.alexTopLayout.setVisibility(INVISIBLE);
        binding.alexLayout.setVisibility(INVISIBLE);
        binding.finnLayout.setVisibility(INVISIBLE);

        if (ListUtils.isNotEmpty(options)) {
            if (options.size() == 3) {
                binding.alexTopLayout.setSegmentBtnStyle(options.get(0));
                binding.alexLayout.setSegmentBtnStyle(options.get(1));
                binding.finnLayout.setSegmentBtnStyle(options.get(2));
            }
            if (options.size() == 2) {
                binding.alexLayout.setSegmentBtnStyle(options.get(0));
                binding.finnLayout.setSegmentBtnStyle(options.get(1));
            }
            if (options.size() == 1) {
                binding.finnLayout.setSegmentBtnStyle(options.get(0));
            }
        }

        post(() -> updatePayFinnMargin());

        InteractChoiceView.this.setVisibility(VISIBLE);

        binding.imgBack.setOnClickListener(v -> onPayBackClick(v));

        binding.alexTopLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onPayTopChoiceClick(optionId, text, needPay);
        });
        binding.alexLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onPayMiddleChoiceClick(optionId, text, needPay);
        });
        binding.finnLayout.setInteractItemClickListener((optionId, text, needPay) -> {
            onPayBottomChoiceClick(optionId, text, needPay);
        });
        NRTrackLog.INSTANCE.logInteractDialog("1",bookId, chapterId, 3,
                !SpData.getInteractNodePayTip(),sourceFrom);

        // This stored flag is separate from the free layout's flag, so each guide shows once on
        // its own.
        if (SpData.getInteractNodePayTip()) {
            binding.btnContent.setVisibility(INVISIBLE);
            binding.btnContent.post(() -> {
                animateBtnContentIn();
            });
            return;
        }
        binding.btnContent.setVisibility(VISIBLE);
        if(ListUtils.isNotEmpty(options)) {
            if(options.size() == 1){
                return;
            }
        }
        isInteracting = true;
        showTipsContent();
        SpData.setInteractNodePayTip(true);
        // Restyles the str_interact_pink_choice phrase inside the tip text with the given font and
        // colour.
        SpannableString payString = TextStringUtils.changeFontByFindText(getContext(),
                getResources().getString(R.string.str_interact_make_you_pay_choice_tips), getResources().getString(R.string.str_interact_pink_choice),
                R.font.pop_semi_bold, R.color.red_FF2792);
        binding.tvFreeTips.setText(payString);
        // The timer's onFinish calls hideTipsContent, which clears isInteracting and posts 51018
        // false.
        startCountDownTimer(5000, statePayChoice);
        binding.freeTipClose.setOnClickListener(v -> onPayTipCloseClick(v));
        RxBus.getDefault().post(new BusEvent(51018, true));
    }

    /**
     * Fades btnContent in while raising it from one height below. Example: a height of 200 px
     * moves translationY from 200 to 0 over 500 ms. Visibility is set at start so the view does
     * not flash before the fade.
     */
    private void animateBtnContentIn() {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) {
            return;
        }
        int finnH = binding.btnContent.getMeasuredHeight();
        // 当前动画
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(binding.btnContent, "alpha", 0f, 1f);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(binding.btnContent, "translationY", finnH, 0f);
        btnContentAnimator = new AnimatorSet();
        btnContentAnimator.play(fadeIn).with(translateY);
        btnContentAnimator.setDuration(500);
        btnContentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {
                binding.btnContent.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
        btnContentAnimator.start();
    }

    /**
     * One step of the first-time guide: it pulses a row and, when the pulse ends, moves the
     * pointer on. choiceIndex 3 and 2 pick alexTopLayout and alexLayout, and any other value picks
     * finnLayout. Three rows run pulse 3, move, pulse 2, resume move, pulse 1, then hide. Two rows
     * run pulse 2, move, pulse 1, then hide.
     */
    private void animateChoiceButton(int choiceIndex, boolean needLot) {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if(binding == null) {
            return;
        }
        if (hiding) {
            return;
        }
        View choiceView = choiceIndex == 3 ? binding.alexTopLayout :
                (choiceIndex == 2 ? binding.alexLayout : binding.finnLayout);

        // Each scale goes 1 to 0.9 to 1 in one cycle, and setRepeatCount(1) adds a second cycle,
        // so a row pulses twice.
        ValueAnimator scaleX = ObjectAnimator.ofFloat(choiceView, "scaleX", 1f, 0.9f, 1f);
        ValueAnimator scaleY = ObjectAnimator.ofFloat(choiceView, "scaleY", 1f, 0.9f, 1f);

        scaleX.setRepeatCount(1);
        scaleY.setRepeatCount(1);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        scaleX.reverse();
        choiceScaleAnimator = new AnimatorSet();
        choiceScaleAnimator.play(scaleX).with(scaleY);

        choiceScaleAnimator.setDuration(1200);

        choiceScaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (hiding) {
                    return;
                }
                if (binding == null) {
                    return;
                }
                // The pointer tap animation plays during the pulse and is cancelled when the pulse
                // ends.
                binding.lotClick.playAnimation();
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // A cancel from resetInteractState also lands here. hiding stops the chain before
                // any row or pointer is touched.
                if (hiding) {
                    return;
                }
                if (choiceView == null) {
                    return;
                }
                choiceView.setScaleX(1f);
                choiceView.setScaleY(1f);
                if (binding == null) {
                    return;
                }
                binding.lotClick.cancelAnimation();

                if (needLot) {
                    if (choiceIndex == 3) {
                        startLotMoveAnimation(choiceIndex, true);
                    }
                    if (choiceIndex == 2) {
                        // Continues the paused move set, so its queued second move carries the
                        // pointer on to the bottom row.
                        lotMoveAnimator.resume();
                    }
                    // Bottom row reached: the guide is over, so the bubble and pointer go away and
                    // 51018 false is posted if the guide was still marked active.
                    if (choiceIndex == 1) {
                        binding.tipsContentView.setVisibility(GONE);
                        binding.lotClick.setVisibility(GONE);
                        if (isInteracting) {
                            RxBus.getDefault().post(new BusEvent(51018, false));
                        }
                        isInteracting = false;
                    }
                } else {
                    if (choiceIndex == 2) {
                        startLotMoveAnimation(choiceIndex, false);
                    }
                    if (choiceIndex == 1) {
                        binding.tipsContentView.setVisibility(GONE);
                        binding.lotClick.setVisibility(GONE);
                        if (isInteracting) {
                            RxBus.getDefault().post(new BusEvent(51018, false));
                        }
                        isInteracting = false;
                    }
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        choiceScaleAnimator.start();
    }

    /**
     * Moves the pointer down one 61 dp step per second. Example: at density 3 that is 183 px per
     * step. With needSecond, a second step from 61 to 122 dp is queued after the first in the same
     * set. Pausing the set after step one then holds the pointer beside the middle row.
     */
    private void startLotMoveAnimation(int choiceIndex, boolean needSecond) {
        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (binding == null) {
            return;
        }
        int lotMoveDp = DimensionPixelUtil.dip2px(getContext(), 61);
        if (lotMoveAnimator == null) {
            lotMoveAnimator = new AnimatorSet();
        }
        ObjectAnimator firstMove = ObjectAnimator.ofFloat(binding.lotClick, "translationY",
                0f, (float) lotMoveDp);
        firstMove.setDuration(1000);
        firstMove.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (hiding) {
                    return;
                }
                // The three-row case pauses the set so the queued second move waits for the middle
                // row's pulse. The two-row case goes straight to pulsing the bottom row.
                if (choiceIndex == 3) {
                    // 暂停移动
                    lotMoveAnimator.pause();
                    animateChoiceButton(choiceIndex - 1, true);
                } else {
                    animateChoiceButton(1, false);
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        if (needSecond) {
            ObjectAnimator secondMove = ObjectAnimator.ofFloat(binding.lotClick, "translationY", (float) lotMoveDp, (float) lotMoveDp * 2);
            secondMove.setDuration(1000);
            secondMove.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    if (hiding) {
                        return;
                    }
                    animateChoiceButton(1, true);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            lotMoveAnimator.play(secondMove).after(firstMove);
        } else {
            lotMoveAnimator.play(firstMove);
        }
        lotMoveAnimator.start();
    }

    /**
     * Plays a 200 ms press from 1 to 0.95 to 1 on the tapped row. After a 200 ms main-thread delay
     * it passes the option to notifyChoice. isInteracting stays true in between, so further row
     * taps are dropped. The listener argument is used, not the field.
     */
    public void performChoice(View choiceView, String optionId, boolean needPay,
                              InteractChoiceListener listener) {
        if (choiceView == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        isInteracting = true;
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(choiceView, "scaleX", 1f, 0.95f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(choiceView, "scaleY", 1f, 0.95f, 1f);

        clickScaleAnimator = new AnimatorSet();
        clickScaleAnimator.play(scaleX).with(scaleY);
        clickScaleAnimator.setDuration(200);
        clickScaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (choiceView != null) {
                    choiceView.setScaleX(1f);
                    choiceView.setScaleY(1f);
                }
                // Clearing the field leaves cancelAnimations nothing to stop once the press is
                // over.
                clickScaleAnimator = null;
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        clickScaleAnimator.start();
        // The delay matches the press duration, so the callback comes right after the press ends.
        GnSchedulers.mainDelay(() -> {
            notifyChoice(listener, needPay, optionId);
        }, 200);
    }

    /**
     * confirmed gets the option's needPay from performChoice: a paid option goes to
     * onChoiceConfirmed and a free one to onChoiceCancelled. isInteracting is cleared even when no
     * listener is set.
     */
    private void notifyChoice(InteractChoiceListener listener, boolean confirmed,
                             String optionId) {
        if (listener != null) {
            if (confirmed) {
                listener.onChoiceConfirmed(optionId);
            } else {
                listener.onChoiceCancelled(optionId);
            }
        }
        isInteracting = false;
    }

    public void setInteractChoiceListener(InteractChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels a running bounce, then sets the new digit at the start of a 400 ms bounce from 1 to
     * 1.35 to 1. The old digit stays until the new animation starts.
     */
    public void animateCountDownText(View view, String text) {
        if (view == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (tipCountAnimator != null && tipCountAnimator.isRunning()) {
            tipCountAnimator.cancel();
            tipCountAnimator = null;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.35f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.35f, 1f);

        tipCountAnimator = new AnimatorSet();
        tipCountAnimator.play(scaleX).with(scaleY);
        tipCountAnimator.setDuration(400);
        tipCountAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (binding == null) {
                    return;
                }
                TextViewUtils.setText(binding.tvCountDownText, text);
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
        tipCountAnimator.start();
    }

    /*---------------------------------------- listener ---------------------------------------------*/

    /**
     * NodeChoice
     */

    private void onNodeChoiceClick(View view) {
        // A tap on the panel background shows the book banner unless a guide or choice is in
        // progress or the tap is a fast repeat. The banner shows only while GONE, and its 3 s
        // timer sets GONE again, so taps during that time do nothing. Every return path reports
        // the click to the analytics helper.
        if (isInteracting) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //气泡出来
        if (binding.llTopBookInfo.getVisibility() == GONE) {
            showTopBookInfo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Back goes straight to the field listener and, unlike choice taps, is not blocked by
     * isInteracting.
     */
    private void onBackClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Taps during a guide or a pending choice, and fast repeats, are ignored. The free layout's
     * handlers pass 2 to logInteractButton, and the pay layout's handlers pass 3.
     */
    private void onTopChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.alexTopLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,2, text, needPay);
    }

    private void onMiddleChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.alexLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,2, text, needPay);
    }

    /**
     * The bottom row is the only styled row when there is a single option.
     */
    private void onBottomChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.finnLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,2, text, needPay);
    }


    /**
     * Closing the free guide goes through resetInteractState, which also sets hiding so pending
     * guide callbacks stop.
     */
    private void onFreeTipCloseClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        resetInteractState();

        NRTrackLog.INSTANCE.logInteractDialog("2",bookId, chapterId, 2, true,sourceFrom);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * PayChoice
     */
    private void onPayChoiceClick(View view) {
        // Same banner behaviour as onNodeChoiceClick, for the pay layout.
        if (isInteracting) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //气泡出来
        if (binding.llTopBookInfo.getVisibility() == GONE) {
            showTopBookInfo();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as onBackClick, attached only by the pay layout.
     */
    private void onPayBackClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (listener != null) {
            listener.onBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same rules as the free handlers; only the tracking code 3 differs.
     */
    private void onPayTopChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.alexTopLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,3, text, needPay);
    }

    private void onPayMiddleChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.alexLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,3, text, needPay);
    }

    private void onPayBottomChoiceClick(String optionId, String text, boolean needPay) {
        if (isInteracting) return;
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        performChoice(binding.finnLayout, optionId, needPay, listener);
        NRTrackLog.INSTANCE.logInteractButton(optionId, bookId,chapterId,3, text, needPay);
    }


    /**
     * Taps on the tip body are only tracked. The tip stays until its timer or close button.
     */
    private void onInteractTipClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onInteractTipCloseClick(View view) {
        // Hides the tip at once instead of waiting for its 5 s timer, which hideInteractTip also
        // cancels.
        hideInteractTip();
        NRTrackLog.INSTANCE.logInteractDialog("2",bookId, chapterId, 1, true,sourceFrom);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * NodeClick
     */
    private void onNodeClickTipClick(View view) {
        // Closing the tap prompt brings back the free or pay layout from the last bind. 51018
        // false is posted after restoreChoiceLayout, which may itself post true when its
        // first-time guide starts.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        //animator cancel
        binding.lotNodeClick.cancelAnimation();
        binding.nodeClickTipLayout.setVisibility(GONE);
        restoreChoiceLayout();
        RxBus.getDefault().post(new BusEvent(51018, false));
        NRTrackLog.INSTANCE.logInteractDialog("2",bookId, chapterId, 4, true,sourceFrom);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPayTipCloseClick(View view) {
        // Same result as the pay tip timer finishing early, plus a close log.
        hideTipsContent();
        NRTrackLog.INSTANCE.logInteractDialog("2",bookId, chapterId, 3, true,sourceFrom);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /*---------------------------------------- listener end ---------------------------------------------*/


    public Boolean isCountDownVisible(){
        // Returns false while the badge waits INVISIBLE before its slide starts.
        if(binding == null){
            return false;
        }
        return binding.llCountDownView.getVisibility() == VISIBLE;
    }

    public Boolean isNodeClickTipVisible() {
        if(binding == null){
            return false;
        }
        return binding.nodeClickTipLayout.getVisibility() == VISIBLE;
    }

    public Boolean isNodeChoiceVisible() {
        if(binding == null){
            return false;
        }
        return binding.nodeChoiceLayout.getVisibility() == VISIBLE;
    }

    public Boolean isAnyTipVisible() {
        if(binding == null){
            return false;
        }
        // The first-use tip and the bubble are not counted; isInteractTipShowing,
        // isChoiceTipShowing and isPayTipShowing cover those.
        return binding.llCountDownView.getVisibility() == VISIBLE ||
                binding.nodeClickTipLayout.getVisibility() == VISIBLE ||
                binding.nodeChoiceLayout.getVisibility() == VISIBLE;
    }


    public boolean isInteractTipShowing() {
        if(binding == null){
            return false;
        }
        return binding.interactTipLayout.getVisibility() == VISIBLE;
    }

    public boolean isChoiceTipShowing() {
        if (binding == null) {
            return false;
        }
        // Also requires viewState to still be stateChoice, so a bubble left visible after a state
        // change reports false.
        return viewState == stateChoice &&
                binding.tipsContentView.getVisibility() == VISIBLE;
    }


    public boolean isPayTipShowing() {
        if (binding == null) {
            return false;
        }
        return viewState == statePayChoice &&
                binding.tipsContentView.getVisibility() == VISIBLE;
    }

    /**
     * Read only when a countdown slide ends, so a change affects the next countdown, not one
     * already running.
     */
    public long getIntoStartTime() {
        return intoStartTime;
    }

    public void setIntoStartTime(long intoStartTime) {
        this.intoStartTime = intoStartTime;
    }

    /**
     * Reports whether the overlay itself is VISIBLE, whichever panel inside it is shown.
     */
    public boolean getCurrentInteractNodePage(){
        if(getContext() == null){
            return false;
        }
        return getVisibility() == VISIBLE;
    }
}
