/*
 * Dismiss button of the cancel-recording dialog. It only closes the dialog and leaves the
 * activity's recording flags untouched.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final MediaCancelRecordClickListener owner;
    private final AlertDialog dialog;

    CancelDialogDismissListener(MediaCancelRecordClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
