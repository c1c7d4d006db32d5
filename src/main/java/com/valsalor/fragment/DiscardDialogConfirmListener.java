/*
 * Confirm button of the discard-photo dialog. It finishes the media activity and closes the
 * dialog. Unless a recording stop was requested, it also clears the resumed and captured-photo
 * flags so the shoot path starts fresh.
 */
package com.valsalor.fragment;

import android.app.AlertDialog;
import android.view.View;

class DiscardDialogConfirmListener implements View.OnClickListener {
    final MediaCancelRecordClickListener owner;
    private final AlertDialog dialog;

    DiscardDialogConfirmListener(MediaCancelRecordClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.activity.finish();
        dialog.dismiss();
        if (!owner.activity.stopRequested) {
            owner.activity.resumed = false;
            owner.activity.hasCapturedPhoto = false;
        }
    }
}
