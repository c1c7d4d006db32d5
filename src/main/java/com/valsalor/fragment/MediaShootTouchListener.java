/*
 * Touch handler for the photo button that swaps the button image between pressed and normal
 * drawables and triggers a single photo. On press it hides the record button and enters photoMode.
 * Unless resumed shows a photo already in progress, it takes a photo while fewer than 5 are
 * stored, or posts the limit message otherwise. Release only restores the normal image.
 */
package com.valsalor.fragment;

import android.graphics.BitmapFactory;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valsalor.http.AppConfig;
import com.valsalor.utils.BitmapUtils;
import com.yipai.realestate.R;

class MediaShootTouchListener implements View.OnTouchListener {
    final Activity_Media activity;

    MediaShootTouchListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (activity.recordButton != null) {
                    activity.recordButton.setVisibility(View.GONE);
                }
                activity.photoMode = true;
                activity.tempBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pai_photograph_pressed);
                activity.tempBitmap = BitmapUtils.changeBitmap(activity.tempBitmap);

                activity.shootButton.setImageBitmap(activity.tempBitmap);

                // resumed is set before takePhoto and blocks further shots until something clears
                // it, such as the discard dialog's confirm.
                if (!activity.resumed) {
                    if (AppConfig.bitmapList.size() < 5) {
                        Log.v("MediaMainActivity", "start  camera");
                        activity.resumed = true;
                        activity.takePhoto();
                    } else {
                        Message message = new Message();
                        message.what = 11112; // photo limit reached
                        activity.uiHandler.sendMessage(message);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.tempBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pai_photograph);
                activity.tempBitmap = BitmapUtils.changeBitmap(activity.tempBitmap);
                activity.shootButton.setImageBitmap(activity.tempBitmap);
                break;
        }
        // Returning false lets the view's own touch handling run after this listener.
        return false;
    }
}
