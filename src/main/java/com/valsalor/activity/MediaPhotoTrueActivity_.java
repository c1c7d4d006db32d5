/*
 * Wires MediaPhotoTrueActivity into its lifecycle. On create it reads the intent extras and runs
 * initialize; inflating the layout then fires onViewChanged, which binds the views, attaches click
 * listeners and calls setupViews. The order matters because setupViews needs the screen size and
 * bitmap list that initialize prepares. Each setContentView overload repeats the view binding.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaPhotoTrueActivity_
    extends MediaPhotoTrueActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier while init_ runs so the listener registration there
        // attaches to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the restore; the override below still notifies through the instance
        // notifier.
        setContentView(R.layout.pai_media_photo_true_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads the extras, but setupViews is not rerun.
        super.setIntent(newIntent);
        injectExtras_();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Absent keys leave the field defaults: -1 for both ids and null for the record path.
        if (extras_ != null) {
            if (extras_.containsKey("record")) {
                recordPath = extras_.getString("record");
            }
            if (extras_.containsKey("house_detail_id")) {
                houseDetailId = extras_.getInt("house_detail_id");
            }
            if (extras_.containsKey("home_detail_id")) {
                homeDetailId = extras_.getInt("home_detail_id");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
        backImage = ((ImageView) hasViews.findViewById(R.id.editinfo_back));
        finishImage = ((ImageView) hasViews.findViewById(R.id.editinfo_finish));
        finishLayout = ((LinearLayout) hasViews.findViewById(R.id.finish_line));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.pai_rel));
        titleText = ((TextView) hasViews.findViewById(R.id.headtitle));
        titleLayout = ((LinearLayout) hasViews.findViewById(R.id.pai_title));
        // Listeners are attached only when the layout contains the view; a missing id leaves that
        // field null.
        if (finishLayout != null) {
            finishLayout.setOnClickListener(new TrueViewClickListener(this));
        }
        if (backLayout != null) {
            backLayout.setOnClickListener(new TrueBackClickListener(this));
        }
        // Runs last, after every field above is bound.
        setupViews();
    }

}
