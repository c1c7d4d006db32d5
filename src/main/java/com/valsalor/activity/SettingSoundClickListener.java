package com.valsalor.activity;

import android.view.View;

/**
 * Toggles the sound setting.
 */
@SuppressWarnings("all")
class SettingSoundClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingSoundClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; each click flips the setting once through the activity.
     */
    public void onClick(View v) {
        activity.toggleSound();
    }
}
