package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaPhotoShowActivity_
    extends MediaPhotoShowActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // initialize runs before super.onCreate, so bitmaps and screenWidth are set before any
        // view exists.
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; that triggers onViewChanged, which
        // binds the views and calls setupViews.
        setContentView(R.layout.pai_media_photo_show_main);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All overloads notify, so new content rebinds the fields and runs setupViews again.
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
    public void onViewChanged(HasViews hasViews) {
        backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
        photoGrid = ((GridView) hasViews.findViewById(R.id.pai_photo_show_grid));
        deleteImage = ((ImageView) hasViews.findViewById(R.id.pai_photo_show_delete));
        // Listeners are attached only to views the layout actually has.
        if (backLayout != null) {
            backLayout.setOnClickListener(new ShowBackClickListener(this));
        }
        if (deleteImage != null) {
            deleteImage.setOnClickListener(new ShowViewClickListenerA(this));
        }
        setupViews();
    }

}
