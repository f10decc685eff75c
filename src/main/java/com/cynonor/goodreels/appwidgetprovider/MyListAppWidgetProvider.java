/*
 * Redraws every given list widget on each system update request by handing the ids to
 * AppWidgetUtils.updateSjAppWidget; the class itself keeps no state.
 */
package com.cynonor.goodreels.appwidgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.cynonor.goodreels.utils.AppWidgetUtils;

/** Home-screen widget: the books on my list. */
public class MyListAppWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetUtils.updateSjAppWidget(context, appWidgetManager, appWidgetIds, false);
    }
}
