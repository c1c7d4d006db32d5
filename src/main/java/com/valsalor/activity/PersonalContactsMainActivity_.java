/*
 * Subclass that wires the annotated activity: onCreate installs its own notifier, runs
 * readIntentExtras before the base onCreate, then sets the layout. Setting the content view
 * notifies onViewChanged, which binds the view fields and click listeners and finally calls
 * initViews. insertContact is overridden so the base body runs on a background executor, and any
 * throwable is printed instead of thrown.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valsalor.adapter.QuickAlphabeticBar;
import com.yipai.realestate.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalContactsMainActivity_
  extends PersonalContactsMainActivity
  implements HasViews,
    OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PersonalContactsMainActivity_() {
        super();
    }

    private void injectAndInit(Bundle savedInstanceState) {
        // Registers this activity with the notifier that onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void insertContact(final String updateName, final String updatePhone) {
        // Each call queues the base method and returns at once; an exception inside it is caught
        // and printed, so it never reaches the caller.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    PersonalContactsMainActivity_.super.insertContact(updateName, updatePhone);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back after super.onCreate, so only registrations made
        // during injection go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectAndInit(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This calls the override below, which notifies onViewChanged, so views are bound only
        // after the extras have been read.
        setContentView(R.layout.pai_personal_contacts_main);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binds every field that the base class marks with @ViewById.
        recentListView = ((ListView) hasViews.findViewById(R.id.pai_recent_contacts_listview));
        finishImage = ((ImageView) hasViews.findViewById(R.id.editinfo_finish));
        backLayout = ((LinearLayout) hasViews.findViewById(R.id.back));
        contactsText = ((TextView) hasViews.findViewById(R.id.pai_contacts_text));
        finishLine = ((LinearLayout) hasViews.findViewById(R.id.finish_line));
        headTitle = ((TextView) hasViews.findViewById(R.id.headtitle));
        recentContactsLine = ((LinearLayout) hasViews.findViewById(R.id.pai_recent_contacts_line));
        fastPosition = ((TextView) hasViews.findViewById(R.id.fast_position));
        headRight = ((TextView) hasViews.findViewById(R.id.headright));
        contactsLine = ((LinearLayout) hasViews.findViewById(R.id.pai_contacts_line));
        sidebar = ((QuickAlphabeticBar) hasViews.findViewById(R.id.pai_personal_contacts_sidebar));
        recentContactsText = ((TextView) hasViews.findViewById(R.id.pai_recent_contacts_text));
        sendButton = ((ImageView) hasViews.findViewById(R.id.pai_personal_contacts_send));
        contactsListView = ((ListView) hasViews.findViewById(R.id.pai_personal_contacts_listview));
        {
            // Each click listener is attached only when its view was found in the layout.
            if (sendButton!= null) {
                sendButton.setOnClickListener(new ContactsMainSendClick(this));
            }
        }
        {
            if (recentContactsText!= null) {
                recentContactsText.setOnClickListener(new ContactsMainRecentTabClick(this));
            }
        }
        {
            if (finishLine!= null) {
                finishLine.setOnClickListener(new ContactsMainAddClick(this));
            }
        }
        {
            if (headRight!= null) {
                headRight.setOnClickListener(new ContactsMainSelectAllClick(this));
            }
        }
        {
            if (backLayout!= null) {
                backLayout.setOnClickListener(new ContactsMainBackClick(this));
            }
        }
        {
            if (contactsText!= null) {
                contactsText.setOnClickListener(new ContactsMainContactsTabClick(this));
            }
        }
        // initViews runs last, so every bound field is already set when it uses them.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so onViewChanged and initViews run again whenever
        // the content view is replaced.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

}
