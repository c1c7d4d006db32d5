/*
 * Receives the update-content broadcast and, on status 200, renders the msg field of the nested
 * data JSON as HTML in the content view; code 600 logs in again and other replies show the server
 * message.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;

import com.valsalor.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
class UpdateContentReceiver extends BroadcastReceiver {
    final UpdateContentActivity activity;

    UpdateContentReceiver(UpdateContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing or false isSuccess extra is ignored with no feedback.
        boolean success = intent.getBooleanExtra("isSuccess", false);
        if (success) {
            String jsonString = intent.getStringExtra("JSON");
            try {
                JSONObject jObject = new JSONObject(jsonString);
                // Success is read from "status", but the relogin check reads "code". A reply
                // without "code" falls through to the server message.
                if (200 == jObject.getInt("status")) {
                    // "data" holds a JSON string, which StringUtils.getJson parses before "msg" is
                    // read from it.
                    String content = StringUtils.getJson(jObject.getString("data")).getString("msg");
                    activity.contentView.setText(Html.fromHtml(content));
                } else if (600 == jObject.optInt("code")) {
                    Log.e("tags", "in handler success_send code==600");
                    activity.relogin();
                } else {
                    String msg = jObject.getString("message");
                    activity.showShortToast(msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
