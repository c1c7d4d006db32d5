/*
 * Click listener that calls back() on the opinion settings screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class OpinionBackListener implements View.OnClickListener {
    final SettingOpinionActivity_ activity;

    OpinionBackListener(SettingOpinionActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.back();
    }
}
