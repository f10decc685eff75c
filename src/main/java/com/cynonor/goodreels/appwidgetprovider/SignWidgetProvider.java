/*
 * Redraws every given sign-in widget on each system update request by handing the ids to
 * AppWidgetUtils.UpdateSignWidget; no state is kept here.
 */
package com.cynonor.goodreels.appwidgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.cynonor.goodreels.utils.AppWidgetUtils;

/** Home-screen widget: the daily sign-in reward. */
public class SignWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetUtils.UpdateSignWidget(context, appWidgetManager, appWidgetIds, false);
    }
}
