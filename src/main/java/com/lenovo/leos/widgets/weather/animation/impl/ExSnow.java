/*
 * Builds a snow weather scene as a list of animated drawables that the base class keeps in
 * animationDrawableList. The constructor loads 22 drawables by index, gives each a screen position
 * through setBounds and a hand-timed AnimationSet, then adds four small falling dots, each with a
 * single translation. Most timelines are laid out against a 7000 ms cycle, with fades placed so
 * that they finish at or near 7000 ms. The two private helpers build the alpha and translate
 * pieces. stopInImpl only drops this class's drawable array.
 */
package com.lenovo.leos.widgets.weather.animation.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.SnowFallAnimation;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

public class ExSnow extends AbstractWeather {
	/**
	 * Index order matters: the constructor's branches key on position in this array, so inserting
	 * or removing an id shifts every layer's timing and placement. Some ids repeat so that several
	 * layers draw the same image.
	 */
	private int[] msnow_drawable_ids = { R.drawable.bg_snow, R.drawable.snow_s, R.drawable.snow_left,
			R.drawable.snow_right, R.drawable.snow_buttom, R.drawable.snow_big, R.drawable.snow_bg_big,
			R.drawable.snow_record_big, R.drawable.snow_1, R.drawable.snow_bg_small, R.drawable.snow_record_small,
			R.drawable.snow_2, R.drawable.snow_1, R.drawable.snow_4, R.drawable.snow_3, R.drawable.snow_3,
			R.drawable.snow_2, R.drawable.snow_3, R.drawable.snow_1, R.drawable.snow_2, R.drawable.snow_1,
			R.drawable.snow_big };
	/**
	 * Filled slot by slot in the constructor loop, which runs a fixed 22 times; that count must
	 * match this array's length or the loop will skip or overrun entries.
	 */
	Drawable[] msnow_drawable = new Drawable[msnow_drawable_ids.length];

	public ExSnow(final Context context) {
		super(context);
		Interpolator defaultInterpolator = new LinearInterpolator();
		for (int n = 0; n < 22; n++) {
			// The false argument lets each child keep its own interpolator instead of sharing the
			// set's. Branches that add no animation still get an empty set.
			AnimationSet SnowAnimSet = new AnimationSet(false);
			Animation Display_alphaAnim, Disappear_alphaAnim, TransAnim;
			msnow_drawable[n] = context.getResources().getDrawable(msnow_drawable_ids[n]);
			if (n == 0) {
				// Full-screen layer sized from the base class's mDisplayMetrics, which is already
				// available once super(context) has run. It fades in over the first 600 ms and
				// fades out from 6700 to 7000 ms.
				msnow_drawable[n].setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
				Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 300, true, 6700);
				Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 600, false, 0);
				SnowAnimSet.addAnimation(Disappear_alphaAnim);
				SnowAnimSet.addAnimation(Display_alphaAnim);
			} else if (n == 1) {
				// A band the full screen width and 293 px tall, held at y=450 for the whole 7000
				// ms because its start and end deltas are equal.
				msnow_drawable[n].setBounds(0, 0, mDisplayMetrics.widthPixels, 293);
				Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 300, true, 6700);
				Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 600, false, 0);
				TransAnim = getTranslateAnimation(defaultInterpolator, 0, 0, 450, 450, 7000, false, 0);
				SnowAnimSet.addAnimation(Disappear_alphaAnim);
				SnowAnimSet.addAnimation(Display_alphaAnim);
				SnowAnimSet.addAnimation(TransAnim);
			} else if (n > 1) {
				Animation TransAnim1, TransAnim2;
				if (n == 2) {
					// A 72 px strip on the left edge. The zero-length translation only spans the
					// 7000 ms timeline. The strip fades in over 1800 ms and fades out from 6500 to
					// 7000 ms.
					msnow_drawable[n].setBounds(0, 0, 72, mDisplayMetrics.heightPixels);
					TransAnim = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 0, 7000, false, 0);
					Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 1800, false, 0);
					Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 500, true, 6500);
					SnowAnimSet.addAnimation(Display_alphaAnim);
					SnowAnimSet.addAnimation(Disappear_alphaAnim);
					SnowAnimSet.addAnimation(TransAnim);
				} else if (n == 3) {
					msnow_drawable[n].setBounds(0, 0, 48, mDisplayMetrics.heightPixels);
					// Offsetting by width minus 48 puts the 48 px strip flush with the right edge;
					// on a 480 px wide screen it sits at x=432.
					TransAnim = getTranslateAnimation(defaultInterpolator, mDisplayMetrics.widthPixels - 48, mDisplayMetrics.widthPixels - 48, 0, 0, 7000, false, 0);
					Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 1800, false, 0);
					Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 500, true, 6500);
					SnowAnimSet.addAnimation(Display_alphaAnim);
					SnowAnimSet.addAnimation(Disappear_alphaAnim);
					SnowAnimSet.addAnimation(TransAnim);
				} else if (n > 3) {
					if (n == 4) {
						msnow_drawable[n].setBounds(0, 0, mDisplayMetrics.widthPixels, 81);
						// An 81 px band pinned at height minus 80, so it touches the bottom edge.
						// Its translation lasts only 1800 ms, although its fade-out runs until
						// 7000 ms.
						TransAnim = getTranslateAnimation(defaultInterpolator, 0, 0, mDisplayMetrics.heightPixels - 80, mDisplayMetrics.heightPixels - 80, 1800, false, 0);
						Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 1800, false, 0);
						Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 500, true, 6500);
						SnowAnimSet.addAnimation(Display_alphaAnim);
						SnowAnimSet.addAnimation(Disappear_alphaAnim);
						SnowAnimSet.addAnimation(TransAnim);
					} else {
						if (n == 5) {
							msnow_drawable[n].setBounds(0, 0, 61, 69);
							// Starts at y=-69, which equals the flake's height, so it sits just
							// above the top edge for 2900 ms. It then drops 404 px until 5600 ms
							// and drifts another 6 px while fading out between 5600 and 7000 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 284, 284, -69, -69, 2900, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 404, 2700, true, 2900);
							TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 6, 1400, true, 5600);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 1400, true, 5600);
							// The pivot (28, 34) lies near the middle of the 61x69 bounds. With a
							// 900 ms duration and 5 reversed repeats, it swings back and forth
							// over 6 runs, or 5400 ms.
							Animation snowRotateAnim = new RotateAnimation(-20.f, 60.f, 28, 34);
							// Zero sizes are enough for initialize because every translate delta
							// and pivot here is given in absolute pixels.
							snowRotateAnim.initialize(0, 0, 0, 0);
							snowRotateAnim.setDuration(900);
							snowRotateAnim.setRepeatMode(Animation.REVERSE);
							snowRotateAnim.setRepeatCount(5);
							SnowAnimSet.addAnimation(snowRotateAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
							SnowAnimSet.addAnimation(TransAnim2);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
						} else if (n == 6) {
							// Negative bounds place the image up and to the left of its origin, so
							// the translate point (345, 394) becomes its bottom-right corner.
							msnow_drawable[n].setBounds(-66, -71, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 345, 345, 394, 394, 5600, false, 0);
							Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 600, false, 0);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 1400, true, 5600);
							SnowAnimSet.addAnimation(Display_alphaAnim);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
						} else if (n == 7) {
							msnow_drawable[n].setBounds(-61, -68, 0, 0);
							// This layer shares the (345, 394) anchor with the previous one but
							// only from 5600 ms. The 1 ms fade-in starting at 5600 makes it appear
							// just as the previous layer begins fading, and both then fade out
							// together until 7000 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 345, 345, 394, 394, 1400, true, 5600);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 1400, true, 5600);
							Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 1, true, 5600);
							SnowAnimSet.addAnimation(Display_alphaAnim);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
						} else if (n == 8) {
							msnow_drawable[n].setBounds(0, 0, 43, 47);
							TransAnim = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 6, 800, true, 6200);
							// Carries the flake for 6000 ms. At 6200 ms it is moved to x=240,
							// drifts 6 px down and fades out over 793 ms.
							Animation snowFallAnim = new SnowFallAnimation(60, 12, 562, true);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 240, 240, 0, 0, 800, true, 6200);
							snowFallAnim.initialize(0, 0, 0, 0);
							snowFallAnim.setDuration(6000);
							snowFallAnim.setInterpolator(defaultInterpolator);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 793, true, 6200);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim1);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(snowFallAnim);
						} else if (n == 9) {
							msnow_drawable[n].setBounds(-44, -46, 0, 0);
							// Anchored by its bottom-right corner at (252, 603) and shown for 6200
							// ms with a 200 ms fade-in, then faded out by 7000 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 252, 252, 603, 603, 6200, false, 0);
							Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 200, false, 0);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 800, true, 6200);
							SnowAnimSet.addAnimation(Display_alphaAnim);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
						} else if (n == 10) {
							// Positive 44x49 bounds at (211, 554) put its bottom-right corner at
							// (255, 603), next to the previous layer's anchor. It pops in at 6200
							// ms through the 1 ms alpha and fades out by 7000 ms.
							msnow_drawable[n].setBounds(0, 0, 44, 49);
							TransAnim = getTranslateAnimation(defaultInterpolator, 211, 211, 554, 554, 800, true, 6200);
							Display_alphaAnim = getAlphaAnimation(0.0f, 1.0f, 1, true, 6200);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 800, true, 6200);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(Display_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
						} else if (n == 11) {
							msnow_drawable[n].setBounds(-31, -35, 0, 0);
							// Moves diagonally from (500, 530) to (375, 750) over 3500 ms. It then
							// drifts 25 px left and 30 px up while fading out from 3500 to 6400
							// ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 500, 375, 530, 750, 3500, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, -25, 0, -30, 2900, true, 3500);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 2900, true, 3500);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 12) {
							msnow_drawable[n].setBounds(-44, -46, 0, 0);
							// The flake waits just above the top edge at x=140 for 1250 ms. It
							// then falls 850 px until 6400 ms and fades out over the last 600 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 140, 140, 0, 0, 1250, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 850, 5150, true, 1250);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 600, true, 6400);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 13) {
							msnow_drawable[n].setBounds(-15, -17, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 50, 50, 0, 0, 1700, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 850, 5100, true, 1700);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 200, true, 6800);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 14) {
							msnow_drawable[n].setBounds(-23, -25, 0, 0);
							// Three steps run one after another: a 400 ms hold at (35, -10), a
							// 205x760 px diagonal fall ending at 5600 ms, then a small 900 ms
							// drift while it fades out from 6500 to 7000 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 35, 35, -10, -10, 400, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 205, 0, 760, 5200, true, 400);
							TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 25, 0, -10, 900, true, 5600);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 500, true, 6500);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
							SnowAnimSet.addAnimation(TransAnim2);
						} else if (n == 15) {
							msnow_drawable[n].setBounds(-23, -25, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 325, 325, 0, 0, 600, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 850, 5400, true, 600);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 1000, true, 6000);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 16) {
							msnow_drawable[n].setBounds(-31, -35, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 450, 450, 0, 0, 5000, false, 0);
							// This flake waits at x=450 for 5000 ms, then falls 850 px in 1600 ms
							// while fading out over the same span.
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 850, 1600, true, 5000);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 1600, true, 5000);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 17) {
							msnow_drawable[n].setBounds(-23, -25, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 255, 255, 0, 0, 3600, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 740, 3100, true, 3600);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 300, true, 6700);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 18) {
							msnow_drawable[n].setBounds(-44, -46, 0, 0);
							// Zigzags in three legs of 80 px each, moving right 220 px, then left
							// 230 px, then right 110 px, with the legs ending at 2500, 5000 and
							// 7000 ms.
							TransAnim = getTranslateAnimation(defaultInterpolator, 130, 350, 0, 80, 2500, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, -230, 0, 80, 2500, true, 2500);
							TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 110, 0, 80, 2000, true, 5000);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 300, true, 6700);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
							SnowAnimSet.addAnimation(TransAnim2);
						} else if (n == 19) {
							msnow_drawable[n].setBounds(-31, -35, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 145, 145, 0, 0, 3750, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 360, 2950, true, 3750);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 300, true, 6700);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 20) {
							msnow_drawable[n].setBounds(-31, -35, 0, 0);
							// At y=-40 the whole 35 px tall image stays above the top edge for
							// 6300 ms. It then drops 150 px in 700 ms while fading out.
							TransAnim = getTranslateAnimation(defaultInterpolator, 100, 100, -40, -40, 6300, false, 0);
							TransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 10, 0, 150, 700, true, 6300);
							Disappear_alphaAnim = getAlphaAnimation(1.0f, 0.0f, 700, true, 6300);
							SnowAnimSet.addAnimation(Disappear_alphaAnim);
							SnowAnimSet.addAnimation(TransAnim);
							SnowAnimSet.addAnimation(TransAnim1);
						} else if (n == 21) {
							msnow_drawable[n].setBounds(-61, -69, 0, 0);
							TransAnim = getTranslateAnimation(defaultInterpolator, 120, 120, -69, 900, 7000, false, 0);
							// The pivot (-30, -34) is close to the centre of the (-61, -69, 0, 0)
							// bounds, so the flake rocks in place while it falls from y=-69 to 900
							// over 7000 ms.
							Animation snowRotateAnim = new RotateAnimation(-20.f, 40.f, -30, -34);
							snowRotateAnim.initialize(0, 0, 0, 0);
							snowRotateAnim.setDuration(700);
							snowRotateAnim.setRepeatMode(Animation.REVERSE);
							snowRotateAnim.setRepeatCount(12);
							SnowAnimSet.addAnimation(snowRotateAnim);
							SnowAnimSet.addAnimation(TransAnim);
						}
					}
				}
			}
			WeatherAnimationDrawable weather_drawable = new WeatherAnimationDrawable(msnow_drawable[n], SnowAnimSet, this);
			animationDrawableList.add(weather_drawable);
		}

		// Four dots fall 900 px, each starting 1000 ms later and running 1000 ms shorter.
		// Durations are 6900, 5900, 4900 and 3900 ms, so every dot finishes at 6900 ms.
		for (int i = 0; i < 4; i++) {
			Animation snowTransAnim = new TranslateAnimation(0, 0, 0, 900);
			snowTransAnim.setDuration(7000 - i * 1000 - 100);
			snowTransAnim.setStartOffset(1000 * i);
			snowTransAnim.initialize(0, 0, 0, 0);
			snowTransAnim.setInterpolator(defaultInterpolator);
			Drawable snowdot = context.getResources().getDrawable(R.drawable.snow_6);
			if (i == 3) {
				// The last dot leaves out the +94 shift that the other dots get, so it lands at x
				// 346 to 360. The other dots fall at x 80 to 94, 200 to 214 and 320 to 334. Each
				// dot is 14x17 and starts just above the top edge.
				snowdot.setBounds(120 * i - 14, -17, 120 * i, 0);
			} else {
				snowdot.setBounds(120 * i - 14 + 94, -17, 120 * i + 94, 0);

			}
			// Each dot gets a bare TranslateAnimation instead of an AnimationSet, and it uses no
			// fade.
			animationDrawableList.add(new WeatherAnimationDrawable(snowdot, snowTransAnim, this));
		}
	}

	/**
	 * The offset is applied only when the flag is true; otherwise StartOffsetTime is ignored. No
	 * interpolator is set here, unlike the translate helper.
	 */
	private Animation getAlphaAnimation(float fromAlpha, float toAlpha,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(Duration);
		alphaAnimation.initialize(0, 0, 0, 0);
		if (StartOffset)
			alphaAnimation.setStartOffset(StartOffsetTime);
		return alphaAnimation;
	}

	private Animation getTranslateAnimation(Interpolator defaultInterpolator,
			long fromXDelta, long toXDelta, long fromYDelta, long toYDelta,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		// The long deltas widen to float for the TranslateAnimation constructor, which treats them
		// as absolute pixels.
		Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(Duration);
		transAnim.initialize(0, 0, 0, 0);
		transAnim.setInterpolator(defaultInterpolator);
		if (StartOffset)
			transAnim.setStartOffset(StartOffsetTime);
		return transAnim;
	}
	
	@Override
	protected void stopInImpl() {
		// Only this class's array reference is cleared; the drawables already given to the
		// WeatherAnimationDrawable entries are not touched here.
		msnow_drawable = null;
	}
}
