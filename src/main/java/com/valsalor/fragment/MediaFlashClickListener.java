/*
 * Flash button handler. It does no camera work itself; it posts a message and leaves the flash
 * toggle to the activity's UI handler.
 */
package com.valsalor.fragment;

import android.os.Message;
import android.view.View;

class MediaFlashClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaFlashClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        message.what = 11115; // toggle flash
        activity.uiHandler.sendMessage(message);
    }
}
