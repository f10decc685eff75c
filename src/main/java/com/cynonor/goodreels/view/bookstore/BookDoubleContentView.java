/*
 * Holds up to two BookDoubleRowView children in llBookContent, built from the first two entries of
 * a BookDoubleRawItemModel list. setLogParams stores tracking fields that setBindData forwards to
 * each row it creates, so they need to be set before binding. Each row is bound with its own
 * item's location position, not with this container's position.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookDoubleRawContentBinding;
import com.cynonor.goodreels.model.BookDoubleRawItemModel;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ListUtils;

/**
 * 双行组成员 容器组
 */

public class BookDoubleContentView extends LinearLayout {

    public ViewBookDoubleRawContentBinding binding;

    public String pageName;
    public String pageId;
    public String sectionId;
    public int position;
    public String tabIndex;
    public String sectionName;
    public String sourcePage = "";
    public String sectionType;
    public String actionTag;


    public BookDoubleContentView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookDoubleContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookDoubleContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_double_raw_content, this, true);
    }


    /**
     * 设置log
     */
    public void setLogParams(String pageName, String pageId, String sectionId, int position, String tabIndex, String sectionName, String sourcePage, String sectionType, String actionTag) {
        this.pageName = pageName;
        this.pageId = pageId;
        this.sectionId = sectionId;
        this.position = position;
        this.tabIndex = tabIndex;
        this.sectionName = sectionName;
        this.sourcePage = sourcePage;
        this.sectionType = sectionType;
        this.actionTag = actionTag;
    }

    /**
     * 设置数据
     */
    public void setBindData(BookDoubleRawItemModel model){
        // A null model or an empty list leaves the rows from any earlier binding in place.
        if(binding == null) return;

        if(model != null && ListUtils.isNotEmpty(model.getList())){
                StoreItemInfo 	bookInfo = 	model.getList().get(0);
                if(bookInfo !=null ){
                    // Earlier rows are cleared only here, when the first entry is non-null, and
                    // each call then builds new row views instead of reusing old ones.
                    binding.llBookContent.removeAllViews();
                    BookDoubleRowView rowView = new BookDoubleRowView(getContext());
                    rowView.setLogParams(pageId, sectionId, actionTag, position, sectionName, sectionType, sourcePage, pageName, tabIndex);
                    rowView.bind(bookInfo, bookInfo.getLocationPosition());
                    binding.llBookContent.addView(rowView);

                }

                // A second entry, when present and non-null, is appended below the first; entries
                // after index 1 are ignored, so at most two rows are shown.
                if(model.getList().size()>1){
                    StoreItemInfo 	bookInfo1 = 	model.getList().get(1);
                    if(bookInfo1 !=null ){
                        BookDoubleRowView rowView = new BookDoubleRowView(getContext());
                        rowView.setLogParams(pageId, sectionId, actionTag, position, sectionName, sectionType, sourcePage, pageName, tabIndex);
                        rowView.bind(bookInfo1, bookInfo1.getLocationPosition());
                        binding.llBookContent.addView(rowView);
                    }

                }

            }

    }




}
