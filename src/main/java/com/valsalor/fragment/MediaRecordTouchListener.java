/*
 * Touch handler for the record button, driving video capture through the activity's shared flags
 * and recorder methods. A press starts recording and a one-second timer when neither recording nor
 * photo capture is active. A release after more than 2000 ms stops recording, cancels the timer
 * and extracts frames. A recording released too early keeps running, and the next press stops it
 * once lastClickTime is under 2000 and the timer has ticked at least twice. Any stop or extraction
 * failure releases the recorder and shows a toast.
 */
package com.valsalor.fragment;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.valsalor.http.AppConfig;

import java.util.Timer;

class MediaRecordTouchListener implements View.OnTouchListener {
    final Activity_Media activity;

    MediaRecordTouchListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // Setting hasCapturedPhoto makes the cancel dialog offer to stop the recording
                    // instead of discarding photos. The shoot button is hidden so photo and video
                    // capture can't mix.
                    activity.recordedVideo = true;
                    if (activity.shootButton != null) {
                        activity.shootButton.setVisibility(View.GONE);
                    }
                    activity.hasCapturedPhoto = true;
                    // The flash button stays visible only in fastSend mode.
                    if (activity.hasCapturedPhoto && !"fastSend".equals(activity.commandType)) {
                        activity.flashButton.setVisibility(View.GONE);
                    }
                    if (!activity.isRecording && !activity.isCapturing) {
                        activity.recordStartTime = System.currentTimeMillis();//获取系统当前时间
                        activity.isRecording = true;
                        activity.stopRequested = false;
                        activity.startRecording();
                        if (activity.continueButton != null) {
                            activity.continueButton.setVisibility(View.GONE);
                        }
                        activity.addRecordTimeView();
                        // Resets the tick counter that MediaElapsedTimerTask increments; the
                        // second-press stop below checks it.
                        activity.orientationCode = 0;
                        // An existing timer is cancelled and replaced, because a cancelled
                        // java.util.Timer can't schedule new tasks.
                        if (activity.recordTimer != null) {
                            activity.recordTimer.cancel();
                            activity.recordTimer = new Timer();
                        }
                        // First tick after 100 ms, then one every 1000 ms, each posting a tick
                        // message to the UI handler.
                        activity.recordTimer.schedule(new MediaElapsedTimerTask(this), 100, 1000);
                    } else {
                        // Second press while still recording. lastClickTime holds the previous
                        // press length, so a 1500 ms first press followed by at least two ticks
                        // stops the recording here.
                        if (activity.lastClickTime < 2000 && activity.orientationCode > 1) {
                            activity.isRecording = false;
                            activity.stopRequested = true;
                            try {
                                activity.stopRecording();
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.releaseRecorder();
                                activity.showShortToast("异常停止，请重新拍摄");
                                // break leaves the switch, skipping the timer cancel and frame
                                // extraction after a failed stop.
                                break;
                            }
                            if (activity.recordTimer != null) {
                                activity.recordTimer.cancel();
                            }
                            try {
                                activity.extractVideoFrames();
                                Log.d("ZZZ", "照片集合大小:" + AppConfig.imagePaths.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.releaseRecorder();
                                activity.showShortToast("拍摄失败，请查看录音权限是否被拦截");
                                break;
                            }
                            activity.continueButton.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The camera is relocked before the recorder is released whenever anything in
                    // the press path throws.
                    if (activity.camera != null) {
                        activity.camera.lock();
                    }
                    activity.releaseRecorder();
                    activity.showShortToast("拍摄失败，请查看录音权限是否被拦截");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (activity.isRecording && !activity.isCapturing) {
                    activity.recordEndTime = System.currentTimeMillis();
                    // Press duration example: start 10000 and end 12500 give 2500, which is over
                    // 2000 and stops the recording here. A 1500 result would leave it running for
                    // the next press.
                    activity.lastClickTime = activity.recordEndTime - activity.recordStartTime;
                    if (activity.lastClickTime > 2000) {
                        activity.isRecording = false;
                        activity.stopRequested = true;
                        try {
                            activity.stopRecording();
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.releaseRecorder();
                            activity.showShortToast("异常停止，请重新拍摄");
                            break;
                        }
                        if (activity.recordTimer != null) {
                            activity.recordTimer.cancel();
                        }
                        try {
                            activity.extractVideoFrames();
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (activity.camera != null) {
                                activity.camera.lock();
                            }
                            activity.releaseRecorder();
                            activity.showShortToast("拍摄失败，请查看录音权限是否被拦截");
                            break;
                        }
                        activity.continueButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        return true;
    }
}
