/*
 * Click handler with an empty body. Attaching it makes a view clickable while taking no action.
 */
package com.valsalor.fragment;

import android.view.View;

class MediaNoOpClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaNoOpClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
