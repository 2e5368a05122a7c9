/*
 * Builds an animated cloudy-night scene from four cloud images and six star images, each paired
 * with its own AnimationSet of one translate and several timed alpha animations. The constructor
 * loads each image, sets its bounds at the origin so that only the translate places it on the
 * canvas, wraps image and set in a WeatherAnimationDrawable, and adds the wrapper to the inherited
 * animationDrawableList. startInImpl starts every wrapper, and stopInImpl drops the field
 * references to them. All times are in milliseconds. The longest tracks end at 6250 ms, and the
 * left-top cloud's last fade reports to this object as its animation listener.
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

/**
 * The scene lasts 6250 ms, which is where the longest translate or alpha track of each cloud and
 * star ends.
 */
public class CloudyNight extends AbstractWeather {

    public CloudyNight(Context context) {
        super(context);
        //云	透明度	fromAlpha	toAlpha	Duration	StartOffset	StartOffsetTime
        Animation letf_CenterAlphaAnim1 = getAlphaAnimation(0.13f, 1.0f, 2300, false, 0);
        // Fades the left-center cloud out from 3700 to 4200 ms, so it is gone exactly when its
        // 4200 ms translate ends.
        Animation letf_CenterAlphaAnim2 = getAlphaAnimation(1.0f, 0.0f, 500, true, 3700);
        //云	透明度
        Animation letf_TopAlphaAnim1 = getAlphaAnimation(1.0f, 0.0f, 650, true, 5600);
        // The left-top cloud's fade runs from 5600 to 6250 ms and ends when the scene does. It is
        // the only animation given this object as listener, so end-of-cycle handling hangs on it.
        letf_TopAlphaAnim1.setAnimationListener(this);
        //云	透明度
        Animation right_TopAlphaAnim1 = getAlphaAnimation(0.75f, 1.0f, 5200, false, 0);
        // Starts at 5200 ms, right after the 0.75 to 1.0 fade-in ends, and fades to zero by 6250
        // ms, matching the 6250 ms translate.
        Animation right_TopAlphaAnim2 = getAlphaAnimation(1.0f, 0.0f, 1050, true, 5200);
        //云	透明度
        Animation right_BottomAlphaAnim1 = getAlphaAnimation(0.14f, 1.0f, 3125, false, 0);
        // Takes the second half of the 6250 ms track, 3125 to 6250 ms, and fades only down to 0.4,
        // so this cloud stays partly visible when its track ends.
        Animation right_BottomAlphaAnim2 = getAlphaAnimation(1.0f, 0.4f, 3125, true, 3125);

        //星星	透明度
        Animation AlphaAnimxing1_1 = getAlphaAnimation(0.0f, 1.0f, 2000, false, 0);
        // Holds full opacity from 2000 to 3000 ms, bridging the 0 to 2000 ms fade-in and the 3000
        // to 4000 ms fade-out that follows.
        Animation AlphaAnimxing1_2 = getAlphaAnimation(1.0f, 1.0f, 1000, true, 2000);
        Animation AlphaAnimxing1_4 = getAlphaAnimation(1.0f, 0.0f, 1000, true, 3000);
        //星星	透明度
        Animation AlphaAnimxing2_1 = getAlphaAnimation(0.4f, 1.0f, 1400, true, 2000);
        // Star 2 brightens from 2000 to 3400 ms, holds at 1.0 from 3400 to 3900 ms, then dims from
        // 3900 to 5600 ms.
        Animation AlphaAnimxing2_2 = getAlphaAnimation(1.0f, 0.0f, 1700, true, 3900);
        // A 1.0 to 1.0 alpha changes nothing by itself. It only keeps an alpha track active over
        // its span.
        Animation AlphaAnimxing2_3 = getAlphaAnimation(1.0f, 1.0f, 500, true, 3400);
        //星星	透明度
        Animation AlphaAnimxing3_1 = getAlphaAnimation(0.4f, 1.0f, 1400, true, 1000);
        Animation AlphaAnimxing3_2 = getAlphaAnimation(1.0f, 0.0f, 1700, true, 2900);
        Animation AlphaAnimxing3_3 = getAlphaAnimation(1.0f, 1.0f, 100, true, 2400);
        //星星	透明度
        Animation AlphaAnimxing4_1 = getAlphaAnimation(0.4f, 1.0f, 2000, true, 500);
        Animation AlphaAnimxing4_2 = getAlphaAnimation(1.0f, 0.0f, 1500, true, 4500);
        Animation AlphaAnimxing4_3 = getAlphaAnimation(1.0f, 1.0f, 2000, true, 2500);
        //星星	透明度
        Animation AlphaAnimxing5_1 = getAlphaAnimation(0.3f, 1.0f, 1000, true, 2500);
        Animation AlphaAnimxing5_2 = getAlphaAnimation(1.0f, 0.0f, 1000, true, 4500);
        Animation AlphaAnimxing5_3 = getAlphaAnimation(1.0f, 1.0f, 100, true, 3500);
        //星星	透明度
        Animation AlphaAnimxing6_1 = getAlphaAnimation(0.4f, 1.0f, 2000, true, 500);
        Animation AlphaAnimxing6_2 = getAlphaAnimation(1.0f, 0.0f, 1500, true, 4500);
        Animation AlphaAnimxing6_3 = getAlphaAnimation(1.0f, 1.0f, 2000, true, 2500);
        //星星	透明度
        Animation AlphaAnimxing7_1 = getAlphaAnimation(0.4f, 1.0f, 1000, true, 500);
        Animation AlphaAnimxing7_2 = getAlphaAnimation(1.0f, 0.0f, 1500, true, 2500);
        Animation AlphaAnimxing7_3 = getAlphaAnimation(1.0f, 1.0f, 1000, true, 1500);

        // One linear interpolator is shared by every translate, so positions move at constant
        // speed. For example, the left-center cloud covers 748 px in 4200 ms, about 0.18 px per
        // ms.
        Interpolator defaultInterpolator = new LinearInterpolator();
        //云	位移	fromXDelta	toXDelta	fromYDelta	toYDelta	Duration	StartOffset	StartOffsetTime
        Animation letf_CenterTransAnim1 = getTranslateAnimation(defaultInterpolator, -268, 480, 340, 340, 4200, false, 0);
        // Starts at 2600 ms and lasts 3650 ms, so this cloud finishes moving at 6250 ms, when the
        // other long tracks end.
        Animation letf_TopTransAnim1 = getTranslateAnimation(defaultInterpolator, -316, 200, 285, 285, 3650, true, 2600);

        //云	位移
        Animation right_TopTransAnim1 = getTranslateAnimation(defaultInterpolator, 480, -50, 170, 170, 6250, false, 0);
        //云	位移
        Animation right_BottomTransAnim1 = getTranslateAnimation(defaultInterpolator, 480, -472, 500, 500, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin1 = getTranslateAnimation(defaultInterpolator, 75, 75, 220, 220, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin2 = getTranslateAnimation(defaultInterpolator, 140, 140, 300, 300, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin3 = getTranslateAnimation(defaultInterpolator, 250, 250, 105, 105, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin4 = getTranslateAnimation(defaultInterpolator, 295, 295, 50, 50, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin5 = getTranslateAnimation(defaultInterpolator, 280, 280, 175, 175, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin6 = getTranslateAnimation(defaultInterpolator, 265, 265, 535, 535, 6250, false, 0);
        //星星	位置
        Animation TransAnimxin7 = getTranslateAnimation(defaultInterpolator, 360, 360, 150, 150, 6250, false, 0);

        Drawable leftCenter_imag = context.getResources().getDrawable(R.drawable.cloudynightleft_center);
        // Bounds start at (0,0) and match the distance the cloud starts off to the left (-268).
        // Because of this, the cloud begins just outside the left edge.
        leftCenter_imag.setBounds(0, 0, 268, 185);
        // false means the children do not share one interpolator. The translate keeps the linear
        // one set in getTranslateAnimation, and the alphas keep their own.
        AnimationSet leftCenterAnimSet = new AnimationSet(false);
        leftCenterAnimSet.addAnimation(letf_CenterTransAnim1);
        leftCenterAnimSet.addAnimation(letf_CenterAlphaAnim1);
        leftCenterAnimSet.addAnimation(letf_CenterAlphaAnim2);
        // false and this are passed through unchanged to WeatherAnimationDrawable. Every wrapper
        // in this class uses the same two arguments.
        this.CloudyNight_LeftCenter = new WeatherAnimationDrawable(leftCenter_imag, leftCenterAnimSet, false, this);


        Drawable leftTop_imag = context.getResources().getDrawable(R.drawable.cloudynightleft_top);
        // The width of 316 matches the start offset of -316, so this cloud also enters from just
        // off the left edge.
        leftTop_imag.setBounds(0, 0, 316, 159);
        AnimationSet leftTopAnimSet = new AnimationSet(false);
        leftTopAnimSet.addAnimation(letf_TopTransAnim1);
        leftTopAnimSet.addAnimation(letf_TopAlphaAnim1);
        this.CloudyNight_LeftTop = new WeatherAnimationDrawable(leftTop_imag, leftTopAnimSet, false, this);

        Drawable rightTop_imag = context.getResources().getDrawable(R.drawable.cloudynightright_top);
        // The right-side clouds start at x = 480 and move left. The top one stops at -50 and never
        // fully leaves.
        rightTop_imag.setBounds(0, 0, 307, 197);
        AnimationSet rightTopAnimSet = new AnimationSet(false);
        rightTopAnimSet.addAnimation(right_TopTransAnim1);
        rightTopAnimSet.addAnimation(right_TopAlphaAnim1);
        rightTopAnimSet.addAnimation(right_TopAlphaAnim2);
        this.CloudyNight_RightTop = new WeatherAnimationDrawable(rightTop_imag, rightTopAnimSet, false, this);


        Drawable rightBottom_imag = context.getResources().getDrawable(R.drawable.cloudynightright_bottom);
        // The width of 472 matches the end x of -472, so this cloud exits just past the left edge
        // by 6250 ms.
        rightBottom_imag.setBounds(0, 0, 472, 232);
        AnimationSet rightBottomAnimSet = new AnimationSet(false);
        rightBottomAnimSet.addAnimation(right_BottomTransAnim1);
        rightBottomAnimSet.addAnimation(right_BottomAlphaAnim1);
        rightBottomAnimSet.addAnimation(right_BottomAlphaAnim2);
        this.CloudyNight_RightBottom = new WeatherAnimationDrawable(rightBottom_imag, rightBottomAnimSet, false, this);

        Drawable cloudycightxing1 = context.getResources().getDrawable(R.drawable.cloudycightxing1);
        // Star images get small bounds. Their translates have equal from and to points, so the
        // 6250 ms translate only pins each star in place while its alpha tracks twinkle it.
        cloudycightxing1.setBounds(0, 0, 15, 15);
        AnimationSet cloudycightxing1Set = new AnimationSet(false);
        cloudycightxing1Set.addAnimation(TransAnimxin1);
        cloudycightxing1Set.addAnimation(AlphaAnimxing1_1);
        cloudycightxing1Set.addAnimation(AlphaAnimxing1_2);
        cloudycightxing1Set.addAnimation(AlphaAnimxing1_4);
        // Star 1 fades in, holds, then fades out, ending at 4000 ms. It stays dark for the rest of
        // the 6250 ms scene.
        this.CloudyNight_xin1 = new WeatherAnimationDrawable(cloudycightxing1, cloudycightxing1Set, false, this);

        Drawable cloudycightxing2 = context.getResources().getDrawable(R.drawable.cloudycightxing2);
        cloudycightxing2.setBounds(0, 0, 19, 18);
        AnimationSet cloudycightxing2Set = new AnimationSet(false);
        cloudycightxing2Set.addAnimation(TransAnimxin2);
        cloudycightxing2Set.addAnimation(AlphaAnimxing2_1);
        cloudycightxing2Set.addAnimation(AlphaAnimxing2_2);
        cloudycightxing2Set.addAnimation(AlphaAnimxing2_3);
        this.CloudyNight_xin2 = new WeatherAnimationDrawable(cloudycightxing2, cloudycightxing2Set, false, this);

        Drawable cloudycightxing3 = context.getResources().getDrawable(R.drawable.cloudycightxing3);
        cloudycightxing3.setBounds(0, 0, 15, 14);
        AnimationSet cloudycightxing3Set = new AnimationSet(false);
        cloudycightxing3Set.addAnimation(TransAnimxin3);
        cloudycightxing3Set.addAnimation(AlphaAnimxing3_1);
        cloudycightxing3Set.addAnimation(AlphaAnimxing3_2);
        cloudycightxing3Set.addAnimation(AlphaAnimxing3_3);
        this.CloudyNight_xin3 = new WeatherAnimationDrawable(cloudycightxing3, cloudycightxing3Set, false, this);

        Drawable cloudycightxing4 = context.getResources().getDrawable(R.drawable.cloudycightxing4);
        cloudycightxing4.setBounds(0, 0, 21, 19);
        AnimationSet cloudycightxing4Set = new AnimationSet(false);
        cloudycightxing4Set.addAnimation(TransAnimxin4);
        cloudycightxing4Set.addAnimation(AlphaAnimxing4_1);
        cloudycightxing4Set.addAnimation(AlphaAnimxing4_2);
        cloudycightxing4Set.addAnimation(AlphaAnimxing4_3);
        this.CloudyNight_xin4 = new WeatherAnimationDrawable(cloudycightxing4, cloudycightxing4Set, false, this);

        Drawable cloudycightxing5 = context.getResources().getDrawable(R.drawable.cloudycightxing5);
        cloudycightxing5.setBounds(0, 0, 18, 17);
        AnimationSet cloudycightxing5Set = new AnimationSet(false);
        cloudycightxing5Set.addAnimation(TransAnimxin5);
        cloudycightxing5Set.addAnimation(AlphaAnimxing5_1);
        cloudycightxing5Set.addAnimation(AlphaAnimxing5_2);
        cloudycightxing5Set.addAnimation(AlphaAnimxing5_3);
        this.CloudyNight_xin5 = new WeatherAnimationDrawable(cloudycightxing5, cloudycightxing5Set, false, this);

        Drawable cloudycightxing7 = context.getResources().getDrawable(R.drawable.cloudycightxing7);
        cloudycightxing7.setBounds(0, 0, 16, 15);
        AnimationSet cloudycightxing7Set = new AnimationSet(false);
        cloudycightxing7Set.addAnimation(TransAnimxin7);
        cloudycightxing7Set.addAnimation(AlphaAnimxing7_1);
        cloudycightxing7Set.addAnimation(AlphaAnimxing7_2);
        cloudycightxing7Set.addAnimation(AlphaAnimxing7_3);
        this.CloudyNight_xin7 = new WeatherAnimationDrawable(cloudycightxing7, cloudycightxing7Set, false, this);

        // List order sets the order of wrappers in animationDrawableList, with stars first and
        // clouds after them.
        animationDrawableList.add(CloudyNight_xin1);
        animationDrawableList.add(CloudyNight_xin2);
        animationDrawableList.add(CloudyNight_xin3);
        animationDrawableList.add(CloudyNight_xin4);
        animationDrawableList.add(CloudyNight_xin5);
        animationDrawableList.add(CloudyNight_xin7);
        animationDrawableList.add(CloudyNight_LeftCenter);
        animationDrawableList.add(CloudyNight_LeftTop);
        animationDrawableList.add(CloudyNight_RightTop);
        animationDrawableList.add(CloudyNight_RightBottom);
    }

    @Override
    public void drawBefore(Canvas canvas) {
    }

    /**
     * Starts the same ten wrappers that were added to animationDrawableList. It needs the fields
     * to be non-null, so it must run before stopInImpl on this instance.
     */
    @Override
    protected void startInImpl() {
        CloudyNight_xin1.start();
        CloudyNight_xin2.start();
        CloudyNight_xin3.start();
        CloudyNight_xin4.start();
        CloudyNight_xin5.start();
        CloudyNight_xin7.start();
        CloudyNight_LeftCenter.start();
        CloudyNight_LeftTop.start();
        CloudyNight_RightTop.start();
        CloudyNight_RightBottom.start();
    }

    @Override
    protected void stopInImpl() {
        CloudyNight_xin1 = null;
        CloudyNight_xin2 = null;
        CloudyNight_xin3 = null;
        CloudyNight_xin4 = null;
        CloudyNight_xin5 = null;
        CloudyNight_xin7 = null;
        CloudyNight_LeftCenter = null;
        CloudyNight_LeftTop = null;
        CloudyNight_RightTop = null;
        CloudyNight_RightBottom = null;
    }

    /**
     * Builds an alpha animation. StartOffsetTime is applied only when StartOffset is true, so with
     * false the animation starts at 0 and the offset value is ignored. For example, (1.0, 0.0,
     * 500, true, 3700) runs from 3700 to 4200 ms.
     */
    private Animation getAlphaAnimation(float fromAlpha, float toAlpha, long Duration, boolean StartOffset, long StartOffsetTime) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(Duration);
        // Alpha does not depend on view or parent size, so initializing with zero sizes is enough
        // to make it ready to run outside a View.
        alphaAnimation.initialize(0, 0, 0, 0);
        if (StartOffset) {
            alphaAnimation.setStartOffset(StartOffsetTime);
        }
        return alphaAnimation;
    }

    /**
     * The long arguments widen to float. The four-value TranslateAnimation constructor treats them
     * as absolute pixel deltas, so the zero sizes passed to initialize do not scale them.
     */
    private Animation getTranslateAnimation(Interpolator defaultInterpolator, long fromXDelta ,long toXDelta, long fromYDelta, long toYDelta, long Duration, boolean StartOffset, long StartOffsetTime) {
        Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        transAnim.setDuration(Duration);
        transAnim.initialize(0, 0, 0, 0);
        // Every translate gets the caller's interpolator, unlike the alpha animations, which keep
        // the Animation default.
        transAnim.setInterpolator(defaultInterpolator);
        if (StartOffset) {
            transAnim.setStartOffset(StartOffsetTime);
        }
        return transAnim;
    }

    /**
     * One wrapper per drawn element. Each is assigned in the constructor and set to null by
     * stopInImpl.
     */
    private WeatherAnimationDrawable CloudyNight_xin1;
    private WeatherAnimationDrawable CloudyNight_xin2;
    private WeatherAnimationDrawable CloudyNight_xin3;
    private WeatherAnimationDrawable CloudyNight_xin4;
    private WeatherAnimationDrawable CloudyNight_xin5;
    private WeatherAnimationDrawable CloudyNight_xin7;
    private WeatherAnimationDrawable CloudyNight_LeftCenter;
    private WeatherAnimationDrawable CloudyNight_LeftTop;
    private WeatherAnimationDrawable CloudyNight_RightTop;
    private WeatherAnimationDrawable CloudyNight_RightBottom;
}
