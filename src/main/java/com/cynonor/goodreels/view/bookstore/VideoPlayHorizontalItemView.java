/*
 * Renders one bookstore entry as a vertical stack of a video player, cover image, title and up to
 * two labels, and logs exposure and click events for it. setSourceInfo fills the analytics fields.
 * bindData stores the item with its list and position, fills the views and logs an exposure. A
 * click logs again and then opens the item through JumpPageUtils. initPlayer prepares the player
 * from the first chapter file or resumes it, and autoPlay starts it only after visibility and
 * dialog checks. The mute choice is kept as a stored preference in SpData, so both the icon and
 * the player follow that value.
 */
package com.cynonor.goodreels.view.bookstore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewVideoHorizontalItemLayoutBinding;
import com.cynonor.goodreels.helper.StorePlayerHelper;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.CheckUtils;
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

public class VideoPlayHorizontalItemView extends LinearLayout {

    /**
     * Analytics context copied in by setSourceInfo and read by reportLog; these stay null until
     * setSourceInfo runs, while refer starts as an empty string.
     */
    public String sourceTab;
    public String sourceColumn;
    public String sourceTag;
    public String sourcePage;
    public String sourceCategory;

    public String refer = "";
    public String sourceExt;
    public String sourceModule;

    /**
     * Logged as a string in every exposure and click record; stays 0 unless setSourceInfo sets it.
     */
    public int rank;

    /**
     * Index of the item within storeItems, set by bindData; it is written into the log records and
     * passed along when the item is opened.
     */
    public int position;

    public StoreItemInfo storeItem;
    public LogInfo logInfo;

    /**
     * The whole list the item belongs to; while it is null or empty, onItemClick only tracks the
     * tap.
     */
    public List<StoreItemInfo> storeItems;

    /**
     * Holds the last argument given to setMusicIsClose rather than reading the player;
     * onMusicClick negates it to choose the next branch.
     */
    public boolean isMuted = false;

    public void setMuted(boolean isMuted) {
        this.isMuted = isMuted;
    }

    /**
     * Inflated in init and attached to this view, so every child view reference goes through it.
     */
    public ViewVideoHorizontalItemLayoutBinding binding;

    /**
     * 是否为VIP
     */
    public boolean isVipOnly = false;

    /**
     * 角标类型
     */
    public int cornerType = 0;

    public VideoPlayHorizontalItemView(Context context) {
        super(context);
        init(context);
    }

    public VideoPlayHorizontalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoPlayHorizontalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called from all three constructors. It lays children out vertically with 11dp left and 1dp
     * right padding and inflates the layout into this view. Listeners are wired only after
     * inflation, because initListeners reads binding.imgMusic.
     */
    public final void init(Context context) {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 11), 0, DimensionPixelUtil.dip2px(Global.getApplication(), 1), 0);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_video_horizontal_item_layout, this, true);
        initListeners();
    }

    public final void initListeners() {
        setOnClickListener(this::onItemClick);
        binding.imgMusic.setOnClickListener(this::onMusicClick);
    }

    /**
     * When bindData has not stored an item and a list, only the tap is tracked. Otherwise
     * reportLog("2") runs first, because it rebuilds logInfo, which the jump call then passes on
     * together with the list and position.
     */
    @SensorsDataInstrumented
    public final void onItemClick(View view) {
        if (null == storeItem || ListUtils.isEmpty(storeItems)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        reportLog("2");
        JumpPageUtils.storeCommonClick(getContext(), "BOOK", storeItem.getBookType(), null, storeItem.getBookId(), null, null,
                String.valueOf(storeItem.getId()), logInfo, storeItems, position);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public SimplePlayer getSimplePlayer() {
        return binding.simplePlayer;
    }

    /**
     * Passes the negation of isMuted. With isMuted false, the first tap takes the unmute branch of
     * setMusicIsClose and sets isMuted to true, so the next tap takes the mute branch.
     */
    @SensorsDataInstrumented
    public final void onMusicClick(View view) {
        setMusicIsClose(!isMuted);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Swaps the cover for the sound icon once playback is under way. The cover becomes INVISIBLE,
     * so it keeps its layout space, and the icon follows the stored SpData preference, not
     * isMuted.
     */
    public final void updateMusicIcon() {
        binding.imgMusic.setVisibility(View.VISIBLE);
        binding.bookImage.setVisibility(View.INVISIBLE);
        if (SpData.getStorePlayerMute()) {
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music_close);
        } else {
            binding.imgMusic.setImageResource(R.drawable.ic_video_play_music);
        }
    }

    /**
     * A true argument unmutes the player and stores false as the shared preference; a false
     * argument mutes it and stores true. Both branches set the matching icon and record the
     * argument in isMuted.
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
     * Returns without touching any field when the hosting activity is destroyed, the list is null
     * or empty, or the item is null, so an earlier binding stays in place.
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

        // Kept in fields because reportLog reads them to choose the promotion value.
        isVipOnly = item.isVipOnly();
        cornerType = item.getCornerType();

        binding.simplePlayer.setStyle(0);
        // The sound icon stays hidden until updateMusicIcon runs from the playback path.
        binding.imgMusic.setVisibility(View.GONE);
        ImageLoaderUtils.with(getContext()).loadImageWithPlaceholder(item.getCover(), binding.bookImage, R.drawable.default_cover_big);

        OnlyVipTagManager.INSTANCE.showVipTag(item.isVipOnly(), binding.clCover, 4, item.getCornerType(), item.getCornerText(), 0, true);
        //标题
        TextViewUtils.setText(binding.tvBookName, item.getBookName());

        //条目标签
        List<String> labels = item.getLabels();
        setLabelDataShow(labels);

        // Logs an exposure with event code "1" after the views are filled; setSourceInfo must
        // already have run for the source fields in the record to be set.
        reportLog("1");

    }


    /**
     * Rebuilds logInfo from the current source fields and position on each call, then sends a
     * detailed record with the event code and the item's data. A null storeItem makes the call a
     * no-op and leaves logInfo as it was.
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
        // VIP-only wins, then a positive corner type, then the promotion type. For example,
        // isVipOnly gives "1"; cornerType 2 gives "2"; cornerType 0 with promotion type 3 gives
        // "3"; no promotion info gives "0".
        String promotion = isVipOnly ? "1" : (cornerType > 0 ? (cornerType + "") : promotionType + "");
        GnLog.getInstance().logExposureDetailed(refer, eventCode, sourceTab, sourceColumn, sourceTag, sourcePage, sourceModule, String.valueOf(rank),
                storeItem.getBookId(), storeItem.getBookName(), String.valueOf(position),
                actionType, sourceCategory, TimeUtils.getFormatDate(), sourceExt, storeItem.getBookId(),
                storeItem.getModuleId(), storeItem.getRecommendSource(), storeItem.getSessionId(), storeItem.getExperimentId(),
                promotion, storeItem.getExt());
    }

    /**
     * On an already prepared player, playback restarts only while the main activity is resumed,
     * and the cover is swapped for the sound icon if it still shows. Otherwise the first chapter
     * file is prepared, and once it is ready the stored mute preference is applied before
     * autoPlay, so the volume is set before playback can begin. A null storeItem skips
     * preparation.
     */
    public void initPlayer() {
        if (binding.simplePlayer.getInited()) {
            if (StorePlayerHelper.INSTANCE.isMainActivityResumed()) {
                binding.simplePlayer.startPlay();
            }
            if (binding.bookImage.getVisibility() == View.VISIBLE) {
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
     * Starts playback only when the player is on screen, no web dialog is showing and the dialog
     * counter is zero. The icon swap happens under those same checks even when the main activity
     * is not resumed, so the cover can be hidden while the video is not playing.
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
     * Stores the analytics fields. Call it before bindData, whose exposure log reads them.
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

    /**
     * Clears old labels first because the view may be rebound. The labels are built in a posted
     * task so that the flow's measured width is known; INVISIBLE on an empty list keeps the row's
     * height.
     */
    private void setLabelDataShow(List<String> labels) {
        binding.labelFlow.clearChildren();
        if (!ListUtils.isEmpty(labels)) {
            binding.labelFlow.setVisibility(VISIBLE);
            binding.labelFlow.post(new Runnable() {
                @Override
                public void run() {
                    int containerWidth = binding.labelFlow.getMeasuredWidth();
                    // Adds at most two labels. Each is capped at the container width less 9dp, and
                    // longer text ends in an ellipsis; for example, a 300px container at density 2
                    // gives 300 - 18 = 282px.
                    for (int i = 0; i < labels.size() && i < 2; i++) {
                        TextView voLabel = new TextView(getContext());
                        voLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_100_FEF8C9));
                        TextViewUtils.setPopRegularStyle(voLabel, labels.get(i));
                        TextViewUtils.setTextSize(voLabel, 10);
                        voLabel.setIncludeFontPadding(false);
                        voLabel.setEllipsize(TextUtils.TruncateAt.END);
                        voLabel.setMaxLines(1);
                        //最多显示2个，按容器宽度限制Label的最大宽度
                        voLabel.setMaxWidth(containerWidth - DimensionPixelUtil.dip2px(Global.getApplication(), 9));
                        voLabel.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), 6), DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                                DimensionPixelUtil.dip2px(Global.getApplication(), 6), DimensionPixelUtil.dip2px(Global.getApplication(), 1));
                        voLabel.setBackgroundResource(R.drawable.shape_video_horizontal_label_bg);
                        binding.labelFlow.addView(voLabel);
                    }
                }
            });

        } else {
            binding.labelFlow.setVisibility(INVISIBLE);
        }
    }
}
