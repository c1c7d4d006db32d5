/*
 * Dismiss listener that only writes a log line when the dialog closes and changes nothing in the
 * adapter it holds.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;
import android.util.Log;

class DialogDismissLogger implements DialogInterface.OnDismissListener {
    final HouseAdapter adapter;

    DialogDismissLogger(HouseAdapter adapter) {
        this.adapter = adapter;
    }

    public void onDismiss(DialogInterface dialog) {
        Log.e("TAG", "dialog OnDismissListener");
    }
}
