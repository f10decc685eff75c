/*
 * Sends the user's interest choices to the server and marks the first-run guide as done. The two
 * calls are independent: submitting never marks completion, so the screen must call
 * onGuideCompleted itself.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.SpData;

import java.util.List;

/**
 * Interest guide: sends the chosen formats and tags (or the skip) to the server.
 */
public class GuideViewModel extends BaseViewModel {

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    public void submitInterestSelection(List<String> formatCodes, List<String> tagIds, boolean skipped) {
        // Errors are not handled and the answer is ignored, so the screen gets no feedback on the
        // upload.
        RequestApiLib.getInstance().submitPreference(formatCodes, tagIds, skipped, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
            }
        });
    }

    /** The guide is shown once: completing it marks the app as set up. */
    public void onGuideCompleted() {
        // Written at once, whether or not the submission has been sent or succeeded.
        SpData.setIsAppInit(true);
    }
}
