/*
 * Handles the reply to a PaiBi demand on the request details screen. On code 200 it lowers the
 * global balance, sets message_true on the stored message, inserts a success message and opens the
 * success screen; message 1 shows the text in msg.obj.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsalor.config.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@SuppressWarnings("all")
class RequestDetailsHandler extends Handler {
    final PersonalPaibiRequestDetails details;

    RequestDetailsHandler(PersonalPaibiRequestDetails details) {
        this.details = details;
    }

    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String jsonString = ((Bundle) msg.obj).getString("JSON");
                try {
                    JSONObject jObject = new JSONObject(jsonString);
                    int res = 0;
                    res = jObject.getInt("code");
                    // The return skips the break; any non-200 code ends handling after the relogin
                    // or the failure toast.
                    if (200 != res) {
                        if (600 == res) {
                            details.relogin();
                        } else {
                            details.showShortToast("索要失败");
                        }
                        return;
                    }

                    // The requested amount is read from the message content and subtracted from
                    // the global balance. Content that is not a number throws, and the catch below
                    // then skips every later step.
                    int paibi = AppConstants.paiBiBalance;
                    // With a balance of 100 and content "30", the balance becomes 70.
                    AppConstants.paiBiBalance = paibi - Integer.parseInt(details.message.getMessage_content());
                    details.message.setMessage_true("1");
                    // The row is updated before the fields below are overwritten, so the stored
                    // row keeps its content and only gains message_true 1.
                    details.dbHelper.update("message", details.message, "message_id=?", new String[] {new StringBuilder(String.valueOf(details.messageId)).toString()});

                    Date date = new Date();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String currentTime = df.format(date);
                    details.message.setMessage_type("suoyao");
                    details.message.setMessage_time(currentTime);
                    details.message.setMessage_tag(1);
                    details.message.setMessage_content("索要成功");
                    // The same object is then inserted as a second row of type suoyao with the
                    // success text at the current minute.
                    details.dbHelper.insert("message", details.message);

                    Intent intt = new Intent(details.context, PersonalPaiBiTrueSuccessActivity_.class);
                    // The success screen receives projectName as mname when it is set, otherwise
                    // the message phone.
                    if (details.projectName != null) {
                        intt.putExtra("mname", details.projectName);
                    } else {
                        intt.putExtra("mname", details.messagePhone);
                    }
                    intt.putExtra("command", "suoyao");
                    intt.putExtra("send", "mine");
                    details.startActivity(intt);
                    details.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }// 处理 json
                break;

            case 1:
                details.showShortToast(msg.obj + "");
                break;

            default:
                break;
        }
    }
}
