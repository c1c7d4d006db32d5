/*
 * Checks a house detail's promotional title through ProjectApi and reports the outcome through the
 * adapter's handler.
 */
package com.valsalor.adapter;

import android.content.Intent;
import android.os.Message;
import android.widget.LinearLayout;

import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.http.project.ProjectApi;

import java.util.Map;

class HouseUploadTask implements Runnable {

	final HouseAdapter houseAdapter;

	private final EntityHouseDetail detail;

	private final LinearLayout layout;

	private final int position;

	HouseUploadTask(HouseAdapter houseAdapter, EntityHouseDetail detail,
			LinearLayout layout, int position) {

		this.houseAdapter = houseAdapter;
		this.detail = detail;
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void run() {
		// The "code" entry of the returned map selects which branch below runs.
		Map<String, String> checkMap = new ProjectApi()
				.checkMessageTitle(detail.getHouse_detail_promotional_title());
		if ("success".equals(checkMap.get("code"))) {
			// On "success", the upload flag becomes "3" and the row is saved. The layout is then
			// posted as message 11115, and a broadcast with command releaseRepeat is sent carrying
			// the detail id.
			detail.setHouse_detail_upload("3");
			houseAdapter.db.update("house_detail", detail, "house_detail_id=?",
					new String[] { detail.getHouse_detail_id() + "" });

			Message msg = new Message();
			msg.what = 11115;

			msg.obj = layout;
			houseAdapter.handler.sendMessage(msg);

			Intent i = new Intent();
			i.setAction("com.SycService.LoginMyReceiver");
			i.putExtra("command", "releaseRepeat");
			i.putExtra("house_detail_id", detail.getHouse_detail_id());
			houseAdapter.mContext.sendBroadcast(i);
		} else if ("error".equals(checkMap.get("code"))) {

		} else if ("fales".equals(checkMap.get("code"))) {
			// A "fales" code posts the row position as message 11113. An "error" code or any other
			// code sends nothing.
			Message msg = new Message();
			msg.what = 11113;
			msg.obj = position;
			houseAdapter.handler.sendMessage(msg);
		}
	}
}
