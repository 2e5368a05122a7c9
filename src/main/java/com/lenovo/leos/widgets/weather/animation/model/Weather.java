/*
 * Defines a weather scene that can be started, stopped, reset, drawn onto a canvas and observed
 * through an animation listener.
 */
package com.lenovo.leos.widgets.weather.animation.model;

import android.graphics.Canvas;
import android.view.animation.Animation;

public interface Weather {
	public boolean isRunning();
	
	public void start();
	
	public void stop();
	
	public void reset();
	
	public void draw(Canvas canvas);
	
	public void setAnimationListener(Animation.AnimationListener listener);
}
