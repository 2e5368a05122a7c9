/*
 * Builds a cloudy-day scene from eight layered images: seven clouds and a wind streak. The
 * constructor gives each image fixed pixel bounds and an AnimationSet of translations, fades and,
 * for two clouds, shrinks. It wraps both in a WeatherAnimationDrawable tied to this object and
 * appends it to the inherited animationDrawableList. startInImpl then starts all eight together,
 * and stopInImpl drops the fields. Each layer moves to a resting point it reaches between 4508 and
 * 4800 ms, then fades out, most while drifting a little further, and the last fades end at 6000
 * ms.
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
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.lenovo.leos.widgets.weather.R;
import com.lenovo.leos.widgets.weather.animation.model.AbstractWeather;
import com.lenovo.leos.widgets.weather.animation.model.WeatherAnimationDrawable;

/**
 *
 * 多云的动画
 */
public class CloudyDay extends AbstractWeather {

    /**
     * One field per layer, so startInImpl and stopInImpl can reach each wrapper directly; the same
     * objects are also held in animationDrawableList.
     */
    private WeatherAnimationDrawable cloudDayOneAnimation;
    private WeatherAnimationDrawable cloudDayTwoAnimation;
    private WeatherAnimationDrawable cloudDayThreeAnimation;
    private WeatherAnimationDrawable cloudDayFourAnimation;
    private WeatherAnimationDrawable cloudDayFiveAnimation;
    private WeatherAnimationDrawable cloudDaySixAnimation;
    private WeatherAnimationDrawable cloudDayServenAnimation;
    private WeatherAnimationDrawable cloudDayFengAnimation;

    public CloudyDay(Context context) {
        super(context);
        //通用的线性插值器
        Interpolator defaultInterpolator = new LinearInterpolator();

        // 第一个云

        Animation right_OneTransAnim1 = getTranslateAnimation(defaultInterpolator, 480, 150, 115, 13, 4700, false, 0);

        // Both translations use pixel deltas and the set composes them, so this second move is
        // added to where the first ended: cloud one goes from (480,115) to (150,13) over 0–4700
        // ms, then on to (150+65, 13−281) = (215,−268) by 6000 ms.
        Animation right_OneTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 65, 0, -281, 1300, true, 4700);

        // The fade runs in the same 4700–6000 ms window as the second move, so the cloud is fully
        // transparent when that drift finishes.
        Animation right_OneAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 1300, true, 4700);

        //指定云层图片的大小
        Drawable cloudDay_yunOne = context.getResources().getDrawable(R.drawable.cloudyday_one);
        // Bounds fix the drawn size in pixels with the top-left at the origin; the translations
        // shift that origin, so every delta here is a position of the image's top-left corner.
        cloudDay_yunOne.setBounds(0, 0, 305, 196);

        // false makes each child keep its own interpolator instead of sharing the set's, so the
        // translations stay linear while the fades and shrinks keep theirs.
        AnimationSet cloudDay_yunOneAnimSet = new AnimationSet(false);
        cloudDay_yunOneAnimSet.addAnimation(right_OneTransAnim1);
        cloudDay_yunOneAnimSet.addAnimation(right_OneTransAnim2);
        cloudDay_yunOneAnimSet.addAnimation(right_OneAlphaAnimxing1);

        // The drawable and its set are handed over together; every wrapper in the constructor gets
        // the same false flag and this back-reference.
        cloudDayOneAnimation = new WeatherAnimationDrawable(cloudDay_yunOne,
                cloudDay_yunOneAnimSet, false, this);

        //第二个云
        Animation right_TwoTransAnim1 = getTranslateAnimation(defaultInterpolator, 700, 115, 700, 625, 4800, true, 0);

        // Cloud two's entry passes true with offset 0, which acts like no offset. It moves from
        // (700,700) to (115,625) over 0–4800 ms, then this 200 ms nudge and its fade run from 4800
        // to 5000 ms.
        Animation right_TwoTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 150, 0, -50, 200, true, 4800);

        Animation right_TwoAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 200, true, 4800);

        Drawable cloudDay_yunTwo = context.getResources().getDrawable(R.drawable.cloudyday_two);
        cloudDay_yunTwo.setBounds(0, 0, 311, 161);

        AnimationSet cloudDay_yunTwoAnimSet = new AnimationSet(false);
        cloudDay_yunTwoAnimSet.addAnimation(right_TwoTransAnim1);
        cloudDay_yunTwoAnimSet.addAnimation(right_TwoTransAnim2);
        cloudDay_yunTwoAnimSet.addAnimation(right_TwoAlphaAnimxing1);

        cloudDayTwoAnimation = new WeatherAnimationDrawable(
                cloudDay_yunTwo, cloudDay_yunTwoAnimSet, false, this);

        //第三个云，带有缩放动画

        Animation right_ThreeTransAnim1 = getTranslateAnimation(defaultInterpolator, 600, 300, 300, 385, 4700, false, 1000);
        // The entry move above passes false, so its 1000 ms argument is ignored and it starts at
        // 0. This second move gets this object as its animation listener. It ends at 6000 ms, the
        // latest end of any animation in the scene, shared with clouds one, four and five.
        Animation right_ThreeTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, -50, 0, -1, 1300, true, 4700);

        Animation right_ThreeAlphaAnim1 = getAlphaAnimation(1.0f, 0.0f, 1300, true, 4700);

        /*
        从原图大小（1）缩小到0，以 (pivotX, pivotY) 为锚点
         float fromX, float toX, float fromY, float toY,
         float pivotX, float pivotY
        */
        Animation right_ThreeScaleAnim1 = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, 256, 350);

        // The scale pivot (256,350) is in absolute pixels from the image's top-left. The cloud
        // shrinks to nothing in the same 4700–6000 ms window as its fade. initialize gets zero
        // sizes, as in the helpers below.
        right_ThreeScaleAnim1.initialize(0, 0, 0, 0);
        right_ThreeScaleAnim1.setDuration(1300);
        right_ThreeScaleAnim1.setStartOffset(4700);

        //动画结束后回调
        right_ThreeTransAnim2.setAnimationListener(this);

        Drawable cloudDay_yunThree = context.getResources().getDrawable(R.drawable.cloudyday_three);
        cloudDay_yunThree.setBounds(0, 0, 265, 176);

        AnimationSet cloudDay_yunThreeAnimSet = new AnimationSet(false);
        cloudDay_yunThreeAnimSet.addAnimation(right_ThreeTransAnim1);
        cloudDay_yunThreeAnimSet.addAnimation(right_ThreeTransAnim2);
        cloudDay_yunThreeAnimSet.addAnimation(right_ThreeAlphaAnim1);
        cloudDay_yunThreeAnimSet.addAnimation(right_ThreeScaleAnim1);

        cloudDayThreeAnimation = new WeatherAnimationDrawable(
                cloudDay_yunThree, cloudDay_yunThreeAnimSet, false, this);

        //第四个云，带有缩放动画
        Animation right_FourTransAnim1 = getTranslateAnimation(defaultInterpolator, -316, 110, 90, 90, 3500, true, 1200);

        // Cloud four has a single, purely horizontal translation at y=90, from x=−316 to 110,
        // starting at 1200 ms for 3500 ms. It arrives at 4700 ms, exactly when this fade and the
        // shrink below begin.
        Animation right_FourAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 1300, true, 4700);

        // Pivot (220,280) is in pixels from the image's top-left; the shrink runs 4700–6000 ms
        // alongside the fade.
        Animation right_FourScaleAnim1 = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, 220, 280);

        right_FourScaleAnim1.initialize(0, 0, 0, 0);
        right_FourScaleAnim1.setDuration(1300);
        right_FourScaleAnim1.setStartOffset(4700);

        Drawable cloudDay_yunFour = context.getResources().getDrawable(R.drawable.cloudyday_four);
        cloudDay_yunFour.setBounds(0, 0, 316, 160);

        AnimationSet cloudDay_yunFourAnimSet = new AnimationSet(false);
        cloudDay_yunFourAnimSet.addAnimation(right_FourTransAnim1);
        cloudDay_yunFourAnimSet.addAnimation(right_FourAlphaAnimxing1);
        cloudDay_yunFourAnimSet.addAnimation(right_FourScaleAnim1);

        cloudDayFourAnimation = new WeatherAnimationDrawable(
                cloudDay_yunFour, cloudDay_yunFourAnimSet, false, this);

        //第五个云，入场动画和虚化消失
        Animation right_FiveTransAnim1 = getTranslateAnimation(defaultInterpolator, -406, 67, 330, 210, 4100, true, 600);

        // Cloud five enters from the left starting at 600 ms and reaches (67,210) at 4700 ms. This
        // exit move then carries it to (67+616, 210−511) = (683,−301) while it fades.
        Animation right_FiveTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 616, 0, -511, 1300, true, 4700);

        Animation right_FiveAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 1300, true, 4700);

        Drawable cloudDay_yunFive = context.getResources().getDrawable(R.drawable.cloudyday_five);
        cloudDay_yunFive.setBounds(0, 0, 406, 201);

        AnimationSet cloudDay_yunFiveAnimSet = new AnimationSet(false);
        cloudDay_yunFiveAnimSet.addAnimation(right_FiveTransAnim1);
        cloudDay_yunFiveAnimSet.addAnimation(right_FiveTransAnim2);
        cloudDay_yunFiveAnimSet.addAnimation(right_FiveAlphaAnimxing1);

        cloudDayFiveAnimation = new WeatherAnimationDrawable(cloudDay_yunFive,
                cloudDay_yunFiveAnimSet, false, this);

        //第6个云，入场和消失
        Animation right_SixTransAnim1 = getTranslateAnimation(defaultInterpolator, 480, 145, 650, 400, 4800, false, 0);

        // Clouds six and seven settle at 4800 and 4700 ms, then take short drifts with matching
        // fades; both end at 5000 ms.
        Animation right_SixTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, -35, 0, -55, 200, true, 4800);

        Animation right_SixAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 200, true, 4800);

        Drawable cloudDay_yunSix = context.getResources().getDrawable(R.drawable.cloudyday_six);
        cloudDay_yunSix.setBounds(0, 0, 406, 208);

        AnimationSet cloudDay_yunSixAnimSet = new AnimationSet(false);
        cloudDay_yunSixAnimSet.addAnimation(right_SixTransAnim1);
        cloudDay_yunSixAnimSet.addAnimation(right_SixTransAnim2);
        cloudDay_yunSixAnimSet.addAnimation(right_SixAlphaAnimxing1);

        cloudDaySixAnimation = new WeatherAnimationDrawable(cloudDay_yunSix,
                cloudDay_yunSixAnimSet, false, this);

        //第7个云，入场和消失
        Animation right_ServenTransAnim1 = getTranslateAnimation(defaultInterpolator, -374, 65, 490, 400, 4700, false, 0);

        Animation right_ServenTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, 65, 0, -60, 300, true, 4700);

        Animation right_ServenAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 300, true, 4700);

        Drawable cloudDay_yunServen = context.getResources().getDrawable(R.drawable.cloudyday_serven);
        cloudDay_yunServen.setBounds(0, 0, 374, 264);

        AnimationSet cloudDay_yunServenAnimSet = new AnimationSet(false);
        cloudDay_yunServenAnimSet.addAnimation(right_ServenTransAnim1);
        cloudDay_yunServenAnimSet.addAnimation(right_ServenTransAnim2);
        cloudDay_yunServenAnimSet.addAnimation(right_ServenAlphaAnimxing1);

        cloudDayServenAnimation = new WeatherAnimationDrawable(cloudDay_yunServen,
                cloudDay_yunServenAnimSet, false, this);

        //多云的风动画，入场和消失
        Animation right_FengTransAnim1 = getTranslateAnimation(defaultInterpolator, 515, 50, 575, 139, 1008, true, 3500);

        // The wind streak waits until 3500 ms and moves from (515,575) to (50,139) by 4508 ms. It
        // holds there until 4580 ms, then its 120 ms drift and fade end at 4700 ms.
        Animation right_FengTransAnim2 = getTranslateAnimation(defaultInterpolator, 0, -45, 0, -130, 120, true, 4580);

        Animation right_FengAlphaAnimxing1 = getAlphaAnimation(1.0f, 0.0f, 120, true, 4580);

        Drawable cloudDay_yunFeng = context.getResources().getDrawable(R.drawable.cloudyday_feng);
        cloudDay_yunFeng.setBounds(0, 0, 471, 482);

        AnimationSet cloudDay_yunFengAnimSet = new AnimationSet(false);
        cloudDay_yunFengAnimSet.addAnimation(right_FengTransAnim1);
        cloudDay_yunFengAnimSet.addAnimation(right_FengTransAnim2);
        cloudDay_yunFengAnimSet.addAnimation(right_FengAlphaAnimxing1);

        cloudDayFengAnimation = new WeatherAnimationDrawable(cloudDay_yunFeng,
                cloudDay_yunFengAnimSet, false, this);

        //将动画元素添加到全局的动画列表中
        animationDrawableList.add(cloudDayOneAnimation);
        animationDrawableList.add(cloudDayTwoAnimation);
        animationDrawableList.add(cloudDayThreeAnimation);
        animationDrawableList.add(cloudDayFourAnimation);
        animationDrawableList.add(cloudDayFiveAnimation);
        animationDrawableList.add(cloudDaySixAnimation);
        animationDrawableList.add(cloudDayServenAnimation);
        animationDrawableList.add(cloudDayFengAnimation);
    }

    /**
     * 在做动画之前 做的事情，例如初始化画笔，画图片等
     */
    @Override
    public void drawBefore(Canvas canvas) {

    }

    /**
     * 载入Imp（入场）
     */
    @Override
    protected void startInImpl() {
        // All eight wrappers start back to back, so the stagger between layers comes only from the
        // start offsets inside each set. These fields are null after stopInImpl, so this relies on
        // being called before it.
        cloudDayOneAnimation.start();
        cloudDayTwoAnimation.start();
        cloudDayThreeAnimation.start();
        cloudDayFourAnimation.start();
        cloudDayFiveAnimation.start();
        cloudDaySixAnimation.start();
        cloudDayServenAnimation.start();
        cloudDayFengAnimation.start();
    }


    /**
     * 载入Imp（离场）资源释放
     */
    @Override
    protected void stopInImpl() {
        // Only the fields are cleared; the wrappers added to animationDrawableList in the
        // constructor are not removed here.
        cloudDayOneAnimation = null;
        cloudDayTwoAnimation = null;
        cloudDayThreeAnimation = null;
        cloudDayFourAnimation = null;
        cloudDayFiveAnimation = null;
        cloudDaySixAnimation = null;
        cloudDayServenAnimation = null;
        cloudDayFengAnimation = null;
    }

    /**
     *
     *  封装透明度变化的动画
     */
    private Animation getAlphaAnimation(float fromAlpha, float toAlpha, long Duration, boolean StartOffset,
             long StartOffsetTime){
        // No interpolator is set on fades, so they keep the platform default rather than the
        // linear one the translations receive.
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);

        alphaAnimation.setDuration(Duration);
        // The alpha values do not depend on view or parent size, so the zero sizes passed here do
        // not change the result.
        alphaAnimation.initialize(0, 0, 0, 0);
        // When the flag is false, the offset argument is ignored and the animation begins at time
        // 0 of its set.
        if (StartOffset){
            alphaAnimation.setStartOffset(StartOffsetTime);
        }

        return alphaAnimation;
    }

    /*
    封装位移动画
     */
    private Animation getTranslateAnimation(Interpolator defaultInterpolator,
                    long fromXDelta, long toXDelta, long fromYDelta, long toYDelta, long Duration, boolean StartOffset,
                    long StartOffsetTime){
        // The long arguments widen to float. This constructor treats them as absolute pixel deltas
        // from the drawable's bounds, so 480 means 480 pixels right of its drawn position.
        Animation transAnim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);

        transAnim.setDuration(Duration);
        // With absolute deltas the zero sizes given to initialize are not used in computing the
        // translation.
        transAnim.initialize(0, 0, 0, 0);
        // Every translation built here shares the one LinearInterpolator passed in, giving
        // constant speed across each move.
        transAnim.setInterpolator(defaultInterpolator);
        if (StartOffset){
            transAnim.setStartOffset(StartOffsetTime);
        }

        return transAnim;
    }

}
