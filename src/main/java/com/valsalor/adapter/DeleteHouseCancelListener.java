/*
 * Dialog button handler whose onClick body is empty, so a click it receives triggers no action in
 * the adapter it holds.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

class DeleteHouseCancelListener implements DialogInterface.OnClickListener {
    final HouseAdapter adapter;

    DeleteHouseCancelListener(HouseAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(DialogInterface dialog, int which) {

    }
}
