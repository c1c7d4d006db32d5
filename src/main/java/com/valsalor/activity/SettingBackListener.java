/*
 * Click listener that calls back() on the settings screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class SettingBackListener implements View.OnClickListener {
    final SettingActivity_ activity;

    SettingBackListener(SettingActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.back();
    }
}
