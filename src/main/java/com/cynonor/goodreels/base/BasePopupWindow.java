/*
 * Runs subclass setup whenever a content view is set: initView, then initListener, then initData,
 * each given that view; a null view skips all three.
 */
package com.cynonor.goodreels.base;

import android.view.View;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (view == null) {
            return;
        }
        initView(view);
        initListener(view);
        initData(view);
    }

    public abstract void initListener(View view);

    public abstract void initView(View view);

    public abstract void initData(View view);

}
