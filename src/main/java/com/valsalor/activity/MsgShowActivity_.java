/*
 * Wires the annotated activity. onCreate installs a view-change notifier, registers this class
 * with it and runs loadData, all before the base onCreate. It then restores the previous notifier
 * and sets the layout. Each setContentView override notifies the helper, which calls
 * onViewChanged. That method binds every @ViewById field, attaches click listeners and finally
 * calls setupViews.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgShowActivity_ extends MsgShowActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private void initState(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadData();
    }

    public void onCreate(Bundle bundle)
    {
        // The swap makes the static registration in initState go to helper. Restoring the previous
        // notifier afterwards leaves any outer notifier as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        initState(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so views are bound and setupViews runs only
        // here, after loadData has filled messages and friends.
        setContentView(com.yipai.realestate.R.layout.pai_msg_show_main);
    }

    public void onViewChanged(HasViews hasViews)
    {
        sendButton = (Button)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_send);
        presentedButton = (Button)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_Presented);
        demandLayout = (LinearLayout)hasViews.findViewById(com.yipai.realestate.R.id.pai_show_demand);
        listView = (ListView)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_listview);
        editText = (EditText)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_edit);
        demandButton = (Button)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_demand);
        titleView = (TextView)hasViews.findViewById(com.yipai.realestate.R.id.title_recent);
        optionsLayout = (LinearLayout)hasViews.findViewById(com.yipai.realestate.R.id.show_linearyout);
        sendAddLayout = (RelativeLayout)hasViews.findViewById(com.yipai.realestate.R.id.pai_msg_show_send_add);
        topHeadContainer = (FrameLayout)hasViews.findViewById(com.yipai.realestate.R.id.top_head_container);
        presentedLayout = (LinearLayout)hasViews.findViewById(com.yipai.realestate.R.id.pai_show_Presented);
        // A listener is attached only when its view was found. findViewById returns null for an id
        // missing from the layout.
        if(sendAddLayout != null)
            sendAddLayout.setOnClickListener(new MsgShowSendAddClickListener(this));
        if(topHeadContainer != null)
            topHeadContainer.setOnClickListener(new MsgShowTopHeadClickListener(this));
        if(presentedButton != null)
            presentedButton.setOnClickListener(new MsgShowPresentedClickListener(this));
        if(editText != null)
            editText.setOnClickListener(new MsgShowEditClickListener(this));
        if(sendButton != null)
            sendButton.setOnClickListener(new MsgShowSendClickListener(this));
        // Called last so that every field setupViews reads is already bound.
        setupViews();
    }

    public void setContentView(int i)
    {
        super.setContentView(i);
        helper.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        helper.notifyViewChanged(this);
    }

    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        helper.notifyViewChanged(this);
    }
}
