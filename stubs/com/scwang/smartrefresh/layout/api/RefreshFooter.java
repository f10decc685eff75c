// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
