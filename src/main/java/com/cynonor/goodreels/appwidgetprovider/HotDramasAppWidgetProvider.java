/*
 * On each update request from the system, fetches the current list over the network through
 * AppWidgetUtils and redraws every given widget id; the class itself keeps no state.
 */
package com.cynonor.goodreels.appwidgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.cynonor.goodreels.utils.AppWidgetUtils;

/** Home-screen widget: the dramas popular now, fetched from the server. */
public class HotDramasAppWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetUtils.loadHotDramasNet(context, appWidgetManager, appWidgetIds, false);
    }
}
