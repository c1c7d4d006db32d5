/*
 * Click listener that forwards each tap to WebActivity_'s onBackClick, keeping the activity
 * reference for the listener's lifetime.
 */
package com.valsalor.activity;

import android.view.View;

class WebActivityBackClickListener implements android.view.View.OnClickListener {

    final WebActivity_ activity;

    WebActivityBackClickListener(WebActivity_ webActivity_) {
        activity = webActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
