/*
 * Robolectric shadow, installed through @Config(shadows = ...), that turns the provider-wide
 * update into the per-id update for every id bound to that provider.
 */
package com.lenovo.leos.widgets.weather;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part: hands views pushed for a provider on to each widget it has placed, which
 * Robolectric's AppWidgetManager leaves undone.
 */
@Implements(AppWidgetManager.class)
public class LauncherAppWidgetManager extends ShadowAppWidgetManager {
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		// The ids are those bound with bindAppWidgetId. With no placed widget the array is empty
		// and the views go nowhere.
		updateAppWidget(getAppWidgetIds(provider), views);
	}
}
