/*
 * Binds a widget view's tap to another app's launch screen, which the package manager looks up by
 * package name.
 */
package com.lenovo.leos.widgets.weather;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Utilities {

	/**
	 * Sets a click on viewId that opens the launch activity of packageName. Returns false, and sets
	 * nothing, when that package is not installed or has no launch activity.
	 */
	public static boolean setPendingIntent(Context context, RemoteViews views, int viewId,
			String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		// With request code 0 and no flags, a later call for an equal intent gets back the
		// existing PendingIntent rather than a new one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		views.setOnClickPendingIntent(viewId, pendingIntent);
		return true;
	}
}
