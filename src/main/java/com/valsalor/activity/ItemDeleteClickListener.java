/*
 * Handles a row's delete button by opening a confirmation dialog. The positive button runs
 * DeleteConfirmClickListener for this row's position, and the negative button runs
 * DeleteCancelClickListener.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {

    final PersonalContentAdapter adapter;
    private final int position;

    ItemDeleteClickListener(PersonalContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity).setTitle("\u786e\u5b9a\u8981\u5220\u9664\u6b64\u6761\u4fe1\u606f\u5417\uff1f")
                .setPositiveButton("\u786e\u5b9a",
                        new DeleteConfirmClickListener(this, position))
                .setNegativeButton("\u53d6\u6d88", new DeleteCancelClickListener(this)).show();
    }

}
