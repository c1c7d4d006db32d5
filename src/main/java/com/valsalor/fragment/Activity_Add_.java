/*
 * Subclass that performs the wiring declared by the annotations on Activity_Add. In onCreate it
 * installs its own notifier, then init_ registers this activity as a listener, loads the two
 * background drawables and calls initData. After that it restores the previous notifier, and
 * setContentView fires onViewChanged. That callback binds every view field, attaches click
 * handlers that forward to the parent's methods, and finally calls initViews.
 */
package com.valsalor.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_Add_ extends Activity_Add implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in before init_, so the registration made there lands on this
		// instance's notifier, and it is restored once super.onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This call goes through the override below, which triggers the view binding.
		setContentView(R.layout.fragment_add);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources_ = this.getResources();
		// Fills the two backgrounds the type buttons switch between, before initData and before
		// any view exists.
		normalBackground = resources_
				.getDrawable(R.drawable.pai_add_main_hotbk);
		selectedBackground = resources_
				.getDrawable(R.drawable.pai_add_main_hotbk_select);
		initData();
	}

	/**
	 * Each setContentView overload notifies after the content is set, so views are bound however
	 * the layout is supplied.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Binds each view field to its id in the fragment_add layout.
		titleView = (TextView) hasViews.findViewById(R.id.headtitle);
		deleteFinishButton = (Button) hasViews
				.findViewById(R.id.btn_room_delete_finish);
		finishLayout = (LinearLayout) hasViews.findViewById(R.id.finish_line);
		backLayout = (LinearLayout) hasViews.findViewById(R.id.back);
		nextText = (TextView) hasViews.findViewById(R.id.pai_add_main_next);
		type2Text = (TextView) hasViews.findViewById(R.id.pai_add_main_2111);
		type1Text = (TextView) hasViews.findViewById(R.id.pai_add_main_1111);
		deleteImage = (ImageView) hasViews.findViewById(R.id.iv_room_delete);
		scrollView = (ScrollView) hasViews.findViewById(R.id.pai_add_main_sv);
		gridView = (GridView) hasViews.findViewById(R.id.pai_add_main_gw);
		type4Text = (TextView) hasViews.findViewById(R.id.pai_add_main_3212);
		type3Text = (TextView) hasViews.findViewById(R.id.pai_add_main_3111);
		{
			// Each listener block is skipped if its id is not in the layout. Here the finish_line
			// container toggles delete mode.
			View view = hasViews.findViewById(R.id.finish_line);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.toggleDeleteMode();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.pai_add_main_2111);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.onType2Click();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.back);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.back();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.pai_add_main_next);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.onSaveClick();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.pai_add_main_3212);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.onType4Click();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.pai_add_main_3111);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.onType3Click();
					}
				});
			}
		}
		{
			View view = hasViews.findViewById(R.id.pai_add_main_1111);
			if (view != null) {
				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View view) {
						Activity_Add_.this.onType1Click();
					}
				});
			}
		}
		{
			// Forwards the tapped grid position to onNumberItemClick.
			View view = hasViews.findViewById(R.id.pai_add_main_gw);
			if (view != null) {
				((AdapterView<?>) view)
						.setOnItemClickListener(new OnItemClickListener() {

							@Override
							public void onItemClick(
									AdapterView<?> adapterView, View view,
									int position, long id) {
								Activity_Add_.this.onNumberItemClick(position);
							}
						});
			}
		}
		// Called last, so all view fields and click handlers are in place before the grid is
		// filled and sized.
		initViews();
	}

}
