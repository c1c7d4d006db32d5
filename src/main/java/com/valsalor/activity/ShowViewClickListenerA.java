/*
 * Forwards a click to onDeleteClick on MediaPhotoShowActivity_, whose delete button
 * PhotoItemClickListener makes visible.
 */
package com.valsalor.activity;

import android.view.View;

class ShowViewClickListenerA implements View.OnClickListener {
	final MediaPhotoShowActivity_ activity;
	ShowViewClickListenerA(MediaPhotoShowActivity_ activity) { this.activity = activity; }
	@Override
	public void onClick(View v) { activity.onDeleteClick(); }
}
