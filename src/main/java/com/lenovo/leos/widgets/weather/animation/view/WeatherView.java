/*
 * Shows an animated weather scene inside an ImageView. A caller picks a scene with
 * setAnimTypeByImageId, which turns a WeatherIds code into one of the view's type constants, or
 * with setAnimType. Both call start, which builds the matching Weather object, gives it the stored
 * listener, starts it and asks for a redraw. onDraw then paints that Weather and asks for another
 * redraw while it reports running, so frames repeat on their own. The listener must be set before
 * start to reach that animation.
 */
package com.lenovo.leos.widgets.weather.animation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.lenovo.leos.widgets.weather.animation.impl.Cloudy;
import com.lenovo.leos.widgets.weather.animation.impl.CloudyDay;
import com.lenovo.leos.widgets.weather.animation.impl.CloudyNight;
import com.lenovo.leos.widgets.weather.animation.impl.DustStorm;
import com.lenovo.leos.widgets.weather.animation.impl.ExSnow;
import com.lenovo.leos.widgets.weather.animation.impl.Fog;
import com.lenovo.leos.widgets.weather.animation.impl.HailStone;
import com.lenovo.leos.widgets.weather.animation.impl.Night;
import com.lenovo.leos.widgets.weather.animation.impl.Rainy;
import com.lenovo.leos.widgets.weather.animation.impl.Sleet;
import com.lenovo.leos.widgets.weather.animation.impl.Sunny;
import com.lenovo.leos.widgets.weather.animation.impl.Thunderstorm;
import com.lenovo.leos.widgets.weather.animation.model.Weather;

public class WeatherView extends ImageView {
    public static final int SUNNY_DAY = 0;
    public static final int SUNNY_NIGHT = 1;
    public static final int CLOUDY_DAY = 2;
    public static final int CLOUDY_NIGHT = 3;
    public static final int YIN = 4;
    public static final int RAINY = 5;
    public static final int THUNDER_RAINY = 6;
    public static final int SNOWY = 7;
    public static final int FOG = 8;
    public static final int BAIL = 9;
    public static final int DUSTY = 10;
    public static final int RAINY_SNOWY = 11;

    /**
     * The current animation, or null when the last type matched no scene.
     */
    private Weather mWeather;
    private Animation.AnimationListener mAnimationListener = null;
    /**
     * Holds one of the type constants above, or -1 for no animation.
     */
    private int mAnimType;

    public WeatherView(Context context) {
        super(context);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeatherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These codes don't line up with the view's own constants for every weather, so they must pass
     * through setAnimTypeByImageId and not go straight to setAnimType.
     */
    public class WeatherIds {

        public static final int chita_weather_sunny_day = 0;
        public static final int chita_weather_sunny_night = 1;
        public static final int chita_weather_cloudy_day = 2;
        public static final int chita_weather_cloudy_night = 3;
        public static final int chita_weather_yin = 4;
        public static final int chita_weather_rainy = 5;
        public static final int chita_weather_thunder_rainy = 6;
        public static final int chita_weather_rain_snow = 7;
        public static final int chita_weather_foggy = 8;
        public static final int chita_weather_rain_bail = 11;
        public static final int chita_weather_snowy = 10;
        public static final int chita_weather_dusty = 9;

        public static final int chita_weatherno_weather = -1;
    }

    /**
     * Maps each code by name, not by number. For example, code 7 (rain_snow) becomes RAINY_SNOWY
     * (11) and builds a Sleet, and code 11 (rain_bail) becomes BAIL (9) and builds a HailStone.
     */
    public void setAnimTypeByImageId(int id) {
        switch (id) {
            case WeatherIds.chita_weather_cloudy_day:
                mAnimType = CLOUDY_DAY;
                break;
            case WeatherIds.chita_weather_cloudy_night:
                mAnimType = CLOUDY_NIGHT;
                break;
            case WeatherIds.chita_weather_yin:
                mAnimType = YIN;
                break;
            case WeatherIds.chita_weather_rainy:
                mAnimType = RAINY;
                break;
            case WeatherIds.chita_weather_thunder_rainy:
                mAnimType = THUNDER_RAINY;
                break;
            case WeatherIds.chita_weather_rain_snow:
                mAnimType = RAINY_SNOWY;
                break;
            case WeatherIds.chita_weather_foggy:
                mAnimType = FOG;
                break;
            case WeatherIds.chita_weather_rain_bail:
                mAnimType = BAIL;
                break;
            case WeatherIds.chita_weather_snowy:
                mAnimType = SNOWY;
                break;
            case WeatherIds.chita_weather_dusty:
                mAnimType = DUSTY;
                break;
            case WeatherIds.chita_weather_sunny_day:
                mAnimType = SUNNY_DAY;
                break;
            case WeatherIds.chita_weather_sunny_night:
                mAnimType = SUNNY_NIGHT;
                break;
            // An unknown code sets -1 and skips start, so whatever Weather was already built stays
            // in mWeather.
            default: mAnimType = -1; //no anim to show
        }
        Log.i("Chita", "set anim weather type by id ******************* " + mAnimType);
        if(mAnimType != -1)
            start();
    }

    /**
     * The value is not checked against the constants. Any value other than -1 reaches start, and
     * one that matches no case leaves mWeather null, so the view draws no animation.
     */
    public void setAnimType(int type) {
        mAnimType = type;
        if(mAnimType != -1)
            start();
    }

    /**
     * Calling invalidate from inside onDraw schedules the next frame. Once the Weather stops
     * reporting running, no further redraws are requested and the last drawn frame stays.
     */
    public void onDraw(Canvas canvas) {
        if (mWeather != null)
        {
            mWeather.draw(canvas);
            if (mWeather.isRunning()) {
                invalidate();
            }
        }
    }

    public void start() {
        // Clearing first means a type that matches no case leaves no Weather, rather than an older
        // one, to be drawn.
        mWeather = null;
        switch (mAnimType) {
            case SUNNY_DAY:
                mWeather = new Sunny(getContext());
                break;
            case SUNNY_NIGHT:
                mWeather = new Night(getContext());
                break;
            case CLOUDY_DAY:
                mWeather = new CloudyDay(getContext());
                break;
            case CLOUDY_NIGHT:
                mWeather = new CloudyNight(getContext());
                break;
            case YIN:
                mWeather = new Cloudy(getContext());
                break;
            case RAINY:
                mWeather = new Rainy(getContext());
                break;
            case THUNDER_RAINY:
                mWeather = new Thunderstorm(getContext());
                break;
            case SNOWY:
                mWeather = new ExSnow(getContext());
                break;
            case FOG:
                mWeather = new Fog(getContext());
                break;
            case BAIL:
                mWeather = new HailStone(getContext());
                break;
            case DUSTY:
                mWeather = new DustStorm(getContext());
                break;
            case RAINY_SNOWY:
                mWeather = new Sleet(getContext());
                break;
            default:
                break;
        }
        if (mWeather != null) {
            // The listener is set before start so the animation holds it from the moment it
            // begins. It may be null if none was set.
            mWeather.setAnimationListener(mAnimationListener);
            mWeather.start();
        }
        // Runs even when mWeather is null, so the view redraws and shows no scene for an unmatched
        // type.
        invalidate();
    }

    /**
     * Only passes the stop to the Weather. The redraw loop in onDraw ends once it stops reporting
     * running.
     */
    public void stop() {
        if (mWeather != null) {
            mWeather.stop();
        }
    }

    /**
     * Sets the listener handed to each weather animation when it is started.
     *
     * @param listener the animation listener
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        // Stored only. An animation already running keeps the listener it was given, and this one
        // takes effect at the next start.
        mAnimationListener = listener;
    }
}
