/*
 * Reacts to the first global layout, when the surface view's height is known. It removes itself
 * right away so later layouts can't overwrite the value, then stores that height in savedRotation.
 */
package com.valsalor.fragment;

import android.view.ViewTreeObserver;

class MediaLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity_Media activity;

    MediaLayoutListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.surfaceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.savedRotation = activity.surfaceView.getHeight();
    }
}
