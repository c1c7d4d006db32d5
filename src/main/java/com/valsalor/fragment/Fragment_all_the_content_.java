/*
 * Activity subclass that applies the annotations of Fragment_all_the_content. onCreate registers
 * this instance with its own view notifier, runs init, calls the superclass onCreate, restores the
 * previous notifier and then sets the layout. Every setContentView overload notifies after the
 * content is set. onViewChanged therefore binds the title, header container and back control and
 * calls initViews each time content is replaced.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Fragment_all_the_content_ extends Fragment_all_the_content
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public Fragment_all_the_content_()
    {
    }

    private void initFromBundle(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored, yet still reaches onViewChanged, because
        // setContentView calls notifyViewChanged on viewNotifier directly.
        setContentView(R.layout.personal_allcontent);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK versions below 5, a first press of the back key (code 4) is routed to
        // onBackPressed, and the event still goes on to the superclass.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        titleText = (TextView)hasViews.findViewById(R.id.title_recent);
        topHeadContainer = (FrameLayout)hasViews.findViewById(R.id.top_head_container);
        View view = hasViews.findViewById(R.id.top_back);
        // Without a top_back view, no listener is attached and back can never be triggered by a
        // click.
        if(view != null)
            view.setOnClickListener(new BackClickListener(this));
        initViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewNotifier.notifyViewChanged(this);
    }
}
