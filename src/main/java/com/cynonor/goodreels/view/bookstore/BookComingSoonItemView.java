/*
 * Renders one store card for an upcoming or scheduled-release book and turns its taps into either
 * listener callbacks or a direct jump to the book. bind stores the list, item and position, sets
 * the bottom button through setBottomRemind, loads the cover and tints the gradient backgrounds
 * from it, places the date label and logs an exposure. Both the card and its bottom button pass
 * the same guards on tap: scheduled books go to the BookComingSoonClickListener, and other books
 * log a click and open through JumpPageUtils. updateRemindStatus lets outside code push a new
 * button state to whichever card holds a given bookId. The fields set by setLogParams are read on
 * every log, so they should be set before bind for exposure logging to carry them.
 */
package com.cynonor.goodreels.view.bookstore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ItemComingSoonViewBinding;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.PaletteHelper;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.BookComingSoonClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

/**
 * 书城即将上线书籍Item
 */

public class BookComingSoonItemView extends ConstraintLayout {

    /**
     * Inflated once in initView and attached to this view, so every later view access goes through
     * it.
     */
    public ItemComingSoonViewBinding binding;

    public List<StoreItemInfo> itemList;
    public StoreItemInfo itemInfo;
    /**
     * Index of itemInfo inside itemList; also compared with the list's last index in bind to pick
     * margins.
     */
    public int position;

    public String pageName;
    public String pageId;
    public String sectionId;
    public int tabIndex;
    public String sectionName;
    public String sectionType;
    public String sourcePage = "";
    public String sourceTag;
    public String actionTag;
    /**
     * Current bottom button state as last passed to setBottomRemind: 1 shows remind-me, 2
     * reserved, 3 play, and other values also show remind-me.
     */
    public int remindStatus = 1;
    /**
     * Set from the bound item in bind; updateRemindStatus matches incoming events against it, so
     * it stays empty until the first successful bind.
     */
    public String bookId = "";
    public BookComingSoonClickListener clickListener;

    public BookComingSoonItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookComingSoonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookComingSoonItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // 引入 item 自身的布局
        // recyclerItem 宽高 默认wrap_content
        setLayoutParams(new MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_coming_soon_view, this, true);
        initListeners();

    }

    private void initListeners() {
        // The card and its bottom button get separate handlers; they differ only for a scheduled
        // book that cannot play yet.
        setOnClickListener(view -> onRootClick(view));
        binding.flRemindChild.setOnClickListener(view -> onRemindClick(view));

    }

    /**
     * Each return path reports the tap to the Sensors tracking helper, so taps that hit an early
     * exit are still counted. Quick repeat taps, a finished host activity and an unbound card are
     * all ignored.
     */
    @SensorsDataInstrumented
    private void onRootClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (itemInfo == null || ListUtils.isEmpty(itemList)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // A scheduled book that can already play starts playback through the listener with a
        // click-type "2" LogInfo; one that cannot play reports a plain item click with
        // READER/remind tracking data rather than toggling the reminder, which is left to the
        // bottom button.
        if (itemInfo.isScheduledReleaseBook()) {
            // 预约书
            if (itemInfo.isCanPlay()) {
                // 可播放
                if (clickListener != null) {
                    LogInfo logInfo = buildLogInfo("2");
                    clickListener.onPlayClick(itemInfo, "comingSoon", logInfo);
                }
            } else {
                // 无法播放
                if (clickListener != null) {
                    String vip = "";
                    // Yields "1" for VIP-only books and an empty string otherwise; the same rule
                    // is used in dispatchRemindCallback.
                    if (itemInfo != null && itemInfo.isVipOnly()) {
                        vip = "1";
                    }
                    JSONObject jsonObject = GHUtils.getGhInfo(sourcePage, pageName, pageId, sectionId, sectionName, sectionType,
                            String.valueOf(tabIndex), itemInfo.getBookId(), itemInfo.getBookName(), String.valueOf(position),
                            "READER", "remind", itemInfo.getModuleId(),
                            itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), vip,
                            itemInfo.getExt());
                    clickListener.onItemClick(itemInfo, "comingSoon", jsonObject);
                }
            }
        } else {
            // Non-scheduled books are opened directly: the click is logged first, then the whole
            // list and this position are handed to the jump helper.
            trackEvent("2");
            JumpPageUtils.storeCommonClick(getContext(),
                    "BOOK", itemInfo.getBookType(),
                    null, itemInfo.getBookId(),
                    null, null,
                    String.valueOf(itemInfo.getId()), null,
                    itemList, position);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same guards and routing as onRootClick, except that a scheduled book which cannot play yet
     * goes to dispatchRemindCallback, so the listener can toggle the reservation.
     */
    @SensorsDataInstrumented
    private void onRemindClick(View view){
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (getContext() == null || CheckUtils.activityIsDestroy((Activity) getContext())) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (itemInfo == null || ListUtils.isEmpty(itemList)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (itemInfo.isScheduledReleaseBook()) {
            // 预约书
            if (itemInfo.isCanPlay()) {
                // 可播放
                if (clickListener != null) {
                    LogInfo logInfo = buildLogInfo("2");
                    clickListener.onPlayClick(itemInfo, "comingSoon", logInfo);
                }
            } else {
                // 无法播放
               dispatchRemindCallback();
            }
        } else {
            trackEvent("2");
            JumpPageUtils.storeCommonClick(getContext(),
                    "BOOK", itemInfo.getBookType(),
                    null, itemInfo.getBookId(),
                    null, null,
                    String.valueOf(itemInfo.getId()), null,
                    itemList, position);
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns null when no item is bound. As a side effect, a scheduled book overwrites the
     * actionTag field with "remind", and that value persists into later trackEvent calls. Without
     * promotion info the promotion type is sent as "0".
     */
    public LogInfo buildLogInfo(String clickType) {
        LogInfo logInfo = null;
        if (itemInfo != null) {
            String actionType = itemInfo.getActionType();
            PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
            int promotionType = 0;
            if (promotionInfo != null) {
                promotionType = promotionInfo.getPromotionType();
            }
            if(itemInfo.isScheduledReleaseBook()){
                actionTag = "remind";
            }
            logInfo = new LogInfo(sourcePage, clickType,
                    pageName, pageId, sectionId, sectionName, sectionType,
                    String.valueOf(tabIndex),
                    itemInfo.getBookId(), itemInfo.getBookName(),
                    String.valueOf(position), actionType,
                    actionTag,
                    sourceTag, itemInfo.getBookId(), itemInfo.getModuleId(),
                    itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), promotionType + "",
                    itemInfo.getExt());

        }
        return logInfo;
    }

    /**
     * Logs an exposure or click for the bound item, with "1" sent from bind and "2" sent on tap,
     * and applies the same actionTag override and promotion default as buildLogInfo. It does
     * nothing before a successful bind.
     */
    public void trackEvent(String clickType) {
        if (itemInfo == null) {
            return;
        }
        String actionType = itemInfo.getActionType();
        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        int promotionType = 0;
        if (promotionInfo != null) {
            promotionType = promotionInfo.getPromotionType();
        }
        if(itemInfo.isScheduledReleaseBook()){
            actionTag = "remind";
        }
        GnLog.getInstance()
                .logExposureDetailed(sourcePage,
                        clickType,
                        pageName,
                        pageId,
                        sectionId,
                        sectionName,
                        sectionType,
                        String.valueOf(tabIndex),
                        itemInfo.getBookId(),
                        itemInfo.getBookName(),
                        String.valueOf(position),
                        actionType,
                        actionTag,
                        TimeUtils.getFormatDate(),
                        sourceTag,
                        itemInfo.getBookId(),
                        itemInfo.getModuleId(),
                        itemInfo.getRecommendSource(),
                        itemInfo.getSessionId(),
                        itemInfo.getExperimentId(),
                        promotionType + "",
                        itemInfo.getExt());
    }

    /**
     * Returns true only when bookId matches the bound book. Status 4 carries a new release time:
     * it is stored on the item and the button is re-derived as in bind (play if playable, else
     * reserved or remind-me). Any other status is stored on the item as its remind status and
     * shown directly.
     */
    public boolean updateRemindStatus(String bookId, int status, long time) {
        if (TextUtils.equals(this.bookId, bookId)) {
            if (status == 4) {
                if (itemInfo != null) {
                    itemInfo.setScheduledReleaseTime(time);
                    if (itemInfo.isCanPlay()) {
                        setBottomRemind(3);
                    } else {
                        if (itemInfo.isHasRemind()) {
                            setBottomRemind(2);
                        } else {
                            setBottomRemind(1);
                        }
                    }
                }
            } else {
                if (itemInfo != null) {
                    itemInfo.setHasRemindStatus(status);
                }
                setBottomRemind(status);
            }
            return true;
        }
        return false;
    }

    /**
     * Asks the listener to toggle the reservation. The flag is 1 only when the button currently
     * shows state 1, meaning the user wants to reserve; every other stored state sends 0. It does
     * nothing without a listener or a bound item.
     */
    public final void dispatchRemindCallback(){
        if (clickListener != null && itemInfo != null) {
            String vip = "";
            if (itemInfo.isVipOnly()) {
                vip = "1";
            }
            JSONObject jsonObject = GHUtils.getGhInfo(sourcePage, pageName, pageId, sectionId, sectionName, sectionType,
                    String.valueOf(tabIndex), itemInfo.getBookId(), itemInfo.getBookName(), String.valueOf(position),
                    "READER", "remind", itemInfo.getModuleId(),
                    itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), vip,
                    itemInfo.getExt());
            int remindFlag;
            if (remindStatus == 1) {
                // 当前按钮的状态  去预约
                remindFlag = 1;
            } else {
                remindFlag = 0;
            }
            clickListener.onRemindClick(itemInfo, remindFlag,
                    "comingSoon", jsonObject);
        }
    }


    /**
     * Returns early without touching any field when the host activity is finished, the list is
     * null or empty, or itemInfo is null, so an earlier binding stays in place. Example: a list of
     * 5 with position 4 marks this as the last item.
     */
    public void bind(List<StoreItemInfo> list, StoreItemInfo itemInfo, int position) {
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy((Activity) getContext())) return;
        }

        if (list == null || list.size() == 0 || itemInfo == null) {
            return;
        }
        this.itemList = list;
        boolean isLastItem = false;
        int lastIndex = list.size() - 1;
        if (lastIndex == position) {
            isLastItem = true;
        }
        this.itemInfo = itemInfo;
        this.position = position;
        bookId = itemInfo.getBookId();

        // Books that are not scheduled always show the play state; scheduled ones show play,
        // reserved or remind-me in that order of precedence.
        if (itemInfo.isScheduledReleaseBook()) {
            if (itemInfo.isCanPlay()) {
                setBottomRemind(3);
            } else {
                if (itemInfo.isHasRemind()) {
                    setBottomRemind(2);
                } else {
                    setBottomRemind(1);
                }
            }
        } else {
            setBottomRemind(3);
        }

        // Resets the gradient to a fixed dark color first, so a recycled card does not keep the
        // previous cover's palette while the new cover loads.
        int color = CompatUtils.getColor(R.color.black_303030);
        PaletteHelper.createLinearGradientBitmap(color, binding.viewTopBg, binding.viewBottomBg);

        ImageLoaderUtils.with(getContext()).loadBitmap(itemInfo.getCover(), new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The card may be rebound to another item before the load finishes; the captured
                // parameter is compared with the current field so that a late result for an old
                // item is dropped.
                if (BookComingSoonItemView.this.itemInfo != itemInfo) {
                    return;
                }
                binding.bookImage.setImageBitmap(resource);
                PaletteHelper.setLinearGradientBitmap(resource,
                        binding.viewTopBg, binding.viewBottomBg);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (BookComingSoonItemView.this.itemInfo != itemInfo) {
                    return;
                }
                // On failure the default cover and the dark gradient are restored, under the same
                // stale-item check.
                binding.bookImage.setImageResource(R.drawable.default_cover);
                PaletteHelper.createLinearGradientBitmap(CompatUtils.getColor(R.color.black_303030),
                        binding.viewTopBg, binding.viewBottomBg);
            }
        });

        ViewGroup.MarginLayoutParams llDateLayoutParams = (ViewGroup.MarginLayoutParams) binding.llDate.getLayoutParams();

        // Coming-soon books show their label only on the first such card. The 6dp end margin goes
        // on the last card and the 6dp start margin on the first coming-soon card, with the two
        // sides swapped for Arabic. Other books show their release day, with 6dp on both sides.
        if (itemInfo.isComeSoonBook()) {
            TextViewUtils.setText(binding.tvDate, getResources().getString(R.string.str_store_coming_soon));
            binding.tvDate.setVisibility(itemInfo.isFirstComeSoon() ? View.VISIBLE : View.GONE);
            if (LanguageUtils.isAr()) {
                llDateLayoutParams.leftMargin = isLastItem?getResources().getDimensionPixelSize(R.dimen.gn_dp_6):0;
                llDateLayoutParams.rightMargin = itemInfo.isFirstComeSoon()?getResources().getDimensionPixelSize(R.dimen.gn_dp_6):0;
            } else {
                llDateLayoutParams.rightMargin = isLastItem?getResources().getDimensionPixelSize(R.dimen.gn_dp_6):0;
                llDateLayoutParams.leftMargin = itemInfo.isFirstComeSoon()?getResources().getDimensionPixelSize(R.dimen.gn_dp_6):0;
            }
        } else {
            llDateLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_6);
            llDateLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.gn_dp_6);
            TextViewUtils.setText(binding.tvDate, this.itemInfo.getScheduledReleaseDay());
            binding.tvDate.setVisibility(View.VISIBLE);
        }
        binding.llDate.setLayoutParams(llDateLayoutParams);

        // Every successful bind logs one exposure, so rebinding the same item logs it again.
        trackEvent("1");
    }

    /**
     * Fills the tracking fields that buildLogInfo, trackEvent and the GH info calls read; call it
     * before bind.
     */
    public void setLogParams(String pageName, String pageId, String sectionId,
                             int tabIndex, String sectionName, String sectionType,
                             String sourcePage, String sourceTag, String actionTag) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.sectionId = sectionId;
        this.tabIndex = tabIndex;
        this.sectionName = sectionName;
        this.sectionType = sectionType;
        this.sourcePage = sourcePage;
        this.sourceTag = sourceTag;
        this.actionTag = actionTag;
    }

    public void setBookComingSoonClickListener(BookComingSoonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Records the state for dispatchRemindCallback, then updates the icon, text and background.
     * Values other than 2 and 3 fall to the remind-me look. Polish uses size 11 text, presumably
     * to fit longer labels, and every other language uses 12.
     */
    public void setBottomRemind(int remind) {
        remindStatus = remind;
        TextViewUtils.setTextSize(binding.tvRemind, LanguageUtils.isPl() ? 11 : 12);
        if (remind == 2) {
            binding.imgRemind.setImageResource(R.drawable.ic_reserved);
            TextViewUtils.setText(binding.tvRemind, getResources().getString(R.string.str_store_reserved));
            binding.flRemindChild.setBackgroundResource(R.drawable.shape_book_bottom_reserved_bg);
        } else if (remind == 3) {
            binding.imgRemind.setImageResource(R.drawable.ic_coming_soon_play);
            TextViewUtils.setText(binding.tvRemind, getResources().getString(R.string.str_play));
            binding.flRemindChild.setBackgroundResource(R.drawable.shape_book_bottom_remind_bg);
        } else {
            binding.imgRemind.setImageResource(R.drawable.ic_remind_me);
            TextViewUtils.setText(binding.tvRemind, getResources().getString(R.string.str_store_remind_me));
            binding.flRemindChild.setBackgroundResource(R.drawable.shape_book_bottom_remind_bg);
        }
    }

}
