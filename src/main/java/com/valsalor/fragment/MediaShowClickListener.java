/*
 * Opens MediaPhotoShowActivity_ when the show control is clicked, passing null extras and 0.
 */
package com.valsalor.fragment;

import android.view.View;

import com.valsalor.activity.MediaPhotoShowActivity_;

class MediaShowClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaShowClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.itActivity(MediaPhotoShowActivity_.class, null, 0);
    }
}
