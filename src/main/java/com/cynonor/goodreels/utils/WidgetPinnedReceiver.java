/*
 * Ignores the intent and posts a single BusEvent with code 10110 on the app-wide RxBus.
 */
package com.cynonor.goodreels.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynonor.goodreels.utils.rxbus.RxBus;

/**
 * Success callback of AppWidgetManager.requestPinAppWidget (WebManager.openAppWidgetDialog): tells
 * the web page the widget was added (WebActivity answers event 10110 with openAppWidgetDialogCB "1").
 */
public class WidgetPinnedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // RxBus delivers on the posting thread, so toObservable subscribers run on the main
        // thread, where onReceive runs.
        RxBus.getDefault().post(new BusEvent(10110));
    }
}
