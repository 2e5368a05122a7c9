/*
 * Fetches a weather forecast over HTTP, parses it, and stores the first two entries in two places:
 * the private "weather" SharedPreferences and Settings.System. updateWeatherData drives the flow.
 * getWeatherURL builds the query, requestServerForWeatherData opens the stream, and
 * retrieveWeatherData fills a WeatherInfo and checks it with hasCompleteData. Only on success are
 * both stores cleared and then rewritten. Index 0 of each parsed list is treated as day and index
 * 1 as night, and ICON_MAP ties the icon file names sent by the server to drawable resources.
 */
package com.lenovo.leos.widgets.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WeatherUtilites {
	/**
	 * Name of the private SharedPreferences file; the constants after it are keys inside that
	 * file, and saveWeatherInfo writes each of them except CITY_ID.
	 */
	public static final String STORED_WEATHER_INFO = "weather";
	public static final String CITY_NAME = "city_name";
	public static final String CITY_ID = "city_id";
	public static final String WIND_DAY = "wind_day";
	public static final String WIND_NIGHT = "wind_night";
	public static final String TEMP_DAY = "temp_day";
	public static final String TEMP_NIGHT = "temp_night";
	public static final String PIC_DAY = "pic_day";
	public static final String PIC_NIGHT = "pic_night";
	public static final String CONDITION_ID_0 = "condition_id_0";
	public static final String CONDITION_ID_1 = "condition_id_1";
	public static final String CONDITION_DAY = "condition_day";
	public static final String CONDITION_NIGHT = "condition_night";
	public static final String FETCH_TIME = "fetch_time";
	public static final String ACTION_LOCATION_CHANGE = "com.lenovo.leos.widgets.weather.LOCATION_CHANGED";

	public static final String IMAGE_NAME = "image_name";
	/**
	 * IMAGE_SRC, CONDITION, TEMPS, DAY and HOUR are Settings.System keys written by
	 * saveWeatherToSettings and reset by clearWeatherInfoInSettings; CONDITION is also the XML tag
	 * name matched in retrieveWeatherData.
	 */
	private static final String IMAGE_SRC = "image_src";
	private static final String CONDITION = "condition";
	private static final String TEMPS = "temps";
	public static final String DAY = "day";
	public static final String HOUR = "hour";
	/**
	 * Maps an icon file name, as read from the data attribute of an icon tag, to a drawable id.
	 * Several codes share one drawable, for example d8.png and d9.png both resolve to
	 * R.drawable.d7. The map is public and not final, so any class can change its entries at
	 * runtime.
	 */
	static public HashMap<String, Integer> ICON_MAP = new HashMap<String, Integer>();

	static {
		ICON_MAP.put("default", R.drawable.weather_default);
		ICON_MAP.put("d0.png", R.drawable.d0);
		ICON_MAP.put("n0.png", R.drawable.n0);
		ICON_MAP.put("d1.png", R.drawable.d1);
		ICON_MAP.put("n1.png", R.drawable.n1);
		ICON_MAP.put("d2.png", R.drawable.d2);
		ICON_MAP.put("n2.png", R.drawable.n2);
		ICON_MAP.put("d3.png", R.drawable.d3);
		ICON_MAP.put("n3.png", R.drawable.n3);
		ICON_MAP.put("d4.png", R.drawable.d4);
		ICON_MAP.put("n4.png", R.drawable.n4);
		ICON_MAP.put("d5.png", R.drawable.d6);// 5
		ICON_MAP.put("n5.png", R.drawable.n6);
		ICON_MAP.put("d6.png", R.drawable.d6);
		ICON_MAP.put("n6.png", R.drawable.n6);
		ICON_MAP.put("d7.png", R.drawable.d7);// 7
		ICON_MAP.put("n7.png", R.drawable.n7);
		ICON_MAP.put("d8.png", R.drawable.d7);
		ICON_MAP.put("n8.png", R.drawable.n7);
		ICON_MAP.put("d9.png", R.drawable.d7);
		ICON_MAP.put("n9.png", R.drawable.n7);
		ICON_MAP.put("d10.png", R.drawable.d10);// 10
		ICON_MAP.put("n10.png", R.drawable.n10);
		ICON_MAP.put("d11.png", R.drawable.d10);
		ICON_MAP.put("n11.png", R.drawable.n10);
		ICON_MAP.put("d12.png", R.drawable.d10);
		ICON_MAP.put("n12.png", R.drawable.n10);
		ICON_MAP.put("d13.png", R.drawable.d13);// 13
		ICON_MAP.put("n13.png", R.drawable.n13);
		ICON_MAP.put("d14.png", R.drawable.d14);// 14
		ICON_MAP.put("n14.png", R.drawable.n14);
		ICON_MAP.put("d15.png", R.drawable.d14);// 15
		ICON_MAP.put("n15.png", R.drawable.n14);
		ICON_MAP.put("d16.png", R.drawable.d14);// 16
		ICON_MAP.put("n16.png", R.drawable.n14);
		ICON_MAP.put("d17.png", R.drawable.d17);// 17
		ICON_MAP.put("n17.png", R.drawable.n17);
		ICON_MAP.put("d18.png", R.drawable.d18);// 18
		ICON_MAP.put("n18.png", R.drawable.n18);
		ICON_MAP.put("d19.png", R.drawable.d7);// 19
		ICON_MAP.put("n19.png", R.drawable.n7);
		ICON_MAP.put("d20.png", R.drawable.d20);// 20
		ICON_MAP.put("n20.png", R.drawable.n20);
		ICON_MAP.put("d21.png", R.drawable.d7);
		ICON_MAP.put("n21.png", R.drawable.n7);
		ICON_MAP.put("d22.png", R.drawable.d7);// 22
		ICON_MAP.put("n22.png", R.drawable.n7);
		ICON_MAP.put("d23.png", R.drawable.d10);// 23
		ICON_MAP.put("n23.png", R.drawable.n10);
		ICON_MAP.put("d24.png", R.drawable.d10);// 24
		ICON_MAP.put("n24.png", R.drawable.n10);
		ICON_MAP.put("d25.png", R.drawable.d10);
		ICON_MAP.put("n25.png", R.drawable.n10);
		ICON_MAP.put("d26.png", R.drawable.d17);// 26
		ICON_MAP.put("n26.png", R.drawable.n17);
		ICON_MAP.put("d27.png", R.drawable.d17);// 27
		ICON_MAP.put("n27.png", R.drawable.n17);
		ICON_MAP.put("d28.png", R.drawable.d17);// 28
		ICON_MAP.put("n28.png", R.drawable.n17);
		ICON_MAP.put("d29.png", R.drawable.d29);// 29
		ICON_MAP.put("n29.png", R.drawable.n29);
		ICON_MAP.put("d30.png", R.drawable.d30);// 30
		ICON_MAP.put("n30.png", R.drawable.d30);
		ICON_MAP.put("d31.png", R.drawable.d31);// 31
		ICON_MAP.put("n31.png", R.drawable.d31);
	}
	
	/**
	 * Always returns a WeatherInfo with fetchTime and weatherLocation set, even when the request
	 * or parse fails; its lists may then be empty or partial. The stored copies change only when
	 * res is true, so a failed refresh keeps the previous data in both stores.
	 */
	public static WeatherInfo updateWeatherData(Context context, String cityId, String cityName, int forecastDays) {
		Debug.R2.echo("updateWeatherData");
		WeatherInfo info = new WeatherInfo();
		info.fetchTime = System.currentTimeMillis();
		info.weatherLocation = cityName;

		Debug.R2.echo("Will request weather !" + cityId + "  , " + forecastDays);

		InputStream response = requestServerForWeatherData(context, cityId, forecastDays);
		Debug.R2.echo("In updateWeatherData now.");
		if (response == null)
			Debug.R2.echo("IIS is NULL.");
		else {
			boolean res = false;
			try {
				res = retrieveWeatherData(response, info);
			} catch (IOException e) {
				res = false;
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				res = false;
				e.printStackTrace();
			}
			// The stream is closed here whatever the parse result, since
			// requestServerForWeatherData hands it over open and leaves closing to this method.
			try {
				response.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (res) {
				// Clearing first removes every key in the weather preferences, including keys
				// saveWeatherInfo never writes such as CITY_ID. It also resets the settings
				// entries, so a skipped write in saveWeatherToSettings leaves them empty rather
				// than stale.
				clearOldWeatherInfo(context);
				saveWeatherInfo(context, info);
				saveWeatherToSettings(context, info);
				Debug.R2.echo("Update Weather Data Successful");
			}
		}
		return info;
	}

	/**
	 * Returns null on any exception or non-200 code, after disconnecting. Otherwise it returns the
	 * open response stream, which the caller must close.
	 */
	private static InputStream requestServerForWeatherData(Context context, String city, int forecastDays) {
		HttpURLConnection connection = null;
		String post = "";
		InputStream is = null;
		String weatherUrl = getWeatherURL(context, city, forecastDays);
		int responseCode = 0;
		Debug.R2.echo("URL is " + weatherUrl);

		try {
			URL url = new URL(weatherUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.setDoOutput(false);
			connection.setRequestProperty("Content-length", String.valueOf(post.length()));
			connection.setRequestProperty("Content-Type", "text/html");
			// Both timeouts are 8000 ms, so a stalled server can hold this call for about 8 s in
			// the connect phase and again in the read phase before the caught exception makes the
			// method return null.
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			responseCode = connection.getResponseCode();
			Debug.R2.echo("Response code is " + responseCode);
			if (responseCode == HttpURLConnection.HTTP_OK) {
				is = connection.getInputStream();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// responseCode is still 0 in this log when the failure happened before any response
			// code was read.
			Debug.R2.echo(">>>>>Response code is " + responseCode);
		} catch (Exception e) {
			e.printStackTrace();
			Debug.R2.echo(">>>>>Response code is " + responseCode);
		}
		// The connection is dropped only when no stream is returned; on success it is left open so
		// the caller can read the body.
		if (is == null && connection != null) {
			connection.disconnect();
		}

		return is;
	}

	/**
	 * Only Chinese and English UI languages get a locale value; any other language sends an empty
	 * l parameter. For city "123", 3 forecast days and language zh the result is KIDCServer
	 * followed by "weather/1.0/query?c=123&f=3&l=zh_CN". The city string is appended as given.
	 */
	private static String getWeatherURL(Context context, String city, int forecastDays) {
		Configuration c = context.getResources().getConfiguration();
		String tmpLang = c.locale.getLanguage();
		String locale = "";
		if ("zh".equals(tmpLang)) {
			locale = "zh_CN";
		} else if ("en".equals(tmpLang)) {
			locale = "en_US";
		}
		StringBuilder sb = new StringBuilder("");
		sb.append(QueryParams.KIDCServer).append(QueryParams.kWeatherURL).append(QueryParams.kWeatherQuery)
				.append(QueryParams.kCityParam).append(city).append(QueryParams.kForecastDaysParam).append(forecastDays)
				.append(QueryParams.kLocaleParam).append(locale).trimToSize();

		return sb.toString();
	}

	/**
	 * Collects every icon, temp, condition and wind tag in document order, so index 0 holds the
	 * first occurrence and index 1 the second. A missing attribute adds a null entry. Returns
	 * false on any parse or I/O failure, otherwise the result of hasCompleteData.
	 */
	private static boolean retrieveWeatherData(InputStream is, WeatherInfo info) throws IOException,
			XmlPullParserException {
		if (is == null) {
			Debug.R2.echo("Is is null--------------------------");
			return false;
		}

		XmlPullParserFactory factory = null;
		XmlPullParser xpp;
		try {
			factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xpp = factory.newPullParser();
			xpp.setInput(is, "UTF-8");

			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.END_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String tag = xpp.getName();
					if (tag.equals("icon")) {
						String fileName = xpp.getAttributeValue(null, "data");
						info.weatherPicNames.add(fileName);
					} else if (tag.equals("temp")) {
						String tempValue = xpp.getAttributeValue(null, "c");
						info.weatherTemperatures.add(tempValue);
					} else if (tag.equals(CONDITION)) {
						String conditionId = xpp.getAttributeValue(null, "id");
						info.mConditionIds.add(conditionId);
						String condition = xpp.getAttributeValue(null, "data");
						info.weatherDescriptions.add(condition);
					} else if (tag.equals("wind")) {
						String windValue = xpp.getAttributeValue(null, "direction");
						info.weatherWinds.add(windValue);
					}
					break;
				}
				eventType = xpp.next();
			}

		} catch (XmlPullParserException xee) {
			xee.printStackTrace();
			return false;
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return hasCompleteData(info);
	}

	/**
	 * Requires at least two entries in each of the five lists, a non-null first icon and
	 * description, and two temperatures that parse as integers. These checks guard the get(1) and
	 * parseInt calls in saveWeatherInfo and saveWeatherToSettings. For temperatures "25" and "N/A"
	 * it returns false and nothing is stored.
	 */
	private static boolean hasCompleteData(WeatherInfo info) {
		if (info.weatherWinds.size() < 2 || info.weatherTemperatures.size() < 2 || info.weatherPicNames.size() < 2
				|| info.mConditionIds.size() < 2 || info.weatherDescriptions.size() < 2) {
			return false;
		}
		if (info.weatherPicNames.get(0) == null || info.weatherDescriptions.get(0) == null) {
			return false;
		}
		try {
			Integer.parseInt(info.weatherTemperatures.get(0));
			Integer.parseInt(info.weatherTemperatures.get(1));
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	public static void clearOldWeatherInfo(Context context) {
		// This also clears the system settings, so both stores are emptied together.
		SharedPreferences prefs = context.getSharedPreferences(STORED_WEATHER_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.apply();

		// Clear the weather data in system settings
		clearWeatherInfoInSettings(context);
	}

	/**
	 * Runs only after hasCompleteData passed, so the get(1) and parseInt calls here cannot fail.
	 * commit writes synchronously after the apply in clearOldWeatherInfo on the same file, so the
	 * cleared state is replaced by these values.
	 */
	private static void saveWeatherInfo(Context context, WeatherInfo info) {
		SharedPreferences prefs = context.getSharedPreferences(STORED_WEATHER_INFO, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		editor.putString(CITY_NAME, info.weatherLocation);
		editor.putString(WIND_DAY, info.weatherWinds.get(0));
		editor.putString(WIND_NIGHT, info.weatherWinds.get(1));

		String temperature0 = info.weatherTemperatures.get(0);
		String temperature1 = info.weatherTemperatures.get(1);
		int temp0 = Integer.parseInt(temperature0);
		int temp1 = Integer.parseInt(temperature1);
		// The smaller reading goes to TEMP_DAY and the larger to TEMP_NIGHT, whatever their order
		// in the XML. For "30" and "22", TEMP_DAY becomes "22" and TEMP_NIGHT "30", each followed
		// by the degree Celsius sign U+2103.
		if (temp0 <= temp1) {
			editor.putString(TEMP_DAY, temperature0 + '\u2103');
			editor.putString(TEMP_NIGHT, temperature1 + '\u2103');
		} else {
			editor.putString(TEMP_DAY, temperature1 + '\u2103');
			editor.putString(TEMP_NIGHT, temperature0 + '\u2103');
		}

		editor.putString(PIC_DAY, info.weatherPicNames.get(0));
		editor.putString(PIC_NIGHT, info.weatherPicNames.get(1));
		editor.putString(CONDITION_ID_0, info.mConditionIds.get(0));
		editor.putString(CONDITION_ID_1, info.mConditionIds.get(1));
		editor.putString(CONDITION_DAY, info.weatherDescriptions.get(0));
		editor.putString(CONDITION_NIGHT, info.weatherDescriptions.get(1));
		editor.putLong(FETCH_TIME, info.fetchTime);

		editor.commit();

	}

	private static void saveWeatherToSettings(Context context, WeatherInfo info) {
		Debug.R2.echo("saveWeatherToSettings");
		Calendar gc = GregorianCalendar.getInstance();
		// day counts whole days since the epoch in UTC by integer division, for example
		// 1,700,000,000,000 ms / 86,400,000 = 19675, while hour is the local hour of day, 0 to 23.
		int day = (int) (gc.getTimeInMillis() / DateUtils.DAY_IN_MILLIS);
		int hour = gc.get(Calendar.HOUR_OF_DAY);
		String nightTemperature = info.weatherTemperatures.get(1);
		String dayTemperature = info.weatherTemperatures.get(0);
		String temp = "";
		if (!nightTemperature.isEmpty() && !dayTemperature.isEmpty()) {
			int temp0 = Integer.parseInt(nightTemperature);
			int temp1 = Integer.parseInt(dayTemperature);
			// min and max make the order of the two readings irrelevant: "30" and "22" both give
			// "22°C-30°C".
			String low = String.format("%1$d°", Math.min(temp0, temp1));
			String high = String.format("%1$d°", Math.max(temp0, temp1));
			temp = low + "C" + "-" + high + "C";
		}
		String weatherDescription = info.weatherDescriptions.get(0);
		String pic = info.weatherPicNames.get(0);
		Log.d("my", "pic = " + pic);
		// If the first icon name or description is empty, nothing is written, leaving the values
		// set by clearWeatherInfoInSettings.
		if (!pic.isEmpty() && !weatherDescription.isEmpty()) {
			// Strips the extension, so "d7.png" is stored as "d7"; a name without a dot is stored
			// unchanged.
			int dot = pic.indexOf(".");
			if (dot >= 0) {
				pic = pic.substring(0, dot);
			}
			Settings.System.putString(context.getContentResolver(), IMAGE_SRC, pic);
			Settings.System.putString(context.getContentResolver(), CONDITION, weatherDescription);
			Settings.System.putString(context.getContentResolver(), TEMPS, temp);
			Settings.System.putInt(context.getContentResolver(), DAY, day);
			Settings.System.putInt(context.getContentResolver(), HOUR, hour);

		}
	}

	/**
	 * Resets every key that saveWeatherToSettings writes, using empty strings for the text values
	 * and zero for day and hour.
	 */
	private static void clearWeatherInfoInSettings(Context context) {
		Settings.System.putString(context.getContentResolver(), IMAGE_SRC, "");
		Settings.System.putString(context.getContentResolver(), CONDITION, "");
		Settings.System.putString(context.getContentResolver(), TEMPS, "");
		Settings.System.putInt(context.getContentResolver(), DAY, 0);
		Settings.System.putInt(context.getContentResolver(), HOUR, 0);
	}

	/**
	 * Pieces of the query URL, which getWeatherURL joins in the order server, path, query, c, f,
	 * l, with the city, day count and locale inserted after their parameter names.
	 */
	class QueryParams {
		public static final String kWeatherURL = "weather/1.0/";

		public static final String kWeatherQuery = "query?";
		public static final String kCityParam = "c=";
		public static final String kForecastDaysParam = "&f=";
		public static final String kLocaleParam = "&l=";

		public static final int kDefaultFDays = 1;
		public static final String kServerIPParam = "rwthr01";

		public static final String KIDCServer = "http://weather-service.example/";
	}

}
