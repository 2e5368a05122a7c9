/*
 * Tests MagicWeatherService as the system drives it. @Before places the widget and sets a 24-hour
 * clock, the network switch on, Beijing as the city and 10:00:30 as the local time. Each test
 * starts the service with an action, then sends broadcasts. It checks condition_day in the
 * "weather" preferences to tell whether a fetch happened, and checks the widget's views.
 * WeatherServerRule answers the fetches, and andWait lets each fetch thread finish before the
 * assertions run.
 */
package com.lenovo.leos.widgets.weather;

import static com.lenovo.leos.widgets.weather.Launcher.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import com.lenovo.leos.widgets.weather.animation.view.WeatherView;

import java.util.List;
import java.util.TimeZone;

/**
 * The shadow lets the service's provider-wide updates reach the placed widget. en-rUS makes the
 * expected condition words English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherAppWidgetManager.class, qualifiers = "en-rUS")
public class MagicWeatherServiceTest {
	@Rule
	public final WeatherServerRule weatherServer = new WeatherServerRule();

	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void placeWidget() {
		Launcher.placeWidget();
		putSetting("time_12_24", "24");
		putSetting("pref_network_enabler", 1);
		putSetting("city_name", "Beijing");
		putSetting("cityID", "101010100");
		setLocalTime(10, 0);
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Creates the service as the system does and hands it a start command. */
	private ServiceController<MagicWeatherService> startService(String action) {
		ServiceController<MagicWeatherService> service = Robolectric.buildService(MagicWeatherService.class,
				new Intent(action));
		// startCommand runs with flags 0 and startId 1. It runs inside andWait so that a fetch the
		// start triggers has finished and been shown before the test goes on.
		andWait(() -> service.create().startCommand(0, 1));
		return service;
	}

	private void send(Intent intent) {
		andWait(() -> app().sendBroadcast(intent));
	}

	/**
	 * An empty string means nothing has been fetched or stored yet.
	 */
	private String storedCondition() {
		return app().getSharedPreferences("weather", Context.MODE_PRIVATE).getString("condition_day", "");
	}

	@Test
	public void updateWithoutDataFetchesAndShowsTheWeather() {
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		assertEquals("Cloudy", storedCondition());
		assertWeather("Beijing", "Cloudy", "18\u2103~25\u2103", R.drawable.d1);
	}

	@Test
	public void updateWithCurrentDataOnlyRefreshes() {
		// Data stamped today() counts as current, so the start only refreshes the views and does
		// not fetch.
		storeWeather("2", "\u9634", "d2.png", today());
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		assertEquals("\u9634", storedCondition());
		// The stored text is left unchanged while the view shows "Overcast" for condition id 2, so
		// under en-US the description shown follows the id, not condition_day.
		assertEquals("Overcast", text(R.id.weather_description));
	}

	@Test
	public void enabledFetchesOnlyWithTheNetworkOn() {
		// With the switch off, ENABLED stores nothing. After it is turned on, the same action
		// fetches.
		putSetting("pref_network_enabler", 0);
		startService(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
		assertEquals("", storedCondition());

		putSetting("pref_network_enabler", 1);
		startService(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
		assertEquals("Cloudy", storedCondition());
		assertEquals("Cloudy", text(R.id.weather_description));
	}

	@Test
	public void cityChangeClearsFetchesAndShowsTheNewCity() {
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		putSetting("city_name", "Shanghai");
		putSetting("cityID", "101020100");
		// The settings are written before the broadcast, as the system would have changed them by
		// then. The broadcast's extras name the new city.
		send(new Intent(WeatherUtilites.ACTION_LOCATION_CHANGE)
				.putExtra("cityid", "101020100").putExtra("cityname", "Shanghai"));

		assertEquals("Light rain", storedCondition());
		assertWeather("Shanghai", "Light rain", "17\u2103~21\u2103", R.drawable.d7);
	}

	@Test
	public void networkSwitchSetsTheTapTargetAndFetchesWhenOn() {
		putSetting("pref_network_enabler", 0);
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// While the network is off, the weather icon's tap target is the alert activity rather
		// than the launcher's screen.
		assertEquals(new ComponentName(app(), NetworkAlertActivity.class), tap(R.id.weather_pic).getComponent());
		assertEquals("", storedCondition());

		putSetting("pref_network_enabler", 1);
		send(new Intent("com.lenovo.action.ACTION_NETWORK_ENABLER_CHANGED").putExtra("network_enabled", true));
		assertEquals("com.lenovo.launcher", tap(R.id.weather_pic).getComponent().getPackageName());
		assertEquals("Cloudy", storedCondition());
	}

	@Test
	public void timeTickRefreshesTheClockAndRefetchesSixHoursLater() {
		storeWeather("2", "\u9634", "d2.png", today());
		// The stored fetch hour is 10. The checks below show a refetch at 16:00 (six hours on) and
		// none at 15:59.
		putSetting("hour", 10);
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		setLocalTime(15, 59);
		send(new Intent(Intent.ACTION_TIME_TICK));
		// At 15:59 on a 24-hour clock, time_1 holds the second hour digit, 5, which shows the tick
		// redrew the clock.
		assertEquals(R.drawable.num5, image(R.id.time_1));
		assertEquals("\u9634", storedCondition());

		setLocalTime(16, 0);
		send(new Intent(Intent.ACTION_TIME_TICK));
		assertEquals("Cloudy", storedCondition());
	}

	@Test
	public void timeTickRefetchesOnANewDayFromSevenAndAtFiveMinutesPastSix() {
		// Yesterday's data. The ticks below show a new day alone fetches at 7:00 and at 6:05 but
		// not at 6:59.
		storeWeather("2", "\u9634", "d2.png", today() - 1);
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		setLocalTime(6, 59);
		send(new Intent(Intent.ACTION_TIME_TICK));
		assertEquals("\u9634", storedCondition());

		// This moves the clock back from 6:59. 6:05 fetches even though it is before seven.
		setLocalTime(6, 5);
		send(new Intent(Intent.ACTION_TIME_TICK));
		assertEquals("Cloudy", storedCondition());

		// This call reads the hour as 6, so the 7:00 fetch below is only one hour later and is
		// down to the new day.
		storeWeather("2", "\u9634", "d2.png", today() - 1);
		setLocalTime(7, 0);
		send(new Intent(Intent.ACTION_TIME_TICK));
		assertEquals("Cloudy", storedCondition());
	}

	@Test
	public void screenOffStopsRefreshesUntilScreenOnWhichFetchesStaleData() {
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// A fetch_time of 0 makes the stored data as old as it can be, so the screen-on check has
		// something stale to refetch.
		app().getSharedPreferences("weather", Context.MODE_PRIVATE).edit().putLong("fetch_time", 0)
				.putString("condition_day", "\u9634").commit();

		send(new Intent(Intent.ACTION_SCREEN_OFF));
		setLocalTime(11, 30);
		send(new Intent(Intent.ACTION_TIME_TICK));
		// time_1 still shows the 0 of 10:00, so the tick at 11:30 was ignored while the screen was
		// off.
		assertEquals(R.drawable.num0, image(R.id.time_1));

		send(new Intent(Intent.ACTION_SCREEN_ON));
		assertEquals(R.drawable.num1, image(R.id.time_1));
		assertEquals("Cloudy", storedCondition());
	}

	@Test
	public void refreshIntentRefreshesAndConnectivityFetchesMissingData() {
		putSetting("pref_network_enabler", 0);
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		putSetting("pref_network_enabler", 1);
		setLocalTime(11, 30);
		// The refresh redraws the clock (1 of 11:30) but does not fetch, even though the network
		// is now on. The connectivity broadcast after it fetches the missing data.
		send(new Intent("com.lenovo.leos.widgets.weather.refreshIntent"));
		assertEquals(R.drawable.num1, image(R.id.time_1));
		assertEquals("", storedCondition());

		send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertEquals("Cloudy", storedCondition());
	}

	@Test
	public void dateFormatChangeRefreshesTheDateUntilTheServiceIsDestroyed() {
		ServiceController<MagicWeatherService> service = startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		putSetting(Settings.System.DATE_FORMAT, "yyyy-MM-dd");
		// The content observer's callback is posted to the main looper, so it needs the idle to
		// run.
		idle();
		assertEquals(android.text.format.DateFormat.getDateFormat(app()).format(new java.util.Date()),
				text(R.id.weather_time_date));

		service.destroy();
		// An empty observer list shows that destroy unregistered the date-format observer.
		assertTrue(shadowOf(app().getContentResolver())
				.getContentObservers(Settings.System.getUriFor(Settings.System.DATE_FORMAT)).isEmpty());
	}

	private List<View> overlays() {
		// Views added through the WindowManager, which is where the service puts its overlay.
		return ((ShadowWindowManagerImpl) Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	@Test
	public void startShowsTheWeatherOverlayUntilStopOrItsEnd() {
		storeWeather("2", "\u9634", "d2.png", today());
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		send(new Intent("com.lenovo.leos.widgets.weather.start"));
		assertEquals(1, overlays().size());
		assertTrue(overlays().get(0) instanceof WeatherView);
		// The overlay is added with the system-overlay window type.
		assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
				((WindowManager.LayoutParams) overlays().get(0).getLayoutParams()).type);
		send(new Intent("com.lenovo.leos.widgets.weather.stop"));
		assertEquals(0, overlays().size());

		send(new Intent("com.lenovo.leos.widgets.weather.start"));
		// The overlay is drawn frame by frame until it removes itself at the end of its animation.
		drawToEnd(overlays().get(0)::draw, () -> overlays().isEmpty());
		assertEquals(0, overlays().size());
	}

	@Test
	public void startWithoutAWeatherTypeShowsNoOverlay() {
		// Data two days old gives no weather type, so start adds nothing.
		storeWeather("2", "\u9634", "d2.png", today() - 2);
		startService(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		send(new Intent("com.lenovo.leos.widgets.weather.start"));
		assertEquals(0, overlays().size());
	}
}
