/*
 * Only calls AppUtils.checkDeviceHDInfo; the context argument is not used.
 */
package com.cynonor.goodreels.utils.device;

import android.content.Context;

import com.cynonor.goodreels.utils.AppUtils;

/**
 * Starts the one-time hardware measurement (storage, RAM, CPU, screen) on a child thread; the
 * values land in SpData and the log headers.
 */
public class HardwareParamManager {

    public static void initAsync(Context context) {
        AppUtils.checkDeviceHDInfo();
    }
}
