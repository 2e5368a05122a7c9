/*
 * Builds a thunderstorm scene out of layered images. The constructor loads each image, sets its
 * bounds, and pairs it with an AnimationSet of timed fades, moves and scales. It wraps each pair
 * in a WeatherAnimationDrawable and adds the wrapper to the inherited animationDrawableList. Every
 * timing is a start offset in milliseconds, so the layers follow one fixed sequence that ends
 * around 8000 ms: small images blink at fixed spots, three drops fall to random columns, two side
 * images slide in, two full-screen images fade, and five images flicker. startInImpl starts each
 * wrapper kept in a field, and stopInImpl later nulls those fields, so start must come first on
 * any instance.
 */
package com.lenovo.leos.widgets.weather.animation.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.ScaleAnim;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

import java.util.Random;

/**
 * The class uses the inherited mDisplayMetrics, mStartTime and animationDrawableList, and passes
 * itself as the last argument of every WeatherAnimationDrawable it builds.
 */
public class Thunderstorm extends AbstractWeather{

	// rainy_y
	private WeatherAnimationDrawable rainy_y1Animation;
	/**
	 * Each small blinking layer keeps its own wrapper field because startInImpl starts them one by
	 * one.
	 */
	private WeatherAnimationDrawable rainy_y2Animation;

	// rainy_0_290
	private WeatherAnimationDrawable rainy_0_290Animation;
	/**
	 * This layer is held at x 310 while the translate moves it from y 295 to y 300.
	 */
	private WeatherAnimationDrawable rainy_310_295Animation;

	// rainy_35_522
	private WeatherAnimationDrawable rainy_35_522Animation;

	// rainy_1
	private WeatherAnimationDrawable rainy_1Animation;
	/**
	 * This second wrapper uses the rainy_1 image at another spot and time.
	 */
	private WeatherAnimationDrawable rainy_1xAnimation;

	// rainy_2
	private WeatherAnimationDrawable rainy_2Animation;
	private WeatherAnimationDrawable rainy_2xAnimation;
	/**
	 * Wrappers named x and xy reuse the rainy_2 resource at different offsets.
	 */
	private WeatherAnimationDrawable rainy_2xyAnimation;

	// rainy_3
	private WeatherAnimationDrawable rainy_3Animation;
	private WeatherAnimationDrawable rainy_3xAnimation;
	private WeatherAnimationDrawable rainy_3xyAnimation;

	// rain_yuxian
	private WeatherAnimationDrawable rain_yuxianOneAnimation;
	private WeatherAnimationDrawable rain_yuxianTwoAnimation;
	private WeatherAnimationDrawable rain_yuxianThreeAnimation;

	// rain_shuimo
	private WeatherAnimationDrawable rain_shuimoAnimation;
	private WeatherAnimationDrawable rain_yushuifeijieAnimation;
	
	/**
	 * These five lightning layers are numbered 1 to 4 and 6. Each one flickers through a
	 * CycleInterpolator instead of fading once.
	 */
	private WeatherAnimationDrawable rainThunder1;
	private WeatherAnimationDrawable rainThunder2;
	private WeatherAnimationDrawable rainThunder3;
	private WeatherAnimationDrawable rainThunder4;
	private WeatherAnimationDrawable rainThunder6;
	
	/**
	 * These two fog images slide in from opposite sides and share their later animations.
	 */
	private WeatherAnimationDrawable rainFogL;
	private WeatherAnimationDrawable rainFogR;
	
	/**
	 * These three drops fall from just above the top edge and jump to a random column on each
	 * repeat.
	 */
	private WeatherAnimationDrawable rainDrop1;
	private WeatherAnimationDrawable rainDrop2;
	private WeatherAnimationDrawable rainDrop3;

	public Thunderstorm(Context context) {
		super(context);

		// One LinearInterpolator instance serves every translate made by getTranslateAnimation and
		// every thunder scale animation.
		Interpolator linearInterpolator = new LinearInterpolator();

		// rainy_y1
		Drawable rainy_y1 = context.getResources().getDrawable(R.drawable.rainy_y1);
		// The bounds sit at the origin, so the image's place on screen comes only from the
		// translate below, here a fixed (83, 533).
		rainy_y1.setBounds(0, 0, 47, 19);
		// This 1 ms fade-in at 3750 ms works as a switch. Before its offset, the default
		// fill-before holds alpha at 0, so the image stays hidden until 3750 ms.
		Animation rainy_y1AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 3750);
		// AnimationSet multiplies its children's alphas. The product is therefore 0 before 3750
		// ms, 1 until 5830 ms, and then falls to 0 by 6630 ms.
		Animation rainy_y1AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 800, true, 5830);
		// From and to are equal on both axes, so this translate never moves the image. It only
		// holds it at (83, 533) for 6667 ms.
		Animation rainy_y1Translate1 = getTranslateAnimation(linearInterpolator, 83, 83, 533, 533, 6667, false, 0);
		// With shareInterpolator false, each child keeps its own interpolator. All children run in
		// parallel, each from its own start offset.
		AnimationSet rainy_y1AnimSet = new AnimationSet(false);
		rainy_y1AnimSet.addAnimation(rainy_y1AlphaAnimxing1);
		rainy_y1AnimSet.addAnimation(rainy_y1AlphaAnimxing2);
		rainy_y1AnimSet.addAnimation(rainy_y1Translate1);
		rainy_y1Animation = new WeatherAnimationDrawable(rainy_y1, rainy_y1AnimSet, false, this);

		// rainy_y2
		Drawable rainy_y2 = context.getResources().getDrawable(R.drawable.rainy_y2);
		rainy_y2.setBounds(0, 0, 18, 39);
		// This follows the same pattern as rainy_y1: it appears at 1208 ms, fades from 5417 ms to
		// 6217 ms, and is held at (198, 407).
		Animation rainy_y2AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 1208);
		Animation rainy_y2AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 800, true, 5417);
		Animation rainy_y2Translate1 = getTranslateAnimation(linearInterpolator, 198, 198, 407, 407, 5833, false, 0);

		AnimationSet rainy_y2AnimSet = new AnimationSet(false);
		rainy_y2AnimSet.addAnimation(rainy_y2AlphaAnimxing1);
		rainy_y2AnimSet.addAnimation(rainy_y2AlphaAnimxing2);
		rainy_y2AnimSet.addAnimation(rainy_y2Translate1);
		rainy_y2Animation = new WeatherAnimationDrawable(rainy_y2, rainy_y2AnimSet, false, this);

		// rainy_0_290
		Drawable rainy_0_290 = context.getResources().getDrawable(R.drawable.rainy_0_290);
		rainy_0_290.setBounds(0, 0, 232, 173);
		// The image appears at 1042 ms, and its 1400 ms fade-out from 5208 ms ends at 6608 ms.
		Animation rainy_0_290AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 1042);
		Animation rainy_0_290AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 1400, true, 5208);
		// There is no offset here, so this translate holds the image at (0, 290) during the first
		// 1250 ms.
		Animation rainy_0_290Translate1 = getTranslateAnimation(linearInterpolator, 0, 0, 290, 290, 1250, false, 0);
		// From 1250 ms, a 0 to 5 px vertical shift runs over 125 ms. The set combines its
		// children's translations, so this shift is added to whatever the other translates
		// contribute.
		Animation rainy_0_290Translate2 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 5, 125, true, 1250);
		// This zero translate runs from 1325 ms to 5575 ms and adds no movement.
		Animation rainy_0_290Translate3 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 0, 4250, true, 1325);

		AnimationSet rainy_0_290AnimSet = new AnimationSet(false);
		rainy_0_290AnimSet.addAnimation(rainy_0_290AlphaAnimxing1);
		rainy_0_290AnimSet.addAnimation(rainy_0_290AlphaAnimxing2);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate1);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate2);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate3);

		rainy_0_290Animation = new WeatherAnimationDrawable(rainy_0_290, rainy_0_290AnimSet, false,this);

		// rainy_310_295
		Drawable rainy_310_295 = context.getResources().getDrawable(R.drawable.rainy_310_295);
		rainy_310_295.setBounds(0, 0, 171, 264);
		Animation rainy_310_295AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 2500);
		Animation rainy_310_295AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 3800, true, 4269);
		// The translate starts with the 2500 ms appearance and moves the image 5 px down over 3750
		// ms. The 3800 ms fade-out starting at 4269 ms ends at 8069 ms.
		Animation rainy_310_295Translate1 = getTranslateAnimation(linearInterpolator, 310, 310, 295, 300, 3750, true, 2500);

		AnimationSet rainy_310_295AnimSet = new AnimationSet(false);
		rainy_310_295AnimSet.addAnimation(rainy_310_295AlphaAnimxing1);
		rainy_310_295AnimSet.addAnimation(rainy_310_295AlphaAnimxing2);
		rainy_310_295AnimSet.addAnimation(rainy_310_295Translate1);
		rainy_310_295Animation = new WeatherAnimationDrawable(rainy_310_295, rainy_310_295AnimSet, false, this);

		// rainy_35_522
		Drawable rainy_35_522 = context.getResources().getDrawable(R.drawable.rainy_35_522);
		rainy_35_522.setBounds(0, 0, 233, 89);
		Animation rainy_35_522AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 3542);
		Animation rainy_35_522AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 3240, true, 5208);
		// The holding translate waits for 3542 ms, the same offset as the fade-in, so the image
		// appears already at (35, 522). The 5 px shift at 3750 ms and the zero translate from 3875
		// ms follow the rainy_0_290 pattern.
		Animation rainy_35_522Translate1 = getTranslateAnimation(linearInterpolator, 35, 35, 522, 522, 1208, true, 3542);
		Animation rainy_35_522Translate2 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 5, 125, true, 3750);
		Animation rainy_35_522Translate3 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 0, 2583, true, 3875);
		
		
		AnimationSet rainy_35_522AnimSet = new AnimationSet(false);
		rainy_35_522AnimSet.addAnimation(rainy_35_522AlphaAnimxing1);
		rainy_35_522AnimSet.addAnimation(rainy_35_522AlphaAnimxing2);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate1);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate2);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate3);
		rainy_35_522Animation = new WeatherAnimationDrawable(rainy_35_522, rainy_35_522AnimSet, false, this);

		// rainy_1
		Drawable rainy_1 = context.getResources().getDrawable(R.drawable.rainy_1);
		rainy_1.setBounds(0, 0, 33, 37);
		Animation rainy_1AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 4167);
		// The fade-out begins 1 ms after the 4167 ms appearance and spans the same 2516 ms as the
		// translate. The image is therefore brightest right away and dims while held at (140, 95)
		// until 6684 ms.
		Animation rainy_1AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2516, true, 4168);
		Animation rainy_1Translate1 = getTranslateAnimation(linearInterpolator, 140, 140, 95, 95, 2516, true, 4167);

		AnimationSet rainy_1AnimSet = new AnimationSet(false);
		rainy_1AnimSet.addAnimation(rainy_1AlphaAnimxing1);
		rainy_1AnimSet.addAnimation(rainy_1AlphaAnimxing2);
		rainy_1AnimSet.addAnimation(rainy_1Translate1);
		rainy_1Animation = new WeatherAnimationDrawable(rainy_1, rainy_1AnimSet, false, this);

		// rainy_1x
		Drawable rainy_1x = context.getResources().getDrawable(R.drawable.rainy_1);
		rainy_1x.setBounds(0, 0, 33, 37);
		// The appearance, the fade-out and the hold all start at 5417 ms. The fade and the hold
		// both last 2466 ms, so they end together at 7883 ms.
		Animation rainy_1xAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 5417);
		Animation rainy_1xAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2466, true, 5417);
		Animation rainy_1xTranslate1 = getTranslateAnimation(linearInterpolator, 420, 420, 220, 220, 2466, true, 5417);

		AnimationSet rainy_1xAnimSet = new AnimationSet(false);
		rainy_1xAnimSet.addAnimation(rainy_1xAlphaAnimxing1);
		rainy_1xAnimSet.addAnimation(rainy_1xAlphaAnimxing2);
		rainy_1xAnimSet.addAnimation(rainy_1xTranslate1);
		rainy_1xAnimation = new WeatherAnimationDrawable(rainy_1x, rainy_1xAnimSet, false, this);

		// rainy_2
		Drawable rainy_2 = context.getResources().getDrawable(R.drawable.rainy_2);
		rainy_2.setBounds(0, 0, 28, 32);
		Animation rainy_2AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 5729);
		Animation rainy_2AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2271, true, 5729);
		// The image is held at (20, 213) from 5729 ms for 2271 ms, which ends at exactly 8000 ms.
		Animation rainy_2Translate1 = getTranslateAnimation(linearInterpolator, 20, 20, 213, 213, 2271, true, 5729);

		AnimationSet rainy_2AnimSet = new AnimationSet(false);
		rainy_2AnimSet.addAnimation(rainy_2AlphaAnimxing1);
		rainy_2AnimSet.addAnimation(rainy_2AlphaAnimxing2);
		rainy_2AnimSet.addAnimation(rainy_2Translate1);
		rainy_2Animation = new WeatherAnimationDrawable(rainy_2, rainy_2AnimSet, false, this);

		// rainy_2x
		Drawable rainy_2x = context.getResources().getDrawable(R.drawable.rainy_2);
		rainy_2x.setBounds(0, 0, 28, 32);
		Animation rainy_2xAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 6354);
		Animation rainy_2xAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 1645, true, 6354);
		// The image is held at (330, 160) from 6354 ms and is gone by 7999 ms.
		Animation rainy_2xTranslate1 = getTranslateAnimation(linearInterpolator, 330, 330, 160, 160, 1645, true, 6354);

		AnimationSet rainy_2xAnimSet = new AnimationSet(false);
		rainy_2xAnimSet.addAnimation(rainy_2xAlphaAnimxing1);
		rainy_2xAnimSet.addAnimation(rainy_2xAlphaAnimxing2);
		rainy_2xAnimSet.addAnimation(rainy_2xTranslate1);
		rainy_2xAnimation = new WeatherAnimationDrawable(rainy_2x, rainy_2xAnimSet, false, this);

		// rainy_2xy
		Drawable rainy_2xy = context.getResources().getDrawable(R.drawable.rainy_2);
		rainy_2xy.setBounds(0, 0, 28, 32);
		Animation rainy_2xyAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 4792);
		Animation rainy_2xyAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2410, true, 4792);
		Animation rainy_2xyTranslate1 = getTranslateAnimation(linearInterpolator, 355, 355, 0, 0, 2410, true, 4792);

		AnimationSet rainy_2xyAnimSet = new AnimationSet(false);
		rainy_2xyAnimSet.addAnimation(rainy_2xyAlphaAnimxing1);
		rainy_2xyAnimSet.addAnimation(rainy_2xyAlphaAnimxing2);
		rainy_2xyAnimSet.addAnimation(rainy_2xyTranslate1);
		rainy_2xyAnimation = new WeatherAnimationDrawable(rainy_2xy, rainy_2xyAnimSet, false, this);

		// rainy_3
		Drawable rainy_3 = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3.setBounds(0, 0, 28, 32);
		Animation rainy_3AlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 5104);
		Animation rainy_3AlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2420, true, 5104);
		// The rainy_3 copies follow the same appear, fade and hold pattern: this one at (255, 185)
		// from 5104 ms to 7524 ms.
		Animation rainy_3Translate1 = getTranslateAnimation(linearInterpolator, 255, 255, 185, 185, 2420, true, 5104);

		AnimationSet rainy_3AnimSet = new AnimationSet(false);
		rainy_3AnimSet.addAnimation(rainy_3AlphaAnimxing1);
		rainy_3AnimSet.addAnimation(rainy_3AlphaAnimxing2);
		rainy_3AnimSet.addAnimation(rainy_3Translate1);
		rainy_3Animation = new WeatherAnimationDrawable(rainy_3, rainy_3AnimSet, false, this);

		// rainy_3x
		Drawable rainy_3x = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3x.setBounds(0, 0, 28, 32);
		Animation rainy_3xAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 4479);
		Animation rainy_3xAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 2420, true, 4479);
		// This copy is held at (55, 35) from 4479 ms to 6899 ms.
		Animation rainy_3xTranslate1 = getTranslateAnimation(linearInterpolator, 55, 55, 35, 35, 2420, true, 4479);

		AnimationSet rainy_3xAnimSet = new AnimationSet(false);
		rainy_3xAnimSet.addAnimation(rainy_3xAlphaAnimxing1);
		rainy_3xAnimSet.addAnimation(rainy_3xAlphaAnimxing2);
		rainy_3xAnimSet.addAnimation(rainy_3xTranslate1);
		rainy_3xAnimation = new WeatherAnimationDrawable(rainy_3x, rainy_3xAnimSet, false, this);

		// rainy_3xy
		Drawable rainy_3xy = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3xy.setBounds(0, 0, 28, 32);
		Animation rainy_3xyAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 6044);
		Animation rainy_3xyAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 1960, true, 6044);
		// This copy is held at (275, 60) from 6044 ms to 8004 ms, the latest of the small images.
		Animation rainy_3xyTranslate1 = getTranslateAnimation(linearInterpolator, 275, 275, 60, 60, 1960, true, 6044);

		AnimationSet rainy_3xyAnimSet = new AnimationSet(false);
		rainy_3xyAnimSet.addAnimation(rainy_3xyAlphaAnimxing1);
		rainy_3xyAnimSet.addAnimation(rainy_3xyAlphaAnimxing2);
		rainy_3xyAnimSet.addAnimation(rainy_3xyTranslate1);
		rainy_3xyAnimation = new WeatherAnimationDrawable(rainy_3xy, rainy_3xyAnimSet, false, this);
		/* 下面写的是雨丝的动画 */

		// rain_yuxian_1
		Drawable rain_yuxian = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxian.setBounds(0, 0, 26, 719);
		Animation rain_yuxianAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 1650);
		Animation rain_yuxianTranslate1 = getTranslateAnimation(linearInterpolator, 45, 45, -800, 800, 3650, true, 1650);

		AnimationSet rain_yuxianAnimSet = new AnimationSet(false);
		rain_yuxianAnimSet.addAnimation(rain_yuxianAlphaAnimxing1);
		rain_yuxianAnimSet.addAnimation(rain_yuxianTranslate1);

		// rain_yuxian_2
		Drawable rain_yuxianone = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianone.setBounds(0, 0, 26, 719);
		Animation rain_yuxianoneAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 1300);
		// The 26×719 px streak moves at x 270 from y -800 to y 800 over 4300 ms from 1300 ms. At
		// the start its bottom edge is at -800 + 719 = -81, above the origin. It has no fade-out,
		// only the 1 ms switch-on at 1300 ms.
		Animation rain_yuxianoneTranslate1 = getTranslateAnimation(linearInterpolator, 270, 270, -800, 800, 4300, true, 1300);

		AnimationSet rain_yuxianoneAnimSet = new AnimationSet(false);
		rain_yuxianoneAnimSet.addAnimation(rain_yuxianoneAlphaAnimxing1);
		rain_yuxianoneAnimSet.addAnimation(rain_yuxianoneTranslate1);

		rain_yuxianOneAnimation = new WeatherAnimationDrawable(rain_yuxianone, rain_yuxianoneAnimSet, false, this);

		// rain_yuxian_3
		Drawable rain_yuxianTwo = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianTwo.setBounds(0, 0, 26, 719);
		Animation rain_yuxianTwoAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 3750);
		// This streak falls at x 330 from 3750 ms and finishes its 1600 px travel at 7750 ms.
		Animation rain_yuxianTwoTranslate1 = getTranslateAnimation(linearInterpolator, 330, 330, -800, 800, 4000, true, 3750);

		AnimationSet rain_yuxianTwoAnimSet = new AnimationSet(false);
		rain_yuxianTwoAnimSet.addAnimation(rain_yuxianTwoAlphaAnimxing1);
		rain_yuxianTwoAnimSet.addAnimation(rain_yuxianTwoTranslate1);

		rain_yuxianTwoAnimation = new WeatherAnimationDrawable(rain_yuxianTwo, rain_yuxianTwoAnimSet, false, this);

		// 4
		Drawable rain_yuxianThree = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianThree.setBounds(0, 0, 26, 719);
		Animation rain_yuxianThreeAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 5200);
		// This streak falls at x 50 from 5200 ms, covering 1600 px in 2800 ms, and lands at 8000
		// ms.
		Animation rain_yuxianThreeTranslate1 = getTranslateAnimation(linearInterpolator, 50, 50, -800, 800, 2800, true, 5200);

		AnimationSet rain_yuxianThreeAnimSet = new AnimationSet(false);
		rain_yuxianThreeAnimSet.addAnimation(rain_yuxianThreeAlphaAnimxing1);
		rain_yuxianThreeAnimSet.addAnimation(rain_yuxianThreeTranslate1);

		rain_yuxianThreeAnimation = new WeatherAnimationDrawable(rain_yuxianThree, rain_yuxianThreeAnimSet, false, this);

		// 5
		Drawable rain_yuxianFour = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianFour.setBounds(0, 0, 45, 800);
		Animation rain_yuxianFourAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 1800);
		Animation rain_yuxianFourTranslate1 = getTranslateAnimation(linearInterpolator, 50, 50, -800, 800, 4900, true, 1800);

		AnimationSet rain_yuxianFourAnimSet = new AnimationSet(false);
		rain_yuxianFourAnimSet.addAnimation(rain_yuxianFourAlphaAnimxing1);
		rain_yuxianFourAnimSet.addAnimation(rain_yuxianFourTranslate1);

		// 6
		Drawable rain_yuxianFive = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianFive.setBounds(0, 0, 45, 800);
		Animation rain_yuxianFiveAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 4300);
		Animation rain_yuxianFiveTranslate1 = getTranslateAnimation(linearInterpolator, 310, 310, -800, 800, 4450, true, 4300);

		AnimationSet rain_yuxianFiveAnimSet = new AnimationSet(false);
		rain_yuxianFiveAnimSet.addAnimation(rain_yuxianFiveAlphaAnimxing1);
		rain_yuxianFiveAnimSet.addAnimation(rain_yuxianFiveTranslate1);

		// 7
		Drawable rain_yuxianSix = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianSix.setBounds(0, 0, 45, 800);
		Animation rain_yuxianSixAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1, true, 5400);
		Animation rain_yuxianSixTranslate1 = getTranslateAnimation(linearInterpolator, 380, 380, -800, 800, 3600, true, 5400);

		AnimationSet rain_yuxianSixAnimSet = new AnimationSet(false);
		rain_yuxianSixAnimSet.addAnimation(rain_yuxianSixAlphaAnimxing1);
		rain_yuxianSixAnimSet.addAnimation(rain_yuxianSixTranslate1);
		
		rain_yuxianSixTranslate1.setAnimationListener(this);

		/* 下面写的是雨水飞溅的背景图 */
		Drawable rain_shuimo = context.getResources().getDrawable(R.drawable.rain_shuimo);
		// The bounds come from the inherited mDisplayMetrics, so the image is stretched to the
		// full display.
		rain_shuimo.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		// With the offset flag false, the fade-in starts at 0 and lasts 6300 ms. The fade-out then
		// takes over at 6300 ms and reaches 0 at 7600 ms.
		Animation rain_shuimoAlphaAnimxing1 = getAlphaAnimation(0.0f, 1.f, 6300, false, 0);
		Animation rain_shuimoAlphaAnimxing2 = getAlphaAnimation(1.0f, 0.f, 1300, true, 6300);
		// This zero translate covers 0 to 7600 ms, the same span as the two fades, and adds no
		// movement.
		Animation rain_shuimoTranslate1 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 0, 7600, false, 0);

		AnimationSet rain_shuimoSixAnimSet = new AnimationSet(false);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoTranslate1);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoAlphaAnimxing1);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoAlphaAnimxing2);
		rain_shuimoAnimation = new WeatherAnimationDrawable(rain_shuimo, rain_shuimoSixAnimSet, false, this);

		Drawable rain_yushuifeijie = context.getResources().getDrawable(R.drawable.rain_yushuifeijie);
		rain_yushuifeijie.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		// This full-screen image fades in from 4800 ms to 6700 ms and out by 7600 ms, so both
		// full-screen images vanish at the same moment.
		Animation rain_yushuifeijieAlphaAnimxing1 = getAlphaAnimation(0.f, 1.f, 1900, true, 4800);
		Animation rain_yushuifeijieAlphaAnimxing2 = getAlphaAnimation(1.f, 0.f, 900, true, 6700);
		Animation rain_yushuifeijieTranslate1 = getTranslateAnimation(linearInterpolator, 0, 0, 0, 0, 7600, false, 0);

		AnimationSet rain_yushuifeijieAnimSet = new AnimationSet(false);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieAlphaAnimxing1);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieAlphaAnimxing2);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieTranslate1);
		rain_yushuifeijieAnimation = new WeatherAnimationDrawable(rain_yushuifeijie, rain_yushuifeijieAnimSet, false, this);
		
		{
		//start The first thunder
		CycleInterpolator thunderCycle1 = new CycleInterpolator(1.6f);
		
		Drawable dThunder1 = context.getResources().getDrawable(R.drawable.thunder2);
        dThunder1.setBounds(165, 95, 220, 235);
        // The bounds that take effect are 285×658 at the origin. The translate below sets the
        // position.
        dThunder1.setBounds(0, 0, 285, 658);//285*658
        
        Animation AlphaAnim1 = new AlphaAnimation(0f, 1.0f);
        // initialize with zero sizes is enough here, because alpha does not depend on the view or
        // parent size.
        AlphaAnim1.initialize(0, 0, 0, 0);
        AlphaAnim1.setStartOffset(1100);
        AlphaAnim1.setDuration(1600);
        // CycleInterpolator returns sin(2π·1.6·t), so alpha swings up and down 1.6 times across
        // 1600 ms. That is one cycle per 1000 ms, from 1100 ms to 2700 ms. Every bolt below uses
        // the same ratio of cycles to duration.
        AlphaAnim1.setInterpolator(thunderCycle1);

        // The bolt moves left from (165, 95) to (65, 95) in 167 ms. setFillEnabled and
        // setFillAfter keep it at (65, 95) afterwards instead of returning it to the origin.
        Animation thunserAnimation1 = new TranslateAnimation(165,65,95,95);
        thunserAnimation1.initialize(0, 0, 0, 0);
        thunserAnimation1.setStartOffset(1100);
        thunserAnimation1.setDuration(167);
        thunserAnimation1.setFillEnabled(true);
        thunserAnimation1.setFillAfter(true);
        
        // 55/285 ≈ 0.193 is a fraction of the 285 px bounds width. e1 and e2 are 1.0, the full
        // width and height.
        float s1 = 55/285f;
        float e1 = 1.0f;
        float s2 = 0.21276596f;
        float e2 = 1.0f;

        // The ratios go to ScaleAnim in the order s1, e1, s2, e2. It uses the same 1100 ms offset
        // and 167 ms duration as the translate, so both finish at 1267 ms.
        Animation ScaleAnim1 = new ScaleAnim(s1, e1, s2, e2,  0.0f, 0.0f);
        ScaleAnim1.setStartOffset(1100);
        ScaleAnim1.setDuration(167);
        ScaleAnim1.setInterpolator(linearInterpolator);
        
        
        AnimationSet rainThunder1AnimSet = new AnimationSet(false);
        rainThunder1AnimSet.addAnimation(AlphaAnim1);     
        rainThunder1AnimSet.addAnimation(ScaleAnim1);
        rainThunder1AnimSet.addAnimation(thunserAnimation1);
        rainThunder1 = new WeatherAnimationDrawable(dThunder1, rainThunder1AnimSet, false,this);
        // The draw time equals the 1100 ms offset shared by this bolt's three animations.
        rainThunder1.setDrawTime(1100);
		}
		//The first thunder over
        

		// start the 2nd thunder
		{
		// Cycles of 2.1 over the 2100 ms set below keep the one-cycle-per-second flicker, from
		// 1200 ms to 3300 ms.
		CycleInterpolator cycleInterpolator2 = new CycleInterpolator(2.1f);
		Drawable dThunder2 = context.getResources().getDrawable(R.drawable.thunder1);
	    dThunder2.setBounds(200, 125, 379, 470);
	    // The 179×345 bounds at the origin take effect.
	    dThunder2.setBounds(0, 0, 179, 345);//179*345
	    
	    Animation AlphaAnim2 = new AlphaAnimation(0f, 1.0f);
	    AlphaAnim2 .initialize(0, 0, 0, 0);
	    AlphaAnim2 .setStartOffset(1200);
	    AlphaAnim2 .setDuration(2100);
	    AlphaAnim2 .setInterpolator(cycleInterpolator2);

	    // In 167 ms the bolt moves from (255, 125) to (250, 155) and stays there.
	    Animation thunserAnimation2 = new TranslateAnimation(255,250,125,155);
	    thunserAnimation2.initialize(0, 0, 0, 0);
	    thunserAnimation2.setStartOffset(1200);
	    thunserAnimation2.setDuration(167);
	    thunserAnimation2.setFillEnabled(true);
	    thunserAnimation2.setFillAfter(true);
        
	    float s3 = 0.33519554f;
        // As fractions of the 179×345 bounds, e3 = 105/179 ≈ 0.587, s4 = 125/345 ≈ 0.362 and e4 =
        // 315/345 ≈ 0.913.
        float e3 = 105/179f;
        float s4 = 125/345f;
        float e4 = 315/345f;
        
        Animation ScaleAnim2 = new ScaleAnim(s3, e3, s4, e4,  0.0f, 0.0f);
        ScaleAnim2.setStartOffset(1200);
        ScaleAnim2.setDuration(167);
        ScaleAnim2.setInterpolator(linearInterpolator);
	    
	    AnimationSet rainThunder2AnimSet = new AnimationSet(false);
	    rainThunder2AnimSet.addAnimation(AlphaAnim2);
	    rainThunder2AnimSet.addAnimation(ScaleAnim2);
	    rainThunder2AnimSet.addAnimation(thunserAnimation2);
	    rainThunder2 = new WeatherAnimationDrawable(dThunder2, rainThunder2AnimSet, false,this);
	    // The draw time matches the 1200 ms offset used by this bolt's animations.
	    rainThunder2.setDrawTime(1200);	    
		}
	    //the 2nd thunder over
		
		//start the 3rd thunder
		{
		// 1.4 cycles over 1400 ms make this bolt flicker from 3500 ms to 4900 ms.
		CycleInterpolator cycleInterpolator3 = new CycleInterpolator(1.4f);
		Drawable dThunder3 = context.getResources().getDrawable(R.drawable.thunder1);
        // This uses the same resource as the second bolt but gives it 285×658 bounds instead of
        // 179×345.
        dThunder3.setBounds(0, 0, 285, 658);//285*658
        
        Animation AlphaAnim3 = new AlphaAnimation(0f, 1.0f);
        AlphaAnim3.initialize(0, 0, 0, 0);
        AlphaAnim3.setStartOffset(3500);
        AlphaAnim3.setDuration(1400);
        AlphaAnim3.setInterpolator(cycleInterpolator3);
        
        // The bolt moves from (190, 90) to (150, 110) in 167 ms and is held there.
        Animation thunserAnimation3 = new TranslateAnimation(190,150,90,110);
        thunserAnimation3.initialize(0, 0, 0, 0);
        thunserAnimation3.setStartOffset(3500);
        thunserAnimation3.setDuration(167);
        thunserAnimation3.setFillEnabled(true);
        thunserAnimation3.setFillAfter(true);
        
        // Against the 285×658 bounds these are 0.175 and 0.386 horizontally, and 150/658 ≈ 0.228
        // and 370/658 ≈ 0.562 vertically.
        float s5 = 50/285f;
        float e5 = 110/285f;
        float s6 = 150/658f;
        float e6 = 370/658f;
        Animation ScaleAnim3 = new ScaleAnim(s5, e5, s6, e6,  0.0f, 0.0f);
        ScaleAnim3.setStartOffset(3500);
        ScaleAnim3.setDuration(167);
        ScaleAnim3.setInterpolator(linearInterpolator);

        AnimationSet rainThunder3AnimSet = new AnimationSet(false);
        rainThunder3AnimSet.addAnimation(AlphaAnim3);
        rainThunder3AnimSet.addAnimation(ScaleAnim3);
        rainThunder3AnimSet.addAnimation(thunserAnimation3);
        rainThunder3 = new WeatherAnimationDrawable(dThunder3, rainThunder3AnimSet, false,this);
        // The draw time matches the 3500 ms offset.
        rainThunder3.setDrawTime(3500);
      }
        //3rd thunder over
        
        {
        //start the 4th thunder
        CycleInterpolator thunderCycle4 = new CycleInterpolator(1.7f);
        
        Drawable dThunder4 = context.getResources().getDrawable(R.drawable.thunder3);
        dThunder4.setBounds(0, 0, 319, 654);//319*654
        
        // This flicker peaks at 0.8 instead of 1.0, and 1.7 cycles over 1700 ms run it from 4800
        // ms to 6500 ms.
        Animation AlphaAnim4 = new AlphaAnimation(0f, 0.8f);
        AlphaAnim4.initialize(0, 0, 0, 0);
        AlphaAnim4.setStartOffset(4800);
        AlphaAnim4.setDuration(1700);
        AlphaAnim4.setInterpolator(thunderCycle4);
        
        // x stays at 180 while y goes from 180 to 140, so the bolt rises 40 px in 167 ms and then
        // holds.
        Animation thunserAnimation4 = new TranslateAnimation(180,180,180,140);
        thunserAnimation4.initialize(0, 0, 0, 0);
        thunserAnimation4.setStartOffset(4800);
        thunserAnimation4.setDuration(167);
        thunserAnimation4.setFillEnabled(true);
        thunserAnimation4.setFillAfter(true);
        
        // 70/319 ≈ 0.219 and 130/654 ≈ 0.199. e7 and e8 are exactly 1.
        float s7 = 70/319f;
        float e7 = 319/319f;
        float s8 = 130/654f;
        float e8 = 654/654f;
        Animation ScaleAnim4 = new ScaleAnim(s7, e7, s8, e8,  0.0f, 0.0f);
        ScaleAnim4.setStartOffset(4800);
        ScaleAnim4.setDuration(167);
        ScaleAnim4.setInterpolator(linearInterpolator);
        
        // This starts at 6500 ms, when the flicker ends, and reaches 0 at 7300 ms. Before that,
        // fill-before holds it at 1.0, so multiplying the alphas leaves the flicker undimmed.
        Animation disappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
        disappearAlphaAnim.initialize(0, 0, 0, 0);
        disappearAlphaAnim.setStartOffset(6500);
        disappearAlphaAnim.setDuration(800);

        AnimationSet rainThunder4AnimSet = new AnimationSet(false);
        rainThunder4AnimSet.addAnimation(AlphaAnim4);
        rainThunder4AnimSet.addAnimation(thunserAnimation4);
        rainThunder4AnimSet.addAnimation(ScaleAnim4);
        rainThunder4AnimSet.addAnimation(disappearAlphaAnim);
        rainThunder4 = new WeatherAnimationDrawable(dThunder4,rainThunder4AnimSet, false,this);
       } 
       //4th thunder over
        
        {
        //start the 6th thunder
        CycleInterpolator cycleInterpolator6 = new CycleInterpolator(1.3f);
        
        Drawable dThunder6 = context.getResources().getDrawable(R.drawable.thunder2);
        dThunder6.setBounds(0, 0, 285, 658);//285*658
        
        Animation AlphaAnim6 = new AlphaAnimation(0f, 1.0f);
        AlphaAnim6.initialize(0, 0, 0, 0);
        AlphaAnim6.setStartOffset(5200);
        AlphaAnim6.setDuration(1300);
        AlphaAnim6.setInterpolator(cycleInterpolator6);
        
        // The bolt moves from (190, 145) to (100, 140) in 167 ms from 5200 ms and is held there.
        Animation thunserAnimation6 = new TranslateAnimation(190,100,145,140);
        thunserAnimation6.initialize(0, 0, 0, 0);
        thunserAnimation6.setStartOffset(5200);
        thunserAnimation6.setDuration(167);
        thunserAnimation6.setFillEnabled(true);
        thunserAnimation6.setFillAfter(true);
        
        // 65/285 ≈ 0.228, 185/285 ≈ 0.649, 170/658 ≈ 0.258 and 484/658 ≈ 0.736.
        float s9 = 65/285f;
        float e9= 185/285f;
        float s10 = 170/658f;
        float e10 = 484/658f;
        Animation ScaleAnim6 = new ScaleAnim(s9, e9, s10, e10,  0.0f, 0.0f);
        ScaleAnim6.setStartOffset(5200);
        ScaleAnim6.setDuration(167);
        ScaleAnim6.setInterpolator(linearInterpolator);
        
        AnimationSet rainThunder6AnimSet = new AnimationSet(false);
        rainThunder6AnimSet.addAnimation(AlphaAnim6);
        rainThunder6AnimSet.addAnimation(ScaleAnim6);
        rainThunder6AnimSet.addAnimation(thunserAnimation6);
        rainThunder6 = new WeatherAnimationDrawable(dThunder6, rainThunder6AnimSet, false,this);
        // The draw time matches the 5200 ms offset, and the 1.3-cycle flicker lasts until 6500 ms.
        rainThunder6.setDrawTime(5200);
       }
       	
		//fog animation created
        {
				Drawable forgL = context.getResources().getDrawable(R.drawable.rainy_fog_l);
				forgL.setBounds(0, 0, 305, 165); //305 165
				Drawable forgR = context.getResources().getDrawable(R.drawable.rainy_fog_r);
				forgR.setBounds(0, 0, 320, 258); //320 258
				
				// Before its 400 ms offset, the left fog waits at x -339, where its 305 px width
				// puts the right edge at -34, entirely left of x 0. It then slides to (15, 90) by
				// 1000 ms.
				Animation fogLAnimation = new TranslateAnimation(-339,15,90,90);
				fogLAnimation.initialize(0, 0, 0, 0);
				fogLAnimation.setStartOffset(400);
				fogLAnimation.setDuration(600);
				
				// This zero translate runs from 1000 ms to 8000 ms and adds no movement.
				Animation fogLAnimation2 = new TranslateAnimation(0,0,0,0);
				fogLAnimation2.initialize(0, 0, 0, 0);
				fogLAnimation2.setStartOffset(1000);
				fogLAnimation2.setDuration(7000);
				
				// This fades the fog from full to 0 between 7700 ms and 8000 ms.
				Animation fogLAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
				fogLAlphaAnim.initialize(0, 0, 0, 0);
				fogLAlphaAnim.setStartOffset(7700);
				fogLAlphaAnim.setDuration(300);
				
				AnimationSet fogLAnimSet = new AnimationSet(false);
				fogLAnimSet.addAnimation(fogLAnimation);
				fogLAnimSet.addAnimation(fogLAnimation2);
				fogLAnimSet.addAnimation(fogLAlphaAnim);
				rainFogL = new WeatherAnimationDrawable(forgL, fogLAnimSet, false, this);
				
				//fog right
				Animation fogRAnimation = new TranslateAnimation(480,130,60,60);
				fogRAnimation.initialize(0, 0, 0, 0);
				fogRAnimation.setDuration(1000);
				fogRAnimation.setFillAfter(true);
				
				AnimationSet fogRAnimSet = new AnimationSet(false);
				fogRAnimSet.addAnimation(fogRAnimation);
				// The same fogLAnimation2 and fogLAlphaAnim objects also belong to the left fog's
				// set, so changing either one affects both fogs.
				fogRAnimSet.addAnimation(fogLAnimation2);
				fogRAnimSet.addAnimation(fogLAlphaAnim);
				rainFogR = new WeatherAnimationDrawable(forgR, fogRAnimSet, false, this);
        }

        {

        	Drawable drop1 = context.getResources().getDrawable(R.drawable.rainy_drop1);
        	// Each drop starts just above the top edge. drop1 is 22×28 px, spanning y -28 to 0 at
        	// x 30.
        	drop1.setBounds(30, -28, 52, 0);
            Drawable drop2 = context.getResources().getDrawable(R.drawable.rainy_drop2);
            drop2.setBounds(190, -24, 211, 0);
            Drawable drop3 = context.getResources().getDrawable(R.drawable.rainy_drop1);
            drop3.setBounds(300, -28, 322, 0);
            
        	
            // The drop falls 800 px straight down in 1500 ms. No interpolator is set, so the
            // Animation default applies.
            Animation drop1Animation = new TranslateAnimation(0,0,0,800);
            drop1Animation.initialize(0, 0, 0, 0);
            drop1Animation.setDuration(1500);
            
            // moves the drop to a random horizontal position on every repeat
            class DropListener implements Animation.AnimationListener{
            	
            	/**
            	 * The random generator is seeded from the clock when the listener is built.
            	 */
            	private Random r;
            	private Drawable rain;
            	private int width;
            	private int height;
            	/**
            	 * Width and height are read from the bounds once, so every move keeps the size set
            	 * above. drop1, for example, gives width 22 and height 28.
            	 */
            	public DropListener(Drawable drawable){
            		r = new Random(System.currentTimeMillis());
            		rain = drawable;
            		width = drawable.getBounds().right - drawable.getBounds().left;
            		height = drawable.getBounds().bottom - drawable.getBounds().top;
            	}
            	@Override
            	public void onAnimationStart(Animation animation) {}
            	@Override
            	public void onAnimationRepeat(Animation animation) {
            		// Only repeats move the drop, and the first fall uses the bounds set above.
            		// The new left edge falls in 0..479, and the drop is put back just above the
            		// top edge. A left of 100 gives drop1 the bounds (100, -28, 122, 0).
            		int left = r.nextInt(480);
            		rain.setBounds(left, -height, width+left, 0);
            	}
            	@Override
            	public void onAnimationEnd(Animation animation) {}
            }
            drop1Animation.setAnimationListener(new DropListener(drop1));
            // Repeat count 3 means four falls in all: 4 × 1500 = 6000 ms.
            drop1Animation.setRepeatCount(3);
            
            Animation drop2Animation = new TranslateAnimation(0,0,0,800);
            drop2Animation.initialize(0, 0, 0, 0);
            drop2Animation.setDuration(800);
            // Repeat count 5 gives six 800 ms falls, 4800 ms in all.
            drop2Animation.setRepeatCount(5);
            drop2Animation.setAnimationListener(new DropListener(drop2));
            
            Animation drop3Animation = new TranslateAnimation(0,0,0,800);
            drop3Animation.initialize(0, 0, 0, 0);
            drop3Animation.setDuration(1000);
            // Repeat count 4 gives five 1000 ms falls, 5000 ms in all.
            drop3Animation.setRepeatCount(4);
            drop3Animation.setAnimationListener(new DropListener(drop3));
                  
            // Each drop is wrapped with its bare TranslateAnimation, without an AnimationSet.
            rainDrop1 = new WeatherAnimationDrawable(drop1, drop1Animation, false,this);
            rainDrop2 = new WeatherAnimationDrawable(drop2, drop2Animation, false,this);
            rainDrop3 = new WeatherAnimationDrawable(drop3, drop3Animation, false,this);

        }
        
		/* 添加 Animation 到动画集合中 */
		animationDrawableList.add(rainy_y1Animation);
		animationDrawableList.add(rainy_y2Animation);
		animationDrawableList.add(rainy_0_290Animation);
		animationDrawableList.add(rainy_310_295Animation);
		animationDrawableList.add(rainy_35_522Animation);
		animationDrawableList.add(rainy_1Animation);
		animationDrawableList.add(rainy_1xAnimation);
		animationDrawableList.add(rainy_2Animation);
		animationDrawableList.add(rainy_2xAnimation);
		animationDrawableList.add(rainy_2xyAnimation);
		animationDrawableList.add(rainy_3Animation);
		animationDrawableList.add(rainy_3xAnimation);
		animationDrawableList.add(rainy_3xyAnimation);
		animationDrawableList.add(rain_yuxianOneAnimation);
		animationDrawableList.add(rain_yuxianTwoAnimation);
		animationDrawableList.add(rain_yuxianThreeAnimation);

		/* 雨水飞溅动画 */
		animationDrawableList.add(rain_shuimoAnimation);
		animationDrawableList.add(rain_yushuifeijieAnimation);
		
		// The list holds the same wrapper objects as the fields. stopInImpl clears the fields but
		// does not remove them from this list.
		animationDrawableList.add(rainDrop1);
		animationDrawableList.add(rainDrop2);
		animationDrawableList.add(rainDrop3);
		
		animationDrawableList.add(rainFogL);
		animationDrawableList.add(rainFogR);
		
		animationDrawableList.add(rainThunder1);
		animationDrawableList.add(rainThunder2);
		animationDrawableList.add(rainThunder3);
		animationDrawableList.add(rainThunder4);
		animationDrawableList.add(rainThunder6);
    }
	
	/**
	 * This override is empty, so the thunderstorm adds no drawing in this hook.
	 */
	@Override
	public void drawBefore(Canvas canvas) {

	}

	@Override
	protected void startInImpl() {		
		// Thunder and fog wrappers receive the inherited mStartTime, and every other wrapper uses
		// the no-argument start. Each field is dereferenced here, so this must not run after
		// stopInImpl has nulled them on the same instance.
		rainThunder1.start(mStartTime);
		rainThunder2.start(mStartTime);
		rainThunder3.start(mStartTime);
		rainThunder4.start(mStartTime);
		rainThunder6.start(mStartTime);
		rainFogL.start(mStartTime);
		rainFogR.start(mStartTime);
		rain_shuimoAnimation.start();
		rain_yushuifeijieAnimation.start();
		rainy_y1Animation.start();
		rainy_y2Animation.start();
		rainy_0_290Animation.start();
		rainy_310_295Animation.start();
		rainy_35_522Animation.start();
		rainy_1Animation.start();
		rainy_1xAnimation.start();
		rainy_2Animation.start();
		rainy_2xAnimation.start();
		rainy_2xyAnimation.start();
		rainy_3Animation.start();
		rainy_3xAnimation.start();
		rainy_3xyAnimation.start();
		rain_yuxianOneAnimation.start();
		rain_yuxianTwoAnimation.start();
		rain_yuxianThreeAnimation.start();
		rainDrop1.start();
		rainDrop2.start();
		rainDrop3.start();
	}

	@Override
	protected void stopInImpl() {
		// Only these fields are set to null. The wrappers stay in animationDrawableList, where the
		// constructor put them.
		rainy_y1Animation = null;
		rainy_y2Animation = null;
		rainy_0_290Animation = null;
		rainy_310_295Animation = null;
		rainy_35_522Animation = null;
		rainy_1Animation = null;
		rainy_1xAnimation = null;
		rainy_2Animation = null;
		rainy_2xAnimation = null;
		rainy_2xyAnimation = null;
		rainy_3Animation = null;
		rainy_3xAnimation = null;
		rainy_3xyAnimation = null;
		rain_yuxianOneAnimation = null;
		rain_yuxianTwoAnimation = null;
		rain_yuxianThreeAnimation = null;
		rain_shuimoAnimation = null;
		rain_yushuifeijieAnimation = null;
		
		rainDrop1 = null;
		rainDrop2 = null;
		rainDrop3 = null;
		
		rainFogL = null;
		rainFogR = null;
		
		rainThunder1 = null;
		rainThunder2 = null;
		rainThunder3 = null;
		rainThunder4 = null;
		rainThunder6 = null;
	}

	/**
	 * No interpolator is set on the returned animation. The offset is applied only when the flag
	 * is true and otherwise stays 0. For example, (1, 0, 800, true, 5830) fades from 5830 ms to
	 * 6630 ms.
	 */
	private Animation getAlphaAnimation(float fromAlpha, float toAlpha, long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(Duration);
		alphaAnimation.initialize(0, 0, 0, 0);
		if(StartOffset) {
			alphaAnimation.setStartOffset(StartOffsetTime);
		}
		return alphaAnimation;

	}

	private Animation getTranslateAnimation(Interpolator defaultInterpolator, long fromXDelta, long toXDelta, long fromYDelta, long toYDelta,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		// The long deltas are widened to float, which this constructor treats as absolute pixels.
		// Equal from and to values hold the image at one offset for the whole duration.
		Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		transAnim.setDuration(Duration);
		// Zero sizes are enough for initialize, because absolute deltas ignore the view and parent
		// sizes.
		transAnim.initialize(0, 0, 0, 0);
		transAnim.setInterpolator(defaultInterpolator);
		if(StartOffset) {
			transAnim.setStartOffset(StartOffsetTime);
		}
		return transAnim;
	}
}
