/*
 * Subclass that binds views for the request-details screen. onCreate makes its own notifier
 * current and runs init, which registers this object as the view listener. It then calls
 * super.onCreate, restores the previous notifier and sets the layout. Each setContentView override
 * fires onViewChanged, which binds fields, attaches listeners to the pay and back controls and
 * then calls initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaibiRequestDetails_ extends PersonalPaibiRequestDetails implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While this notifier is current, the registration in initBeforeCreate attaches to it;
		// restoring the previous one keeps other instances unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		initBeforeCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout here fires notifyViewChanged, which leads to onViewChanged.
		setContentView(R.layout.pai_personal_paibi_request_details);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// An id missing from the layout leaves its field null; the checks below skip listeners for
		// null views.
		titleView = ((TextView) hasViews.findViewById(R.id.headtitle));
		backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
		hintText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_request_details_hint));
		numberText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_request_details_number));
		demandButton = ((Button) hasViews.findViewById(R.id.pai_personal_paibi_request_details_demand));
		iconImage = ((ImageView) hasViews.findViewById(R.id.pai_personal_paibi_request_details_icon));
		nameText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_request_details_name));
		if (demandButton != null) {
			demandButton.setOnClickListener(new RequestDetailsActionListener(this));
		}
		if (backLayout != null) {
			backLayout.setOnClickListener(new RequestDetailsBackListener(this));
		}
		// Runs only after all fields are bound, since initViews writes to several of them.
		initViews();
	}

	/**
	 * Runs before super.onCreate, so the message is loaded and the receiver registered before
	 * views exist.
	 */
	private void initBeforeCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		init();
	}
}
