/*
 * Subclass that runs PersonalBillActivity's setup hooks in a fixed order. onCreate installs its
 * own view-change notifier and runs init_, which registers this activity as a listener and calls
 * initReceiver. It then restores the previous notifier and sets the layout. Each setContentView
 * override fires notifyViewChanged, so onViewChanged binds the view fields and attaches click
 * listeners before it calls initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.view.view.XListView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalBillActivity_ extends PersonalBillActivity implements HasViews, OnViewChangedListener 
{
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in this notifier makes init_ register this activity with it, and restoring the
		// previous one afterwards leaves the shared notifier as it was found.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.personal_bill);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewNotifier.notifyViewChanged(this);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		initReceiver();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The title field is bound to the title_recent id, not to an id matching its name.
		this.titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
		this.listView = ((XListView) hasViews
				.findViewById(R.id.paibi_bill_xlistview));
		this.classificationText = ((TextView) hasViews
				.findViewById(R.id.classification_textview));
		this.classificationLayout = ((RelativeLayout) hasViews
				.findViewById(R.id.paibi_bill_classification));
		this.topHeadContainer = ((FrameLayout) hasViews
				.findViewById(R.id.top_head_container));
		this.allButton = ((TextView) hasViews
				.findViewById(R.id.paibi_bill_all));
		this.arrowImage = ((ImageView) hasViews
				.findViewById(R.id.paibi_bill_arrow));
		this.backgroundImage = ((ImageView) hasViews
				.findViewById(R.id.paibi_bill_background));
		// Listeners are attached only to views the layout contains, so a missing id leaves the
		// field null without failing here.
		if (this.allButton != null) {
			this.allButton.setOnClickListener(new PersonalBillRefreshClickListener(this));
		}
		if (this.classificationLayout != null) {
			this.classificationLayout.setOnClickListener(new PersonalBillDetailClickListener(this));
		}
		if (this.topHeadContainer != null) {
			this.topHeadContainer.setOnClickListener(new PersonalBillBackClickListener(this));
		}
		initViews();
	}
}
