/*
 * Loads the default config at most once at a time and turns a launch intent's page extras into a
 * deep-link jump. loadConfig is guarded by the configLoading flag and by configData already
 * holding a value, so initialize and repeated calls send no second request while one is pending or
 * after one succeeded. A failed request only clears the flag, so a later call tries again.
 * handleNotification just keeps the push bean for the screen to read.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.JumpPageUtils;

/**
 * Splash screen state: loads the default config and opens a page named in the launch intent.
 */
public class SplashViewModel extends BaseViewModel {
    /**
     * Stays null until the config request succeeds; a non-null value is what makes loadConfig
     * return early from then on.
     */
    public MutableLiveData<Object> configData = new MutableLiveData<>();
    /** The push that launched the app, if any. */
    public NoticationBean notification;
    private boolean configLoading;

    public SplashViewModel(@NonNull Application application) {
        super(application);
    }

    public void initialize() {
        loadConfig();
    }

    /** Loads the default config once; a second call while it is loading or after it loaded does nothing. */
    public void loadConfig() {
        if (configLoading || configData.getValue() != null) {
            return;
        }
        // Set before the request goes out, so a second call made before the answer arrives returns
        // at the guard above.
        configLoading = true;
        RequestApiLib.getInstance().getDefaultConfig(new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
                configLoading = false;
                // postValue hands the value to the main thread, so this works from whatever thread
                // the observer is called on.
                configData.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                // Only the flag is cleared; configData stays null, so the next loadConfig call
                // sends the request again.
                configLoading = false;
            }
        });
    }

    public void handleNotification(NoticationBean bean) {
        notification = bean;
    }

    /**
     * Opens the page named by the intent extras pageType/pageId (pageName for tracking).
     *
     * @return true when a page was opened
     */
    public boolean handleIntent(Intent intent, BaseActivity activity) {
        if (intent == null) {
            return false;
        }
        String pageType = intent.getStringExtra("pageType");
        String pageId = intent.getStringExtra("pageId");
        // Both pageType and pageId must be non-empty; pageName is optional and is passed on as
        // read, possibly null.
        if (TextUtils.isEmpty(pageType) || TextUtils.isEmpty(pageId)) {
            return false;
        }
        JumpPageUtils.dealDeepLink(activity, pageType, pageId, intent.getStringExtra("pageName"));
        return true;
    }
}
