/*
 * Subclass that binds ChangePasswordActivity's views and clicks. onCreate swaps in this instance's
 * OnViewChangedNotifier while init_ registers the activity as its listener and runs init, then
 * restores the previous notifier. It then sets the layout. Every setContentView override notifies
 * the listener, so onViewChanged looks up the fields by id, attaches the save and back listeners,
 * and finally calls initViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChangePasswordActivity_
    extends ChangePasswordActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ attach to this instance's
        // notifier. The previous one is restored right after super.onCreate, so later
        // registrations elsewhere are not captured here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init runs before super.onCreate, so at that point no view exists and BaseActivity has
        // not yet set mActivity.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate. The override notifies the listener, so all view fields are
        // bound and initViews has run by the time onCreate returns.
        setContentView(R.layout.personal_changepassword);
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
        // Field names do not match the ids: titleView binds to title_recent, and the password
        // fields bind to et_oldpwd, et_newpwd and et_confirmpwd.
        titleView = ((TextView) hasViews.findViewById(R.id.title_recent));
        saveButton = ((Button) hasViews.findViewById(R.id.save));
        newPassword = ((EditText) hasViews.findViewById(R.id.et_newpwd));
        oldPassword = ((EditText) hasViews.findViewById(R.id.et_oldpwd));
        topHeadContainer = ((FrameLayout) hasViews.findViewById(R.id.top_head_container));
        confirmPassword = ((EditText) hasViews.findViewById(R.id.et_confirmpwd));
        // Listeners are attached only to views found in the layout. initViews is still called at
        // the end without checks and uses topHeadContainer and titleView directly.
        if (saveButton!= null) {
            saveButton.setOnClickListener(new ChangePasswordSaveListener(this));
        }
        {
            View view = hasViews.findViewById(R.id.title_back);
            if (view!= null) {
                view.setOnClickListener(new ChangePasswordBackListener(this));
            }
        }
        initViews();
    }

}
