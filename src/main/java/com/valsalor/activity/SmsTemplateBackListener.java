/*
 * Click listener that calls back() on the SMS template screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class SmsTemplateBackListener implements View.OnClickListener {
    final SmsTemplateActivity_ activity;

    SmsTemplateBackListener(SmsTemplateActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.back();
    }
}
