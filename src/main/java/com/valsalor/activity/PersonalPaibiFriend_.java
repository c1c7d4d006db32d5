/*
 * Generated subclass that binds views and lifecycle for the friend screen. init_ assigns the
 * injected adapter and calls initData before super.onCreate. The previous notifier is then
 * restored and the layout is set. The setContentView overrides notify the listener: onViewChanged
 * finds each view by id, attaches the back click when the image exists and calls initViews. This
 * order gives initData's dialog and adapter to initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.adapter.PaibiFriend_Adapter_;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaibiFriend_ extends PersonalPaibiFriend implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter must exist before initData and initViews, and initViews wraps it in the
        // animation adapter.
        friendAdapter = PaibiFriend_Adapter_.getInstance_(this);
        initData();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Makes this instance's notifier current, so the registration in init_ goes to it.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once this activity is registered.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, after super.onCreate has finished.
        setContentView(R.layout.pai_personal_paibi_friend);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Field names differ from the ids, so each binding is spelled out here.
        topHead = (ImageView) hasViews.findViewById(R.id.top_head);
        friendList = (SwipeListView) hasViews.findViewById(R.id.pai_personal_paibi_friend_list);
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.swipe_container);
        noFriendText = (TextView) hasViews.findViewById(R.id.pai_personal_paibi_friend_no_friend);
        topHeadContainer = (FrameLayout) hasViews.findViewById(R.id.top_head_container);
        titleText = (TextView) hasViews.findViewById(R.id.title_recent);
        {
            // Without the image, no click handler is set and goBack can't be reached from it.
            if (topHead != null) {
                topHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        goBack();
                    }
                });
            }
        }
        // All view fields are set by now, which initViews relies on.
        initViews();
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }
}
