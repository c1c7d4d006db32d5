/*
 * Hooks the annotated request activity into the Android lifecycle. onCreate makes this instance's
 * notifier the current one, runs init while it is current, restores the previous notifier and then
 * sets the layout. Each setContentView overload notifies the listener, which calls onViewChanged.
 * onViewChanged looks up the views by id, attaches the back and demand click listeners and runs
 * initViews. So init runs before any view field is assigned, and initViews runs after all of them
 * are.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.view.circleImageView.CircleImageView;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalPaibiRequestPaiBi_ extends PersonalPaibiRequestPaiBi
        implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity instance; it delivers view changes only to listeners registered
     * while it was current.
     */
    private final OnViewChangedNotifier annotationHelper__ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which is annotationHelper__ because onCreate
        // swapped it in just before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap is undone right after super.onCreate, so other components created later
        // register with their own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper__);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the overridden setContentView.
        setContentView(R.layout.pai_personal_paibi_request_to);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hintText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_request_to_hint));
        balanceText = ((TextView) hasViews.findViewById(R.id.pai_personal_paibi_request_pai_bi_balance));
        titleText = ((TextView) hasViews.findViewById(R.id.headtitle));
        demandButton = ((Button) hasViews.findViewById(R.id.pai_personal_paibi_request_to_demand));
        iconImage = ((CircleImageView) hasViews.findViewById(R.id.pai_personal_paibi_request_to_icon));
        backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
        inputEdit = ((EditText) hasViews.findViewById(R.id.pai_personal_paibi_request_to_input));
        // A layout without one of these ids leaves that control without a listener instead of
        // throwing.
        if (backLayout != null) {
            backLayout.setOnClickListener(new PaiBiRequestBackListener(this));
        }
        if (demandButton != null) {
            demandButton.setOnClickListener(new PaiBiRequestActionListener(this));
        }
        // Called last, so initViews sees every view field already assigned.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so findViewById can resolve the new
        // views.
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper__.notifyViewChanged(((HasViews) this));
    }

}
