/*
 * Click listener that dismisses its dialog and clears the static AddHousePhotoActivity.isReleasing
 * flag, the same reset the confirm listener does when no network is found.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.view.View;

@SuppressWarnings("all")
class AddHousePhotoDismissListener implements View.OnClickListener {
    final AddHousePhotoActivity activity;
    private final AlertDialog dialog;

    AddHousePhotoDismissListener(AddHousePhotoActivity context, AlertDialog dialog) {
        this.activity = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AddHousePhotoActivity.isReleasing = false;
    }
}
