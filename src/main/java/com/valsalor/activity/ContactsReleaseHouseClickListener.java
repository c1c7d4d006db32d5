/*
 * Releases the current house when the dialog's release button is pressed. It marks the
 * house_detail row with upload type 1 and, if online, uploads the selected phones, broadcasts a
 * "releaseHouse" command with isWifi true and finishes the activity.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.valsalor.bean.EntityHouseDetail;

import java.util.ArrayList;
import java.util.List;

class ContactsReleaseHouseClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	private final AlertDialog dialog;
	
	ContactsReleaseHouseClickListener(PersonalContactsMainActivity owner, AlertDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		List<?> houseDetailList = new ArrayList<EntityHouseDetail>();
		houseDetailList = owner.dbHelper
				.queryWithCondition("house_detail",
						"house_detail_id=?",
						new String[] { owner.houseDetailId + "" });
		// A row for houseDetailId must exist; an empty query result makes get(0) throw.
		EntityHouseDetail detail = (EntityHouseDetail) houseDetailList.get(0);
		// The database row is written before the network check, so it keeps upload type 1 even
		// when the release stops for lack of network.
		detail.setHouse_detail_uploadtype(1);
		owner.dbHelper.update("house_detail", detail,
				"house_detail_id=?",
				new String[] { owner.houseDetailId + "" });
		
		Intent service = new Intent();
		service.setAction("com.SycService.LoginMyReceiver");
		service.putExtra("house_detail_id", detail.getHouse_detail_id());
		
		if (owner.isNetworkAvailable(owner)) {
			owner.uploadPhones(detail.getHouse_detail_id());
			AddHousePhotoActivity_.isReleasing = true;
			Media_snap_details_.submitted = true;
			service.putExtra("command", "releaseHouse");
			service.putExtra("isWifi", true);
			owner.sendBroadcast(service);
			dialog.dismiss();

			Intent intent = new Intent();
			intent.putExtra("finsh", true);
			owner.setResult(10003, intent);
			// Only the later result code, 10005, is kept when the activity finishes.
			owner.setResult(10005, intent);
			owner.finish();

		} else {
			// When offline, only the dialog closes: nothing is broadcast and the activity stays
			// open.
			owner.showShortToast("当前没有可用网络！");
			dialog.dismiss();
		}
	}

}
