/*
 * Subclass that carries out FirstActivity's annotations at run time. onCreate swaps in this
 * instance's notifier, registers itself, sets window flags, reads the "goto" extra and opens the
 * preferences. It then calls the parent's onCreate, restores the previous notifier and sets the
 * content view. Setting the content view fires the notifier, which calls onViewChanged to bind the
 * pager and dots by id and run setupViews.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valsalor.view.parallaxcontainer.ParallaxContainer;
import com.yipai.realestate.R;

public final class FirstActivity_ extends FirstActivity
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void initialize(Bundle bundle)
    {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        getWindow().setFlags(1024, 1024);
        readExtras();
        initPreferences();
    }

    private void readExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("goto"))
                startPage = bundle.getInt("goto");
        }
    }

    public void onCreate(Bundle bundle)
    {
        // The swap makes the registration inside initialize land on viewHelper; the previous
        // notifier is put back once super.onCreate returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.first_view);
    }

    /**
     * setupViews runs last because it reads the fields bound just above.
     */
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
    {
        secondPoint = (ImageView)hasViews.findViewById(R.id.point_2);
        thirdPoint = (ImageView)hasViews.findViewById(R.id.point_3);
        firstPoint = (ImageView)hasViews.findViewById(R.id.point_1);
        parallaxContainer = (ParallaxContainer)hasViews.findViewById(R.id.parallax_container);
        setupViews();
    }

	/**
	 * Each overload notifies, so setting the content view again rebinds the views and reruns
	 * setupViews.
	 */
	public void setContentView(int i)
    {
        super.setContentView(i);
        viewHelper.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Re-reads extras so startPage follows the new intent; a new intent without "goto" keeps the
     * old value.
     */
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readExtras();
    }
}
