/*
 * On a tap, records the position, shows that bitmap in the preview and sets the counter to the
 * one-based position over the total. The modulo wraps positions past the list end: position 7 with
 * 5 bitmaps shows bitmap 2, while the counter reads 8/5.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.AdapterView;

class TrueItemClickListener implements AdapterView.OnItemClickListener {
	final MediaPhotoTrueActivity activity;
	TrueItemClickListener(MediaPhotoTrueActivity activity) { this.activity = activity; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = position;
		activity.previewImage.setImageBitmap(activity.bitmaps.get(position % activity.bitmaps.size()));
		activity.counterText.setText((position + 1) + "/" + activity.bitmaps.size());
	}
}
