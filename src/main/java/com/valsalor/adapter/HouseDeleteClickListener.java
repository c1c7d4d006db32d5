/*
 * On click, looks up the house detail that matches the row's upload id. If one is found, it asks
 * the adapter to delete the upload, passing the upload id, delete id, detail id and position.
 */
package com.valsalor.adapter;

import android.view.View;

import com.valsalor.bean.EntityHouseDetail;

class HouseDeleteClickListener implements View.OnClickListener {

	final HouseAdapter houseAdapter;

	private final int position;

	HouseDeleteClickListener(HouseAdapter houseAdapter, int position) {
		this.houseAdapter = houseAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		
		int house_upload_id = houseAdapter.list.get(position).getId();
		// The result of getExists is used as an index into dataList. -1 means no match, and then
		// the click does nothing.
		int house_id = houseAdapter.getExists(house_upload_id+"");

		if(house_id != -1){
			EntityHouseDetail entityHouseDetail = (EntityHouseDetail) houseAdapter.dataList.get(house_id);
			
			houseAdapter.delHouseUpload(houseAdapter.list.get(position).getId()+"",houseAdapter.list.get(position).getDeleteId(), entityHouseDetail.getHouse_detail_id()+"", position);
		}
	}
}
