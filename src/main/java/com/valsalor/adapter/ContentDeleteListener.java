/*
 * Asks for confirmation before deleting the row at position. The positive button passes the
 * position to DeleteConfirmListener, and the negative one only closes the dialog.
 */
package com.valsalor.adapter;

import android.app.AlertDialog;
import android.view.View;

class ContentDeleteListener implements View.OnClickListener {
	final RendContentAdapter adapter;
	private final int position;

	ContentDeleteListener(RendContentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		new AlertDialog.Builder(adapter.context)
				.setTitle("确定要删除此条信息吗？")
				.setPositiveButton("确定", new DeleteConfirmListener(this, position))
				.setNegativeButton("取消", new CancelClickListener(this))
				.show();
	}
}
