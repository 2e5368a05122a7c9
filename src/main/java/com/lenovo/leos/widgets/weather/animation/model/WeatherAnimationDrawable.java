/*
 * Wraps one drawable or an array of drawables with either a single Animation or an AnimationSet.
 * On each draw() it asks the animation for its current transformation, applies that matrix to the
 * canvas, and adds an alpha layer when alpha is below 1. An optional draw window, set through
 * setDrawTime and setDrawEndTime and measured from mInitTime, skips frames before its start or
 * after its end. start() or start(long) set mInitTime and the animations' start times. Any
 * listener passed to a constructor receives the animation's start and end callbacks.
 */
package com.lenovo.leos.widgets.weather.animation.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import java.util.List;

public class WeatherAnimationDrawable {
    private boolean mMutated;
    private Drawable[] mDrawables = null;

 // If false, we will not show the drawable when there is no running animation.
    private boolean bDisplayWhenNotAnimating = true;

    private Drawable mDrawable = null;
    private AnimationSet mAnimationSet = null;
    private Animation mAnimation = null;
    
    /**
     * Set by forceStop and read only by hasEnded.
     */
    private boolean bForceStopped = false;
    
    private long mInitTime = 0;//动画开始的起始时间
    private long mDrawStartTime = 0; //绘制开始的起始时间，相对于初始时间
    
    private long mDrawEndTime = 0; //绘制时间截止时间，绘制截至时间为0认为不被截断
    
    private boolean bRepeat = false; //是否处于重复播放状态
    
    /**
     * A single instance is reused every frame and cleared at the top of draw().
     */
    private Transformation mTransformation = new Transformation();

    public WeatherAnimationDrawable(Drawable d) {
		mDrawable = d;
	}
    
    public WeatherAnimationDrawable(Drawable d, Animation anim, Animation.AnimationListener listener) {
        mDrawable = d;
        mAnimation = anim;
        anim.setAnimationListener(listener);
    }

    /**
     * When displayWhenNotRunning is false, the drawable is hidden once a single Animation has
     * ended; draw() makes this check only for mAnimation, not for an AnimationSet.
     */
    public WeatherAnimationDrawable(Drawable d, Animation anim, boolean displayWhenNotRunning, Animation.AnimationListener listener) {
        mDrawable = d;
        mAnimation = anim;
        bDisplayWhenNotAnimating = displayWhenNotRunning;
        anim.setAnimationListener(listener);
    }
    
    public WeatherAnimationDrawable(Drawable d, AnimationSet animationSet, Animation.AnimationListener listener) {
		mDrawable = d;
		mAnimationSet = animationSet;
		animationSet.setAnimationListener(listener);
	}
    
    public WeatherAnimationDrawable(Drawable[] d) {
		mDrawables = d;
	}

	public WeatherAnimationDrawable(Drawable[] d, Animation anim, Animation.AnimationListener listener) {
		mAnimation = anim;
		mDrawables = d;
		anim.setAnimationListener(listener);
	}

	public WeatherAnimationDrawable(Drawable[] d, Animation anim, boolean displayWhenNotRunning, Animation.AnimationListener listener) {
		mDrawables = d;
		mAnimation = anim;
		bDisplayWhenNotAnimating = displayWhenNotRunning;
		anim.setAnimationListener(listener);
	}

	public WeatherAnimationDrawable(Drawable[] d, AnimationSet animationSet, Animation.AnimationListener listener) {
		mDrawables = d;
		mAnimationSet = animationSet;
		animationSet.setAnimationListener(listener);
	}

	public void draw(Canvas canvas) {
		//初始化绘制参数
		mTransformation.clear();
		long curTime = AnimationUtils.currentAnimationTimeMillis();
		
		// Example: with mDrawStartTime 500 and mInitTime 10000, frames before time 10500 draw
		// nothing.
		if (mDrawStartTime > 0)
		{//绘制起始时间，处于绘制前状态
			if (curTime - mInitTime < mDrawStartTime)
				return;
		}
		
		if (mDrawEndTime > 0)
		{//绘制结束时间，处于绘制后状态 
			if (curTime - mInitTime > mDrawEndTime)
			{
				// With bRepeat, the window restarts from now, so the start gate above applies
				// again from the next frame.
				if (bRepeat) {
					mInitTime = curTime;
					//对于需要repeat功能的动画，如果动画退出了绘制后状态，则重新调整绘制超时时间
				}
				return;
			}
		}
		
		
		if (mDrawable != null) {
			final int sc = canvas.save(); 
			// Width and height come from the drawable's bounds, not from the image's intrinsic
			// size.
			int width = getIntrinsicWidth();
			int height = getIntrinsicHeight();
			// Only a negative left or top is kept, so the layer also covers images placed above or
			// left of the origin.
			int startx = getBounds().left < 0? getBounds().left : 0;
			int starty = getBounds().top < 0? getBounds().top : 0;
			if (mAnimation != null) {
				if (mAnimation.hasEnded() && !bDisplayWhenNotAnimating) {
					canvas.restoreToCount(sc);
					return;
				}
				mAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
				canvas.concat(mTransformation.getMatrix());
				final float alpha = mTransformation.getAlpha();
				if (alpha < 1.0f) {
					// Example for the first sun: bounds 0,-661 to 678,667 give a layer from
					// -30,-691 to 718,1368, which covers the whole image, and alpha 0.5 becomes
					// 127. The rectangle is in transformed coordinates because the matrix was
					// concatenated first.
					canvas.saveLayerAlpha(startx - 30, starty - 30, width+40, height+40, (int)(alpha*255), 20);
				}
			}
			if (mAnimationSet != null) {
				mAnimationSet.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
				canvas.concat(mTransformation.getMatrix());
				final float alpha = mTransformation.getAlpha();
				if (alpha < 1.0f) {
					canvas.saveLayerAlpha(startx - 30, starty - 30, width+40, height+40, (int)(alpha*255), 20);
				}
			}
			mDrawable.draw(canvas);
			// Restoring to sc pops the save and any alpha layer in one step.
			canvas.restoreToCount(sc);
		}
		
		if (mDrawables != null) {
			for (Drawable drawable : mDrawables) {
				final int sc = canvas.save(); 
				// Items in the array use their own bounds and get no margin around the layer.
				int width = drawable.getBounds().width();
				int height = drawable.getBounds().height();
				int startx = drawable.getBounds().left < 0? drawable.getBounds().left : 0;
				int starty = drawable.getBounds().top < 0? drawable.getBounds().top : 0;
				if (mAnimation != null) {
					if (mAnimation.hasEnded() && !bDisplayWhenNotAnimating) {
						canvas.restoreToCount(sc);
						return;
					}
					mAnimation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
					canvas.concat(mTransformation.getMatrix());
					final float alpha = mTransformation.getAlpha();
					if (alpha < 1.0f) {
						canvas.saveLayerAlpha(startx, starty, width, height, (int)(alpha*255), 20);
					}
				}
				if (mAnimationSet != null) {
					mAnimationSet.getTransformation(AnimationUtils.currentAnimationTimeMillis(), mTransformation);
					canvas.concat(mTransformation.getMatrix());
					final float alpha = mTransformation.getAlpha();
					if (alpha < 1.0f) {
						canvas.saveLayerAlpha(startx, starty, width, height, (int)(alpha*255), 20);
					}
				}
				drawable.draw(canvas);
				canvas.restoreToCount(sc);
			}
		}
	}
	
    public void start() {
    	if (mAnimation != null) {
    		// startNow sets the start time to the current animation time.
    		mAnimation.startNow();
    	}
    	
    	if (mAnimationSet != null) {
			mAnimationSet.startNow();
    	}
    	
    	bForceStopped = false;
		mInitTime = AnimationUtils.currentAnimationTimeMillis();
	}
    
    public void start(long startTime) {
    	if (mAnimation != null) {
    		// Adds startTime to the start time already set on the animation; in a set each child
    		// is shifted, and its own start offset is kept.
    		mAnimation.setStartTime(mAnimation.getStartTime() + startTime);
    	}
    	
    	if (mAnimationSet != null) {
    		List<Animation> animations = mAnimationSet.getAnimations();
    		for (Animation animation : animations) {
				animation.setStartTime(animation.getStartTime() + startTime);
			}
    	}
    	
    	bForceStopped = false;
    	// The given time becomes the zero point that the draw window is measured from.
    	mInitTime = startTime;
	}
	
	public void setUnitStartTime(long time)
	{
		//将动画起始时间整体偏移time，并以time作为绘制起始时间
		if (mAnimation != null) {
			mAnimation.setStartTime(mAnimation.getStartTime() + time);
		}
    	
    	if (mAnimationSet != null) {
    		List<Animation> animations = mAnimationSet.getAnimations();
    		for (Animation animation : animations) {
				animation.setStartTime(animation.getStartTime() + time);
			}
    	}
    	
    	// time also becomes the draw start, so nothing is drawn until time has passed since
    	// mInitTime.
    	setDrawTime(time);
	}
	
	//设置动画帧从开始到开始绘制的时间，规则为相对mInitTime 
	public void setDrawTime(long mSec)
	{
		mDrawStartTime = mSec;
	}

	//设置动画帧从开始到结束绘制的时间，规则为相对mInitTime 
	public void setDrawEndTime(long mSec)
	{
		mDrawEndTime = mSec;
	}
    
    public Animation getAnimation() {
        return mAnimation;
    }
    
    public void setAnimation(Animation anim) {
    	mAnimation = anim;
	}
    
    public void forceStop() {
		bForceStopped = true;
	}

    public int getIntrinsicWidth() {
		// Returns the bounds width, or -1 when only an array is wrapped.
		return mDrawable != null? mDrawable.getBounds().width() : -1;
	}

	public int getIntrinsicHeight() {
		return mDrawable != null? mDrawable.getBounds().height() : -1;
	}
	
	public Rect getBounds() {
		// Requires mDrawable; an instance that wraps only an array throws NullPointerException
		// here.
		return mDrawable.getBounds();
	}

	public boolean hasStarted() {
		return mAnimation != null && mAnimation.hasStarted();
	}

	public boolean hasEnded() {
		// Returns true whenever there is no single Animation, so an instance with only a set
		// always reports ended.
		return mAnimation == null || mAnimation.hasEnded() || bForceStopped;
	}

	public int getOpacity() {
		return mDrawable != null? mDrawable.getOpacity() : PixelFormat.TRANSPARENT;
	}

	public void setFilterBitmap(boolean filter) {
		if (mDrawable != null) {
			mDrawable.setFilterBitmap(filter);
		}
	}

	public void setDither(boolean dither) {
		if (mDrawable != null) {
			mDrawable.setDither(dither);
		}
	}

	public void setColorFilter(ColorFilter colorFilter) {
		if (mDrawable != null) {
			mDrawable.setColorFilter(colorFilter);
		}
	}

	public void setAlpha(int alpha) {
		if (mDrawable != null) {
			mDrawable.setAlpha(alpha);
		}
	}

	public Drawable mutate() {
		// Mutates only when mutate() returns this same drawable, and mMutated keeps later calls
		// from mutating again.
		if (mDrawable != null && !mMutated && mDrawable.mutate() == mDrawable) {
			mDrawable.mutate();
			mMutated = true;
		}
		
		return mDrawable;
	}
}
