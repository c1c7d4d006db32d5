package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebActivity_ extends WebActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so webType is set before the layout triggers
        // initViews.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("webtype")) {
            webType = extras.getString("webtype");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and loads the first page
        // through initViews.
        setContentView(R.layout.activity_web);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleText = ((TextView) hasViews.findViewById(R.id.web_title));
        webView = ((WebView) hasViews.findViewById(R.id.web_view));
        // The back, register and forget-password views are optional; any one missing from the
        // layout gets no listener.
        View back = hasViews.findViewById(R.id.web_back);
        if (back != null) {
            back.setOnClickListener(new WebActivityBackClickListener(this));
        }
        View register = hasViews.findViewById(R.id.web_register);
        if (register != null) {
            register.setOnClickListener(new WebActivityRegisterClickListener(this));
        }
        View forgetPwd = hasViews.findViewById(R.id.web_forget_pwd);
        if (forgetPwd != null) {
            forgetPwd.setOnClickListener(new WebActivityForgetPwdClickListener(this));
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant rebinds and reruns initViews, which loads the page again.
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
}
