/*
 * Tests WeatherUtilites.updateWeatherData against the rule's server. A complete answer is stored
 * in the "weather" preferences, with a summary in Settings.System. The locale set by @Config
 * qualifiers decides the language of the stored words. A failed or incomplete answer must leave
 * both stores as they were.
 */
package com.lenovo.leos.widgets.weather;

import static com.lenovo.leos.widgets.weather.Launcher.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class WeatherUtilitesTest {
	@Rule
	public final WeatherServerRule weatherServer = new WeatherServerRule();

	private SharedPreferences weather() {
		return app().getSharedPreferences("weather", Context.MODE_PRIVATE);
	}

	private String setting(String name) {
		return Settings.System.getString(app().getContentResolver(), name);
	}

	@Test
	public void aCompleteAnswerIsStoredLowerTemperatureFirst() {
		WeatherUtilites.updateWeatherData(app(), "101010100", "Beijing", 1);

		assertEquals("Beijing", weather().getString("city_name", null));
		// Per this test's name, temp_day holds the lower of the two temperatures and temp_night
		// the higher.
		assertEquals("18\u2103", weather().getString("temp_day", null));
		assertEquals("25\u2103", weather().getString("temp_night", null));
		assertEquals("Cloudy", weather().getString("condition_day", null));
		assertEquals("Sunny", weather().getString("condition_night", null));
		assertEquals("1", weather().getString("condition_id_0", null));
		assertEquals("d1.png", weather().getString("pic_day", null));
		assertEquals("n0.png", weather().getString("pic_night", null));
		assertEquals("N", weather().getString("wind_day", null));
		assertEquals("NW", weather().getString("wind_night", null));
		// The Settings.System summary stores the icon name without its ".png".
		assertEquals("d1", setting("image_src"));
		assertEquals("Cloudy", setting("condition"));
		assertEquals("18\u00b0C-25\u00b0C", setting("temps"));
		// day is today()'s count of UTC days since the epoch; hour is the current local hour.
		assertEquals(String.valueOf(today()), setting("day"));
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), setting("hour"));
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void theRequestCarriesTheCityAndLocale() {
		// Under zh-rCN the stored description is the server's Chinese text, which differs from the
		// English words stored under en-US.
		WeatherUtilites.updateWeatherData(app(), "101020100", "Shanghai", 1);

		assertEquals("\u5c0f\u96e8", weather().getString("condition_day", null));
		assertEquals("17\u2103", weather().getString("temp_day", null));
		assertEquals("21\u2103", weather().getString("temp_night", null));
	}

	@Test
	public void anIncompleteOrFailedAnswerLeavesStoredDataAlone() {
		WeatherUtilites.updateWeatherData(app(), "101010100", "Beijing", 1);

		// The server has no data for this city id, so the answer holds no forecast.
		WeatherUtilites.updateWeatherData(app(), "999999999", "Nowhere", 1);
		// With the server stopped, this request fails to connect.
		weatherServer.server.stop();
		WeatherUtilites.updateWeatherData(app(), "101020100", "Shanghai", 1);

		// Neither the empty answer nor the failed request replaced the Beijing data from the first
		// call.
		assertEquals("Beijing", weather().getString("city_name", null));
		assertEquals("Cloudy", weather().getString("condition_day", null));
		assertEquals("d1", setting("image_src"));
	}
}
