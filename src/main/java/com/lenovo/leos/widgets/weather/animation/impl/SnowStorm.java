/*
 * Builds and runs a layered snowstorm scene for a weather animation. The constructor loads each
 * image, fixes its size with setBounds, and builds Android view animations (alpha, translate,
 * rotate, ScaleAnim, SnowFallAnimation). Most are combined in an AnimationSet and wrapped with the
 * image in a WeatherAnimationDrawable field. startInImpl starts every wrapped drawable, and
 * drawBefore paints them onto a Canvas in a fixed back-to-front order, so both depend on the
 * constructor having filled the fields. Start offsets and durations place the layers on one
 * timeline of about 7000 ms: the background fades in over the first 600 ms and fades out between
 * 6700 and 7000 ms.
 */
package com.lenovo.leos.widgets.weather.animation.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.ScaleAnim;
import com.lenovo.leos.widgets.weather.animation.SnowFallAnimation;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

/**
 * 
 * Snow
 */
public class SnowStorm extends AbstractWeather {

	private WeatherAnimationDrawable sleet_xuehua_1Animation;

	/**
	 * Three lightning flashes. thunder1 and thunder3 both use the snowstorm_thunder1 image with
	 * the same bounds and scale factors, but thunder3 strikes near the end of the timeline at 5625
	 * ms, while thunder1 strikes at 0 ms.
	 */
	private WeatherAnimationDrawable thunder1;
	private WeatherAnimationDrawable thunder2;
	private WeatherAnimationDrawable thunder3;

	/**
	 * Fixed scene layers: a full-size background, a frost band, left and right edge strips and a
	 * bottom strip. A large flake falls onto the scene and marks are left where it lands.
	 */
	private WeatherAnimationDrawable sleet_bgCengAnimation;
	private WeatherAnimationDrawable sleet_shuanghuaAnimation;
	private WeatherAnimationDrawable sleet_leftAnimation;
	private WeatherAnimationDrawable sleet_rightAnimation;
	private WeatherAnimationDrawable sleet_bottomAnimation;
	private WeatherAnimationDrawable sleet_bigxuehuaAnimation;
	private WeatherAnimationDrawable sleet_bg_xuehuaAnimation;
	private WeatherAnimationDrawable sleet_bg_yinjiAnimation;
	private WeatherAnimationDrawable sleet_smallxuehuaAnimation;
	private WeatherAnimationDrawable sleet_smallxuehuaAnimationtop;

	/**
	 * Layers for a small flake that vanishes and is replaced where it lands. Despite the field
	 * names, sleet_smallxuehua_yinjiAnimation wraps the sleet_smallbg image and
	 * sleet_smallxuehua_yinjibgAnimation wraps the sleet_small_yinji image.
	 */
	private WeatherAnimationDrawable sleet_smallxuehua_gaiAnimation;
	private WeatherAnimationDrawable sleet_smallxuehua_yinjiAnimation;
	private WeatherAnimationDrawable sleet_smallxuehua_yinjibgAnimation;

	/**
	 * Loose falling flakes, each with its own start offset, start position and path. Most of their
	 * falls end at or near 7000 ms.
	 */
	private WeatherAnimationDrawable sleet_xuehua0Animation;
	private WeatherAnimationDrawable sleet_xuehua1Animation;
	private WeatherAnimationDrawable sleet_xuehua1_1Animation;
	private WeatherAnimationDrawable sleet_xuehua2Animation;
	private WeatherAnimationDrawable sleet_xuehua3Animation;
	private WeatherAnimationDrawable sleet_xuehua4Animation;
	private WeatherAnimationDrawable sleet_xuehua5Animation;
	private WeatherAnimationDrawable sleet_xuehua6Animation;
	private WeatherAnimationDrawable sleet_xuehua15Animation;
	private WeatherAnimationDrawable sleet_xuehua7Animation;
	private WeatherAnimationDrawable sleet_xuehua8Animation;
	private WeatherAnimationDrawable sleet_xuehua18Animation;
	private WeatherAnimationDrawable sleet_xuehua9Animation;
	private WeatherAnimationDrawable sleet_xuehua10Animation;
	private WeatherAnimationDrawable sleet_xuehua11Animation;
	private WeatherAnimationDrawable sleet_xuehua12Animation;
	private WeatherAnimationDrawable sleet_xuehua13Animation;

	/**
	 * Drop and shadow pairs. Each drop falls to a y position, and its shadow appears at that same
	 * x and y at the moment the fall ends. For example, rainOne reaches y 565 at 1200 + 600 = 1800
	 * ms, and shadowOne turns on at 1800 ms at y 565.
	 */
	private WeatherAnimationDrawable sleet_rainOneAnimation;
	private WeatherAnimationDrawable sleet_shadowOneAnimation;

	private WeatherAnimationDrawable sleet_rainTwoAnimation;
	private WeatherAnimationDrawable sleet_shadowTwoAnimation;
	private WeatherAnimationDrawable sleet_rainTwo_1Animation;
	private WeatherAnimationDrawable sleet_shadowTwo_1Animation;

	private WeatherAnimationDrawable sleet_rainThreeAnimation;
	private WeatherAnimationDrawable sleet_shadowThreeAnimation;

	private WeatherAnimationDrawable sleet_rainFourAnimation;
	private WeatherAnimationDrawable sleet_shadowFourAnimation;

	private WeatherAnimationDrawable sleet_rainFiveAnimation;
	private WeatherAnimationDrawable sleet_shadowFiveAnimation;
	private WeatherAnimationDrawable sleet_rainFive_1Animation;
	private WeatherAnimationDrawable sleet_shadowFive_1Animation;

	/**
	 * Builds every layer in turn: load the image, set its bounds, build the animations with their
	 * offsets, then wrap both in a WeatherAnimationDrawable. The order of construction has no
	 * effect on paint order, which drawBefore fixes. The Context must supply the R.drawable
	 * resources named below.
	 */
	public SnowStorm(Context context) {
		super(context);

		// LinearInterpolator keeps no state, so this one instance is shared by every linear
		// animation built below.
		Interpolator defaultInterpolator = new LinearInterpolator();

		// ///////////////////////////////////////////////////thunder粒子1//////////////////////

		CycleInterpolator cycleInterpolator1 = new CycleInterpolator(4f);
		// The bounds start at the origin, so where the flash is drawn comes entirely from
		// thunserAnimation1's translation.
		Drawable dThunder1 = context.getResources().getDrawable(R.drawable.snowstorm_thunder1);
		dThunder1.setBounds(0,0,179,335);

		// 透明度动画
		Animation AlphaAnim1_1 = new AlphaAnimation(1, 0);
		// Zero sizes are enough because every translate and pivot in this class uses absolute
		// pixel values, which do not depend on a view size. The call also marks the animation as
		// initialized.
		AlphaAnim1_1.initialize(0, 0, 0, 0);
		// The flicker starts at 167 ms, when the 167 ms drop-in ends. It lasts until 667 ms, which
		// is exactly when AlphaAnim1_2's final 375 ms fade begins, so the flash is over at 1042
		// ms.
		AlphaAnim1_1.setStartOffset(167);
		AlphaAnim1_1.setDuration(500);
		// CycleInterpolator(4) maps time through four sine cycles, so alpha swings back and forth
		// four times instead of fading once.
		AlphaAnim1_1.setInterpolator(cycleInterpolator1);

		Animation AlphaAnim1_2 = new AlphaAnimation(1, 0);
		AlphaAnim1_2.initialize(0, 0, 0, 0);
		AlphaAnim1_2.setStartOffset(667);
		AlphaAnim1_2.setDuration(375);

		// 平移动画
		Animation thunserAnimation1 = new TranslateAnimation(275, 275, -75, 0);
		thunserAnimation1.initialize(0, 0, 0, 0);
		thunserAnimation1.setDuration(167);

		// The first and third factors match the bounds above: 0.22346368 × 179 = 40 and 0.2238806
		// × 335 = 75. The 75 is the same as the translate's starting y of -75.
		Animation ScaleAnim1 = new ScaleAnim(0.22346368f, 1, 0.2238806f, 1f, 0f, 0f);
		ScaleAnim1.setDuration(167);
		ScaleAnim1.setInterpolator(defaultInterpolator);
		// 闪电动画组合
		AnimationSet thunder1AnimSet = new AnimationSet(false);
		thunder1AnimSet.addAnimation(AlphaAnim1_1);
		thunder1AnimSet.addAnimation(AlphaAnim1_2);
		thunder1AnimSet.addAnimation(ScaleAnim1);
		thunder1AnimSet.addAnimation(thunserAnimation1);

		thunder1 = new WeatherAnimationDrawable(dThunder1, thunder1AnimSet, false, this);
		
		// ///////////////////////////////////////////////////thunder粒子2//////////////////////

		CycleInterpolator cycleInterpolator2 = new CycleInterpolator(6f);
		// thunder2's timeline: the drop-in and scale run from 208 to 375 ms, the six-cycle flicker
		// from 375 to 1125 ms, and the fade from 1125 to 1500 ms.
		Drawable dThunder2 = context.getResources().getDrawable(R.drawable.snowstorm_thunder2);
		dThunder2.setBounds(0,0,299,596);

		// 透明度动画
		Animation AlphaAnim2_1 = new AlphaAnimation(1, 0);
		AlphaAnim2_1.initialize(0, 0, 0, 0);
		AlphaAnim2_1.setStartOffset(375);
		AlphaAnim2_1.setDuration(750);
		AlphaAnim2_1.setInterpolator(cycleInterpolator2);

		Animation AlphaAnim2_2 = new AlphaAnimation(1, 0);
		AlphaAnim2_2.initialize(0, 0, 0, 0);
		AlphaAnim2_2.setStartOffset(1125);
		AlphaAnim2_2.setDuration(375);

		// 平移动画
		Animation thunserAnimation2 = new TranslateAnimation(200, 35, -100, 0);
		thunserAnimation2.initialize(0, 0, 0, 0);
		thunserAnimation2.setStartOffset(208);
		thunserAnimation2.setDuration(167);

		// As with thunder1, the factors match the bounds: 0.16722408 × 299 = 50 and 0.16778524 ×
		// 596 = 100. The 100 equals the translate's starting y of -100.
		Animation ScaleAnim2 = new ScaleAnim(0.16722408f, 1, 0.16778524f, 1f, 0f, 0f);
		ScaleAnim2.setStartOffset(208);
		ScaleAnim2.setDuration(167);
		ScaleAnim2.setInterpolator(defaultInterpolator);
		// 闪电动画组合
		AnimationSet thunder2AnimSet = new AnimationSet(false);
		thunder2AnimSet.addAnimation(AlphaAnim2_1);
		thunder2AnimSet.addAnimation(AlphaAnim2_2);
		thunder2AnimSet.addAnimation(ScaleAnim2);
		thunder2AnimSet.addAnimation(thunserAnimation2);

		thunder2 = new WeatherAnimationDrawable(dThunder2, thunder2AnimSet, false, this);

		// ///////////////////////////////////////////////////thunder粒子3//////////////////////

		CycleInterpolator cycleInterpolator3 = new CycleInterpolator(4f);
		// thunder3 reuses thunder1's image and sizes but is shifted late. The strike runs from
		// 5625 to 5792 ms, the four-cycle flicker from 5792 to 6417 ms, and the fade from 6417 to
		// 6625 ms.
		Drawable dThunder3 = context.getResources().getDrawable(R.drawable.snowstorm_thunder1);
		dThunder3.setBounds(0,0,179,335);

		// 透明度动画
		Animation AlphaAnim3_1 = new AlphaAnimation(1, 0);
		AlphaAnim3_1.initialize(0, 0, 0, 0);
		AlphaAnim3_1.setStartOffset(5792);
		AlphaAnim3_1.setDuration(625);
		AlphaAnim3_1.setInterpolator(cycleInterpolator3);

		Animation AlphaAnim3_2 = new AlphaAnimation(1, 0);
		AlphaAnim3_2.initialize(0, 0, 0, 0);
		AlphaAnim3_2.setStartOffset(6417);
		AlphaAnim3_2.setDuration(208);

		// 平移动画
		Animation thunserAnimation3 = new TranslateAnimation(195, 190, -75, 0);
		thunserAnimation3.initialize(0, 0, 0, 0);
		thunserAnimation3.setStartOffset(5625);
		thunserAnimation3.setDuration(167);

		Animation ScaleAnim3 = new ScaleAnim(0.22346368f, 1, 0.2238806f, 1f, 0f, 0f);
		ScaleAnim3.setStartOffset(5625);
		ScaleAnim3.setDuration(167);
		ScaleAnim3.setInterpolator(defaultInterpolator);
		
		
		// 闪电动画组合
		AnimationSet thunder3AnimSet = new AnimationSet(false);
		thunder3AnimSet.addAnimation(AlphaAnim3_1);
		thunder3AnimSet.addAnimation(AlphaAnim3_2);
		thunder3AnimSet.addAnimation(ScaleAnim3);
		thunder3AnimSet.addAnimation(thunserAnimation3);

		thunder3 = new WeatherAnimationDrawable(dThunder3, thunder3AnimSet, false, this);

		////////////////////////////////////////////////////////////背景///////////////////////////////////////

		Drawable sleet_bgCeng = context.getResources().getDrawable(R.drawable.sleet_bg);
		// 480 × 800 is the full-scene size. The other layers' positions below are in the same
		// pixel space.
		sleet_bgCeng.setBounds(0,0, 480, 800);

		// Fades in from 0 to 1 over the first 600 ms. The second fade starts at 6700 ms and lasts
		// 300 ms, so the background is gone at exactly 7000 ms.
		Animation bgCengAlphaAnimxing1 = getAlphaAnimation(0, 1, 600, false, 0);
		Animation bgCengAlphaAnimxing2 = getAlphaAnimation(1, 0, 300, true, 6700);
		// SnowStorm itself is registered as the listener, so it must be an
		// Animation.AnimationListener. This is the only listener registration in the class, and it
		// sits on the background's closing fade.
		bgCengAlphaAnimxing2.setAnimationListener(this);

		AnimationSet sleet_bgCengAnimSet = new AnimationSet(false);
		sleet_bgCengAnimSet.addAnimation(bgCengAlphaAnimxing1);
		sleet_bgCengAnimSet.addAnimation(bgCengAlphaAnimxing2);
		sleet_bgCengAnimation = new WeatherAnimationDrawable(sleet_bgCeng, sleet_bgCengAnimSet, false, this);

		//////////////////////////////////////////////////////////////////霜花//////////////////////////////////
		Drawable sleet_shuanghua = context.getResources().getDrawable(R.drawable.sleet_shuanghua);
		// A translate whose from and to values are equal holds a fixed offset. This one keeps the
		// 480 × 293 frost band at y 450 for the full 7000 ms.
		sleet_shuanghua.setBounds(0,0,480, 293);
		Animation shuanghuaTransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 450, 450, 7000, false, 0);

		Animation shuanghuaAlphaAnimxing2 = getAlphaAnimation(1, 0, 300, true, 6700);
		// The band fades in over the first 1800 ms and fades out between 6700 and 7000 ms, in step
		// with the background.
		Animation shuanghuaAlphaAnimxing1 = getAlphaAnimation(0, 1, 1800, false, 0);

		AnimationSet shuanghuaAnimSet = new AnimationSet(false);
		shuanghuaAnimSet.addAnimation(shuanghuaTransAnim1);
		shuanghuaAnimSet.addAnimation(shuanghuaAlphaAnimxing1);
		shuanghuaAnimSet.addAnimation(shuanghuaAlphaAnimxing2);
		sleet_shuanghuaAnimation = new WeatherAnimationDrawable(sleet_shuanghua, shuanghuaAnimSet, false, this);

		//////////////////////////////////////////////////////////////////左右两端//////////////////////////////////
		
		////左侧条
		Drawable sleet_left = context.getResources().getDrawable(R.drawable.sleet_left);
		// The strip is 72 px wide and held at the left edge (x 0). It fades in over 1800 ms and
		// fades out from 6500 ms for 500 ms, so it ends at 7000 ms.
		sleet_left.setBounds(0,0, 72, 800);
		Animation leftTransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 0, 7000, false, 0);

		Animation leftAlphaAnimxing1 = getAlphaAnimation(1, 0, 500, true, 6500);
		Animation leftAlphaAnimxing2 = getAlphaAnimation(0, 1, 1800, false, 0);

		AnimationSet leftAnimSet = new AnimationSet(false);
		leftAnimSet.addAnimation(leftTransAnim1);
		leftAnimSet.addAnimation(leftAlphaAnimxing2);
		leftAnimSet.addAnimation(leftAlphaAnimxing1);
		sleet_leftAnimation = new WeatherAnimationDrawable(sleet_left, leftAnimSet, false, this);

		///右侧条

		
		Drawable sleet_right = context.getResources().getDrawable(R.drawable.sleet_right);
		sleet_right.setBounds(0,0, 48, 800);
		// Held at x 430 with a width of 48, so its right edge is at 478. Its fades match the left
		// strip.
		Animation rightTransAnim1 = getTranslateAnimation(defaultInterpolator, 430, 430, 0, 0, 7000, false, 0);

		Animation rightAlphaAnimxing1 = getAlphaAnimation(1, 0, 500, true, 6500);
		Animation rightAlphaAnimxing2 = getAlphaAnimation(0, 1, 1800, false, 0);

		AnimationSet rightAnimSet = new AnimationSet(false);
		rightAnimSet.addAnimation(rightTransAnim1);
		rightAnimSet.addAnimation(rightAlphaAnimxing1);
		rightAnimSet.addAnimation(rightAlphaAnimxing2);
		sleet_rightAnimation = new WeatherAnimationDrawable(sleet_right, rightAnimSet, false, this);
		
		/////////////////////////////////////////////////////////////////底部///////////////////////////////
		Drawable sleet_bottom = context.getResources().getDrawable(R.drawable.sleet_bottom);
		// The strip is 479 × 81 and is positioned only by the translates below.
		sleet_bottom.setBounds(0,0, 479, 81);
		//先到底，然后bounce
		Animation BottomTransAnim1 = getTranslateAnimation(defaultInterpolator, 0, 0, 760, 760, 1800, false, 0);
		// Offset to 1800 ms, exactly when BottomTransAnim1 ends. It then moves y by 0 to -30 over
		// 4700 ms, finishing at 6500 ms.
		Animation BottomTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, -30, 4700, true, 1800);

		
		Animation BottomAlphaAnimxing1 = getAlphaAnimation(0, 1, 1800, false, 0);
		Animation BottomAlphaAnimxing2 = getAlphaAnimation(1, 0, 500, true, 6500);
		AnimationSet bottomAnimSet = new AnimationSet(false);
		bottomAnimSet.addAnimation(BottomTransAnim1);
		bottomAnimSet.addAnimation(BottomTransAnim2);
		bottomAnimSet.addAnimation(BottomAlphaAnimxing1);
		bottomAnimSet.addAnimation(BottomAlphaAnimxing2);
		sleet_bottomAnimation = new WeatherAnimationDrawable(sleet_bottom, bottomAnimSet, false, this);
		
		////////////////////////////////////////////////////////////大雪花图片//////////////////////////////////////
		Drawable sleet_bigxuehua = context.getResources().getDrawable(R.drawable.snow_1);
		sleet_bigxuehua.setBounds(0,0, 61, 69);
		// The big flake falls at x 282 from y -72 to 330 between 2900 and 5600 ms. It then moves 7
		// px further down between 5600 and 7000 ms while fading out over the same span.
		Animation bigxuehuaTransAnim1 = getTranslateAnimation(defaultInterpolator, 282, 282, -72, 330, 2700, true, 2900);
		Animation bigxuehuaTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 7, 1400, true, 5600);

		int i = 6;
		// Rotates between -20 and 60 degrees around the pixel pivot (30, 34), close to the centre
		// of the 61 × 69 bounds. With a repeat count of 6 and REVERSE mode it plays seven 600 ms
		// passes, swinging back and forth for 4200 ms.
		Animation bigxuehuaRotateAnim = new RotateAnimation(-20, 60, 30, 34);
		bigxuehuaRotateAnim.initialize(0, 0, 0, 0);
		bigxuehuaRotateAnim.setDuration(600);
		bigxuehuaRotateAnim.setRepeatMode(Animation.REVERSE);
		bigxuehuaRotateAnim.setRepeatCount(i);

		Animation bigxuehuaAlphaAnimxing2 = getAlphaAnimation(1, 0, 1400, true, 5600);
		
		AnimationSet bigxuehuaAnimSet = new AnimationSet(false);
		bigxuehuaAnimSet.addAnimation(bigxuehuaRotateAnim);
		bigxuehuaAnimSet.addAnimation(bigxuehuaTransAnim1);
		bigxuehuaAnimSet.addAnimation(bigxuehuaTransAnim2);
		bigxuehuaAnimSet.addAnimation(bigxuehuaAlphaAnimxing2);
		sleet_bigxuehuaAnimation = new WeatherAnimationDrawable(sleet_bigxuehua, bigxuehuaAnimSet, false, this);
	
		///////////////////////////////////////////背景雪花////////////////////////////////////////////////////////
		Drawable sleet_bg_xuehua = context.getResources().getDrawable(R.drawable.sleet_bg_xuehua);
		// Held at (279, 323) for 5600 ms while fading in over the first 600 ms. 5600 ms is also
		// when the big flake's fall ends.
		sleet_bg_xuehua.setBounds(0,0, 66, 71);
		Animation bg_xuehuaAlphaAnimxing1 = getAlphaAnimation(0, 1, 600, false, 0);
		Animation bg_xuehuaAlphaAnimxing2 = getAlphaAnimation(1, 1, 5000, false, 0);

		Animation bg_xuehuaTransAnim1 = getTranslateAnimation(defaultInterpolator, 279, 279, 323, 323, 5600, false, 0);
			
		AnimationSet sleet_bg_xuehuaAnimSet = new AnimationSet(false);
		sleet_bg_xuehuaAnimSet.addAnimation(bg_xuehuaAlphaAnimxing1);
		sleet_bg_xuehuaAnimSet.addAnimation(bg_xuehuaTransAnim1);
		
		sleet_bg_xuehuaAnimation = new WeatherAnimationDrawable(sleet_bg_xuehua, sleet_bg_xuehuaAnimSet, false, this);
		
		///////////////////////////////////////////背景印记////////////////////////////////////////////////////////
		Drawable sleet_bg_yinji = context.getResources().getDrawable(R.drawable.sleet_bg_yinji);
		// This mark is held at (281, 321) from 5600 ms, right where the big flake stops.
		sleet_bg_yinji.setBounds(0,0, 61, 68);
		Animation bg_yinjiAlphaAnimxing1 = getAlphaAnimation(1, 0, 500, true, 6500);
		// A 1 ms fade from 0 to 1 at 5600 ms acts as an instant switch-on. The mark then fades out
		// between 6500 and 7000 ms.
		Animation bg_yinjiAlphaAnimxing2 = getAlphaAnimation(0, 1, 1, true, 5600);

		Animation bg_yinjiTransAnim1 = getTranslateAnimation(defaultInterpolator, 281, 281, 321, 321, 1400, true, 5600);
			
		AnimationSet sleet_bg_yinjiAnimSet = new AnimationSet(false);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiTransAnim1);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiAlphaAnimxing1);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiAlphaAnimxing2);
		sleet_bg_yinjiAnimation = new WeatherAnimationDrawable(sleet_bg_yinji, sleet_bg_yinjiAnimSet, false, this);
		
		/////////////////////////////////////小雪花1//////////////////////////////////////////////////////////////
		Drawable sleet_smallxuehua = context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		// Unlike most layers here, the position is set in the bounds, at x 190 and just above the
		// top edge. Bounds of (190, -37, 233, 10) give a 43 × 47 image.
		sleet_smallxuehua.setBounds(190,-37,233, 10);
		
		// The fall starts at 200 ms and runs 6000 ms, so it would end at 6200 ms.
		Animation sleet_smallxuehuaAnim = new SnowFallAnimation(40, 10, 667, true);
		sleet_smallxuehuaAnim.initialize(0, 0, 0, 0);
		sleet_smallxuehuaAnim.setStartOffset(200);
		sleet_smallxuehuaAnim.setDuration(6000);
		sleet_smallxuehuaAnim.setInterpolator(defaultInterpolator);
		
		// A 10 ms fade at 5550 ms makes the flake vanish almost at once, well before its fall
		// ends.
		Animation smallxuehuaAlphaAnimxing1 = getAlphaAnimation(1, 0, 10, true, 5550);
		Animation smallxuehuaTranslateAnimxing3 = getTranslateAnimation(defaultInterpolator, 22, 22, 593, 593, 5550, false, 0);
		
		AnimationSet smallxuehuaAnimSet = new AnimationSet(false);
		smallxuehuaAnimSet.addAnimation(sleet_smallxuehuaAnim);
		smallxuehuaAnimSet.addAnimation(smallxuehuaAlphaAnimxing1);
		sleet_smallxuehuaAnimation = new WeatherAnimationDrawable(sleet_smallxuehua, smallxuehuaAnimSet, false, this);
		
		Drawable sleet_smallxuehuaTop = context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		// A second copy of the same flake image, set in its bounds near the top-left at x 30.
		sleet_smallxuehuaTop.setBounds(30,-42,73, 5);
		Animation	 smallxuehuaTransAnim1 = getTranslateAnimation(defaultInterpolator, 300, 100, -37, 253, 1450, true, 5550);
		
		// Starts at 1500 ms and runs 5500 ms, so the fall ends at 7000 ms. It fades out over its
		// last 1400 ms, from 5600 ms.
		Animation sleet_smallxuehuaAnim11 = new SnowFallAnimation(50, 7, 700, false);
		sleet_smallxuehuaAnim11.initialize(0, 0, 0, 0);
		sleet_smallxuehuaAnim11.setStartOffset(1500);
		sleet_smallxuehuaAnim11.setDuration(5500);
		sleet_smallxuehuaAnim11.setInterpolator(defaultInterpolator);
		
		Animation sleet_smallxuehuaAnim11_1 = getAlphaAnimation(1, 0, 1400, true, 5600);

		AnimationSet smallxuehuaAnimSet1 = new AnimationSet(false);
		smallxuehuaAnimSet1.addAnimation(sleet_smallxuehuaAnim11);
		smallxuehuaAnimSet1.addAnimation(sleet_smallxuehuaAnim11_1);
		sleet_smallxuehuaAnimationtop = new WeatherAnimationDrawable(sleet_smallxuehuaTop, smallxuehuaAnimSet1, false, this);
		
		/////////////////////////////////////小雪花2//////////////////////////////////////////////////////////////

		Drawable sleet_smallxuehua1 = context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		// Same image and 43 × 47 size as the small flake, but placed at the origin so that the
		// translates below set its position.
		sleet_smallxuehua1.setBounds(0,0,43,47);
		// Despite its name, this is a translate. From 5550 ms, the moment the small flake
		// vanishes, it moves the copy at x 190 from y -37 to -24 over 1450 ms.
		Animation smallxuehuaAlphaAnimxing3 = getTranslateAnimation(defaultInterpolator, 190, 190, -37, -24,  1450, true, 5550);
		// A 1 ms fade from 0 to 1 at 5550 ms switches the copy on at the same moment the original
		// disappears. The copy then fades out between 5600 and 7000 ms.
		Animation smallxuehuagaiAlphaAnimxing1 = getAlphaAnimation(0, 1, 1, true, 5550);
		Animation smallxuehuagaiAlphaAnimxing2 = getAlphaAnimation(1, 0, 1400, true, 5600);
	// Holds a fixed offset of (22, 593) from 0 to 5550 ms, until the 5550 ms translate takes over.
	Animation smallxuehuaTranslateAnimxing1 = getTranslateAnimation(defaultInterpolator, 22, 22, 593, 593, 5550, false, 0);
	
	AnimationSet smallxuehuagaiAnimSet = new AnimationSet(false);
	smallxuehuagaiAnimSet.addAnimation(smallxuehuaTranslateAnimxing1);
	smallxuehuagaiAnimSet.addAnimation(smallxuehuaAlphaAnimxing3);
	smallxuehuagaiAnimSet.addAnimation(smallxuehuagaiAlphaAnimxing1);
	smallxuehuagaiAnimSet.addAnimation(smallxuehuagaiAlphaAnimxing2);
	sleet_smallxuehua_gaiAnimation = new WeatherAnimationDrawable(sleet_smallxuehua1, smallxuehuagaiAnimSet, false, this);
	
	/////////////////////////////////////小雪花印记背景//////////////////////////////////////////////////////////////
	Drawable sleet_smallxuehuayinjibg = context.getResources().getDrawable(R.drawable.sleet_smallbg);
	// The sleet_smallbg image is held at (208, 555) for 7400 ms.
	sleet_smallxuehuayinjibg.setBounds(0,0, 44, 49);
	Animation smallxuehua_yinjibgAlphaAnimxing1 = getAlphaAnimation(1, 0, 1400, true, 5600);
	// Both fades start at 5600 ms. This one raises alpha from 0 to 1 over 600 ms, while the other
	// lowers it from 1 to 0 over 1400 ms, ending at 7000 ms.
	Animation smallxuehua_yinjibgAlphaAnimxing2 = getAlphaAnimation(0, 1, 600, true, 5600);
	Animation sleet_smallxuehuayinjibgAnimxing1 = getTranslateAnimation(defaultInterpolator, 208, 208, 555, 555, 7400, false, 0);

AnimationSet smallxuehuayinjibgAnimSet = new AnimationSet(false);
smallxuehuayinjibgAnimSet.addAnimation(smallxuehua_yinjibgAlphaAnimxing1);
smallxuehuayinjibgAnimSet.addAnimation(smallxuehua_yinjibgAlphaAnimxing2);
smallxuehuayinjibgAnimSet.addAnimation(sleet_smallxuehuayinjibgAnimxing1);

sleet_smallxuehua_yinjiAnimation = new WeatherAnimationDrawable(sleet_smallxuehuayinjibg, smallxuehuayinjibgAnimSet, false, this);

///小雪花印记 ////////////////////////////////////////////////////////////////////////
Drawable sleet_smallxuehuayinji = context.getResources().getDrawable(R.drawable.sleet_small_yinji);
// The sleet_small_yinji image uses the same size and the same fixed (208, 555) position as the
// background mark above, so the two overlap exactly.
sleet_smallxuehuayinji.setBounds(0,0, 44, 49);
Animation smallxuehua_yinjiAlphaAnimxing1 = getAlphaAnimation(1, 0, 500, true, 6500);
// Fades in between 5600 and 6200 ms and fades out between 6500 and 7000 ms.
Animation smallxuehua_yinjiAlphaAnimxing2 = getAlphaAnimation(0, 1, 600, true, 5600);
Animation sleet_smallxuehuayinjiAnimxing1 = getTranslateAnimation(defaultInterpolator, 208, 208, 555, 555, 7400, false, 0);

AnimationSet smallxuehuayinjiAnimSet = new AnimationSet(false);
smallxuehuayinjiAnimSet.addAnimation(smallxuehua_yinjiAlphaAnimxing1);
smallxuehuayinjiAnimSet.addAnimation(smallxuehua_yinjiAlphaAnimxing2);
smallxuehuayinjiAnimSet.addAnimation(sleet_smallxuehuayinjiAnimxing1);

// This field holds the sleet_small_yinji layer built just above.
sleet_smallxuehua_yinjibgAnimation = new WeatherAnimationDrawable(sleet_smallxuehuayinji, smallxuehuayinjiAnimSet, false, this);
	
		////////////////////////////////////////////////////////////////////////////////////////////////////////////


		Animation sleet2FallAnim = new SnowFallAnimation(60, 12, 600, true);
		sleet2FallAnim.initialize(0, 0, 0, 0);
		sleet2FallAnim.setDuration(7000);
		sleet2FallAnim.setInterpolator(defaultInterpolator);

		// 透明度动画
		Animation sleet2AlphaAnim = new AlphaAnimation(1, 0);
		sleet2AlphaAnim.setDuration(1000);
		sleet2AlphaAnim.setStartOffset(7000);
		sleet2AlphaAnim.initialize(0, 0, 0, 0);
		// 组合下落、透明度动画
		AnimationSet sleet2AnimSet = new AnimationSet(false);
		sleet2AnimSet.addAnimation(sleet2FallAnim);
		sleet2AnimSet.addAnimation(sleet2AlphaAnim);

		Drawable sleet2 = context.getResources().getDrawable(R.drawable.snow_2);
		// Bounds of (200, -35, 231, 0) give a 31 × 35 flake that starts just above the top edge.
		sleet2.setBounds(200, -35, 231, 0);
		// The falling flakes from here on use the three-argument WeatherAnimationDrawable
		// constructor, which has no boolean flag.
		sleet_xuehua0Animation = new WeatherAnimationDrawable(sleet2, sleet2AnimSet, this);

		// Offset to 1500 ms with a 5500 ms duration, so the fall ends at 7000 ms. The flake is
		// placed at x 150.
		Animation sleet3FallAnim = new SnowFallAnimation(50, 8, 835, false);
		sleet3FallAnim.initialize(0, 0, 0, 0);
		sleet3FallAnim.setDuration(5500);
		sleet3FallAnim.setStartOffset(1500);
		sleet3FallAnim.setInterpolator(defaultInterpolator);

		Drawable sleet3 = context.getResources().getDrawable(R.drawable.snow_2);
		sleet3.setBounds(150, -35, 181, 0);
		sleet_xuehua1Animation = new WeatherAnimationDrawable(sleet3, sleet3FallAnim, this);

		// Starts late, at 4500 ms, and runs 2500 ms, so it also ends at 7000 ms. The flake is
		// placed at x 320.
		Animation sleet_1_1 = new SnowFallAnimation(50, 8, 200, false);
		sleet_1_1.initialize(0, 0, 0, 0);
		sleet_1_1.setDuration(2500);
		sleet_1_1.setStartOffset(4500);
		sleet_1_1.setInterpolator(defaultInterpolator);

		Drawable sleet1_1 = context.getResources().getDrawable(R.drawable.snow_2);
		sleet1_1.setBounds(320, -35, 351, 0);
		sleet_xuehua1_1Animation = new WeatherAnimationDrawable(sleet1_1, sleet_1_1, this);

		// x stays at 160 while y goes from -35 to 400 over 5000 ms.
		Animation sleet5TransAnim = new TranslateAnimation(160, 160, -35, 400);
		sleet5TransAnim.initialize(0, 0, 0, 0);
		sleet5TransAnim.setDuration(5000);
		sleet5TransAnim.setInterpolator(defaultInterpolator);

		// With no pivot given, the flake rotates between -20 and 40 degrees about (0, 0). The
		// bounds (-17, -17, 14, 18) straddle the origin, so it turns about a point inside the
		// image. Six 800 ms passes give 4800 ms of swinging.
		Animation sleet5RotateAnim = new RotateAnimation(-20, 40);
		sleet5RotateAnim.initialize(0, 0, 0, 0);
		sleet5RotateAnim.setDuration(800);
		sleet5RotateAnim.setRepeatMode(Animation.REVERSE);
		sleet5RotateAnim.setRepeatCount(5);

		Animation sleet5AlphaAnim = new AlphaAnimation(1, 0);
		sleet5AlphaAnim.setDuration(1000);
		// The fade starts at 5000 ms, as the fall ends, and lasts until 6000 ms.
		sleet5AlphaAnim.setStartOffset(5000);
		sleet5AlphaAnim.initialize(0, 0, 0, 0);
		// 组合旋转、平移、透明度动画
		AnimationSet sleet5AnimSet = new AnimationSet(false);
		sleet5AnimSet.addAnimation(sleet5RotateAnim);
		sleet5AnimSet.addAnimation(sleet5TransAnim);
		sleet5AnimSet.addAnimation(sleet5AlphaAnim);

		Drawable sleet5 = context.getResources().getDrawable(R.drawable.snow_2);
		sleet5.setBounds(-17, -17, 14, 18);
		sleet_xuehua2Animation = new WeatherAnimationDrawable(sleet5, sleet5AnimSet, this);

		Animation sleet6HTransAnim = new TranslateAnimation(30, 250, 0, 0);
		sleet6HTransAnim.initialize(0, 0, 0, 0);
		sleet6HTransAnim.setDuration(7000);
		// AccelerateInterpolator makes x speed up while y moves linearly. Run together, the two
		// translations add up to a curved path from (30, -20) to (250, 825) over 7000 ms.
		sleet6HTransAnim.setInterpolator(new AccelerateInterpolator());

		Animation sleet6VTransAnim = new TranslateAnimation(0, 0, -20, 825);
		sleet6VTransAnim.initialize(0, 0, 0, 0);
		sleet6VTransAnim.setDuration(7000);
		sleet6VTransAnim.setInterpolator(defaultInterpolator);
		AnimationSet sleet6AnimSet = new AnimationSet(false);
		sleet6AnimSet.addAnimation(sleet6VTransAnim);
		sleet6AnimSet.addAnimation(sleet6HTransAnim);
		Drawable sleet6 = context.getResources().getDrawable(R.drawable.snow_3);
		sleet6.setBounds(10, 10, 33, 35);

		sleet_xuehua3Animation = new WeatherAnimationDrawable(sleet6, sleet6AnimSet, this);

		// Starts at 1000 ms and runs for 6000 ms. With the bounds' top at -17, a drop of 817
		// brings the top edge to 800, the bottom of the 800 px scene, at 7000 ms.
		Animation sleet7TransAnim = new TranslateAnimation(0, 0, 0, 817);
		sleet7TransAnim.setDuration(6000);
		sleet7TransAnim.setStartOffset(1000);
		sleet7TransAnim.initialize(0, 0, 0, 0);
		sleet7TransAnim.setInterpolator(defaultInterpolator);
		Drawable sleet7 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet7.setBounds(300, -17, 314, 0);
		sleet_xuehua4Animation = new WeatherAnimationDrawable(sleet7, sleet7TransAnim, this);

		// The same fall as sleet7, but at x 200.
		Animation sleet8TransAnim = new TranslateAnimation(0, 0, 0, 817);
		sleet8TransAnim.setDuration(6000);
		sleet8TransAnim.setStartOffset(1000);
		sleet8TransAnim.initialize(0, 0, 0, 0);
		sleet8TransAnim.setInterpolator(defaultInterpolator);
		Drawable sleet8 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet8.setBounds(200, -17, 214, 0);
		sleet_xuehua5Animation = new WeatherAnimationDrawable(sleet8, sleet8TransAnim, this);

		// Falls at x 150 from y -17 to 500 between 2700 and 7000 ms, and fades out between 5600
		// and 7000 ms.
		Animation	 sleet_9TransAnim = getTranslateAnimation(defaultInterpolator, 150, 150, -17, 500, 4300, true, 2700);
		
		Drawable sleet9 = context.getResources().getDrawable(R.drawable.snow_4);
		sleet9.setBounds(0,0, 15, 17);
		
		Animation sleet_6AlphaAnim = getAlphaAnimation(1, 0, 1400, true, 5600);
		
		AnimationSet sleet_6AnimSet = new AnimationSet(false);
		sleet_6AnimSet.addAnimation(sleet_9TransAnim);
		sleet_6AnimSet.addAnimation(sleet_6AlphaAnim);
		sleet_xuehua6Animation = new WeatherAnimationDrawable(sleet9, sleet_6AnimSet, this);

		// Falls at x 60 from y -17 to 400 between 2000 and 7000 ms, and fades out between 5500 and
		// 7000 ms.
		Animation sleet_15TransAnim = getTranslateAnimation(defaultInterpolator, 60, 60, -17, 400, 5000, true, 2000);
		Animation sleet15AlphaAnim = getAlphaAnimation(1, 0, 1500, true, 5500);
		AnimationSet sleet15AnimSet = new AnimationSet(false);
		sleet15AnimSet.addAnimation( sleet_15TransAnim);
		sleet15AnimSet.addAnimation( sleet15AlphaAnim);
		Drawable sleet15 = context.getResources().getDrawable(R.drawable.snow_4);
		sleet15.setBounds(0,0, 15, 17);
		sleet_xuehua15Animation = new WeatherAnimationDrawable(sleet15, sleet15AnimSet, this);


		// The offset flag is false, so getTranslateAnimation ignores the 2700. This fall runs from
		// 0 to 7000 ms.
		Animation sleet_7TransAnim = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 817, 7000, false, 2700);		
		Drawable sleet10 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet10.setBounds(180, -17, 194, 0);
		sleet_xuehua7Animation = new WeatherAnimationDrawable(sleet10, sleet_7TransAnim, this);

		// This fall lasts 10000 ms, longer than the 7000 ms scene.
		Animation sleet11FallAnim = new SnowFallAnimation(100, 8, 300, false);
		sleet11FallAnim.setDuration(10000);
		sleet11FallAnim.initialize(0, 0, 0, 0);
		sleet11FallAnim.setInterpolator(defaultInterpolator);

		Animation sleet11AlphaAnim = new AlphaAnimation(1, 0);
		sleet11AlphaAnim.setDuration(1000);
		sleet11AlphaAnim.initialize(0, 0, 0, 0);
		// The fade runs from 5000 to 6000 ms.
		sleet11AlphaAnim.setStartOffset(5000);

		sleet11AlphaAnim.setInterpolator(defaultInterpolator);
		// Logs the fade's duration (1000) under the tag "hd".
		Log.d("hd", "" + sleet11AlphaAnim.getDuration());
		
		AnimationSet sleet11AnimSet = new AnimationSet(false);
		sleet11AnimSet.addAnimation(sleet11FallAnim);
		sleet11AnimSet.addAnimation(sleet11AlphaAnim);

		Drawable sleet11 = context.getResources().getDrawable(R.drawable.snow_2);
		sleet11.setBounds(250, -35, 281, 0);
		sleet_xuehua8Animation = new WeatherAnimationDrawable(sleet11, sleet11AnimSet, this);

		// Offset to 3000 ms with a 10000 ms duration, at x 50.
		Animation sleet18FallAnim = new SnowFallAnimation(100, 8, 300, false);
		sleet18FallAnim.setDuration(10000);
		sleet18FallAnim.setStartOffset(3000);
		sleet18FallAnim.initialize(0, 0, 0, 0);
		sleet18FallAnim.setInterpolator(defaultInterpolator);
		
		AnimationSet sleet18AnimSet = new AnimationSet(false);
		sleet18AnimSet.addAnimation(sleet18FallAnim);
		// This is the same sleet11AlphaAnim instance used for sleet_xuehua8, not a copy, so any
		// change to it affects both flakes.
		sleet18AnimSet.addAnimation(sleet11AlphaAnim);
		Drawable sleet11_18 = context.getResources().getDrawable(R.drawable.snow_2);
		sleet11_18.setBounds(50, -35, 81, 0);
		sleet_xuehua18Animation = new WeatherAnimationDrawable(sleet11_18, sleet18AnimSet, this);

		// A snow_3 flake at x 280 that falls by 825 px over the full 7000 ms.
		Animation sleet_xuehua9TransAnimation = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 825, 7000, false, 0);
		Drawable sleet12 = context.getResources().getDrawable(R.drawable.snow_3);
		sleet12.setBounds(280, -25, 303, 0);
		sleet_xuehua9Animation = new WeatherAnimationDrawable(sleet12, sleet_xuehua9TransAnimation, this);

		// Falls 900 px between 2000 and 7000 ms at x 100.
		Animation sleet_xuehua10TransAnimation = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 900, 5000, true, 2000);
		Drawable sleet13 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet13.setBounds(100, -17, 114, 0);
		sleet_xuehua10Animation = new WeatherAnimationDrawable(sleet13, sleet_xuehua10TransAnimation, this);

		// Falls at x 240 from y -17 to 600 between 800 and 4800 ms.
		Animation sleet_xuehua11TransAnimation = getTranslateAnimation(defaultInterpolator, 240, 240, -17, 600, 4000, true, 800);
		Drawable sleet14 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet14.setBounds(0,0, 14, 17);
		// The fade runs from 5500 to 7000 ms, after this flake's fall has ended.
		Animation sleet_11AlphaAnimation = getAlphaAnimation(1, 0,  1500, true, 5500);
		AnimationSet sleet_xuehua11AnimSet = new AnimationSet(false);
		sleet_xuehua11AnimSet.addAnimation(sleet_xuehua11TransAnimation);
		sleet_xuehua11AnimSet.addAnimation(sleet_11AlphaAnimation);
		sleet_xuehua11Animation = new WeatherAnimationDrawable(sleet14, sleet_xuehua11AnimSet, this);
		
		// Falls 817 px at x 320 between 1500 and 7000 ms.
		Animation sleet_xuehua12TransAnimation = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 817, 5500, true, 1500);
		Drawable sleet18 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet18.setBounds(320, -17, 334, 0);
		sleet_xuehua12Animation = new WeatherAnimationDrawable(sleet18, sleet_xuehua12TransAnimation, this);


		// Falls at x 50 from y -17 to 300 during the first 3000 ms. The fade from 5500 to 7000 ms
		// comes after the fall ends.
		Animation sleet13TransAnimation = getTranslateAnimation(defaultInterpolator, 50, 50, -17, 300, 3000, false, 0);
		Animation sleet_13AlphaAnimation = getAlphaAnimation(1, 0,  1500, true, 5500);
		AnimationSet sleet_xuehua13AnimSet = new AnimationSet(false);
		sleet_xuehua13AnimSet.addAnimation(sleet13TransAnimation);
		sleet_xuehua13AnimSet.addAnimation(sleet_13AlphaAnimation);
		Drawable sleet16 = context.getResources().getDrawable(R.drawable.snow_6);
		sleet16.setBounds(0,0, 14, 17);
		sleet_xuehua13Animation = new WeatherAnimationDrawable(sleet16, sleet_xuehua13AnimSet, this);

		////////////////////////////////////////////////////////////////////////////////////////////////////////////
		
		
		Drawable sleet_rainOne = context.getResources().getDrawable(R.drawable.sleet_rain1);
		sleet_rainOne.setBounds(0,0, 15, 17);

		// The drop fades from 2400 to 5000 ms, after its fall and its 5 px settle.
		Animation rainOneAlphaAnimxing1 = getAlphaAnimation(1, 0, 2600, true, 2400);
		// Falls at x 240 from y -17 to 565 between 1200 and 1800 ms. A second translate then moves
		// it 5 px further down between 1800 and 2400 ms.
		Animation rainOneTransAnim1 = getTranslateAnimation(defaultInterpolator, 240, 240, -17, 565, 600, true, 1200);
		Animation rainOneTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 5, 600, true, 1800);

		AnimationSet sleet_rainOneimSet = new AnimationSet(false);
		sleet_rainOneimSet.addAnimation(rainOneTransAnim1);
		sleet_rainOneimSet.addAnimation(rainOneTransAnim2);
		sleet_rainOneimSet.addAnimation(rainOneAlphaAnimxing1);

		sleet_rainOneAnimation = new WeatherAnimationDrawable(sleet_rainOne, sleet_rainOneimSet, false, this);


		Drawable sleet_shadowOne = context.getResources().getDrawable(R.drawable.sleet_shadow1);
		sleet_shadowOne.setBounds(0,0, 20, 24);
		// The shadow shares the drop's 2400 to 5000 ms fade, so the two vanish together.
		Animation shadowOneAlphaAnimxing2 = getAlphaAnimation(1, 0, 2600, true, 2400);
		// A 1 ms fade from 0 to 1 at 1800 ms switches the shadow on exactly when the drop reaches
		// y 565.
		Animation shadowOneAlphaAnimxing1 = getAlphaAnimation(0, 1, 1, true, 1800);
		// Holds the shadow at (240, 565), the drop's landing point, from 1800 ms.
		Animation shadowOneTransAnim1 = getTranslateAnimation(defaultInterpolator, 240, 240, 565, 565, 600, true, 1800);
		AnimationSet sleet_shadowOneimSet = new AnimationSet(false);
		sleet_shadowOneimSet.addAnimation(shadowOneTransAnim1);
		sleet_shadowOneimSet.addAnimation(shadowOneAlphaAnimxing1);
		sleet_shadowOneimSet.addAnimation(shadowOneAlphaAnimxing2);
		
		sleet_shadowOneAnimation = new WeatherAnimationDrawable(sleet_shadowOne, sleet_shadowOneimSet, false, this);

		Drawable sleet_rainTwo = context.getResources().getDrawable(R.drawable.sleet_rain2);
		sleet_rainTwo.setBounds(0,0, 17, 19);
		// The fade and the 7 px settle both run from 1450 to 3100 ms.
		Animation rainTwoAlphaAnimxing1 = getAlphaAnimation(1, 0, 1650, true, 1450);
		// Falls at x 155 from y -19 to 550 during the first 1450 ms.
		Animation rainTwoTransAnim1 = getTranslateAnimation(defaultInterpolator, 155, 155, -19, 550, 1450, false, 0);
		Animation rainTwoTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 7, 1650, true, 1450);

		AnimationSet sleet_rainTwoimSet = new AnimationSet(false);
		sleet_rainTwoimSet.addAnimation(rainTwoTransAnim1);
		sleet_rainTwoimSet.addAnimation(rainTwoTransAnim2);
		sleet_rainTwoimSet.addAnimation(rainTwoAlphaAnimxing1);

		sleet_rainTwoAnimation = new WeatherAnimationDrawable(sleet_rainTwo, sleet_rainTwoimSet, false, this);
		
		Drawable sleet_shadowTwo = context.getResources().getDrawable(R.drawable.sleet_shadow2);		
		sleet_shadowTwo.setBounds(0,0, 20, 25);

		Animation shadowTwoAlphaAnimxing1 = getAlphaAnimation(1, 0, 1650, true, 1450);
		// Switches on at 1450 ms, when drop two lands at (155, 550).
		Animation shadowTwoAlphaAnimxing2 = getAlphaAnimation(0, 1, 1, true, 1450);
		Animation shadowTwoTransAnim1 = getTranslateAnimation(defaultInterpolator, 155,155, 550, 550, 600, true, 1450);
		AnimationSet sleet_shadowTwoimSet = new AnimationSet(false);
		sleet_shadowTwoimSet.addAnimation(shadowTwoTransAnim1);
		sleet_shadowTwoimSet.addAnimation(shadowTwoAlphaAnimxing1);
		sleet_shadowTwoimSet.addAnimation(shadowTwoAlphaAnimxing2);
		sleet_shadowTwoAnimation = new WeatherAnimationDrawable(sleet_shadowTwo, sleet_shadowTwoimSet, false, this);
		
		Drawable sleet_rainTwo1 = context.getResources().getDrawable(R.drawable.sleet_rain2);
		sleet_rainTwo1.setBounds(0,0, 17, 19);
		// Fades from 6450 to 7000 ms.
		Animation rainTwo_1AlphaAnimxing1 = getAlphaAnimation(1, 0, 550, true, 6450);
		// Falls at x 80 from y -19 to 545 between 5400 and 6200 ms, then settles 7 px between 6200
		// and 7300 ms.
		Animation rainTwo_1TransAnim1 = getTranslateAnimation(defaultInterpolator, 80, 80, -19, 545, 800, true, 5400);
		Animation rainTwo_1TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 7, 1100, true, 6200);

		AnimationSet sleet_rain_1TwoimSet = new AnimationSet(false);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1TransAnim1);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1TransAnim2);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1AlphaAnimxing1);

		sleet_rainTwo_1Animation = new WeatherAnimationDrawable(sleet_rainTwo1, sleet_rain_1TwoimSet, false, this);
		
		Drawable sleet_shadowTwo1 = context.getResources().getDrawable(R.drawable.sleet_shadow2);		
		sleet_shadowTwo1.setBounds(0,0, 20, 25);
		
		// The shadow fades in between 6200 and 6750 ms. This longer fade then runs from 6750 ms
		// for 5500 ms, well past the 7000 ms scene.
		Animation shadowTwo_1AlphaAnimxing1 = getAlphaAnimation(1, 0, 5500, true, 6750);		
		Animation shadowTwo_1AlphaAnimxing2 = getAlphaAnimation(0, 1, 550, true, 6200);
		// Holds the shadow at (80, 545), drop two's second landing point, from 6200 ms.
		Animation shadowTwo_1TransAnim1 = getTranslateAnimation(defaultInterpolator, 80, 80, 545, 545, 1100, true, 6200);
		
		AnimationSet sleet_shadowTwo_1imSet = new AnimationSet(false);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1AlphaAnimxing1);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1AlphaAnimxing2);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1TransAnim1);
		
		sleet_shadowTwo_1Animation = new WeatherAnimationDrawable(sleet_shadowTwo1, sleet_shadowTwo_1imSet, false, this);
		
		Drawable sleet_rainThree = context.getResources().getDrawable(R.drawable.sleet_rain3);		
		sleet_rainThree.setBounds(0,0, 19, 24);

		// The fade and the 10 px settle both run from 2950 to 5800 ms.
		Animation rainThreeAlphaAnimxing1 = getAlphaAnimation(1, 0, 2850, true, 2950);
		// Falls at x 260 from y -24 to 440 between 1900 and 2950 ms.
		Animation rainThreeTransAnim1 = getTranslateAnimation(defaultInterpolator, 260, 260, -24, 440, 1050, true, 1900);
		
		Animation rainThreeTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 10, 2850, true, 2950);

		AnimationSet sleet_rainThreeimSet = new AnimationSet(false);
		sleet_rainThreeimSet.addAnimation(rainThreeTransAnim1);
		sleet_rainThreeimSet.addAnimation(rainThreeTransAnim2);
		sleet_rainThreeimSet.addAnimation(rainThreeAlphaAnimxing1);

		sleet_rainThreeAnimation = new WeatherAnimationDrawable(sleet_rainThree, sleet_rainThreeimSet, false, this);
		
		Drawable sleet_shadowThree = context.getResources().getDrawable(R.drawable.sleet_shadow3);		
		sleet_shadowThree.setBounds(0,0, 20, 24);

		Animation shadowThreeAlphaAnimxing1 = getAlphaAnimation(1, 0, 2850, true, 2950);
		
		// Switches on at 2950 ms, when drop three lands at (260, 440).
		Animation shadowThreeAlphaAnimxing2 = getAlphaAnimation(0, 1, 1, true, 2950);
		// Holds the shadow at (260, 440) from 2400 to 2950 ms, ending as the shadow switches on.
		Animation shadowThreeTransAnim1 = getTranslateAnimation(defaultInterpolator, 260, 260, 440, 440, 550, true, 2400);
		AnimationSet sleet_shadowThreeAimSet = new AnimationSet(false);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeAlphaAnimxing2);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeAlphaAnimxing1);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeTransAnim1);
		sleet_shadowThreeAnimation = new WeatherAnimationDrawable(sleet_shadowThree, sleet_shadowThreeAimSet, false, this);
		
		
		Drawable sleet_rainFour = context.getResources().getDrawable(R.drawable.sleet_rain4);		
		sleet_rainFour.setBounds(0,0, 26, 30);
		
		// The fade and the 10 px settle both run from 2100 to 4300 ms.
		Animation rainFourAlphaAnimxing1 = getAlphaAnimation(1, 0, 2200, true, 2100);
		// Falls at x 400 from y -30 to 320 between 1000 and 2100 ms.
		Animation rainFourTransAnim1 = getTranslateAnimation(defaultInterpolator, 400, 400, -30, 320, 1100, true, 1000);
		Animation rainFourTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 10, 2200, true, 2100);
		
		AnimationSet sleet_rainFourAimSet = new AnimationSet(false);
		sleet_rainFourAimSet.addAnimation(rainFourTransAnim1);
		sleet_rainFourAimSet.addAnimation(rainFourTransAnim2);
		
		sleet_rainFourAimSet.addAnimation(rainFourAlphaAnimxing1);
		
		sleet_rainFourAnimation = new WeatherAnimationDrawable(sleet_rainFour, sleet_rainFourAimSet, false, this);
		
		Drawable sleet_shadowFour = context.getResources().getDrawable(R.drawable.sleet_shadow4);		
		sleet_shadowFour.setBounds(0,0, 20, 24);
		Animation shadowFourAlphaAnimxing1 = getAlphaAnimation(1, 0, 2200, true, 2100);
		// Switches on at 2100 ms, when drop four lands. The shadow is held at (400, 320) for the
		// whole span from 0 to 4300 ms and fades out from 2100 ms.
		Animation shadowFourAlphaAnimxing2 = getAlphaAnimation(0, 1, 1, true, 2100);
		Animation shadowFourTransAnim1 = getTranslateAnimation(defaultInterpolator, 400, 400, 320, 320, 4300, false, 0);
		AnimationSet sleet_shadowTFourAimSet = new AnimationSet(false);
		sleet_shadowTFourAimSet.addAnimation(shadowFourAlphaAnimxing1);
		sleet_shadowTFourAimSet.addAnimation(shadowFourAlphaAnimxing2);
		sleet_shadowTFourAimSet.addAnimation(shadowFourTransAnim1);
		sleet_shadowFourAnimation = new WeatherAnimationDrawable(sleet_shadowFour, sleet_shadowTFourAimSet, false, this);
		
		Drawable sleet_rainFive = context.getResources().getDrawable(R.drawable.sleet_rain5);
		sleet_rainFive.setBounds(0,0, 20, 24);
		// Fades from 1300 to 3300 ms.
		Animation rainFiveAlphaAnimxing1 = getAlphaAnimation(1, 0, 2000, true, 1300);
		// Falls at x 230 from y -24 to 275 between 300 and 700 ms. Two 4 px settles follow, from
		// 700 to 1300 ms and from 1300 to 3300 ms.
		Animation rainFiveTransAnim1 = getTranslateAnimation(defaultInterpolator, 230, 230, -24, 275, 400, true, 300);
		Animation rainFiveTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 4, 600, true, 700);
		Animation rainFiveTransAnim3 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 4, 2000, true, 1300);
		AnimationSet sleet_rainFiveAimSet = new AnimationSet(false);
		sleet_rainFiveAimSet.addAnimation(rainFiveAlphaAnimxing1);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim1);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim2);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim3);
		
		sleet_rainFiveAnimation = new WeatherAnimationDrawable(sleet_rainFive, sleet_rainFiveAimSet, false, this);
		
		Drawable sleet_shadowFive = context.getResources().getDrawable(R.drawable.sleet_shadow5);
		sleet_shadowFive.setBounds(0,0, 20, 24);
		
		Animation shadowFiveAlphaAnimxing1 = getAlphaAnimation(1, 0, 2000, true, 1300);
		// Switches on at 700 ms, when drop five lands. It is held at (230, 275) from 700 to 3300
		// ms and fades between 1300 and 3300 ms.
		Animation shadowFiveAlphaAnimxing2 = getAlphaAnimation(0, 1, 1, true, 700);
		Animation shadowFiveTransAnim1 = getTranslateAnimation(defaultInterpolator, 230, 230, 275, 275, 2600, true, 700);
		
		AnimationSet sleet_shadowTFiveAimSet = new AnimationSet(false);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveAlphaAnimxing1);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveAlphaAnimxing2);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveTransAnim1);

		sleet_shadowFiveAnimation = new WeatherAnimationDrawable(sleet_shadowFive, sleet_shadowTFiveAimSet, false, this);
		
		
		Drawable sleet_rainFive_1 = context.getResources().getDrawable(R.drawable.sleet_rain5);
		sleet_rainFive_1.setBounds(0,0, 20, 24);
		// Fades from 5000 to 7000 ms.
		Animation rainFive_1AlphaAnimxing1 = getAlphaAnimation(1, 0, 2000, true, 5000);
		// Falls at x 180 from y -24 to 275 between 4000 and 4400 ms, then settles 6 px between
		// 4400 and 7000 ms.
		Animation rainFive_1TransAnim1 = getTranslateAnimation(defaultInterpolator, 180, 180, -24, 275, 400, true, 4000);
		Animation rainFive_1TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 6, 2600, true, 4400);
		AnimationSet sleet_rainFive_1AimSet = new AnimationSet(false);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1AlphaAnimxing1);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1TransAnim1);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1TransAnim2);
		
		sleet_rainFive_1Animation = new WeatherAnimationDrawable(sleet_rainFive_1, sleet_rainFive_1AimSet, false, this);
		
		
		Drawable sleet_shadowFive_ = context.getResources().getDrawable(R.drawable.sleet_shadow5);
		sleet_shadowFive_.setBounds(0,0, 20, 24);
		
		// Switches on at 4400 ms at (180, 275), where drop five's second fall lands, and fades out
		// between 4400 and 7000 ms.
		Animation shadowFiveAlphaAnimxing1_ = getAlphaAnimation(1, 0, 2600, true, 4400);
		Animation shadowFiveAlphaAnimxing2_ = getAlphaAnimation(0, 1, 1, true, 4400);
		Animation shadowFiveTransAnim1_ = getTranslateAnimation(defaultInterpolator, 180, 180, 275, 275, 2600, true, 4400);
		
		AnimationSet sleet_shadowTFiveAimSet_ = new AnimationSet(false);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveAlphaAnimxing1_);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveAlphaAnimxing2_);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveTransAnim1_);
		
		sleet_shadowFive_1Animation = new WeatherAnimationDrawable(sleet_shadowFive_, sleet_shadowTFiveAimSet_, false, this);
		
	}

	@Override
	public void drawBefore(Canvas canvas) {
		thunder1.draw(canvas);
		thunder2.draw(canvas);
		thunder3.draw(canvas);
		sleet_bgCengAnimation.draw(canvas);
		sleet_shuanghuaAnimation.draw(canvas);
		sleet_leftAnimation.draw(canvas);
		sleet_rightAnimation.draw(canvas);
		sleet_bottomAnimation.draw(canvas);
		sleet_bigxuehuaAnimation.draw(canvas);
		
		
		sleet_shadowOneAnimation.draw(canvas);
		sleet_rainOneAnimation.draw(canvas);
		
		sleet_rainTwoAnimation.draw(canvas);
		sleet_shadowTwoAnimation.draw(canvas);

		
		sleet_rainTwo_1Animation.draw(canvas);
		sleet_shadowTwo_1Animation.draw(canvas);
		
		
		sleet_rainThreeAnimation.draw(canvas);
		sleet_shadowThreeAnimation.draw(canvas);
		
		sleet_rainFourAnimation.draw(canvas);
		sleet_shadowFourAnimation.draw(canvas);

		
		sleet_rainFiveAnimation.draw(canvas);
		sleet_shadowFiveAnimation.draw(canvas);
		sleet_rainFive_1Animation.draw(canvas);
		sleet_shadowFive_1Animation.draw(canvas);
		
		sleet_smallxuehuaAnimation.draw(canvas);
		sleet_bg_xuehuaAnimation.draw(canvas);
		sleet_bg_yinjiAnimation.draw(canvas);
		sleet_smallxuehua_yinjiAnimation.draw(canvas);
		sleet_smallxuehua_yinjibgAnimation.draw(canvas);
		sleet_smallxuehua_gaiAnimation.draw(canvas);
		

		sleet_xuehua0Animation.draw(canvas);
		sleet_xuehua1Animation.draw(canvas);
		sleet_xuehua2Animation.draw(canvas);
		sleet_xuehua3Animation.draw(canvas);
		sleet_xuehua4Animation.draw(canvas);
		sleet_xuehua5Animation.draw(canvas);
		sleet_xuehua6Animation.draw(canvas);
		sleet_xuehua7Animation.draw(canvas);
		sleet_xuehua8Animation.draw(canvas);
		sleet_xuehua9Animation.draw(canvas);
		sleet_xuehua10Animation.draw(canvas);
		sleet_xuehua11Animation.draw(canvas);
		sleet_xuehua12Animation.draw(canvas);
		sleet_xuehua13Animation.draw(canvas);
		
		sleet_xuehua15Animation.draw(canvas);
		sleet_xuehua18Animation.draw(canvas);
		sleet_smallxuehuaAnimationtop.draw(canvas);
		
		sleet_xuehua1_1Animation.draw(canvas);
		
	}

	@Override
	protected void startInImpl() {
		thunder1.start();
		thunder2.start();
		thunder3.start();
		sleet_bgCengAnimation.start();
		sleet_shuanghuaAnimation.start();
		sleet_leftAnimation.start();
		sleet_rightAnimation.start();
		sleet_bottomAnimation.start();
		sleet_bigxuehuaAnimation.start();
		
		
		sleet_shadowOneAnimation.start();
		sleet_rainOneAnimation.start();
		
		
		sleet_rainTwoAnimation.start();
		sleet_shadowTwoAnimation.start();
		
		sleet_rainTwo_1Animation.start();
		sleet_shadowTwo_1Animation.start();
		
		
		sleet_rainThreeAnimation.start();
		sleet_shadowThreeAnimation.start();
		
		sleet_rainFourAnimation.start();
		sleet_shadowFourAnimation.start();
		

		sleet_rainFiveAnimation.start();
		sleet_shadowFiveAnimation.start();
		sleet_rainFive_1Animation.start();
		sleet_shadowFive_1Animation.start();


		sleet_bg_xuehuaAnimation.start();

		sleet_bg_yinjiAnimation.start();


		sleet_smallxuehuaAnimation.start();
		sleet_smallxuehua_yinjiAnimation.start();
		sleet_smallxuehua_yinjibgAnimation.start();
		sleet_smallxuehua_gaiAnimation.start();
		

		sleet_xuehua0Animation.start();
		sleet_xuehua1Animation.start();
		sleet_xuehua2Animation.start();

		sleet_xuehua3Animation.start();

		sleet_xuehua4Animation.start();
		sleet_xuehua5Animation.start();
		sleet_xuehua6Animation.start();
		sleet_xuehua7Animation.start();
		sleet_xuehua8Animation.start();
		sleet_xuehua9Animation.start();
		sleet_xuehua10Animation.start();
		sleet_xuehua11Animation.start();
		sleet_xuehua12Animation.start();
		sleet_xuehua13Animation.start();
		
		sleet_xuehua15Animation.start();
		sleet_xuehua18Animation.start();
		sleet_smallxuehuaAnimationtop.start();

		sleet_xuehua1_1Animation.start();
		
	}

	/**
	 * Builds an AlphaAnimation and sets its offset only when StartOffset is true; otherwise
	 * StartOffsetTime is ignored and the fade starts at 0. For example, (1, 0, 300, true, 6700)
	 * fades out between 6700 and 7000 ms.
	 */
	private Animation getAlphaAnimation(float fromAlpha, float toAlpha,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(Duration);
		alphaAnimation.initialize(0, 0, 0, 0);
		if (StartOffset) {
			alphaAnimation.setStartOffset(StartOffsetTime);
		}
		return alphaAnimation;
	}

	/**
	 * Builds a TranslateAnimation with absolute pixel deltas and the given interpolator. As in
	 * getAlphaAnimation, the offset is applied only when StartOffset is true. Equal from and to
	 * values hold a fixed offset, which is how most layers here are placed: (0, 0, 450, 450, 7000,
	 * false, 0) holds y 450 from 0 to 7000 ms.
	 */
	private Animation getTranslateAnimation(Interpolator defaultInterpolator,
			long fromXDelta, long toXDelta, long fromYDelta, long toYDelta,
			long Duration, boolean StartOffset, long StartOffsetTime) {
		// The long deltas are widened to float by the TranslateAnimation constructor.
		Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta,
				fromYDelta, toYDelta);
		transAnim.setDuration(Duration);
		transAnim.initialize(0, 0, 0, 0);
		transAnim.setInterpolator(defaultInterpolator);
		if (StartOffset) {
			transAnim.setStartOffset(StartOffsetTime);
		}
		return transAnim;
	}

}
