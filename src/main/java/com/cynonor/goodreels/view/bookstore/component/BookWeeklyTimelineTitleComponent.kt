/*
 * A title row for a weekly timeline section. Every constructor inflates the data-bound layout into
 * the component itself, and setBindData splits the section name into a date label and a year
 * label.
 */
package com.cynonor.goodreels.view.bookstore.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.ViewWeeklyTimelineTitleLayoutBinding
import com.cynonor.goodreels.model.SectionInfo

class BookWeeklyTimelineTitleComponent : FrameLayout {


    private var binding: ViewWeeklyTimelineTitleLayoutBinding? = null


    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }


    fun init() {
        inflateLayout()
        setupViews()
        setupListeners()
    }

    fun inflateLayout() {
        // Sets full-width, wrap-content params on the component itself, then inflates the children
        // with attachToRoot true.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_weekly_timeline_title_layout, this, true)
    }

    fun setupViews() {

    }

    fun setupListeners() {

    }

    fun setBindData(data: SectionInfo?) {
        // A null or empty name leaves whatever text the views already show.
        if (data?.name.isNullOrEmpty()){
            return
        }
        // Expects names shaped like "A@B", which show "A" as the date and " · B" as the year. Any
        // other part count, such as no "@" or two of them, puts the whole name in the date view
        // and leaves the year view as it was.
        val nameList: List<String?> = data?.name?.split("@") ?: listOf()
        if (nameList.size != 2) {
            binding?.tvDate?.text = data?.name
        } else {
            binding?.tvDate?.text = nameList[0]
            binding?.tvYear?.text = " \u00B7 " + nameList[1]
        }
    }

}
