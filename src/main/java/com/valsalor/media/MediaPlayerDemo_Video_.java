/*
 * Concrete activity that wires the annotated base class. onCreate installs its own view-change
 * notifier while init_ injects playUrl and reads screen metrics, then restores the previous
 * notifier and sets the layout. Each setContentView variant then notifies this instance, so
 * onViewChanged binds the views and the back click and finally runs initViews. The view fields
 * stay null until setContentView has run.
 */
package com.valsalor.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaPlayerDemo_Video_ extends MediaPlayerDemo_Video
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        initScreenMetrics();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the current global notifier, so the registration in init_ attaches
        // this activity to its own notifier; the old one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate; this triggers onViewChanged, which fills the view fields
        // before onResume reads textureView.
        setContentView(R.layout.activity_play_videobuffer);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        // A new intent only updates playUrl; the new address is used the next time
        // prepareMediaPlayer runs.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.videoLayout = ((RelativeLayout) hasViews.findViewById(R.id.tvRl));
        this.textureView = ((TextureView) hasViews.findViewById(R.id.textureView));
        this.seekBar = ((SeekBar) hasViews.findViewById(R.id.seekBar));

        {
            View view = hasViews.findViewById(R.id.back);
            // The back view is bound only if the layout contains it.
            if (view!= null) {
                view.setOnClickListener(new ClickListener(this));
            }
        }

        // Called last because initViews uses seekBar, textureView and videoLayout.
        this.initViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // playUrl is overwritten only when the key is present; otherwise the earlier value,
            // null at first, remains.
            if (extras_.containsKey("playUrl")) {
                this.playUrl = ((String) extras_.getString("playUrl"));
            }
        }
    }

}
