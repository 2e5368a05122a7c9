/*
 * Test helper that plays the launcher and the system for the Robolectric tests. It binds WIDGET_ID
 * to WeatherWidgetProvider, writes the Settings.System values and "weather" preferences the widget
 * reads, sends broadcasts, and reads the views back through the shadow AppWidgetManager. Work the
 * app posts runs only when the paused main looper is idled, so the helpers call idle() before
 * anything is read. andWait also joins the threads the app starts. setLocalTime changes the
 * JVM-wide default time zone, so each test class that calls it restores the zone after every test.
 */
package com.lenovo.leos.widgets.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Does here what the launcher does on a phone: places the widget, writes the settings it reads,
 * sends the system's broadcasts and reads what the widget shows.
 */
class Launcher {
	/**
	 * Every helper addresses this one id, so placeWidget must run before sendUpdate, widgetView or
	 * tap.
	 */
	static final int WIDGET_ID = 7;
	/**
	 * Milliseconds in a day: 24 × 3,600,000.
	 */
	static final long DAY = 86400000L;

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static ComponentName provider() {
		return new ComponentName(app(), WeatherWidgetProvider.class);
	}

	static void placeWidget() {
		// Without this binding, getAppWidgetIds(provider) is empty and LauncherAppWidgetManager
		// has no widget to hand views to.
		shadowOf(AppWidgetManager.getInstance(app())).bindAppWidgetId(WIDGET_ID, provider());
	}

	/** The system's APPWIDGET_UPDATE broadcast to the provider. */
	static void sendUpdate() {
		app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
				.setComponent(provider())
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { WIDGET_ID }));
		// Broadcast receivers run on the main looper, so the update has no effect on the views
		// until it is idled.
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void putSetting(String name, String value) {
		Settings.System.putString(app().getContentResolver(), name, value);
	}

	static void putSetting(String name, int value) {
		Settings.System.putInt(app().getContentResolver(), name, value);
	}

	static int today() {
		// Whole days since the epoch in UTC, not in the local zone; tests pass today() or today()
		// - n as the stored "day" to make data current or stale.
		return (int) (System.currentTimeMillis() / DAY);
	}

	/** Moves the local clock, through the default time zone, to hour:minute:30 of today. */
	static void setLocalTime(int hour, int minute) {
		long now = System.currentTimeMillis();
		// The target local time of day minus the current UTC time of day. For example, at UTC
		// 23:00 (82,800,000) with a target of 10:00:30 (36,030,000), the offset is -46,770,000.
		// The 30 s puts the clock mid-minute, so a test that finishes within 30 s still reads the
		// same minute.
		long offset = (hour * 3600000L + minute * 60000L + 30000L) - now % DAY;
		// Wraps the offset into [-12 h, +12 h). In the example, -46,770,000 becomes 39,630,000
		// (+11:00:30), so UTC 23:00 reads as 10:00:30 local. This keeps the local date within half
		// a day of the UTC date.
		offset = Math.floorMod(offset + DAY / 2, DAY) - DAY / 2;
		// The change is JVM-wide and persists until another setDefault call.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "Launcher"));
	}

	/** Weather as WeatherUtilites stores it, fetched now for city Beijing. */
	static void storeWeather(String conditionId, String conditionDay, String picDay, int day) {
		putSetting("city_name", "Beijing");
		putSetting("cityID", "101010100");
		// The "weather" preferences are the file the tests read back with storedCondition and
		// weather().
		SharedPreferences.Editor editor = app().getSharedPreferences("weather", Context.MODE_PRIVATE).edit();
		editor.putString("city_name", "Beijing");
		editor.putString("temp_day", "18\u2103");
		editor.putString("temp_night", "25\u2103");
		editor.putString("condition_id_0", conditionId);
		editor.putString("condition_id_1", "0");
		editor.putString("condition_day", conditionDay);
		editor.putString("condition_night", "");
		editor.putString("pic_day", picDay);
		editor.putString("pic_night", "n0.png");
		// fetch_time is "now", so only the day argument makes the data look old.
		editor.putLong("fetch_time", System.currentTimeMillis());
		// commit writes synchronously, so the data is in place before the next broadcast is
		// handled.
		editor.commit();
		putSetting("day", day);
		// Reads the current local hour, so setLocalTime must run before this call if the stored
		// hour is to match the test's clock.
		putSetting("hour", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
	}

	/** Installs an app whose activity answers intents matching the filter. */
	static void installActivity(String packageName, String className, String action, String category) {
		ComponentName component = new ComponentName(packageName, className);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		// The activity must exist before an intent filter can be attached to it. MAIN with
		// LAUNCHER is what getLaunchIntentForPackage looks for.
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	static View widgetView() {
		// The view the shadow built from the RemoteViews pushed for WIDGET_ID.
		return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(WIDGET_ID);
	}

	static String text(int id) {
		return ((TextView) widgetView().findViewById(id)).getText().toString();
	}

	static int image(int id) {
		// Gives the drawable's resource id, so tests can compare it with R.drawable constants.
		return shadowOf(((ImageView) widgetView().findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Checks the weather part of the widget. */
	static void assertWeather(String location, String description, String temperature, int icon) {
		assertEquals(location, text(R.id.weather_location));
		assertEquals(description, text(R.id.weather_description));
		assertEquals(temperature, text(R.id.weather_temperature));
		assertEquals(icon, image(R.id.weather_pic));
	}

	/** Taps a view of the widget and returns the activity that the tap started. */
	static Intent tap(int id) {
		widgetView().findViewById(id).performClick();
		idle();
		// Removes the intent from the shadow's queue of started activities; it is null when the
		// tap started nothing.
		return shadowOf(app()).getNextStartedActivity();
	}

	/**
	 * Runs what the host does, then waits for the threads that the app started meanwhile (the
	 * service's fetch, the animations' element starts) and runs what they posted.
	 */
	static void andWait(Runnable hostStep) {
		// A snapshot of live threads, so that only threads created by hostStep are waited for.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		hostStep.run();
		idle();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Only threads with the JVM's default "Thread-N" names are joined, leaving
			// Robolectric's and JUnit's named threads alone.
			if (!before.contains(thread) && thread.getName().matches("Thread-\\d+")) {
				try {
					// The 20 s bound keeps a stuck thread from hanging the run; the test's
					// assertions then report what is missing.
					thread.join(20000);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		// Runs on the main looper whatever the joined threads posted, such as the widget update
		// after a fetch.
		idle();
	}

	/**
	 * Draws a frame every 40 ms of the animation clock, as a screen would, until ended holds or a
	 * minute has passed; returns the frames drawn.
	 */
	static int drawToEnd(Consumer<Canvas> drawFrame, BooleanSupplier ended) {
		// A 480×800 ARGB canvas that every frame is drawn into.
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		int frames = 0;
		// 1500 frames of 40 ms is 60,000 ms, the one-minute limit.
		while (!ended.getAsBoolean() && frames < 1500) {
			drawFrame.accept(canvas);
			frames++;
			// Advances the paused main looper's clock by 40 ms and runs whatever falls due, so
			// animations step as at 25 frames a second.
			ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
		}
		return frames;
	}
}
