/*
 * Builds and runs an animated sleet scene made of a background, frame strips, falling flakes,
 * raindrops that leave shadows where they land, and flakes that come to rest. Each piece pairs a
 * Drawable, placed by its bounds, with an Android view Animation, and the two are wrapped in a
 * WeatherAnimationDrawable. The constructor does all the setup, mostly through two helpers for
 * fades and moves. It groups these into AnimationSets whose children run in parallel on one clock,
 * so each child's offset and duration set the piece's timeline. startInImpl starts every piece
 * together, and drawBefore paints them in a fixed back-to-front order.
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
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.SnowFallAnimation;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

/**
 * Sleet passes itself to every WeatherAnimationDrawable and registers itself as the listener of
 * the background's closing fade, so it acts as an Android animation listener. Most timelines fit
 * within about 7000 ms, the point where the background finishes fading out.
 */
public class Sleet extends AbstractWeather  {
	private WeatherAnimationDrawable sleet_xuehua_1Animation;
	/** 雨夹雪-背景层 */
	private WeatherAnimationDrawable sleet_bgCengAnimation;
	/** 雨夹雪-霜花 */
	private WeatherAnimationDrawable sleet_shuanghuaAnimation;
	/** 雨夹雪-左 */
	private WeatherAnimationDrawable sleet_leftAnimation;
	/** 雨夹雪-右 */
	private WeatherAnimationDrawable sleet_rightAnimation;
	/** 雨夹雪-下 */
	private WeatherAnimationDrawable sleet_bottomAnimation;
	/** 雨夹雪-大雪花*/
	private WeatherAnimationDrawable sleet_bigxuehuaAnimation;
	/** 雨夹雪-背景-雪花*/
	private WeatherAnimationDrawable sleet_bg_xuehuaAnimation;
	/** 雨夹雪-背景-圆圈*/
	private WeatherAnimationDrawable sleet_bg_yinjiAnimation;
	/** 雨夹雪-小雪花*/
	private WeatherAnimationDrawable sleet_smallxuehuaAnimation;
	/**
	 * Small flake whose bounds start at x 30, above the top edge. It falls from 1500 ms to 7000 ms
	 * and fades out over 5600–7000 ms.
	 */
	private WeatherAnimationDrawable sleet_smallxuehuaAnimationtop;
	/**
	 * Small flake that stays hidden until 5550 ms, then shows near (212, 556) and sinks 13 px
	 * while it fades.
	 */
	private WeatherAnimationDrawable sleet_smallxuehua_gaiAnimation;
	/**
	 * Holds the sleet_smallbg image at (208, 555). The paired sleet_smallxuehua_yinjibgAnimation
	 * field holds the sleet_small_yinji image at the same spot.
	 */
	private WeatherAnimationDrawable sleet_smallxuehua_yinjiAnimation;
	/** 雨夹雪-小雪花外的圆圈 */
	private WeatherAnimationDrawable sleet_smallxuehua_yinjibgAnimation;
	/**雨夹雪-雪花0*/
	private WeatherAnimationDrawable sleet_xuehua0Animation;
	/**雨夹雪-雪花1*/
	private WeatherAnimationDrawable sleet_xuehua1Animation;
	/**雨夹雪-雪花1_1*/
	private WeatherAnimationDrawable sleet_xuehua1_1Animation;
	/**雨夹雪-雪花2*/
	private WeatherAnimationDrawable sleet_xuehua2Animation;
	/**雨夹雪-雪花3*/
	private WeatherAnimationDrawable sleet_xuehua3Animation;
	/**雨夹雪-雪花4*/
	private WeatherAnimationDrawable sleet_xuehua4Animation;
	/**雨夹雪-雪花5*/
	private WeatherAnimationDrawable sleet_xuehua5Animation;
	/**雨夹雪-雪花6*/
	private WeatherAnimationDrawable sleet_xuehua6Animation;
	/**
	 * Flake at x 60 that falls from y -17 to 400 over 2000–7000 ms and fades from 5500 ms.
	 */
	private WeatherAnimationDrawable sleet_xuehua15Animation;
	/**雨夹雪-雪花7*/
	private WeatherAnimationDrawable sleet_xuehua7Animation;
	/**雨夹雪-雪花8*/
	private WeatherAnimationDrawable sleet_xuehua8Animation;
	/**
	 * Flake whose fall starts at 3000 ms. Its closing fade is the same Animation instance that
	 * sleet_xuehua8Animation uses.
	 */
	private WeatherAnimationDrawable sleet_xuehua18Animation;
	/**雨夹雪-雪花9*/
	private WeatherAnimationDrawable sleet_xuehua9Animation;
	/**雨夹雪-雪花10*/
	private WeatherAnimationDrawable sleet_xuehua10Animation;
	/**雨夹雪-雪花11*/
	private WeatherAnimationDrawable sleet_xuehua11Animation;
	/**雨夹雪-雪花12*/
	private WeatherAnimationDrawable sleet_xuehua12Animation;
	/**雨夹雪-雪花13*/
	private WeatherAnimationDrawable sleet_xuehua13Animation;
	
	/**雨夹雪-雨1*/
	private WeatherAnimationDrawable sleet_rainOneAnimation;
	/**雨夹雪-雨的阴影1*/
	private WeatherAnimationDrawable sleet_shadowOneAnimation;
	/**雨夹雪-雨2*/
	private WeatherAnimationDrawable sleet_rainTwoAnimation;
	/**雨夹雪-雨的阴影2*/
	private WeatherAnimationDrawable sleet_shadowTwoAnimation;
	/**雨夹雪-雨2_1*/
	private WeatherAnimationDrawable sleet_rainTwo_1Animation;
	/**
	 * Shadow left where the second rain2 drop lands at (80, 545).
	 */
	private WeatherAnimationDrawable sleet_shadowTwo_1Animation;
	/**雨夹雪-雨3*/
	private WeatherAnimationDrawable sleet_rainThreeAnimation;
	/**雨夹雪-雨的阴影3*/
	private WeatherAnimationDrawable sleet_shadowThreeAnimation;
	/**雨夹雪-雨4*/
	private WeatherAnimationDrawable sleet_rainFourAnimation;
	/**雨夹雪-雨的阴影4*/
	private WeatherAnimationDrawable sleet_shadowFourAnimation;
	/**雨夹雪-雨5*/
	private WeatherAnimationDrawable sleet_rainFiveAnimation;
	/**雨夹雪-雨的阴影5*/
	private WeatherAnimationDrawable sleet_shadowFiveAnimation;
	/**
	 * Second rain5 drop, at x 180, which lands at 4400 ms.
	 */
	private WeatherAnimationDrawable sleet_rainFive_1Animation;
	/**
	 * Shadow for that second rain5 drop, visible from 4400 ms.
	 */
	private WeatherAnimationDrawable sleet_shadowFive_1Animation;
	/**
	 * Builds all drawables and animations of the sleet scene.
	 * @param context
	 */
	public Sleet(Context context){
		super(context);
		// This one linear interpolator is passed to every translation built by the helper and to
		// most of the falls, so replacing it changes the pacing of all of them.
		Interpolator defaultInterpolator = new LinearInterpolator();
		Animation bgCengAlphaAnimxing1 = null;
		Animation bgCengAlphaAnimxing2 = null;
		// The background's 480 x 800 bounds set the frame for the pixel positions and moves used
		// below.
		Drawable sleet_bgCeng =context.getResources().getDrawable(R.drawable.sleet_bg);
		sleet_bgCeng.setBounds(0, 0, 480, 800);
		// The background fades in over 0–600 ms and fades out over 6700–7000 ms. AnimationSet
		// multiplies child alphas, and before its offset the fade-out holds its start value of
		// 1.0, so it does not dim the layer early.
		bgCengAlphaAnimxing1 = getAlphaAnimation(0.0f,1.0f,600,false,0);
		bgCengAlphaAnimxing2 = getAlphaAnimation(1.0f,0.0f,300,true,6700);
		// Sleet becomes the listener of this 6700–7000 ms fade-out. It is the only animation in
		// this class that gets a listener set directly.
		bgCengAlphaAnimxing2.setAnimationListener(this);
		// Passing false lets each child keep its own interpolator instead of sharing the set's.
		// Children start together, and each offset counts from the set's start.
		AnimationSet sleet_bgCengAnimSet = new AnimationSet(false);
		sleet_bgCengAnimSet.addAnimation(bgCengAlphaAnimxing1);
		sleet_bgCengAnimSet.addAnimation(bgCengAlphaAnimxing2);
		sleet_bgCengAnimation = new WeatherAnimationDrawable(sleet_bgCeng, sleet_bgCengAnimSet, false,this);

		
		Animation shuanghuaTransAnim1 = null;
		Animation shuanghuaAlphaAnimxing2 = null; 
		Animation shuanghuaAlphaAnimxing1 = null; 
		Drawable sleet_shuanghua =context.getResources().getDrawable(R.drawable.sleet_shuanghua);
		sleet_shuanghua.setBounds(0, 0, 480, 293);
		// A move with equal ends parks the frost strip at y 450. Translations apply their clamped
		// value even outside their active span, so the strip stays there the whole time. With a
		// height of 293 px it covers y 450–743.
		shuanghuaTransAnim1 =getTranslateAnimation(defaultInterpolator,0,0,450,450,7000,false,0);
		// The strip fades in over 0–1800 ms and out over 6700–7000 ms, ending with the background.
		shuanghuaAlphaAnimxing2 = getAlphaAnimation(1.0f,0.0f,300,true,6700);
		shuanghuaAlphaAnimxing1 = getAlphaAnimation(0.0f,1.0f,1800,false,0);
		AnimationSet shuanghuaAnimSet = new AnimationSet(false);
		shuanghuaAnimSet.addAnimation(shuanghuaTransAnim1);
		shuanghuaAnimSet.addAnimation(shuanghuaAlphaAnimxing1);
		shuanghuaAnimSet.addAnimation(shuanghuaAlphaAnimxing2);
		sleet_shuanghuaAnimation = new WeatherAnimationDrawable(sleet_shuanghua, shuanghuaAnimSet, false,this);

		
		Animation leftTransAnim1 = null;
		Animation leftAlphaAnimxing1 = null; 
		Animation leftAlphaAnimxing2 = null; 
		Drawable sleet_left =context.getResources().getDrawable(R.drawable.sleet_left);
		sleet_left.setBounds(0, 0, 72, 800);
		// This zero move keeps the strip where its bounds put it for 7000 ms, while the fades run:
		// in over 0–1800 ms and out over 6500–7000 ms.
		leftTransAnim1 =getTranslateAnimation(defaultInterpolator,0,0,0,0,7000,false,0);
		leftAlphaAnimxing1 = getAlphaAnimation(1.0f,0.0f,500,true,6500);
		leftAlphaAnimxing2 = getAlphaAnimation(0.0f,1.0f,1800,false,0);
		AnimationSet leftAnimSet = new AnimationSet(false);
		leftAnimSet.addAnimation(leftTransAnim1);
		leftAnimSet.addAnimation(leftAlphaAnimxing2);
		leftAnimSet.addAnimation(leftAlphaAnimxing1);
		sleet_leftAnimation = new WeatherAnimationDrawable(sleet_left, leftAnimSet, false,this);
		
		
		Animation rightTransAnim1 = null;
		Animation rightAlphaAnimxing1 = null; 
		Animation rightAlphaAnimxing2 = null; 
		Drawable sleet_right =context.getResources().getDrawable(R.drawable.sleet_right);
		sleet_right.setBounds(0, 0, 48, 800);
		// Shifting the strip 430 px right makes its 48 px width end at x 478, inside the 480 px
		// background.
		rightTransAnim1 =getTranslateAnimation(defaultInterpolator,430,430,0,0,7000,false,0);
		rightAlphaAnimxing1 = getAlphaAnimation(1.0f,0.0f,500,true,6500);
		rightAlphaAnimxing2 = getAlphaAnimation(0.0f,1.0f,1800,false,0);
		AnimationSet rightAnimSet = new AnimationSet(false);
		rightAnimSet.addAnimation(rightTransAnim1);
		rightAnimSet.addAnimation(rightAlphaAnimxing1);
		rightAnimSet.addAnimation(rightAlphaAnimxing2);
		sleet_rightAnimation = new WeatherAnimationDrawable(sleet_right, rightAnimSet, false,this);
		
		Animation BottomTransAnim1 = null;
		Animation BottomTransAnim2 = null;
		Animation BottomAlphaAnimxing2 = null; 
		Animation BottomAlphaAnimxing1 = null; 
		Drawable sleet_bottom =context.getResources().getDrawable(R.drawable.sleet_bottom);
		sleet_bottom.setBounds(0, 0, 479, 81);
		// Equal ends keep the bottom strip at y 760 during this 1800 ms run and after it, since
		// the clamped end value stays applied.
		BottomTransAnim1 =getTranslateAnimation(defaultInterpolator,0,0,760,760,1800,false,0);
		// This move adds to the 760 px one. From 1800 ms to 6500 ms the strip rises 30 px and ends
		// at y 730, just as its 500 ms fade-out begins.
		BottomTransAnim2 =getTranslateAnimation(defaultInterpolator,0,0,0,-30,4700,true,1800);
		BottomAlphaAnimxing1 = getAlphaAnimation(0.0f,1.0f,1800,false,0);
		BottomAlphaAnimxing2 = getAlphaAnimation(1.0f,0.0f,500,true,6500);
		AnimationSet bottomAnimSet = new AnimationSet(false);
		bottomAnimSet.addAnimation(BottomTransAnim1);
		bottomAnimSet.addAnimation(BottomTransAnim2);
		bottomAnimSet.addAnimation(BottomAlphaAnimxing1);
		bottomAnimSet.addAnimation(BottomAlphaAnimxing2);
		sleet_bottomAnimation = new WeatherAnimationDrawable(sleet_bottom, bottomAnimSet, false,this);
		
		
		
		Animation bigxuehuaTransAnim1 = null;
		Animation bigxuehuaTransAnim2 = null;
		Animation bigxuehuaAlphaAnimxing2 = null; 
		Animation bigxuehuaRotateAnim= null;
		Drawable sleet_bigxuehua =context.getResources().getDrawable(R.drawable.snow_1);
		sleet_bigxuehua.setBounds(0, 0, 61, 69);
		// The big flake falls at x 282 from y -72 to 330 over 2900–5600 ms. Before 2900 ms it
		// waits at y -72, and with a height of 69 px that keeps it above the top edge.
		bigxuehuaTransAnim1 =getTranslateAnimation(defaultInterpolator,282,282,-72,330,2700,true,2900);
		// From 5600 to 7000 ms the flake sinks another 7 px, while the fade added below runs over
		// the same span.
		bigxuehuaTransAnim2 =getTranslateAnimation(defaultInterpolator,0,0,0,7,1400,true,5600);
		// The pivot (30, 34) is about the center of the 61 x 69 bounds. A 600 ms swing repeated 6
		// times with reversal gives 7 runs, or 4200 ms of rocking between -20 and 60 degrees.
		bigxuehuaRotateAnim=new RotateAnimation(-20,60, 30, 34);
		// It is initialized with zero sizes. The pivot and all pixel deltas in this file are
		// absolute, so they do not read those sizes.
		bigxuehuaRotateAnim.initialize(0, 0, 0, 0);
		bigxuehuaRotateAnim.setDuration(600);
		bigxuehuaRotateAnim.setRepeatMode(Animation.REVERSE);
		bigxuehuaRotateAnim.setRepeatCount(6);
		bigxuehuaAlphaAnimxing2 = getAlphaAnimation(1.0f,0.0f,1400,true,5600);
		AnimationSet bigxuehuaAnimSet = new AnimationSet(false);
		bigxuehuaAnimSet.addAnimation(bigxuehuaRotateAnim);
		bigxuehuaAnimSet.addAnimation(bigxuehuaTransAnim1);
		bigxuehuaAnimSet.addAnimation(bigxuehuaTransAnim2);
		bigxuehuaAnimSet.addAnimation(bigxuehuaAlphaAnimxing2);
		sleet_bigxuehuaAnimation = new WeatherAnimationDrawable(sleet_bigxuehua, bigxuehuaAnimSet, false,this);

		
		Animation bg_xuehuaAlphaAnimxing1 = null;
		Animation bg_xuehuaAlphaAnimxing2 = null;
		Animation bg_xuehuaTransAnim1 = null;
		Drawable sleet_bg_xuehua =context.getResources().getDrawable(R.drawable.sleet_bg_xuehua);
		sleet_bg_xuehua.setBounds(0, 0, 66, 71);
		// This flake fades in over 0–600 ms, and the zero move below holds it at (279, 323) for
		// 5600 ms.
		bg_xuehuaAlphaAnimxing1=getAlphaAnimation(0.0f,1.0f,600,false,0);
		bg_xuehuaAlphaAnimxing2=getAlphaAnimation(1.0f,1.0f,5000,false,0);
		bg_xuehuaTransAnim1 =getTranslateAnimation(defaultInterpolator,279,279,323,323,5600,false,0);
		AnimationSet sleet_bg_xuehuaAnimSet = new AnimationSet(false);
		sleet_bg_xuehuaAnimSet.addAnimation(bg_xuehuaAlphaAnimxing1);
		sleet_bg_xuehuaAnimSet.addAnimation(bg_xuehuaTransAnim1);
		sleet_bg_xuehuaAnimation = new WeatherAnimationDrawable(sleet_bg_xuehua, sleet_bg_xuehuaAnimSet, false,this);

		
		Animation bg_yinjiAlphaAnimxing1= null;
		Animation bg_yinjiAlphaAnimxing2= null;
		Animation bg_yinjiTransAnim1= null;
		Drawable sleet_bg_yinji =context.getResources().getDrawable(R.drawable.sleet_bg_yinji);
		sleet_bg_yinji.setBounds(0, 0, 61, 68);
		// A 1 ms fade-in at 5600 ms keeps this ring at alpha 0 until then. At that moment the big
		// flake has reached y 330, and the ring pops in 2 px right of and 2 px above the settled
		// flake. It then fades out over 6500–7000 ms.
		bg_yinjiAlphaAnimxing1 =getAlphaAnimation(1.0f,0.0f,500,true,6500);
		bg_yinjiAlphaAnimxing2 =getAlphaAnimation(0.0f,1.0f,1,true,5600);
		// The 5600 ms offset changes nothing on screen, because both ends are (281, 321) and the
		// clamped value applies before the offset too.
		bg_yinjiTransAnim1 =getTranslateAnimation(defaultInterpolator,281,281,321,321,1400,true,5600);
		AnimationSet sleet_bg_yinjiAnimSet = new AnimationSet(false);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiTransAnim1);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiAlphaAnimxing1);
		sleet_bg_yinjiAnimSet.addAnimation(bg_yinjiAlphaAnimxing2);
		sleet_bg_yinjiAnimation = new WeatherAnimationDrawable(sleet_bg_yinji, sleet_bg_yinjiAnimSet, false,this);
		

		Drawable sleet_smallxuehua =context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		// The bounds place this flake at x 190, starting 37 px above the top edge.
		sleet_smallxuehua.setBounds(190, -37, 233, 10);
		Animation sleet_smallxuehuaAnim=new SnowFallAnimation(40, 10, 667, true);
		sleet_smallxuehuaAnim.initialize(0, 0, 0, 0);
		// This fall runs from 200 ms to 6200 ms.
		sleet_smallxuehuaAnim.setStartOffset(200);
		sleet_smallxuehuaAnim.setDuration(6000);
		sleet_smallxuehuaAnim.setInterpolator(defaultInterpolator);
		// A 10 ms fade at 5550 ms removes the flake almost at once. The _gai flake becomes visible
		// at that same moment, so one flake seems to replace the other.
		Animation smallxuehuaAlphaAnimxing1=getAlphaAnimation(1.0f,0.0f,10,true,5550);
		Animation smallxuehuaTranslateAnimxing1=getTranslateAnimation(defaultInterpolator,22,22,593,593,5550,false,0);
		AnimationSet smallxuehuaAnimSet = new AnimationSet(false);
		smallxuehuaAnimSet.addAnimation(sleet_smallxuehuaAnim);
		smallxuehuaAnimSet.addAnimation(smallxuehuaAlphaAnimxing1);
		sleet_smallxuehuaAnimation = new WeatherAnimationDrawable(sleet_smallxuehua, smallxuehuaAnimSet, false,this);
		
		Drawable sleet_smallxuehuaTop =context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		sleet_smallxuehuaTop.setBounds(30, -42, 73, 5);
		getTranslateAnimation(defaultInterpolator,300,100,-37,253,1450,true,5550);
		// This flake falls from 1500 ms to 7000 ms. The 1400 ms fade in the next set starts at
		// 5600 ms.
		Animation sleet_smallxuehuaAnim11=new SnowFallAnimation(50, 7, 700, false);
		sleet_smallxuehuaAnim11.initialize(0, 0, 0, 0);
		sleet_smallxuehuaAnim11.setStartOffset(1500);
		sleet_smallxuehuaAnim11.setDuration(5500);
		sleet_smallxuehuaAnim11.setInterpolator(defaultInterpolator);
		Animation sleet_smallxuehuaAnim11_1=getAlphaAnimation(1.0f, 0.0f,1400,true, 5600);
		AnimationSet smallxuehuaAnimSet1 = new AnimationSet(false);
		smallxuehuaAnimSet1.addAnimation(sleet_smallxuehuaAnim11);
		smallxuehuaAnimSet1.addAnimation(sleet_smallxuehuaAnim11_1);		
		sleet_smallxuehuaAnimationtop = new WeatherAnimationDrawable(sleet_smallxuehuaTop, smallxuehuaAnimSet1, false, this);
		
		
		Drawable sleet_smallxuehua1 =context.getResources().getDrawable(R.drawable.sleet_xuehua1);
		sleet_smallxuehua1.setBounds(0, 0, 43, 47);
		// Two moves add up. One is (22, 593) over 0–5550 ms, and the other is (190, -37 to -24)
		// over 5550–7000 ms. So once the flake is visible it sits at x 212 and sinks from y 556 to
		// 569.
		Animation smallxuehuaAlphaAnimxing3=getTranslateAnimation(defaultInterpolator,190,190,-37,-24,1450,true,5550);
		// A 1 ms fade-in at 5550 ms keeps the flake hidden until then. The fade on the next line
		// takes it out again over 5600–7000 ms.
		Animation smallxuehuagaiAlphaAnimxing1=	getAlphaAnimation(0f,1.0f,1,true,5550);
		Animation smallxuehuagaiAlphaAnimxing2=	getAlphaAnimation(1.0f,0f,1400,true,5600);
		Animation smallxuehuaTranslateAnimxing3=getTranslateAnimation(defaultInterpolator,22,22,593,593,5550,false,0);
		AnimationSet smallxuehuagaiAnimSet=new AnimationSet(false);
		smallxuehuagaiAnimSet.addAnimation(smallxuehuaTranslateAnimxing3);
		smallxuehuagaiAnimSet.addAnimation(smallxuehuaAlphaAnimxing3);
		smallxuehuagaiAnimSet.addAnimation(smallxuehuagaiAlphaAnimxing1);
		smallxuehuagaiAnimSet.addAnimation(smallxuehuagaiAlphaAnimxing2);
		sleet_smallxuehua_gaiAnimation = new WeatherAnimationDrawable(sleet_smallxuehua1, smallxuehuagaiAnimSet, false, this);
		
		Drawable sleet_smallxuehuayinjibg =context.getResources().getDrawable(R.drawable.sleet_smallbg);
		sleet_smallxuehuayinjibg.setBounds(0, 0, 44, 49);
		// The flag is false, so the 5600 offset is not applied and this fade-in runs over 0–600
		// ms. The fade-out above runs over 5600–7000 ms.
		Animation smallxuehua_yinjibgAlphaAnimxing1 = getAlphaAnimation(1.0f,0.0f,1400,true,5600);
		Animation smallxuehua_yinjibgAlphaAnimxing2 = getAlphaAnimation(0.0f,1.0f,600,false,5600);
		// This holds the image at (208, 555) for 7400 ms, 4 px left of and 1 px above where the
		// _gai flake shows.
		Animation sleet_smallxuehuayinjibgAnimxing1=getTranslateAnimation(defaultInterpolator,208,208,555,555,7400,false,0);
		AnimationSet smallxuehuayinjibgAnimSet = new AnimationSet(false);
		smallxuehuayinjibgAnimSet.addAnimation(smallxuehua_yinjibgAlphaAnimxing1);
		smallxuehuayinjibgAnimSet.addAnimation(smallxuehua_yinjibgAlphaAnimxing2);
		smallxuehuayinjibgAnimSet.addAnimation(sleet_smallxuehuayinjibgAnimxing1);
		sleet_smallxuehua_yinjiAnimation = new WeatherAnimationDrawable(sleet_smallxuehuayinjibg, smallxuehuayinjibgAnimSet, false, this);
		
		Drawable sleet_smallxuehuayinji =context.getResources().getDrawable(R.drawable.sleet_small_yinji);
		sleet_smallxuehuayinji.setBounds(0, 0, 44, 49);
		// This fade-out runs over 6500–7000 ms. The fade-in on the next line ignores its 5600
		// offset and runs over 0–600 ms.
		Animation smallxuehua_yinjiAlphaAnimxing1 = getAlphaAnimation(1.0f,0.0f,500,true,6500);
		Animation smallxuehua_yinjiAlphaAnimxing2 = getAlphaAnimation(0.0f,1.0f,600,false,5600);
		Animation sleet_smallxuehuayinjiAnimxing1 =getTranslateAnimation(defaultInterpolator,208,208,555,555,7400,false,0);
		AnimationSet smallxuehuayinjiAnimSet = new AnimationSet(false);
		smallxuehuayinjiAnimSet.addAnimation(smallxuehua_yinjiAlphaAnimxing1);
		smallxuehuayinjiAnimSet.addAnimation(smallxuehua_yinjiAlphaAnimxing2);
		smallxuehuayinjiAnimSet.addAnimation(sleet_smallxuehuayinjiAnimxing1);
		sleet_smallxuehua_yinjibgAnimation = new WeatherAnimationDrawable(sleet_smallxuehuayinji, smallxuehuayinjiAnimSet, false, this);
		
		
		// This flake falls over 0–7000 ms, then fades over 7000–8000 ms, past the point where the
		// background has faded out.
		Animation sleet2FallAnim =new SnowFallAnimation(60,12,600,true);
		sleet2FallAnim.initialize(0, 0, 0,0 );
		sleet2FallAnim.setDuration(7000);
		sleet2FallAnim.setInterpolator(defaultInterpolator);
		Animation sleet2AlphaAnim=new AlphaAnimation(1.0f, 0.0f);
		sleet2AlphaAnim.setDuration(1000);
		sleet2AlphaAnim.setStartOffset(7000);
		sleet2AlphaAnim.initialize(0, 0, 0, 0);
		AnimationSet sleet2AnimSet = new AnimationSet(false);
		sleet2AnimSet.addAnimation(sleet2FallAnim);
		sleet2AnimSet.addAnimation(sleet2AlphaAnim);
		Drawable sleet2 =context.getResources().getDrawable(R.drawable.snow_2);
		sleet2.setBounds(200, -35, 231, 0);
		sleet_xuehua0Animation=new WeatherAnimationDrawable(sleet2, sleet2AnimSet,this);


		
		// This flake falls over 1500–7000 ms and has no fade of its own.
		Animation sleet3FallAnim =new SnowFallAnimation(50,8,835,false);
		sleet3FallAnim.initialize(0, 0, 0,0 );
		sleet3FallAnim.setDuration(5500);
		sleet3FallAnim.setStartOffset(1500);
		sleet3FallAnim.setInterpolator(defaultInterpolator);
		Drawable sleet3 =context.getResources().getDrawable(R.drawable.snow_2);
		sleet3.setBounds(150, -35, 181, 0);
		sleet_xuehua1Animation=new WeatherAnimationDrawable(sleet3, sleet3FallAnim,this);
		
		// This flake makes a short fall over 4500–7000 ms from x 320.
		Animation sleet_1_1=new SnowFallAnimation(50,8,200,false);
		sleet_1_1.initialize(0, 0, 0, 0);
		sleet_1_1.setDuration(2500);
		sleet_1_1.setStartOffset(4500);
		sleet_1_1.setInterpolator(defaultInterpolator);
		Drawable sleet1_1=context.getResources().getDrawable(R.drawable.snow_2);
		sleet1_1.setBounds(320, -35, 351, 0);
		sleet_xuehua1_1Animation=new WeatherAnimationDrawable(sleet1_1, sleet_1_1,this);
		
		// The flake falls at x 160 from -35 to 400 over 5000 ms. It rocks between -20 and 40
		// degrees for 800 ms × 6 runs, which is 4800 ms. Then it fades over 5000–6000 ms.
		Animation sleet5TransAnim =new TranslateAnimation(160,160,-35,400);
		sleet5TransAnim.initialize(0, 0, 0,0 );
		sleet5TransAnim.setDuration(5000);
		sleet5TransAnim.setInterpolator(defaultInterpolator);
		Animation sleet5RotateAnim=new RotateAnimation(-20,40);
		sleet5RotateAnim.initialize(0, 0, 0, 0);
		sleet5RotateAnim.setDuration(800);
		sleet5RotateAnim.setRepeatMode(Animation.REVERSE);
		sleet5RotateAnim.setRepeatCount(5);
		Animation sleet5AlphaAnim=new AlphaAnimation(1.0f, 0.0f);
		sleet5AlphaAnim.setDuration(1000);
		sleet5AlphaAnim.setStartOffset(5000);
		sleet5AlphaAnim.initialize(0, 0, 0, 0);
		AnimationSet sleet5AnimSet = new AnimationSet(false);
		sleet5AnimSet.addAnimation(sleet5RotateAnim);
		sleet5AnimSet.addAnimation(sleet5TransAnim);
		sleet5AnimSet.addAnimation(sleet5AlphaAnim);
		Drawable sleet5 =context.getResources().getDrawable(R.drawable.snow_2);
		// The bounds straddle the origin, so the rotation's default (0, 0) pivot lies near the
		// flake's middle.
		sleet5.setBounds(-17, -17, 14, 18);
		sleet_xuehua2Animation=new WeatherAnimationDrawable(sleet5, sleet5AnimSet,this);
		
		// The x and y moves are separate so each can have its own interpolator. Over the same 7000
		// ms, x goes from 30 to 250 with acceleration while y goes from -20 to 825 linearly, so
		// the flake drifts sideways faster the lower it gets.
		Animation sleet6HTransAnim =new TranslateAnimation(30,250,0,0);
		sleet6HTransAnim.initialize(0, 0, 0,0 );
		sleet6HTransAnim.setDuration(7000);
		sleet6HTransAnim.setInterpolator(new AccelerateInterpolator());
		Animation sleet6VTransAnim =new TranslateAnimation(0,0,-20,825);
		sleet6VTransAnim.initialize(0, 0, 0,0 );
		sleet6VTransAnim.setDuration(7000);
		sleet6VTransAnim.setInterpolator(defaultInterpolator);
		AnimationSet sleet6AnimSet = new AnimationSet(false);
		sleet6AnimSet.addAnimation(sleet6VTransAnim);
		sleet6AnimSet.addAnimation(sleet6HTransAnim);
		Drawable sleet6 =context.getResources().getDrawable(R.drawable.snow_3);
		sleet6.setBounds(10, 10, 33, 35);
		sleet_xuehua3Animation=new WeatherAnimationDrawable(sleet6, sleet6AnimSet,this);
		
		// From bounds at y -17 to 0, the flake falls 817 px over 1000–7000 ms and ends at y 800 to
		// 817, just past the 800 px background.
		Animation sleet7TransAnim =new TranslateAnimation(0,0,0,817);
		sleet7TransAnim.setDuration(6000);
		sleet7TransAnim.setStartOffset(1000);
		sleet7TransAnim.initialize(0, 0, 0, 0);
		sleet7TransAnim.setInterpolator(defaultInterpolator);
		Drawable sleet7 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet7.setBounds(300, -17, 314, 0);
		sleet_xuehua4Animation=new WeatherAnimationDrawable(sleet7, sleet7TransAnim,this);
		
		// This fall has the same timing as the flake above, but starts 100 px further left.
		Animation sleet8TransAnim =new TranslateAnimation(0,0,0,817);
		sleet8TransAnim.setDuration(6000);
		sleet8TransAnim.setStartOffset(1000);
		sleet8TransAnim.initialize(0, 0, 0, 0);
		sleet8TransAnim.setInterpolator(defaultInterpolator);
		Drawable sleet8 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet8.setBounds(200, -17, 214, 0);
		sleet_xuehua5Animation=new WeatherAnimationDrawable(sleet8, sleet8TransAnim,this);
		
		// The bounds sit at the origin here, so the move supplies both x 150 and the fall from y
		// -17 to 500 over 2700–7000 ms. The fade runs over 5600–7000 ms.
		Animation sleet_9TransAnim =getTranslateAnimation(defaultInterpolator,150,150,-17,500,4300,true,2700);
		Drawable sleet9 =context.getResources().getDrawable(R.drawable.snow_4);
		sleet9.setBounds(0, 0, 15, 17);
		Animation sleet_6AlphaAnim=getAlphaAnimation(1.0f, 0f, 1400, true, 5600);
		AnimationSet sleet_6AnimSet = new AnimationSet(false);
		sleet_6AnimSet.addAnimation(sleet_9TransAnim);
		sleet_6AnimSet.addAnimation(sleet_6AlphaAnim);
		sleet_xuehua6Animation=new WeatherAnimationDrawable(sleet9, sleet_6AnimSet,this);
		
		Animation sleet_15TransAnim =getTranslateAnimation(defaultInterpolator,60,60,-17,400,5000,true,2000);
		Animation sleet15AlphaAnim=getAlphaAnimation(1.0f, 0f, 1500, true, 5500);
		AnimationSet sleet15AnimSet = new AnimationSet(false);
		sleet15AnimSet.addAnimation(sleet_15TransAnim);
		sleet15AnimSet.addAnimation(sleet15AlphaAnim);
		Drawable sleet15 =context.getResources().getDrawable(R.drawable.snow_4);
		sleet15.setBounds(0, 0, 15, 17);
		sleet_xuehua15Animation=new WeatherAnimationDrawable(sleet15, sleet15AnimSet,this);
		
		// The flag is false, so the 2700 offset is not applied and this fall runs over 0–7000 ms.
		Animation sleet_7TransAnim =getTranslateAnimation(defaultInterpolator,0,0,0,817,7000,false,2700);
		Drawable sleet10 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet10.setBounds(180, -17, 194, 0);
		sleet_xuehua7Animation=new WeatherAnimationDrawable(sleet10, sleet_7TransAnim,this);
		
		// This fall lasts 10000 ms. The fade runs over 5000–6000 ms, so the flake is gone long
		// before the fall ends.
		Animation sleet11FallAnim =new SnowFallAnimation(100,8,300,false);
		sleet11FallAnim.setDuration(10000);
		sleet11FallAnim.initialize(0, 0, 0, 0);
		sleet11FallAnim.setInterpolator(defaultInterpolator);
		Animation sleet11AlphaAnim=new AlphaAnimation(1.0f, 0.0f);
		sleet11AlphaAnim.setDuration(1000);
		sleet11AlphaAnim.initialize(0, 0, 0, 0);
		sleet11AlphaAnim.setStartOffset(5000);
		sleet11AlphaAnim.setInterpolator(defaultInterpolator);
		Log.d("hd", sleet11AlphaAnim.getDuration()+"");
		AnimationSet sleet11AnimSet = new AnimationSet(false);
		sleet11AnimSet.addAnimation(sleet11FallAnim);
		sleet11AnimSet.addAnimation(sleet11AlphaAnim);
		Drawable sleet11 =context.getResources().getDrawable(R.drawable.snow_2);
		sleet11.setBounds(250, -35, 281, 0);
		sleet_xuehua8Animation=new WeatherAnimationDrawable(sleet11, sleet11AnimSet,this);
		
		Animation sleet18FallAnim =new SnowFallAnimation(100,8,300,false);
		sleet18FallAnim.setDuration(10000);
		sleet18FallAnim.setStartOffset(3000);
		sleet18FallAnim.initialize(0, 0, 0, 0);
		sleet18FallAnim.setInterpolator(defaultInterpolator);
		AnimationSet sleet18AnimSet = new AnimationSet(false);
		sleet18AnimSet.addAnimation(sleet18FallAnim);
		// The same sleet11AlphaAnim instance also goes into this set, so this flake too fades over
		// 5000–6000 ms of set time, only 2000 ms into its own fall. Any change to that animation
		// changes both flakes.
		sleet18AnimSet.addAnimation(sleet11AlphaAnim);
		Drawable sleet11_18 =context.getResources().getDrawable(R.drawable.snow_2);
		sleet11_18.setBounds(50, -35, 81, 0);
		sleet_xuehua18Animation=new WeatherAnimationDrawable(sleet11_18, sleet18AnimSet,this);
		
		// From bounds at y -25 to 0, this flake falls 825 px over 0–7000 ms.
		Animation sleet_xuehua9TransAnimation =getTranslateAnimation(defaultInterpolator,0,0,0,825,7000,false,0);
		Drawable sleet12 =context.getResources().getDrawable(R.drawable.snow_3);
		sleet12.setBounds(280, -25, 303, 0);
		sleet_xuehua9Animation=new WeatherAnimationDrawable(sleet12, sleet_xuehua9TransAnimation,this);
		
		// This flake falls 900 px over 2000–7000 ms from x 100.
		Animation sleet_xuehua10TransAnimation =getTranslateAnimation(defaultInterpolator,0,0,0,900,5000,true,2000);
		Drawable sleet13 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet13.setBounds(100, -17, 114, 0);
		sleet_xuehua10Animation=new WeatherAnimationDrawable(sleet13, sleet_xuehua10TransAnimation,this);
		
		// The flake falls at x 240 from y -17 to 600 over 800–4800 ms. It then holds at y 600
		// until it fades over 5500–7000 ms.
		Animation sleet_xuehua11TransAnimation =getTranslateAnimation(defaultInterpolator,240,240,-17,600,4000,true,800);
		Drawable sleet14 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet14.setBounds(0, 0, 14, 17);
		Animation sleet_11AlphaAnimation=getAlphaAnimation(1.0f, 0f, 1500,true, 5500);
		AnimationSet sleet_xuehua11AnimSet = new AnimationSet(false);
		sleet_xuehua11AnimSet.addAnimation(sleet_xuehua11TransAnimation);
		sleet_xuehua11AnimSet.addAnimation(sleet_11AlphaAnimation);
		sleet_xuehua11Animation=new WeatherAnimationDrawable(sleet14, sleet_xuehua11AnimSet,this);
		
		// This flake falls 817 px over 1500–7000 ms from x 320.
		Animation sleet_xuehua12TransAnimation =getTranslateAnimation(defaultInterpolator,0,0,0,817,5500,true,1500);
		Drawable sleet18 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet18.setBounds(320, -17, 334, 0);
		sleet_xuehua12Animation=new WeatherAnimationDrawable(sleet18, sleet_xuehua12TransAnimation,this);

		// The flake falls at x 50 from y -17 to 300 over 0–3000 ms. It then waits at y 300 until
		// it fades over 5500–7000 ms.
		Animation sleet13TransAnimation =getTranslateAnimation(defaultInterpolator,50,50,-17,300,3000,false,0);
		Animation sleet_13AlphaAnimation=getAlphaAnimation(1.0f, 0f, 1500,true, 5500);
		AnimationSet sleet_xuehua13AnimSet = new AnimationSet(false);
		sleet_xuehua13AnimSet.addAnimation(sleet13TransAnimation);
		sleet_xuehua13AnimSet.addAnimation(sleet_13AlphaAnimation);
		Drawable sleet16 =context.getResources().getDrawable(R.drawable.snow_6);
		sleet16.setBounds(0, 0, 14, 17);
		sleet_xuehua13Animation=new WeatherAnimationDrawable(sleet16, sleet_xuehua13AnimSet,this);

		Drawable sleet_rainOne =context.getResources().getDrawable(R.drawable.sleet_rain1);
		sleet_rainOne.setBounds(0, 0, 15, 17);

		Animation rainOneTransAnim1 = null;
		Animation rainOneTransAnim2 = null;
		Animation rainOneAlphaAnimxing1 = null;
		// The drop waits above the top at (240, -17) until 1200 ms and reaches y 565 by 1800 ms.
		// It then slides 5 px more over 1800–2400 ms and fades over 2400–5000 ms.
		rainOneAlphaAnimxing1 = getAlphaAnimation(1.0f,0.0f,2600,true,2400);
		rainOneTransAnim1 =getTranslateAnimation(defaultInterpolator,240,240,-17,565,600,true,1200);
		rainOneTransAnim2 =getTranslateAnimation(defaultInterpolator,0,0,0,5,600,true,1800);
		AnimationSet sleet_rainOneimSet = new AnimationSet(false);
		sleet_rainOneimSet.addAnimation(rainOneTransAnim1);
		sleet_rainOneimSet.addAnimation(rainOneTransAnim2);
		sleet_rainOneimSet.addAnimation(rainOneAlphaAnimxing1);
		sleet_rainOneAnimation = new WeatherAnimationDrawable(sleet_rainOne, sleet_rainOneimSet, false,this);

		Drawable  sleet_shadowOne = context.getResources().getDrawable(R.drawable.sleet_shadow1);
		sleet_shadowOne.setBounds(0, 0, 20, 24);
		
		Animation shadowOneAlphaAnimxing2 = null;
		Animation shadowOneAlphaAnimxing1 = null;
		Animation shadowOneTransAnim1 = null;
		// A 1 ms fade-in at 1800 ms keeps the shadow hidden until the drop lands at (240, 565).
		// From then it fades with the drop over 2400–5000 ms.
		shadowOneAlphaAnimxing2 = getAlphaAnimation(1.0f, 0.0f, 2600, true, 2400);
		shadowOneAlphaAnimxing1=getAlphaAnimation(0.0f,1.0f,1,true,1800);
		shadowOneTransAnim1 =getTranslateAnimation(defaultInterpolator,240,240,565,565,600,true,1800);
		AnimationSet sleet_shadowOneimSet = new AnimationSet(false);
		sleet_shadowOneimSet.addAnimation(shadowOneTransAnim1);
		sleet_shadowOneimSet.addAnimation(shadowOneAlphaAnimxing1);
		sleet_shadowOneimSet.addAnimation(shadowOneAlphaAnimxing2);
		sleet_shadowOneAnimation=new WeatherAnimationDrawable(sleet_shadowOne, sleet_shadowOneimSet, false, this);

		Drawable sleet_rainTwo =context.getResources().getDrawable(R.drawable.sleet_rain2);
		sleet_rainTwo.setBounds(0, 0, 17, 19);
		
		Animation rainTwoAlphaAnimxing1 = null;
		Animation rainTwoTransAnim1 = null;
		Animation rainTwoTransAnim2 = null;
		// The drop falls at x 155 from y -19 to 550 over 0–1450 ms. It then slides 7 px while
		// fading over 1450–3100 ms.
		rainTwoAlphaAnimxing1=getAlphaAnimation(1.0f,0.0f,1650,true,1450);
		rainTwoTransAnim1=getTranslateAnimation(defaultInterpolator, 155, 155, -19, 550,1450, false, 0);
		rainTwoTransAnim2=getTranslateAnimation(defaultInterpolator, 0, 0, 0, 7, 1650,true, 1450);
		AnimationSet sleet_rainTwoimSet = new AnimationSet(false);
		sleet_rainTwoimSet.addAnimation(rainTwoTransAnim1);
		sleet_rainTwoimSet.addAnimation(rainTwoTransAnim2);
		sleet_rainTwoimSet.addAnimation(rainTwoAlphaAnimxing1);
		sleet_rainTwoAnimation = new WeatherAnimationDrawable(sleet_rainTwo, sleet_rainTwoimSet, false, this);

		Drawable  sleet_shadowTwo = context.getResources().getDrawable(R.drawable.sleet_shadow2);
		sleet_shadowTwo.setBounds(0, 0, 20, 25);
		
		Animation shadowTwoAlphaAnimxing1 = null;
		Animation shadowTwoAlphaAnimxing2 = null;
		Animation shadowTwoTransAnim1 = null;
		// The shadow is hidden until 1450 ms, when the drop lands at (155, 550). It then fades
		// over 1450–3100 ms, in step with the drop.
		shadowTwoAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 1650, true, 1450);
		shadowTwoAlphaAnimxing2=getAlphaAnimation(0.0f, 1.0f, 1, true, 1450);
		shadowTwoTransAnim1 =getTranslateAnimation(defaultInterpolator, 155, 155, 550, 550, 600, true, 1450);
		AnimationSet sleet_shadowTwoimSet = new AnimationSet(false);
		sleet_shadowTwoimSet.addAnimation(shadowTwoTransAnim1);
		sleet_shadowTwoimSet.addAnimation(shadowTwoAlphaAnimxing1);
		sleet_shadowTwoimSet.addAnimation(shadowTwoAlphaAnimxing2);
		sleet_shadowTwoAnimation = new WeatherAnimationDrawable(  sleet_shadowTwo,  sleet_shadowTwoimSet, false, this);

		Drawable sleet_rainTwo1 =context.getResources().getDrawable(R.drawable.sleet_rain2);
		sleet_rainTwo1.setBounds(0, 0, 17, 19);
		Animation rainTwo_1AlphaAnimxing1 ;
		Animation rainTwo_1TransAnim1 ;
		Animation rainTwo_1TransAnim2;
		// At x 80, the drop waits until 5400 ms and falls from y -19 to 545 by 6200 ms. It slides
		// 7 px over 6200–7300 ms and fades over 6450–7000 ms.
		rainTwo_1AlphaAnimxing1=getAlphaAnimation(1.0f, 0.0f, 550, true, 6450);
		rainTwo_1TransAnim1=getTranslateAnimation(defaultInterpolator, 80, 80, -19, 545,800, true, 5400);
		rainTwo_1TransAnim2=getTranslateAnimation(defaultInterpolator, 0, 0, 0, 7, 1100,true, 6200);
		AnimationSet sleet_rain_1TwoimSet = new AnimationSet(false);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1TransAnim1);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1TransAnim2);
		sleet_rain_1TwoimSet.addAnimation(rainTwo_1AlphaAnimxing1);
		sleet_rainTwo_1Animation = new WeatherAnimationDrawable(sleet_rainTwo1, sleet_rain_1TwoimSet, false, this);
		
		Drawable sleet_shadowTwo1 =context.getResources().getDrawable(R.drawable.sleet_shadow2);
		sleet_shadowTwo1.setBounds(0, 0, 20, 25);
		Animation shadowTwo_1AlphaAnimxing1;
		Animation shadowTwo_1AlphaAnimxing2;
		Animation shadowTwo_1TransAnim1;
		// The shadow fades in over 6200–6750 ms as the drop lands, then fades out slowly over
		// 6750–12250 ms. Alphas multiply, and before 6750 ms the fade-out still holds 1.0.
		shadowTwo_1AlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 5500, true, 6750);
		shadowTwo_1AlphaAnimxing2=getAlphaAnimation(0.0f, 1.0f, 550, true, 6200);
		shadowTwo_1TransAnim1 =getTranslateAnimation(defaultInterpolator, 80, 80, 545, 545, 1100, true, 6200);
		AnimationSet sleet_shadowTwo_1imSet = new AnimationSet(false);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1AlphaAnimxing1);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1AlphaAnimxing2);
		sleet_shadowTwo_1imSet.addAnimation(shadowTwo_1TransAnim1);
		sleet_shadowTwo_1Animation = new WeatherAnimationDrawable(  sleet_shadowTwo1,  sleet_shadowTwo_1imSet, false, this);

		Drawable sleet_rainThree =context.getResources().getDrawable(R.drawable.sleet_rain3);
		sleet_rainThree.setBounds(0, 0, 19, 24);
		
		Animation rainThreeAlphaAnimxing1 = null;
		Animation rainThreeTransAnim1 = null;
		Animation rainThreeTransAnim2 = null;
		// At x 260, the drop waits until 1900 ms and falls from y -24 to 440 by 2950 ms. It then
		// slides 10 px while fading over 2950–5800 ms.
		rainThreeAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2850, true, 2950);
		rainThreeTransAnim1 = getTranslateAnimation(defaultInterpolator, 260, 260, -24, 440, 1050, true, 1900);
		rainThreeTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 10, 2850, true, 2950);
		AnimationSet sleet_rainThreeimSet = new AnimationSet(false);
		sleet_rainThreeimSet.addAnimation(rainThreeTransAnim1);
		sleet_rainThreeimSet.addAnimation(rainThreeTransAnim2);
		sleet_rainThreeimSet.addAnimation(rainThreeAlphaAnimxing1);
		sleet_rainThreeAnimation = new WeatherAnimationDrawable(  sleet_rainThree,  sleet_rainThreeimSet, false, this);

		Drawable  sleet_shadowThree = context.getResources().getDrawable(R.drawable.sleet_shadow3);
		sleet_shadowThree.setBounds(0, 0, 20, 24);
		
		Animation shadowThreeTransAnim1 = null;
		Animation shadowThreeAlphaAnimxing2 = null;
		Animation shadowThreeAlphaAnimxing1 = null;
		// The shadow appears at 2950 ms at (260, 440) and fades along with its drop. The move's
		// 2400 ms offset has no visible effect, because both of its ends are equal.
		shadowThreeAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2850, true, 2950);
		shadowThreeAlphaAnimxing2 =getAlphaAnimation(0.0f, 1.0f, 1, true, 2950);
		shadowThreeTransAnim1 =getTranslateAnimation(defaultInterpolator, 260, 260, 440, 440, 550, true, 2400);
		AnimationSet sleet_shadowThreeAimSet = new AnimationSet(false);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeAlphaAnimxing2);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeAlphaAnimxing1);
		sleet_shadowThreeAimSet.addAnimation(shadowThreeTransAnim1);
		sleet_shadowThreeAnimation = new WeatherAnimationDrawable(sleet_shadowThree, sleet_shadowThreeAimSet, false, this);

		
		Drawable sleet_rainFour =context.getResources().getDrawable(R.drawable.sleet_rain4);
		sleet_rainFour.setBounds(0, 0, 26, 30);
		
		Animation rainFourAlphaAnimxing1 = null;
		Animation rainFourTransAnim1 = null;
		Animation rainFourTransAnim2 = null;
		// At x 400, the drop falls from y -30 to 320 over 1000–2100 ms. It then slides 10 px while
		// fading over 2100–4300 ms.
		rainFourAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2200, true, 2100);
		rainFourTransAnim1 = getTranslateAnimation(defaultInterpolator, 400, 400, -30, 320, 1100, true, 1000);
		rainFourTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 10, 2200, true, 2100);
		AnimationSet sleet_rainFourAimSet = new AnimationSet(false);
		sleet_rainFourAimSet.addAnimation(rainFourTransAnim1);
		sleet_rainFourAimSet.addAnimation(rainFourTransAnim2);
		sleet_rainFourAimSet.addAnimation(rainFourAlphaAnimxing1);
		sleet_rainFourAnimation = new WeatherAnimationDrawable(  sleet_rainFour,  sleet_rainFourAimSet, false, this);

		Drawable  sleet_shadowFour = context.getResources().getDrawable(R.drawable.sleet_shadow4);
		sleet_shadowFour.setBounds(0, 0, 20, 24);
		
		Animation shadowFourAlphaAnimxing1 = null;
		Animation shadowFourAlphaAnimxing2 = null;
		Animation shadowFourTransAnim1 = null;
		// The shadow appears at 2100 ms, when the drop lands, and fades over 2100–4300 ms while
		// parked at (400, 320).
		shadowFourAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2200, true, 2100);
		shadowFourAlphaAnimxing2=getAlphaAnimation(0.0f, 1.0f, 1, true, 2100);
		shadowFourTransAnim1 =getTranslateAnimation(defaultInterpolator, 400, 400, 320, 320, 4300, false, 0);
		AnimationSet sleet_shadowTFourAimSet = new AnimationSet(false);
		sleet_shadowTFourAimSet.addAnimation(shadowFourAlphaAnimxing1);
		sleet_shadowTFourAimSet.addAnimation(shadowFourAlphaAnimxing2);
		sleet_shadowTFourAimSet.addAnimation(shadowFourTransAnim1);
		sleet_shadowFourAnimation = new WeatherAnimationDrawable(  sleet_shadowFour,  sleet_shadowTFourAimSet, false, this);

		Drawable sleet_rainFive =context.getResources().getDrawable(R.drawable.sleet_rain5);
		sleet_rainFive.setBounds(0, 0, 20, 24);
		
		Animation rainFiveAlphaAnimxing1 = null;
		Animation rainFiveTransAnim1 = null;
		Animation rainFiveTransAnim2 = null;
		Animation rainFiveTransAnim3 = null;
		// At x 230, the drop falls from y -24 to 275 over 300–700 ms and slides 4 px over 700–1300
		// ms. It then slides 4 px more while fading over 1300–3300 ms, 8 px in total.
		rainFiveAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2000, true, 1300);
		rainFiveTransAnim1 = getTranslateAnimation(defaultInterpolator, 230, 230, -24, 275, 400, true, 300);
		rainFiveTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 4, 600, true, 700);
		rainFiveTransAnim3 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 4, 2000, true, 1300);
		AnimationSet sleet_rainFiveAimSet = new AnimationSet(false);
		sleet_rainFiveAimSet.addAnimation(rainFiveAlphaAnimxing1);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim1);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim2);
		sleet_rainFiveAimSet.addAnimation(rainFiveTransAnim3);
		sleet_rainFiveAnimation = new WeatherAnimationDrawable(  sleet_rainFive,  sleet_rainFiveAimSet, false, this);

		Drawable  sleet_shadowFive = context.getResources().getDrawable(R.drawable.sleet_shadow5);
		sleet_shadowFive.setBounds(0, 0, 20, 24);
		
		Animation shadowFiveAlphaAnimxing1 = null;
		Animation shadowFiveAlphaAnimxing2 = null;
		Animation shadowFiveTransAnim1 = null;
		// The shadow appears at 700 ms, when the drop lands at (230, 275), and fades over
		// 1300–3300 ms.
		shadowFiveAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2000, true, 1300);
		shadowFiveAlphaAnimxing2=getAlphaAnimation(0.0f, 1.0f, 1, true, 700);
		shadowFiveTransAnim1 =getTranslateAnimation(defaultInterpolator, 230, 230, 275, 275, 2600, true, 700);
		AnimationSet sleet_shadowTFiveAimSet = new AnimationSet(false);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveAlphaAnimxing1);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveAlphaAnimxing2);
		sleet_shadowTFiveAimSet.addAnimation(shadowFiveTransAnim1);
		sleet_shadowFiveAnimation = new WeatherAnimationDrawable(  sleet_shadowFive,  sleet_shadowTFiveAimSet, false, this);

		Drawable sleet_rainFive_1 =context.getResources().getDrawable(R.drawable.sleet_rain5);
		sleet_rainFive_1.setBounds(0, 0, 20, 24);
		Animation rainFive_1AlphaAnimxing1;
		Animation rainFive_1TransAnim1;
		Animation rainFive_1TransAnim2;
		// At x 180, the drop falls from y -24 to 275 over 4000–4400 ms. It slides 6 px over
		// 4400–7000 ms and fades over 5000–7000 ms.
		rainFive_1AlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 2000, true, 5000);
		rainFive_1TransAnim1 = getTranslateAnimation(defaultInterpolator, 180, 180, -24, 275, 400, true, 4000);
		rainFive_1TransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 0, 0, 6, 2600, true, 4400);
		AnimationSet sleet_rainFive_1AimSet = new AnimationSet(false);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1AlphaAnimxing1);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1TransAnim1);
		sleet_rainFive_1AimSet.addAnimation(rainFive_1TransAnim2);
		sleet_rainFive_1Animation = new WeatherAnimationDrawable(  sleet_rainFive_1,  sleet_rainFive_1AimSet, false, this);

		Drawable sleet_shadowFive_ =context.getResources().getDrawable(R.drawable.sleet_shadow5);
		sleet_shadowFive_.setBounds(0, 0, 20, 24);

		Animation shadowFiveAlphaAnimxing1_;
		Animation shadowFiveAlphaAnimxing2_;
		Animation shadowFiveTransAnim1_;
		// The shadow appears at 4400 ms, when the second rain5 drop lands at (180, 275), and fades
		// over 4400–7000 ms.
		shadowFiveAlphaAnimxing1_ = getAlphaAnimation(1.0f, 0.0f, 2600, true, 4400);
		shadowFiveAlphaAnimxing2_=getAlphaAnimation(0.0f, 1.0f, 1, true, 4400);
		shadowFiveTransAnim1_ =getTranslateAnimation(defaultInterpolator, 180, 180, 275, 275, 2600, true, 4400);
		AnimationSet sleet_shadowTFiveAimSet_ = new AnimationSet(false);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveAlphaAnimxing1_);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveAlphaAnimxing2_);
		sleet_shadowTFiveAimSet_.addAnimation(shadowFiveTransAnim1_);
		sleet_shadowFive_1Animation = new WeatherAnimationDrawable(  sleet_shadowFive_,  sleet_shadowTFiveAimSet_, false, this);
	}
	/**
	 * Each call paints every piece in list order, so later calls land on top. The background and
	 * frame strips go first, then the rain with its shadows, then the flakes. The first rain pair
	 * paints its shadow before its drop; the other pairs paint the shadow after, over the drop.
	 */
	@Override
	public void drawBefore(Canvas canvas) {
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
	/**
	 * Every piece painted by drawBefore is started here. All constructor offsets count from these
	 * starts, so the timed handoffs between pieces line up only because all of them are started
	 * together in this one call.
	 */
	@Override
	protected void startInImpl() {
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
	 * Builds a fade from fromAlpha to toAlpha over Duration ms. StartOffsetTime is applied only
	 * when StartOffset is true, so (0, 1, 600, false, 5600) starts at 0. A 1 ms fade from 0 to 1
	 * with an offset hides a drawable until that offset, because the start value holds before it.
	 */
	private Animation getAlphaAnimation(float fromAlpha,float toAlpha,long Duration,boolean StartOffset,long StartOffsetTime){
		Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(Duration);
		// The zero sizes are harmless, since an alpha animation does not read them.
		alphaAnimation.initialize(0, 0,0 , 0);
		if(StartOffset){
			alphaAnimation.setStartOffset(StartOffsetTime);
		}
		return alphaAnimation;
	}
	
	/**
	 * Builds a move by absolute pixel deltas, with the long arguments widened to float, using the
	 * given interpolator. The offset rule is the same as in getAlphaAnimation. Equal from and to
	 * values give a fixed shift, which this file uses to park a drawable at a position.
	 */
	private Animation getTranslateAnimation(Interpolator defaultInterpolator,long fromXDelta,long toXDelta,long fromYDelta,long toYDelta,long Duration,boolean StartOffset,long StartOffsetTime){
		Animation transAnim =new TranslateAnimation(fromXDelta,toXDelta,fromYDelta,toYDelta);
		transAnim.setDuration(Duration);
		// The deltas are absolute pixels, so the zero sizes passed here do not change them.
		transAnim.initialize(0, 0, 0,0 );
		transAnim.setInterpolator(defaultInterpolator);
		if(StartOffset){
			transAnim.setStartOffset(StartOffsetTime);
		}
		return transAnim;
	}
}
