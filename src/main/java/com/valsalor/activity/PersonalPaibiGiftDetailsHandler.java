/*
 * Main-thread handler for the gift-details screen that acts on the server's reply to accepting a
 * gift. Message 0 carries a Bundle whose "JSON" entry is the reply. On code 200 it adds the gift
 * amount to the stored balance, marks the stored message as handled, records a new "zengsong"
 * message and opens the success screen. Message 1 shows its obj text in a toast.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsalor.config.AppConstants;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

class PersonalPaibiGiftDetailsHandler extends Handler {
    final PersonalPaibiGiftDetails activity;
    PersonalPaibiGiftDetailsHandler(PersonalPaibiGiftDetails activity){
        this.activity=activity;
    }
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Bundle b = (Bundle) msg.obj;
                String json = b.getString("JSON");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The gift amount is read from the message content, so content "20" raises
                        // paiBiBalance by 20; non-numeric content throws and is caught below
                        // before any other change is made.
                        AppConstants.paiBiBalance = AppConstants.paiBiBalance
                                + Integer.parseInt(activity.message
                                        .getMessage_content());
                        activity.message.setMessage_true("1");
                        // The existing message row is updated by message_id before the same object
                        // is changed below, so the stored row keeps its original content and type.
                        activity.dbHelper.update("message",
                                activity.message, "message_id=?",
                                new String[] { new StringBuilder(String
                                        .valueOf(activity.messageId))
                                        .toString() });

                        Date message_time = new Date();
                        DateFormat format = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                        String message_time_now = format
                                .format(message_time);

                        // The same message object is then changed into a new record with type
                        // "zengsong", the current time in yyyy-MM-dd HH:mm format, tag 1 and a
                        // success text, and inserted as an extra row.
                        activity.message.setMessage_type("zengsong");
                        activity.message
                                .setMessage_time(message_time_now);
                        activity.message.setMessage_tag(1);
                        activity.message.setMessage_content("赠送成功");
                        activity.dbHelper.insert("message",
                                activity.message);

                        Intent intent = new Intent(
                                activity.context,
                                PersonalPaiBiTrueSuccessActivity_.class);
                        // The success screen shows messageName when it is set and falls back to
                        // the phone number otherwise.
                        if (activity.messageName != null) {
                            intent.putExtra("mname",
                                    activity.messageName);
                        } else {
                            intent.putExtra("mname", activity.phone);
                        }
                        intent.putExtra("command", "zengsong");
                        intent.putExtra("send", "mine");
                        activity.startActivity(intent);
                        // The details screen finishes after launching the success screen, so
                        // pressing back does not return to it.
                        activity.finish();
                    } else if (600 == jsonObject.getInt("code")) {
                        activity.relogin();
                    } else {
                        activity.showShortToast("赠送失败");
                    }
                } catch (Exception e) {
                    // Any exception, including a bad JSON reply or a failed number parse, is only
                    // printed; the user sees no toast for it.
                    e.printStackTrace();
                }
                break;
            case 1:
                activity.showShortToast("" + msg.obj);
                break;
        }
    }
}
