/*
 * Runs a home-screen app widget that shows a clock built from digit images, an AM/PM marker, the
 * weekday and date, and the city, weather description, temperature range and weather icon; it can
 * also lay a full-screen weather animation over the screen. onUpdate and notifyChange run the same
 * sequence: build fresh RemoteViews, blank the weather fields, reload weather data from the
 * "weather" shared preferences and system settings, choose the time format, fill time and date,
 * bind live or stale weather, attach click intents, and push the views to every placed instance.
 * Most state is static, so every provider object shares it, and bindWeatherViews sets the
 * animation type that startWeatherAnimation later reads. onReceive passes each non-null broadcast
 * on to MagicWeatherService before the normal widget dispatch.
 */
package com.lenovo.leos.widgets.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.RemoteViews;

import com.lenovo.leos.widgets.weather.animation.view.WeatherView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class WeatherWidgetProvider extends AppWidgetProvider {
    /* current time & date format */
    private static final String M12 ="hh:mm";

    private static final String M24 ="kk:mm";
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * Used by getDateStr only when the system date-format setting is null and the language is
     * "zh".
     */
    private static final String DEFAULT_DATE_FORMAT_CN = "yyyy-MM-dd";

    /**
     * Fallback for every language other than "zh" when the system date-format setting is null.
     */
    private static final String DEFAULT_DATE_FORMAT_EN = "MM/dd/yyyy";

    /**
     * Settings.System key read by updateDataFromLeDesktopSettings; a stored value of 1 means
     * enabled, and any other value, or no value (read as 0), means disabled.
     */
    private static final String PREF_NETWORK_ENABLER = "pref_network_enabler";
    /**
     * Null until setTimeFormat runs, so updateTime must not be called before it.
     */
    private static String mTimeFormat;

    private static boolean is24HourMode = false;
    /**
     * Instance field rewritten on every update from the system setting, before
     * addPendingClickForWeather reads it to choose the tap target.
     */
    public boolean mNetworkEnabled = false;

    /**
     * Created in updateTime and reused by updateDateWeek, so updateDateWeek must run after
     * updateTime.
     */
    private static Calendar mCalendar;
    /**
     * Last context passed in by a callback; the animation listener uses it to remove the overlay
     * when the animation ends.
     */
    private static Context mcontext;
    private static WeatherWidgetProvider sInstance;

    /**
     * Guards startWeatherAnimation so that a second overlay is never added while one is attached;
     * stopWeatherAnimation clears it.
     */
    private static boolean isAnimationPlaying = false;

    /**
     * The overlay view currently attached to the window manager, or null when none is shown.
     */
    public static WeatherView mWeatherView = null;
    /**
     * Indexes 0 to 9 hold the digit images and index 10 holds the colon, so a parsed digit can be
     * used directly as the index.
     */
    private static final int[] NUMBER = {
        R.drawable.num0, R.drawable.num1, R.drawable.num2, R.drawable.num3, R.drawable.num4,
        R.drawable.num5, R.drawable.num6, R.drawable.num7, R.drawable.num8, R.drawable.num9,
        R.drawable.colon
    };
    /**
     * Maps an icon drawable id to the animation type passed to WeatherView; each d-numbered id has
     * an n-numbered partner with the same number, and the two share one type except for 0 and 1,
     * which have separate day and night types. An icon missing from the map gets no animation.
     */
    public static HashMap<Integer, Integer> sWeatherMap = new HashMap<Integer, Integer>();

    static {
        sWeatherMap.put(R.drawable.d0, WeatherIds.chita_weather_sunny_day);
        sWeatherMap.put(R.drawable.d1, WeatherIds.chita_weather_cloudy_day);
        sWeatherMap.put(R.drawable.d2, WeatherIds.chita_weather_yin);
        sWeatherMap.put(R.drawable.d3, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.d4, WeatherIds.chita_weather_thunder_rainy);
        sWeatherMap.put(R.drawable.d6, WeatherIds.chita_weather_rain_snow);
        sWeatherMap.put(R.drawable.d7, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.d10, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.d13, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.d14, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.d17, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.d18, WeatherIds.chita_weather_foggy);
        sWeatherMap.put(R.drawable.d20, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.d29, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.d30, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.d31, WeatherIds.chita_weather_dusty);

        sWeatherMap.put(R.drawable.n0, WeatherIds.chita_weather_sunny_night);
        sWeatherMap.put(R.drawable.n1, WeatherIds.chita_weather_cloudy_night);
        sWeatherMap.put(R.drawable.n2, WeatherIds.chita_weather_yin);
        sWeatherMap.put(R.drawable.n3, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.n4, WeatherIds.chita_weather_thunder_rainy);
        sWeatherMap.put(R.drawable.n6, WeatherIds.chita_weather_rain_snow);
        sWeatherMap.put(R.drawable.n7, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.n10, WeatherIds.chita_weather_rainy);
        sWeatherMap.put(R.drawable.n13, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.n14, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.n17, WeatherIds.chita_weather_snowy);
        sWeatherMap.put(R.drawable.n18, WeatherIds.chita_weather_foggy);
        sWeatherMap.put(R.drawable.n20, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.n29, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.n30, WeatherIds.chita_weather_dusty);
        sWeatherMap.put(R.drawable.n31, WeatherIds.chita_weather_dusty);
    }

    /**
     * Single weather record shared by all instances; updateWeatherData replaces it, and
     * updateDataFromSharedPreference empties and refills its lists in place with entry 0 then
     * entry 1.
     */
    private static WeatherInfo sWeatherInfo = new WeatherInfo();
    /**
     * chita_weatherno_weather means no animation; any other value is one of the WeatherIds
     * constants.
     */
    private static int sCurrentWeatherAnimationType = WeatherIds.chita_weatherno_weather;

    /**
     * Each update builds a new RemoteViews, so these fields get defined values even when a later
     * binding step is skipped or throws; clearing the animation type means only a successful bind
     * turns it back on.
     */
    private void resetWeatherViews(RemoteViews sViews, Context context) {
        sViews.setTextViewText(R.id.weather_description, "");
        sViews.setTextViewText(R.id.weather_temperature, "");
        sViews.setImageViewResource(R.id.weather_pic, WeatherUtilites.ICON_MAP.get("default"));
        sCurrentWeatherAnimationType = WeatherIds.chita_weatherno_weather;
    }

    /**
     * Values 0 to 11 are animation types handed to WeatherView.setAnimTypeByImageId; -1 stands for
     * no animation and is tested by startWeatherAnimation.
     */
    public class WeatherIds {
        public static final int chita_weather_sunny_day = 0;        //晴
        public static final int chita_weather_sunny_night = 1;      //晴
        public static final int chita_weather_cloudy_day = 2;       //多云转晴
        public static final int chita_weather_cloudy_night = 3;     //多云转晴
        public static final int chita_weather_yin = 4;              //阴
        public static final int chita_weather_rainy = 5;            //雨
        public static final int chita_weather_thunder_rainy = 6;    //雷雨
        public static final int chita_weather_rain_snow = 7;        //雨转雪
        public static final int chita_weather_foggy = 8;            //雾
        public static final int chita_weather_dusty = 9;            //浮尘
        public static final int chita_weather_snowy = 10;           //雪
        public static final int chita_weather_rain_bail = 11;       //雨雪冰雹
        public static final int chita_weatherno_weather = -1;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Stored so the static animation listener can later reach a context.
        mcontext = context;
        RemoteViews sViews = new RemoteViews(context.getPackageName(), R.layout.weather_widget_face);
        resetWeatherViews(sViews, context);

        // Must come before the binding steps because clearWeatherInfo, called inside it, empties
        // the lists they read.
        updateDataFromSharedPreference(context);
        is24HourMode = false;
        // Must run before updateTime, because mTimeFormat and is24HourMode are read there and in
        // GetAMPM.
        is24HourMode = setTimeFormat(context);
        updateTime(sViews, context);
        updateDateWeek(sViews, context);
        // Refreshes mNetworkEnabled, which addPendingClickForWeather reads below to pick the tap
        // target.
        updateDataFromLeDesktopSettings(context);
        // Stale weather shows only the location and the default icon; otherwise the full
        // description, temperature and icon are bound.
        if(isWeatherOutOfDate24(context)){
            bindWeatherViewsoutofDay(sViews);
        }else{
            bindWeatherViews(sViews, context);
        }
        addPendingIntentForTimeAndDate(sViews, context);
        addPendingClickForWeather(sViews, context);
        updateManager(context, sViews);
    }

    /**
     * Runs the same sequence as onUpdate with the service itself as the Context, and the result
     * reaches every placed instance through updateManager.
     */
    public void notifyChange(MagicWeatherService context) {
        mcontext = context;
        RemoteViews sViews = new RemoteViews(context.getPackageName(), R.layout.weather_widget_face);
        resetWeatherViews(sViews, context);

        updateDataFromSharedPreference(context);
        is24HourMode = false;
        is24HourMode = setTimeFormat(context);
        updateTime(sViews, context);
        updateDateWeek(sViews, context);
        updateDataFromLeDesktopSettings(context);
        if(isWeatherOutOfDate24(context)){
            bindWeatherViewsoutofDay(sViews);
        }else{
            bindWeatherViews(sViews, context);
        }

        addPendingIntentForTimeAndDate(sViews, context);
        addPendingClickForWeather(sViews, context);
        updateManager(context, sViews);
    }

    /**
     * Lazily creates one shared provider object under the class lock; because most state is static
     * it behaves like the objects the system creates for broadcasts.
     */
    static synchronized WeatherWidgetProvider getInstance() {
        if (sInstance == null) {
            sInstance = new WeatherWidgetProvider();
        }
        return sInstance;
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        mcontext = context;
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents are ignored entirely, without reaching the service or the superclass.
        if (intent != null) {
            mcontext = context;
            // setClass makes this same intent object explicit for the service before
            // super.onReceive sees it; the superclass still dispatches by action.
            startService(context, intent);
            super.onReceive(context, intent);
        }
    }

    private void startService(Context context, Intent intent) {
        context.startService(intent.setClass(context, MagicWeatherService.class));
    }

    /**
     * Empties the shared record in place; setting fetchTime to 0 means isWeatherOutOfDate will
     * report the data as stale until a new fetch time is stored.
     */
    public static void clearWeatherInfo() {
        sWeatherInfo.weatherLocation = "";
        sWeatherInfo.fetchTime = 0;
        sWeatherInfo.mConditionIds.clear();
        sWeatherInfo.weatherTemperatures.clear();
        sWeatherInfo.weatherDescriptions.clear();
        sWeatherInfo.weatherPicNames.clear();
        sWeatherInfo.weatherWinds.clear();

        sCurrentWeatherAnimationType = WeatherIds.chita_weatherno_weather;
    }

    /**
     * After a call with a non-null preferences object, each list holds exactly two entries in
     * day-then-night order, with "" for any missing key; the city comes from the "city_name"
     * system setting and may be null. Always returns true.
     */
    public boolean updateDataFromSharedPreference(Context context) {
        clearWeatherInfo();
        SharedPreferences spf = context.getSharedPreferences("weather", Context.MODE_PRIVATE);
        if (sWeatherInfo == null) {
            sWeatherInfo = new WeatherInfo();
        }

        String cityname = Settings.System.getString(context.getContentResolver(),
            "city_name");
        Debug.R2.echo("******cityname******=" + cityname);
        sWeatherInfo.weatherLocation = cityname; 
        if (spf != null) {
            sWeatherInfo.fetchTime = spf.getLong("fetch_time", 0);
            sWeatherInfo.weatherTemperatures.add(spf.getString("temp_day", ""));
            sWeatherInfo.weatherTemperatures.add(spf.getString("temp_night", ""));

            sWeatherInfo.mConditionIds.add(spf.getString("condition_id_0", ""));
            sWeatherInfo.mConditionIds.add(spf.getString("condition_id_1", ""));
            sWeatherInfo.weatherDescriptions.add(spf.getString("condition_day", ""));
            sWeatherInfo.weatherDescriptions
                .add(spf.getString("condition_night", ""));
            sWeatherInfo.weatherPicNames.add(spf.getString("pic_day", ""));
            sWeatherInfo.weatherPicNames.add(spf.getString("pic_night", ""));
            sWeatherInfo.weatherWinds.add(spf.getString("wind_day", ""));
            sWeatherInfo.weatherWinds.add(spf.getString("wind_night", ""));
        }
        return true;
    }

    public void setNetWorkEnabled(boolean networkEnabled) {
        mNetworkEnabled = networkEnabled;
    }

    /**
     * Sets mNetworkEnabled from the system setting; the log line prints the value from before this
     * call. Always returns true.
     */
    public boolean updateDataFromLeDesktopSettings(Context context) {

        int isNetworkEnabled = Settings.System.getInt(context.getContentResolver(),
            PREF_NETWORK_ENABLER, 0);
        Debug.R2.echo("mNetworkEnabled=" + mNetworkEnabled);

        if (isNetworkEnabled == 1) {
            mNetworkEnabled = true;
        } else {
            mNetworkEnabled = false;
        }
        return true;

    }

    /**
     * True when at least one widget of this provider component is placed on a home screen.
     */
    public static boolean hasInstances(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(THIS_WIDGET);
        if (appWidgetIds.length > 0) {
            return true;
        } else {
            return false;
        }
    }

    private  static final ComponentName THIS_WIDGET = new ComponentName("com.lenovo.leos.widgets.weather",
        "com.lenovo.leos.widgets.weather.WeatherWidgetProvider");

    /**
     * Sets what a tap on the weather icon opens: with networking enabled, a launcher activity of a
     * weather package, or a fallback activity in a launcher package when that does not resolve;
     * with networking disabled, NetworkAlertActivity. Both pending intents use request code 0 and
     * no flags.
     */
    private void addPendingClickForWeather(RemoteViews sViews, Context context) {

        if (mNetworkEnabled) {
            Intent intent;
            intent = new Intent("android.intent.action.MAIN",null);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setPackage("com.lenovo.weather");
            intent.setClassName("com.lenovo.weather", "com.lenovo.weather.mmi");
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            // An empty query result means the weather package's activity is not installed, so the
            // intent is redirected to the fallback activity.
            if(list.size() == 0){
                Debug.R2.echo("No com.lenovo.weather");
                intent.setPackage("com.lenovo.launcher");
                intent.setClassName("com.lenovo.launcher", "com.lenovo.launcher2.settings.ProvinceActivity");
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            sViews.setOnClickPendingIntent(R.id.weather_pic, pendingIntent);
        }else{
            Intent intent = new Intent(context, NetworkAlertActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            sViews.setOnClickPendingIntent(R.id.weather_pic, pendingIntent);
        }
    }

    /**
     * Tries three clock packages in order and stops at the first one for which
     * Utilities.setPendingIntent returns true; if none succeeds, the time-and-date area gets no
     * click action.
     */
    private void addPendingIntentForTimeAndDate(RemoteViews sViews, Context context) {
        boolean res = Utilities.setPendingIntent(context, sViews, R.id.weather_time_and_date,
            "com.lenovomobile.deskclock");
        if (!res) {
            res = Utilities.setPendingIntent(context, sViews, R.id.weather_time_and_date,
                "com.android.deskclock");
            if (!res) {
                res = Utilities.setPendingIntent(context, sViews, R.id.weather_time_and_date,
                    "com.ontim.clock");
            }
        }
    }

    /**
     * Does nothing while the shared record is null.
     */
    public static void updateWeatherLocation(String CityName) {
        if (sWeatherInfo != null) {
            sWeatherInfo.weatherLocation = CityName;
        }
    }

    /**
     * The caller's object becomes the shared record itself, so the suffixing below changes the
     * caller's list too. For example, "25" and "18" become "18℃" and "25℃". A value that
     * Integer.parseInt cannot read throws NumberFormatException to the caller after the record has
     * already been replaced.
     */
    public static void updateWeatherData(WeatherInfo info) {
        sWeatherInfo = info;
        // order the two temperatures so that the lower one comes first
        if (sWeatherInfo != null && info.weatherTemperatures != null
            && info.weatherTemperatures.size() > 1) {
            String temperature0 = info.weatherTemperatures.get(0);
            String temperature1 = info.weatherTemperatures.get(1);

            int temp0 = Integer.parseInt(temperature0);
            int temp1 = Integer.parseInt(temperature1);
            if (temp0 <= temp1) {
                info.weatherTemperatures.set(0, temperature0 + "\u2103");
                info.weatherTemperatures.set(1, temperature1 + "\u2103");
            } else {
                info.weatherTemperatures.set(0, temperature1 + "\u2103");
                info.weatherTemperatures.set(1, temperature0 + "\u2103");
            }
        }
    }

    /**
     * Example: mTimeFormat "hh:mm" gives "09:41", so time_0 gets NUMBER[0], time_1 NUMBER[9],
     * time_2 NUMBER[4] and time_3 NUMBER[1], while position 2, the colon, is skipped and drawn
     * from NUMBER[10]. The weekday text set here is set again by updateDateWeek.
     */
    private static void updateTime(RemoteViews sViews, Context context) {
        mCalendar = Calendar.getInstance(TimeZone.getDefault());
        String currentTime = DateFormat.format(mTimeFormat, mCalendar).toString();

        // Reads is24HourMode, so setTimeFormat must have run first for the marker to match the
        // digits.
        String AmPm = GetAMPM(context, mCalendar);

        sViews.setTextViewText(R.id.am_pm, AmPm);
        
        String dayString = DateUtils.getDayOfWeekString
                (mCalendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_MEDIUM);
        sViews.setTextViewText(R.id.weather_time_week, dayString);
        
        String digit = currentTime.substring(0,1);
        sViews.setImageViewResource(R.id.time_0, NUMBER[Integer.parseInt(digit)]);
        digit = currentTime.substring(1,2);
        sViews.setImageViewResource(R.id.time_1, NUMBER[Integer.parseInt(digit)]);
        digit = currentTime.substring(3,4);
        sViews.setImageViewResource(R.id.time_2, NUMBER[Integer.parseInt(digit)]);
        digit = currentTime.substring(4,5);
        sViews.setImageViewResource(R.id.time_3, NUMBER[Integer.parseInt(digit)]);
        
        sViews.setImageViewResource(R.id.colon, NUMBER[10]);
    }

    /**
     * Resets mCalendar to the current time and writes the weekday and date, uppercased for every
     * language except "zh".
     */
    private static void updateDateWeek(RemoteViews sViews, Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        Date now = mCalendar.getTime();
        String language = configuration.locale.getLanguage();
        String dayString = DateUtils.getDayOfWeekString
                (mCalendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_MEDIUM);
        String dateString = getDateStr(now, language,context);

        if (dateString != null) {
            if (language.equals("zh")) {
                sViews.setTextViewText(R.id.weather_time_week, dayString);
                sViews.setTextViewText(R.id.weather_time_date, dateString);
            } else {
                sViews.setTextViewText(R.id.weather_time_week, dayString.toUpperCase());
                sViews.setTextViewText(R.id.weather_time_date, dateString.toUpperCase());
            }
        }
        // Hides the separate weekday when the date text already contains the weekday name,
        // compared without case, so the name is not shown twice.
        if (dateString.toUpperCase().contains(dayString.toUpperCase())) {
            sViews.setViewVisibility(R.id.weather_time_week, View.GONE);
        } else {
            sViews.setViewVisibility(R.id.weather_time_week, View.VISIBLE);
        }
    }

    /**
     * The system date-format setting only decides the branch: when it is set, the locale's short
     * date format from DateFormat.getDateFormat is used, not the stored pattern itself.
     */
    private static String getDateStr(Date now, String language,Context context) {
        String dateFormat = Settings.System.getString(context.getContentResolver(),
                Settings.System.DATE_FORMAT);
        String s;
             if (dateFormat == null) {
                if (language.equals("zh")) {
                    s = DateFormat.format(DEFAULT_DATE_FORMAT_CN, now).toString();
                } else {
                    s = DateFormat.format(DEFAULT_DATE_FORMAT_EN, now).toString();
                }
            } else {
                java.text.DateFormat shortDateFormat = DateFormat.getDateFormat(context);
                s = shortDateFormat.format(now);
            }
         return s;
    }

    /**
     * Sets mTimeFormat to the pattern that matches the system 24-hour preference and returns that
     * preference, which onUpdate stores in is24HourMode.
     */
    private static boolean setTimeFormat(Context context) {
        boolean result = false;
        if (get24HourMode(context)) {
            mTimeFormat = M24;
            result = true;
        } else {
            mTimeFormat = M12;
        }

        return result;
    }
    
    public static boolean get24HourMode(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Returns an empty string in 24-hour mode; otherwise returns the forenoon or afternoon string
     * resource, chosen by the calendar's AM_PM field.
     */
    private static String GetAMPM(Context context,Calendar c) {
        Resources res = context.getResources();
        // Empty in 24-hour mode.
        return (is24HourMode) ? ""
            : (c.get(Calendar.AM_PM) == Calendar.AM) ? res.getString(R.string.clock_forenoon)
            : res.getString(R.string.clock_afternoon);
    }

    /**
     * Stale when more than six hours, that is 21,600,000 ms, have passed since fetchTime; after
     * clearWeatherInfo sets fetchTime to 0, this returns true.
     */
    public boolean isWeatherOutOfDate() {
        long lastUpdateTime = sWeatherInfo.fetchTime;
        Debug.R2.echo("lastUpdateTime :" + lastUpdateTime);

        long currentTime = System.currentTimeMillis();

        if (currentTime - lastUpdateTime > 6 * DateUtils.HOUR_IN_MILLIS) {
            Debug.R2.echo("isWeatherOutOfDate() return true");
            return true;
        } else {
            Debug.R2.echo("isWeatherOutOfDate() return false");
            return false;
        }
    }

    /**
     * Compares whole days since the epoch: the current millis divided by DAY_IN_MILLIS against the
     * "day" system setting. A difference of 0 or 1 counts as fresh, so today 20000 against a
     * stored 19999 is fresh, while a stored 19998 is stale, and a missing setting (0) is always
     * stale.
     */
    public boolean isWeatherOutOfDate24(Context context) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        int day = (int)(calendar.getTimeInMillis()/DateUtils.DAY_IN_MILLIS);
        int oldDay = Settings.System.getInt(context.getContentResolver(),"day", 0);
        Settings.System.getInt(context.getContentResolver(),"hour", 0);
        if (Math.abs(day - oldDay) > 1) {
            Debug.R2.echo("isWeatherOutOfDate24() return true");
            return true;
        } else {
            Debug.R2.echo("isWeatherOutOfDate24() return false");
            return false;
        }
    }

    /**
     * Daytime is the hours 6 through 17 of the device's default time zone; 18:00 already counts as
     * night.
     */
    boolean IsDaytime()
    {
        GregorianCalendar gc = new GregorianCalendar();
        int hour = gc.get(Calendar.HOUR_OF_DAY);

        if(hour>=6 && hour<18){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Binds only the location and the default icon; description and temperature keep the blanks
     * set by resetWeatherViews, and the animation type is cleared so no overlay is started for
     * stale data.
     */
    public void bindWeatherViewsoutofDay(RemoteViews sViews) {
        StringBuffer sb = new StringBuffer();

        try {
            if (sWeatherInfo.weatherLocation != null) {
                sb.append(sWeatherInfo.weatherLocation).trimToSize();
                sViews.setTextViewText(R.id.weather_location, sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sViews.setImageViewResource(R.id.weather_pic, R.drawable.weather_default);
        sCurrentWeatherAnimationType = WeatherIds.chita_weatherno_weather;
    }

    /**
     * Each part is bound inside its own try block, so a failure in the description or temperature
     * does not stop the icon and the animation type from being bound.
     */
    public void bindWeatherViews(RemoteViews sViews, Context context) {
        StringBuffer sb = new StringBuffer();
        Configuration configuration = context.getResources().getConfiguration();

        try {
            if (sWeatherInfo.weatherLocation != null) {
                sb.append(sWeatherInfo.weatherLocation).trimToSize();
                sViews.setTextViewText(R.id.weather_location, sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String temperature0 = "";
            String temperature1 = "";
            sb.setLength(0);
            try {
                // At least two temperatures are required; description entry 0 is read without a
                // size check, so an empty description list throws here and is caught below.
                if (sWeatherInfo.weatherTemperatures != null
                    && sWeatherInfo.weatherTemperatures.size() > 1) {
                    temperature0 = sWeatherInfo.weatherTemperatures.get(0);
                    temperature1 = sWeatherInfo.weatherTemperatures.get(1);
                    String weatherDescription = sWeatherInfo.weatherDescriptions.get(0);
                    String country = configuration.locale.getCountry();
                    // Outside the CN country code, the stored description is replaced by a
                    // localized string chosen by the 1-based condition id: id 3 selects array
                    // index 2. An id of 0 or less, or an empty id, keeps the stored text; an id
                    // past the array end throws and is caught.
                    if (!country.equals("CN")) {
                        Resources res = context.getResources();
                        String weatherDescriptionArray[] = res
                            .getStringArray(R.array.weather_description_array);
                        String conditionStr = sWeatherInfo.mConditionIds.get(0);
                        if (!conditionStr.isEmpty()) {
                            int conditionId = Integer.parseInt(conditionStr);
                            if (conditionId > 0) {
                                weatherDescription = weatherDescriptionArray[conditionId - 1];
                            }
                        }
                    }
                    sb.append(weatherDescription);
                    sViews.setTextViewText(R.id.weather_description, sb.toString());

                    sb.setLength(0);
                    // Shows "low~high", for example "18℃~25℃" after updateWeatherData, or only the
                    // first temperature when the second is null or empty.
                    sb.append(temperature0);
                    if (temperature1 != null && !temperature1.isEmpty()) {
                        sb.append("~");
                        sb.append(temperature1);
                    }
                    sViews.setTextViewText(R.id.weather_temperature, sb.toString());
                    sb.setLength(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                sb.setLength(0);
            }

            // Stays -1 unless an icon lookup succeeds, which is how the animation step below
            // decides between a mapped type and no animation.
            int iconId = -1;
            try {
                if (sWeatherInfo.weatherPicNames != null
                    && sWeatherInfo.weatherPicNames.size() > 0) {
                    String picName = sWeatherInfo.weatherPicNames.get(0);
                    // Replaces the first character of the stored picture name according to the
                    // current hour, so "d3" at night becomes "n3"; an empty name throws in
                    // substring and is caught, leaving the default icon.
                    if (IsDaytime()) {
                        picName = "d" + picName.substring(1);
                    } else {
                        picName = "n" + picName.substring(1);
                    }
                    // A name missing from ICON_MAP yields null, and unboxing it throws before
                    // iconId is set, so iconId stays -1 and the icon from resetWeatherViews
                    // remains.
                    iconId = WeatherUtilites.ICON_MAP.get(picName);
                    sViews.setImageViewResource(R.id.weather_pic, iconId);
                } else {
                    sViews.setImageViewResource(R.id.weather_pic,
                        R.drawable.weather_default);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (iconId != -1) {
                    // A drawable missing from sWeatherMap gives null, and unboxing it throws. The
                    // exception is caught, so the type keeps the "no animation" value set by
                    // resetWeatherViews.
                    sCurrentWeatherAnimationType = sWeatherMap.get(iconId);
                }else{
                    sCurrentWeatherAnimationType = WeatherIds.chita_weatherno_weather;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the overlay when the animation ends, using the last context stored in mcontext.
     */
    public static AnimationListener mAnimationListener = new AnimationListener() {

        @Override
        public void onAnimationEnd(Animation animation) {
            stopWeatherAnimation(mcontext);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

    };

    /**
     * Starts only when no overlay is attached and a weather type was bound. The view fills the
     * screen from the top-left corner as a system overlay that takes neither focus nor touches, so
     * input reaches the windows below.
     */
    public static synchronized void startWeatherAnimation(Context context) {
        if (!isAnimationPlaying && sCurrentWeatherAnimationType != WeatherIds.chita_weatherno_weather) {
            mWeatherView = new WeatherView(context);
            mWeatherView.setAnimationListener(mAnimationListener);
            mWeatherView.setAnimTypeByImageId(sCurrentWeatherAnimationType);

            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            LayoutParams wmParams = new LayoutParams();
            wmParams.type = LayoutParams.TYPE_SYSTEM_OVERLAY; // 一直屏幕最上层
            wmParams.format = PixelFormat.RGBA_8888;
            wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 以左上角为中心点
            // 以屏幕左上角为原点，设置x、y初始值
            wmParams.x = 0;
            wmParams.y = 0;

            // 设置悬浮窗口长宽数据
            wmParams.width = LayoutParams.MATCH_PARENT;
            wmParams.height = LayoutParams.MATCH_PARENT;
            wm.addView(mWeatherView, wmParams);
            isAnimationPlaying = true;
        }
    }

    /**
     * Stops and removes the view immediately through the application context's window manager,
     * then clears the flag even when no view was attached, so the next start is allowed.
     */
    public static synchronized void stopWeatherAnimation(Context context) {
        Debug.R2.echo("stopWeatherAnimation()!!!!!!");

        if (mWeatherView != null) {
            mWeatherView.stop();
            WindowManager wm = (WindowManager)context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
            wm.removeViewImmediate(mWeatherView);

            mWeatherView = null;
        }

        isAnimationPlaying = false;
    }

  /**
   * Pushes the views to every instance of this provider component at once, so all placed widgets
   * show the same content whatever ids the callback received.
   */
  private static void updateManager(Context context, RemoteViews views) {
      ComponentName thisWidget = new ComponentName(context, WeatherWidgetProvider.class);
      AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
      appWidgetManager.updateAppWidget(thisWidget, views);
  }

}
