/*
 * Negative button of the delete confirmation; its empty handler lets the dialog close without
 * deleting anything.
 */
package com.valsalor.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ContentDeleteListener parent;

    CancelClickListener(ContentDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
