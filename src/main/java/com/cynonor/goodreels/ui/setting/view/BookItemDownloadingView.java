/*
 * A list row for one book that is still downloading. bindData stores the id, video id, status,
 * position and mode, fills the labels, cover and select icon, and then draws progress.
 * setProgressInfo can later be called again with fresh DownloadBookInfo to refresh the speed text,
 * size text and bar. The bar width is a fraction of the measured width of the background view,
 * cached in progressWidth. That width is zero until measured, so the first bind posts
 * initProgressWidth to run after layout. Status text comes from updateStatusText, which reads
 * downloadStatus. In mode 2, clicks toggle selected.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookItemDownloadingLayoutBinding;
import com.cynonor.goodreels.listener.download.DownloadItemListener;
import com.cynonor.goodreels.model.DownloadBookInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class BookItemDownloadingView extends ConstraintLayout {

    public ViewBookItemDownloadingLayoutBinding binding;
    public int mode;
    public boolean selected = false;
    public String bookId = "";
    /**
     * Video the row was last bound to; setProgressInfo ignores updates that carry a different
     * non-empty id.
     */
    public String videoId;
    // 19 pause, 20 downloading, 21 waiting, 22 failed
    public int downloadStatus = 21;
    public DownloadItemListener listener;
    public int position;
    /**
     * Measured width of the progress background in pixels; zero until initProgressWidth runs.
     */
    public int progressWidth;

    public BookItemDownloadingView(@NonNull Context context) {
        this(context, null);
    }

    public BookItemDownloadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_item_downloading_layout, this, true);
        initClickListener();
    }

    private void initClickListener() {
        setOnClickListener(v -> onItemClick(v));
    }


    /**
     * click事件
     */
    @SensorsDataInstrumented
    private void onItemClick(View v) {
        // A fast repeat click is tracked but causes no callback or toggle.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }


        // mode 2: selection mode for deleting
        if (mode == 2) {
            if (listener != null) {
                selected = !selected;
                // Flips only when a listener exists, and the icon is not redrawn here. Checked
                // reports 3 and unchecked reports 4.
                listener.onSelectClick(selected ? 3 : 4, bookId, position);
            }
        } else {
            if (listener != null) {
                // An empty name is passed instead of the book name.
                listener.onItemClick(1, bookId, "");

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public boolean isImgSelectVisible() {
        return binding.imgSelect.getVisibility() == VISIBLE;
    }

    public final void initProgressWidth(DownloadBookInfo bookInfo) {
        // Runs from a post, after the background has been laid out. If the width still measures
        // zero, bars get width zero and the next bind posts again.
        progressWidth = binding.viewProgressBg.getMeasuredWidth();
        setProgressInfo(bookInfo);
    }


    public void bindData(DownloadBookInfo bookInfo, int mode, int position) {
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }
        if (bookInfo == null) {
            return;
        }
        this.bookId = bookInfo.bookId;
        this.videoId = bookInfo.videoId;
        // Stored before updateStatusText, which reads this field.
        this.downloadStatus = bookInfo.downloadStatus;
        updateStatusText();
        this.position = position;
        // The pay label shows only when the chapter price is positive.
        binding.imgPayLabel.setVisibility(bookInfo.chapterPrice > 0 ? View.VISIBLE : View.GONE);
        binding.tvItemTitle.setVisibility(bookInfo.showTitle ? VISIBLE : GONE);
        this.mode = mode;
        TextViewUtils.setText(binding.tvBookName, bookInfo.bookName);
        TextViewUtils.setText(binding.tvTaskCount, String.valueOf(bookInfo.count));
        binding.llTaskCountLayout.setVisibility(bookInfo.count > 0 ? VISIBLE : GONE);

        // In right-to-left layouts the pay label is mirrored horizontally.
        if(getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
            binding.imgPayLabel.setRotationY(180);
        }

        ImageLoaderUtils.with(getContext()).loadWithListener(bookInfo.cover, binding.bookViewCover, new RequestListener() {


            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                GnSchedulers.main(() -> hideImage());
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                GnSchedulers.main(() -> showImage());
                return false;
            }

            private void showImage() {
                binding.imageLayout.setVisibility(VISIBLE);
            }

            private void hideImage() {
                binding.imageLayout.setVisibility(GONE);
            }

        });
        // Reset from the stored book state, so a rebind discards click toggles.
        selected = bookInfo.shelfIsChecked;
        binding.imgSelect.setImageResource(selected ? R.drawable.ic_edit_selected : R.drawable.ic_edit_unselect);
        binding.imgSelect.setVisibility(this.mode == 2 ? View.VISIBLE : View.GONE);

        // With no bytes yet for the current chapter the bar is hidden; setProgressInfo shows it
        // again once progress passes 1%.
        if (bookInfo.currentChapterSize <= 0) {
            binding.viewProgress.setVisibility(GONE);
        }

        // On the first bind the width is unknown, so the update waits for layout. Later binds on
        // the same row draw at once with the cached width.
        if (progressWidth == 0) {
            binding.viewProgressBg.post(() -> {
                initProgressWidth(bookInfo);
            });
        } else {
            setProgressInfo(bookInfo);
        }

        // The English locale keeps number formatting the same whatever the device language.
        TextViewUtils.setText(binding.tvChapterCount, String.format(Locale.ENGLISH, getContext().getString(R.string.str_download_episode_count), bookInfo.showChapterIndex()));


    }

    public final void updateStatusText() {
        // Status 20 changes only the color and keeps the speed text that setProgressInfo wrote.
        // Unlisted values leave the label unchanged.
        switch (downloadStatus) {
            case 20:
                binding.tvChapterLoadSize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                binding.tvChapterSizeShow.setVisibility(VISIBLE);
                break;
            case 21:
                TextViewUtils.setText(binding.tvChapterLoadSize, getResources().getString(R.string.str_download_status_wait_for));
                binding.tvChapterLoadSize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                binding.tvChapterSizeShow.setVisibility(VISIBLE);
                break;
            case 22:
                TextViewUtils.setText(binding.tvChapterLoadSize, getResources().getString(R.string.str_download_status_fail));
                binding.tvChapterLoadSize.setTextColor(ContextCompat.getColor(getContext(), R.color.red_primary));
                binding.tvChapterSizeShow.setVisibility(GONE);
                break;
            case 19:
                TextViewUtils.setText(binding.tvChapterLoadSize, getResources().getString(R.string.str_download_status_pause));
                binding.tvChapterLoadSize.setTextColor(ContextCompat.getColor(getContext(), R.color.green_100_00AF66));
                binding.tvChapterSizeShow.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setDownloadItemListener(DownloadItemListener listener) {
        this.listener = listener;
    }

    public void setProgressInfo(DownloadBookInfo bookInfo) {
        // A zero total returns before any update, which also keeps the percentage below from
        // dividing by zero.
        if (bookInfo == null || bookInfo.chapterTotalSize == 0) {
            return;
        }
        // A mismatch is rejected only when both ids are non-empty; if either is empty the update
        // applies.
        if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(bookInfo.videoId)) {
            if (!TextUtils.equals(videoId, bookInfo.videoId)) {
                return;
            }
        }
        this.downloadStatus = bookInfo.downloadStatus;
        // The speed text is written only for a positive load size. updateStatusText then replaces
        // it for statuses 19, 21 and 22.
        if (bookInfo.currentLoadSize > 0) {
            TextViewUtils.setText(binding.tvChapterLoadSize, String.format(Locale.ENGLISH, getContext().getString(R.string.str_download_speed), TextStringUtils.getDownloadDataFormat(bookInfo.currentLoadSize)));
        }
        updateStatusText();
        long currentSize = bookInfo.currentChapterSize;
        // Clamp so the text and bar never exceed the total. For example, 120 of 100 bytes is shown
        // as 100 of 100.
        if (currentSize > bookInfo.chapterTotalSize) {
            currentSize = bookInfo.chapterTotalSize;
        }
        TextViewUtils.setText(binding.tvChapterSizeShow, String.format(Locale.ENGLISH, getContext().getString(R.string.str_download_speed_progress
        ), TextStringUtils.getDownloadDataFormat(currentSize), TextStringUtils.getDownloadDataFormat(bookInfo.chapterTotalSize)));
        if (downloadStatus != 20) {
            downloadStatus = 20;
        }

        if (bookInfo.chapterTotalSize > 0) {
            // Example: 30 of 100 bytes with a 200-pixel background gives percent 0.3. Since 30 is
            // above 1, the bar width is 60.
            double percent = currentSize / (double) bookInfo.chapterTotalSize;
            // At or below 1% of the total the bar is left as it was, and it stays hidden if
            // bindData hid it.
            if (percent > 0 && currentSize > bookInfo.chapterTotalSize * 0.01) {

                // The cast requires the bar's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewProgress.getLayoutParams();

                int width = (int) (percent * progressWidth);
                // A second bound that caps the width at the background width.
                layoutParams.width = width <= progressWidth ? width : progressWidth;
                binding.viewProgress.setLayoutParams(layoutParams);
                if (binding.viewProgress.getVisibility() == GONE) {
                    binding.viewProgress.setVisibility(VISIBLE);
                }
            }
        }
    }


}
