/*
 * Fills a storage line from two measurements: the free space from FileUtils, and the used space
 * found by walking the app's vd folder with sizeOf. refreshFileSize takes both measurements on
 * each call and also hides the whole line in edit mode. refreshSize only forwards to it.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewFileSizeLayoutBinding;
import com.cynonor.goodreels.utils.FileUtils;

import java.io.File;

/**
 * Storage line at the bottom of the download pages: the space the downloaded episodes take and
 * the space still free on the device. Hidden while the page is in edit mode.
 */
public class FileSizeLayout extends FrameLayout {
    private final ViewFileSizeLayoutBinding binding;

    public FileSizeLayout(Context context) {
        this(context, null);
    }

    public FileSizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewFileSizeLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setViewLayoutShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void refreshSize(boolean showUsed, boolean editMode) {
        refreshFileSize(showUsed, editMode);
    }

    /** Re-reads both sizes; the used size is shown only when showUsed is set. */
    public void refreshFileSize(boolean showUsed, boolean editMode) {
        setViewLayoutShow(!editMode);
        binding.remainingText.setText(getContext().getString(R.string.str_remaining_space,
                FileUtils.getFormatSize(FileUtils.getSDFreeSize())));
        binding.neededInfoLayout.setVisibility(showUsed ? VISIBLE : GONE);
        if (showUsed) {
            // The vd folder lives under the app's external files directory; its size is summed
            // file by file on the calling thread.
            binding.neededText.setText(FileUtils.getFormatSize(sizeOf(new File(getContext().getExternalFilesDir(null), "vd"))));
        }
    }

    /**
     * Recursive: a file adds its length and a folder adds the sum of its children. For example,
     * files of 10 and 20 bytes plus a subfolder holding 5 give 35. A missing path, or a folder
     * that listFiles cannot read (null), adds 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
