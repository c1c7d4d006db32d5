/*
 * Selects the tapped photo: stores its position as selectedIndex, redraws the grid so the
 * highlight moves, and shows the delete button.
 */
package com.valsalor.activity;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;
	private final int position;
	PhotoItemClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.selectedIndex = position;
		adapter.activity.photoAdapter.notifyDataSetChanged();
		adapter.activity.deleteImage.setVisibility(View.VISIBLE);
	}
}
