/*
 * Shows, hides and detects the soft keyboard through InputMethodManager and the window's visible
 * display frame.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 *
 */
public class KeyboardUtils {

    /**
     * Focus is requested first so the keyboard has a focused target view.
     */
    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    /**
     * A null view or a missing input service is ignored. Hiding uses the view's window token, so
     * any view in that window works.
     */
    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Counts the keyboard as shown when the visible frame ends more than 100 dp above the root's
     * bottom. At density 3 the threshold is 300 px, so a root bottom of 2000 with a frame bottom
     * of 1200 gives 800 and returns true.
     */
    public static boolean isKeyboardShown(View rootView) {

        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;

    }
}
