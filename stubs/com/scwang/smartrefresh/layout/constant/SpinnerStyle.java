// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh, not served by the registry):
// the one spinner style the app's headers use; a Translate header moves with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
