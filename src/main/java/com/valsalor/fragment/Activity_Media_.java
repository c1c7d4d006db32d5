/*
 * Subclass of Activity_Media that wires the activity without reflection. onCreate reads the launch
 * extras into houseDetailId, commandType and homeDetailId, then sets the fragment_media layout.
 * Setting the layout notifies this object, which binds rootLayout and controlLayout and calls
 * setupAfterViews. setIntent reapplies the extras when a new intent arrives.
 */
package com.valsalor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.yipai.realestate.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Activity_Media_
    extends Activity_Media
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only while init_ registers this listener; the previous one is
        // restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate fires onViewChanged, so setupAfterViews sees
        // bound views and the parsed extras.
        setContentView(R.layout.fragment_media);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout, so setupAfterViews can use them.
        initPreview();
        logExtras();
    }

    // 从启动Intent中读取参数
    private void initPreview() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite a field; an absent key leaves the field at its
        // current value.
        if (extras_ != null) {
            if (extras_.containsKey("house_detail_id")) {
                houseDetailId = extras_.getInt("house_detail_id");
            }
            if (extras_.containsKey("command")) {
                commandType = extras_.getString("command");
            }
            if (extras_.containsKey("home_detail_id")) {
                homeDetailId = extras_.getInt("home_detail_id");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so views are rebound however the layout is set.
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
        // A missing id leaves the field null before setupAfterViews runs.
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.pai_rel));
        controlLayout = ((RelativeLayout) hasViews.findViewById(R.id.pai_media_button_rel));
        setupAfterViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first back press (repeat count 0) is routed to onBackPressed;
        // the event still goes on to the superclass.
        if ((SdkVersionHelper.getSdkInt()<5)&& keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so values from the new intent replace the ones set at creation.
        initPreview();
    }

}
