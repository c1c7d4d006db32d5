/*
 * Click handler that opens a row's house detail for upload through adapter.intoDetailFromUrl,
 * choosing the arguments from local state. With a local record whose files AndroidFileUtil reports
 * complete, upload states "4" and "3" only show a toast and other states open with the flags true,
 * true. Incomplete files open with false, true, and a row with no local record passes -1 as the
 * house id with false, true.
 */
package com.valsalor.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.EntityAddHomeDetail;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.utils.AndroidFileUtil;

class UploadDetailClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    UploadDetailClickListener(HouseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        System.out.println("position----------->" + position);

        int i = adapter.list.get(position).getId();
        int res = adapter.getExists(i + "");

        if (res != -1) {
            EntityHouseDetail info = (EntityHouseDetail) adapter.dataList.get(res);

            String upload = info.getHouse_detail_upload();
            int house_id = info.getHouse_detail_id();

            // The completeness check is keyed by house_detail_id as a string and decides the first
            // boolean flag passed to intoDetailFromUrl.
            if (AndroidFileUtil.getAllFileComplete(adapter.mContext, info.getHouse_detail_id() + "")) {
                Log.e("dawn", "本地数据完整");
                if ("4".equals(upload)) {
                    Toast.makeText(adapter.mContext, "wifi上传", Toast.LENGTH_SHORT).show();
                } else if ("3".equals(upload)) {
                    Toast.makeText(adapter.mContext, "正在上传", Toast.LENGTH_SHORT).show();
                } else {
                    String house = "";
                    // Same room summary as in the open-detail handler: entries of this house named
                    // anything but 卧室, 厨房, 卫生间 or empty, not already contained in the result,
                    // append phone then name; the string is only logged.
                    for (int i2 = 0; i2 < adapter.homeAddList.size(); i2++) {
                        EntityAddHomeDetail detail = (EntityAddHomeDetail) adapter.homeAddList.get(i2);
                        if (detail.getAdd_home_detail_house_detail_id() == info.getHouse_detail_id() && !"卧室".equals(
                                detail.getAdd_home_detail_name()) && !"厨房".equals(detail.getAdd_home_detail_name())
                                && !"卫生间".equals(detail.getAdd_home_detail_name()) && !"".equals(detail.getAdd_home_detail_name())
                                && house.indexOf(detail.getAdd_home_detail_name()) == -1) {
                            house += detail.getAdd_home_detail_phone() + detail.getAdd_home_detail_name();
                        }
                    }
                    Log.e("TAG", "house:" + house);
                    adapter.intoDetailFromUrl(adapter.list.get(position), info.getHouse_detail_id(), true, true);
                }
            } else {
                Log.e("dawn", "本地数据不完整");
                // Unlike the open-detail handler, incomplete local files still open the detail,
                // with the first flag false.
                adapter.intoDetailFromUrl(adapter.list.get(position), info.getHouse_detail_id(), false, true);
            }
        } else {
            // -1 stands in for a house id here because getExists found no local record for this
            // row.
            adapter.intoDetailFromUrl(adapter.list.get(position), -1, false, true);
        }
    }
}
