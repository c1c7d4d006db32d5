/*
 * Records the tapped position as the activity's selected house type and passes that same value to
 * the photo adapter, so both stay in step.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.AdapterView;

class AddHousePhotoItemClickListener implements AdapterView.OnItemClickListener {

	final AddHousePhotoActivity owner;
	
	AddHousePhotoItemClickListener(AddHousePhotoActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.selectedType = position;
		owner.photoAdapter.setHouseType(owner.selectedType);
	}

}
