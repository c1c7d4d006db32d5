/*
 * Turns broadcasts for the message list into actions on the Activity_Msg fragment given at
 * construction. A close command finishes the hosting activity. Any other command except hasMessage
 * becomes a message posted to the fragment's handler.
 */
package com.valsalor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.valsalor.utils.StringUtils;

class MyReceiverMsg extends BroadcastReceiver {
    final Activity_Msg mainActivity;

    public MyReceiverMsg(Activity_Msg fragment) {
        mainActivity = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean hasMsg = intent.getBooleanExtra("hasMsg", false);
        String command = intent.getStringExtra("command");
        // A null command skips this branch. Because "hasMessage".equals(null) is false, it then
        // reaches the handler branch.
        if (!StringUtils.checkNull(command) && "close".equals(command)) {
            mainActivity.getActivity().finish();
        } else if (!"hasMessage".equals(command)) {
            if (hasMsg) {
                mainActivity.handler.sendEmptyMessage(0);
            } else {
                if (intent.getBooleanExtra("isSuccess", false)) {
                    mainActivity.handler.sendEmptyMessage(1);
                } else {
                    // Message what 2 carries the Msg extra as text. The concatenation turns a
                    // missing extra into the string "null" rather than a null obj.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = "" + intent.getStringExtra("Msg");
                    mainActivity.handler.sendMessage(msg);
                }
            }
        }
    }
}
