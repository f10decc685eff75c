/*
 * EditText that reports the back key to an optional listener before the input method handles it,
 * then passes the key on to super.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 在输入法处理前监听返回键，用于收起键盘的回调
 */
public class NewEditText extends AppCompatEditText {

    public NewEditText(Context context) {
        super(context);
    }

    public NewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-up half of a press triggers the callback, so one back press calls
        // onKeyBoardHide once. The listener may be null.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != keyBoardHideListener) {
                keyBoardHideListener.onKeyBoardHide();
            }
        }
        // Returns super's result, so the normal pre-IME handling still applies.
        return super.onKeyPreIme(keyCode, event);

    }

    public OnKeyBoardHideListener keyBoardHideListener;

    // 对外界开放此操作接口
    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.keyBoardHideListener = listener;
    }

    // 定义回调接口
    public interface OnKeyBoardHideListener {
        public void onKeyBoardHide();
    }

}
