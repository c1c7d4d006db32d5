/*
 * Handles the reply broadcast for the profile request of Activity_My. A successful reply forwards
 * its JSON extra to the fragment's handler as message what 30. A failed reply shows the Msg extra
 * as a toast.
 */
package com.valsalor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

class MyPersonReceiver extends BroadcastReceiver {
    final Activity_My personalMainActivity;

    public MyPersonReceiver(Activity_My fragment) {
        personalMainActivity = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing isSuccess extra counts as failure.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);

        Log.v("PersonalMainActivity", "in receiver");

        if (isSuccess) {

            Message message = new Message();
            message.what = 30;
            message.obj = intent.getStringExtra("JSON");

            personalMainActivity.handler.sendMessage(message);

            Log.v("PersonalMainActivity", "in success_paibi");
        } else {

            personalMainActivity.showToast(intent.getStringExtra("Msg"));
        }
    }
}
