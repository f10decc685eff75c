// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry):
// the layout as its headers and listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshState getState();
}
