/*
 * Click handler for one list row that asks the adapter to delete that row's upload. It looks the
 * row id up with adapter.getExists and passes the matching local EntityHouseDetail's
 * house_detail_id to adapter.delHouseUpload, or null when no local record exists, together with
 * the row's delete id and position.
 */
package com.valsalor.adapter;

import android.view.View;

import com.valsalor.bean.EntityHouseDetail;

class DeleteUploadClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    DeleteUploadClickListener(HouseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        int i = adapter.list.get(position).getId();
        int res = adapter.getExists(i + "");

        // getExists yields -1 when nothing matches; any other value is used as an index into
        // adapter.dataList.
        if (res != -1) {
            EntityHouseDetail info = (EntityHouseDetail) adapter.dataList.get(res);

            adapter.delHouseUpload(adapter.list.get(position).getId() + "", adapter.list.get(position)
                    .getDeleteId(), info.getHouse_detail_id() + "", position);
        } else {
            adapter.delHouseUpload(adapter.list.get(position).getId() + "",
                    adapter.list.get(position).getDeleteId(), null, position);
        }
    }
}
