// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry):
// the handle a header gets in onInitialized; the app's headers call nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
