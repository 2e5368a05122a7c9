/*
 * Builds a timed scene of seven drops, each with a mark that appears where it lands, plus four
 * stones that each travel in two legs. Each stone also has a companion drawable that appears when
 * the stone's first leg ends and slides down near the end. Two full-screen layers fade in and out
 * over the same timeline. Every piece is a Drawable with fixed pixel bounds, paired in the
 * constructor with an AnimationSet of translate and alpha steps and appended to the inherited
 * animationDrawableList. startInImpl later starts every entry of that list against the shared
 * mStartTime, so all start offsets below are milliseconds on one common clock.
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

public class HailStone extends AbstractWeather{
	/**
	 * Indexed by the loop counter i in the constructor, so entry i is the landing mark for drop i;
	 * the table length must stay at least 7 or the loop overruns it.
	 */
	final int[] mtrace_drawable_ids = {R.drawable.trace_1,R.drawable.trace_2,R.drawable.trace_3,R.drawable.trace_4,R.drawable.trace_5,R.drawable.trace_5,R.drawable.trace_2};
	final int[] mrain_drawable_ids = {R.drawable.raindrop_1,R.drawable.raindrop_2,R.drawable.raindrop_3,R.drawable.raindrop_4,R.drawable.raindrop_5,R.drawable.raindrop_5,R.drawable.raindrop_2};
	/**
	 * Only four entries, matching the four stones. These two tables are read only for i from 0 to
	 * 3.
	 */
	final int[] mstone_drawable_ids = {R.drawable.stone_1,R.drawable.stone_2,R.drawable.stone_3,R.drawable.stone_4};
	final int[] mbreak_drawable_ids = {R.drawable.break_1,R.drawable.break_2,R.drawable.break_4,R.drawable.break_4};
	final int[] mglass_drawable_ids = {R.drawable.hailstone_break1,R.drawable.hailstone_break2,R.drawable.hailstone_break3,R.drawable.hailstone_break4,R.drawable.hailstone_break5,R.drawable.hailstone_break6,
			R.drawable.hailstone_break7,R.drawable.hailstone_break8,R.drawable.hailstone_break9,R.drawable.hailstone_break10,R.drawable.hailstone_break11,R.drawable.hailstone_break12,
			R.drawable.hailstone_break13,R.drawable.hailstone_break14,R.drawable.hailstone_break15,R.drawable.hailstone_break16,R.drawable.hailstone_break17,R.drawable.hailstone_break18,
			R.drawable.hailstone_break19};
	
	/**
	 * Sized to match the id tables. The stone and break slots are filled only for i below 4; the
	 * trace and rain slots are filled on every pass.
	 */
	Drawable[] mtrace_drawables = new Drawable[7];
	Drawable[] mrain_drawables = new Drawable[7];
	Drawable[] mstone_drawables = new Drawable[4];
	Drawable[] mbreak_drawables = new Drawable[4];
	
	/**
	 * Reads animationDrawableList and mDisplayMetrics from the superclass, so both must be ready
	 * once super(context) returns; all animations are created and timed here, once.
	 */
	public HailStone(Context context) {		
		super(context);
		
		// One LinearInterpolator is shared by every translation, so each piece moves at constant
		// speed.
		Interpolator defaultInterpolator = new LinearInterpolator();
		// Declared outside the loop and reassigned only in branches 0 to 3. On passes 4 to 6 the
		// stone and break variables still hold pass 3's objects, but the i < 4 guard keeps them
		// out of any set.
		Animation Raindrop_TransAnim = null;
		Animation Stone_TransAnim = null;
		Animation Stone_TransAnim1 = null;
		Animation Break_TransAnim = null;
		
		for(int i = 0;i < 7;i++){
			// false means each child keeps its own interpolator, duration and start offset instead
			// of taking the set's. Four sets are made on each pass, but the last two are used only
			// when i < 4.
			AnimationSet HailStoneAnimSet = new AnimationSet(false);
			AnimationSet HailStoneAnimSet1 = new AnimationSet(false);
			AnimationSet HailStoneAnimSet2 = new AnimationSet(false);
			AnimationSet HailStoneAnimSet3 = new AnimationSet(false);
			
		    // A display alpha with a 1 ms duration works as an instant switch-on at its start
		    // offset; the matching disappear alpha does the fade-out.
		    Animation Trace_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		    Animation Trace_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		    Animation Rain_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		    Animation Rain_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		    Animation Stone_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		    Animation Stone_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		    Animation Break_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		    Animation Break_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		    // Made fresh on each pass as the 10 px drift after a drop lands. Branch 0 replaces it
		    // with its own instance; the other branches only set its timing.
		    Animation Raindrop_TransAnim1 = new TranslateAnimation(0, 0, 0, 10);
		    
			// initialize must run before the animation produces transformations. The four-float
			// constructors use absolute pixel deltas, so the zero sizes passed here do not change
			// them.
			Raindrop_TransAnim1.initialize(0, 0, 0, 0);
		    mtrace_drawables[i] = context.getResources().getDrawable(mtrace_drawable_ids[i]);
		    mrain_drawables[i] = context.getResources().getDrawable(mrain_drawable_ids[i]);
			Trace_Display_AlphaAnim.initialize(0, 0, 0, 0);
			Trace_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
			Rain_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
			Rain_Display_AlphaAnim.initialize(0, 0, 0, 0);
			Stone_Display_AlphaAnim.initialize(0, 0, 0, 0);
			Stone_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
			Break_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
			Break_Display_AlphaAnim.initialize(0, 0, 0, 0);

		    // Each branch hard-codes the bounds and timing for one drop, and for i below 4 one
		    // stone and its companion. Branches 4 to 6 set only the drop and its mark.
		    if(i == 0){
		    	mstone_drawables[i] = context.getResources().getDrawable(mstone_drawable_ids[i]);
			    mbreak_drawables[i] = context.getResources().getDrawable(mbreak_drawable_ids[i]);
				// The drop's bounds start at y 0 and fall 565 px over 600 ms, from 1200 to 1800
				// ms. This mark's top edge is y 565 and it switches on at 1800 ms, so it appears
				// exactly where and when the drop arrives.
				mtrace_drawables[i].setBounds(240, 565,260, 589);
				mrain_drawables[i].setBounds(240, 0, 255, 17);
				// The bounds end at y 0, so the stone starts just above the top edge and enters
				// from out of view.
				mstone_drawables[i].setBounds(350, -21, 372, 0);
				mbreak_drawables[i].setBounds(155, 355, 276, 448);
				Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(1800);
				Trace_Disappear_AlphaAnim.setDuration(2600);
				Trace_Disappear_AlphaAnim.setStartOffset(2400);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(1200);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 565);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setStartOffset(1200);
				Raindrop_TransAnim.setDuration(600L);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1 = new TranslateAnimation(0, 0, 0, 10);
				Raindrop_TransAnim1.initialize(0, 0, 0, 0);
				Raindrop_TransAnim1.setDuration(600L);
				Raindrop_TransAnim1.setStartOffset(1800);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(2600);
				Rain_Disappear_AlphaAnim.setStartOffset(2400);
				
				Stone_Display_AlphaAnim.setDuration(1L);
				Stone_Display_AlphaAnim.setStartOffset(1375L);
				// Worked path: the stone's top-left starts at (350, -21) and moves by (-140, 431)
				// to (210, 410) by 1875 ms. The second leg then moves it (-90, -80) over 333 ms,
				// ending at 2208 ms, which is the moment the 1 ms disappear alpha hides it.
				Stone_TransAnim = new TranslateAnimation(0, -140,0, 431);
				Stone_TransAnim.initialize(0, 0, 0, 0);
				Stone_TransAnim.setStartOffset(1375L);
				Stone_TransAnim.setDuration(500L);//1375-1875
				Stone_TransAnim.setInterpolator(defaultInterpolator);
				Stone_TransAnim1 = new TranslateAnimation(0, -90, 0, -80);
				Stone_TransAnim1.initialize(0, 0, 0, 0);
				Stone_TransAnim1.setDuration(333);
				Stone_TransAnim1.setStartOffset(1875);
				Stone_TransAnim1.setInterpolator(defaultInterpolator);
				Stone_Disappear_AlphaAnim.setDuration(1L);
				Stone_Disappear_AlphaAnim.setStartOffset(2208);  	
				Break_Display_AlphaAnim.setDuration(1L);
				// The companion switches on at 1875 ms, the same moment the stone's first leg
				// ends.
				Break_Display_AlphaAnim.setStartOffset(1875L);  
				// The companion stays still from 1875 ms until 5541 ms. It then drops 550 px in
				// 876 ms, ending at 6417 ms, exactly when its disappear alpha hides it.
				Break_TransAnim = new TranslateAnimation(0, 0,0, 550);
				Break_TransAnim.initialize(0, 0, 0, 0);
				Break_TransAnim.setStartOffset(5541);
				Break_TransAnim.setDuration(876L);//1875-6417
				Break_TransAnim.setInterpolator(defaultInterpolator);
				Break_Disappear_AlphaAnim.setDuration(1L);
				Break_Disappear_AlphaAnim.setStartOffset(6417L);   	    
		    }else if(i == 1){
				mtrace_drawables[i].setBounds(155, 550,175, 575);
				mrain_drawables[i].setBounds(155, 0, 172, 19);

				mstone_drawables[i] = context.getResources().getDrawable(mstone_drawable_ids[i]);
			    mbreak_drawables[i] = context.getResources().getDrawable(mbreak_drawable_ids[i]);		    		
				mstone_drawables[i].setBounds(255, -28, 279, 0);
				mbreak_drawables[i].setBounds(65, 535, 207, 640);
				Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(600);
				Trace_Disappear_AlphaAnim.setDuration(1650);
				Trace_Disappear_AlphaAnim.setStartOffset(1450);
				
			    // Rain_Display_AlphaAnim is left untimed in this branch, unlike the other six.
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 550);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setDuration(600L);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(850);
				Raindrop_TransAnim1.setStartOffset(600);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(1650);
				Rain_Disappear_AlphaAnim.setStartOffset(1450);
				
				Stone_Display_AlphaAnim.setDuration(1L);
				Stone_Display_AlphaAnim.setStartOffset(2042L);
				Stone_TransAnim = new TranslateAnimation(0, -120,0, 613);
				Stone_TransAnim.initialize(0, 0, 0, 0);
				Stone_TransAnim.setStartOffset(2042L);
				Stone_TransAnim.setDuration(666L);//2042-2708
				Stone_TransAnim.setInterpolator(defaultInterpolator);
				Stone_TransAnim1 = new TranslateAnimation(0, 0, 0, -75);
				Stone_TransAnim1.initialize(0, 0, 0, 0);
				Stone_TransAnim1.setDuration(442);
				Stone_TransAnim1.setStartOffset(2708);
				Stone_TransAnim1.setInterpolator(defaultInterpolator);
				Stone_Disappear_AlphaAnim.setDuration(1L);
				Stone_Disappear_AlphaAnim.setStartOffset(3250);  
				Break_Display_AlphaAnim.setDuration(1L);
				Break_Display_AlphaAnim.setStartOffset(2708L);  
				Break_TransAnim = new TranslateAnimation(0, 0,0, 450);
				Break_TransAnim.initialize(0, 0, 0, 0);
				Break_TransAnim.setStartOffset(4833);
				Break_TransAnim.setDuration(1625L);//2708-6458
				Break_TransAnim.setInterpolator(defaultInterpolator);
				Break_Disappear_AlphaAnim.setDuration(1L);
				Break_Disappear_AlphaAnim.setStartOffset(6458L);   	    
		    }else if(i == 2){
				mtrace_drawables[i].setBounds(260, 440,280, 464);
				mrain_drawables[i].setBounds(260, 0, 279, 24);
				
				mstone_drawables[i] = context.getResources().getDrawable(mstone_drawable_ids[i]);
			    mbreak_drawables[i] = context.getResources().getDrawable(mbreak_drawable_ids[i]);		    		    
				mstone_drawables[i].setBounds(80, -21, 104, 0);
				mbreak_drawables[i].setBounds(360, 295, 448, 358);
				Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(2400);
				Trace_Disappear_AlphaAnim.setDuration(2850);
				Trace_Disappear_AlphaAnim.setStartOffset(2950);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(1900);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 440);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setStartOffset(1900);
				Raindrop_TransAnim.setDuration(500L);//1900-2400
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(550L);
				Raindrop_TransAnim1.setStartOffset(2400);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(2850);
				Rain_Disappear_AlphaAnim.setStartOffset(2950);
				
				Stone_Display_AlphaAnim.setDuration(1L);
				Stone_Display_AlphaAnim.setStartOffset(3583L);
				// This stone moves right (+320) instead of left. The companion switches on at 4208
				// ms, when this first leg ends.
				Stone_TransAnim = new TranslateAnimation(0, 320,0, 341);
				Stone_TransAnim.initialize(0, 0, 0, 0);
				Stone_TransAnim.setStartOffset(3583L);
				Stone_TransAnim.setDuration(625L);//3583-4208
				Stone_TransAnim.setInterpolator(defaultInterpolator);
				Stone_TransAnim1 = new TranslateAnimation(0, 55, 0, -45);
				Stone_TransAnim1.initialize(0, 0, 0, 0);
				Stone_TransAnim1.setDuration(167);
				Stone_TransAnim1.setStartOffset(4208);
				Stone_TransAnim1.setInterpolator(defaultInterpolator);
				Stone_Disappear_AlphaAnim.setDuration(1L);
				Stone_Disappear_AlphaAnim.setStartOffset(4357);  
				Break_Display_AlphaAnim.setDuration(1L);
				Break_Display_AlphaAnim.setStartOffset(4208L);  
				Break_TransAnim = new TranslateAnimation(0, 0,0, 650);
				Break_TransAnim.initialize(0, 0, 0, 0);
				Break_TransAnim.setStartOffset(5625);
				Break_TransAnim.setDuration(833L);//4208-6458
				Break_TransAnim.setInterpolator(defaultInterpolator);
				Break_Disappear_AlphaAnim.setDuration(1L);
				Break_Disappear_AlphaAnim.setStartOffset(6458L);    	    
		    }else if(i == 3){
				mtrace_drawables[i].setBounds(400, 320,424, 350);
				mrain_drawables[i].setBounds(400, 0, 426, 30);

				mstone_drawables[i] = context.getResources().getDrawable(mstone_drawable_ids[i]);
			    mbreak_drawables[i] = context.getResources().getDrawable(mbreak_drawable_ids[i]);		    		    
				mstone_drawables[i].setBounds(90, -25, 111, 0);
				mbreak_drawables[i].setBounds(245, 90, 343, 162);
				Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(1500);
				Trace_Disappear_AlphaAnim.setDuration(2200);
				Trace_Disappear_AlphaAnim.setStartOffset(2100);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(1000);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 320);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setDuration(500L);//1000-1500
				Raindrop_TransAnim.setStartOffset(1000);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(600);
				Raindrop_TransAnim1.setStartOffset(1500);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(2200);
				Rain_Disappear_AlphaAnim.setStartOffset(2100);
				
				Stone_Display_AlphaAnim.setDuration(1L);
				Stone_Display_AlphaAnim.setStartOffset(4583L);
				Stone_TransAnim = new TranslateAnimation(0, 260,0, 185);
				Stone_TransAnim.initialize(0, 0, 0, 0);
				Stone_TransAnim.setStartOffset(4583L);
				Stone_TransAnim.setDuration(417L);//4583-5000
				Stone_TransAnim.setInterpolator(defaultInterpolator);
				Stone_TransAnim1 = new TranslateAnimation(0, 0, 0, 330);
				Stone_TransAnim1.initialize(0, 0, 0, 0);
				Stone_TransAnim1.setDuration(625);
				Stone_TransAnim1.setStartOffset(5000);
				Stone_TransAnim1.setInterpolator(defaultInterpolator);
				Stone_Disappear_AlphaAnim.setDuration(1L);
				Stone_Disappear_AlphaAnim.setStartOffset(5625);  
				Break_Display_AlphaAnim.setDuration(1L);
				Break_Display_AlphaAnim.setStartOffset(5000L);  
				Break_TransAnim = new TranslateAnimation(0, 0,0, 800);
				Break_TransAnim.initialize(0, 0, 0, 0);
				// 5625 + 833 = 6458 ms, which matches the disappear offset below, as it does for
				// passes 1 and 2.
				Break_TransAnim.setStartOffset(5625);
				Break_TransAnim.setDuration(833L);//5000-6458
				Break_TransAnim.setInterpolator(defaultInterpolator);
				Break_Disappear_AlphaAnim.setDuration(1L);
				Break_Disappear_AlphaAnim.setStartOffset(6458L);   	    
		    }else if(i == 4){
				mtrace_drawables[i].setBounds(230, 275,250, 299);
				mrain_drawables[i].setBounds(230, 0, 250, 24);
				
			    Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(700);
				Trace_Disappear_AlphaAnim.setDuration(2000);
				Trace_Disappear_AlphaAnim.setStartOffset(1300);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(300);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 275);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setDuration(400L);//300-700
				Raindrop_TransAnim.setStartOffset(300);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(600);
				Raindrop_TransAnim1.setStartOffset(700);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(2000);
				Rain_Disappear_AlphaAnim.setStartOffset(1300);
		    }else if(i == 5){
				mtrace_drawables[i].setBounds(180, 275,200, 299);
				mrain_drawables[i].setBounds(180, 0, 199, 24);
				
			    Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(4400);
				Trace_Disappear_AlphaAnim.setDuration(2000);
				Trace_Disappear_AlphaAnim.setStartOffset(5000);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(4000);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 275);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setDuration(400L);//4000-4400
				Raindrop_TransAnim.setStartOffset(4000);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(600);
				Raindrop_TransAnim1.setStartOffset(4400);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(2000);
				Rain_Disappear_AlphaAnim.setStartOffset(5000);
		    }else if(i == 6){
				mtrace_drawables[i].setBounds(80, 545,100, 569);
				mrain_drawables[i].setBounds(80, 0, 99, 24);

			    Trace_Display_AlphaAnim.setDuration(1L);
				Trace_Display_AlphaAnim.setStartOffset(6200);
				Trace_Disappear_AlphaAnim.setDuration(550);
				Trace_Disappear_AlphaAnim.setStartOffset(6750);
				
				Rain_Display_AlphaAnim.setDuration(1L);
				Rain_Display_AlphaAnim.setStartOffset(5400);
			    Raindrop_TransAnim = new TranslateAnimation(0, 0, 0, 545);
				Raindrop_TransAnim.initialize(0, 0, 0, 0);
				Raindrop_TransAnim.setDuration(800L);//5400-6200
				Raindrop_TransAnim.setStartOffset(5400);
				Raindrop_TransAnim.setInterpolator(defaultInterpolator);
				Raindrop_TransAnim1.setDuration(550);
				Raindrop_TransAnim1.setStartOffset(6200);
				Raindrop_TransAnim1.setInterpolator(defaultInterpolator);
				Rain_Disappear_AlphaAnim.setDuration(550);
				Rain_Disappear_AlphaAnim.setStartOffset(6750);
		    }

		    // The mark's set holds only the two alphas, because the mark never moves.
		    HailStoneAnimSet.addAnimation(Trace_Display_AlphaAnim);
		    HailStoneAnimSet.addAnimation(Trace_Disappear_AlphaAnim);
		    // Each wrapper gets this instance as its owner. The list order is trace, then rain,
		    // then, when present, stone and companion, for each i in turn.
		    WeatherAnimationDrawable weather_drawable = new WeatherAnimationDrawable(mtrace_drawables[i], HailStoneAnimSet,HailStone.this);
		    animationDrawableList.add(weather_drawable);
		    
		    // Both translates go into one set: the drop falls the full distance, then drifts 10 px
		    // more while its fade runs.
		    HailStoneAnimSet1.addAnimation(Raindrop_TransAnim);
		    HailStoneAnimSet1.addAnimation(Raindrop_TransAnim1);
		    HailStoneAnimSet1.addAnimation(Rain_Display_AlphaAnim);
		    HailStoneAnimSet1.addAnimation(Rain_Disappear_AlphaAnim);
		    WeatherAnimationDrawable weather_drawable1 = new WeatherAnimationDrawable(mrain_drawables[i], HailStoneAnimSet1,HailStone.this);
		    animationDrawableList.add(weather_drawable1);	

		    // Stones and companions exist only for i 0 to 3; their array slots for 4 to 6 stay
		    // null and are never wrapped.
		    if(i < 4){
			    HailStoneAnimSet2.addAnimation(Stone_TransAnim);
				HailStoneAnimSet2.addAnimation(Stone_TransAnim1);
			    HailStoneAnimSet2.addAnimation(Stone_Display_AlphaAnim);
			    HailStoneAnimSet2.addAnimation(Stone_Disappear_AlphaAnim);
			    WeatherAnimationDrawable weather_drawable2 = new WeatherAnimationDrawable(mstone_drawables[i], HailStoneAnimSet2,HailStone.this);
			    animationDrawableList.add(weather_drawable2);	
			    
			    HailStoneAnimSet3.addAnimation(Break_TransAnim);
			    HailStoneAnimSet3.addAnimation(Break_Display_AlphaAnim);
			    HailStoneAnimSet3.addAnimation(Break_Disappear_AlphaAnim);
			    WeatherAnimationDrawable weather_drawable3 = new WeatherAnimationDrawable(mbreak_drawables[i], HailStoneAnimSet3,HailStone.this);
			    animationDrawableList.add(weather_drawable3);	
		    }	    
		}
		
		// This layer is sized to the full screen from mDisplayMetrics and is added after all
		// per-drop pieces.
		Drawable mglass_drawable = context.getResources().getDrawable(R.drawable.hailstone_bg);
		mglass_drawable.setBounds(0,0,mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		AnimationSet HailStoneAnimSet = new AnimationSet(false);
		Animation Glass_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		// Fades in over the first 292 ms with no start offset.
		Glass_Display_AlphaAnim.setDuration(292);
		Glass_Display_AlphaAnim.initialize(0, 0, 0, 0);
		Animation Glass_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		// Fades out from 6375 to 6448 ms, around the time the companions finish at 6417 and 6458
		// ms.
		Glass_Disappear_AlphaAnim.setStartOffset(6375);
		Glass_Disappear_AlphaAnim.setDuration(73);
		Glass_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
		HailStoneAnimSet.addAnimation(Glass_Display_AlphaAnim);
		HailStoneAnimSet.addAnimation(Glass_Disappear_AlphaAnim);
		WeatherAnimationDrawable weather_drawable = new WeatherAnimationDrawable(mglass_drawable, HailStoneAnimSet,HailStone.this);
		animationDrawableList.add(weather_drawable);	
		
		Drawable mbreakbg_drawable = context.getResources().getDrawable(R.drawable.hailstone_break);
		// This second full-screen layer is added last.
		mbreakbg_drawable.setBounds(0,0,mDisplayMetrics.widthPixels, mDisplayMetrics.heightPixels);
		AnimationSet HailStoneAnimSet1 = new AnimationSet(false);
		Animation Breakbg_Display_AlphaAnim = new AlphaAnimation(0.0f, 1.0f);
		// Fades in slowly, from 1833 to 4167 ms, shortly before the first companion appears.
		Breakbg_Display_AlphaAnim.setDuration(2334);
		Breakbg_Display_AlphaAnim.setStartOffset(1833);
		Breakbg_Display_AlphaAnim.initialize(0, 0, 0, 0);
		Animation Breakbg_Disappear_AlphaAnim = new AlphaAnimation(1.0f, 0.0f);
		// Holds full until 4917 ms, then vanishes within 3 ms.
		Breakbg_Disappear_AlphaAnim.setStartOffset(4917);
		Breakbg_Disappear_AlphaAnim.setDuration(3);
		Breakbg_Disappear_AlphaAnim.initialize(0, 0, 0, 0);
		HailStoneAnimSet1.addAnimation(Breakbg_Display_AlphaAnim);
		HailStoneAnimSet1.addAnimation(Breakbg_Disappear_AlphaAnim);
		WeatherAnimationDrawable weather_drawable1 = new WeatherAnimationDrawable(mbreakbg_drawable, HailStoneAnimSet1,HailStone.this);
		animationDrawableList.add(weather_drawable1);	
		
	}

	/**
	 * Draws nothing: every visible piece comes from the entries in animationDrawableList.
	 */
	@Override
	public void drawBefore(Canvas canvas) {

	}
	
	@Override
	protected void startInImpl() {
		// each drawable is started on its own thread after a short delay
		for (final WeatherAnimationDrawable wad : animationDrawableList) {
			// One thread per list entry, so 27 threads are started each time: 7 marks, 7 drops, 4
			// stones, 4 companions and 2 full-screen layers.
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Each thread reads mStartTime only after this sleep, so every entry
						// starts from whatever value the field holds at that moment.
						Thread.sleep(10) ;
					} catch (InterruptedException e) {
						// An interrupted sleep is only printed; the entry is still started.
						e.printStackTrace();
					}
					wad.start(mStartTime);
				}
			}).start();
		}
	}

	/**
	 * Does not stop the threads or the entries in animationDrawableList.
	 */
	@Override
	protected void stopInImpl() {
	    // Only this class's array references are cleared. Each Drawable was also handed to a
	    // WeatherAnimationDrawable in the constructor, and the arrays are not rebuilt outside the
	    // constructor.
	    mtrace_drawables = null;
	    mrain_drawables = null;
	    mstone_drawables = null;
	    mbreak_drawables = null;
	}

}
