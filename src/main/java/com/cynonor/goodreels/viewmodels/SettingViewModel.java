/*
 * Measures and clears the app's internal and external cache directories on a background thread,
 * posting the formatted total to cacheSize. It logs out through RequestApiLib and stores the
 * account the server returns, and it can clear the local account. size and delete walk the
 * directory trees recursively, and formatSize turns the byte total into the text the page shows.
 * clearCache measures again after deleting, so cacheSize reflects whatever could not be removed.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.SpData;

import java.io.File;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * Settings (and the update page): cache size and cleaning, logout, and the local account reset.
 */
public class SettingViewModel extends BaseViewModel {
    /** The cache size as shown, e.g. "0.0Byte", "12.3KB", "4.5MB". */
    public MutableLiveData<String> cacheSize = new MutableLiveData<>();
    public MutableLiveData<Boolean> logoutResult = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorModel = new MutableLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void calculateCacheSize() {
        // Walking the directories can take time, so the work runs off the main thread and posts
        // the text.
        GnSchedulers.child(() -> cacheSize.postValue(formatSize(cacheBytes())));
    }

    public void clearCache() {
        GnSchedulers.child(() -> {
            for (File dir : cacheDirs()) {
                // false keeps the cache directories themselves and deletes only what they contain.
                delete(dir, false);
            }
            cacheSize.postValue(formatSize(cacheBytes()));
        });
    }

    public void logout() {
        RequestApiLib.getInstance().logoutUser(new BaseObserver<UserInfo>() {
            @Override
            protected void onNetSuccess(UserInfo data) {
                // The server answers with the guest account this device continues as.
                AppUtils.storeUserInfo(data, false, false);
                logoutResult.postValue(true);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorModel.postValue(new ErrorModel(code, message, 0));
                // On failure the stored account is left unchanged.
                logoutResult.postValue(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /** Forgets the signed-in account on this device (forced logout). */
    public void resetUserInfo() {
        // Only local state is cleared and no request is sent, so the server is not told.
        SpData.setLoginStatus(false);
        SpData.setUserToken("");
        SpData.setUserId("");
        DBCache.getInstance().clearUserData();
    }

    private File[] cacheDirs() {
        Application app = getApplication();
        // getExternalCacheDir may return null, e.g. without external storage; size and delete
        // return early on null.
        return new File[]{app.getCacheDir(), app.getExternalCacheDir()};
    }

    private long cacheBytes() {
        long total = 0;
        for (File dir : cacheDirs()) {
            total += size(dir);
        }
        return total;
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null for an unreadable directory, which then counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file, boolean self) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because a directory cannot be deleted while it still has
                // entries; a failed delete is ignored and the file stays.
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    static String formatSize(long bytes) {
        if (bytes < 1024) {
            // Locale.US keeps a dot as the decimal mark. For example, 500 gives "500.0Byte", 1536
            // gives "1.5KB" and 5242880 gives "5.0MB".
            return String.format(Locale.US, "%.1fByte", (double) bytes);
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", bytes / (1024.0 * 1024 * 1024));
    }
}
