package com.lenovo.leos.widgets.weather.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.animation.Animation;

import com.lenovo.leos.widgets.weather.animation.impl.SnowStorm;
import com.lenovo.leos.widgets.weather.animation.model.Weather;
import com.lenovo.leos.widgets.weather.animation.view.WeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

	/**
	 * Draws a frame every 40 ms of the animation clock until the listener hears the end, for at
	 * most a minute; returns the frames drawn.
	 */
	public static int drawToEnd(Runnable drawFrame, java.util.function.BooleanSupplier ended) {
		int frames = 0;
		while (!ended.getAsBoolean() && frames < 1500) {
			drawFrame.run();
			frames++;
			ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
		}
		return frames;
	}

	@Test
	public void everyAnimationRunsToItsEndAndTellsItsListener() throws Exception {
		final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		int[] ids = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		for (int id : ids) {
			final WeatherView view = new WeatherView(RuntimeEnvironment.getApplication());
			view.setAnimationListener(listener);
			ends = 0;
			view.setAnimTypeByImageId(id);
			// Some animations start their elements on threads of their own after 10 ms.
			Thread.sleep(50);
			int frames = drawToEnd(() -> view.draw(canvas), () -> ends > 0);
			assertEquals("type " + id, 1, ends);
			assertTrue("type " + id + " ended after " + frames + " frames", frames > 50);
		}

		final Weather snowStorm = new SnowStorm(RuntimeEnvironment.getApplication());
		snowStorm.setAnimationListener(listener);
		ends = 0;
		snowStorm.start();
		Thread.sleep(50);
		int frames = drawToEnd(() -> snowStorm.draw(canvas), () -> ends > 0);
		assertEquals(1, ends);
		assertTrue("snow storm ended after " + frames + " frames", frames > 50);
	}
}
