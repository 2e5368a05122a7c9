/*
 * Builds a fog scene from four drawables. Each one is paired with an animation set that first
 * slides it inward, then keeps it drifting the same way while it fades out. The constructor loads
 * and sizes each drawable by index and picks its two translates in the matching branch. It wraps
 * each drawable with its set and appends the result to the inherited animationDrawableList.
 * startInImpl later starts every entry of that list against mStartTime.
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

public class Fog extends AbstractWeather {
	/**
	 * Index i here also selects the bounds and translate values in branch i of the constructor, so
	 * reordering this array changes which image follows which path.
	 */
	private int[] mfog_drawable_ids = new int[] {
			R.drawable.fog_left_top,
			R.drawable.fog_left_buttom,
			R.drawable.fog_right_top,
			R.drawable.fog_right_buttom
	};

	public Fog(Context context) {
		super(context);
		Drawable[] mfog_drawable = new Drawable[4];
		Animation TransAnim = null;
		Animation TransAnim1 = null;
		// 1250 * 5 / 2 is 3125 ms. That is the length of the inward slide and also the start
		// offset of both the fade and the second drift, so the second phase begins as the first
		// ends. It lasts lDuration2, which brings the total to 5625 ms.
		long lDuration1 = 1250 * 5 / 2;
		long lDuration2 = 2500 ;

		Interpolator defaultInterpolator = new LinearInterpolator();
		
		for (int i = 0; i < 4; i++) {
			// false stops the set from imposing one interpolator, so each child keeps its own.
			AnimationSet FogAnimSet = new AnimationSet(false);
			Animation Disappear_alphaAnim = new AlphaAnimation(1.0f, 0.0f);
			Disappear_alphaAnim.initialize(0, 0, 0, 0);
			Disappear_alphaAnim.setDuration(lDuration2);
			Disappear_alphaAnim.setStartOffset(lDuration1);
			mfog_drawable[i] = context.getResources().getDrawable(
					mfog_drawable_ids[i]);
			// Example for index 0: the first translate moves x from -300 to -73.9 and y from -52
			// to 74 (370 / 5.0f) over 3125 ms. The second then adds 130.3 and 76.8 over the next
			// 2500 ms.
			if (i == 0) {
				mfog_drawable[i].setBounds(0, 0, 311, 317);
				TransAnim = new TranslateAnimation(-300, -73.9f, -52, 370 / 5.0f);
				TransAnim.initialize(0, 0, 0, 0);
				TransAnim.setDuration(lDuration1);
				TransAnim.setInterpolator(defaultInterpolator);
				// The second translate starts from zero deltas, so it adds no offset at its own
				// start. In every branch it moves in the same direction as the first.
				TransAnim1 = new TranslateAnimation(0, 130.3f, 0, 76.8f);
				TransAnim1.initialize(0, 0, 0, 0);
				TransAnim1.setDuration(lDuration2);
				TransAnim1.setStartOffset(lDuration1);
				TransAnim1.setInterpolator(defaultInterpolator);
			} else if (i == 1) {
				mfog_drawable[i].setBounds(0, 0, 387, 552);
				TransAnim = new TranslateAnimation(-385, -116.45f, 374, 260.25f);
				TransAnim.initialize(0, 0, 0, 0);
				TransAnim.setDuration(lDuration1);
				TransAnim.setInterpolator(defaultInterpolator);
				// 1359 / 10f is float division giving 135.9, because one operand is a float
				// literal. The same holds for every divided value in these branches.
				TransAnim1 = new TranslateAnimation(0, 1359 / 10f, 0, -62.35f);
				TransAnim1.initialize(0, 0, 0, 0);
				TransAnim1.setDuration(lDuration2);
				TransAnim1.setStartOffset(lDuration1);
				TransAnim1.setInterpolator(defaultInterpolator);
			} else if (i == 2) {
				mfog_drawable[i].setBounds(0, 0, 400, 357);
				TransAnim = new TranslateAnimation(465, 2142 / 10f, -88, 2435 / 100f);
				TransAnim.initialize(0, 0, 0, 0);
				TransAnim.setDuration(lDuration1);
				TransAnim.setInterpolator(defaultInterpolator);
				TransAnim1 = new TranslateAnimation(0, -1138 / 10f, 0, 52.65f);
				TransAnim1.initialize(0, 0, 0, 0);
				TransAnim1.setDuration(lDuration2);
				TransAnim1.setStartOffset(lDuration1);
				TransAnim1.setInterpolator(defaultInterpolator);
			} else if (i == 3) {
				mfog_drawable[i].setBounds(0, 0, 419, 428);
				TransAnim = new TranslateAnimation(474, 222.7f, 492, 3303.5f / 10f);
				TransAnim.initialize(0, 0, 0, 0);
				TransAnim.setDuration(lDuration1);
				TransAnim.setInterpolator(defaultInterpolator);
				TransAnim1 = new TranslateAnimation(0, -142.5f, 0, -93.45f);
				TransAnim1.initialize(0, 0, 0, 0);
				TransAnim1.setDuration(lDuration2);
				TransAnim1.setStartOffset(lDuration1);
				TransAnim1.setInterpolator(defaultInterpolator);
			}

			FogAnimSet.addAnimation(Disappear_alphaAnim);
			FogAnimSet.addAnimation(TransAnim);
			FogAnimSet.addAnimation(TransAnim1);

			WeatherAnimationDrawable weather_drawable = new WeatherAnimationDrawable(
					mfog_drawable[i], FogAnimSet, this);
			animationDrawableList.add(weather_drawable);
		}
	}

	@Override
	public void drawBefore(Canvas canvas) {

	}

	@Override
	protected void startInImpl() {
		// Each drawable gets a new thread that waits 10 ms and then starts it. An interrupt during
		// the wait only prints the trace, and start is still called.
		for (final WeatherAnimationDrawable wad : animationDrawableList) {
		    new Thread (new Runnable() {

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
}
