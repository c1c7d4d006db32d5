/*
 * Send button handler. When the shared bitmap list holds at least one image, it either sends right
 * away in fastSend mode or opens MediaPhotoTrueActivity_ with the house and home detail ids. With
 * no images it posts the nothing-shot message instead.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.valsalor.activity.MediaPhotoTrueActivity_;
import com.valsalor.http.AppConfig;

class MediaSendClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaSendClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null list is treated the same as an empty one.
        if (AppConfig.bitmapList != null && AppConfig.bitmapList.size() > 0) {
            if ("fastSend".equals(activity.commandType)) {
                activity.sendVideo("");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("house_detail_id", activity.houseDetailId);
                bundle.putInt("home_detail_id", activity.homeDetailId);
                activity.itActivity(MediaPhotoTrueActivity_.class, bundle, 0);
            }
        } else {
            Message message = new Message();
            message.what = 11114; // nothing shot yet
            activity.uiHandler.sendMessage(message);
        }
    }
}
