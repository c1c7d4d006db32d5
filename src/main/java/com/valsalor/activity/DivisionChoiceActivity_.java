/*
 * Subclass that binds DivisionChoiceActivity's views. onCreate registers this activity with its
 * own OnViewChangedNotifier while init_ runs init, restores the previous notifier after
 * super.onCreate, and then sets the activity_divisionchoice layout. That call triggers
 * onViewChanged, which binds the title, header container and jumpWebView by id, attaches a
 * DivisionBackListener to the container when it exists, and calls initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DivisionChoiceActivity_
    extends DivisionChoiceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init runs before super.onCreate, so it sees no views yet and BaseActivity has not yet
        // set mActivity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View binding and initViews both run inside this call, after super.onCreate has returned.
        setContentView(R.layout.activity_divisionchoice);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.title_recent));
        // jumpWebView is bound to the jump_webview id. Any view whose id is missing from the
        // layout is left null.
        jumpWebView = ((WebView) hasViews.findViewById(R.id.jump_webview));
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        // The back listener is attached to the header container, and only when the container is
        // found.
        if (topHeadContainer!= null) {
            topHeadContainer.setOnClickListener(new DivisionBackListener(this));
        }
        initViews();
    }

}
