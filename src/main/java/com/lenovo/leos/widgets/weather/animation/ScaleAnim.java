/*
 * Scales from a start factor pair to an end factor pair, blended linearly by the animation's
 * progress and applied about a fixed pivot point.
 */
package com.lenovo.leos.widgets.weather.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ScaleAnim extends Animation{
	
	private float mFromX;
	private float mFromY;
	
	private float mToX;
	private float mToY;
	
	private float mPivotX;
	private float mPivotY;

	
	public ScaleAnim(float fromX, float toX, float fromY, float toY, float pivotX, float pivotY) {
		
		mFromX = fromX;
		mFromY = fromY;
		
		mToX = toX;
		mToY = toY;
		
		mPivotX = pivotX;
		mPivotY = pivotY;
		
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		
		// Each axis is blended separately; for example, from 0.364 to 0.617 at time 0.5 gives
		// 0.364 + 0.253 * 0.5 = 0.4905.
		float x = mFromX + (mToX - mFromX) * interpolatedTime;
		float y = mFromY + (mToY - mFromY) * interpolatedTime;
		Matrix m = t.getMatrix();
		m.setScale(x, y);
		// Scale around the pivot point (mPivotX, mPivotY)
		m.preTranslate(-mPivotX, -mPivotY);
		m.postTranslate(mPivotX, mPivotY);
	}	
}
