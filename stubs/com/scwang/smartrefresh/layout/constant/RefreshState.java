// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry):
// the states that the app's headers, footers and listeners read.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    Loading
}
