/*
 * Send handler for the video case. With at least one shared bitmap, it sends immediately in
 * fastSend mode; otherwise it opens MediaPhotoTrueActivity_ with the house and home ids plus the
 * recording path. With no bitmaps it posts the nothing-shot message.
 */
package com.valsalor.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.valsalor.activity.MediaPhotoTrueActivity_;
import com.valsalor.http.AppConfig;

class MediaSendWithVideoClickListener implements View.OnClickListener {
    final Activity_Media activity;

    MediaSendWithVideoClickListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.bitmapList != null && AppConfig.bitmapList.size() > 0) {
            if ("fastSend".equals(activity.commandType)) {
                activity.sendVideo("");
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("house_detail_id", activity.houseDetailId);
                bundle.putInt("home_detail_id", activity.homeDetailId);
                // The path joins recordDir, recordFileName and ".mp4"; for example, dir "/x/" and
                // name "a" give "/x/a.mp4".
                bundle.putString("record", AppConfig.recordDir + activity.recordFileName + ".mp4");
                activity.itActivity(MediaPhotoTrueActivity_.class, bundle, 0);
            }
        } else {
            Message message = new Message();
            message.what = 11114; // nothing shot yet
            activity.uiHandler.sendMessage(message);
        }
    }
}
