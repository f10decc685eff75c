package com.cynonor.goodreels.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.view.toast.ToastAlone;

/**
 * Shows a request's error message, if it has one, as a failure toast.
 */
public class ErrorUtils {

    public static void errorToast(Context context, ErrorModel error) {
        if (context == null || error == null || TextUtils.isEmpty(error.getMsg())) return;
        ToastAlone.showFailure(error.getMsg());
    }
}
