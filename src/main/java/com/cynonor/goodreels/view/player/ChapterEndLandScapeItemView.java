/*
 * A landscape card for one chapter-end recommendation, with a cover image laid over an embedded
 * player. bind() fills the card from a recommendation item and reports an exposure event. play(),
 * pausePlayback(), resetPlayer() and stopPlayback() drive the player, hiding the cover once
 * playback starts and showing it again on reset. bind() must run before play() for an
 * uninitialised player, because play() prepares the player from the stored item.
 */
package com.cynonor.goodreels.view.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewChapterEndLandscapeItemBinding;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.ui.home.player.dialog.ChapterEndRecommendHelper;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

public class ChapterEndLandScapeItemView extends ConstraintLayout {

    /**
     * Assigned in init(), which every constructor calls, so it is non-null once the view is built.
     */
    public ViewChapterEndLandscapeItemBinding binding;
    public ChapterEndRecommendBookItem bookItem;
    public Context context;

    public ChapterEndLandScapeItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ChapterEndLandScapeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ChapterEndLandScapeItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_chapter_end_landscape_item, this, true);
    }

    public void bind(ChapterEndRecommendBookItem bookItem, int pos) {
        // A destroyed host Activity skips all work: no exposure event, no image load. A
        // non-Activity context always passes this check.
        if (getContext() instanceof Activity && CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (bookItem == null) {
            return;
        }
        // Exposure is reported on every bind, with the position sent as a string (pos 2 sends
        // "2"), so rebinding the same item reports it again.
        ChapterEndRecommendHelper.getInstance()
                .trackBookItemExposure("1", pos + "", bookItem);

        this.bookItem = bookItem;
        ImageLoaderUtils.with(getContext()).displayImage(bookItem.getCover(), binding.bookImage);
        OnlyVipTagManager.INSTANCE.showVipTag(false, binding.itemLandscapeLayout, 4, bookItem.getCornerType(), bookItem.getCornerText(), 0, true);
        // Converts 6dp to pixels for the current density before passing it to the player.
        binding.simplePlayer.setStyle(DimensionPixelUtil.dip2px(context, 6));

    }


    public void pausePlayback() {
        binding.simplePlayer.pause();
    }

    private void hideBookImage() {
        binding.bookImage.setVisibility(INVISIBLE);
    }

    public void play() {
        // 播放器已初始化时直接播放
        if (binding.simplePlayer.getInited()) {
            binding.simplePlayer.play();
            hideBookImage();
            return;
        }
        // With no bound item and an uninitialised player, play() does nothing.
        if (bookItem != null) {
            // The prepare callback runs stopPlayback(), which mutes the player, starts it and
            // hides the cover.
            binding.simplePlayer.prepare(bookItem.getFirstChapterFilePath(), () -> stopPlayback());
        }
    }

    public void resetPlayer() {
        // Stops the player and shows the cover again, so it stays visible until the next playback
        // hides it.
        binding.simplePlayer.stop();
        binding.bookImage.setVisibility(VISIBLE);
    }

    public final void stopPlayback() {
        binding.simplePlayer.setMute(true);
        binding.simplePlayer.play();
        hideBookImage();
    }

    public ChapterEndRecommendBookItem getModel() {
        return bookItem;
    }

}
