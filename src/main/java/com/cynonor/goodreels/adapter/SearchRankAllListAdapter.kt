/*
 * Shows ranking sections in a RecyclerView with one SearchRankListItemView per section. Each
 * holder receives its position, the total count and the largest section size, so rows can be drawn
 * relative to one another.
 */
package com.cynonor.goodreels.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.view.SearchRankListItemView

class SearchRankAllListAdapter(context: Context) :
    RecyclerView.Adapter<SearchRankListHolder?>() {

    val mContext: Context = context

    var sections: List<SectionInfo>? = null
        private set

    var maxItemCount = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRankListHolder {
        return SearchRankListHolder(
            SearchRankListItemView(
                mContext
            )
        )
    }

    override fun onBindViewHolder(holder: SearchRankListHolder, position: Int) {
        val sectionInfo = sections?.get(position)
        if (sectionInfo != null) {
            holder.bind(sectionInfo, position, itemCount, maxItemCount)
        }
    }

    override fun getItemCount(): Int {
        return if (sections == null) 0 else sections!!.size
    }

    fun setSections(models: List<SectionInfo>) {
        sections = models
        // The largest items count across all sections; for example, sections of 3, 7 and 5 items
        // give 7. Every section and its items must be non-null.
        maxItemCount = sections!!.maxWith(Comparator { s1, s2
            -> s1!!.items!!.size.compareTo(s2!!.items!!.size) }).items.size
        notifyDataSetChanged()
    }

}
