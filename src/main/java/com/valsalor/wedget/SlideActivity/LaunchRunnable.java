/*
 * Starts the stored intent from the stored context. Request code 0 uses plain startActivity; any
 * other value, negative included, uses startActivityForResult, which needs the context to be a
 * BaseActivity or the cast throws ClassCastException.
 */
package com.valsalor.wedget.SlideActivity;

import android.content.Context;
import android.content.Intent;

import com.valsalor.activity.BaseActivity;

class LaunchRunnable implements Runnable {

    private final int mRequestCode;
    private final Context mContext;
    private final Intent mIntent;

    LaunchRunnable(int requestCode, Context context, Intent intent) {
        mRequestCode = requestCode;
        mContext = context;
        mIntent = intent;
    }

    @Override
    public void run() {
        if (mRequestCode == 0) {
            mContext.startActivity(mIntent);
        } else {
            ((BaseActivity)mContext).startActivityForResult(mIntent, mRequestCode);
        }
    }
}
