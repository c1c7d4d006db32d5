package com.valsalor.activity;

import android.view.View;

/**
 * Opens the update record screen.
 */
@SuppressWarnings("all")
class SettingUpdateRecordClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingUpdateRecordClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; every click calls the same activity method.
     */
    public void onClick(View v) {
        activity.openUpdateRecord();
    }
}
