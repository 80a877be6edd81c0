/*
 * AppWidgetProvider in which every callback only delegates to the platform base class, so it adds
 * no widget behavior of its own.
 */
package cn.yq.days.assembly;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public final class BaseAppWidget extends AppWidgetProvider {

    @Override
    public void onAppWidgetOptionsChanged(@Nullable Context context, @Nullable AppWidgetManager appWidgetManager, int appWidgetId, @Nullable Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(@Nullable Context context, @Nullable int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(@Nullable Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(@Nullable Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // The base onReceive dispatches the update, delete, enable, disable, options-changed and
        // restore broadcasts to the matching methods here; skipping it would silence all of them.
        super.onReceive(context, intent);
    }

    @Override
    public void onRestored(@Nullable Context context, @Nullable int[] oldWidgetIds, @Nullable int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }

    @Override
    public void onUpdate(@Nullable Context context, @Nullable AppWidgetManager appWidgetManager, @Nullable int[] appWidgetIds) {
        // The base implementation does nothing, so no widget has its views pushed from here.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

    }

}
