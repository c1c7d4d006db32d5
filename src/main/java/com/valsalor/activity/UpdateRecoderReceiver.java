/*
 * Receives the version-history broadcast and, on status 200, turns each data entry's version and
 * time into an UpdataVersion on the screen's list, then sets up the adapter. Code 600 logs in
 * again; other replies show the server message.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsalor.bean.UpdataVersion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
class UpdateRecoderReceiver extends BroadcastReceiver {
    final UpdateRecoder recoder;

    UpdateRecoderReceiver(UpdateRecoder recoder) {
        this.recoder = recoder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean success = intent.getBooleanExtra("isSuccess", false);
        if (success) {
            String jsonString = intent.getStringExtra("JSON");
            try {
                JSONObject jObject = new JSONObject(jsonString);
                // Success is read from "status"; the relogin check reads "code", and a reply without it
                // falls through to the server message.
                if (200 == jObject.getInt("status")) {
                    UpdataVersion version;
                    JSONArray jsonArray = jObject.getJSONArray("data");
                    int i = 0;
                    // Entries are appended to versions, which is not cleared here, so a second
                    // successful broadcast adds the list again.
                    while (i < jsonArray.length()) {
                        JSONObject itObject = (JSONObject) jsonArray.opt(i);
                        version = new UpdataVersion();
                        // An entry missing version or time throws; earlier entries stay in the
                        // list but setupAdapter is not called.
                        version.setVersion(itObject.getString("version"));
                        version.setTime(itObject.getString("time"));
                        recoder.versions.add(version);
                        i++;
                    }
                    // Called once after the loop, so an empty data array still sets up the adapter
                    // with whatever versions already holds.
                    recoder.setupAdapter();
                } else if (600 == jObject.optInt("code")) {
                    Log.e("tags", "in handler success_send code==600");
                    recoder.relogin();
                } else {
                    String msg = jObject.getString("message");
                    recoder.showShortToast(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
