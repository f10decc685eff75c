/*
 * Receives the cover bitmap that TaskEarnDialog.loadCover asks Glide to load, and writes it into
 * that dialog's binding. On success it shows the bitmap and paints the strip below it with a
 * gradient built from the bitmap. On failure it shows the default cover over a fixed dark
 * gradient. Both paths do nothing once the dialog is no longer showing, because the load can
 * finish after it has closed.
 */
package com.cynonor.goodreels.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.PaletteHelper;

public class BookCoverTarget extends CustomTarget<Bitmap> {

    public final TaskEarnDialog dialog;

    public BookCoverTarget(TaskEarnDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (!dialog.isShowing()) {
            return;
        }
        dialog.binding.bookImage.setImageBitmap(resource);
        PaletteHelper.setLinearGradientBitmapForTask(resource, dialog.binding.bookImageBottom);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // The superclass call runs before the showing check, so Glide's own failure handling still
        // happens for a closed dialog.
        super.onLoadFailed(errorDrawable);
        if (!dialog.isShowing()) {
            return;
        }
        dialog.binding.bookImage.setImageResource(R.drawable.default_cover);
        int bottomColor = CompatUtils.getColor(R.color.black_303030);
        PaletteHelper.createLinearGradientBitmap(bottomColor, dialog.binding.bookImageBottom);
    }
}
