/*
 * Subclass that wires views into WelcomeActivity through the AndroidAnnotations notifier. onCreate
 * installs its own notifier around the parent's onCreate, so init_ registers this class and runs
 * initPreferences. Each setContentView variant then notifies, which calls onViewChanged to bind
 * logoView and run initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yipai.realestate.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WelcomeActivity_ extends WelcomeActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WelcomeActivity_()
    {
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initPreferences();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The previous notifier is saved and restored after super.onCreate, so the registration in
        // init_ goes only to this activity's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // The layout is set after the restore, but each override notifies through the
        // onViewChangedNotifier_ field directly, so onViewChanged still runs.
        setContentView(R.layout.activity_welcome);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // The view with this id must be an ImageView, or the cast fails.
        logoView = (ImageView)hasviews.findViewById(R.id.imageView);
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }
}
