/*
 * A list row for one downloaded book. bindData copies the id, name, position and mode from a
 * DownloadBookInfo into fields and fills the name, introduction, formatted total size, task count,
 * cover and title header. Clicks read those fields: in mode 2 the row toggles shelfChecked and
 * reports the new state with its position; otherwise it reports an item click with id and name.
 * The owner sets the listener, can force the check state with setSelectStatus and can toggle the
 * header with setTitleShow. shelfChecked is shared by clicks, binding and those setters.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookItemDownloadLayoutBinding;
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

public class BookItemDownLoadView extends ConstraintLayout {

    public ViewBookItemDownloadLayoutBinding binding;
    /**
     * Mode from the last bindData call; 2 shows the select icon and makes clicks toggle selection.
     */
    public int mode;
    /**
     * Check state, flipped by clicks and overwritten by bindData from shelfIsChecked or by
     * setSelectStatus.
     */
    public boolean shelfChecked;
    public DownloadItemListener listener;
    /**
     * These start empty, not null, so a click before any bind passes empty strings to the
     * listener.
     */
    public String bookName = "";
    public String bookId = "";
    public int position;

    public BookItemDownLoadView(@NonNull Context context) {
        this(context, null);
    }

    public BookItemDownLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Sets its own params so the row fills the parent's width when created in code.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_item_download_layout, this, true);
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
        // A fast repeat click is still tracked but triggers no callback and no toggle.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // mode 2: selection mode for deleting
        if (mode == 2) {
            if (listener != null) {
                // The flag flips only when a listener exists. This method does not redraw the
                // select icon; setSelectStatus does that.
                shelfChecked = !shelfChecked;
                // For example, an unchecked row clicked once becomes checked and reports 3; a
                // second click reports 4.
                listener.onSelectClick(shelfChecked ? 3 : 4, bookId, position);
            }
        } else {
            if (listener != null) {
                listener.onItemClick(1, bookId, bookName);

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * True only while the select icon is shown, which bindData allows only in mode 2.
     */
    public boolean isImgSelectVisible() {
        return binding.imgSelect.getVisibility() == View.VISIBLE;
    }


    public void bindData(DownloadBookInfo bookInfo, int mode, int position) {
        // getContext() must be an Activity for this cast. If that activity is destroyed, the row
        // keeps its previous data.
        if (CheckUtils.activityIsDestroy((Activity) getContext())) {
            return;
        }

        // A null book returns before any field changes, so clicks still use the previous id and
        // name.
        if (bookInfo == null) {
            return;
        }
        this.position = position;
        this.mode = mode;

        bookId = bookInfo.bookId;
        bookName = bookInfo.bookName;

        TextViewUtils.setText(binding.tvBookName, bookName);
        TextViewUtils.setText(binding.tvBookIntroduce, bookInfo.introduction);
        TextViewUtils.setText(binding.tvBookSize, TextStringUtils.getDownloadDataFormat(bookInfo.totalSize));
        TextViewUtils.setText(binding.tvTaskCount, String.valueOf(bookInfo.count));
        // The count badge is hidden when the count is zero or negative.
        binding.llTaskCountLayout.setVisibility(bookInfo.count > 0 ? VISIBLE : GONE);
        // Both callbacks return false, so Glide still puts the image into the target itself. They
        // only show or hide the cover container, posted to the main thread.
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
                binding.imageLayout.setVisibility(View.VISIBLE);
            }


            private void hideImage() {
                binding.imageLayout.setVisibility(View.GONE);
            }


        });
        // Taken from the stored book state after loading starts, so a rebind discards any toggle
        // made by earlier clicks.
        shelfChecked = bookInfo.shelfIsChecked;
        binding.llItemTitle.setVisibility(bookInfo.showTitle ? VISIBLE : GONE);

        binding.imgSelect.setImageResource(shelfChecked ? R.drawable.ic_edit_selected : R.drawable.ic_edit_unselect);
        binding.imgSelect.setVisibility(this.mode == 2 ? View.VISIBLE : View.GONE);
    }

    public void setDownloadItemListener(DownloadItemListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike a click, this updates both the flag and the icon, and it does not call the listener.
     */
    public void setSelectStatus(boolean select) {
        shelfChecked = select;
        if (select) {
            binding.imgSelect.setImageResource(R.drawable.ic_edit_selected);
        } else {
            binding.imgSelect.setImageResource(R.drawable.ic_edit_unselect);
        }
    }

    /**
     * Shows or hides the title header without a full rebind.
     */
    public void setTitleShow(boolean show){
        binding.llItemTitle.setVisibility(show ? VISIBLE : GONE);
    }

}
