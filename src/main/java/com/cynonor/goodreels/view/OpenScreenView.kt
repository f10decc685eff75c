/*
 * Builds an opening-screen card that shows a book cover with its spine, a background image, an
 * intro text and an optional button. The init block inflates the layout and sizes the cover and
 * spine from the device width. setContent sets the intro text and first button visibility at once,
 * then starts two separate Glide loads: each one either applies the loaded image and the given
 * colours, or puts back bundled drawables and default colours when Glide clears the target. These
 * callbacks run later and in either order, so the final button visibility and colours depend on
 * which callbacks fire.
 */
package com.cynonor.goodreels.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ViewOpenScreenBinding
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.StringUtil
import com.cynonor.goodreels.utils.TextViewUtils

class OpenScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    @JvmField
    var binding: ViewOpenScreenBinding? = null

    init {
        DataBindingUtil.inflate<ViewOpenScreenBinding>(LayoutInflater.from(context), R.layout.view_open_screen, this, true).let {
            binding = it
        }
        // Cover is half the screen width with a 3:4 width-to-height ratio. Multiplication runs
        // before division, so a 1080 px width gives 540 and 540*4/3 = 2160/3 = 720, not 540*1.
        val width = DeviceUtils.getWidthReturnInt()/2
        val height = width * 4/3

        //书的封面的宽高
        val layoutParams = binding?.openScreenCover?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        binding?.openScreenCover?.layoutParams = layoutParams

        //书的中脊的高度
        val layoutParamsSpine = binding?.openScreenSpine?.layoutParams
        // Only the spine height is set, to match the cover, and its width stays as the layout
        // defines it.
        layoutParamsSpine?.height = height
        binding?.openScreenSpine?.layoutParams = layoutParamsSpine
    }

    /**
     * Colour strings go to Color.parseColor, which throws IllegalArgumentException on text it
     * cannot parse. An empty string skips parsing and uses a default colour.
     */
    fun setContent(cover: String, bg: String, intro: String, introColor: String, btnBgColor: String, btnTextColor: String, buttonType: Int) {
        TextViewUtils.setPopRegularStyle(binding?.openScreenIntro, intro)
        // buttonType 1 shows the button now. Any other value hides it, though buttonType 0 can
        // bring it back in the background's onLoadCleared.
        if (buttonType == 1) {
            binding?.openScreenBtn?.visibility = VISIBLE
            TextViewUtils.setPopRegularStyle(binding?.openScreenBtnHint, resources.getString(R.string.str_view_more))
        } else {
            binding?.openScreenBtn?.visibility = GONE
        }
        // A loaded cover pairs with the normal spine, and a cleared load puts back both default
        // cover and default spine.
        Glide.with(this).load(cover).into(object : SimpleTarget<Drawable?>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                binding?.openScreenCover?.setImageResource(R.drawable.ic_open_screen_cover)
                binding?.openScreenSpine?.setImageResource(R.drawable.ic_open_screen_spine_default)
            }
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?
            ) {
                binding?.openScreenCover?.setImageDrawable(resource)
                binding?.openScreenSpine?.setImageResource(R.drawable.ic_open_screen_spine_normal)
            }
        })
        Glide.with(this).load(bg).into(object : SimpleTarget<Drawable?>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                // On clear, the background, intro colour, button shape and hint colour all return
                // to their bundled defaults.
                binding?.openScreenBg?.setImageResource(R.drawable.ic_open_screen_bg)
                binding?.openScreenIntro?.setTextColor(resources.getColor(R.color.color_100_222222))
                binding?.openScreenBtn?.setBackgroundResource(R.drawable.shape_open_screen_btn)
                binding?.openScreenBtnHint?.setTextColor(resources.getColor(R.color.white))
                if (buttonType == 0) {
                    binding?.openScreenBtn?.visibility = VISIBLE
                    // This path sets the hint with setText instead of setPopRegularStyle.
                    TextViewUtils.setText(
                        binding?.openScreenBtnHint,
                        resources.getString(R.string.str_view_more)
                    )
                }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?
            ) {
                binding?.openScreenBg?.setImageDrawable(resource)
                if (StringUtil.isEmpty(introColor)) {
                    binding?.openScreenIntro?.setTextColor(resources.getColor(R.color.white))
                } else {
                    binding?.openScreenIntro?.setTextColor(Color.parseColor(introColor))
                }
                if (buttonType == 1) {
                    binding?.openScreenBtn?.visibility = VISIBLE
                    if (StringUtil.isEmpty(btnBgColor)) {
                        binding?.openScreenBtn?.setBackgroundResource(R.drawable.shape_open_screen_btn)
                    } else {
                        (binding?.openScreenBtn?.background as GradientDrawable).setColor(Color.parseColor(btnBgColor))
                    }
                    if (StringUtil.isEmpty(btnTextColor)) {
                        binding?.openScreenBtnHint?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        binding?.openScreenBtnHint?.setTextColor(Color.parseColor(btnTextColor))
                    }
                } else {
                    // When the background loads, only buttonType 1 keeps the button, so for
                    // buttonType 0 it appears only through onLoadCleared.
                    binding?.openScreenBtn?.visibility = GONE
                }
            }
        })
    }
}
