/*
 * Builds a night scene with a full-screen star background, six blinking stars and three meteors.
 * Each one is a drawable paired with an animation set and wrapped in a WeatherAnimationDrawable.
 * The constructor stores each wrapper in its own field and also adds all ten to the inherited
 * animationDrawableList, background first. startInImpl starts all ten with the same mStartTime, so
 * only the start offsets set here stagger them, and stopInImpl clears the fields. The background
 * fades in over 500 ms and out from 3600 to 4100 ms, while the meteors cross starting at 0, 1000
 * and 2000 ms.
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

public class Night extends AbstractWeather {
    /**
     * These are kept in fields, as well as in animationDrawableList, so that startInImpl can start
     * each one by name.
     */
    private WeatherAnimationDrawable staticSky;// 星空背景

    private WeatherAnimationDrawable nightStar55x230;// 夜景星1

    private WeatherAnimationDrawable nightStar60x25;// 夜景星2

    private WeatherAnimationDrawable nightStar320x150;// 夜景星3

    private WeatherAnimationDrawable nightStar282x60;// 夜景星4

    private WeatherAnimationDrawable nightStar300x300;// 夜景星5

    private WeatherAnimationDrawable nightStar356x32;// 夜景星6

    private WeatherAnimationDrawable meteor_medium;// 中流星

    private WeatherAnimationDrawable meteor_small;// 小流星

    private WeatherAnimationDrawable meteor_big;// 大流星

    public Night(Context context) {
    	super(context);
        Interpolator defaultInterpolator = new LinearInterpolator();
       
        // 星空消失使用的alpha动画
        Animation alphaAnimFadeout = new AlphaAnimation(1.0f, 0.0f);
        // This fade-out starts at 3600 ms and lasts 500 ms, so the background is gone at 4100 ms.
        // It is placed in the background set built near the end of the constructor.
        alphaAnimFadeout.setDuration(500);
        alphaAnimFadeout.setStartOffset(3600);
        alphaAnimFadeout.initialize(0, 0, 0, 0);
        // This object receives this animation's callbacks. It is the only animation in the scene
        // given a listener.
        alphaAnimFadeout.setAnimationListener(this);
        // 夜景星1动画
        Animation translateAnim1 = getTranslateAnimation(defaultInterpolator, 55, 55, 230, 230, 4000, false, 0);
        Animation alphaAnim1 = new AlphaAnimation(1.0f, 0.0f);
        // REVERSE with 8 repeats gives 9 passes of 1200 ms, which is 10800 ms of blinking and
        // outlasts the 4000 ms translate. With an odd number of passes the last one runs 1 to 0,
        // and fillAfter keeps that final 0.
        alphaAnim1.setRepeatMode(Animation.REVERSE);
        alphaAnim1.setRepeatCount(8);
        alphaAnim1.setDuration(1200);
        alphaAnim1.setFillAfter(true);

        AnimationSet _55_230AnimSet = new AnimationSet(false);
        _55_230AnimSet.addAnimation(translateAnim1);
        _55_230AnimSet.addAnimation(alphaAnim1);
        Drawable d_55_230 = context.getResources().getDrawable(R.drawable.night_55_230);
        d_55_230.setBounds(0, 0, 103, 67);
        nightStar55x230 = new WeatherAnimationDrawable(d_55_230, _55_230AnimSet, false, this);
        
        // 夜景星2动画
        Animation translateAnim2 = getTranslateAnimation(defaultInterpolator, 60, 60, 25, 25, 4000, false, 0);
        // This star starts invisible. Three reversing repeats give four 1000 ms passes (0 to 1, 1
        // to 0, 0 to 1, 1 to 0), ending at 0 after 4000 ms, the same length as its translate.
        Animation alphaAnim2 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim2.setRepeatMode(Animation.REVERSE);
        alphaAnim2.setRepeatCount(3);
        alphaAnim2.setDuration(1000);
        alphaAnim2.setFillAfter(true);

        AnimationSet _60_25AnimSet = new AnimationSet(false);
        _60_25AnimSet.addAnimation(translateAnim2);
        _60_25AnimSet.addAnimation(alphaAnim2);
        Drawable d_60_25 = context.getResources().getDrawable(R.drawable.night_60_25);
        d_60_25.setBounds(0, 0, 250, 250);
        // This is the only star built with true as the third constructor argument.
        nightStar60x25 = new WeatherAnimationDrawable(d_60_25, _60_25AnimSet, true, this);

        // 夜景星3动画
        Animation translateAnim3 = getTranslateAnimation(defaultInterpolator, 320, 320, 150, 150, 4000, false, 0);
        Animation alphaAnim3 = new AlphaAnimation(1.0f, 0.0f);
        // Four passes of 200 ms make this the shortest blink, 800 ms in all.
        alphaAnim3.setRepeatMode(Animation.REVERSE);
        alphaAnim3.setRepeatCount(3);
        alphaAnim3.setDuration(200);

        AnimationSet _320_150AnimSet = new AnimationSet(false);
        _320_150AnimSet.addAnimation(translateAnim3);
        _320_150AnimSet.addAnimation(alphaAnim3);
        Drawable d_320_150 = context.getResources().getDrawable(R.drawable.night_320_150);
        d_320_150.setBounds(0, 0, 61, 89);
        nightStar320x150 = new WeatherAnimationDrawable(d_320_150, _320_150AnimSet, false, this);

        // 夜景星4动画
        Animation translateAnim4 = getTranslateAnimation(defaultInterpolator, 370, 370, 55, 55, 4000, false, 0);
        Animation alphaAnim4 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim4.setRepeatMode(Animation.REVERSE);
        alphaAnim4.setRepeatCount(6);
        alphaAnim4.setDuration(500);

        AnimationSet _282_60AnimSet = new AnimationSet(false);
        _282_60AnimSet.addAnimation(translateAnim4);
        _282_60AnimSet.addAnimation(alphaAnim4);
        Drawable d_282_60 = context.getResources().getDrawable(R.drawable.night_282_60);
        d_282_60.setBounds(0, 0, 51, 50);
        nightStar282x60 = new WeatherAnimationDrawable(d_282_60, _282_60AnimSet, false, this);

        // 夜景星5动画
        Animation translateAnim5 = getTranslateAnimation(defaultInterpolator, 290, 290, 260, 260, 4000, false, 0);
        Animation alphaAnim5 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim5.setRepeatMode(Animation.REVERSE);
        alphaAnim5.setRepeatCount(3);
        alphaAnim5.setDuration(750);

        AnimationSet _300_300AnimSet = new AnimationSet(false);
        _300_300AnimSet.addAnimation(translateAnim5);
        _300_300AnimSet.addAnimation(alphaAnim5);
        Drawable d_300_300 = context.getResources().getDrawable(R.drawable.night_300_300);
        d_300_300.setBounds(0, 0, 16, 15);
        nightStar300x300 = new WeatherAnimationDrawable(d_300_300, _300_300AnimSet, false, this);

        // 夜景星6动画
        Animation translateAnim6 = getTranslateAnimation(defaultInterpolator, 365, 365, 32, 32, 4000, false, 0);
        Animation alphaAnim6 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim6.setRepeatMode(Animation.REVERSE);
        alphaAnim6.setRepeatCount(4);
        alphaAnim6.setDuration(600);

        AnimationSet _356_32AnimSet = new AnimationSet(false);
        _356_32AnimSet.addAnimation(translateAnim6);
        _356_32AnimSet.addAnimation(alphaAnim6);
        Drawable d_356_32 = context.getResources().getDrawable(R.drawable.night_356_32);
        d_356_32.setBounds(0, 0, 16, 15);
        nightStar356x32 = new WeatherAnimationDrawable(d_356_32, _356_32AnimSet, false, this);

        // 中流星动画
        Animation transAnim1 = new TranslateAnimation(300, 170, 130, 300);
        transAnim1.setDuration(900);
        transAnim1.initialize(166, 76, 480, 800);
        transAnim1.setInterpolator(defaultInterpolator);
        Animation alphaAnim7 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim7.setStartOffset(600);
        alphaAnim7.setDuration(300);

        AnimationSet meteorMediumAnimSet1 = new AnimationSet(false);
        meteorMediumAnimSet1.addAnimation(alphaAnim7);
        meteorMediumAnimSet1.addAnimation(transAnim1);

        Drawable d_meteor_medium = context.getResources().getDrawable(R.drawable.night_meteor_medium);
        d_meteor_medium.setBounds(0, 0, 166, 176);
        meteor_medium = new WeatherAnimationDrawable(d_meteor_medium, meteorMediumAnimSet1, false, this);

        // 小流星动画
        Animation transAnim2 = new TranslateAnimation(420, 120, 180, 550);
        transAnim2.setDuration(1200);
        transAnim2.initialize(0, 0, 0, 0);
        transAnim2.setInterpolator(defaultInterpolator);
        transAnim2.setStartOffset(1000);
        
        Animation alphaAnim8 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim8.setDuration(500);
        alphaAnim8.setStartOffset(1900);
        // This second setDuration replaces the 500 ms above. The fade therefore runs 300 ms, from
        // 1900 to 2200 ms, and ends with the translate.
        alphaAnim8.setDuration(300);

        AnimationSet meteorMediumAnimSet2 = new AnimationSet(false);
        meteorMediumAnimSet2.addAnimation(alphaAnim8);
        meteorMediumAnimSet2.addAnimation(transAnim2);
        
        Drawable d_meteor_small = context.getResources().getDrawable(R.drawable.night_meteor_small);
        d_meteor_small.setBounds(0, 0, 65, 92);
        meteor_small = new WeatherAnimationDrawable(d_meteor_small, meteorMediumAnimSet2, false, this);
        // This uses the same 1000 ms as the translate's start offset.
        meteor_small.setDrawTime(1000);

        // 大流星动画
        Animation transAnim3 = new TranslateAnimation(350, 80, 80, 400);
        transAnim3.setDuration(1200);
        transAnim3.initialize(0, 0, 0, 0);
        transAnim3.setInterpolator(defaultInterpolator);
        transAnim3.setStartOffset(2000);
        
        Animation alphaAnim9 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim9.setDuration(500);
        alphaAnim9.setStartOffset(2900);
        alphaAnim9.setDuration(300);

        AnimationSet meteorMediumAnimSet3 = new AnimationSet(false);
        meteorMediumAnimSet3.addAnimation(alphaAnim9);
        meteorMediumAnimSet3.addAnimation(transAnim3);
        
        Drawable d_meteor_big = context.getResources().getDrawable(R.drawable.night_meteor_big);
        d_meteor_big.setBounds(0, 0, 166, 176);
        meteor_big = new WeatherAnimationDrawable(d_meteor_big, meteorMediumAnimSet3, false, this);
        // This uses the same 2000 ms as this translate's start offset.
        meteor_big.setDrawTime(2000);

        // 静态星空动画
        Animation alphaAnimStaticSky1 = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimStaticSky1.setDuration(500);
        alphaAnimStaticSky1.initialize(0, 0, 0, 0);

        AnimationSet alphaAnimStaticSkySet = new AnimationSet(false);
        alphaAnimStaticSkySet.addAnimation(alphaAnimStaticSky1);
        alphaAnimStaticSkySet.addAnimation(alphaAnimFadeout);

        Drawable dStaticSky = context.getResources().getDrawable(R.drawable.night_static_star);
        // The background is sized to the full display in pixels using the inherited
        // mDisplayMetrics, unlike the fixed bounds used for the other drawables.
        dStaticSky.setBounds(0, 0, mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
        staticSky = new WeatherAnimationDrawable(dStaticSky, alphaAnimStaticSkySet, false, this);
        animationDrawableList.add(staticSky);
        
        animationDrawableList.add(nightStar55x230);
        animationDrawableList.add(nightStar60x25);
        animationDrawableList.add(nightStar320x150);
        animationDrawableList.add(nightStar282x60);
        animationDrawableList.add(nightStar300x300);
        animationDrawableList.add(nightStar356x32);
        animationDrawableList.add(meteor_medium);
        animationDrawableList.add(meteor_small);
        animationDrawableList.add(meteor_big);
    }

    /**
     * 绘制动画
     * 
     * @param canvas
     */
    @Override
    public void drawBefore(Canvas canvas) {

    }
    
    /**
     * The empty body means resetting this scene does nothing at this level.
     */
    @Override
    public void reset(){
    	
    }

    @Override
    protected void startInImpl() {
        staticSky.start(mStartTime);
        nightStar55x230.start(mStartTime);
        nightStar60x25.start(mStartTime);
        nightStar320x150.start(mStartTime);
        nightStar282x60.start(mStartTime);
        nightStar300x300.start(mStartTime);
        nightStar356x32.start(mStartTime);
        meteor_medium.start(mStartTime);
        meteor_small.start(mStartTime);
        meteor_big.start(mStartTime);
    }
    
    @Override
    protected void stopInImpl() {
        // Only the fields are cleared, and the entries stay in animationDrawableList. startInImpl
        // dereferences these fields, so it must not run on this object after this call.
        staticSky = null;
        nightStar55x230 = null;
        nightStar60x25 = null;
        nightStar320x150 = null;
        nightStar282x60 = null;
        nightStar300x300 = null;
        nightStar356x32 = null;
        meteor_medium = null;
        meteor_small = null;
        meteor_big = null;
    }

    /**
     * 根据某些属性生成alpha属性动画对象
     * 
     * @param Duration
     *        动画存在时间
     * @param StartOffset
     *        是否设置开始偏移
     * @param StartOffsetTime
     *        开始偏移时间
     * @return 类型为Animation的对象
     */
    private Animation getAlphaAnimation(float fromAlpha, float toAlpha, long Duration,
            boolean StartOffset, long StartOffsetTime) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(Duration);
        alphaAnimation.initialize(0, 0, 0, 0);
        // When StartOffset is false, StartOffsetTime is ignored and the offset keeps its default
        // of 0.
        if (StartOffset) {
            alphaAnimation.setStartOffset(StartOffsetTime);
        }
        return alphaAnimation;
    }

    /**
     * 根据某些属性生成Translate属性动画对象
     * 
     * @param fromXDelta
     *        水平起始位置变化
     * @param toXDelta
     *        水平结束位置变化
     * @param fromYDelta
     *        竖直起始位置变化
     * @param toYDelta
     *        竖直结束位置变化
     * @param Duration
     *        动画存在时间
     * @param StartOffset
     *        是否设置开始偏移
     * @param StartOffsetTime
     *        开始偏移时间
     * @return 类型为Animation的对象
     */
    private Animation getTranslateAnimation(Interpolator defaultInterpolator, long fromXDelta, long toXDelta, long fromYDelta,
            long toYDelta, long Duration, boolean StartOffset, long StartOffsetTime) {
        // The long deltas widen to float, so only whole-pixel offsets can be passed through this
        // helper.
        Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);

        transAnim.setDuration(Duration);
        transAnim.initialize(0, 0, 0, 0);
        transAnim.setInterpolator(defaultInterpolator);
        // As in getAlphaAnimation, StartOffsetTime is applied only when the flag is true. Every
        // call in the constructor passes false.
        if (StartOffset) {
            transAnim.setStartOffset(StartOffsetTime);
        }
        return transAnim;
    }
}
