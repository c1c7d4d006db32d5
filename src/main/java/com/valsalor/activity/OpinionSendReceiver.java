/*
 * Receives the send-opinion result broadcast and reacts to the server code: 200 confirms and
 * clears the input, 600 logs in again, and any other code shows the server message.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
class OpinionSendReceiver extends BroadcastReceiver {
    final SettingOpinionActivity activity;

    OpinionSendReceiver(SettingOpinionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or false isSuccess extra ends handling with no feedback to the user.
        boolean success = intent.getBooleanExtra("isSuccess", false);
        if (success) {
            String jsonString = intent.getStringExtra("JSON");
            try {
                JSONObject jObject = new JSONObject(jsonString);
                if (200 == jObject.getInt("code")) {
                    activity.showShortToast("发送成功");
                    // Message 0 goes to the opinion handler, which empties the input field.
                    activity.handler.sendEmptyMessage(0);
                } else if (600 == jObject.getInt("code")) {
                    Log.e("tags", "in handler success_send code==600");
                    activity.relogin();
                } else {
                    // A reply without "message" throws here and is only logged, so no failure
                    // toast appears.
                    String msg = jObject.getString("message");
                    activity.showShortToast("发送失败" + msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
