/*
 * Web screen handler that runs the base handleMessage and then takes no action for any what value.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings("all")
class WebHandler extends Handler {
    final WebActivity activity;

    WebHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                break;

            default:
                break;
        }
    }
}
