/*
 * Extends HomeDetailFromUrlActivity with setup that runs around the activity lifecycle: it copies
 * Intent extras into the inherited fields, calls initData, then sets the home_detail_from_url
 * layout and binds views. onCreate makes this instance's OnViewChangedNotifier current while init_
 * registers the activity as its listener, so the later setContentView call reaches onViewChanged.
 * onViewChanged finds the views, wires click handlers to openContact, back and shareDetail, and
 * ends in setupViews, which therefore runs with the view fields already assigned.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeDetailFromUrlActivity_ extends HomeDetailFromUrlActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so the registration in
        // init_ lands only on this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate and before any layout exists, so initData sees the
        // injected extras but no views.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.home_detail_from_url);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        initData();
    }

    private void injectExtras_() {
        // Each key is read only if present, so a missing extra leaves the field's current value,
        // and with no extras nothing changes; the typed Bundle getters return false, 0 or null
        // when a key holds another type.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Callers must use these key strings, which differ from the fields they fill, e.g.
            // isLocal fills localMode and isUped fills isUploaded.
            if (extras_.containsKey("isLocal")) {
                localMode = extras_.getBoolean("isLocal");
            }
            if (extras_.containsKey("house_detail_id")) {
                houseDetailId = extras_.getInt("house_detail_id");
            }
            if (extras_.containsKey("messageId")) {
                messageId = extras_.getString("messageId");
            }
            if (extras_.containsKey("dataId")) {
                dataId = extras_.getString("dataId");
            }
            if (extras_.containsKey("shareId")) {
                shareId = extras_.getString("shareId");
            }
            if (extras_.containsKey("isUped")) {
                isUploaded = extras_.getBoolean("isUped");
            }
            if (extras_.containsKey("command")) {
                command = extras_.getString("command");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so the views are bound again whenever the
        // content is replaced.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent refreshes only the extra fields; initData and setupViews are not
        // run again here.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the current layout lacks an id, which the null checks
        // below guard before attaching listeners.
        skipButton = ((ImageView) hasViews.findViewById(R.id.pai_home_item_detail_skip));
        headTitle = ((TextView) hasViews.findViewById(R.id.headtitle));
        finishLine = ((LinearLayout) hasViews.findViewById(R.id.finish_line));
        detailList = ((ListView) hasViews.findViewById(R.id.pai_home_item_detail_listview));
        backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
        finishButton = ((ImageView) hasViews.findViewById(R.id.editinfo_finish));
        {
            if (skipButton != null) {
                skipButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        openContact();
                    }

                }
                );
            }
        }
        {
            if (backLayout != null) {
                backLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        back();
                    }

                }
                );
            }
        }
        {
            if (finishLine != null) {
                finishLine.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        shareDetail();
                    }

                }
                );
            }
        }
        // Runs last so it can rely on every view field assigned above.
        setupViews();
    }

}
