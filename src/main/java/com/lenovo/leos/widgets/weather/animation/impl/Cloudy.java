/*
 * Builds and runs a cloudy-sky scene of five drifting clouds and a sunshine overlay. The
 * constructor gives each drawable fixed pixel bounds and an AnimationSet of timed translate,
 * scale, alpha and rotate children, then wraps both in a WeatherAnimationDrawable that also
 * receives this object. drawBefore paints the six items in a fixed order, and startInImpl starts
 * them all. stopInImpl drops the references, so later draws paint nothing. startInImpl must run
 * before stopInImpl.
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

public class Cloudy extends AbstractWeather {

	private WeatherAnimationDrawable cloud1;
	private WeatherAnimationDrawable cloud2;
	private WeatherAnimationDrawable cloud3;
	private WeatherAnimationDrawable cloud4;
	private WeatherAnimationDrawable cloud5;
	private WeatherAnimationDrawable sunshine;

	public Cloudy(Context context) {
		super(context);

		Drawable dCloud1 = context.getResources().getDrawable(R.drawable.cloud1);
		// The bounds set the painted size and the origin that every translate, scale and rotate
		// below is measured from.
		dCloud1.setBounds(0, 0, 475, 236);

		// Cloud 1 fades from 0.34 to full opacity over 3100 ms, then fades out over 3150 ms,
		// ending at 6250 ms together with its slide.
		Animation alphaAnim1_1 = new AlphaAnimation(0.34f, 1f);
		alphaAnim1_1.setDuration(3100);
		alphaAnim1_1.initialize(0, 0, 0, 0);

		Animation alphaAnim1_2 = new AlphaAnimation(1f, 0f);
		alphaAnim1_2.setStartOffset(3100);
		alphaAnim1_2.setDuration(3150);
		alphaAnim1_2.initialize(0, 0, 0, 0);
		
		// One LinearInterpolator is shared by every translate and scale that sets one; the alpha
		// and rotate children set none and keep Animation's default accelerate-decelerate curve.
		Interpolator defaultInterpolator = new LinearInterpolator();
		long translateTime1_1 = 6250;
		// Slides from x 480 to x -475 at a fixed y of 550; -475 is minus the 475-pixel width, so
		// the cloud ends fully left of x 0.
		Animation TransAnim1_1 = new TranslateAnimation(480, -475, 550, 550);
		TransAnim1_1.setDuration(translateTime1_1);
		// The float TranslateAnimation constructor takes absolute pixel values, so initializing
		// with zero sizes leaves the offsets unchanged.
		TransAnim1_1.initialize(0, 0, 0, 0);
		TransAnim1_1.setInterpolator(defaultInterpolator);

		// Passing false turns off interpolator sharing, so each child keeps its own interpolator
		// and start offset.
		AnimationSet AnimSet1 = new AnimationSet(false);
		AnimSet1.addAnimation(TransAnim1_1);
		AnimSet1.addAnimation(alphaAnim1_1);
		AnimSet1.addAnimation(alphaAnim1_2);

		cloud1 = new WeatherAnimationDrawable(dCloud1, AnimSet1, false, this);

		Drawable dCloud2 = context.getResources().getDrawable(R.drawable.cloud2);
		dCloud2.setBounds(0, 0, 316, 159);

		Animation alphaAnim2_1 = new AlphaAnimation(0f, 1f);
		alphaAnim2_1.setDuration(2450);
		alphaAnim2_1.initialize(0, 0, 0, 0);

		Animation alphaAnim2_2 = new AlphaAnimation(1f, 0f);
		alphaAnim2_2.setStartOffset(2450);
		alphaAnim2_2.setDuration(800);
		alphaAnim2_2.initialize(0, 0, 0, 0);
		
		// Cloud 2 has two stages that meet at 2450 ms: it moves from (714, 1069) to (97, 492)
		// while ScaleAnim2_1 grows it, then the second translate, scale and fade run for 800 ms,
		// ending at 3250 ms.
		Animation TransAnim2_1 = new TranslateAnimation(714, 97, 1069, 492);
		TransAnim2_1.setDuration(2450);
		TransAnim2_1.initialize(0, 0, 0, 0);
		TransAnim2_1.setInterpolator(defaultInterpolator);

		Animation TransAnim2_2 = new TranslateAnimation(0, -215, 0, -180);
		TransAnim2_2.setStartOffset(2450);
		TransAnim2_2.setDuration(800);
		TransAnim2_2.initialize(0, 0, 0, 0);
		TransAnim2_2.setInterpolator(defaultInterpolator);

		// A pivot of (0, 0) anchors the scaling at the drawable's origin, so the cloud grows right
		// and down.
		Animation ScaleAnim2_1 = new ScaleAnim(0.364f, 0.617f, 0.346f, 0.660f, 0f, 0f);
		ScaleAnim2_1.setDuration(2450);
		ScaleAnim2_1.setInterpolator(defaultInterpolator);

		Animation ScaleAnim2_2 = new ScaleAnim(1.000f, 1.205f, 1.000f, 1.095f, 0f, 0f);
		ScaleAnim2_2.setStartOffset(2450);
		ScaleAnim2_2.setDuration(800);
		ScaleAnim2_2.setInterpolator(defaultInterpolator);

		AnimationSet AnimSet2 = new AnimationSet(false);
		AnimSet2.addAnimation(TransAnim2_1);
		AnimSet2.addAnimation(TransAnim2_2);
		AnimSet2.addAnimation(ScaleAnim2_1);
		AnimSet2.addAnimation(ScaleAnim2_2);
		AnimSet2.addAnimation(alphaAnim2_1);
		AnimSet2.addAnimation(alphaAnim2_2);

		cloud2 = new WeatherAnimationDrawable(dCloud2, AnimSet2, false, this);

		Drawable dCloud3 = context.getResources().getDrawable(R.drawable.cloud3);
		dCloud3.setBounds(0, 0, 332, 197);

		// Cloud 3 waits 1450 ms, then fades in, moves from (277, 960) to (443, 540) and grows over
		// 2650 ms; its second stage starts at 4100 = 1450 + 2650 ms and ends at 6500 ms.
		Animation alphaAnim3_1 = new AlphaAnimation(0f, 1f);
		alphaAnim3_1.setStartOffset(1450);
		alphaAnim3_1.setDuration(2650);
		alphaAnim3_1.initialize(0, 0, 0, 0);

		Animation alphaAnim3_2 = new AlphaAnimation(1f, 0f);
		alphaAnim3_2.setStartOffset(4100);
		alphaAnim3_2.setDuration(2400);
		alphaAnim3_2.initialize(0, 0, 0, 0);

		Animation TransAnim3_1 = new TranslateAnimation(277, 443, 960, 540);
		TransAnim3_1.setStartOffset(1450);
		TransAnim3_1.setDuration(2650);
		TransAnim3_1.initialize(0, 0, 0, 0);
		TransAnim3_1.setInterpolator(defaultInterpolator);

		Animation TransAnim3_2 = new TranslateAnimation(0, 150, 0, -483);
		TransAnim3_2.setStartOffset(4100);
		TransAnim3_2.setDuration(2400);
		TransAnim3_2.initialize(0, 0, 0, 0);
		TransAnim3_2.setInterpolator(defaultInterpolator);

		Animation ScaleAnim3_1 = new ScaleAnim(0.361f, 0.587f, 0.406f, 0.685f, 0f, 0f);
		ScaleAnim3_1.setStartOffset(1450);
		ScaleAnim3_1.setDuration(2650);
		ScaleAnim3_1.setInterpolator(defaultInterpolator);

		Animation ScaleAnim3_2 = new ScaleAnim(1.000f, 1.538f, 1.000f, 1.541f, 0f, 0f);
		ScaleAnim3_2.setStartOffset(4100);
		ScaleAnim3_2.setDuration(2400);
		ScaleAnim3_2.setInterpolator(defaultInterpolator);

		AnimationSet AnimSet3 = new AnimationSet(false);
		AnimSet3.addAnimation(TransAnim3_1);
		AnimSet3.addAnimation(TransAnim3_2);
		AnimSet3.addAnimation(ScaleAnim3_1);
		AnimSet3.addAnimation(ScaleAnim3_2);
		AnimSet3.addAnimation(alphaAnim3_1);
		AnimSet3.addAnimation(alphaAnim3_2);

		cloud3 = new WeatherAnimationDrawable(dCloud3, AnimSet3, false, this);

		Drawable dCloud4 = context.getResources().getDrawable(R.drawable.cloud4);
		dCloud4.setBounds(0, 0, 268, 188);

		// Cloud 4's opacity rises from 0.45 to 1 between 1700 and 3100 ms, falls to 0.56 by 5900
		// ms, then goes from 1 to 0 over the last 400 ms.
		Animation alphaAnim4_1 = new AlphaAnimation(0.450f, 1f);
		alphaAnim4_1.setStartOffset(1700);
		alphaAnim4_1.setDuration(1400);
		alphaAnim4_1.initialize(0, 0, 0, 0);

		Animation alphaAnim4_2 = new AlphaAnimation(1f, 0.560f);
		alphaAnim4_2.setStartOffset(3100);
		alphaAnim4_2.setDuration(2800);
		alphaAnim4_2.initialize(0, 0, 0, 0);

		Animation alphaAnim4_3 = new AlphaAnimation(1, 0);
		alphaAnim4_3.setStartOffset(5900);
		alphaAnim4_3.setDuration(400);
		alphaAnim4_3.initialize(0, 0, 0, 0);

		// This equals 5900 + 400, the end of alphaAnim4_3, so the slide and the last fade finish
		// together.
		long translateTime4_1 = 6300;

		// This object receives alphaAnim4_3's start, end and repeat callbacks; it is the only
		// child animation here that is given a listener.
		alphaAnim4_3.setAnimationListener(this);

		Animation TransAnim4_1 = new TranslateAnimation(480, 25, 150, 150);
		TransAnim4_1.setDuration(translateTime4_1);
		TransAnim4_1.initialize(0, 0, 0, 0);
		TransAnim4_1.setInterpolator(defaultInterpolator);

		AnimationSet AnimSet4 = new AnimationSet(false);
		AnimSet4.addAnimation(TransAnim4_1);
		AnimSet4.addAnimation(alphaAnim4_1);
		AnimSet4.addAnimation(alphaAnim4_2);
		AnimSet4.addAnimation(alphaAnim4_3);

		cloud4 = new WeatherAnimationDrawable(dCloud4, AnimSet4, false, this);

		Drawable dCloud5 = context.getResources().getDrawable(R.drawable.cloud5);
		dCloud5.setBounds(0, 0, 194, 110);

		Animation alphaAnim5_1 = new AlphaAnimation(0f, 1f);
		alphaAnim5_1.setStartOffset(2900);
		alphaAnim5_1.setDuration(1500);
		alphaAnim5_1.initialize(0, 0, 0, 0);

		Animation alphaAnim5_2 = new AlphaAnimation(1f, 0f);
		alphaAnim5_2.setStartOffset(4400);
		alphaAnim5_2.setDuration(1550);
		alphaAnim5_2.initialize(0, 0, 0, 0);
		
		// Cloud 5 appears at 2900 ms and moves from (80, 660) to (205, 611) over 1500 ms; from
		// 4400 ms a second translate by (30, -280) and a growth to 1.5 times run until 5950 ms.
		Animation TransAnim5_1 = new TranslateAnimation(80, 205, 660, 611);
		TransAnim5_1.setStartOffset(2900);
		TransAnim5_1.setDuration(1500);
		TransAnim5_1.initialize(0, 0, 0, 0);
		TransAnim5_1.setInterpolator(defaultInterpolator);

		Animation TransAnim5_2 = new TranslateAnimation(0, 30, 0, -280);
		TransAnim5_2.setStartOffset(4400);
		TransAnim5_2.setDuration(1550);
		TransAnim5_2.initialize(0, 0, 0, 0);
		TransAnim5_2.setInterpolator(defaultInterpolator);

		Animation ScaleAnim5_1 = new ScaleAnim(0.747f, 0.876f, 0.727f, 0.818f, 0f, 0f);
		ScaleAnim5_1.setStartOffset(2900);
		ScaleAnim5_1.setDuration(1500);
		ScaleAnim5_1.setInterpolator(defaultInterpolator);

		Animation ScaleAnim5_2 = new ScaleAnim(1.000f, 1.500f, 1.000f, 1.500f, 0f, 0f);
		ScaleAnim5_2.setStartOffset(4400);
		ScaleAnim5_2.setDuration(1550);
		ScaleAnim5_2.setInterpolator(defaultInterpolator);

		AnimationSet AnimSet5 = new AnimationSet(false);
		AnimSet5.addAnimation(TransAnim5_1);
		AnimSet5.addAnimation(TransAnim5_2);
		AnimSet5.addAnimation(ScaleAnim5_1);
		AnimSet5.addAnimation(ScaleAnim5_2);
		AnimSet5.addAnimation(alphaAnim5_1);
		AnimSet5.addAnimation(alphaAnim5_2);

		cloud5 = new WeatherAnimationDrawable(dCloud5, AnimSet5, false, this);

		Drawable dSunshine = context.getResources().getDrawable(R.drawable.cloudy_sunshine);
		// The bounds start at y -139, so the (0, 0) pivot of the scale and rotation below lies on
		// the image's left edge, 139 pixels down from its top.
		dSunshine.setBounds(0, -139, 213, 200);

		// Scale and rotation run from 3300 to 6500 ms, while the alpha fades in until 4800 ms and
		// out until 6500 ms, so all the sunshine effects end together.
		Animation sunshineScaleAnim = new ScaleAnim(0.3004695f, 3.8497653f, 0.30088496f, 3.7109144f, 0.0f, 0.0f);

		sunshineScaleAnim.setInterpolator(defaultInterpolator);
		sunshineScaleAnim.setStartOffset(3300);
		sunshineScaleAnim.setDuration(3200);

		Animation sunshineDisplayAlphaAnim = new AlphaAnimation(0.0f, 1f);
		sunshineDisplayAlphaAnim.setStartOffset(3300);
		sunshineDisplayAlphaAnim.setDuration(1500);

		Animation sunshineDisappearAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		sunshineDisappearAlphaAnim.setStartOffset(4800);
		sunshineDisappearAlphaAnim.setDuration(1700);

		// The two-argument RotateAnimation turns from 0 to 45 degrees about (0, 0).
		Animation sunshineRotateAnim = new RotateAnimation(0.0f, 45.0f);
		sunshineRotateAnim.setStartOffset(3300);
		sunshineRotateAnim.setDuration(3200);
		sunshineRotateAnim.initialize(0, 0, 0, 0);

		AnimationSet sunshineAnimSet = new AnimationSet(false);
		sunshineAnimSet.addAnimation(sunshineScaleAnim);
		sunshineAnimSet.addAnimation(sunshineDisplayAlphaAnim);
		sunshineAnimSet.addAnimation(sunshineDisappearAlphaAnim);
		sunshineAnimSet.addAnimation(sunshineRotateAnim);

		sunshine = new WeatherAnimationDrawable(dSunshine, sunshineAnimSet, false, this);
	}

	@Override
	protected void drawBefore(Canvas canvas) {

		// The null checks keep drawing working after stopInImpl has cleared the fields. Each draw
		// lands on top of the earlier ones, so the sunshine covers all the clouds.
		if (cloud1 != null) {
			cloud1.draw(canvas);
		}

		if (cloud2 != null) {
			cloud2.draw(canvas);
		}

		if (cloud3 != null) {
			cloud3.draw(canvas);
		}

		if (cloud4 != null) {
			cloud4.draw(canvas);
		}

		if (cloud5 != null) {
			cloud5.draw(canvas);
		}

		if (sunshine != null) {
			sunshine.draw(canvas);
		}

	}

	@Override
	protected void startInImpl() {

		// There are no null checks here, so this must run before stopInImpl; only the constructor
		// assigns these fields.
		cloud1.start();
		cloud2.start();
		cloud3.start();
		cloud4.start();
		cloud5.start();
		sunshine.start();
	}

	@Override
	protected void stopInImpl() {

		// Clearing the references makes drawBefore skip every item, and nothing in this class
		// assigns them again.
		cloud1 = null;
		cloud2 = null;
		cloud3 = null;
		cloud4 = null;
		cloud5 = null;
		sunshine = null;
	}


}
