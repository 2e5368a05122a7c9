/*
 * Tests WeatherWidgetProvider through APPWIDGET_UPDATE broadcasts. Each test sets the local time
 * and the stored weather, sends the update, and reads the clock digit images, the date and weekday
 * text, the weather views and the tap targets. @Before places the widget with the network switch
 * on and a 12-hour clock. The provider must also hand the update on to MagicWeatherService as a
 * started service.
 */
package com.lenovo.leos.widgets.weather;

import static com.lenovo.leos.widgets.weather.Launcher.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherAppWidgetManager.class, qualifiers = "en-rUS")
public class WeatherWidgetProviderTest {
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void placeWidgetWithNetworkOn() {
		placeWidget();
		putSetting("pref_network_enabler", 1);
		putSetting("time_12_24", "12");
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * The digits are drawable ids for time_0 to time_3, in that order. Exactly four must be given.
	 */
	private void assertClock(int... digits) {
		int[] views = { R.id.time_0, R.id.time_1, R.id.time_2, R.id.time_3 };
		for (int i = 0; i < views.length; i++) {
			assertEquals(digits[i], image(views[i]));
		}
	}

	@Test
	public void updateShowsTimeDateAndWeatherAndStartsTheService() {
		setLocalTime(21, 47);
		storeWeather("2", "\u9634", "d2.png", today());
		sendUpdate();

		// 21:47 on the 12-hour clock is 09:47 PM, so the hour keeps its leading 0.
		assertClock(R.drawable.num0, R.drawable.num9, R.drawable.num4, R.drawable.num7);
		assertEquals(R.drawable.colon, image(R.id.colon));
		assertEquals("PM", text(R.id.am_pm));
		String weekday = android.text.format.DateUtils.getDayOfWeekString(
				java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK),
				android.text.format.DateUtils.LENGTH_MEDIUM).toUpperCase();
		assertEquals(weekday, text(R.id.weather_time_week));
		assertEquals(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()),
				text(R.id.weather_time_date));
		// pic_day is d2.png, yet at 21:47 the icon is n2. The day or night icon follows the local
		// time, not the stored file name.
		assertWeather("Beijing", "Overcast", "18\u2103~25\u2103", R.drawable.n2);

		Intent handedOn = shadowOf(app()).getNextStartedService();
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, handedOn.getAction());
		assertEquals(new ComponentName(app(), MagicWeatherService.class), handedOn.getComponent());
	}

	@Test
	public void twentyFourHourModeShowsHoursPastNoonAndNoAmPm() {
		putSetting("time_12_24", "24");
		// On the 24-hour clock, 13:05 shows 1, 3, 0, 5 and no AM/PM text.
		setLocalTime(13, 5);
		storeWeather("1", "\u591a\u4e91", "d1.png", today());
		sendUpdate();

		assertClock(R.drawable.num1, R.drawable.num3, R.drawable.num0, R.drawable.num5);
		assertEquals("", text(R.id.am_pm));
		assertEquals(R.drawable.d1, image(R.id.weather_pic));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void countryCnKeepsTheServerDescriptionAndDate() {
		setLocalTime(9, 0);
		storeWeather("1", "\u591a\u4e91", "n1.png", today());
		sendUpdate();

		assertEquals("\u591a\u4e91", text(R.id.weather_description));
		// Under zh-rCN the date is yyyy-MM-dd, against MM/dd/yyyy under en-US in the first test.
		assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
				text(R.id.weather_time_date));
		// At 9:00 the day icon d1 is shown, although the stored file is n1.png.
		assertEquals(R.drawable.d1, image(R.id.weather_pic));
	}

	@Test
	public void weatherOlderThanADayShowsCityAndDefaultIconOnly() {
		setLocalTime(10, 0);
		storeWeather("2", "\u9634", "d2.png", today() - 2);
		sendUpdate();

		// With data two days old, only the city is shown: empty description and temperature and
		// the default icon.
		assertWeather("Beijing", "", "", R.drawable.weather_default);
	}

	@Test
	public void timeOpensTheFirstInstalledClockApp() {
		installActivity("com.ontim.clock", "com.ontim.clock.Clock", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		installActivity("com.android.deskclock", "com.android.deskclock.DeskClock", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		sendUpdate();

		// Both clock apps are installed, and the tap opens the second one installed. The
		// provider's own order of clock packages decides, not the order of installation.
		assertEquals("com.android.deskclock", tap(R.id.weather_time_and_date).getComponent().getPackageName());
	}

	@Test
	public void weatherIconOpensTheWeatherAppElseTheProvinceScreen() {
		sendUpdate();
		assertEquals(new ComponentName("com.lenovo.launcher", "com.lenovo.launcher2.settings.ProvinceActivity"),
				tap(R.id.weather_pic).getComponent());

		installActivity("com.lenovo.weather", "com.lenovo.weather.mmi", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		// The tap target is set only when the widget is updated, so a new update is needed after
		// the weather app is installed.
		sendUpdate();
		assertEquals(new ComponentName("com.lenovo.weather", "com.lenovo.weather.mmi"),
				tap(R.id.weather_pic).getComponent());
	}

	@Test
	public void withTheNetworkOffTheWeatherIconOpensTheNetworkAlert() {
		putSetting("pref_network_enabler", 0);
		sendUpdate();

		assertEquals(new ComponentName(app(), NetworkAlertActivity.class), tap(R.id.weather_pic).getComponent());
		// With the network off, tapping the time starts nothing.
		assertNull(tap(R.id.weather_time_and_date));
	}
}
