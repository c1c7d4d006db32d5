/*
 * Passes results to the gift details screen's handler for every command except "paibi", including
 * broadcasts with no command. On success, what 0 carries a Bundle with the JSON under "JSON"; on
 * failure, what 1 carries the message text.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

public class PersonalPaibiGiftDetails$GiftReceiver extends BroadcastReceiver {
    final PersonalPaibiGiftDetails detailsActivity;

    public PersonalPaibiGiftDetails$GiftReceiver(PersonalPaibiGiftDetails detailsActivity) {
        super();
        this.detailsActivity = detailsActivity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing flag reads as false, so the broadcast is treated as a failure.
        boolean what = intent.getBooleanExtra("isSuccess", false);

        String command = intent.getStringExtra("command");
        // A null command does not match, so it falls through to the handling below.
        if ("paibi".equals(command)) {
            // 拍币命令不在此处处理
            return;
        }
        if (what) {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putString("JSON", intent.getStringExtra("JSON"));
            // Unlike the friend receiver, the JSON is wrapped in a Bundle, so the handler must
            // read it by the "JSON" key.
            message.obj = bundle;
            detailsActivity.handler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 1;
            // Appending "" turns a missing Msg into the text "null" instead of null.
            message.obj = intent.getStringExtra("Msg") + "";
            detailsActivity.handler.sendMessage(message);
        }

    }
}
