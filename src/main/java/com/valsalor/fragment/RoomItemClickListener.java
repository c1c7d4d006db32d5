/*
 * Item click listener that passes the clicked position to onNumberItemClick on the held
 * Activity_Add_, ignoring the view and id.
 */
package com.valsalor.fragment;

import android.view.View;
import android.widget.AdapterView;

class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final Activity_Add_ activity;

	RoomItemClickListener(Activity_Add_ activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.onNumberItemClick(position);

	}

}
