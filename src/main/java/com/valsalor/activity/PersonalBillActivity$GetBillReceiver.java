/*
 * Turns the bill-request result broadcast into a message for the activity's handler. The "JSON"
 * extra becomes the message object, with what code 11111 when "isSuccess" is true and 11112
 * otherwise.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

public class PersonalBillActivity$GetBillReceiver extends BroadcastReceiver {
    final PersonalBillActivity activity;

    public PersonalBillActivity$GetBillReceiver(PersonalBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("isSuccess", false))
        {
            String json = intent.getStringExtra("JSON");
            Message message = new Message();
            message.what = 11111;
            message.obj = json;
            this.activity.handler.sendMessage(message);
            // Returning here keeps the failure message from also being sent.
            return;
        }
        String json = intent.getStringExtra("JSON");
        Message message = new Message();
        message.what = 11112;
        message.obj = json;
        this.activity.handler.sendMessage(message);
    }
}
