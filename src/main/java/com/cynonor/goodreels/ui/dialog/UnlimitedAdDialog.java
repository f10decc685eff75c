/*
 * A bottom dialog that offers ad-based chapter unlocking in two stages: an unlock view in the old
 * or new style, picked by popupStyle, and a scrollable last page that the user reaches by backing
 * out of the unlock view. bindChapterOrder is the entry point. It copies tracking and marketing
 * values from a ChapterOrderInfo into fields, wires the child views' callbacks and shows the
 * unlock stage. It also loads the book's cover and name off the main thread and, when an end time
 * is set, drives a shared countdown. Taps and the back key are debounced with CheckDoubleClick,
 * logged through NRTrackLog with the shared fields, and passed to UnLimitedAdDialogListener, which
 * decides when the dialog actually closes. showDialog and closeAndRestore are a pair: each sets
 * the same media-shown flag and posts the same bus event, with opposite values.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogUnlimitedAdLayoutBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.helper.UnlimitedAdHelper;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.ReaderAdMarketingInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MoneyEpisodeUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.widget.newprocess.NewProcessHelper;
import com.cynonor.goodreels.widget.newprocess.UnlimitedAdLastPageView;
import com.cynonor.goodreels.widget.newprocess.UnlimitedAdUnLockView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class UnlimitedAdDialog extends BaseDialog {

    public DialogUnlimitedAdLayoutBinding binding;
    public String trackSource;
    public ReaderAdMarketingInfo marketingInfo;
    /**
     * Read by updateViewState to pick which unlock view to show. It is copied from adConfResponse
     * and left unchanged when the order info or adConfResponse is missing.
     */
    public int popupStyle; // 0 正常 1新样式
    public Long chapterId;
    /**
     * bindChapterOrder sets this to 1 only when countdownEndTime is positive, and nothing here
     * resets it, so it stays 0 on a fresh dialog without a countdown.
     */
    public int countdownState; // 1 表示有倒计时
    /**
     * These three mirror the marketing benefit. unlockChapterPerAd and totalAdNum go into every
     * tracking log, while totalUnlockNum is not read in this class.
     */
    public int unlockChapterPerAd;
    public int totalUnlockNum;
    public int totalAdNum;
    /**
     * Tracking payload from the order info, passed unchanged into every logAdUnlimitedDialog call
     * in this class.
     */
    public ChapterOrderInfo.SCAdModel trackVo;

    public UnLimitedAdDialogListener listener;

    public void setListener(UnLimitedAdDialogListener listener) {
        this.listener = listener;
    }

    public UnlimitedAdDialog(Context context) {
        super(context);

        binding = DialogUnlimitedAdLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setOnKeyListener(onKeyListener);
    }

    @Override
    public void initListener() {

    }

    /**
     * Installed as the dialog's key listener in initView.
     */
    public final OnKeyListener onKeyListener = this::handleKey;

    /**
     * Consumes the first event of a back press (repeat count 0) and returns true even when the
     * debounce drops it, so default back handling does not run for that event. Other keys and
     * repeated events return false. handleBack gets true so that it writes the back-key log
     * itself.
     */
    private boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean isHandle = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 防快速点击
            if (!CheckDoubleClick.isFastDoubleClick()) {
                handleBack(true);
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * Only informs the listener. The dialog does not dismiss itself here, so closing from the last
     * page is left to the listener.
     */
    public void notifyDismiss(){
        if(listener != null){
            listener.onDismiss();
        }
    };

    /**
     * Undoes showDialog. It drops the countdown listener that bindChapterOrder installed,
     * dismisses, posts bus event 10111 with TRUE where showDialog posted FALSE, and clears the
     * media-shown flag.
     */
    public void closeAndRestore(){
        UnlimitedAdHelper.getHelper().setListener(null);
        dismiss();
        RxBus.getDefault().post(new BusEvent(10111, Boolean.TRUE));

      NewProcessHelper.getHelper().setMediaShown(false);

    }

    /**
     * True when either unlock style is visible. handleBack uses it to tell which stage the user is
     * on.
     */
    public final boolean isUnlockViewVisible(){
       return binding.mAdUnLockView.getVisibility() == View.VISIBLE || binding.mAdUnLockNewStyleView.getVisibility() == View.VISIBLE;
    }

    /**
     * Called from the last page scroll view's listener. It informs the listener on every scroll
     * but logs only while the last page is visible, and does nothing without a listener.
     */
    public final void onScrolled(String trackSource){
        if(listener != null){
            listener.onScrollTriggered();
            if(binding.mLastPageView.getVisibility() == View.VISIBLE){
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        2,
                        "scroll",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
            }
        }
    }

    /*
     * 防快速点击
     * */
    @SensorsDataInstrumented
    public final void onBackClick(String trackSource,View view){
        // Every exit path calls trackViewOnClick, including this early return for a debounced tap.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                "2",
                2,
                "back",
                trackSource,
                chapterId,
                countdownState,
                popupStyle,
                unlockChapterPerAd,
                trackVo,
                totalAdNum
        );
        // The log is written here, before calling handleBack with false, so handleBack does not
        // write a second back log. Stage code 2 is used whichever stage is actually visible.
        handleBack(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Puts its first argument in the title bar (loadBook passes the book name there) and gives
     * both unlock views the cover, marketing info and order info. It touches views, so it has to
     * run on the main thread.
     */
    public final void bindBookInfo(String trackSource, Book book, ChapterOrderInfo chapterOrderInfo){
        TextViewUtils.setText(binding.titleBarName, trackSource);
        binding.mAdUnLockView.bindData(book.getCover(),marketingInfo,chapterOrderInfo.orderInfo);
        binding.mAdUnLockNewStyleView.bindData(book.getCover(),marketingInfo,chapterOrderInfo.orderInfo);
    }

    /**
     * Runs on a child thread from bindChapterOrder. It looks the book up by the value passed as
     * trackSource, returns silently if none is found, then switches to the main thread to bind.
     */
    public final void loadBook(String trackSource, ChapterOrderInfo chapterOrderInfo){
        Book book = BookManager.getInstance().findBookInfo(trackSource);
        if(book == null){
            return;
        }
        String bookName = book.getBookName();
        GnSchedulers.main(()->{
            bindBookInfo(bookName ,book,chapterOrderInfo);
        });
    }

    /**
     * Steps back one stage: from an unlock view to the last page, and from the last page to
     * notifyDismiss. With neither visible it does nothing. isBackKey is true only for the hardware
     * back key, because the title-bar and close callers log their own event first.
     */
    public void handleBack(boolean isBackKey){
        if(isUnlockViewVisible()){
            if(isBackKey){
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        1,
                        "back",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
            }
            showLastPage();
        }else if(binding.mLastPageView.getVisibility() == View.VISIBLE){
            if(isBackKey){
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        2,
                        "back",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
            }
            notifyDismiss();
        }
    }

    /**
     * A null order returns at once and leaves every field and callback unset. Fields are filled
     * before the views because updateViewState, which runs partway through, logs them. isFree and
     * isVip are captured by the last page's unlock callback and only read when it is tapped.
     */
    public void bindChapterOrder( ChapterOrderInfo chapterOrderInfo , String trackSource ,boolean isFree, boolean isVip){
        if(chapterOrderInfo == null){
            return;
        }
        trackVo = chapterOrderInfo.shenceLogTrackVo;
        marketingInfo = chapterOrderInfo.marketingBenefit;
        if(chapterOrderInfo.orderInfo !=  null && chapterOrderInfo.orderInfo.adConfResponse !=  null){
            popupStyle = chapterOrderInfo.orderInfo.adConfResponse.popupStyle;
        }
        if(marketingInfo != null){
            unlockChapterPerAd = marketingInfo.unlockChapterPerAd;
            totalAdNum = marketingInfo.totalAdNum;
            totalUnlockNum = marketingInfo.totalUnlockNum;
            if(marketingInfo.countdownEndTime > 0){
                countdownState = 1;
            }
        }
        this.trackSource = trackSource;
        // chapterId comes from the first chapter only. An empty list or a null first entry keeps
        // the previous value, which is null on a fresh dialog.
        if(!ListUtils.isEmpty(chapterOrderInfo.list)){
            Chapter chapter = chapterOrderInfo.list.get(0);
            if(chapter != null){
                chapterId = chapter.id;
            }
        }
        binding.lastScrollView.setOnNewProcessScrollListener(() -> onScrolled(trackSource));
        binding.titleBarBack.setOnClickListener(v -> onBackClick(trackSource,v));
        // Both unlock styles share this one listener object, so they report close and ad events
        // identically.
        UnlimitedAdUnLockView.UnlimitedAdUnLockViewListener listener = new UnlimitedAdUnLockView.UnlimitedAdUnLockViewListener() {
            @Override
            public void onClose() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        1,
                        "close",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
                // While an unlock view is visible, handleBack moves to the last page.
                handleBack(false);
            }

            @Override
            public void onWatchAd(int adType) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if(UnlimitedAdDialog.this.listener != null){
                    // The reward tag differs from the last page's, so the listener can tell which
                    // stage asked for the ad. Here the log is written only when a listener exists.
                    UnlimitedAdDialog.this.listener.onAdReward(adType,"AD_CHAPTER_UNLOCK_UNLIMITED");
                    NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                            "2",
                            1,
                            "ad",
                            trackSource,
                            chapterId,
                            countdownState,
                            popupStyle,
                            unlockChapterPerAd,
                            trackVo,
                            totalAdNum
                    );
                }
            }
        };

        binding.mAdUnLockView.setChapterOrderInfo(chapterOrderInfo);
        binding.mAdUnLockView.setData(listener);

        binding.mAdUnLockNewStyleView.setChapterOrderInfo(chapterOrderInfo);
        binding.mAdUnLockNewStyleView.setData(listener);

        // Shows the unlock stage and hides the last page before the last page is bound.
        updateViewState();

        binding.mLastPageView.bindData(chapterOrderInfo.orderInfo,marketingInfo, new UnlimitedAdLastPageView.UnlimitedAdLastPageViewListener() {
            @Override
            public void onWatchAd(int adType) {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if(UnlimitedAdDialog.this.listener != null){
                    UnlimitedAdDialog.this.listener.onAdReward(adType,"AD_CHAPTER_UNLOCK_UNLIMITED_LAST");
                }
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        2,
                        "ad",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
            }

            @Override
            public void onAdUnlock() {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                OrderInfo orderInfo = chapterOrderInfo.orderInfo;
                if(orderInfo != null){
                    // Example: an amountTotal of 0 always falls to the else branch, even with
                    // enough balance. With a nonzero price, a balance that MoneyEpisodeUtils
                    // accepts, and no VIP, onUnlockEpisode is called.
                    if (MoneyEpisodeUtils.isEnoughForUnLockEpisode(orderInfo.amountTotal) && chapterOrderInfo.orderInfo.amountTotal != 0 && !isVip) {
                        // 余额足够
                       if(UnlimitedAdDialog.this.listener != null){
                           UnlimitedAdDialog.this.listener.onUnlockEpisode();
                       }
                    } else {
                        // Free or VIP chapters go to onUnlockClick; anything else returns the user
                        // to the unlock stage. A null orderInfo skips the whole decision but is
                        // still logged.
                        if (isFree || isVip) {
                           if(UnlimitedAdDialog.this.listener != null){
                               UnlimitedAdDialog.this.listener.onUnlockClick();
                           }
                        } else {
                            updateViewState();
                        }
                    }
                }
                NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                        "2",
                        2,
                        "unlock",
                        trackSource,
                        chapterId,
                        countdownState,
                        popupStyle,
                        unlockChapterPerAd,
                        trackVo,
                        totalAdNum
                );
            }
        });

        // The book lookup runs on a child thread and binds later on the main thread, so the cover
        // and title can appear after the dialog is shown.
        GnSchedulers.child(()-> loadBook(trackSource,chapterOrderInfo));
        int adMode = 3; // 广告模式，有倒计时时为 7
        // A positive countdownEndTime sets the mode to 7 and starts the shared countdown. The
        // listener is set before startCountdown so it is in place when counting begins.
        if(marketingInfo != null && marketingInfo.countdownEndTime > 0){
            adMode = 7;
             // 倒计时
            UnlimitedAdHelper.getHelper().setListener(new UnlimitedAdHelper.CountDownListener() {
                @Override
                public void onFinish() {
                    if (binding == null) {
                        return;
                    }
                    // All three views react to the end of the countdown.
                    binding.mAdUnLockView.onCountdownFinish();
                    binding.mAdUnLockNewStyleView.onCountdownFinish();
                    binding.mLastPageView.onCountdownFinish();
                }

                @Override
                public void onTick(long remainingSeconds) {
                    if (binding == null) {
                        return;
                    }
                    // Example: 125 remaining seconds gives minutes 2 and seconds 5, filled into
                    // the str_new_ads_end_in_time pattern. Locale.ENGLISH fixes the digit
                    // formatting whatever the device language.
                    long minutes = remainingSeconds / 60;
                    long seconds = remainingSeconds % 60;
                    String timeText = String.format(Locale.ENGLISH, getContext().getString(R.string.str_new_ads_end_in_time), minutes, seconds);
                    String timeStr;
                    // For Turkish and Arabic the label goes after the time, otherwise before it,
                    // with one space between. The same text is sent to all three views.
                    if (TextUtils.equals(LanguageUtils.getCurrentLanguage(),"tr") || TextUtils.equals(LanguageUtils.getCurrentLanguage(),"ar")){
                        timeStr = timeText + " " + getContext().getString(R.string.str_new_ads_end_in);
                    } else {
                        timeStr = getContext().getString(R.string.str_new_ads_end_in) + " " + timeText;
                    }
                    binding.mAdUnLockView.setCountdownText(timeStr);
                    binding.mAdUnLockNewStyleView.setCountdownText(timeStr);
                    binding.mLastPageView.setCountdownText(timeStr);
                }
            });
            UnlimitedAdHelper.getHelper().startCountdown(marketingInfo);
        }
        // The listener hears the mode (3 without a countdown) only after the views and the
        // countdown are set up. Without a listener the mode is dropped.
        if(this.listener!= null){
            this.listener.onAdModeChanged(adMode);
        }
    }

    public void showDialog(){
        // Counterpart of closeAndRestore, setting the opposite flag and event value.
        show();
        NewProcessHelper.getHelper().setMediaShown(true);
        RxBus.getDefault().post(new BusEvent(10111, Boolean.FALSE));
    }

    /**
     * Switches to the unlock stage. It shows the style matching popupStyle (a value other than 0
     * or 1 passes false to both), keeps the background view, hides the last page, turns off its
     * scrolling, and logs with stage code 1.
     */
    public final void updateViewState(){
        binding.mAdUnLockView.setViewShow(popupStyle == 0);
        binding.mAdUnLockNewStyleView.setViewShow(popupStyle == 1);
        binding.viewBg.setVisibility(View.VISIBLE);
        binding.mLastPageView.setViewShow(false);
        binding.lastScrollView.setScroll(false);
        NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                "1",
                1,
                "",
                trackSource,
                chapterId,
                countdownState,
                popupStyle,
                unlockChapterPerAd,
                trackVo,
                totalAdNum
        );
    }

    /**
     * Switches to the last page. It hides both unlock styles and the background view, turns on
     * scrolling, and logs with stage code 2.
     */
    public final void showLastPage(){
        binding.mAdUnLockView.setViewShow(false);
        binding.mAdUnLockNewStyleView.setViewShow(false);
        binding.mLastPageView.setViewShow(true);
        binding.lastScrollView.setScroll(true);
        binding.viewBg.setVisibility(View.GONE);
        NRTrackLog.INSTANCE.logAdUnlimitedDialog(
                "1",
                2,
                "",
                trackSource,
                chapterId,
                countdownState,
                popupStyle,
                unlockChapterPerAd,
                trackVo,
                totalAdNum
        );
    }

    /**
     * Anchors the dialog at the bottom with a transparent window background and dims what lies
     * behind it to 0.7. It then sets the width to the full display width, reading the attributes
     * again so the dim already applied is kept.
     */
    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置对话框的半透明度
            params.dimAmount = 0.7f; // 透明度范围从0（完全透明）到1（完全不透明）
            window.setAttributes(params);
            WindowManager.LayoutParams params2 = window.getAttributes();
            Display display = window.getWindowManager().getDefaultDisplay();
            params2.width = display.getWidth();
            window.setAttributes(params2);
        }
    }

    /**
     * Host callbacks. onDismiss is how the dialog asks to close, since it never dismisses itself
     * from the last page.
     */
    public interface UnLimitedAdDialogListener {
        void onDismiss();
        void onScrollTriggered();
        void onUnlockClick();
        void onUnlockEpisode();
        void onAdReward(int adType,String tag);
        void onAdModeChanged(int adMode);
    }

}
