package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_ExpandContants_ extends Activity_ExpandContants
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	private void initInjection(Bundle savedInstanceState) {
		// Registers this activity so the notifier installed in onCreate calls onViewChanged once
		// the content view is set.
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only while injection and super.onCreate run, then the
		// previous one is put back.
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier
				.replaceNotifier(helper);
		// Runs init, and so loadContacts, before super.onCreate and before any view exists.
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// Setting the layout fires onViewChanged, which binds the views and then calls initViews.
		setContentView(R.layout.pai_personal_contacts_main);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		backLayout = (LinearLayout) hasViews.findViewById(R.id.back);
		headTitle = (TextView) hasViews.findViewById(R.id.headtitle);
		// A layout without the back id leaves the click unbound instead of failing.
		if (backLayout != null) {
			backLayout.setOnClickListener(new BackClickListener(this));
		}
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant re-binds the views and reruns initViews.
		this.helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.helper.notifyViewChanged((HasViews) this);
	}

	@Override
	public void setContentView(View view,
			ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.helper.notifyViewChanged((HasViews) this);
	}

}
