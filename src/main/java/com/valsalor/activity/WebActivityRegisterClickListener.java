/*
 * Click listener that forwards each tap to WebActivity_'s onRegisterClick, keeping the activity
 * reference for the listener's lifetime.
 */
package com.valsalor.activity;

import android.view.View;

class WebActivityRegisterClickListener implements android.view.View.OnClickListener {

    final WebActivity_ activity;

    WebActivityRegisterClickListener(WebActivity_ webActivity_) {
        activity = webActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onRegisterClick();
    }
}
