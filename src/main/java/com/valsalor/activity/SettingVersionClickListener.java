package com.valsalor.activity;

import android.view.View;

/**
 * Starts the update check.
 */
@SuppressWarnings("all")
class SettingVersionClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingVersionClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; each click starts one call to checkVersion.
     */
    public void onClick(View v) {
        activity.checkVersion();
    }
}
