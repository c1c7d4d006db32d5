/*
 * Shows a full-screen pager of three page layouts with a row of three dots and an enter button
 * that starts hidden. attachBaseContext wraps the context before onCreate. After injection, the
 * private preferences file "isFirstUse" is opened. After the views bind, setupViews marks the
 * first dot and fills the container. It then hands this activity to a page-change listener and to
 * the enter button's click listener.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.valsalor.view.parallaxcontainer.ParallaxContainer;
import com.valsalor.view.parallaxcontainer.ParallaxContextWrapper;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.first_view)
@Fullscreen
public class FirstActivity extends BaseActivity {
	
	@ViewById
	ParallaxContainer parallaxContainer;
	
	/**
	 * Bound to the ids point_1, point_2 and point_3, in the order of their names.
	 */
	@ViewById
	ImageView firstPoint, secondPoint, thirdPoint;
	
	//进入程序按钮
	ImageView nextButton;
	
	@Extra("goto")
	int startPage;
	SharedPreferences firstUsePrefs;
	
	@AfterInject
	void initPreferences(){
		//First-use preference file is "isFirstUse"
		firstUsePrefs = getSharedPreferences("isFirstUse", MODE_PRIVATE);
	}
	
	/**
	 * Highlights the dot for page 0, 1 or 2 and resets the other two; any other number leaves all
	 * dots unchanged.
	 */
	void selectPoint(int pageNo){
		switch(pageNo){
		case 0:
			firstPoint.setImageResource(R.drawable.point_select);
			secondPoint.setImageResource(R.drawable.point);
			thirdPoint.setImageResource(R.drawable.point);
			break;
		case 1:
			firstPoint.setImageResource(R.drawable.point);
			secondPoint.setImageResource(R.drawable.point_select);
			thirdPoint.setImageResource(R.drawable.point);
			break;
		case 2:
			firstPoint.setImageResource(R.drawable.point);
			secondPoint.setImageResource(R.drawable.point);
			thirdPoint.setImageResource(R.drawable.point_select);
			break;
		}
	}
	
	@Override
	protected void attachBaseContext(Context baseContext) {
		// Runs before onCreate, so the wrapper is in place before any layout is inflated from this
		// context.
		super.attachBaseContext(new ParallaxContextWrapper(baseContext,
				new FirstViewFactory(FirstActivity.this)));
	}
	
	@AfterViews
	void setupViews(){
		selectPoint(0);
		if (parallaxContainer != null) {
			parallaxContainer.setLooping(false);

			parallaxContainer
					.setupChildren(getLayoutInflater(),
							R.layout.first_view_1, R.layout.first_view_2,
							R.layout.first_view_3);
		}
		//Connecting to next button
		nextButton = (ImageView)findViewById(R.id.first_next);
		nextButton.setVisibility(View.GONE);
		
		parallaxContainer.setOnPageChangeListener(new FirstPageChangeListener(this));
		nextButton.setOnClickListener(new FirstStartListener(this));
	}
}
