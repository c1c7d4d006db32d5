/*
 * Runs when the re-login dialog's button is pressed. It broadcasts a close command on the personal
 * main screen's action, starts the login screen, dismisses the dialog and finishes the content
 * activity.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReloginDialogButtonListener implements View.OnClickListener {

    final PersonalContentMessageHandler handler;
    private final Dialog dialog;

    ReloginDialogButtonListener(PersonalContentMessageHandler handler, Dialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.activity, LoginActivity_.class);
        Intent i_family = new Intent();
        i_family.setAction("com.PersonalMainActivity.MyPersonReceiver");
        i_family.putExtra("command", "close");
        handler.activity.sendBroadcast(i_family);
        handler.activity.startActivity(intent);
        dialog.dismiss();
        handler.activity.finish();
    }

}
