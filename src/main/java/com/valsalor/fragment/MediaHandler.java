package com.valsalor.fragment;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.valsalor.http.AppConfig;
import com.yipai.realestate.R;

/**
 * UI-thread dispatcher for the numeric message codes posted by the media listeners and timer.
 */
class MediaHandler extends Handler {
    final Activity_Media activity;

    MediaHandler(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // These codes must match the numbers that MediaOrientationListener and
        // MediaPictureCallback post; change both sides together.
        switch (msg.what) {
            // Clears resumed so the shoot button can capture again; thumbnail views are removed
            // before showThumbnail rebuilds them.
            case 11111: // camera returned
                activity.resumed = false;
                if (AppConfig.bitmapList != null && AppConfig.bitmapList.size() > 0) {
                    if (activity.thumbnailView != null && activity.photoCountText != null) {
                        activity.thumbnailView.setVisibility(View.VISIBLE);
                        activity.photoCountText.setVisibility(View.VISIBLE);
                        activity.controlLayout.removeView(activity.thumbnailView);
                        activity.controlLayout.removeView(activity.photoCountText);
                        activity.showThumbnail();
                    } else {
                        activity.showThumbnail();
                    }
                    // Hidden only when bitmapList is non-empty; recordButton must be non-null
                    // here, since it is not null-checked.
                    activity.recordButton.setVisibility(View.GONE);
                }
                if (!activity.hasCapturedPhoto) {
                    activity.confirmButton.setVisibility(View.VISIBLE);
                }
                if (activity.camera != null) {
                    // Preview is restarted here because MediaPictureCallback stops it before
                    // decoding each shot.
                    activity.camera.startPreview();
                }

                Log.v("MediaMainActivity", "camera finish");
                break;
            // 11113 and 11114 are only toasts and change no state.
            case 11113: // shooting too fast
                activity.showShortToast("拍照的速度不能太快");
                break;
            case 11114: // nothing shot yet
                activity.showShortToast("请先拍照");
                break;
            case 11112: // photo limit reached
                activity.showShortToast("拍照的数量已达上限");
                break;
            // Resets recording state, hides confirm and continue, empties bitmapList, and restores
            // shoot and flash buttons.
            case 11118: // shots deleted
                activity.resumed = false;
                activity.isRecording = false;
                activity.isCapturing = false;
                // Checks recordTimeText but removes recordTimeLayout.
                if (activity.recordTimeText != null) {
                    activity.previewLayout.removeView(activity.recordTimeLayout);
                }
                if (activity.confirmButton != null) {
                    activity.confirmButton.setVisibility(View.GONE);
                }
                if (activity.continueButton != null) {
                    activity.continueButton.setVisibility(View.GONE);
                }
                // bitmapList is not null-checked here, unlike in case 11111.
                AppConfig.bitmapList.clear();
                activity.shootButton.setVisibility(View.VISIBLE);
                // addFlashButton is called before flashButton is touched on the next line; keep
                // that order.
                activity.addFlashButton();
                activity.flashButton.setVisibility(View.VISIBLE);
                activity.showShortToast("删除成功");
                break;
            // Records flash support; 11115 toggles without checking this flag.
            case 11120: // flash supported
                activity.flashSupported = true;
                break;
            // Needs camera and cameraParameters non-null; each press flips flash off/on and the
            // button icon.
            case 11115: // toggle flash
                if (activity.flashOn) {
                    activity.flashOn = false;
                    activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    activity.camera.setParameters(activity.cameraParameters);
                    activity.flashButton.setImageResource(R.drawable.pai_photo_flash_rotation);
                } else {
                    activity.flashOn = true;
                    activity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                    activity.camera.setParameters(activity.cameraParameters);
                    activity.flashButton.setImageResource(R.drawable.pai_photo_flash_rotation_on);
                }
                break;
            // Portrait orientations show letterboxLayout, landscape ones hide it; orientation
            // stores the message code itself.
            case 11121: // portrait, top up
                Log.d("ZXF", "竖屏上");
                // orientation later picks the rotation in MediaPictureCallback: 11121 turns by 90,
                // 11122 by 270, 11124 by 180, and 11123 is not turned.
                activity.orientation = 11121;
                activity.letterboxLayout.setVisibility(View.VISIBLE);
                break;
            case 11122: // portrait, upside down
                Log.d("ZXF", "竖屏下");
                activity.orientation = 11122;
                activity.letterboxLayout.setVisibility(View.VISIBLE);
                break;
            case 11123: // landscape, left
                activity.orientation = 11123;
                activity.letterboxLayout.setVisibility(View.GONE);
                Log.d("ZXF", "横屏左");
                break;
            case 11124: // landscape, right
                activity.orientation = 11124;
                activity.letterboxLayout.setVisibility(View.GONE);
                Log.d("ZXF", "横屏右");
                break;
            // Stops recording once; a failed stop releases the recorder and skips the timer
            // cancel.
            case 11116: // 30 second recording limit
                if (!activity.stopRequested) {
                    activity.isRecording = false;
                    // stopRequested is set before stopRecording runs, so a stop that throws is not
                    // retried by a later 11116 or 11117.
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
                    Log.e("MediaMainActivity", "30s    stop");
                }
                // Logged on every 11116, including right after a successful stop.
                Log.e("MediaMainActivity", "30s not stop");
                break;
            // orientationCode is the elapsed-seconds count raised by MediaElapsedTimerTask; the
            // display is capped at "30".
            case 11117: // recording timer tick
                if (activity.recordTimeText != null) {
                    // For example, a count of 31 first shows "31" and is then overwritten with
                    // "30".
                    activity.recordTimeText.setText(String.valueOf(activity.orientationCode));
                    if (activity.orientationCode >= 30) {
                        activity.recordTimeText.setText("30");
                    }
                    // Auto-stop only on exactly 30; a skipped tick past 30 would not stop here.
                    if (activity.orientationCode == 30) {//30s
                        // This uses the same stopRequested flag as case 11116, so whichever
                        // message comes first stops the recorder and the other does nothing.
                        if (!activity.stopRequested) {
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
                                // Frame extraction runs only after a successful stop; on failure
                                // continueButton stays hidden.
                                activity.extractVideoFrames();
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.releaseRecorder();
                                activity.showShortToast("拍摄失败，请查看录音权限是否被拦截");
                                break;
                            }
                            // continueButton is not null-checked here, unlike in case 11118.
                            activity.continueButton.setVisibility(View.VISIBLE);
                            Log.e("MediaMainActivity", "30s    stop");
                        }
                    }
                }
                break;
        }
    }
}
