/*
 * Renders one bookstore entry as a full-width card with a video player, cover, title,
 * introduction, episode count and up to two labels, and logs exposure and click events for it.
 * setSourceInfo supplies the analytics fields. bindData stores the item with its list and
 * position, logs an exposure and then fills the views. A click logs again before opening the item
 * through JumpPageUtils. initPlayer prepares or resumes the player, and autoPlay starts it after
 * visibility and dialog checks; the mute choice is kept as a stored preference in SpData.
 */
package com.cynonor.goodreels.view.bookstore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewVideoVerticalItemLayoutBinding;
import com.cynonor.goodreels.helper.StorePlayerHelper;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.player.SimplePlayer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class VideoPlayVerticalItemView extends ConstraintLayout {

    /**
     * The constructor's context, kept for converting the player's 5dp value to pixels in bindData.
     */
    public Context appContext;

    /**
     * Analytics context filled by setSourceInfo and read by reportLog; all of these start as null
     * except refer, which starts empty, and rank, which starts at 0.
     */
    public String sourceTab;
    public String sourceColumn;
    public String sourceTag;
    public String sourcePage;
    public String sourceCategory;
    public String refer = "";
    public String sourceModule;
    public int rank;


    public String sourceExt;

    public StoreItemInfo storeItem;
    public LogInfo logInfo;

    /**
     * While this list is null or empty, onItemClick only tracks the tap.
     */
    public List<StoreItemInfo> storeItems;

    /**
     * Mirrors the last argument to setMusicIsClose; onMusicClick negates it to pick the next
     * branch.
     */
    public boolean isMuted = false;

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    /**
     * Index within storeItems, set by bindData; it is logged and passed to the jump call.
     */
    public int position;

    public ViewVideoVerticalItemLayoutBinding binding;

    /**
     * 是否为VIP
     */
    public boolean isVipOnly = false;

    /**
     * 角标类型
     */
    public int cornerType = 0;

    public VideoPlayVerticalItemView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayVerticalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayVerticalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Takes the full width and wraps its height, and inflates the layout attached to this view.
     * Listeners are wired afterwards because they need binding.imgMusic.
     */
    private void init(Context context) {
        appContext = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_video_vertical_item_layout, this, true);
        initListeners();
    }

    private void initListeners() {
        setOnClickListener(this::onItemClick);
        binding.imgMusic.setOnClickListener(this::onMusicClick);
    }

    /**
     * Without a bound item and list, only the tap is tracked. reportLog("2") runs before the jump
     * because it creates the logInfo that is handed over with the list and position.
     */
    @SensorsDataInstrumented
    private void onItemClick(View view) {
        if (null == storeItem || ListUtils.isEmpty(storeItems)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportLog("2");
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", storeItem.getBookType(), null, storeItem.getBookId(), null, null,
                String.valueOf(storeItem.getId()), logInfo, storeItems, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With isMuted false, the first tap passes true and unmutes; setMusicIsClose then sets isMuted
     * to true, so the next tap mutes.
     */
    @SensorsDataInstrumented
    private void onMusicClick(View view) {
        setMusicIsClose(!isMuted);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the cover as INVISIBLE, which keeps its space, and shows the icon matching the stored
     * SpData mute preference rather than isMuted.
     */
    public final void updateMusicIcon() {
        binding.imgMusic.setVisibility(VISIBLE);
        binding.bookImage.setVisibility(INVISIBLE);
        if (SpData.getStorePlayerMute()) {
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music_close);
        } else {
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music);
        }
    }

    public SimplePlayer getSimplePlayer() {
        return binding.simplePlayer;
    }

    /**
     * Builds a fresh logInfo from the source fields and position, then sends the detailed record.
     * Nothing happens while storeItem is null, and logInfo keeps its old value.
     */
    public void reportLog(String eventCode) {
        if (null == storeItem) {
            return;
        }
        String actionType = storeItem.getActionType();
        logInfo = new LogInfo(refer, sourceTab, sourceColumn, sourceTag, sourcePage, sourceModule, position + "", null, null, null, null);

        int promotionType = 0;
        PromotionInfo promotionInfo = storeItem.getPromotionInfo();
        if (null != promotionInfo) {
            promotionType = promotionInfo.getPromotionType();
        }
        // VIP-only gives "1"; otherwise a positive corner type such as 4 gives "4"; otherwise the
        // promotion type is used, which is "0" when there is no promotion info.
        String promotion = isVipOnly ? "1" : (cornerType > 0 ? (cornerType + "") : promotionType + "");
        GnLog.getInstance().logExposureDetailed(refer, eventCode, sourceTab, sourceColumn, sourceTag, sourcePage, sourceModule, String.valueOf(rank),
                storeItem.getBookId(), storeItem.getBookName(), String.valueOf(position),
                actionType, sourceCategory, TimeUtils.getFormatDate(), sourceExt, storeItem.getBookId(),
                storeItem.getModuleId(), storeItem.getRecommendSource(), storeItem.getSessionId(), storeItem.getExperimentId(),
                promotion, storeItem.getExt());
    }


    /**
     * True unmutes the player and stores false in SpData; false mutes it and stores true. The icon
     * and isMuted are updated either way.
     */
    public void setMusicIsClose(boolean isClose) {
        if (isClose) {
            binding.simplePlayer.setMute(false);
            SpData.setStorePlayerMute(false);
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music);
        } else {
            binding.simplePlayer.setMute(true);
            SpData.setStorePlayerMute(true);
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music_close);
        }
        setMuted(isClose);
    }

    /**
     * A prepared player is resumed only while the main activity is resumed, and the cover is
     * swapped for the icon if it still shows. A new player prepares the first chapter file, and
     * its callback applies the stored mute flag before autoPlay. A null storeItem skips
     * preparation.
     */
    public void initPlayer() {
        if (binding.simplePlayer.getInited()) {
            if (StorePlayerHelper.INSTANCE.isMainActivityResumed()) {
                binding.simplePlayer.startPlay();
            }
            if (binding.bookImage.getVisibility() == VISIBLE) {
                updateMusicIcon();
            }
            return;
        }
        if (storeItem != null) {
            binding.simplePlayer.prepare(storeItem.getFirstChapterFilePath(), new SimplePlayer.SimplePlayerListener() {
                @Override
                public void onPrepared() {
                    binding.simplePlayer.setMute(SpData.getStorePlayerMute());
                    autoPlay();
                }
            });
        }
    }

    /**
     * Runs only when the player is visible, no web dialog is showing and no dialogs are counted as
     * shown. The icon swap happens under those checks even if the main activity is paused and
     * playback is not started.
     */
    public void autoPlay() {

        if (StorePlayerHelper.INSTANCE.isPlayerVisible(binding.simplePlayer) && !AppConst.webDialogIsShow() && AppConst.dialogShowCount == 0) {
            if (StorePlayerHelper.INSTANCE.isMainActivityResumed()) {
                binding.simplePlayer.startPlay();
            }
            updateMusicIcon();
        }
    }

    /**
     * A destroyed activity, a null or empty list, or a null item returns before any field changes.
     */
    public void bindData(List<StoreItemInfo> list, StoreItemInfo item, int position) {
        if (getContext() instanceof Activity
                && CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (list == null || list.size() == 0 || item == null) {
            return;
        }
        this.storeItems = list;
        this.storeItem = item;
        this.position = position;

        isVipOnly = item.isVipOnly();
        cornerType = item.getCornerType();
        // The exposure with code "1" is logged as soon as the fields are set, before the views are
        // filled, so setSourceInfo should already have run.
        reportLog("1");

        // Passes a pixel value converted from 5dp using the constructor's context.
        binding.simplePlayer.setStyle(DimensionPixelUtil.dip2px(appContext, 5));

        // The icon reappears only through updateMusicIcon once playback is under way.
        binding.imgMusic.setVisibility(View.GONE);
        ImageLoaderUtils.with(getContext()).loadImage(item.getCover(), binding.bookImage);
        //标题
        TextViewUtils.setText(binding.tvBookName, item.getBookName());
        //书籍简介
        TextViewUtils.setText(binding.bookIntro, item.getIntroduction());
        //集数
        TextViewUtils.setText(binding.bookChapter, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), item.getChapterCount() + ""));

        OnlyVipTagManager.INSTANCE.showVipTag(item.isVipOnly(), binding.clVipOnly, 4, item.getCornerType(), item.getCornerText(), 0, true);

        List<String> labels = item.getLabels();
        // Old labels are cleared because the view is rebound. With no labels the row goes
        // INVISIBLE, which keeps its height.
        binding.labelFlow.clearChildren();
        if (!ListUtils.isEmpty(labels)) {
            binding.labelFlow.setVisibility(VISIBLE);
            // Adds at most two labels. They are added right away, since the width limit comes from
            // the screen rather than from a measured container.
            for (int i = 0; i < labels.size() && i < 2; i++) {
                TextView voLabel = new TextView(getContext());
                voLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FEF8C9));
                TextViewUtils.setPopRegularStyle(voLabel, labels.get(i));
                TextViewUtils.setTextSize(voLabel, 10);
                voLabel.setIncludeFontPadding(false);
                voLabel.setEllipsize(TextUtils.TruncateAt.END);
                voLabel.setMaxLines(1);
                // Only the first label is capped; for example, a 1080px screen at density 3 gives
                // 1080 - 600 = 480px, and longer text is cut with an ellipsis. The second label
                // has no cap.
                if (i == 0) {
                    //第一个标签的最大宽度不超过屏幕宽度减去200dp
                    voLabel.setMaxWidth(DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(Global.getApplication(), 200));
                }
                voLabel.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 6), DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 6), DimensionPixelUtil.dip2px(Global.getApplication(), 1));
                voLabel.setBackgroundResource(R.drawable.shape_video_label_bg);
                binding.labelFlow.addView(voLabel);
            }
        } else {
            binding.labelFlow.setVisibility(INVISIBLE);
        }
    }

    /**
     * Stores the analytics fields. bindData logs immediately, so this must come first for the
     * exposure record to carry them.
     */
    public void setSourceInfo(String sourceTab, String sourceColumn, String sourceTag, int rank,
                              String sourcePage, String sourceModule, String refer, String sourceExt, String sourceCategory) {
        this.sourceTab = sourceTab;
        this.sourceColumn = sourceColumn;
        this.sourceTag = sourceTag;
        this.rank = rank;
        this.sourcePage = sourcePage;
        this.sourceModule = sourceModule;
        this.refer = refer;
        this.sourceExt = sourceExt;
        this.sourceCategory = sourceCategory;
    }
}
