/*
 * Cancel button of the discard-photo dialog. It only closes the dialog it was built with, so the
 * activity and its captured-photo state stay as they are.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.view.View;

class DiscardDialogCancelListener implements View.OnClickListener {
    final MediaCancelRecordClickListener owner;
    private final AlertDialog dialog;

    DiscardDialogCancelListener(MediaCancelRecordClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
