/*
 * Click listener for a dialog on the PaiBi request screen; it dismisses the dialog first, then
 * finishes the screen.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.view.View;

@SuppressWarnings("all")
class PaiBiRequestDialogListener implements View.OnClickListener {
    final PersonalPaibiRequestPaiBi request;
    private final AlertDialog dialog;

    PaiBiRequestDialogListener(PersonalPaibiRequestPaiBi activity, AlertDialog dialog) {
        this.request = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        request.finish();
    }
}
