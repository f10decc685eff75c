/*
 * Draws a rounded card for one search ranking section, set out to sit among sibling cards in a
 * row. Every constructor calls initView, which inflates the layout into this view, sets default
 * margin params and the background, and mirrors the title background for Arabic. setRankInfo must
 * then run: it sizes and spaces the card by its index in the row, styles the header by rankType,
 * and fills a vertical list with the section's items.
 */
package com.cynonor.goodreels.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cynonor.goodreels.R
import com.cynonor.goodreels.adapter.search.SearchRankListAdapter
import com.cynonor.goodreels.databinding.ItemSearchRankListBinding
import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.ListUtils
import com.cynonor.goodreels.utils.ScreenUtils

class SearchRankListItemView : ConstraintLayout {
    lateinit var binding: ItemSearchRankListBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // setRankInfo casts layoutParams to MarginLayoutParams, so these starting params are
        // already of that type.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        DataBindingUtil.inflate<ItemSearchRankListBinding>(
            LayoutInflater.from(context),
            R.layout.item_search_rank_list,
            this,
            true
        ).also {
            binding = it
        }
        setBackgroundResource(R.drawable.shape_round_171717_8_strock)
        // rtl适配
        if (LanguageUtils.isAr()) {
            // A 180 degree Y rotation mirrors the title background horizontally for right-to-left
            // layout.
            binding.viewTitleBg.rotationY = (180f)
        }

    }

    fun setRankInfo(sectionInfo: SectionInfo, index: Int, size: Int, sectionIndex: Int) {
        // Throws ClassCastException if a parent has replaced the params with a type that is not
        // MarginLayoutParams.
        val params: ViewGroup.MarginLayoutParams =
            layoutParams as MarginLayoutParams
        params.apply {
            // With several cards each takes 70% of the screen width, e.g. 1080 * 70 / 100 = 756
            // px. A lone card fills the width. The context must be an Activity or the cast throws.
            if (size > 1) {
                width =
                    ScreenUtils.getScreenWidth(context as Activity) * 70 / 100
            } else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The first card gets 12dp at its start and the last 12dp at its end, and inner sides
            // get 6dp, so neighbours sit 6 + 6 = 12dp apart. With size 1 the single card gets 12dp
            // on both sides.
            if (index == 0) {
                marginStart = DimensionPixelUtil.dip2px(context, 12)
            } else {
                marginStart = DimensionPixelUtil.dip2px(context, 6)
            }
            if (index == size - 1) {
                marginEnd = DimensionPixelUtil.dip2px(context, 12)
            } else {
                marginEnd = DimensionPixelUtil.dip2px(context, 6)
            }
        }
        layoutParams = params
        // rankType 0, 1 or 2 picks header art, colour and title, and the title text is also kept
        // as sectionName for the adapter. Any other value leaves the earlier styling and gives an
        // empty name.
        val sectionName = when(sectionInfo.rankType){
            0->{
                binding.ivRankTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_most)
                binding.viewTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_most_icon)
                binding.tvRankNovelTitle.setTextColor(context.resources.getColor(R.color.color_100_FE3355))
                binding.tvRankNovelTitle.text = context.getString(R.string.str_search_rank_most)
                context.getString(R.string.str_search_rank_most)
            }
            1->{
                binding.ivRankTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_new)
                binding.viewTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_new_icon)
                binding.tvRankNovelTitle.setTextColor(context.resources.getColor(R.color.color_100_00C894))
                binding.tvRankNovelTitle.text = context.getString(R.string.str_search_rank_new)
                context.getString(R.string.str_search_rank_new)
            }
            2->{
                binding.ivRankTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_top)
                binding.viewTitleBg.setBackgroundResource(R.drawable.ic_bg_search_rank_top_icon)
                binding.tvRankNovelTitle.setTextColor(context.resources.getColor(R.color.color_100_F09F00))
                binding.tvRankNovelTitle.text = context.getString(R.string.str_search_rank_top)
                context.getString(R.string.str_search_rank_top)
            }
            else->""
        }
        binding.rvRankNovel.layoutManager =
            LinearLayoutManager(context)
        // With no items the method returns before an adapter is set, so any adapter from an
        // earlier call stays attached.
        if (ListUtils.isEmpty(sectionInfo.items)) {
            return
        }
        val adapter = SearchRankListAdapter(sectionInfo.items, sectionName,sectionInfo.rankType,index,sectionIndex)
        binding.rvRankNovel.adapter = adapter

    }


}
