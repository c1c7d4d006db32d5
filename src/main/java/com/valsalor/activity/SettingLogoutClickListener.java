package com.valsalor.activity;

import android.view.View;

/**
 * Starts the logout flow.
 */
@SuppressWarnings("all")
class SettingLogoutClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingLogoutClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The view is unused; each click starts logout2 on the activity.
     */
    public void onClick(View v) {
        activity.logout2();
    }
}
