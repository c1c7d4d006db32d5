package com.valsalor.activity;

import android.view.View;

/**
 * Opens the password change screen.
 */
@SuppressWarnings("all")
class SettingChangePasswordClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingChangePasswordClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.openChangePassword();
    }
}
