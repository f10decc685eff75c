// Stand-in for pager2banner (com.to.aboomy, not served by the registry): a page indicator that a
// Banner places with getParams and keeps informed of its pages.
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    /** Called when the banner's adapter is set or changes: the page count and selected page. */
    void a(int count, int selectedIndex);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    RelativeLayout.LayoutParams getParams();

    View getView();
}
