/*
 * Sends the current house for upload when the dialog's send button is pressed. It loads the
 * house_detail row for owner.houseDetailId, uploads the selected phones, broadcasts a "wifiUpload"
 * command with isWifi false, sets the release flags, closes the dialog and finishes the activity.
 * Both network branches do the same work; the offline one only shows a no-network toast first.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valsalor.bean.EntityHouseDetail;

import java.util.ArrayList;
import java.util.List;

class ContactsHouseSendClickListener implements View.OnClickListener {

	final PersonalContactsMainActivity owner;
	private final AlertDialog dialog;
	
	ContactsHouseSendClickListener(PersonalContactsMainActivity owner, AlertDialog dialog) {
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

		Intent service = new Intent();
		service.setAction("com.SycService.LoginMyReceiver");
		service.putExtra("house_detail_id", detail.getHouse_detail_id());
		// uploadPhones runs before the network check, so it is called whether or not a network is
		// available.
		owner.uploadPhones(detail.getHouse_detail_id());

		if (owner.isNetworkAvailable(owner)) {

			AddHousePhotoActivity_.isReleasing = true;
			Media_snap_details_.submitted = true;
			service.putExtra("command", "wifiUpload");
			service.putExtra("isWifi", false);
			owner.sendBroadcast(service);
			Log.e("Log", "send ");
			dialog.dismiss();

			Intent intent = new Intent();
			intent.putExtra("finsh", true);
			owner.setResult(10003, intent);
			// The second setResult replaces the first, so the activity finishes with result code
			// 10005 and the "finsh" extra.
			owner.setResult(10005, intent);
			owner.finish();

		} else {
			owner.showShortToast("当前没有可用网络！");
			AddHousePhotoActivity_.isReleasing = true;
			Media_snap_details_.submitted = true;
			service.putExtra("command", "wifiUpload");
			service.putExtra("isWifi", false);
			owner.sendBroadcast(service);
			Log.e("Log", "send ");
			dialog.dismiss();

			Intent intent = new Intent();
			intent.putExtra("finsh", true);

			owner.setResult(10003, intent);
			owner.setResult(10005, intent);
			owner.finish();
		}

	}

}
