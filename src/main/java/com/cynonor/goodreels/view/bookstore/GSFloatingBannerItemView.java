/*
 * Renders one floating banner card for a store item and sends its clicks either to the adapter's
 * image-click callback or to the coming-soon listener. bindItem stores the item and its target id.
 * It then sets the count-down, the label under the cover through setBottomRemind, the play group
 * visibility, the cover and the VIP corner tag. refreshPlayState repeats the pre-release part when
 * the view is attached, and updateRemindStatus does so for a matching book id after an outside
 * change. setTrackParams must run before any click for the tracking data built in buildLogInfo and
 * reportBannerClick to carry values.
 */
package com.cynonor.goodreels.view.bookstore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.storeAdapter.GSFloatingBannerAdapter;
import com.cynonor.goodreels.databinding.GsItemFloatingBannerItemViewBinding;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.BookComingSoonClickListener;

import org.json.JSONObject;

public class GSFloatingBannerItemView extends ConstraintLayout {

    public String pageType;
    public String tabId;
    public String channelId;

    public int groupIndex;

    public String subSource;

    public String actionMode;

    public String pageTag = "";

    public String sourcePage;
    public String sourceModule;
    public GsItemFloatingBannerItemViewBinding binding;
    public int currentPosition;
    /**
     * Last status passed to setBottomRemind: 2 shows the reserved label, 3 the play label, any
     * other value the remind-me label; reportBannerClick reads it to choose between sending 1 and
     * 0.
     */
    public int remindStatus = 3;

    /**
     * Id sent in tracking data and compared in updateRemindStatus; bindItem fills it from the
     * linked activity id, or from the item's action for BOOK and READER items.
     */
    public String actionTarget = "";
    public BookComingSoonClickListener comingSoonListener;
    public StoreItemInfo itemInfo;

    public GSFloatingBannerItemView(Context context) {
        super(context);
        initView(context);
    }

    public GSFloatingBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GSFloatingBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns null until bindItem has stored an item. Promotion type falls back to 0 when the item
     * has no promotion info. For a scheduled-release book it overwrites the shared actionMode
     * field with "remind", and that value stays for later calls until setTrackParams sets it
     * again.
     */
    public LogInfo buildLogInfo(String type) {
        LogInfo logInfo = null;
        if (itemInfo != null) {
            String actionType = itemInfo.getActionType();
            PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
            int promotionType = 0;
            if (promotionInfo != null) {
                promotionType = promotionInfo.getPromotionType();
            }
            if (itemInfo.isScheduledReleaseBook()) {
                // 预订类
                actionMode = "remind";
            }
            logInfo = new LogInfo(pageTag, type, pageType, tabId, channelId, sourcePage, sourceModule, String.valueOf(groupIndex), actionTarget, itemInfo.getBookName(), String.valueOf(currentPosition),
                    actionType, actionMode, subSource, actionTarget
                    , itemInfo.getModuleId(), itemInfo.getRecommendSource(),
                    itemInfo.getSessionId(), itemInfo.getExperimentId(), promotionType + "", itemInfo.getExt());
        }

        return logInfo;
    }

    public void initView(Context context) {
        // The binding is inflated and attached to this view, so every later step reaches child
        // views only through binding.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gs_item_floating_banner_item_view, this, true);
        TextViewUtils.setPopSemiBold(binding.tvPlay);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public StoreItemInfo getmItemInfo() {
        return itemInfo;
    }

    /**
     * Timer callback for the count-down started in bindItem with a positive release time: stops
     * the timer, switches the label to play, and shows the play group only for READER items. It
     * acts on the item captured when the timer was started, not on the field.
     */
    public final void onCountDownEnd(StoreItemInfo itemInfo) {
        binding.mCountDownView.stopCountDown();
        setBottomRemind(3);

        if (TextUtils.equals(itemInfo.getActionType(), "READER")) {
            binding.groupPlay.setVisibility(VISIBLE);
        } else {
            binding.groupPlay.setVisibility(INVISIBLE);
        }

    }

    /**
     * Timer callback for the count-down started by refreshPlayState; same steps as onCountDownEnd,
     * but it reads the current itemInfo field and does nothing when none is bound.
     */
    public final void onCountDownReleased() {
        if (itemInfo == null) {
            return;
        }
        binding.mCountDownView.stopCountDown();
        setBottomRemind(3);

        if (TextUtils.equals(itemInfo.getActionType(), "READER")) {
            binding.groupPlay.setVisibility(VISIBLE);
        } else {
            binding.groupPlay.setVisibility(INVISIBLE);
        }
    }

    /**
     * Returns true only when bookId equals actionTarget, so a caller can offer the update to every
     * card and learn which one took it. Status 4 stores the new release time and rebuilds the
     * whole pre-release state through refreshPlayState. Any other status is stored on the item and
     * shown directly; for example, status 2 gives the reserved label. With no bound item and
     * status 4 nothing changes, yet true is still returned.
     */
    public boolean updateRemindStatus(String bookId, int status, long releaseTime) {
        boolean isRefreshed = false;
        if (TextUtils.equals(actionTarget, bookId)) {
            isRefreshed = true;
            if (status == 4) {
                // 更新状态
                // 更新为播放状态
                if (itemInfo != null) {
                    itemInfo.setScheduledReleaseTime(releaseTime);
                    refreshPlayState();
                }
            } else {
                if (itemInfo != null) {
                    itemInfo.setHasRemindStatus(status);
                }
                setBottomRemind(status);
            }
        }

        return isRefreshed;
    }

    public void bindItem(StoreItemInfo itemInfo, int position, GSFloatingBannerAdapter.ImgOnClickListener listener) {

        // Binding is skipped while the hosting activity is destroyed, which leaves the earlier
        // item and click listeners in place.
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy(((Activity) getContext()))) {
                return;
            }
        }

        if (itemInfo != null) {
            this.itemInfo = itemInfo;
            actionTarget = itemInfo.getLinkedActivityId();
            // BOOK and READER items carry their target in the action field, so it replaces the
            // linked activity id for them.
            if (TextUtils.equals(itemInfo.getActionType(), "BOOK")
                    || TextUtils.equals(itemInfo.getActionType(), "READER")) {
                // 兼容处理
                actionTarget = itemInfo.getAction();
            }
            this.currentPosition = position;

            // For pre-release books, the count-down mode depends on isComeSoonBook. Otherwise a
            // positive remaining time starts a timer that ends in onCountDownEnd, and zero or less
            // stops the timer at once.
            if (itemInfo.isScheduledReleaseBook()) {
                // 是预订书
                if (this.itemInfo.isComeSoonBook()) {
                    binding.mCountDownView.startCountDown(
                            this.itemInfo.getCountDownReleaseTime(), 4, null);
                } else {
                    if (this.itemInfo.getCountDownReleaseTime() > 0) {

                        binding.mCountDownView.startCountDown(
                                itemInfo.getCountDownReleaseTime(), 1,
                                () -> GSFloatingBannerItemView.this.onCountDownEnd(itemInfo));
                    } else {
                        // 如果倒计时结束
                        // 设置底部状态再恢复
                        binding.mCountDownView.stopCountDown();
                        setBottomRemind(3);
                    }
                }

                // This label choice runs after the count-down branch and overrides its label. The
                // final label is play when the item can play, reserved when a reminder exists, and
                // remind-me otherwise.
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
                // 不是预订书，隐藏所有的预订模块
                // 先停止倒计时
                binding.mCountDownView.stopCountDown();
                setBottomRemind(3);
            }


            // READER items and every pre-release book show the play group; others hide it as
            // INVISIBLE, which keeps its space. refreshPlayState keys on READER alone.
            if (TextUtils.equals(itemInfo.getActionType(), "READER")) {
                binding.groupPlay.setVisibility(VISIBLE);
            } else {
                if (itemInfo.isScheduledReleaseBook()) {
                    binding.groupPlay.setVisibility(VISIBLE);
                } else {
                    binding.groupPlay.setVisibility(INVISIBLE);
                }
            }


            ImageLoaderUtils.with(getContext()).displayImage(itemInfo.getImage(), binding.bookImage, R.drawable.default_cover_big, 720);

            // Coming-soon books get the tag call with VIP false, corner type 0 and empty text;
            // other items pass their own VIP flag and corner values.
            if (itemInfo.isComeSoonBook()) {
                OnlyVipTagManager.INSTANCE.showVipTag(false, this, 6, 0, "", 0, true);
            } else {
                OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(),
                        this, 6, itemInfo.getCornerType(), itemInfo.getCornerText(), 0, true);
            }


            // Whole-card click. Each guard returns silently: a fast double tap, a missing context,
            // or a destroyed activity. A playable pre-release book goes to onPlayClick with a log
            // entry of type "2". A non-playable pre-release book goes to onItemClick with tracking
            // data. Any other item calls the adapter's listener with the position captured at bind
            // time.
            setOnClickListener(view -> {
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }

                if (getContext() == null) {
                    return;
                }

                if (getContext() instanceof Activity && CheckUtils.activityIsDestroy(((Activity) getContext()))) {
                    return;
                }

                if (this.itemInfo != null) {
                    if (this.itemInfo.isScheduledReleaseBook()) {
                        // 预订类
                        if (this.itemInfo.isCanPlay()) {
                            // 可以播放
                            binding.mCountDownView.stopCountDown();

                            if (comingSoonListener != null) {
                                LogInfo logInfo = buildLogInfo("2");
                                comingSoonListener.onPlayClick(this.itemInfo, "bannerFloating", logInfo);
                            }
                        } else {
                            if (comingSoonListener != null) {

                                // ext is "1" for VIP-only items, otherwise the corner type as text
                                // when it is positive, otherwise empty; for example, corner type 3
                                // gives "3". reportBannerClick uses the same rule.
                                String ext = "";
                                if (this.itemInfo != null && this.itemInfo.isVipOnly()) {
                                    ext = "1";
                                } else {
                                    String realTag = "";
                                    if (this.itemInfo != null && this.itemInfo.getCornerType() > 0) {
                                        realTag = "" + this.itemInfo.getCornerType();
                                    }
                                    ext = realTag;
                                }

                                // Action type is fixed to READER and mode to remind, whatever the
                                // item's own action type.
                                JSONObject ghInfo = GHUtils.getGhInfo(pageTag, pageType, tabId, channelId, sourcePage, sourceModule, String.valueOf(groupIndex), actionTarget, this.itemInfo.getBookName(), String.valueOf(position), "READER"
                                        , "remind", this.itemInfo.getModuleId(), this.itemInfo.getRecommendSource(), this.itemInfo.getSessionId(), this.itemInfo.getExperimentId(), ext, this.itemInfo.getExt());
                                comingSoonListener.onItemClick(this.itemInfo, "bannerFloating", ghInfo);
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onImgClick(position);
                        }
                    }
                }
            });

            // Play-button click with the same guards as the card click. A non-pre-release item
            // goes to the adapter listener and a playable pre-release book goes to onPlayClick.
            // Any other pre-release book reports a remind click through reportBannerClick rather
            // than onItemClick.
            binding.viewPlay.setOnClickListener(view -> {

                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                if (this.itemInfo == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }


                if (getContext() instanceof Activity && CheckUtils.activityIsDestroy(((Activity) getContext()))) {
                    return;
                }

                if (!this.itemInfo.isScheduledReleaseBook()) {
                    if (listener != null) {
                        listener.onImgClick(position);
                    }
                } else {
                    // 可以播放
                    if (this.itemInfo.isCanPlay()) {
                        binding.mCountDownView.stopCountDown();
                        if (comingSoonListener != null) {
                            LogInfo logInfo = buildLogInfo("2");
                            comingSoonListener.onPlayClick(this.itemInfo, "bannerFloating", logInfo);
                        }
                    } else {
                        reportBannerClick();
                    }
                }
            });
        }
    }

    /**
     * Until this runs, the tracking fields are null, except pageTag (empty) and groupIndex (0).
     */
    public void setTrackParams(String pageType, String tabId, String channelId, int groupIndex, String sourcePage, String sourceModule, String pageTag, String subSource, String actionMode) {
        this.pageType = pageType;
        this.tabId = tabId;
        this.channelId = channelId;
        this.groupIndex = groupIndex;
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.pageTag = pageTag;
        this.subSource = subSource;
        this.actionMode = actionMode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the pre-release state on attach, because detaching released the count-down;
        // the timer starts again from the release time stored on the item.
        refreshPlayState();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the count-down view on detach; onAttachedToWindow starts it again through
        // refreshPlayState.
        binding.mCountDownView.release();
    }

    /**
     * Makes the same decisions as the pre-release part of bindItem, but in the opposite order: the
     * label from the item's flags is set first. The count-down branch runs afterwards, so a zero
     * or negative release time ends with the play label. Its timer ends in onCountDownReleased.
     */
    public void refreshPlayState() {

        if (itemInfo == null) {
            return;
        }

        if (itemInfo.isScheduledReleaseBook()) {
            // 是预订书
            if (itemInfo.isCanPlay()) {
                setBottomRemind(3);
            } else {
                if (itemInfo.isHasRemind()) {
                    setBottomRemind(2);
                } else {
                    setBottomRemind(1);
                }
            }


            if (itemInfo.isComeSoonBook()) {
                binding.mCountDownView.startCountDown(
                        itemInfo.getCountDownReleaseTime(), 4, null);
            } else {
                if (itemInfo.getCountDownReleaseTime() > 0) {

                    binding.mCountDownView.startCountDown(
                            itemInfo.getCountDownReleaseTime(), 1,
                            () -> GSFloatingBannerItemView.this.onCountDownReleased());
                } else {
                    // 如果倒计时结束
                    // 设置底部状态再恢复
                    binding.mCountDownView.stopCountDown();
                    setBottomRemind(3);
                }
            }
        } else {
            // 不是预订书，隐藏所有的预订模块
            // 先停止倒计时
            binding.mCountDownView.stopCountDown();
            setBottomRemind(3);
        }


        if (TextUtils.equals(itemInfo.getActionType(), "READER")) {
            binding.groupPlay.setVisibility(VISIBLE);
        } else {
            binding.groupPlay.setVisibility(INVISIBLE);
        }

    }

    public void setBookComingSoonClickListener(BookComingSoonClickListener comingSoonListener) {
        this.comingSoonListener = comingSoonListener;
    }


    /**
     * Maps a status to the icon and text under the cover and keeps it in remindStatus, so later
     * clicks know which label was showing. Every value other than 2 or 3, including 1 and 4, shows
     * remind-me.
     */
    public void setBottomRemind(int status) {
        this.remindStatus = status;
        if (status == 2) {
            binding.ivPlay.setImageResource(R.drawable.ic_banner_resvered);
            TextViewUtils.setText(binding.tvPlay, getResources().getString(R.string.str_store_reserved));
        } else if (status == 3) {
            binding.ivPlay.setImageResource(R.drawable.gs_ic_back_center_play);
            TextViewUtils.setText(binding.tvPlay, getResources().getString(R.string.str_play));
        } else {
            binding.ivPlay.setImageResource(R.drawable.ic_banner_remind_me);
            TextViewUtils.setText(binding.tvPlay, getResources().getString(R.string.str_store_remind_me));
        }
    }

    /**
     * Does nothing without a coming-soon listener or a bound item. It sends 1 only when
     * remindStatus is 1 and 0 for every other status; for example, after updateRemindStatus(id, 2,
     * t) a tap sends 0.
     */
    private void reportBannerClick() {
        if (comingSoonListener != null) {

            if (itemInfo == null) {
                return;
            }

            String ext = "";
            if (itemInfo.isVipOnly()) {
                ext = "1";
            } else {
                String realTag = "";
                if (itemInfo.getCornerType() > 0) {
                    realTag = "" + itemInfo.getCornerType();
                }
                ext = realTag;
            }

            JSONObject ghInfo = GHUtils.getGhInfo(pageTag, pageType, tabId, channelId, sourcePage, sourceModule, String.valueOf(groupIndex), actionTarget, itemInfo.getBookName(), String.valueOf(currentPosition), "READER"
                    , "remind", itemInfo.getModuleId(), itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), ext, itemInfo.getExt());

            // 1: 设置提醒, 0: 已提醒
            comingSoonListener.onRemindClick(itemInfo, remindStatus == 1 ? 1 : 0, "bannerFloating", ghInfo);
        }
    }

}
