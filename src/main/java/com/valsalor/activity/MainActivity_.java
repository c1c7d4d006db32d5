package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener has to register on this activity's notifier, so that notifier is swapped in
        // around init_ and restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore. setContentView triggers onViewChanged, which binds the views
        // and then runs initViews.
        setContentView(R.layout.activity_main);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        msgPoint = hasViews.findViewById(R.id.main_msg_point);
        View addButton = hasViews.findViewById(R.id.main_add);
        // A layout without this id just gets no listener instead of a crash.
        if (addButton != null) {
            addButton.setOnClickListener(new MainButtonClickListenerA(this));
        }
        View scanButton = hasViews.findViewById(R.id.main_scan);
        if (scanButton != null) {
            scanButton.setOnClickListener(new MainButtonClickListenerB(this));
        }
        View homeTab = hasViews.findViewById(R.id.main_tab_home);
        if (homeTab != null) {
            homeTab.setOnClickListener(new MainButtonClickListenerC(this));
        }
        View msgTab = hasViews.findViewById(R.id.main_tab_msg);
        if (msgTab != null) {
            msgTab.setOnClickListener(new MainButtonClickListenerD(this));
        }
        View myTab = hasViews.findViewById(R.id.main_tab_my);
        if (myTab != null) {
            myTab.setOnClickListener(new MainViewClickListener(this));
        }
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so replacing the content rebinds the views and calls initViews
        // again.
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
