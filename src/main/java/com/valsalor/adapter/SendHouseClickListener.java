/*
 * Click handler that sends one row's house through adapter.send. A local record in upload state
 * "4" or "3" only shows a toast; any other state sends the record's serial number, and a row with
 * no local record sends its own list id as a string instead.
 */
package com.valsalor.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.EntityHouseDetail;

class SendHouseClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    SendHouseClickListener(HouseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        int i = adapter.list.get(position).getId();
        int res = adapter.getExists(i + "");

        if (res != -1) {
            EntityHouseDetail info = (EntityHouseDetail) adapter.dataList.get(res);

            String house_upload = info.getHouse_detail_upload();

            Log.e("dawn", "house_upload=" + house_upload);

            // Calling equals on the literal keeps a null upload state from throwing; null falls
            // through to the send branch.
            if ("4".equals(house_upload)) {
                Toast.makeText(adapter.mContext, "wifi上传", Toast.LENGTH_SHORT).show();
            } else if ("3".equals(house_upload)) {
                Toast.makeText(adapter.mContext, "正在上传", Toast.LENGTH_SHORT).show();
            } else {
                adapter.send(info.getHouse_detail_serial_number());
            }
        } else {
            adapter.send(adapter.list.get(position).getId() + "");
        }
    }
}
