/*
 * Click listener that forwards each tap to WebActivity_'s onForgetPwdClick, keeping the activity
 * reference for the listener's lifetime.
 */
package com.valsalor.activity;

import android.view.View;

class WebActivityForgetPwdClickListener implements android.view.View.OnClickListener {

    final WebActivity_ activity;

    WebActivityForgetPwdClickListener(WebActivity_ webActivity_) {
        activity = webActivity_;
    }

    @Override
    public void onClick(View view) {
        activity.onForgetPwdClick();
    }
}
