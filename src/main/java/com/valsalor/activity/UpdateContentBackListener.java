/*
 * Click listener that calls back() on the update content screen it was constructed with.
 */
package com.valsalor.activity;

import android.view.View;

@SuppressWarnings("all")
class UpdateContentBackListener implements View.OnClickListener {
    final UpdateContentActivity_ activity;

    UpdateContentBackListener(UpdateContentActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.back();
    }
}
