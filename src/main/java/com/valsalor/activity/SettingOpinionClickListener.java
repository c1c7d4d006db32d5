package com.valsalor.activity;

import android.view.View;

/**
 * Opens the feedback screen.
 */
@SuppressWarnings("all")
class SettingOpinionClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingOpinionClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is ignored, so any view this is set on opens the same screen.
     */
    public void onClick(View v) {
        activity.openOpinion();
    }
}
