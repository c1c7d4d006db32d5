/*
 * Connects the AndroidAnnotations hooks of Activity_Msg to the fragment lifecycle. onCreate makes
 * this instance's notifier current, registers itself as listener and calls initialize, then
 * restores the previous notifier. onCreateView inflates fragment_msg when the superclass gives no
 * view. onViewCreated fires the notifier, whose onViewChanged binds six view fields, attaches the
 * click listener and then calls setupViews. As a result, initialize runs before any view field is
 * set, and setupViews runs after the binding.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_Msg_ extends Activity_Msg implements HasViews, OnViewChangedListener {

	private View contentView;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private void injectDependencies(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		initialize();
	}

	@Override
	public View findViewById(int id) {
		// Returns null until onCreateView has stored the content view, so earlier lookups find
		// nothing.
		return (contentView == null) ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in before injectDependencies because registration goes to
		// whichever notifier is current at that moment.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		injectDependencies(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.fragment_msg, container, false);
		}
		return contentView;
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		moreImage = ((ImageView) hasViews.findViewById(R.id.top_more));
		emptyImage = ((ImageView) hasViews.findViewById(R.id.pai_msg_text));
		errorLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_error_item));
		errorText = ((TextView) hasViews.findViewById(R.id.errorText));
		titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
		listView = ((ListView) hasViews.findViewById(R.id.pai_msg_listview));
		// A layout without top_more leaves moreImage null; this check then skips the listener
		// instead of throwing.
		if (moreImage != null) {
			moreImage.setOnClickListener(new MsgClickListener(this));
		}
		setupViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

}
