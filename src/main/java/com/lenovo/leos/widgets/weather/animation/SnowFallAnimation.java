/*
 * Moves a view straight down by yDistance over the animation while it sways sideways along a sine
 * wave whose amplitude is xWidth.
 */
package com.lenovo.leos.widgets.weather.animation;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SnowFallAnimation extends Animation {

	private int xCycle;
	private int yDistance;
	private int xWidth;
	
	public SnowFallAnimation(int xWidth, int xCycle, int yDistance, boolean isXReverse) {
		
		this.yDistance = yDistance;
		// The amplitude is negated unless isXReverse is true, so with false and a positive width
		// the flake first drifts toward negative x.
		this.xWidth = isXReverse ? xWidth : -xWidth;
		this.xCycle = xCycle;
		
	}

	
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
	
		// Falls linearly while swaying along a sine curve
		float y =  interpolatedTime * yDistance;
		// xCycle is the total phase in radians reached at full progress.
		float x = (float)(xWidth * Math.sin(xCycle * interpolatedTime));
		
		Matrix matrix = t.getMatrix();
		matrix.setTranslate(x, y);
	}

}
