package com.lenovo.leos.widgets.weather;

import static com.lenovo.leos.widgets.weather.Launcher.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.animation.Animation;

import com.lenovo.leos.widgets.weather.animation.impl.SnowStorm;
import com.lenovo.leos.widgets.weather.animation.model.Weather;
import com.lenovo.leos.widgets.weather.animation.view.WeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class WeatherAnimationTest {
	private int ends;

	private final Animation.AnimationListener listener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			ends++;
		}
	};

	private void runToEnd(String name, Runnable start, Consumer<Canvas> drawFrame) {
		ends = 0;
		andWait(start);
		int frames = drawToEnd(drawFrame, () -> ends > 0);
		assertEquals(name, 1, ends);
		assertTrue(name + " ended after " + frames + " frames", frames > 50);
	}

	@Test
	public void everyAnimationRunsToItsEndAndTellsItsListener() {
		for (int id = WeatherView.WeatherIds.chita_weather_sunny_day; id <= WeatherView.WeatherIds.chita_weather_rain_bail; id++) {
			final int type = id;
			final WeatherView view = new WeatherView(app());
			view.setAnimationListener(listener);
			runToEnd("type " + type, () -> view.setAnimTypeByImageId(type), view::draw);
		}
		final Weather snowStorm = new SnowStorm(app());
		snowStorm.setAnimationListener(listener);
		runToEnd("snow storm", snowStorm::start, snowStorm::draw);
	}
}
