/*
 * Shows a confirmation dialog for one list position. Confirming hands the position to
 * ConfirmDeleteListener, and cancelling goes to CancelDialogListener.
 */
package com.valsalor.adapter;

import android.app.AlertDialog;
import android.view.View;

class DeleteContactClickListener implements View.OnClickListener {

	final Msg_Adapter adapter;

	private final int position;

	DeleteContactClickListener(Msg_Adapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.context)
				.setTitle("确定要删除此人的所有信息吗？")
				.setPositiveButton("确定", new ConfirmDeleteListener(this, position))
				.setNegativeButton("取消", new CancelDialogListener(this)).show();
	}

}
