package com.valsalor.activity;

import android.view.View;

/**
 * Starts the cache clearing step.
 */
@SuppressWarnings("all")
class SettingClearCacheClickListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingClearCacheClickListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    /**
     * The view is unused; each click starts clearCache on the activity.
     */
    public void onClick(View v) {

        activity.clearCache();

    }
}
