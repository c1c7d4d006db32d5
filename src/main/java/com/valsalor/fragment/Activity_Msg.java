/*
 * Shows stored messages in a list inside a fragment. On creation it registers a receiver that
 * posts to handler, and sends a broadcast with action com.SycService.LoginMyReceiver limited to
 * this app's package. It also records the screen size and loads rows from the message table. Once
 * the views exist, setupViews binds the rows to a Msg_Adapter, and each onResume reloads the rows
 * and rebuilds the adapter. The receiver registered in initialize is unregistered in onDestroy, so
 * the two must stay paired.
 */
package com.valsalor.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.activity.PersonalPaibiFriend_;
import com.valsalor.adapter.Msg_Adapter;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.Orm_getList;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_msg)
public class Activity_Msg extends BaseFragment {
    @ViewById
    TextView titleText, errorText;
    @ViewById
    ListView listView;
    @ViewById
    ImageView moreImage, emptyImage;
    @ViewById(R.id.rl_error_item)
    RelativeLayout errorLayout;
    List<Object> messages = new ArrayList<Object>();
    Msg_Adapter adapter;
    DatabaseHelper dbHelper;
    MyReceiverMsg receiver;
    /**
     * These fields are static, so every instance shares them; whichever instance ran initialize
     * last decides the width later given to each Msg_Adapter.
     */
    public static int screenWidth, screenHeight;
    /**
     * Built with the fragment, so MyReceiverMsg can post to it before any view exists.
     */
    Handler handler = new MsgListHandler(Activity_Msg.this);

    @AfterInject
    void initialize() {
        // initialize runs from onCreate, which follows onAttach, so getActivity() is already
        // non-null here.
        dbHelper = new DatabaseHelper(getActivity());
        receiver = new MyReceiverMsg(Activity_Msg.this);
        IntentFilter filter = new IntentFilter("com.MsgMainActivity.MyReceiverMsg");
        getActivity().registerReceiver(receiver, filter);


        Intent intent = new Intent();
        intent.setAction("com.SycService.LoginMyReceiver");
        // setPackage limits delivery of the broadcast to receivers in this app.
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        messages.clear();
        // This first load happens before the views exist. onResume loads the rows again, so on
        // first display the table is read twice.
        messages = dbHelper.queryWithOptions("message",
                null, null, null, "message_phone", null, null);
        Orm_getList.getList(messages, dbHelper);

    }

    @AfterViews
    void setupViews() {
        titleText.setText("消息");

        moreImage.setVisibility(View.VISIBLE);

        adapter = new Msg_Adapter(getActivity(), messages, screenWidth,
                listView, emptyImage);
        listView.setAdapter(adapter);

        // Only the empty image is switched here. onResume, which runs after this, also switches
        // the list visibility.
        if (messages.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Click
    void openFriends() {

        Intent intent = new Intent(getActivity(), PersonalPaibiFriend_.class);
        intent.putExtra("command", "message");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance registered in initialize; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for the analytics library is paired under the name MainScreen: onPageStart
        // on resume, onPageEnd on pause.
        MobclickAgent.onPageStart("MainScreen");

        messages.clear();
        // The cast needs queryWithOptions to return an ArrayList at runtime, or a
        // ClassCastException follows.
        messages = (ArrayList<Object>) dbHelper.queryWithOptions(
                "message", null, null, null,
                "message_phone", null, null);
        Orm_getList.getList(messages, dbHelper);

        // A new adapter is needed because messages now refers to a new list, while the previous
        // adapter still holds the old one.
        adapter = new Msg_Adapter(getActivity(), messages, screenWidth,
                listView, emptyImage);
        listView.setAdapter(adapter);

        // Zero rows hide the list and show emptyImage; one or more rows do the opposite.
        if (messages.size() == 0) {
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyImage.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

    }

}
