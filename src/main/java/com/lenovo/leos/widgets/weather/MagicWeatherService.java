/*
 * Keeps a home-screen weather widget current from a sticky background service. It listens for
 * time, screen, connectivity, location and custom control broadcasts, and watches the date-format
 * setting, sending each event to the shared WeatherWidgetProvider singleton to redraw. Weather
 * fetches run on a new thread that reads the saved city from system settings and calls
 * WeatherUtilites.updateWeatherData. The thread then broadcasts ACTION_UPDATE_WEATHER, which the
 * same receiver turns into a redraw. Static fields share the context, city and screen state
 * between the receiver and those threads.
 */
package com.lenovo.leos.widgets.weather;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import java.util.Calendar;
import java.util.TimeZone;

public class MagicWeatherService extends Service {
    private WeatherWidgetProvider mAppWidgetProvider = WeatherWidgetProvider
    .getInstance();
    private static final String ACTION_DATA_OUT_OF_DATE = "com.lenovo.leos.widgets.weather.AI.data_out_of_date";
    private static final String ACTION_TIME_OUT = "com.lenovo.leos.widgets.weather.AI.time_out";
    /**
     * Sent by the fetch thread once new data is stored; the receiver answers it by redrawing.
     */
    private static final String ACTION_UPDATE_WEATHER="com.lenovo.leos.widgets.weather.update_weather";

	private static final String EXTRA_NETWORK_ENABLED = "network_enabled";

	public static RemoteViews sRemoteViews = null;
	private static ComponentName sComponentName = null;
	private static AppWidgetManager sAppWidgetManager = null;
	private static Context sContext = null;
	private FormatChangeObserver mFormatChangeObserver;
	/**
	 * While false, time ticks and connectivity changes neither redraw nor fetch.
	 */
	private static boolean sScreenOn = true;
	private static final Uri DATE_FORMAT_URI = Uri.withAppendedPath(
			Settings.System.CONTENT_URI, "date_format");

	@Override
	public void onCreate() {
		Debug.R2.echo("onCreate");
		super.onCreate();

		// Kept static so the fetch threads can reach a Context for WeatherUtilites and
		// sendBroadcast.
		sContext = this;

		sScreenOn = true;

		mFormatChangeObserver = new FormatChangeObserver();
		// Passing true also reports changes below the date_format URI, and each change triggers a
		// redraw.
		getContentResolver()
				.registerContentObserver(DATE_FORMAT_URI, true, mFormatChangeObserver);

		// Register for time, screen, network, location and widget control broadcasts
		IntentFilter eventFilter = new IntentFilter();
		eventFilter.addAction(Intent.ACTION_TIME_CHANGED);
		eventFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		eventFilter.addAction(Intent.ACTION_TIME_TICK);
		eventFilter.addAction(ACTION_DATA_OUT_OF_DATE);
		eventFilter.addAction(ACTION_TIME_OUT);
		eventFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		eventFilter.addAction("com.lenovo.leos.widgets.weather.LOCATION_CHANGED");
		eventFilter.addAction("com.lenovo.leos.widgets.weather.stop");
		eventFilter.addAction("com.lenovo.leos.widgets.weather.start");
		eventFilter
				.addAction("com.lenovo.action.ACTION_NETWORK_ENABLER_CHANGED");
		eventFilter.addAction("com.lenovo.leos.widgets.weather.refreshIntent");
		eventFilter.addAction(Intent.ACTION_SCREEN_OFF);
		eventFilter.addAction(Intent.ACTION_SCREEN_ON);
		eventFilter.addAction(ACTION_UPDATE_WEATHER);
		// Registered at runtime because the platform delivers TIME_TICK and SCREEN_ON/OFF only to
		// dynamically registered receivers.
		registerReceiver(mIntentReceiver, eventFilter);

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Debug.R2.echo("onStartCommand");

		if (intent != null) {
			String action = intent.getAction();
			Debug.R2.echo("onStartCommand action=" + action);

			// An update request redraws at once, and fetches only when the provider reports stale
			// data or the saved day/night temperatures are missing.
			if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
				notifyChange();
				if (mAppWidgetProvider.isWeatherOutOfDate()||!isGetCurrentData(this)) {
					UpdateWeatherIfNetworkEnabled();
				}
			} else if (action
					.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) {
				updateOnEnableAppWidget(this);
			}
		}

		// After the service is killed, the system restarts it with a null intent, which the null
		// check above tolerates.
		return START_STICKY;

	}

	/**
	 * A value of 1 means enabled; any other value, or an absent setting (default 0), means
	 * disabled.
	 */
	private static boolean getNetworkEnabler(Context context) {
		int isNetworkEnabled = Settings.System.getInt(
				context.getContentResolver(), "pref_network_enabler", 0);
		return (isNetworkEnabled == 1) ? true : false;
	}

	/**
	 * Unlike UpdateWeatherIfNetworkEnabled, this path is gated by the system setting rather than
	 * by the provider's mNetworkEnabled flag.
	 */
	private void updateOnEnableAppWidget(final Context context) {
		if (getNetworkEnabler(context)) {
			new Thread() {
				public void run() {
					sCityName = Settings.System.getString(
							getContentResolver(), "city_name");
					sCityId = Settings.System.getString(getContentResolver(),
							"cityID");
					WeatherUtilites.updateWeatherData(sContext, sCityId,
							sCityName,1);
					sContext.sendBroadcast(new Intent(
							ACTION_UPDATE_WEATHER));
				}
			}.start();
		}
	}

	@Override
	public void onDestroy() {
		// Undoes both registrations made in onCreate so that neither the receiver nor the observer
		// outlives the service.
		unregisterReceiver(mIntentReceiver);
		getContentResolver().unregisterContentObserver(mFormatChangeObserver);

		super.onDestroy();
	}

	private void notifyChange() {
		mAppWidgetProvider.notifyChange(MagicWeatherService.this);
	}

	/**
	 * Runs on every TIME_TICK while the screen is on. The hour is local, but day counts whole days
	 * since the epoch from UTC milliseconds, and both are compared with the "day" and "hour"
	 * system settings.
	 */
	private void updateWeatherDataIfNeeded() {

		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		int day = (int) (calendar.getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
		int oldDay = Settings.System.getInt(getContentResolver(), "day", 0);
		int oldHour = Settings.System.getInt(getContentResolver(), "hour", 0);
		Debug.R2.echo("oldDay = " + oldDay + "oldHour = " + oldHour + "day = "
				+ day + "hour = " + hour);
		boolean isrefresh = false;
		if (oldDay == day) {
			// Same day: fetch once the hour is six or more away, e.g. oldHour 8 and hour 14 give
			// 6.
			if (Math.abs(hour - oldHour) >= 6) {
				UpdateWeatherIfNetworkEnabled();
				isrefresh = true;
			}
		} else if ((Math.abs(day - oldDay) > 0) && (hour >= 7)) {
			UpdateWeatherIfNetworkEnabled();
			isrefresh = true;
		}

		// Because ticks arrive once a minute, each of 06:05, 12:05 and 18:05 fires once, unless a
		// fetch already started in that same call.
		if (((hour == 6) || (hour == 12) || (hour == 18)) && (min == 5)
				&& (!isrefresh)) {
			UpdateWeatherIfNetworkEnabled();
		}
	}

	/**
	 * The thread re-reads the city from settings, so sCityId and sCityName set from a
	 * LOCATION_CHANGED intent are overwritten by the stored values.
	 */
	private void UpdateWeatherIfNetworkEnabled() {
		if (mAppWidgetProvider.mNetworkEnabled) {
			new Thread() {
				public void run() {
					sCityName = Settings.System.getString(
							getContentResolver(), "city_name");
					sCityId = Settings.System.getString(getContentResolver(),
							"cityID");
					WeatherUtilites.updateWeatherData(sContext, sCityId,
							sCityName,1);
					// The completion broadcast comes back to mIntentReceiver, which redraws on the
					// main thread.
					sContext.sendBroadcast(new Intent(
							ACTION_UPDATE_WEATHER));
				}
			}.start();
		}
	}

	/**
	 * Written both by the receiver and by fetch threads, without synchronisation.
	 */
	private static String sCityId;
	private static String sCityName;

	private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}

			// Every broadcast is ignored while no widget instance exists.
			if (!WeatherWidgetProvider.hasInstances(MagicWeatherService.this)) {
				return;
			}
			String action = intent.getAction();
			Debug.R2.echo("!!!!recievied " + action);
			if (action.equals(Intent.ACTION_TIME_CHANGED)
					|| action.equals(Intent.ACTION_TIME_TICK)
					|| action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
				Debug.R2.echo("Update Time");
				if (sScreenOn) {
					notifyChange();
					updateWeatherDataIfNeeded();
				}

			} else if (action
					.equals("com.lenovo.leos.widgets.weather.LOCATION_CHANGED")) {
				Debug.R2.echo("Location Changed");
				// Missing extras leave these null.
				sCityId = intent
						.getStringExtra("cityid");
				sCityName = intent
						.getStringExtra("cityname");

				WeatherInfo saveInfo = new WeatherInfo();
				saveInfo.weatherLocation = sCityName;
				// Clearing the cached and stored readings before pushing a WeatherInfo that holds
				// only the location name lets the widget show the new city without the old city's
				// readings until the fetch completes.
				WeatherWidgetProvider.clearWeatherInfo();
				WeatherUtilites.clearOldWeatherInfo(sContext);
				WeatherWidgetProvider.updateWeatherData(saveInfo);
				UpdateWeatherIfNetworkEnabled();
			} else if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Debug.R2.echo("Connectivity Changed!");
				if (sScreenOn) {
					if (mAppWidgetProvider.isWeatherOutOfDate()||!isGetCurrentData(context)) {
						UpdateWeatherIfNetworkEnabled();
					}

				}
			} else if (action.equalsIgnoreCase("com.lenovo.leos.widgets.weather.stop")) {
				WeatherWidgetProvider.stopWeatherAnimation(MagicWeatherService.this);
			} else if (action.equalsIgnoreCase("com.lenovo.leos.widgets.weather.start")) {
				notifyChange();
				WeatherWidgetProvider.startWeatherAnimation(MagicWeatherService.this);
			} else if (action
					.equals("com.lenovo.action.ACTION_NETWORK_ENABLER_CHANGED")) {

				// An intent without the extra counts as disabled.
				boolean isNetworkEnabled = intent.getBooleanExtra(
						EXTRA_NETWORK_ENABLED, false);

				// The flag is set before the redraw and the fetch, so both see the new state; the
				// fetch runs only if it is now enabled.
				mAppWidgetProvider.setNetWorkEnabled(isNetworkEnabled);
				notifyChange();

				if (isNetworkEnabled) {
					Debug.R2.echo("Network is open");
				} else {
					Debug.R2.echo("Network is close");
				}
				UpdateWeatherIfNetworkEnabled();
			} else if (action.equals("com.lenovo.leos.widgets.weather.refreshIntent")) {
				Debug.R2.echo("PACKAGE CHANGE1");
				notifyChange();
			} else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
				sScreenOn = false;
			} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
				sScreenOn = true;
				notifyChange();

				// On screen-on only staleness is checked, not missing temperatures.
				if (mAppWidgetProvider.isWeatherOutOfDate()) {
					UpdateWeatherIfNetworkEnabled();
				}
			} else if (action.equals(ACTION_UPDATE_WEATHER)) {
				notifyChange();
			}
		}
	};

	/**
	 * The Handler binds to the thread that constructs the observer, the main thread in onCreate,
	 * so onChange runs there.
	 */
	private class FormatChangeObserver extends ContentObserver {
		public FormatChangeObserver() {
			super(new Handler());
		}

		@Override
		public void onChange(boolean selfChange) {
			notifyChange();

		}
	}
	
	/**
	 * Returns true only when both temp_day and temp_night in the "weather" preferences are
	 * non-empty. A false result makes callers fetch.
	 */
	public static boolean isGetCurrentData(Context context){
		SharedPreferences spf = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
		if (spf != null) {
			String TempDay = spf.getString("temp_day", "");
			if ((TempDay != null) && (TempDay.length() > 0)) {
				String TempNight = spf.getString("temp_night", "");
				if ((TempNight != null) && (TempNight.length() > 0)) {
					return true;
				}
			}
		}
		return false;
	}

}
