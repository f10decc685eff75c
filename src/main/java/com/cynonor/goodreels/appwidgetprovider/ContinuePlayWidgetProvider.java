/*
 * Redraws every given continue-play widget whenever the system asks for an update; building the
 * views is left to AppWidgetUtils.updateContinuePlayWidget, and nothing is kept here.
 */
package com.cynonor.goodreels.appwidgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.cynonor.goodreels.utils.AppWidgetUtils;

/** Home-screen widget: continue the last book played. */
public class ContinuePlayWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetUtils.updateContinuePlayWidget(context, appWidgetManager, appWidgetIds, false);
    }
}
