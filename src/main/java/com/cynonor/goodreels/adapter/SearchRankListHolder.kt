/*
 * Holds one SearchRankListItemView and passes it a section along with its position, the total
 * count and the largest section size.
 */
package com.cynonor.goodreels.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.view.SearchRankListItemView

class SearchRankListHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(info: SectionInfo, step: Int, itemCount: Int, maxItemCount: Int) {
        (itemView as SearchRankListItemView).setRankInfo(info, step, itemCount, maxItemCount)
    }
}
