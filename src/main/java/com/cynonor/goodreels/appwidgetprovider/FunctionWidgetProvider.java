/*
 * Redraws every given shortcut widget whenever the system asks for an update by passing all the
 * ids to AppWidgetUtils.updateFunctionWidget; the class holds no state.
 */
package com.cynonor.goodreels.appwidgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.cynonor.goodreels.utils.AppWidgetUtils;

/** Home-screen widget: shortcuts to the app's main pages. */
public class FunctionWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppWidgetUtils.updateFunctionWidget(context, appWidgetManager, appWidgetIds, false);
    }
}
