/*
 * Builds a dust storm animation from six drawables, each paired with an AnimationSet of fade,
 * slide or spin steps placed by start offsets on one shared timeline that ends at 6250 ms (4875 +
 * 1375, and 5167 + 1083). The constructor loads each drawable, sets its bounds from the display
 * metrics or fixed pixels, builds its animations and adds the wrapped drawable to the inherited
 * animationDrawableList. startInImpl starts every list entry at the same mStartTime, so only the
 * offsets stagger the layers. stopInImpl clears the six fields, but the list keeps its entries.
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
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

public class DustStorm extends AbstractWeather{
	
	/**
	 * Each of these six fields is also added to animationDrawableList, and the start loop reads
	 * that list rather than the fields.
	 */
	private  WeatherAnimationDrawable layer1; 
	private  WeatherAnimationDrawable layer2;
	private  WeatherAnimationDrawable layer3;
	private  WeatherAnimationDrawable fullWD;
	private  WeatherAnimationDrawable downWD;
	private  WeatherAnimationDrawable windWD;

	
	public DustStorm(Context context) {
		super(context);
        Drawable layer1Dust = context.getResources().getDrawable(R.drawable.duststorm_layer1_0_350);
        // Spans the full width and the top half of the screen, for example 0 to 960 on a display
        // 1920 pixels tall.
        layer1Dust.setBounds(0, 0, mDisplayMetrics.widthPixels, (mDisplayMetrics.heightPixels) / 2);
        
        // Shifts the layer 350 pixels down within the first 10 ms; initialize with zero sizes
        // works because every value here is an absolute pixel amount.
        TranslateAnimation tr = new TranslateAnimation(0, 0, 0, 350);
        tr.setDuration(10);
        tr.initialize(0, 0, 0, 0);
        
        Animation alphaAnim1_1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim1_1.setDuration(1667);
        alphaAnim1_1.initialize(0, 0, 0, 0);
        
        // Fades from full to 0.4 between 1667 and 4875 ms (1667 + 3208), the moment the last fade
        // below starts.
        Animation alphaAnim1_2 = new AlphaAnimation(1.0f, 0.4f);
        alphaAnim1_2.setStartOffset(1667);
        alphaAnim1_2.setDuration(3208);
        alphaAnim1_2.initialize(0, 0, 0, 0);
        
        Animation alphaAnim1_3 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim1_3.setStartOffset(4875);
        alphaAnim1_3.setDuration(1375);
        alphaAnim1_3.initialize(0, 0, 0, 0);
        
        // Passing false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet layer1AnimSet = new AnimationSet(false);
        layer1AnimSet.addAnimation(tr);
        layer1AnimSet.addAnimation(alphaAnim1_1);
        layer1AnimSet.addAnimation(alphaAnim1_2);
        layer1AnimSet.addAnimation(alphaAnim1_3);
        layer1 = new WeatherAnimationDrawable(layer1Dust, layer1AnimSet, false, this);
        
        Drawable layer2Dust = context.getResources().getDrawable(R.drawable.duststorm_layer2_0_190);
        // Unlike layer1, the height is a fixed 610 pixels whatever the screen size.
        layer2Dust.setBounds(0, 0, mDisplayMetrics.widthPixels, 610);
        
        TranslateAnimation tr2 = new TranslateAnimation(0, 0, 0, 190);
        tr2.setDuration(10);
        tr2.initialize(0, 0, 0, 0);
        
        Animation alphaAnim2_1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim2_1.setStartOffset(1667);
        alphaAnim2_1.setDuration(1250);
        alphaAnim2_1.initialize(0, 0, 0, 0);
        
        Animation alphaAnim2_2 = new AlphaAnimation(1.0f, 0.4f);
        alphaAnim2_2.setStartOffset(2917);
        alphaAnim2_2.setDuration(1958);
        alphaAnim2_2.initialize(0, 0, 0, 0);
        
        Animation alphaAnim2_3 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim2_3.setStartOffset(4875);
        alphaAnim2_3.setDuration(1375);
        alphaAnim2_3.initialize(0, 0, 0, 0);
        
        AnimationSet layer2AnimSet = new AnimationSet(false);
        layer2AnimSet.addAnimation(tr2);
        layer2AnimSet.addAnimation(alphaAnim2_1);
        layer2AnimSet.addAnimation(alphaAnim2_2);
        layer2AnimSet.addAnimation(alphaAnim2_3);
        
        layer2 = new WeatherAnimationDrawable(layer2Dust, layer2AnimSet, false, this);
        // Same 1667 ms as this layer's fade-in offset; layer3, fullWD and downWD also pass the
        // offset of their first step.
        layer2.setDrawTime(1667);
        
        Drawable layer3Dust = context.getResources().getDrawable(R.drawable.duststorm_layer3_0_0);
        layer3Dust.setBounds(0, 0, mDisplayMetrics.widthPixels, 459);
        
        // Fades in from 2917 to 3958 ms (2917 + 1041), then straight back out until 5625 ms.
        Animation alphaAnim3_1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim3_1.setStartOffset(2917);
        alphaAnim3_1.setDuration(1041);
        alphaAnim3_1.initialize(0, 0, 0, 0);
        
        Animation alphaAnim3_2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim3_2.setStartOffset(3958);
        alphaAnim3_2.setDuration(1667);
        alphaAnim3_2.initialize(0, 0, 0, 0);
        
        AnimationSet layer3AnimSet = new AnimationSet(false);
        layer3AnimSet.addAnimation(alphaAnim3_1);
        layer3AnimSet.addAnimation(alphaAnim3_2);
        
        layer3 = new WeatherAnimationDrawable(layer3Dust, layer3AnimSet, false, this);
        layer3.setDrawTime(2917);
        
        Drawable fullDust = context.getResources().getDrawable(R.drawable.duststorm_full);
        fullDust.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
        
        // Full-screen layer fades in over 1209 ms to 5167 ms and out over the next 291 ms, ending
        // at 5458 ms.
        Animation alphaAnim4_1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim4_1.setStartOffset(3958);
        alphaAnim4_1.setDuration(1209);
        alphaAnim4_1.initialize(0, 0, 0, 0);
        
        Animation alphaAnim4_2 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim4_2.setStartOffset(5167);
        alphaAnim4_2.setDuration(291);
        alphaAnim4_2.initialize(0, 0, 0, 0);
        
        AnimationSet layer4AnimSet = new AnimationSet(false);
        layer4AnimSet.addAnimation(alphaAnim4_1);
        layer4AnimSet.addAnimation(alphaAnim4_2);
        
        fullWD = new WeatherAnimationDrawable(fullDust, layer4AnimSet, false, this);
        fullWD.setDrawTime(3958);
        
        Drawable downDust = context.getResources().getDrawable(R.drawable.duststorm_down);
        downDust.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
        
        // Only downTransAnim gets this interpolator; the other steps keep their default.
        Interpolator defaultInterpolator = new LinearInterpolator();
        
        // Slides from 170 pixels above its bounds to 270 below, 440 pixels in 1083 ms at a
        // constant rate, while the matching fade runs over the same 5167 to 6250 ms window.
        Animation downTransAnim = new TranslateAnimation(0, 0, -170, 270);
        downTransAnim.setStartOffset(5167);
        downTransAnim.setDuration(1083);
        downTransAnim.initialize(0, 0, 0, 0);
        downTransAnim.setInterpolator(defaultInterpolator);
        
        Animation alphaAnim5_1 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim5_1.setStartOffset(5167);
        alphaAnim5_1.setDuration(1083);
        alphaAnim5_1.initialize(0, 0, 0, 0);
        
        AnimationSet downAnimSet = new AnimationSet(false);
        downAnimSet.addAnimation(downTransAnim);
        downAnimSet.addAnimation(alphaAnim5_1);
        
        downWD = new WeatherAnimationDrawable(downDust, downAnimSet, false, this);
        downWD.setDrawTime(5167);
        
        Drawable windDust = context.getResources().getDrawable(R.drawable.duststorm_wind);
        // Fixed pixel box 480 wide and 495 tall, not scaled to the display.
        windDust.setBounds(655, 425, 1135, 920);
        
        // Turns 0 to 135 degrees about the absolute point (655, 255) from 2917 to 4000 ms; the
        // fade below covers 3667 to 4000 ms, so the shape vanishes as the turn ends.
        Animation windRotateAnim = new RotateAnimation(0, 135, 655, 255);
        windRotateAnim.setStartOffset(2917);
        windRotateAnim.setDuration(1083);
        windRotateAnim.initialize(0, 0, 0, 0);
        
        Animation alphaAnim6_1 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim6_1.setStartOffset(3667);
        alphaAnim6_1.setDuration(333);
        alphaAnim6_1.initialize(0, 0, 0, 0);
        
        AnimationSet windAnimSet = new AnimationSet(false);
        windAnimSet.addAnimation(windRotateAnim);
        windAnimSet.addAnimation(alphaAnim6_1);
        
        // No setDrawTime here, unlike the other layers after layer1.
        windWD = new WeatherAnimationDrawable(windDust, windAnimSet, false, this);
        
        // Added in this order, which is the order the start loop walks.
        animationDrawableList.add(layer1);
        animationDrawableList.add(layer2);
        animationDrawableList.add(layer3);
        animationDrawableList.add(fullWD);
        animationDrawableList.add(downWD);
        animationDrawableList.add(windWD);
	}

	/**
	 * Nothing is drawn ahead of the layers.
	 */
	@Override
	public void drawBefore(Canvas canvas) {
		
	}
	
	/**
	 * No extra state to clear; the animations are rebuilt only by constructing a new instance.
	 */
	@Override
	public void reset() {
		
	}

	@Override
	protected void startInImpl() {
		// One shared start time keeps all six timelines aligned, so each step's start offset is
		// measured from the same instant.
		for (WeatherAnimationDrawable wad : animationDrawableList) {
			wad.start(mStartTime);
		}
	}

	@Override
	protected void stopInImpl() {
		// Only the field references are dropped; animationDrawableList still holds the six wrapped
		// drawables.
		layer1 = null;
		layer2 = null;
		layer3 = null;
		fullWD = null;
		downWD = null;
		windWD = null;
	}

}
