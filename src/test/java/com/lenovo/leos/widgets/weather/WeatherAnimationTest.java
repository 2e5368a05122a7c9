/*
 * Tests the weather animations in native graphics mode, where drawing writes real pixels that can
 * be read back. Scenes start their elements on separate threads, so every start goes through
 * andWait. Time moves only when the paused main looper is idled, which makes the frame at a given
 * millisecond repeatable. A shared listener counts animation ends, and pixel checks compare frames
 * with a reference colour taken from a drawable resource.
 */
package com.lenovo.leos.widgets.weather;

import static com.lenovo.leos.widgets.weather.Launcher.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lenovo.leos.widgets.weather.animation.impl.Night;
import com.lenovo.leos.widgets.weather.animation.impl.Sleet;
import com.lenovo.leos.widgets.weather.animation.impl.SnowStorm;
import com.lenovo.leos.widgets.weather.animation.model.Weather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;
import com.lenovo.leos.widgets.weather.animation.view.WeatherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Without native graphics, Bitmap.getPixel would not return what the scene drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherAnimationTest {
	/**
	 * Counts onAnimationEnd calls. One listener serves every scene in a test, so runToEnd resets
	 * the count before each run.
	 */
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
		// Exactly one end: a second call would mean the listener is told twice.
		assertEquals(name, 1, ends);
		// More than 50 frames, that is more than 2 s of animation clock, so an animation that ends
		// at once fails.
		assertTrue(name + " ended after " + frames + " frames", frames > 50);
	}

	@Test
	public void everyAnimationRunsToItsEndAndTellsItsListener() {
		// Steps through every int from the sunny-day id to the rain-bail id, so the ids in between
		// are taken to be consecutive.
		for (int id = WeatherView.WeatherIds.chita_weather_sunny_day; id <= WeatherView.WeatherIds.chita_weather_rain_bail; id++) {
			final int type = id;
			final WeatherView view = new WeatherView(app());
			view.setAnimationListener(listener);
			runToEnd("type " + type, () -> view.setAnimTypeByImageId(type), view::draw);
		}
		final Weather snowStorm = new SnowStorm(app());
		snowStorm.setAnimationListener(listener);
		// SnowStorm is started and drawn directly as a Weather, not through a WeatherView.
		runToEnd("snow storm", snowStorm::start, snowStorm::draw);
	}

	@Test
	public void aNewAnimationRedrawsTheView() {
		WeatherView view = new WeatherView(app());
		// Clears the flag first, so wasInvalidated reports only what setAnimType did.
		shadowOf(view).clearWasInvalidated();
		view.setAnimType(WeatherView.SUNNY_NIGHT);
		assertTrue(shadowOf(view).wasInvalidated());
	}

	/** Starts the scene and draws the frame that shows it ms later on the animation clock. */
	private static Bitmap frameAt(Weather scene, long ms) {
		andWait(scene::start);
		// Advances the animation clock by ms and runs what falls due, so the frame shows the scene
		// at that time.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		scene.draw(new Canvas(frame));
		return frame;
	}

	private static int color(int drawable) {
		// The pixel at (8, 8) of the decoded resource is the reference colour for that drawable.
		return BitmapFactory.decodeResource(app().getResources(), drawable).getPixel(8, 8);
	}

	/** Checks that the pixel shows the colour, allowing for rounding in the alpha layers. */
	private static void assertShows(String what, int color, Bitmap frame, int x, int y) {
		int pixel = frame.getPixel(x, y);
		// Checks each byte of the ARGB int: shift 0 is blue, 8 green, 16 red and 24 alpha. Each
		// may differ by at most 8 of 255.
		for (int shift = 0; shift < 32; shift += 8) {
			assertTrue(what + String.format(": %08x, not %08x", pixel, color),
					Math.abs((pixel >>> shift & 0xff) - (color >>> shift & 0xff)) <= 8);
		}
	}

	@Test
	public void layersAreDrawnWhereAndWhenTheirAnimationsPutThem() {
		assertShows("first night star at (55, 230)", color(R.drawable.night_55_230), frameAt(new Night(app()), 0), 106, 263);

		int snow = color(R.drawable.snow_2);
		for (Weather scene : new Weather[] { new Sleet(app()), new SnowStorm(app()) }) {
			String name = scene.getClass().getSimpleName();
			Bitmap frame = frameAt(scene, 2000);
			// These flakes fade only after their falls, from 7000, 5000 and 5000 ms.
			assertShows(name + " flake 0", snow, frame, 198, 154);
			assertShows(name + " flake 2", snow, frame, 158, 139);
			assertShows(name + " flake 8, at x 250 from 0 ms", snow, frame, 165, 42);
		}

		Bitmap frame = frameAt(new SnowStorm(app()), 6300);
		assertShows("snow storm flake 1_1, falling from 4500 ms", snow, frame, 360, 126);
		assertShows("snow storm small flake mark", color(R.drawable.sleet_small_yinji), frame, 210, 580);
	}

	@Test
	public void anElementOfSeveralDrawablesDrawsEachTranslucent() {
		Drawable flake = app().getResources().getDrawable(R.drawable.snow_2);
		flake.setBounds(0, 0, 40, 40);
		// Alpha from 0.5 to 0.5 holds the element at half opacity for the whole second.
		Animation fade = new AlphaAnimation(0.5f, 0.5f);
		fade.setDuration(1000);
		WeatherAnimationDrawable element = new WeatherAnimationDrawable(new Drawable[] { flake }, fade, listener);
		element.start();
		Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		element.draw(new Canvas(frame));
		// The expected colour is the flake's RGB with alpha 0x7f (127). 0.5 × 255 is 127.5, and
		// the ±8 tolerance covers rounding to 127 or 128.
		assertShows("half faded flake", color(R.drawable.snow_2) & 0xffffff | 0x7f000000, frame, 20, 20);
	}
}
