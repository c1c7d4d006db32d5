/*
 * Click handler that opens a row's house detail, but only when the row has a local
 * EntityHouseDetail (found by adapter.getExists) and AndroidFileUtil reports all of that house's
 * local files complete. In that case it builds and logs a summary string of the house's added
 * rooms, then calls adapter.intoDetailFromUrl with the flags true and false. If the files are
 * incomplete it only logs, and with no local record it does nothing.
 */
package com.valsalor.adapter;

import android.util.Log;
import android.view.View;

import com.valsalor.bean.EntityAddHomeDetail;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.utils.AndroidFileUtil;

class OpenDetailClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    OpenDetailClickListener(HouseAdapter adapter, int position) {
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

            if (AndroidFileUtil.getAllFileComplete(adapter.mContext, info.getHouse_detail_id() + "")) {
                Log.e("dawn", "本地数据完整");
                String house = "";
                // Keeps homeAddList entries of this house whose name is not 卧室, 厨房, 卫生间 or empty
                // and is not already a substring of the result; each kept entry appends its phone
                // value then its name, e.g. phone "2" and name "X" on an empty string give "2X".
                // The string is only logged.
                for (int i2 = 0; i2 < adapter.homeAddList.size(); i2++) {
                    EntityAddHomeDetail detail = (EntityAddHomeDetail) adapter.homeAddList.get(i2);
                    if (detail.getAdd_home_detail_house_detail_id() == info.getHouse_detail_id() && !"卧室".equals(detail
                            .getAdd_home_detail_name()) && !"厨房".equals(detail.getAdd_home_detail_name())
                            && !"卫生间".equals(detail.getAdd_home_detail_name()) && !"".equals(detail.getAdd_home_detail_name())
                            && house.indexOf(detail.getAdd_home_detail_name()) == -1) {
                        house += detail.getAdd_home_detail_phone() + detail.getAdd_home_detail_name();
                    }
                }
                Log.e("TAG", "house:" + house);
                adapter.intoDetailFromUrl(adapter.list.get(position), info.getHouse_detail_id(), true, false);
            } else {
                // No detail is opened here, so a row with incomplete local files does not respond
                // beyond this log.
                Log.e("dawn", "本地数据不完整");
            }
        }
    }
}
