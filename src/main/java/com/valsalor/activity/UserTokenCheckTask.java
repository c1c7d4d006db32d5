/*
 * Runnable that posts WelcomeActivity's stored session token and the user name to the server. It
 * reports the verdict through the activity's handler after 1500 ms, sending message 0 when the
 * token checks out and message 1 otherwise.
 */
package com.valsalor.activity;

import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.http.HttpPoster;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class UserTokenCheckTask implements Runnable {
    final WelcomeActivity activity;

    UserTokenCheckTask(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void run() {
        JSONObject jsonobject;
        try {
            HashMap hashmap = new HashMap();
            hashmap.put("sess_session_id", activity.userToken);
            hashmap.put("username", AppConstants.userName);
            Map map = HttpPoster.post("http://203.0.113.10/RealEstate/index.php?m=User&a=getpai", hashmap, null);
            Log.i("tags", (new StringBuilder("result--")).append(map.toString()).toString());
            // Message 0 is sent only when the response map's result is "0" and its info string
            // parses as JSON with code 200. Any other result, any other code, or a JSONException
            // sends message 1.
            if ("0".equals(map.get("result"))) {
                String s = (String) map.get("info");
                jsonobject = new JSONObject(s);
                if (200 == jsonobject
                        .getInt("code")) {
                    activity.handler.sendEmptyMessageDelayed(0, 1500L);
                } else {
                    activity.handler.sendEmptyMessageDelayed(1, 1500L);
                }
            } else {
                activity.handler.sendEmptyMessageDelayed(1, 1500L);
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            activity.handler.sendEmptyMessageDelayed(1, 1500L);
        }
    }
}
