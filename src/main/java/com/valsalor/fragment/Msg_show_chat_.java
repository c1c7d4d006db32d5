/*
 * Chat screen subclass that binds its views through a view-changed notifier instead of direct
 * lookups. onCreate makes this instance's notifier the current one, so init_ registers the screen
 * on it, runs initData before the parent onCreate, and then restores the previous notifier.
 * Setting the content view afterwards fires the notifier, and onViewChanged looks up every widget
 * field and finally calls initViews. All three setContentView overloads notify, so any replacement
 * layout rebinds the fields.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.ExpandGridView;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.yipai.realestate.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 聊天
 */
public final class Msg_show_chat_ extends Msg_show_chat implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped only for init_ and super.onCreate, so
        // registration lands on this instance's notifier and the earlier one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // initData runs before super.onCreate and before any layout exists, so it cannot rely on
        // the widget fields.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the call still notifies because it
        // uses the instance field directly.
        setContentView(R.layout.msg_show_chat);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initData();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        voiceIcon = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_normal));
        recordingIndicator = ((View) hasViews.findViewById(R.id.recording_container));
        titleText = ((TextView) hasViews.findViewById(R.id.name));
        sendModeButton = ((View) hasViews.findViewById(R.id.btn_send));
        keyboardIcon = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_checked));
        moreIcon = ((ImageView) hasViews.findViewById(R.id.mic_image));
        voiceInputLayout = ((LinearLayout) hasViews.findViewById(R.id.btn_press_to_speak));
        tipText = ((TextView) hasViews.findViewById(R.id.recording_hint));
        moreLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_face_container));
        voiceHoldButton = ((View) hasViews.findViewById(R.id.btn_set_mode_keyboard));
        listView = ((ListView) hasViews.findViewById(R.id.pai_msg_show_listview));
        swipeRefresh = ((SwipeRefreshLayout) hasViews.findViewById(R.id.chat_swipe_layout));
        emojiGrid = ((ExpandGridView) hasViews.findViewById(R.id.gridview));
        toolbar = ((LinearLayout) hasViews.findViewById(R.id.ll_btn_container));
        morePanel = ((View) hasViews.findViewById(R.id.more));
        inputBar = ((RelativeLayout) hasViews.findViewById(R.id.edittext_layout));
        emojiPager = ((ViewPager) hasViews.findViewById(R.id.vPager));
        inputEdit = ((PasteEditText) hasViews.findViewById(R.id.pai_msg_show_edit));
        voiceButton = ((Button) hasViews.findViewById(R.id.btn_more));
        // initViews runs last, after every field has been looked up from the current layout.
        initViews();
    }

}
