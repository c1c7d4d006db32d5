/*
 * Connects the AndroidAnnotations hooks of Activity_My to the fragment lifecycle. onCreate makes
 * this instance's notifier current, registers itself, calls initialize and then restores the
 * previous notifier. onCreateView inflates fragment_my when the superclass returns no view and
 * keeps the view for findViewById. After onViewCreated, the notifier calls onViewChanged. That
 * method binds fifteen view fields, attaches eight click listeners and then calls setupViews, so
 * setupViews runs only after the binding.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_My_ extends Activity_My implements HasViews, OnViewChangedListener
{
	private View contentView;

	/**
	 * Per-instance notifier; injectDependencies registers with it only because it is the current
	 * notifier during onCreate.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private void injectDependencies(Bundle savedInstanceState)
	{
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		initialize();
	}

	@Override
	public View findViewById(int id)
	{
		// Null until onCreateView stores the content view, so any lookup before that returns null.
		return (contentView == null) ? null : contentView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		injectDependencies(savedInstanceState);
		// super.onCreate runs after initialize while this notifier is still current. The previous
		// notifier is restored afterwards, so the swap lasts only for this call.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// BaseFragment's onCreateView defers to Fragment, whose default returns null, so the
		// layout is normally inflated here without attaching it to container.
		contentView = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView  == null )
		{
			contentView = inflater.inflate(R.layout.fragment_my, container, false);
		}
		return contentView ;
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		// Each lookup returns null if the id is absent from the layout; the checks below then skip
		// that listener instead of throwing.
		scrollView = ((ScrollView) hasViews.findViewById(R.id.pai_personal_sv));
		qrLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_qr));
		smsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_sms_template));
		allContentLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_all_content));
		divisionLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_divisionChoice));
		residueText = ((TextView) hasViews.findViewById(R.id.pai_text_residue));
		contactsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_contacts));
		paiText = ((TextView) hasViews.findViewById(R.id.pai_text));
		photo = ((CircleImageView) hasViews.findViewById(R.id.pai_personal_photo));
		nameText = ((TextView) hasViews.findViewById(R.id.pai_personal_name));
		settingsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_settings));
		contentLayout = ((LinearLayout) hasViews.findViewById(R.id.pai_personal_content));
		phoneText = ((TextView) hasViews.findViewById(R.id.pai_personal_phone));
		paibiLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_paibi));
		msgText = ((TextView) hasViews.findViewById(R.id.pai_personal_msg));
		if (contactsLayout != null)
		{
			contactsLayout.setOnClickListener(new ContactsClickListener(this));
		}
		if (allContentLayout != null)
		{
			allContentLayout.setOnClickListener(new AllContentClickListener(this));
		}
		if (photo != null)
		{
			photo.setOnClickListener(new PhotoClickListener(this));
		}
		if (settingsLayout != null)
		{
			settingsLayout.setOnClickListener(new SettingsClickListener(this));
		}
		if (smsLayout != null)
		{
			smsLayout.setOnClickListener(new SmsTemplateClickListener(this));
		}
		if (paibiLayout != null)
		{
			paibiLayout.setOnClickListener(new PaibiClickListener(this));
		}
		if (divisionLayout != null)
		{
			divisionLayout.setOnClickListener(new DivisionClickListener(this));
		}
		if (qrLayout != null)
		{
			qrLayout.setOnClickListener(new QrClickListener(this));
		}
		// Runs last so setupViews sees every field bound above.
		setupViews();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Fires onViewChanged once the fragment's view exists, which is what lets findViewById
		// resolve the bindings.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

}
