/*
 * Builds and drives a chapter-unlock panel: it inflates the white unlock layout into itself, and
 * bindOrderData fills it with prices, coin balances, discount labels, wait-for-free tips, a
 * countdown, an optional secondary card offer and an optional member discount button, picking what
 * shows from lockState, countdownMode, memberType and the user's membership. Taps are routed to an
 * OnOrderClickListener, while the countdown's end and an earned ad reward are reported to an
 * OnCountFinishListener, which must already be set when either event fires. Rewarded ads are
 * preloaded when data is bound and shown when the ad row is tapped; both are posted through
 * GnSchedulers.main and tracked through NRTrackLog. resetDiscountState later redraws the ordinary
 * price display from the fields that bindOrderData saved.
 */
package com.cynonor.goodreels.view.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lib.ads.core.AppLovinMob;
import com.lib.ads.utils.MainAdsListener;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.databinding.ViewUnlockChapterWhiteBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubOrderInfo;
import com.cynonor.goodreels.model.TracksBean;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.DialogCommonHelp;
import com.cynonor.goodreels.ui.order.WhiteUnlockChapterActivity;
import com.cynonor.goodreels.utils.AdPositionUtil;
import com.cynonor.goodreels.utils.AnimatorUtils;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.util.HashMap;

public class UnlockChapterWhiteView extends ConstraintLayout {
    public SimpleChapterInfo simpleChapter;
    /**
     * Called without a null check from showUnlockedState and from the earned-reward callback, so
     * it must be set through the OnCountFinishListener overload of setOnOrderClickListener before
     * a countdown can finish or an ad can pay out.
     */
    public OnCountFinishListener countFinishListener;
    /**
     * Height given to the tip panel, cached from the window y offset of consLayout on the first
     * tip-icon tap; while it is 0 or less, the next tap measures it again.
     */
    public int tipHeight;
    public String bookId;
    public long chapterId;
    public ViewUnlockChapterWhiteBinding binding;
    /**
     * "1" when an ad unit id is present and "0" when it is null; refreshAdsLayout sets it and both
     * ad-row tracking calls send it.
     */
    public String adState = "0";
    /**
     * refreshAdsLayout and the ad-row click test only for null, while preloadRewardAd and
     * startUnlockAd also return early on an empty string.
     */
    public String adUnitId;
    /**
     * Applied as the bottom padding of consLayout in bindOrderData; initBinding starts it at 0.
     */
    public int bottomPadding;
    public boolean nightMode;
    /**
     * ruleTitle and ruleText come from the secondary card's order info and are shown by
     * showHelpDialog; they keep their last values when a later bind has no secondary card.
     */
    public String ruleTitle;
    public String ruleText;
    /**
     * Compared with "RECHARGE_LIST" by calling equals on it when the member discount button is
     * tapped, so it must be non-null by then.
     */
    public String entrySource;
    /**
     * Holds text such as "45 mins", "2 hours" or "1 hour", built in the lockState 1 branch and
     * reused by resetDiscountState for the Russian tip.
     */
    public String waitTime = "";
    /**
     * Original price; only a value above 0 lets the struck-through original price and the
     * percent-off label be filled in.
     */
    public int originCoins;
    public int discountRate;
    /**
     * Copy of the lockState given to bindOrderData (0, 1 or 2 are handled), so resetDiscountState
     * can rebuild the same branch later.
     */
    public int unlockState;
    public int memberType;
    /**
     * Unlock price text kept for showMemberUnlockPrice and resetDiscountState, which run outside
     * bindOrderData.
     */
    public String unlockCoins;
    public SubOrderInfo subOrderInfo;
    public String bookName;
    public boolean adsEnabled;
    /**
     * Custom data and trackParams are rebuilt on every bind from the TracksBean; every ad tracking
     * call sends trackParams.
     */
    public String adCustomData = "";
    public HashMap<String, Object> trackParams;


    public UnlockChapterWhiteView(Context context) {
        this(context, null);
    }

    public UnlockChapterWhiteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once and binding is
     * non-null once construction ends.
     */
    public UnlockChapterWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    /**
     * 倒计时结束后显示已解锁状态
     */
    private void showUnlockedState() {
        // Runs through the countdown finish listener set in initBinding: dims the timer, shows the
        // unlocked title, hides the tip icon and marks the button as unlocking, then passes the
        // auto-order checkbox state on with isFromAd false.
        binding.unlockTime.setAlpha(0.4f);
        binding.title.setText(StringUtil.getStrWithResId(getContext(), R.string.str_unlocked));
        binding.title.setTextColor(CompatUtils.getColor(getContext(), R.color.color_100_FF4986));
        binding.ivUnlockTip.setVisibility(GONE);
        binding.tvUnlock.setText(StringUtil.getStrWithResId(getContext(), R.string.str_unlocking));
        boolean isAutoUnlock = binding.selectAutoOrder.isSelected();
        countFinishListener.onCountFinish(isAutoUnlock, false);
    }

    /**
     * 加载激励广告
     */
    private void showRewardAd(String adPosition) {
        // Loads a rewarded ad without showing it; the callbacks here only record tracking events
        // and never touch the view, so the ad can be loaded ahead of the user's tap.
        AppLovinMob.getInstance().loadRewardedAd((Activity) getContext(), adUnitId,
                "AD_CHAPTER_UNLOCK", "rewarded_chapter_unlock", adPosition, new MainAdsListener() {
                    @Override
                    public void loadSuccess(boolean isMax, String adDesp, String adUnitId, String adType,
                                            String mediationName) {
                        // On load success the mediation name fills the second tracking argument,
                        // where the failure callbacks pass the fixed position string.
                        NRTrackLog.INSTANCE.trackAdEvent(8, mediationName, "REWARD", adType, adDesp,
                                adUnitId, isMax, "", bookId, trackParams);
                    }

                    @Override
                    public void failToShow(boolean isMax, int errorCode, String adDesp, String adUnitId, String adType) {
                        NRTrackLog.INSTANCE.trackAdEvent(11, "AD_CHAPTER_UNLOCK", "REWARD", adType, adDesp,
                                adUnitId, false, "" + errorCode, bookId, trackParams);
                    }

                    @Override
                    public void loadErrorWithCode(boolean isMax, int errorCode, String adDesp) {
                        // A load error carries no ad type or unit id, so those arguments are sent
                        // empty.
                        NRTrackLog.INSTANCE.trackAdEvent(10, "AD_CHAPTER_UNLOCK", "REWARD", adDesp, "",
                                "", false, "" + errorCode, bookId, trackParams);
                    }

                    @Override
                    public void requestAd(int requestType, String adDesp, String adUnitId) {
                        NRTrackLog.INSTANCE.trackAdEvent(0, adUnitId, "REWARD", adDesp, "",
                                "", false, "", bookId, trackParams);
                    }

                    @Override
                    public void rewardedAdOpened(boolean isMax, String adDesp, String adUnitId, String adType) {

                    }

                    @Override
                    public void rewardedAdClosed(boolean isMax, boolean isRewarded, String adDesp, String adUnitId,
                                                 String adType) {

                    }

                    @Override
                    public void earnedReward(boolean isMax, String adDesp, String adUnitId, String adType) {

                    }

                    @Override
                    public void onAdRevenuePaid(boolean isMax, String adDesp, String adUnitId, String adType,
                                                String mediationName) {
                        NRTrackLog.INSTANCE.trackAdEvent(9, "AD_CHAPTER_UNLOCK", "REWARD", adType, adDesp,
                                adUnitId, isMax, "", bookId, trackParams);
                    }

                    @Override
                    public void clickAd(boolean isMax, String adDesp, String adUnitId, String adType) {

                    }
                });
    }

    /**
     * 请求激励广告（主线程）
     */
    private void requestUnlockAd(String adPosition, String adCustomData) {
        // The spinner shown here is hidden again on load success, on either failure, on close and
        // on an earned reward, but not when the ad only opens.
        binding.progress.setVisibility(VISIBLE);
        // Shows the rewarded ad for the given position with its placement info and the custom data
        // captured in startUnlockAd.
        AppLovinMob.getInstance().showRewardedAd((Activity) getContext(), adUnitId,
                adPosition, true, AdPositionUtil.getMaxPlacementInfo(adPosition), adCustomData, new MainAdsListener() {
                    @Override
                    public void loadSuccess(boolean isMax, String adDesp, String adUnitId, String adType,
                                            String mediationName) {
                        binding.progress.setVisibility(GONE);
                        NRTrackLog.INSTANCE.trackAdEvent(8, mediationName, "REWARD", adType, adDesp,
                                adUnitId, isMax, "", bookId, trackParams);
                    }

                    @Override
                    public void failToShow(boolean isMax, int errorCode, String adDesp, String adUnitId, String adType) {
                        binding.progress.setVisibility(GONE);
                        // Re-enables the ad row that the click handler disabled, so the user can
                        // try again after a failed show.
                        binding.unlockAdsLayout.setEnabled(true);
                        onAdFailed();
                        ToastAlone.showShort(R.string.str_unlocked_faild2);
                        NRTrackLog.INSTANCE.trackAdEvent(11, adPosition, "REWARD", adType, adDesp,
                                adUnitId, isMax, "" + errorCode, bookId, trackParams);
                    }

                    @Override
                    public void loadErrorWithCode(boolean isMax, int errorCode, String adDesp) {
                        binding.progress.setVisibility(GONE);
                        // A load error takes the same path as a failed show: spinner hidden, row
                        // re-enabled, failure toast, then a tracking event carrying the error
                        // code.
                        binding.unlockAdsLayout.setEnabled(true);
                        onAdFailed();
                        ToastAlone.showShort(R.string.str_unlocked_faild2);
                        NRTrackLog.INSTANCE.trackAdEvent(10, adPosition, "REWARD", adDesp, "",
                                "", isMax, "" + errorCode, bookId, trackParams);
                    }

                    @Override
                    public void requestAd(int requestType, String adDesp, String adUnitId) {
                        // A requestType of 0 is tracked as event 0 and any other value as event 1.
                        NRTrackLog.INSTANCE.trackAdEvent(requestType == 0 ? 0 : 1, adUnitId, "REWARD", adDesp, "",
                                "", false, "", bookId, trackParams);
                    }

                    @Override
                    public void rewardedAdOpened(boolean isMax, String adDesp, String adUnitId, String adType) {
                        onRewardAdOpened();
                        NRTrackLog.INSTANCE.trackAdEvent(2, adPosition, "REWARD", adType, adDesp,
                                adUnitId, isMax, "", bookId, trackParams);
                    }

                    @Override
                    public void rewardedAdClosed(boolean isMax, boolean isRewarded, String adDesp, String adUnitId,
                                                 String adType) {
                        // Closing always re-enables the ad row; whether a reward was granted only
                        // picks tracking event 4 or 5.
                        binding.progress.setVisibility(GONE);
                        binding.unlockAdsLayout.setEnabled(true);
                        if (!isRewarded) {
                            NRTrackLog.INSTANCE.trackAdEvent(4, adPosition, "REWARD", adType, adDesp,
                                    adUnitId, isMax, "", bookId, trackParams);
                        } else {
                            NRTrackLog.INSTANCE.trackAdEvent(5, adPosition, "REWARD", adType, adDesp,
                                    adUnitId, isMax, "", bookId, trackParams);
                        }
                    }

                    @Override
                    public void earnedReward(boolean isMax, String adDesp, String adUnitId, String adType) {
                        // Work is posted through GnSchedulers.main so the view and the listener
                        // are used on the main thread whatever thread delivers the callback.
                        GnSchedulers.main(() -> {
                            binding.progress.setVisibility(GONE);
                            boolean isAutoUnlock = binding.selectAutoOrder.isSelected();
                            // isFromAd true tells the listener the unlock came from the ad, where
                            // the countdown path in showUnlockedState passes false.
                            countFinishListener.onCountFinish(isAutoUnlock, true);
                            NRTrackLog.INSTANCE.trackAdEvent(7, adPosition, "REWARD",
                                    adType,
                                    adDesp, adUnitId, isMax, "", bookId, trackParams);
                        });
                    }

                    @Override
                    public void onAdRevenuePaid(boolean isMax, String adDesp, String adUnitId, String adType,
                                                String mediationName) {
                        NRTrackLog.INSTANCE.trackAdEvent(9, mediationName, "REWARD", adType, adDesp,
                                adUnitId, isMax, "", bookId, trackParams);
                    }

                    @Override
                    public void clickAd(boolean isMax, String adDesp, String adUnitId, String adType) {
                        NRTrackLog.INSTANCE.trackAdEvent(3, adPosition, "REWARD", adType,
                                adDesp, adUnitId, isMax, "", bookId, trackParams);
                    }
                });
    }

    /**
     * Empty hook, also called from onDetachedFromWindow; it has no effect in this class.
     */
    public final void onRewardAdOpened() {
    }

    /**
     * Empty hook called on both ad failure paths; it has no effect in this class.
     */
    public final void onAdFailed() {
    }

    public void preloadRewardAd() {
        // TextUtils.isEmpty also returns true for null, so no ad is loaded without an ad unit id.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        try {
            // The custom data is copied into a local before posting, so the posted call uses the
            // value current at this moment even if a later bind replaces the field.
            String customData = adCustomData;
            GnSchedulers.main(() -> showRewardAd(customData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startUnlockAd(String adPosition) {
        // Returns without showing anything for a null or empty id; the caller has already disabled
        // the ad row by then.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        try {
            // Captures the current custom data before posting, as preloadRewardAd does.
            String customData = adCustomData;
            GnSchedulers.main(() -> requestUnlockAd(adPosition, customData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshAdsLayout() {
        // When ads are disabled the whole row is hidden and no tracking is sent; when enabled, the
        // look and adState depend only on whether adUnitId is null.
        if (adsEnabled) {
            binding.unlockAdsLayout.setVisibility(VISIBLE);
            binding.progress.setVisibility(GONE);
            if (adUnitId != null) {
                adState = "1";
                binding.imgAd.setImageResource(R.drawable.ic_chapter_ads);
                binding.unlockAdsTips.setTextColor(ContextCompat.getColor(getContext(), R.color.color_EE3799));
                binding.unlockAdsTips.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_unlock_ads_bg));
            } else {
                adState = "0";
                binding.imgAd.setImageResource(R.drawable.ic_chapter_no_ads);
                binding.unlockAdsTips.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_unlock_ads_bg02));
                binding.unlockAdsTips.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_D8D8D8));
            }
            // Tracked with action "1" on every refresh while ads are enabled; the ad-row click
            // sends action "2" with the same adState.
            NRTrackLog.INSTANCE.trackAdUnlock("1", bookId, chapterId + "", adState);
        } else {
            binding.unlockAdsLayout.setVisibility(GONE);
        }
    }

    public void setCoinsText(String ownedCoins, String ownedBonus) {
        TextViewUtils.setText(binding.tvCoins, ownedCoins);
        TextViewUtils.setText(binding.tvBonus, ownedBonus);
    }

    /**
     * Shares its name with the OnOrderClickListener overload; the static type of the argument
     * picks which one runs, so a bare null literal would not compile.
     */
    public void setOnOrderClickListener(OnCountFinishListener listener) {
        countFinishListener = listener;
    }

    public void bindOrderData(boolean isNightMode, String currentBookId, Chapter chapter, String unlockPriceText,
                              String ownedCoins, String ownedBonus, String discountText, String secondaryUnlockCoins, int juhePageType,
                              String juheProductId, int lockState, int countdownMode, int freeLimitCoins, int freeIntervalMinutes,
                              long unlockedRemainingTime, int originalPrice, int discountRateValue, int memberTypeValue, String adUnitIdValue,
                              boolean adsEnabledValue, SubOrderInfo subOrderInfoValue, int pageType, boolean enableDiscountHint, String enterSourceValue, TracksBean tracksBean, int adsNum) {
        // The fields are stored first because preloadRewardAd, refreshAdsLayout and
        // showMemberUnlockPrice, all called further down, read them instead of the parameters.
        this.nightMode = isNightMode;
        this.entrySource = enterSourceValue;
        this.subOrderInfo = subOrderInfoValue;
        this.unlockCoins = unlockPriceText;
        this.originCoins = originalPrice;
        this.unlockState = lockState;
        this.memberType = memberTypeValue;
        this.discountRate = discountRateValue;
        this.adUnitId = adUnitIdValue;
        this.adsEnabled = adsEnabledValue;
        // Custom data and track params must be built before preloadRewardAd, which captures
        // adCustomData at the moment it is called.
        adCustomData = AdPositionUtil.getMaxCustomData("0", tracksBean);
        trackParams = AdPositionUtil.getTracksData("0", tracksBean);
        // The ad count is formatted into the ad row text as a string, for example adsNum 3 fills
        // the placeholder with "3".
        TextViewUtils.setText(binding.unlockAdsTips, String.format(getContext().getString(R.string.str_unlock_chapter_watch_ads), adsNum + ""));
        preloadRewardAd();
        // A non-member with memberType 3 and no discount hint sees the original price as the unit
        // price; for example originalPrice 60 with unlockPriceText "42" shows "60", while every
        // other case shows "42".
        if (!MemberManager.getInstance().isMember() && memberType == 3 && !enableDiscountHint) {
            TextViewUtils.setText(binding.tvUnitPrice, originCoins + "");
        } else {
            TextViewUtils.setText(binding.tvUnitPrice, unlockPriceText);
        }
        setCoinsText(ownedCoins, ownedBonus);
        TextViewUtils.setText(binding.coinsKey, secondaryUnlockCoins);
        // bookId and bookName come from the stored book record rather than the parameter, and the
        // record's fields are read directly, so the book must exist in the database.
        Book book = DBUtils.getBookInstance().findBookInfo(currentBookId);
        bookId = book.bookId;
        bookName = book.bookName;
        // chapterId changes only when a chapter is given; with null it keeps its previous value, 0
        // on a fresh view.
        if (chapter != null) {
            chapterId = chapter.id;
            if (pageType == Constants.PAGE_TYPE_NO_TITLE) {
                binding.pageTitle.setVisibility(GONE);
            }
        }
        int autoPayState = book.autoPayState;
        // autoPayState 0 or 1 pre-selects the auto-order checkbox and any other value leaves it
        // unselected.
        boolean isAutoUnlock = autoPayState == 0 || autoPayState == 1;
        binding.selectAutoOrder.setSelected(isAutoUnlock);
        binding.consLayout.setPadding(0, 0, 0, bottomPadding);
        // UNLOCK_TYPE_NO_TITLE hides the title, UNLOCK_TYPE_BOOK sets the book text without
        // changing visibility, and any other type hides the title while still setting the
        // locked-chapter text.
        if (juhePageType == Constants.UNLOCK_TYPE_NO_TITLE) {
            binding.pageTitle.setVisibility(GONE);
        } else if (juhePageType == Constants.UNLOCK_TYPE_BOOK) {
            TextViewUtils.setTextWithSTIX(binding.pageTitle, getResources().getString(R.string.str_unlock_book));
        } else {
            binding.pageTitle.setVisibility(GONE);
            TextViewUtils.setTextWithSTIX(binding.pageTitle, getResources().getString(R.string.str_locked_chapter));
        }
        // Must run after adUnitId and adsEnabled are assigned above, since it reads only the
        // fields.
        refreshAdsLayout();
        // Records whether a discount branch filled in the original price and percent labels; the
        // layout choice at the end uses it to pick which label to show and shake.
        boolean isDiscount = false;
        // lockState 0 is a plain paid unlock: no wait-for-free title or tip icon, and the open
        // icon is shown instead.
        if (lockState == 0) {
            binding.tvUnlock.setText(getContext().getString(R.string.str_unlock));
            binding.title.setVisibility(GONE);
            binding.ivUnlockTip.setVisibility(GONE);
            binding.ivUnlockOpen.setVisibility(VISIBLE);
            // Non-members with memberType 3 and the hint enabled get the member price through
            // showMemberUnlockPrice; otherwise memberType 1, or memberType 3 for a member, with
            // originCoins above 0 gets the discount labels.
            if (!MemberManager.getInstance().isMember() && memberType == 3 && enableDiscountHint) {
                binding.tvMemberDiscountChapterUnlock.setVisibility(VISIBLE);
                showMemberUnlockPrice();
            } else if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                isDiscount = true;
                binding.tvOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvNomalOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The percent label is built from the raw rate, so discountRate 30 shows "30%
                // OFF".
                binding.tvWaitDiscount.setText(discountRate + "% OFF");
                binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                binding.tvNomalOriginCoins.setText(originCoins + "");
                binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                // For Russian the label comes first, so a price of 60 reads as "<coins label> :
                // 60" rather than "60 <coins label>".
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                    binding.tvNomalOriginCoins.setText(originCoins + "");
                }
            }

        } else if (lockState == 1) {
            binding.tvUnlock.setText(getContext().getString(R.string.str_unlock_now_little));
            // Intervals under 60 minutes are shown in minutes, e.g. 45 gives "45 mins"; longer
            // ones are converted by TimeUtils.getWaitHours, and a result of 2 gives "2 hours"
            // while 1 or less gives the singular "hour".
            if (freeIntervalMinutes < 60) {
                waitTime = freeIntervalMinutes + " mins";
                // A formatting exception is swallowed, which leaves the title text unchanged while
                // waitTime is still set.
                try {
                    String waitTimeTitle = String.format(getContext().getString(R.string.str_free_every_mins), freeIntervalMinutes + "");
                    TextViewUtils.setText(binding.title, waitTimeTitle);
                } catch (Exception e) {

                }
            } else {
                long freeIntervalTime = TimeUtils.getWaitHours(freeIntervalMinutes);
                if (freeIntervalTime > 1) {
                    waitTime = freeIntervalTime + " hours";
                } else {
                    waitTime = freeIntervalTime + " hour";
                }
                try {
                    String waitTimeTitle = String.format(getContext().getString(R.string.str_free_every), freeIntervalTime + "");
                    TextViewUtils.setText(binding.title, waitTimeTitle);
                } catch (Exception e) {

                }
            }
            // The top tip reuses waitTime, so it carries the same number and unit as the title
            // branch chose.
            binding.tvTopTip.setText(String.format(getContext().getString(R.string.str_wait_tip2), waitTime));
            binding.ivUnlockTip.setVisibility(VISIBLE);
            // Both original-price views get the strike-through flag in advance, so whichever one
            // the layout choice later shows appears crossed out.
            binding.tvOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvNomalOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (!MemberManager.getInstance().isMember() && memberType == 3 && enableDiscountHint) {
                showMemberUnlockPrice();
            } else {
                //解锁价格
                binding.tvUnlockCoins.setText(String.format("%s %s", unlockPriceText, StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + unlockPriceText));
                    // The unit words are removed in this order so that "2 hours" becomes "2 "
                    // instead of leaving a stray "s", which removing "hour" first would do.
                    binding.tvTopTip.setText(String.format(getContext().getString(R.string.str_wait_tip2), waitTime.replace("mins", "").replace("hours", "").replace("hour", "")));
                }
                // 折扣
                if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                    isDiscount = true;
                    binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                    binding.tvNomalOriginCoins.setText(originCoins + "");
                    if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                        binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                        binding.tvNomalOriginCoins.setText(originCoins + "");
                    }
                    binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                    binding.tvWaitDiscount.setText(discountRate + "% OFF");
                }
            }
        } else if (lockState == 2) {
            // lockState 2 shows the wait-for-free title and tip without an interval, then fills
            // prices the same way as lockState 1.
            binding.title.setText(StringUtil.getStrWithResId(getContext(), R.string.str_wait_free));
            binding.ivUnlockTip.setVisibility(VISIBLE);
            binding.tvOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvNomalOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvTopTip.setText(StringUtil.getStrWithResId(getContext(), R.string.str_wait_tip1));
            binding.tvUnlock.setText(getContext().getString(R.string.str_unlock_now_little));
            if (!MemberManager.getInstance().isMember() && memberType == 3 && enableDiscountHint) {
                showMemberUnlockPrice();
            } else {
                //解锁价格
                binding.tvUnlockCoins.setText(String.format("%s %s", unlockPriceText, StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + unlockPriceText));
                }
                // 折扣
                if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                    isDiscount = true;
                    binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                    binding.tvNomalOriginCoins.setText(originCoins + "");
                    if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                        binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                        binding.tvNomalOriginCoins.setText(originCoins + "");
                    }
                    binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                    binding.tvWaitDiscount.setText(discountRate + "% OFF");
                }
            }

        }

        // Modes 2 and 3 override the lock-state header: title and tip icon are hidden and a tip
        // line is shown, with mode 3 formatting freeLimitCoins into it; any other mode leaves the
        // header as set above.
        if (countdownMode == 1) { // 倒计时
            binding.layoutTime.setVisibility(VISIBLE);
        } else if (countdownMode == 2) { // 最大免费章节
            binding.title.setVisibility(GONE);
            binding.ivUnlockTip.setVisibility(GONE);
            binding.ivUnlockOpen.setVisibility(VISIBLE);
            binding.tvTip.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvTip, StringUtil.getStrWithResId(getContext(), R.string.str_free_max));
        } else if (countdownMode == 3) { // 最大免费章币
            binding.title.setVisibility(GONE);
            binding.ivUnlockTip.setVisibility(GONE);
            binding.ivUnlockOpen.setVisibility(VISIBLE);
            binding.tvTip.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvTip, String.format(getContext().getString(R.string.str_free_coins), freeLimitCoins));
        }
        AnimatorUtils.setTransAnimator(binding.layoutTop, 2000L);
        // The countdown starts only for a positive remaining time; when it ends, showUnlockedState
        // runs through the listener set in initBinding.
        if (unlockedRemainingTime > 0) {
            binding.unlockTime.startCountDown(unlockedRemainingTime);
        }

        // The secondary card is shown only to non-members and only when times-load order info
        // exists; it and the member discount button in the else branch never show together from
        // this method.
        if (subOrderInfo != null && subOrderInfo.getTimesLoadOrderInfo() != null && !MemberManager.getInstance().isMember()) {
            binding.secodaryCardLayout.setVisibility(VISIBLE);
            binding.secondaryCardTips.setVisibility(VISIBLE);
            binding.secodaryCardLayoutTips.setText(subOrderInfo.getTimesLoadOrderInfo().getOrderPageText());
            // With showPriceOrderText 1 the price tip is shown, and showPrice 1 puts the discount
            // price in front, e.g. 4.99 and "per week" give "4.99 per week".
            if (subOrderInfo.getTimesLoadOrderInfo().getShowPriceOrderText() == 1) {
                String orderTypeText = subOrderInfo.getTimesLoadOrderInfo().getPriceOrderText();
                String priceTipText = orderTypeText;
                if (subOrderInfo.getTimesLoadOrderInfo().getShowPrice() == 1) {
                    priceTipText = subOrderInfo.getTimesLoadOrderInfo().getDiscountPrice() + " " + orderTypeText;
                }
                binding.secodaryCardPriceTips.setText(priceTipText);
                binding.secodaryCardPriceTips.setVisibility(VISIBLE);
            } else {
                binding.secodaryCardPriceTips.setVisibility(GONE);

            }
            ruleTitle = subOrderInfo.getTimesLoadOrderInfo().getRuleTitle();
            ruleText = subOrderInfo.getTimesLoadOrderInfo().getRuleText();

            // The impression is tracked only when the host is WhiteUnlockChapterActivity; other
            // hosts skip it.
            if (getContext() instanceof WhiteUnlockChapterActivity) {
                ((WhiteUnlockChapterActivity) getContext()).trackSubOrder(1, "1", bookId, subOrderInfo.getTimesLoadOrderInfo().getProductId());
            }

        } else {
            binding.secodaryCardLayout.setVisibility(GONE);
            binding.secondaryCardTips.setVisibility(GONE);
            // Same condition as the member price branches above: a non-member with memberType 3
            // and the hint on gets the premium unlock button with the struck original price, rate
            // and unlock price.
            if (!MemberManager.getInstance().isMember() && memberType == 3 && enableDiscountHint) {
                //拼接，章币或赠币、原价、折扣率、解锁价
                binding.shadowDiscountLock.setVisibility(VISIBLE);
                binding.tvDiscountUnlock.setText("Premium " + getResources().getString(R.string.str_unlock));
                binding.tvPremiumOrigincoins.setText(originCoins + "");
                binding.tvPremiumOrigincoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvPremiumOrigincoins.setVisibility(VISIBLE);
                // This label uses a lowercase "off", e.g. "30% off", unlike the "% OFF" labels
                // elsewhere.
                binding.tvMemberDisRate.setText(discountRate + "% off");
                binding.tvMemberDisRate.setVisibility(VISIBLE);
                binding.tvPremiumUnlockcoins.setText(String.format("%s %s", unlockPriceText, StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus)));
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvPremiumUnlockcoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus), ": " + unlockPriceText));
                }
                // This local shadows the field and falls back to 0 when the chapter is null, while
                // the field keeps its previous value.
                long chapterId = chapter != null ? chapter.id : 0;
                trackPremiumEvent("1", bookId, chapterId + "");
            }
        }

        // The final layout depends on whether the member discount button ended up visible: if so,
        // the coins layout and unlock icon replace the price row and the second discount label is
        // used; otherwise the price row and the first label are used.
        if (binding.shadowDiscountLock.getVisibility() == VISIBLE) {
            binding.coinsLayout.setVisibility(View.VISIBLE);
            binding.unlockIv.setVisibility(VISIBLE);
            binding.layoutPrice.setVisibility(GONE);
            if (isDiscount) {
                binding.tvWaitDiscount2.setVisibility(VISIBLE);
                shakeView(binding.tvWaitDiscount2);
                binding.tvOriginCoins.setVisibility(VISIBLE);
            }
            // Casting to LinearLayout.LayoutParams requires layoutTime to sit inside a
            // LinearLayout; the bottom margin is 123dp here and 63dp in the other branch, set only
            // while the countdown is showing and running.
            if (binding.layoutTime.getVisibility() == VISIBLE && unlockedRemainingTime > 0) {
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) binding.layoutTime.getLayoutParams());
                lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.gn_dp_123);
            }
        } else {
            long chapterId = chapter != null ? chapter.id : 0;
            // 比如，主界面只有折扣，就需要显示 折扣的标签
            if (isDiscount) {
                binding.tvWaitDiscount.setVisibility(VISIBLE);
                shakeView(binding.tvWaitDiscount);
                binding.tvNomalOriginCoins.setVisibility(VISIBLE);
            } else {
                // This path casts the context without checking it, so the view must be hosted by
                // WhiteUnlockChapterActivity whenever no discount applies.
                if (((WhiteUnlockChapterActivity) getContext()).isShowUnlockTips() && binding.secodaryCardLayout.getVisibility() == GONE) {
                    binding.tvNomalOriginCoins.setVisibility(GONE);
                    binding.tvWaitDiscount.setVisibility(GONE);
                    // INVISIBLE keeps the unit price's space in the layout while the secondary
                    // coins text is replaced by the unlock-tips count.
                    binding.tvUnitPrice.setVisibility(INVISIBLE);
                    binding.coinsKey.setTextColor(CompatUtils.getColor(R.color.color_111111));
                    binding.coinsKey.setText(String.format(getResources().getString(R.string.str_unlock_tips), ((WhiteUnlockChapterActivity) getContext()).getUnlockTipsCount()));
                    trackUnlockEvent("1", bookId, chapterId + "");
                }
            }
            binding.coinsLayout.setVisibility(GONE);
            binding.unlockIv.setVisibility(GONE);
            binding.tvWaitDiscount2.setVisibility(GONE);
            binding.layoutPrice.setVisibility(VISIBLE);
            if (binding.layoutTime.getVisibility() == VISIBLE && unlockedRemainingTime > 0) {
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) binding.layoutTime.getLayoutParams());
                lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.gn_dp_63);
            }
        }

    }

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        // A null listener returns before any handler is attached, so handlers from an earlier call
        // stay in place.
        if (onOrderClickListener == null) {
            return;
        }
        binding.layoutLock.setOnClickListener(view -> {
            // 去解锁
            onOrderClickListener.onOrderClick(view, binding.selectAutoOrder.isSelected(), 0, subOrderInfo, true);
            // The unlock-tips click is tracked only under the same condition that showed the tips
            // in bindOrderData; the cast again requires WhiteUnlockChapterActivity as host.
            if (((WhiteUnlockChapterActivity) getContext()).isShowUnlockTips() && binding.secodaryCardLayout.getVisibility() == GONE) {
                trackUnlockEvent("2", bookId, chapterId + "");
            }
        });
        binding.ivUnlockTip.setOnClickListener(view -> {
            // 展开或收起提示
            if (tipHeight <= 0) {
                // The window y offset of consLayout becomes the tip panel's height; it is measured
                // once and reused while it stays above 0.
                int[] location = new int[2];
                binding.consLayout.getLocationInWindow(location);
                tipHeight = location[1];
                LogUtils.d("getLocationOnScreen" + location[1]);

                LayoutParams lp = (LayoutParams) binding.layoutTipOpen.getLayoutParams();
                lp.height = tipHeight;
                binding.layoutTipOpen.setLayoutParams(lp);
            }
            // The listener is told before the panel toggles; the open state shows the panel, a red
            // title and hides the close button, and the closed state reverses that with a day or
            // night icon.
            onOrderClickListener.onTipsToggled();
            if (binding.layoutTipOpen.getVisibility() == VISIBLE) {
                binding.layoutTipOpen.setVisibility(GONE);
                binding.title.setTextColor(CompatUtils.getColor(getContext(), R.color.color_100_3a4a5a));
                if (nightMode) {
                    binding.ivUnlockTip.setImageResource(R.drawable.ic_help_night_tips);
                } else {
                    binding.ivUnlockTip.setImageResource(R.drawable.ic_help_tips);
                }
                binding.close.setVisibility(VISIBLE);
            } else {
                binding.layoutTipOpen.setVisibility(VISIBLE);
                binding.title.setTextColor(CompatUtils.getColor(getContext(), R.color.color_100_FF4986));
                binding.ivUnlockTip.setImageResource(R.drawable.ic_help_red_tips);
                binding.close.setVisibility(GONE);
            }
        });
        binding.ivCloseTip.setOnClickListener(view -> {
            // 关闭提示
            onOrderClickListener.onTipsToggled();
            binding.layoutTipOpen.setVisibility(GONE);
            binding.title.setTextColor(CompatUtils.getColor(getContext(), R.color.color_100_3a4a5a));
            if (nightMode) {
                binding.ivUnlockTip.setImageResource(R.drawable.ic_help_night_tips);
            } else {
                binding.ivUnlockTip.setImageResource(R.drawable.ic_help_tips);
            }
            binding.close.setVisibility(VISIBLE);
        });
        binding.close.setOnClickListener(view -> {
            onOrderClickListener.close();
            HashMap<String, Object> result = new HashMap<>();
            result.put("bookId", bookId);
            result.put("chapterId", chapterId);
            result.put("style", "2");
            GnLog.getInstance().logClick("dgdz", "ddygb", null, result);
        });
        binding.selectAutoOrder.setOnClickListener(view -> {
            // Ignored until a bind has set bookId; the new state !isAuto is tracked before the
            // checkbox is flipped, so the log always carries the resulting value.
            if (TextUtils.isEmpty(bookId)) {
                return;
            }
            boolean isAuto = binding.selectAutoOrder.isSelected();
            NRTrackLog.INSTANCE.trackAutoOrder(bookId, bookName, !isAuto, "DIALOG");
            binding.selectAutoOrder.setSelected(!isAuto);
            HashMap<String, Object> result = new HashMap<>();
            result.put("bid", bookId);
            result.put("cid", chapterId);
            result.put("isSelect", !isAuto);
            result.put("style", "2");
            GnLog.getInstance().logClick("dgdz", "switch_auto_order", null, result);
        });
        binding.unlockAdsLayout.setOnClickListener(view -> {
            // Fast repeat taps and taps after the host activity is destroyed are dropped; the
            // context is cast to Activity, so the host must be one.
            if (CheckDoubleClick.isFastDoubleClick() || ((Activity) getContext()).isDestroyed()) {
                return;
            }
            NRTrackLog.INSTANCE.trackAdUnlock("2", bookId, chapterId + "", adState);
            if (adUnitId != null) {
                // The row stays disabled until one of the ad callbacks re-enables it on failure or
                // close.
                binding.unlockAdsLayout.setEnabled(false);
                startUnlockAd("AD_CHAPTER_UNLOCK");
                HashMap<String, Object> result = new HashMap<>();
                result.put("bid", bookId);
                result.put("cid", chapterId);
                result.put("adUnlockType", "1");
                GnLog.getInstance().logClick("dgdz", "bfjsgg", null, result);
            } else {
                // Without an ad unit id no ad is requested; the user gets a toast and the click is
                // logged with adUnlockType "2".
                ToastAlone.showShort(R.string.str_unlocked_faild);
                HashMap<String, Object> result = new HashMap<>();
                result.put("bid", bookId);
                result.put("cid", chapterId);
                result.put("adUnlockType", "2"); // 没有广告
                GnLog.getInstance().logClick("dgdz", "bfjsgg", null, result);
            }

        });
        binding.secodaryCardLayout.setOnClickListener((view) -> {
            // The secondary card reports type 3, with auto-order and unlock both false regardless
            // of the checkbox.
            onOrderClickListener.onOrderClick(view, false, 3, subOrderInfo, false);
        });
        binding.secondaryCardTips.setOnClickListener((view) -> {
            // 弹窗显示 ruleTitle 和ruleText
            showHelpDialog();
        });
        binding.shadowDiscountLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry from "RECHARGE_LIST" selects payment type 1 and every other source type 2,
                // both with the current auto-order choice.
                if (entrySource.equals("RECHARGE_LIST")) {
                    onOrderClickListener.onPaymentSelected(1, binding.selectAutoOrder.isSelected(),
                            false);
                } else {
                    onOrderClickListener.onPaymentSelected(2, binding.selectAutoOrder.isSelected(),
                            false);
                }
            }
        });
    }

    public final void showHelpDialog() {
        // The dialog is shown before its title and text are set, using the rule texts from the
        // last bind, which stay null if no secondary card was ever bound.
        DialogCommonHelp dialogCommonHelpDto = new DialogCommonHelp(getContext(), "jstc");
        dialogCommonHelpDto.show();
        dialogCommonHelpDto.setHelpTitle(ruleTitle);
        dialogCommonHelpDto.setHelpContent(ruleText);
    }


    public void shakeView(View view) {
        // Shake parameters are passed unchanged to AnimatorUtils with a 2000 ms duration.
        AnimatorUtils.setShakeAnimator(view, 1f, 1f, 10f, 2000L);
    }

    public void cancelCountdown() {
        binding.unlockTime.cancelCountDown();
    }


    public final void initBinding() {
        // Match-parent layout params are set before inflating, and the layout is attached directly
        // to this view.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_unlock_chapter_white, this, true);
        bottomPadding = 0;
        // The countdown's finish is wired to showUnlockedState here, once, so every countdown
        // started later ends there.
        binding.unlockTime.setCountFinishListener(this::showUnlockedState);
    }

    public void updateOrderInfo(OrderInfo orderInfo) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs the empty ad-opened hook on detach; nothing else is released here.
        onRewardAdOpened();
    }

    /**
     * 展示OP 会员特殊的解锁价格
     */
    public void showMemberUnlockPrice() {
        // With an original price above 0 that price is shown with the coins-or-bonus label, e.g.
        // originCoins 60 shows "60 <coins-or-bonus label>"; otherwise the stored unlock price text
        // is used.
        if (originCoins > 0) {
            binding.tvUnlockCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus)));
            if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus), ": " + originCoins));
            }
        } else {
            binding.tvUnlockCoins.setText(String.format("%s %s", unlockCoins, StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus)));
            if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins_or_bonus), ": " + unlockCoins));
            }
        }
        // The member price replaces the discount display, so both percent labels and the struck
        // original price are hidden.
        binding.tvUnlockCoins.setVisibility(VISIBLE);
        binding.tvOriginCoins.setVisibility(GONE);
        binding.tvWaitDiscount.setVisibility(GONE);
        binding.tvWaitDiscount2.setVisibility(GONE);

    }


    public void setSimpleChapter(SimpleChapterInfo simpleChapter) {
        this.simpleChapter = simpleChapter;
    }

    public interface OnOrderClickListener {
        /**
         * type is 0 from the lock button and 3 from the secondary card; unlock is true only for
         * the lock button.
         */
        void onOrderClick(View v, boolean autoOrder, int type, SubOrderInfo subOrderInfo, boolean unlock);

        /**
         * type is 1 for the "RECHARGE_LIST" entry source and 2 otherwise; unlock is always false
         * from this view.
         */
        void onPaymentSelected(int type, boolean autoOrder, boolean unlock);

        void onTipsToggled();

        void close();
    }

    public interface OnCountFinishListener {
        /**
         * isFromAd is false when the countdown ends and true when a rewarded ad pays out.
         */
        void onCountFinish(boolean isAutoUnlock, boolean isFromAd);
    }

    /**
     * Action "1" is sent when the unlock tips are shown in bindOrderData and "2" when the lock
     * button is tapped while they show.
     */
    public void trackUnlockEvent(String action, String bookId, String chapterId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        map.put("action", action);
        GnLog.getInstance().logEvent("jsyyebzys", map);
    }

    /**
     * Sent with action "1" when the member discount button is shown in bindOrderData.
     */
    public void trackPremiumEvent(String action, String bookId, String chapterId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("cid", chapterId);
        map.put("action", action);
        GnLog.getInstance().logEvent("dghyzk", map);
    }

    /**
     * 隐藏会员折扣解锁后，恢复普通价格显示
     */
    public void resetDiscountState() {
        boolean isDiscount = false;
        // Does nothing unless the member discount button is visible; otherwise it hides that
        // button and its label and clears the price texts so no member price is left behind.
        if (binding.shadowDiscountLock.getVisibility() == VISIBLE) {
            binding.shadowDiscountLock.setVisibility(GONE);
            binding.tvMemberDiscountChapterUnlock.setVisibility(GONE);
            binding.tvUnlockCoins.setText("");
            binding.tvOriginCoins.setText("");
            binding.tvNomalOriginCoins.setText("");
            // Rebuilds the price display from unlockState, originCoins, memberType and
            // discountRate saved by bindOrderData, with the same discount test and Russian layout
            // used there.
            if (unlockState == 0) {
                binding.tvUnlock.setText(getContext().getString(R.string.str_unlock));
                binding.layoutPrice.setVisibility(VISIBLE);
                if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                    isDiscount = true;
                    binding.tvOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvNomalOriginCoins.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.tvWaitDiscount.setText(discountRate + "% OFF");
                    binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                    binding.tvNomalOriginCoins.setText(originCoins + "");
                    binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                    if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                        binding.tvNomalOriginCoins.setText(originCoins + "");
                        binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                    }
                }

            } else if (unlockState == 1) {
                binding.tvUnlock.setText(getContext().getString(R.string.str_unlock_now_little));
                //解锁价格
                binding.tvUnlockCoins.setText(String.format("%s %s", unlockCoins, StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + unlockCoins));
                    // Strips "mins", "hours" and then "hour" from waitTime, in that order, as
                    // bindOrderData does for the Russian tip.
                    binding.tvTopTip.setText(String.format(getContext().getString(R.string.str_wait_tip2), waitTime.replace("mins", "").replace("hours", "").replace("hour", "")));
                }
                // 折扣
                if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                    isDiscount = true;
                    binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));

                    binding.tvNomalOriginCoins.setText(originCoins + "");
                    if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                        binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                        binding.tvNomalOriginCoins.setText(originCoins + "");
                    }

                    binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                    binding.tvWaitDiscount.setText(discountRate + "% OFF");
                }
            } else if (unlockState == 2) {
                binding.tvUnlock.setText(getContext().getString(R.string.str_unlock_now_little));
                //解锁价格
                binding.tvUnlockCoins.setText(String.format("%s %s", unlockCoins, StringUtil.getStrWithResId(getContext(), R.string.str_coins)));
                if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                    binding.tvUnlockCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + unlockCoins));
                }
                // 折扣
                if (originCoins > 0 && (memberType == 1 || (memberType == 3 && MemberManager.getInstance().isMember()))) {
                    isDiscount = true;
                    binding.tvOriginCoins.setText(String.format("%s %s", originCoins + "", StringUtil.getStrWithResId(getContext(), R.string.str_coins)));

                    binding.tvNomalOriginCoins.setText(originCoins + "");
                    if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
                        binding.tvOriginCoins.setText(String.format("%s %s", StringUtil.getStrWithResId(getContext(), R.string.str_coins), ": " + originCoins));
                        binding.tvNomalOriginCoins.setText(originCoins + "");
                    }

                    binding.tvWaitDiscount2.setText(discountRate + "% OFF");
                    binding.tvWaitDiscount.setText(discountRate + "% OFF");
                }
            }
            if (binding.shadowDiscountLock.getVisibility() == VISIBLE) {
                binding.coinsLayout.setVisibility(View.VISIBLE);
                binding.unlockIv.setVisibility(VISIBLE);
                binding.layoutPrice.setVisibility(GONE);
                if (isDiscount) {
                    binding.tvWaitDiscount2.setVisibility(VISIBLE);
                    binding.tvOriginCoins.setVisibility(VISIBLE);
                    shakeView(binding.tvWaitDiscount2);
                }
            } else {
                // The ordinary price row replaces the coins layout, and when a discount applies
                // the first percent label and the plain original price are shown and shaken.
                binding.coinsLayout.setVisibility(GONE);
                binding.unlockIv.setVisibility(GONE);
                binding.tvWaitDiscount2.setVisibility(GONE);
                binding.layoutPrice.setVisibility(VISIBLE);
                if (isDiscount) {
                    binding.tvWaitDiscount.setVisibility(VISIBLE);
                    shakeView(binding.tvWaitDiscount);
                    binding.tvNomalOriginCoins.setVisibility(VISIBLE);
                }
            }
        }
    }
}
