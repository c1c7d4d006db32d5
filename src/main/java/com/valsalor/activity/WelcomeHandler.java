/*
 * Handles the result messages that UserTokenCheckTask posts to WelcomeActivity and routes to the
 * next screen. On first use the app always goes to FirstActivity_, with a "goto" extra of 1 or 2
 * recording which path applied.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.easemob.chat.EMChatManager;

class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeactivity) {
        activity = welcomeactivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Message codes other than 0 and 1 are ignored.
        switch (message.what) {
            case 0:
                Bundle bundle = new Bundle();

                // Only the valid-token path loads the chat conversations before the next screen
                // opens.
                EMChatManager.getInstance().loadAllConversations();

                bundle.putInt("goto", 1);
                if (activity.firstUse) {
                    activity.openActivity(FirstActivity_.class, bundle, 0);
                } else {
                    activity.openActivity(MainActivity_.class);
                }
                break;
            case 1:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("goto", 2);
                if (activity.firstUse) {
                    activity.openActivity(FirstActivity_.class, bundle1, 0);
                } else {
                    activity.openActivity(LoginActivity_.class);
                }
                break;
        }
    }
}
