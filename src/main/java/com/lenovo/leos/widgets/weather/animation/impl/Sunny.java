/*
 * Builds the sunny scene: five layers (two light spots, two sun images and an aperture) scale,
 * move, turn and fade within about 3.6 seconds, and two full-screen star layers blink. Each layer
 * pairs a drawable with an AnimationSet in a WeatherAnimationDrawable and registers this object as
 * the set's listener. The base class therefore counts the sets that start and end, and stops
 * itself when the count returns to zero. Layers are drawn in list order, and startInImpl starts
 * every one of them against the single start time recorded by start().
 */
package com.lenovo.leos.widgets.weather.animation.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.ScaleAnim;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

public class Sunny extends AbstractWeather{

	public Sunny(Context context) {
		// The super constructor runs first, so mDisplayMetrics is already filled in when the star
		// layers read the screen size below.
		super(context);
		
		/** sun animation **/
		final Interpolator defaultInterpolator = new LinearInterpolator();
		
		Drawable dSun = context.getResources().getDrawable(
				R.drawable.sunny_sun1);
		dSun.setBounds(-16, -661, 662, 667);
		// The bounds span x 0..678 and y -661..667, so the image sits almost centred vertically on
		// the canvas origin, which is also the pivot of the rotations.
		dSun.setBounds(0, -661, 678, 667);

		// The factors are 200/678 to 480/678 and 334/1328 to 800/1328 of the bounds set above, and
		// they run for the full 3600 ms.
		Animation sunScaleAnim = new ScaleAnim(0.29498526f, 0.7079646f, 0.25150603f,
				0.60240966f, 0, 0);  
		sunScaleAnim.setInterpolator(defaultInterpolator);
		sunScaleAnim.setDuration(3600);
		
		Animation sun1TransAnim = new TranslateAnimation(0, 0.0f, -516.8862f, -630.8f);
		sun1TransAnim.initialize(0, 0, 0, 0);
		sun1TransAnim.setDuration(3600);
		sun1TransAnim.setInterpolator(defaultInterpolator);
		
		// The fade starts at 2400 ms and ends at 3600 ms, together with the scale.
		Animation sunDisappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		sunDisappearAlphaAnim.setDuration(1200);
		sunDisappearAlphaAnim.setStartOffset(2400);
		
		// This rotation turns 40 degrees over 0–2400 ms and then holds that value. sunRotateAnim2
		// adds -20 degrees over 2400–3600 ms, and the set multiplies both, so the sun ends 20
		// degrees from where it started.
		Animation sunRotateAnim1 = new RotateAnimation(0,40);
		sunRotateAnim1.setDuration(2400);
		sunRotateAnim1.initialize(0, 0, 0, 0);
		
		Animation sunRotateAnim2 = new RotateAnimation(0,-20);
		sunRotateAnim2.setDuration(1200);
		sunRotateAnim2.initialize(0, 0, 0, 0);
		sunRotateAnim2.setStartOffset(2400);
		
		AnimationSet sunAnimSet = new AnimationSet(false);
		sunAnimSet.addAnimation(sunDisappearAlphaAnim);
		sunAnimSet.addAnimation(sunScaleAnim);
		sunAnimSet.addAnimation(sunRotateAnim1);
		sunAnimSet.addAnimation(sunRotateAnim2);
		
		WeatherAnimationDrawable sun = new WeatherAnimationDrawable(dSun, sunAnimSet, false, this);
		
		Drawable dSun2 = context.getResources().getDrawable(R.drawable.sunny_sun2);
		dSun2.setBounds(-16, -661, 662, 667);
		// The second sun is 240x472 and is centred vertically on the origin, like the first.
		dSun2.setBounds(0, -236, 240, 236);
		
		// The width factor goes from 110/240 to 1 and the height factor from 100/236 to 1, over
		// the same 3600 ms as the first sun.
		Animation sunScaleAnim2 = new ScaleAnim(110 / 240f, 240 / 240f, 100 / 236f,
				236 / 236f, 0, 0);  
		sunScaleAnim2.setInterpolator(defaultInterpolator);
		sunScaleAnim2.setDuration(3600);
		
		// The fade and both rotations are the same objects used in sunAnimSet, so both sun images
		// turn and fade in step, and changing one affects both.
		AnimationSet sunAnimSet2 = new AnimationSet(false);
		sunAnimSet2.addAnimation(sunDisappearAlphaAnim);
		sunAnimSet2.addAnimation(sunScaleAnim2);
		sunAnimSet2.addAnimation(sunRotateAnim1);
		sunAnimSet2.addAnimation(sunRotateAnim2);
		
		WeatherAnimationDrawable sun2 = new WeatherAnimationDrawable(dSun2, sunAnimSet2, false, this);

		/** sunny+ animation **/
		// sunny_spot2
		Drawable dSunSpot2 = context.getResources().getDrawable(R.drawable.sunny_spot2);
		dSunSpot2.setBounds(0, 0, 134, 91);
		
		// Factors go from 38/134 to 1 and from 26/91 to 1 of the 134x91 bounds. The scale and move
		// wait 400 ms and then run for 2400 ms, ending at 2800 ms; the fade follows from 2800 to
		// 3500 ms.
		Animation spot2ScaleAnim = new ScaleAnim(38 / 134f, 134 / 134f, 26 / 91f,
				91 / 91f, 0, 0);  
		spot2ScaleAnim.setInterpolator(defaultInterpolator);
		spot2ScaleAnim.setStartOffset(400);
		spot2ScaleAnim.setDuration(2400);
		
		Animation spot2TransAnim = new TranslateAnimation(0, 26.0f, 0, 91f);
		// The final move is 45 px right and 110 px down, which is 26 and 91 each plus 19.
		spot2TransAnim = new TranslateAnimation(0, 26.0f+19.0f, 0, 91f+19.0f);
		spot2TransAnim.initialize(0, 0, 0, 0);
		spot2TransAnim.setStartOffset(400);
		spot2TransAnim.setDuration(2400);
		spot2TransAnim.setInterpolator(defaultInterpolator);
		
		Animation spot2DisappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		spot2DisappearAlphaAnim.setDuration(700);
		spot2DisappearAlphaAnim.setStartOffset(2800);
		
		AnimationSet spot2AnimSet = new AnimationSet(false);
		spot2AnimSet.addAnimation(spot2ScaleAnim);
		spot2AnimSet.addAnimation(spot2TransAnim);
		spot2AnimSet.addAnimation(spot2DisappearAlphaAnim);

		WeatherAnimationDrawable spot2 = new WeatherAnimationDrawable(dSunSpot2, spot2AnimSet, false, this);
		
		// sunny_spot1
		Drawable dSunSpot1 = context.getResources().getDrawable(R.drawable.sunny_spot1);
		dSunSpot1.setBounds(0, 0, 95, 134);
		
		// Both axes scale from 51/57 ≈ 0.89 to 102/57 ≈ 1.79 over 3500 ms. Meanwhile the spot
		// moves 150 px right and 100 px down, and fades over its last 1500 ms.
		Animation spot1ScaleAnim = new ScaleAnim(51 / 57f, 102 / 57f, 51 / 57f,
				102 / 57f, 0, 0);  
		spot1ScaleAnim.setInterpolator(defaultInterpolator);
		spot1ScaleAnim.setDuration(3500);
		
		Animation spot1TransAnim = new TranslateAnimation(0, 26.0f, 0, 91f);
		spot1TransAnim  =   new TranslateAnimation(0, 150f , 0, 100f);
		spot1TransAnim.initialize(0, 0, 0, 0);
		spot1TransAnim.setDuration(3500);
		spot1TransAnim.setInterpolator(defaultInterpolator);
		
		Animation spot1DisappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		spot1DisappearAlphaAnim.setDuration(1500);
		spot1DisappearAlphaAnim.setStartOffset(2000);
		
		AnimationSet spot1AnimSet = new AnimationSet(false);
		spot1AnimSet.addAnimation(spot1ScaleAnim);
		spot1AnimSet.addAnimation(spot1TransAnim);
		spot1AnimSet.addAnimation(spot1DisappearAlphaAnim);

		WeatherAnimationDrawable spot1 = new WeatherAnimationDrawable(dSunSpot1, spot1AnimSet, false, this);
		
		// sunny_aperture
		Drawable dSunAperture = context.getResources().getDrawable(R.drawable.sunny_aperture);
		dSunAperture.setBounds(0, 0, 309, 309);
		
		// The aperture grows from 50/309 to 190/309 of its 309 px square while fading in over the
		// first 2400 ms.
		Animation apertureScaleAnim1 = new ScaleAnim(50 / 309f, 190 / 309f, 50 / 309f,
				190 / 309f, 0, 0);  
		apertureScaleAnim1.setInterpolator(defaultInterpolator);
		apertureScaleAnim1.setDuration(2400);
		
		// Before its 2400 ms offset this scale applies factor 1. After that the set multiplies it
		// with the first scale's final 190/309, giving 190/309 × 25/19 = 250/309 at 3600 ms, while
		// the fade-out runs.
		Animation apertureScaleAnim2 = new ScaleAnim(309 / 309f, 1.3157895f, 309 / 309f,
				1.3157895f, 0, 0);  
		apertureScaleAnim2.setInterpolator(defaultInterpolator);
		apertureScaleAnim2.setStartOffset(2400);
		apertureScaleAnim2.setDuration(1200);
		
		Animation apertureDisplayAlphaAnim = new AlphaAnimation(0, 1.0f);
		apertureDisplayAlphaAnim.setDuration(2400);
		
		Animation apertureDisappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		apertureDisappearAlphaAnim.setDuration(1200);
		apertureDisappearAlphaAnim.setStartOffset(2400);
		
		AnimationSet apertureAnimSet = new AnimationSet(false);
		apertureAnimSet.addAnimation(apertureScaleAnim1);
		apertureAnimSet.addAnimation(apertureScaleAnim2);
		apertureAnimSet.addAnimation(apertureDisplayAlphaAnim);
		apertureAnimSet.addAnimation(apertureDisappearAlphaAnim);

		WeatherAnimationDrawable aperture = new WeatherAnimationDrawable(dSunAperture, apertureAnimSet, false, this);
		
		// List order is draw order: the spots go first, then both suns, then the aperture, with
		// the stars added below on top of them.
		animationDrawableList.add(spot1);
		animationDrawableList.add(spot2);
		animationDrawableList.add(sun);
		animationDrawableList.add(sun2);
		animationDrawableList.add(aperture);
		
		/** stars animation **/
		// stars 2
		Animation starTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 0, 1800, false, 0);
		Animation starAlphaAnim2 = new AlphaAnimation(0.0f, 1.0f);
		// Reverse mode makes each repeat run the fade backwards, so these stars blink in and out
		// in 600 ms steps; star3 starts visible and blinks in 400 ms steps.
		starAlphaAnim2.setRepeatMode(Animation.REVERSE);
		starAlphaAnim2.setRepeatCount(3);
		starAlphaAnim2.setDuration(600);
		
		AnimationSet starAnimSet2 = new AnimationSet(false);
		starAnimSet2.addAnimation(starTransAnim2);
		starAnimSet2.addAnimation(starAlphaAnim2);
		
		Drawable dStar2 = context.getResources().getDrawable(R.drawable.sunny_stars2);
		// The star layers take full-screen bounds from the metrics read in the base constructor.
		dStar2.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		WeatherAnimationDrawable star2 = new WeatherAnimationDrawable(dStar2, starAnimSet2, false, this);
		
		animationDrawableList.add(star2);

		// stars 3
		Animation starTransAnim3 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 0, 1800, false, 0);
		Animation starAlphaAnim3 = new AlphaAnimation(1.0f, 0.0f);
		starAlphaAnim3.setRepeatMode(Animation.REVERSE);
		starAlphaAnim3.setRepeatCount(4);
		starAlphaAnim3.setDuration(400);
		
		AnimationSet starAnimSet3 = new AnimationSet(false);
		starAnimSet3.addAnimation(starTransAnim3);
		starAnimSet3.addAnimation(starAlphaAnim3);
		
		Drawable dStar3 = context.getResources().getDrawable(R.drawable.sunny_stars3);
		dStar3.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		
		WeatherAnimationDrawable star3 = new WeatherAnimationDrawable(dStar3, starAnimSet3, false, this);
		
		animationDrawableList.add(star3);
	}

	@Override
	public void drawBefore(Canvas canvas) {
	}

	@Override
	protected void startInImpl() {
		// Each layer starts on its own thread after a 10 ms pause, even if the sleep is
		// interrupted. All layers receive the same mStartTime from start(), so their timelines
		// stay aligned however the threads are scheduled.
		for (final WeatherAnimationDrawable wad : animationDrawableList) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					wad.start(mStartTime);
				}
			}).start();
		}
	}
	
	/**
	 * Builds a TranslateAnimation with absolute pixel deltas. Calling initialize with zero sizes
	 * is enough because absolute values do not depend on the sizes. StartOffsetTime is applied
	 * only when StartOffset is true.
	 */
	private Animation getTranslateAnimation(final Interpolator defaultInterpolator,
			long fromXDelta, long toXDelta, long fromYDelta, long toYDelta, long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(Duration);
		transAnim.initialize(0, 0, 0, 0);
		transAnim.setInterpolator(defaultInterpolator);
		if (StartOffset)
			transAnim.setStartOffset(StartOffsetTime);
		return transAnim;
	}
}
