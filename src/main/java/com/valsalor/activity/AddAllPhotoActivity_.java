package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.adapter.AddAllPhotoAdapter_;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.yipai.realestate.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAllPhotoActivity_ extends AddAllPhotoActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	private void initInjection(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
		// The adapter is injected before init runs, because init and onResume use it.
		adapter = AddAllPhotoAdapter_.getInstance_(this);
		// Extras are read before init, so loadData queries with the passed house id. If the key is
		// absent, houseDetailId keeps its default of -1.
		injectExtras();
		init();
	}

	private void injectExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null && extras_.containsKey("house_detail_id")) {
			houseDetailId = extras_.getInt("house_detail_id");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousHelper = OnViewChangedNotifier
				.replaceNotifier(helper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousHelper);
		// Setting the layout triggers onViewChanged, which binds the list and header and then runs
		// initViews. initViews adds the footer and sets the adapter.
		setContentView(R.layout.pai_add_all_photo_main);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only on platforms below API level 5, where onBackPressed is not dispatched on its own,
		// is a first Back press routed to onBackPressed by hand.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		listView = (SwipeListView) hasViews
				.findViewById(R.id.pai_add_listview);
		headTitle = (TextView) hasViews.findViewById(R.id.headtitle);
		backLayout = (LinearLayout) hasViews.findViewById(R.id.back);
		if (backLayout != null) {
			// Bound only when the layout has the back id.
			backLayout.setOnClickListener(new AddAllPhotoBackListener(this));
		}
		initViews();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replacing intent re-reads house_detail_id. Data already loaded is not rebuilt here.
		injectExtras();
	}

}
