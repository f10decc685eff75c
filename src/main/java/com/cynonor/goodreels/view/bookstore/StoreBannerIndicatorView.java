/*
 * Draws page dots for a banner pager as plain views in a horizontal row, one per page, with the
 * selected dot wider and solid white. The pager library calls a with the page count, which hides
 * the row for one page or fewer and draws the dots with the first one selected. onPageSelected
 * then redraws them around the new index. getParams places the row centred at the bottom of a
 * RelativeLayout parent, and getView hands this view to the library.
 */
package com.cynonor.goodreels.view.bookstore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.to.aboomy.pager2banner.Indicator;

public class StoreBannerIndicatorView extends LinearLayout implements Indicator {

    /**
     * Created on the first getParams call and reused after that.
     */
    public RelativeLayout.LayoutParams layoutParams;

    public int selectedIndex;

    public int pageCount;

    public StoreBannerIndicatorView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public StoreBannerIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void a(int count, int selectedIndex) {
        this.pageCount = count;
        setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        rebuildDots(0, count);
        requestLayout();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int selectedIndex) {
        // Redraws every dot using the count stored by a.
        this.selectedIndex = selectedIndex;
        rebuildDots(selectedIndex, pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.bottomMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 6);
        }
        return layoutParams;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Removes and recreates every dot on each call. The selected dot is 8 by 3 dp and the others 3
     * by 3 dp, each with 2 dp on both sides. For example, count 3 with index 1 gives 3+8+3 dp of
     * dots plus 12 dp of margins, 26 dp in all. An index outside 0 to count-1 leaves no dot
     * selected.
     */
    public void rebuildDots(int selectedIndex, int count) {
        this.pageCount = count;
        this.selectedIndex = selectedIndex;
        removeAllViews();
        LayoutParams lp;
        for (int i = 0; i < count; i++) {
            View iv = new View(getContext());
            if (this.selectedIndex == i) {
                lp = new LayoutParams(DimensionPixelUtil.dip2px(Global.getApplication(), 8), DimensionPixelUtil.dip2px(Global.getApplication(), 3));
                iv.setBackgroundResource(R.color.white);
            } else {
                lp = new LayoutParams(DimensionPixelUtil.dip2px(Global.getApplication(), 3), DimensionPixelUtil.dip2px(Global.getApplication(), 3));
                iv.setBackgroundResource(R.color.color_25_ffffff);
            }
            lp.leftMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
            lp.rightMargin = DimensionPixelUtil.dip2px(Global.getApplication(), 2);
            iv.setLayoutParams(lp);
            addView(iv);
        }
    }
}
