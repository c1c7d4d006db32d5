package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UpdateContentActivity_ extends UpdateContentActivity
    implements HasViews, OnViewChangedListener
{

    public static final String VERSION_EXTRA = "version";
    private final OnViewChangedNotifier annotationHelper__ = new OnViewChangedNotifier();

    /**
     * Extras are injected before the receiver is registered, and both happen before super.onCreate
     * and before any view binding.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        registerContentReceiver();
    }

    /**
     * With no extras or no "version" key, version is left unchanged and stays null.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(VERSION_EXTRA)) {
                version = extras_.getString(VERSION_EXTRA);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to the notifier current at that moment, so this helper is
        // swapped in first and the old one restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper__);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding runs initViews, which sends the content request; version must already be
        // injected by then.
        setContentView(R.layout.setting_update_content);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        titleText = ((TextView) hasViews.findViewById(R.id.title_recent));
        contentView = ((TextView) hasViews.findViewById(R.id.update_content_text));
        if (topHeadContainer != null) {
            topHeadContainer.setOnClickListener(new UpdateContentBackListener(this));
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant rebinds and reruns initViews, which broadcasts another
        // content request.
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
