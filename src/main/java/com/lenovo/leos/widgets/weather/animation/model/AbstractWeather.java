/*
 * Serves as the base for weather scenes. It holds a list of animated layers and draws them in
 * order between two subclass hooks. It also counts running layer animations through the
 * AnimationListener callbacks it receives. start() records one shared start time before calling
 * startInImpl. When the count drops back to zero, stop() clears the layers and the registered
 * listener is told, with null passed in place of an animation.
 */
package com.lenovo.leos.widgets.weather.animation.model;

import android.content.Context;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbstractWeather implements Weather, Animation.AnimationListener {

    //整个动画时间(包括正序和反序)
    protected int mTotalAnimateTime = 0;
    protected long mStartTime = 0;

	protected boolean bRunning = false;
	
	protected  Context mContext;
	
	/**
	 * The list is copy-on-write, so draw() iterates over a snapshot even while stop() clears it.
	 */
	protected List<WeatherAnimationDrawable> animationDrawableList = new CopyOnWriteArrayList<WeatherAnimationDrawable>();
	
	/**
	 * Holds the number of started minus ended animations; it is changed under the instance lock.
	 */
	private int mAnimationCount = 0;
	
	private Animation.AnimationListener mAnimationListener = null;
	
	protected DisplayMetrics  mDisplayMetrics = new DisplayMetrics();
	
	public AbstractWeather(Context context) {
		mContext  =  context;
		final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
	}
	
	@Override
	public boolean isRunning() {
		return bRunning;
	}
	
	//依次绘制所有动画元素，前后分别交给子类处理
	public final void draw(Canvas canvas) {
		drawBefore(canvas);
		for (WeatherAnimationDrawable wad : animationDrawableList) {
			wad.draw(canvas);
		}
		drawAfter(canvas);
	}
	
	public final void start() {
		bRunning = true;
		// The start time is taken before startInImpl, so subclasses can start every layer against
		// this one time.
		mStartTime = AnimationUtils.currentAnimationTimeMillis();
		startInImpl();
	}
	
	public final void stop() {
		bRunning = false;
		mStartTime = 0;
		stopInImpl();
		// After this the list is empty, so draw() paints only what the two hooks draw.
		animationDrawableList.clear();
		
		//手动触发gc
		System.gc();
	}

	@Override
	public void reset() {
	}
	
	//子类绘制之前处理
	protected void drawBefore(Canvas canvas) {
		
	}
	
	//子类启动处理
	protected void startInImpl() {
	
	}
	
	//子类结束处理
	protected void stopInImpl() {
	
	}
	
	//子类绘制之后处理
	protected void drawAfter(Canvas canvas) {
		
	}
	
	/**
	 * Sets reverse repeat, the repeat count and the duration, then initializes with zero sizes.
	 * This suits animations whose values do not depend on sizes.
	 */
	protected void initAnim(Animation anim, int repeatCount, long duration) {
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(repeatCount);
		anim.setDuration(duration);
		anim.initialize(0, 0, 0, 0);
	}

	@Override
	public void setAnimationListener(Animation.AnimationListener listener) {
		mAnimationListener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		synchronized(this)
		{
			mAnimationCount --;
		}
		// Zero means every started animation has ended: the scene stops and the outer listener is
		// notified.
		if (mAnimationCount == 0) {
			stop();
			if (null != mAnimationListener)
				mAnimationListener.onAnimationEnd(null);
		}
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		synchronized(this)
		{
			mAnimationCount ++;
		}
		
	}
}
