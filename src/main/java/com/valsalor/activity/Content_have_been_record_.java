/*
 * Subclass that binds Content_have_been_record's views. init_ runs init to read the project id
 * before super.onCreate, with this activity registered on its own notifier. The
 * content_have_been_record layout then triggers onViewChanged, which looks up fields by id,
 * attaches a click listener to the header container, and calls initViews to start loading and
 * build the list.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.wedget.swipeListView.SwipeListView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Content_have_been_record_
    extends Content_have_been_record
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registration in init_ go to this instance's notifier, and the previous
        // one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init runs here, before super.onCreate, so getIntent is read before BaseActivity sets
        // mActivity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Binding and initViews, including the record fetch, both run inside this call.
        setContentView(R.layout.content_have_been_record);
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
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        // These look up the head views in the activity layout. initViews then overwrites the same
        // fields with views from the inflated header, so these values do not last past initViews.
        headNumber = ((TextView) hasViews.findViewById(R.id.head_content_record_number));
        headSquare = ((TextView) hasViews.findViewById(R.id.head_content_record_square));
        headTitle = ((TextView) hasViews.findViewById(R.id.head_content_record_title));
        headRoom = ((TextView) hasViews.findViewById(R.id.head_content_record_room));
        // The refresh layout is bound to swipe_container and the list to listview_content_record,
        // and initViews uses both without null checks.
        swipeRefresh = ((SwipeRefreshLayout) hasViews.findViewById(R.id.swipe_container));
        listView = ((SwipeListView) hasViews.findViewById(R.id.listview_content_record));
        headArea = ((TextView) hasViews.findViewById(R.id.head_content_record_area));
        headFloor = ((TextView) hasViews.findViewById(R.id.head_content_record_floor));
        headSynopsis = ((TextView) hasViews.findViewById(R.id.head_content_record__synopsis));
        headLocation = ((TextView) hasViews.findViewById(R.id.head_content_record_location));
        // The only click binding here is on topHeadContainer. It is set before initViews, which
        // also changes its visibility.
        if (topHeadContainer!= null) {
            topHeadContainer.setOnClickListener(new ContentRecordClickListener(this));
        }
        initViews();
    }

}
