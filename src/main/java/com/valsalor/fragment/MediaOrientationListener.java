package com.valsalor.fragment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Sends orientation codes 11121-11124 from the accelerometer, posting each change once and
 * skipping repeats.
 */
class MediaOrientationListener implements SensorEventListener {
    final Activity_Media activity;

    MediaOrientationListener(Activity_Media activity) {
        this.activity = activity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are used; any other sensor that reports to this listener is
        // ignored.
        if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
            return;
        }
        float[] values = event.values;
        // x and y lie along the screen axes, and y/g is the cosine of the tilt from upright. For
        // example, x=0 and y=9.8 give cos 1, rad 0, the 0° band and message 11121.
        float x = values[0];
        float y = values[1];
        // Only x and y are used; with the device flat, both near 0, g can be 0 and cos becomes
        // NaN, which matches no range.
        double g = Math.sqrt(x * x + y * y);
        double cos = y / g;
        // Clamped so acos never gets a value just past ±1 from rounding.
        if (cos > 1) {
            cos = 1;
        } else if (cos < -1) {
            cos = -1;
        }
        double rad = Math.acos(cos);
        // acos returns 0..π; negative x mirrors it so rad covers 0..2π.
        if (x < 0) {
            // For example, x=-9.8 and y=0 give acos(0)=π/2, which is mirrored to 3π/2≈4.71, the
            // 270° band, message 11124. x=9.8 stays at π/2≈1.57, the 90° band, message 11123.
            rad = 2 * Math.PI - rad;
        }
        // Subtracts the display rotation in quarter turns; the result can go negative, for example
        // 0.5 − π/2 ≈ −1.07, and then matches no range.
        rad = rad - (activity.getWindowManager().getDefaultDisplay().getRotation() * Math.PI / 2);
        // The bands leave 0.02-rad gaps, for example 0.74 to 0.76, where no message is sent.
        if (rad < 0.74 || rad > 5.26) {/*手机方向为0度*/
            // Each axis clears the other's counter, so only the first reading after a change posts
            // a message; the counters only reset on the other axis, so a direct 0°↔180° flip is
            // not posted.
            activity.pendingOrientation = 0;
            if (activity.lastOrientation == 0) {
                activity.uiHandler.sendEmptyMessage(11121);
            }
            activity.lastOrientation++;
        } else if (rad < 2.24 && rad > 0.76) {/*手机方向为90度*/
            activity.lastOrientation = 0;
            if (activity.pendingOrientation == 0) {
                activity.uiHandler.sendEmptyMessage(11123);
            }
            activity.pendingOrientation++;
        } else if (rad < 3.74 && rad > 2.26) {/*手机方向为180度*/
            activity.pendingOrientation = 0;
            if (activity.lastOrientation == 0) {
                activity.uiHandler.sendEmptyMessage(11122);
            }
            activity.lastOrientation++;
        } else if (3.76 < rad && rad < 5.24) {/*手机方向为270度*/
            activity.lastOrientation = 0;
            if (activity.pendingOrientation == 0) {
                activity.uiHandler.sendEmptyMessage(11124);
            }
            activity.pendingOrientation++;
        }

    }
}
