package com.valsalor.activity;

import android.view.View;

/**
 * Starts the update check.
 */
@SuppressWarnings("all")
class SettingCheckUpdateListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingCheckUpdateListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startUpdate();
    }
}
