/*
 * Handles the reply to a PaiBi request. On code 200 it stores the request as a local message row
 * and shows a success dialog, on 600 it logs in again, and other codes or message 1 show a toast.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsalor.bean.EntityMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
class PaiBiRequestHandler extends Handler {
    final PersonalPaibiRequestPaiBi request;

    PaiBiRequestHandler(PersonalPaibiRequestPaiBi activity) {
        request = activity;
    }

    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:// 成功返回
                // msg.obj must be a Bundle holding the JSON reply together with the count and
                // phone that are copied into the stored row.
                String jsonString = ((Bundle) msg.obj).getString("JSON");
                try {
                    System.out.println("json1" + jsonString);
                    JSONObject jObject = new JSONObject(jsonString);
                    if (200 == jObject.getInt("code")) {
                        // Stays -1 when dbHelper is null, so the failure toast shows even though
                        // the server accepted the request.
                        long messageId = -1;
                        if (request.dbHelper != null) {
                            Date date = new Date();
                            // The integer in "data" becomes the stored message type; a non-integer
                            // value throws and ends in the offline toast.
                            int messageType = jObject.getInt("data");
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            String currentTime = df.format(date);
                            messageId = request.dbHelper.insert(
                                    "message",
                                    new EntityMessage("paibiRequest", ((Bundle) msg.obj).getString("count"), ((Bundle) msg.obj).getString("phone"), currentTime, 1, messageType, "0", "1", "", "0", "", "", "", "", "", ""));
                        }

                        if (messageId != -1) {
                            request.showSuccessDialog();
                        } else {
                            request.showShortToast("发送索要请求失败");
                        }
                    } else if (600 == jObject.getInt("code")) {
                        request.relogin();
                    } else {
                        request.showShortToast(jObject.getString("message") + "");
                        // Only this branch sets canRequest back to true.
                        request.canRequest = true;
                    }
                } catch (JSONException e) {
                    // Any JSON failure, including a reply that is not JSON, is reported as the
                    // other account being offline.
                    request.showShortToast("对方账号未在线");
                    e.printStackTrace();
                }
                break;
            case 1:// 失败返回
                request.showShortToast(msg.obj + "");
                break;
        }
    }
}
