/*
 * Writes info-level log lines under a fixed tag, gated by a compile-time switch.
 */
package com.lenovo.leos.widgets.weather;

import android.util.Log;

public class Debug {
	public static class R2 {
		static final String TAG = "R2";
		static final boolean DEBUG = true;

		public static void echo(Object s) {
			if (DEBUG) {
				Log.i(TAG, s.toString() + "\n");
			}
		}
	}
}
