/*
 * Clears the opinion screen's input on message 0 and ignores all others; because it overrides
 * dispatchMessage, posted Runnables and callbacks are not run.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings("all")
class OpinionHandler extends Handler {
    final SettingOpinionActivity activity;

    OpinionHandler(SettingOpinionActivity activity) {
        this.activity = activity;
    }

    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.opinionInput.setText("");
                break;
            default:
                break;

        }
    }
}
