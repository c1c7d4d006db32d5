/*
 * Turns the result broadcasts of the "getFriend" request into Messages for the friend screen's
 * handler. On success, what 0 carries the JSON string; on failure, what 1 carries the message
 * text. Broadcasts with any other command are ignored.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

// 接收好友数据请求的结果
public class PersonalPaibiFriend$FriendReceiver extends BroadcastReceiver {
    /**
     * Holds the screen for as long as the receiver stays registered; only its handler is used.
     */
    final PersonalPaibiFriend friendActivity;

    public PersonalPaibiFriend$FriendReceiver(PersonalPaibiFriend friendActivity) {
        super();
        this.friendActivity = friendActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing flag reads as false, so the broadcast is treated as a failure.
        boolean what = intent.getBooleanExtra("isSuccess", false);

        if ("getFriend".equals(intent.getStringExtra("command"))) {
            if (what) {
                Message message = new Message();
                message.what = 0;
                message.obj = intent.getStringExtra("JSON");
                friendActivity.handler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 1;
                // Appending "" turns a missing Msg into the text "null", so obj is never a null
                // reference.
                message.obj = intent.getStringExtra("Msg") + "";
                friendActivity.handler.sendMessage(message);
            }
        }
    }
}
