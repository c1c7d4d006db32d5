/*
 * Click listener that calls sendOpinion on the opinion settings screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class OpinionActionListener implements View.OnClickListener {
    final SettingOpinionActivity_ activity;

    OpinionActionListener(SettingOpinionActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.sendOpinion();
    }
}
