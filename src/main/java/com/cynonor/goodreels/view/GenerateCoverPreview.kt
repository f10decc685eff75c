/*
 * A RelativeLayout that inflates its cover-preview layout into itself when constructed and lets
 * callers set the book title and the cover, either from an image string or from a Bitmap.
 */
package com.cynonor.goodreels.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ViewGenerateCoverPreviewBinding
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.TextViewUtils

class GenerateCoverPreview @JvmOverloads constructor(
    val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(mContext, attrs, defStyleAttr) {

    var binding: ViewGenerateCoverPreviewBinding? = null

    init {
        inflateLayout(attrs)
    }

    fun inflateLayout(attrs: AttributeSet?) {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.view_generate_cover_preview,
                this,
                true
            )
    }

    fun setBookCover(bookCover: String) {
        // An empty string is ignored, and the view keeps whatever image it already shows.
        if (!StringUtil.isEmpty(bookCover)) {
            ImageLoaderUtils.with()
                .displayImage(bookCover, binding?.ivBookCover)
        }
    }

    fun setBookName(bookName: String) {
        // The STIX style is applied again on every call, before the new text is set.
        TextViewUtils.setSTIXStyle(binding?.tvBookName)
        binding?.tvBookName?.text = bookName
    }

    fun setBookCover(mBitmap: Bitmap) {
        binding?.ivBookCover?.setImageBitmap(mBitmap)
    }
}
