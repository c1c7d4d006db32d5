/*
 * Generated subclass that binds the gift details screen. onCreate swaps in this instance's
 * notifier, runs init_ to register the activity and call initData, then restores the old notifier
 * and sets the layout. Each setContentView override notifies the listener. onViewChanged then
 * finds the views, wires the demand button to sendGift and the back area to back, and finally
 * calls initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaibiGiftDetails_ extends PersonalPaibiGiftDetails
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before any view exists, so initData can only set up non-view state.
        initData();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The swap must wrap init_, because the registration attaches to whichever notifier is
        // current.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here leads to onViewChanged through the override below.
        setContentView(R.layout.pai_personal_paibi_gigt_details);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        hintText = (TextView) hasViews.findViewById(R.id.pai_personal_paibi_gift_details_hint);
        numberText = (TextView) hasViews.findViewById(R.id.pai_personal_paibi_gift_details_number);
        titleText = (TextView) hasViews.findViewById(R.id.headtitle);
        demandButton = (Button) hasViews.findViewById(R.id.pai_personal_paibi_gift_details_demand);
        backLayout = (LinearLayout) hasViews.findViewById(R.id.back);
        nameText = (TextView) hasViews.findViewById(R.id.pai_personal_paibi_gift_details_name);
        {
            // Without this view in the layout, no handler is attached and sendGift is not
            // reachable from it.
            if (demandButton != null) {
                demandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        sendGift();
                    }
                });
            }
        }
        {
            // The back handler is attached only when the back area exists in the layout.
            if (backLayout != null) {
                backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        back();
                    }
                });
            }
        }
        // Called last, after every field and click handler is in place.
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
