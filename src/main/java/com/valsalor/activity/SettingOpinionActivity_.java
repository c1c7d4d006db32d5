package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingOpinionActivity_ extends SettingOpinionActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier annotationHelper__ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so the result receiver is live before the layout loads.
        registerOpinionReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper__);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored; it fires onViewChanged, which binds the views, sets
        // the listeners and runs initViews.
        setContentView(R.layout.personal_opinion);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
        opinionInput = ((EditText) hasViews.findViewById(R.id.opinion_input));
        sendButton = ((Button) hasViews.findViewById(R.id.opinion_send));
        // Views missing from the layout get no listener rather than causing a null crash.
        if (topHeadContainer != null) {
            topHeadContainer.setOnClickListener(new OpinionBackListener(this));
        }
        if (sendButton != null) {
            sendButton.setOnClickListener(new OpinionActionListener(this));
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so new content rebinds the fields and runs initViews again.
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

}
