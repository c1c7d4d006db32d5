/*
 * Clears the activity's hasCapturedPhoto flag on click, so the cancel control then shows the
 * discard-photo dialog.
 */
package com.valsalor.fragment;

import android.view.View;

class MediaFlagResetClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaFlagResetClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hasCapturedPhoto = false;
    }
}
