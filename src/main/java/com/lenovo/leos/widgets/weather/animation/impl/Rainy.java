/*
 * Builds the rain scene as a fixed set of timed layers. For each layer the constructor loads an
 * image, gives it bounds and pairs it with an AnimationSet of alpha and translate steps. It then
 * wraps the pair in a WeatherAnimationDrawable tied to this object and appends it to the inherited
 * animationDrawableList. Most layers come from the two private helpers: a constant translate
 * places the image, and alpha steps with start offsets show and hide it, so one shared clock from
 * start sets the scene's sequence. startInImpl starts every layer and stopInImpl nulls the fields,
 * so start must not run again on the same instance after stop.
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
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

import java.util.Random;

/**
 * 下雨图层
 */
public class Rainy extends AbstractWeather {
	/**图层*/
	private WeatherAnimationDrawable rainy_y1Animation;

	/**
	 * Like rainy_y1Animation above, each rainy_* field holds one layer built in the constructor;
	 * these are placed by a mostly constant offset and only switched on and faded out.
	 */
	private WeatherAnimationDrawable rainy_y2Animation;

	private WeatherAnimationDrawable rainy_0_290Animation;

	private WeatherAnimationDrawable rainy_310_295Animation;

	private WeatherAnimationDrawable rainy_35_522Animation;

	private WeatherAnimationDrawable rainy_1Animation;

	private WeatherAnimationDrawable rainy_1xAnimation;

	private WeatherAnimationDrawable rainy_2Animation;

	private WeatherAnimationDrawable rainy_2xAnimation;

	private WeatherAnimationDrawable rainy_2xyAnimation;

	private WeatherAnimationDrawable rainy_3Animation;

	private WeatherAnimationDrawable rainy_3xAnimation;

	private WeatherAnimationDrawable rainy_3xyAnimation;
	
	/**
	 * The three rain_yuxian layers sweep the same tall image vertically at different x positions
	 * and times.
	 */
	private WeatherAnimationDrawable rain_yuxianOneAnimation;
	
	private WeatherAnimationDrawable rain_yuxianTwoAnimation;
	
	private WeatherAnimationDrawable rain_yuxianThreeAnimation;
	
	/**
	 * Full-screen layer sized from mDisplayMetrics; only its alpha changes.
	 */
	private WeatherAnimationDrawable rain_shuimoAnimation;
	
	private WeatherAnimationDrawable rain_yushuifeijieAnimation;
	
	/**
	 * Drop layers use a repeating fall whose listener moves the image to a random x after each
	 * cycle.
	 */
	private WeatherAnimationDrawable rainDrop1;
	
	private WeatherAnimationDrawable rainDrop2;
	
	private WeatherAnimationDrawable rainDrop3;

	/**
	 * 构造函数
	 * @param context  context
	 */
	public Rainy(Context context) {
		// mDisplayMetrics, read below for the full-screen layers, is a base-class field.
		super(context);//调用基类的构造函数

		/**图层segment1  x1**/
		Interpolator commonInterpolator = new LinearInterpolator();
		Drawable rainy_y1 = context.getResources().getDrawable(
				R.drawable.rainy_y1);
		// Bounds only fix the 47x19 size at the origin; where it shows on screen comes from the
		// translate below.
		rainy_y1.setBounds(0, 0, 47, 19);
		// A 0-to-1 fade lasting 1 ms acts as a switch at 3750 ms. The children are not
		// fill-enabled, so Android clamps their time to 0..1: before the offset this step yields
		// alpha 0, and after 3751 ms it yields 1. Alphas of a set's children multiply, so the
		// layer stays hidden until then.
		Animation rainy_y1AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 3750);
		// Fades 1 to 0 over 800 ms from 5830 ms, so the layer is fully visible from 3751 to 5830
		// ms and gone by 6630 ms.
		Animation rainy_y1AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 800,
				true, 5830);

		// Equal from and to values make this a fixed offset, not a motion: the image sits 83 px
		// right and 533 px down, and clamping holds it there even after the 6667 ms end.
		Animation rainy_y1Translate1 = this.getTranslateAnimation(
				commonInterpolator, 83, 83, 533, 533, 6667, false, 0);

		// false lets each child keep its own interpolator instead of sharing the set's.
		AnimationSet rainy_y1AnimSet = new AnimationSet(false);
		rainy_y1AnimSet.addAnimation(rainy_y1AlphaAnimxing1);
		rainy_y1AnimSet.addAnimation(rainy_y1AlphaAnimxing2);
		rainy_y1AnimSet.addAnimation(rainy_y1Translate1);
		rainy_y1Animation = new WeatherAnimationDrawable(rainy_y1,
				rainy_y1AnimSet, false, this);

		/**图层segment1  x2**/
		Drawable rainy_y2 = context.getResources().getDrawable(
				R.drawable.rainy_y2);
		rainy_y2.setBounds(0, 0, 18, 39);
		// Same pattern: hidden until 1208 ms, held at (198, 407), then faded out over 800 ms from
		// 5417 ms.
		Animation rainy_y2AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 1208);
		Animation rainy_y2AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 800,
				true, 5417);

		Animation rainy_y2Translate1 = this.getTranslateAnimation(
				commonInterpolator, 198, 198, 407, 407, 5833, false, 0);

		AnimationSet rainy_y2AnimSet = new AnimationSet(false);
		rainy_y2AnimSet.addAnimation(rainy_y2AlphaAnimxing1);
		rainy_y2AnimSet.addAnimation(rainy_y2AlphaAnimxing2);
		rainy_y2AnimSet.addAnimation(rainy_y2Translate1);
		rainy_y2Animation = new WeatherAnimationDrawable(rainy_y2,
				rainy_y2AnimSet, false, this);
		
		/**图层segment2  0290**/
		Drawable rainy_0_290 = context.getResources().getDrawable(
				R.drawable.rainy_0_290);
		rainy_0_290.setBounds(0, 0, 232, 173);
		// Switched on at 1042 ms; the fade-out below runs 1400 ms from 5208 ms, so the layer is
		// gone at 6608 ms.
		Animation rainy_0_290AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 1042);
		Animation rainy_0_290AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 1400,
				true, 5208);

		Animation rainy_0_290Translate1 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 290, 290, 1250, false, 0);
		// Translations in a set add up. This step contributes 0 before 1250 ms and then eases the
		// image 5 px further down by 1375 ms. After that it holds 5, so the resting offset is (0,
		// 295).
		Animation rainy_0_290Translate2 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 5, 125, true, 1250);
		// All-zero deltas add no displacement.
		Animation rainy_0_290Translate3 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 0, 4250, true, 1325);

		AnimationSet rainy_0_290AnimSet = new AnimationSet(false);
		rainy_0_290AnimSet.addAnimation(rainy_0_290AlphaAnimxing1);
		rainy_0_290AnimSet.addAnimation(rainy_0_290AlphaAnimxing2);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate1);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate2);
		rainy_0_290AnimSet.addAnimation(rainy_0_290Translate3);
		rainy_0_290Animation = new WeatherAnimationDrawable(rainy_0_290,
				rainy_0_290AnimSet, false, this);
		
		/**图层segment3 310295**/
		Drawable rainy_310_295 = context.getResources().getDrawable(
				R.drawable.rainy_310_295);
		rainy_310_295.setBounds(0, 0, 171, 264);
		Animation rainy_310_295AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 2500);
		// The fade-out starts at 4269 ms and lasts 3800 ms, overlapping the drift below, so the
		// layer dims while moving and is gone at 8069 ms.
		Animation rainy_310_295AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 3800,
				true, 4269);

		// Before its 2500 ms offset the clamped start value already holds the image at (310, 295).
		// From then it drifts down to y 300, reaching it at 6250 ms.
		Animation rainy_310_295Translate1 = this.getTranslateAnimation(
				commonInterpolator, 310, 310, 295, 300, 3750, true, 2500);
		

		AnimationSet rainy_310_295AnimSet = new AnimationSet(false);
		rainy_310_295AnimSet.addAnimation(rainy_310_295AlphaAnimxing1);
		rainy_310_295AnimSet.addAnimation(rainy_310_295AlphaAnimxing2);
		rainy_310_295AnimSet.addAnimation(rainy_310_295Translate1);
		rainy_310_295Animation = new WeatherAnimationDrawable(rainy_310_295,
				rainy_310_295AnimSet, false, this);
		
		/**图层segment4 35522**/
		Drawable rainy_35_522 = context.getResources().getDrawable(
				R.drawable.rainy_35_522);
		rainy_35_522.setBounds(0, 0, 233, 89);
		Animation rainy_35_522AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 3542);
		Animation rainy_35_522AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 3240,
				true, 5208);

		// Although this offset has its own 3542 ms start delay, the clamped start value (35, 522)
		// already applies earlier, while the alpha switch keeps the layer hidden.
		Animation rainy_35_522Translate1 = this.getTranslateAnimation(
				commonInterpolator, 35, 35, 522, 522, 1208, true, 3542);
		// A second 5 px downward nudge from 3750 to 3875 ms, just after the layer appears; the
		// resting offset becomes (35, 527).
		Animation rainy_35_522Translate2 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 5, 125, true, 3750);
		Animation rainy_35_522Translate3 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 0, 2583, true, 3875);

		AnimationSet rainy_35_522AnimSet = new AnimationSet(false);
		rainy_35_522AnimSet.addAnimation(rainy_35_522AlphaAnimxing1);
		rainy_35_522AnimSet.addAnimation(rainy_35_522AlphaAnimxing2);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate1);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate2);
		rainy_35_522AnimSet.addAnimation(rainy_35_522Translate3);
		rainy_35_522Animation = new WeatherAnimationDrawable(rainy_35_522,
				rainy_35_522AnimSet, false, this);

		/**图层segment5 x1**/
		Drawable rainy_1 = context.getResources().getDrawable(R.drawable.rainy_1);
		rainy_1.setBounds(0, 0, 33, 37);
		Animation rainy_1AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 4167);
		// The fade-out starts 1 ms after the switch-on at 4167 ms and runs 2516 ms, the same span
		// as the translate, so this piece dims from the moment it appears until 6684 ms.
		Animation rainy_1AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2516,
				true, 4168);

		Animation rainy_1Translate1 = this.getTranslateAnimation(
				commonInterpolator, 140, 140, 95, 95, 2516, true, 4167);

		AnimationSet rainy_1AnimSet = new AnimationSet(false);
		rainy_1AnimSet.addAnimation(rainy_1AlphaAnimxing1);
		rainy_1AnimSet.addAnimation(rainy_1AlphaAnimxing2);
		rainy_1AnimSet.addAnimation(rainy_1Translate1);
		rainy_1Animation = new WeatherAnimationDrawable(rainy_1,
				rainy_1AnimSet, false, this);
		
		/**图层segment5*/
		Drawable rainy_1x = context.getResources().getDrawable(R.drawable.rainy_1);
		// Same image resource as rainy_1, but getDrawable returns a separate Drawable object, so
		// these bounds are set on their own instance.
		rainy_1x.setBounds(0, 0, 33, 37);
		// Fade-in and fade-out share the 5417 ms offset; with alphas multiplied the piece starts
		// dimming at once and reaches 0 at 7883 ms.
		Animation rainy_1xAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 5417);
		Animation rainy_1xAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2466,
				true, 5417);

		Animation rainy_1xTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 420, 420, 220, 220, 2466, true, 5417);

		AnimationSet rainy_1xAnimSet = new AnimationSet(false);
		rainy_1xAnimSet.addAnimation(rainy_1xAlphaAnimxing1);
		rainy_1xAnimSet.addAnimation(rainy_1xAlphaAnimxing2);
		rainy_1xAnimSet.addAnimation(rainy_1xTranslate1);
		rainy_1xAnimation = new WeatherAnimationDrawable(rainy_1x,
				rainy_1xAnimSet, false, this);
		
		/**图层segment6 x2**/
		Drawable rainy_2 = context.getResources().getDrawable(R.drawable.rainy_2);
		rainy_2.setBounds(0, 0, 28, 32);
		// Visible at (20, 213) from 5729 ms, faded out by 8000 ms.
		Animation rainy_2AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 5729);
		Animation rainy_2AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2271,
				true, 5729);

		Animation rainy_2Translate1 = this.getTranslateAnimation(
				commonInterpolator, 20, 20, 213, 213, 2271, true, 5729);

		AnimationSet rainy_2AnimSet = new AnimationSet(false);
		rainy_2AnimSet.addAnimation(rainy_2AlphaAnimxing1);
		rainy_2AnimSet.addAnimation(rainy_2AlphaAnimxing2);
		rainy_2AnimSet.addAnimation(rainy_2Translate1);
		rainy_2Animation = new WeatherAnimationDrawable(rainy_2,
				rainy_2AnimSet, false, this);
		
		/**图层segment6**/
		Drawable rainy_2x = context.getResources().getDrawable(R.drawable.rainy_2);
		// Another instance of rainy_2, held at (330, 160) and visible from 6354 to 7999 ms.
		rainy_2x.setBounds(0, 0, 28, 32);
		Animation rainy_2xAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 6354);
		Animation rainy_2xAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 1645,
				true, 6354);

		Animation rainy_2xTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 330, 330, 160, 160, 1645, true, 6354);

		AnimationSet rainy_2xAnimSet = new AnimationSet(false);
		rainy_2xAnimSet.addAnimation(rainy_2xAlphaAnimxing1);
		rainy_2xAnimSet.addAnimation(rainy_2xAlphaAnimxing2);
		rainy_2xAnimSet.addAnimation(rainy_2xTranslate1);
		rainy_2xAnimation = new WeatherAnimationDrawable(rainy_2x,
				rainy_2xAnimSet, false, this);
		
		/**图层segment6 xy**/
		Drawable rainy_2xy = context.getResources().getDrawable(R.drawable.rainy_2);
		// Third instance of rainy_2; the translate below places it at (355, 0), visible from 4792
		// to 7202 ms.
		rainy_2xy.setBounds(0, 0, 28, 32);
		Animation rainy_2xyAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 4792);
		Animation rainy_2xyAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2410,
				true, 4792);

		Animation rainy_2xyTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 355, 355, 0, 0, 2410, true, 4792);

		AnimationSet rainy_2xyAnimSet = new AnimationSet(false);
		rainy_2xyAnimSet.addAnimation(rainy_2xyAlphaAnimxing1);
		rainy_2xyAnimSet.addAnimation(rainy_2xyAlphaAnimxing2);
		rainy_2xyAnimSet.addAnimation(rainy_2xyTranslate1);
		rainy_2xyAnimation = new WeatherAnimationDrawable(rainy_2xy,
				rainy_2xyAnimSet, false, this);
		
		/**图层segment7 x3**/
		Drawable rainy_3 = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3.setBounds(0, 0, 28, 32);
		Animation rainy_3AlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 5104);
		Animation rainy_3AlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2420,
				true, 5104);

		// Held at (255, 185) while it fades from 5104 to 7524 ms.
		Animation rainy_3Translate1 = this.getTranslateAnimation(
				commonInterpolator, 255, 255, 185, 185, 2420, true, 5104);

		AnimationSet rainy_3AnimSet = new AnimationSet(false);
		rainy_3AnimSet.addAnimation(rainy_3AlphaAnimxing1);
		rainy_3AnimSet.addAnimation(rainy_3AlphaAnimxing2);
		rainy_3AnimSet.addAnimation(rainy_3Translate1);
		rainy_3Animation = new WeatherAnimationDrawable(rainy_3,
				rainy_3AnimSet, false, this);
		
		/**图层segment7**/
		Drawable rainy_3x = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3x.setBounds(0, 0, 28, 32);
		Animation rainy_3xAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 4479);
		Animation rainy_3xAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 2420,
				true, 4479);

		// Held at (55, 35) while it fades from 4479 to 6899 ms.
		Animation rainy_3xTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 55, 55, 35, 35, 2420, true, 4479);

		AnimationSet rainy_3xAnimSet = new AnimationSet(false);
		rainy_3xAnimSet.addAnimation(rainy_3xAlphaAnimxing1);
		rainy_3xAnimSet.addAnimation(rainy_3xAlphaAnimxing2);
		rainy_3xAnimSet.addAnimation(rainy_3xTranslate1);
		rainy_3xAnimation = new WeatherAnimationDrawable(rainy_3x,
				rainy_3xAnimSet, false, this);
		
		/**图层segment7**/
		Drawable rainy_3xy = context.getResources().getDrawable(R.drawable.rainy_3);
		rainy_3xy.setBounds(0, 0, 28, 32);
		Animation rainy_3xyAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 6044);
		Animation rainy_3xyAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 1960,
				true, 6044);

		// Held at (275, 60) while it fades from 6044 to 8004 ms.
		Animation rainy_3xyTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 275, 275, 60, 60, 1960, true, 6044);

		AnimationSet rainy_3xyAnimSet = new AnimationSet(false);
		rainy_3xyAnimSet.addAnimation(rainy_3xyAlphaAnimxing1);
		rainy_3xyAnimSet.addAnimation(rainy_3xyAlphaAnimxing2);
		rainy_3xyAnimSet.addAnimation(rainy_3xyTranslate1);
		rainy_3xyAnimation = new WeatherAnimationDrawable(rainy_3xy,
				rainy_3xyAnimSet, false, this);
		
		/**动态1图层**/
		Drawable rain_yuxianone = context.getResources().getDrawable(R.drawable.rain_yuxian);
		// Each streak is 26x719; the three rain_yuxian layers differ only in x, start time and
		// speed.
		rain_yuxianone.setBounds(0, 0, 26, 719);
		Animation rain_yuxianoneAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 1300);
		// Moves the streak linearly from 800 px above its origin to 800 px below over 4300 ms,
		// starting at 1300 ms. Until then it waits at y -800 and is hidden. With no fade-out step,
		// it stays at y 800 at full alpha after 5600 ms.
		Animation rain_yuxianoneTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 270, 270, -800, 800, 4300, true, 1300);

		AnimationSet rain_yuxianoneAnimSet = new AnimationSet(false);
		rain_yuxianoneAnimSet.addAnimation(rain_yuxianoneAlphaAnimxing1);
		rain_yuxianoneAnimSet.addAnimation(rain_yuxianoneTranslate1);
		rain_yuxianOneAnimation = new WeatherAnimationDrawable(rain_yuxianone,
				rain_yuxianoneAnimSet, false, this);
		
		/**动态2图层**/
		Drawable rain_yuxianTwo = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianTwo.setBounds(0, 0, 26, 719);
		Animation rain_yuxianTwoAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 3750);
		// At x 330 this streak covers the same 1600 px from 3750 to 7750 ms.
		Animation rain_yuxianTwoTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 330, 330, -800, 800, 4000, true, 3750);

		AnimationSet rain_yuxianTwoAnimSet = new AnimationSet(false);
		rain_yuxianTwoAnimSet.addAnimation(rain_yuxianTwoAlphaAnimxing1);
		rain_yuxianTwoAnimSet.addAnimation(rain_yuxianTwoTranslate1);
		rain_yuxianTwoAnimation = new WeatherAnimationDrawable(rain_yuxianTwo,
				rain_yuxianTwoAnimSet, false, this);

		/**动态3图层**/
		Drawable rain_yuxianThree = context.getResources().getDrawable(R.drawable.rain_yuxian);
		rain_yuxianThree.setBounds(0, 0, 26, 719);
		Animation rain_yuxianThreeAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1,
				true, 5200);
		// At x 50 it covers 1600 px in 2800 ms, from 5200 to 8000 ms, the fastest of the three
		// sweeps.
		Animation rain_yuxianThreeTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 50, 50, -800, 800, 2800, true, 5200);

		AnimationSet rain_yuxianThreeAnimSet = new AnimationSet(false);
		rain_yuxianThreeAnimSet.addAnimation(rain_yuxianThreeAlphaAnimxing1);
		rain_yuxianThreeAnimSet.addAnimation(rain_yuxianThreeTranslate1);
		rain_yuxianThreeAnimation = new WeatherAnimationDrawable(rain_yuxianThree,
				rain_yuxianThreeAnimSet, false, this);
		
		/**水墨图片**/
		Drawable rain_shuimo = context.getResources().getDrawable(R.drawable.rain_shuimo);
		// Bounds use the display's pixel width and height, so the image is stretched to the whole
		// screen.
		rain_shuimo.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		// No start offset: fades in over 6300 ms from time 0, then fades out from 6300 to 7600 ms,
		// peaking once.
		Animation rain_shuimoAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 6300,
				false, 0);
		Animation rain_shuimoAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 1300,
				true, 6300);
		// Zero deltas over 7600 ms, the same span as the two fades; it moves nothing.
		Animation rain_shuimoTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 0, 7600, false, 0);

		AnimationSet rain_shuimoSixAnimSet = new AnimationSet(false);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoTranslate1);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoAlphaAnimxing1);
		rain_shuimoSixAnimSet.addAnimation(rain_shuimoAlphaAnimxing2);
		rain_shuimoAnimation = new WeatherAnimationDrawable(rain_shuimo,
				rain_shuimoSixAnimSet, false, this);
		
		/**雨水飞溅图层**/
		Drawable rain_yushuifeijie = context.getResources().getDrawable(R.drawable.rain_yushuifeijie);
		rain_yushuifeijie.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		// Hidden until 4800 ms, it fades in until 6700 ms; the next step fades it out to 0 by 7600
		// ms.
		Animation rain_yushuifeijieAlphaAnimxing1 = this.getAlphaAnimation(0, 1, 1900,
				true, 4800);
		Animation rain_yushuifeijieAlphaAnimxing2 = this.getAlphaAnimation(1, 0, 900,
				true, 6700);
		Animation rain_yushuifeijieTranslate1 = this.getTranslateAnimation(
				commonInterpolator, 0, 0, 0, 0, 7600, false, 0);

		AnimationSet rain_yushuifeijieAnimSet = new AnimationSet(false);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieAlphaAnimxing1);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieAlphaAnimxing2);
		rain_yushuifeijieAnimSet.addAnimation(rain_yushuifeijieTranslate1);
		rain_yushuifeijieAnimation = new WeatherAnimationDrawable(rain_yushuifeijie,
				rain_yushuifeijieAnimSet, false, this);
		
		/**点滴雨1图层**/
		Drawable drop1 = context.getResources().getDrawable(R.drawable.rainy_drop1);
		// Top -28 and bottom 0 put the 22x28 drop just above the top edge, so it falls into view.
		drop1.setBounds(30,-28, 52, 0);
		// Absolute deltas make it fall 800 px per cycle. No interpolator is set here, so Android
		// supplies its default rather than the shared linear one.
		Animation drop1Animation = new TranslateAnimation(0, 0, 0, 800);
		// initialize resolves the deltas; they are absolute values, so the zero sizes passed do
		// not change them.
		drop1Animation.initialize(0, 0, 0, 0);
		drop1Animation.setDuration(1500);
		// A repeat count of 3 means four falls of 1500 ms, 6000 ms in all.
		drop1Animation.setRepeatCount(3);
		// One listener per drop, each holding its own Drawable, so a repeat moves only that drop.
		class DropListener implements Animation.AnimationListener{
			private Random r;
			private Drawable rain;
			private int width, height;
			public DropListener(Drawable rain){
				r = new Random(System.currentTimeMillis());//随机,做偏移
				this.rain = rain;
				// Width and height are read once from the starting bounds, so every later move
				// keeps the image's size.
				this.width = rain.getBounds().right - rain.getBounds().left;
				this.height = rain.getBounds().bottom - rain.getBounds().top;
			} 
			@Override
			public void onAnimationEnd(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// For example, for drop1 nextInt returning 100 gives bounds (100, -28, 122, 0):
				// the same 22x28 image above the top edge at a new x from 0 to 479. The first fall
				// uses the constructor's bounds; only repeats move it.
				int left = r.nextInt(480);//随机
				rain.setBounds(left, -height, width+left, 0);
			}

			@Override
			public void onAnimationStart(Animation animation) {
			
			}
			
		}
		drop1Animation.setAnimationListener(new DropListener(drop1));
		rainDrop1 = new WeatherAnimationDrawable(drop1, drop1Animation, false, this);
		
		/**点滴雨2图层**/
		Drawable drop2 = context.getResources().getDrawable(R.drawable.rainy_drop2);
		// Starts at x 190 with a 21x24 image above the top edge.
		drop2.setBounds(190,-24, 211, 0);
		Animation drop2Animation = new TranslateAnimation(0, 0, 0, 800);
		drop2Animation.initialize(0, 0, 0, 0);
		drop2Animation.setDuration(800);
		// Six falls of 800 ms, 4800 ms in all, the quickest drop.
		drop2Animation.setRepeatCount(5);
		drop2Animation.setAnimationListener(new DropListener(drop2));
		rainDrop2 = new WeatherAnimationDrawable(drop2, drop2Animation, false, this);
		
		/**点滴雨3图层**/
		Drawable drop3 = context.getResources().getDrawable(R.drawable.rainy_drop1);
		// Reuses the rainy_drop1 image in its own instance, starting at x 300.
		drop3.setBounds(300, -28, 322, 0);
		Animation drop3Animation = new TranslateAnimation(0, 0, 0, 800);
		drop3Animation.initialize(0, 0, 0, 0);
		drop3Animation.setDuration(1000);
		// Five falls of 1000 ms, 5000 ms in all.
		drop3Animation.setRepeatCount(4);
		drop3Animation.setAnimationListener(new DropListener(drop3));
		rainDrop3 = new WeatherAnimationDrawable(drop3, drop3Animation, false, this);

		// Each layer is registered in the inherited list in this order: the static pieces first,
		// then the streaks, the two full-screen layers and the drops last.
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
		
		animationDrawableList.add(rain_shuimoAnimation);
		
		animationDrawableList.add(rain_yushuifeijieAnimation);
		
		animationDrawableList.add(rainDrop1);
		animationDrawableList.add(rainDrop2);
		animationDrawableList.add(rainDrop3);

	}

	/**
	 * This scene draws nothing before its layers.
	 */
	@Override
	public void drawBefore(Canvas canvas) {

	}

	/**
	 * 开始动画
	 */
	@Override
	protected void startInImpl() {
		// All layers start back to back, so their start offsets count from nearly the same moment,
		// which the timelines set in the constructor depend on.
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
		
		rain_shuimoAnimation.start();
		
		rain_yushuifeijieAnimation.start();
		
		rainDrop1.start();
		rainDrop2.start();
		rainDrop3.start();

	}

	/**
	 * 停止动画
	 */
	@Override
	protected void stopInImpl() {
		// Only this class's references are dropped; the entries added to animationDrawableList are
		// not removed here. Because startInImpl dereferences these fields, stopping is final for
		// this instance.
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
	}

	/**
	 * Builds an alpha step; StartOffsetTime is used only when StartOffset is true, otherwise the
	 * step starts at time 0.
	 */
	private Animation getAlphaAnimation(float fromAlpha, float toAlpha,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(Duration);
		// Alpha does not depend on size, so the zero sizes only mark the animation as initialized.
		alphaAnimation.initialize(0, 0, 0, 0);
		if (StartOffset) {
			alphaAnimation.setStartOffset(StartOffsetTime);
		}
		return alphaAnimation;
	}

	/**
	 * Builds a translate step; the long deltas are widened to float pixel values, and
	 * StartOffsetTime applies only when StartOffset is true.
	 */
	private Animation getTranslateAnimation(Interpolator defaultInterpolator,
			long fromXDelta, long toXDelta, long fromYDelta, long toYDelta,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		transAnim.setDuration(Duration);
		// With absolute deltas, initializing with zero sizes leaves the pixel values as given.
		transAnim.initialize(0, 0, 0, 0);
		// The interpolator passed in is shared across calls; a LinearInterpolator holds no state,
		// so sharing it is harmless.
		transAnim.setInterpolator(defaultInterpolator);
		if (StartOffset) {
			transAnim.setStartOffset(StartOffsetTime);
		}
		return transAnim;
	}
}
