/*
 * Mirrors TrueItemClickListener for selection changes: records the index, shows the bitmap at
 * index modulo list size, and sets the counter to index plus one over the total. With 4 bitmaps,
 * index 0 shows the first and reads 1/4.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.AdapterView;

class TrueItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final MediaPhotoTrueActivity activity;
	TrueItemSelectedListener(MediaPhotoTrueActivity activity) { this.activity = activity; }

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		activity.selectedIndex = arg2;
		activity.previewImage.setImageBitmap(activity.bitmaps.get(arg2 % activity.bitmaps.size()));
		activity.counterText.setText((arg2 + 1) + "/" + activity.bitmaps.size());
	}

	/**
	 * Losing the selection leaves the last preview and counter unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
