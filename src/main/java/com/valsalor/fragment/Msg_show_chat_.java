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

    /**
     * Notifier that binds this class's views; every setContentView overload fires it so view
     * fields are refreshed whenever the content view changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this class's notifier while init_ and super.onCreate run, so listener
        // registration goes to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the notifier is restored, so onViewChanged fires through
        // onViewChangedNotifier_ and afterViews runs once the fields are bound.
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

    /**
     * Registers this class for view-change callbacks before afterInject, so the later
     * setContentView reaches onViewChanged.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        afterInject();
    }

    /**
     * Binds every view field by id, then calls afterViews; a field stays null if the layout lacks
     * that id, and a mismatched widget type throws ClassCastException.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        emoticonsNormalImage = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_normal));
        recordingContainer = ((View) hasViews.findViewById(R.id.recording_container));
        nameText = ((TextView) hasViews.findViewById(R.id.name));
        sendButton = ((View) hasViews.findViewById(R.id.btn_send));
        emoticonsCheckedImage = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_checked));
        micImage = ((ImageView) hasViews.findViewById(R.id.mic_image));
        pressToSpeakLayout = ((LinearLayout) hasViews.findViewById(R.id.btn_press_to_speak));
        recordingHint = ((TextView) hasViews.findViewById(R.id.recording_hint));
        faceContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_face_container));
        setModeKeyboardButton = ((View) hasViews.findViewById(R.id.btn_set_mode_keyboard));
        messageListView = ((ListView) hasViews.findViewById(R.id.pai_msg_show_listview));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.findViewById(R.id.chat_swipe_layout));
        gridView = ((ExpandGridView) hasViews.findViewById(R.id.gridview));
        buttonContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_btn_container));
        moreView = ((View) hasViews.findViewById(R.id.more));
        editTextLayout = ((RelativeLayout) hasViews.findViewById(R.id.edittext_layout));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vPager));
        messageEdit = ((PasteEditText) hasViews.findViewById(R.id.pai_msg_show_edit));
        moreButton = ((Button) hasViews.findViewById(R.id.btn_more));
        afterViews();
    }

}
