/*
 * Confirm button of the cancel-recording dialog. It finishes the media activity. If no stop is
 * already under way, it marks recording over, stops the recorder and cancels the elapsed-time
 * timer. A failed stop releases the recorder, shows a toast and skips the timer cancel.
 */
package com.valsalor.fragment;

import android.view.View;

class CancelDialogConfirmListener implements View.OnClickListener {
    final MediaCancelRecordClickListener owner;

    CancelDialogConfirmListener(MediaCancelRecordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
        if (!owner.activity.stopRequested) {
            owner.activity.isRecording = false;
            owner.activity.stopRequested = true;
            try {
                owner.activity.stopRecording();
            } catch (Exception e) {
                e.printStackTrace();
                owner.activity.releaseRecorder();
                owner.activity.showShortToast("异常停止，请重新拍摄");
                return;
            }
            if (owner.activity.recordTimer != null) {
                owner.activity.recordTimer.cancel();
            }
        }
    }
}
