/*
 * Handles the negative button of the delete confirmation dialog; it does nothing itself, so
 * pressing it only closes the dialog.
 */
package com.valsalor.activity;

import android.content.DialogInterface;

class DeleteCancelClickListener implements DialogInterface.OnClickListener {

    final ItemDeleteClickListener parent;

    DeleteCancelClickListener(ItemDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
