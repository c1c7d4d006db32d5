/*
 * Subclass that does the view binding and threading for the gift screen. onCreate makes its own
 * notifier current and runs init, which registers this object as the view listener. It then calls
 * super.onCreate, restores the previous notifier and sets the layout. Each setContentView override
 * then triggers onViewChanged, which binds fields, attaches click listeners and calls initViews.
 * loadPaiBi is moved to BackgroundExecutor, while updateBalance and finishWithSuccess are posted
 * to the main looper.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaibiGiftPaiBi_ extends PersonalPaibiGiftPaiBi implements HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
	private Handler mainHandler;

	public PersonalPaibiGiftPaiBi_() {
		// Bound to the main looper so posted runnables touch views on the UI thread whatever
		// thread posts them.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// While this notifier is current, the registration done in initBeforeCreate attaches to
		// it. Restoring the previous one afterwards keeps other instances unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
		initBeforeCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout here fires notifyViewChanged, which leads to onViewChanged and view
		// binding.
		setContentView(R.layout.pai_personal_paibi_gigt_pai_bi);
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
		// An id missing from the layout leaves its field null; the null checks below then skip
		// attaching listeners.
		backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
		hintText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_gigt_pai_bi_hint));
		balanceText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_gigt_pai_bi_balance));
		inputEdit = ((EditText) hasViews.findViewById(R.id.pai_personal_paibi_gigt_pai_bi_input));
		iconImage = ((CircleImageView) hasViews.findViewById(R.id.pai_personal_paibi_gigt_pai_bi_icon));
		presentButton = ((Button) hasViews.findViewById(R.id.pai_personal_paibi_gigt_pai_bi_present));
		titleView = ((TextView) hasViews.findViewById(R.id.headtitle));
		if (presentButton != null) {
			presentButton.setOnClickListener(new PersonalPaibiGiftPaiBiEClickListener(this));
		}
		if (backLayout != null) {
			backLayout.setOnClickListener(new PersonalPaibiGiftPaiBiBackClickListener(this));
		}
		// Called only after every field is bound, because initViews writes to titleView, hintText
		// and balanceText.
		initViews();
	}

	@Override
	public void loadPaiBi() {
		// Returns immediately; the base HTTP request runs on a BackgroundExecutor thread.
		BackgroundExecutor.execute(new PersonalPaibiGiftTask(this, "", 0, ""));
	}

	@Override
	public void updateBalance() {
		// The base method is reached from loadPaiBi's background thread but writes a TextView, so
		// it is posted to the main thread.
		mainHandler.post(new PersonalPaibiGiftPaiBiRunnable(this));
	}

	@Override
	public void finishWithSuccess() {
		mainHandler.post(new PersonalPaibiGiftRunnable(this));
	}

	// The posted runnables and the task reach the base methods through these.
	void runSuperLoadPaiBi() {
		super.loadPaiBi();
	}

	void runSuperUpdateBalance() {
		super.updateBalance();
	}

	void runSuperFinishWithSuccess() {
		super.finishWithSuccess();
	}

	/**
	 * Runs before super.onCreate, so extras are read and receivers registered before any view
	 * exists.
	 */
	private void initBeforeCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		init();
	}
}
