/*
 * Click handler that shares one row's house through adapter.share unless the row's collect value
 * is "1". A local record in upload state "4" or "3" only shows a toast; otherwise the record is
 * shared with its title from adapter.mapHome, and a row with no local record shares the
 * UploadHouseBean itself.
 */
package com.valsalor.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.UploadHouseBean;
import com.valsalor.utils.StringUtils;

class ShareHouseClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    ShareHouseClickListener(HouseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        UploadHouseBean bean = adapter.list.get(position);
        String collect = bean.getCollect();

        // The second clause alone is true for any collect other than "1", null included, so only
        // "1" blocks sharing.
        if (StringUtils.checkNull(collect) || !"1".equals(collect)) {

            int i = adapter.list.get(position).getId();
            int res = adapter.getExists(i + "");

            if (res != -1) {
                EntityHouseDetail info = (EntityHouseDetail) adapter.dataList.get(res);

                // The title is looked up by house_detail_id, the same key used for the local
                // record.
                String house_title = adapter.mapHome.get(info.getHouse_detail_id());
                String house_upload = info.getHouse_detail_upload();

                Log.e("dawn", "house_upload=" + house_upload);

                if ("4".equals(house_upload)) {
                    Toast.makeText(adapter.mContext, "wifi上传", Toast.LENGTH_SHORT).show();
                } else if ("3".equals(house_upload)) {
                    Toast.makeText(adapter.mContext, "正在上传", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.share(info, house_title);
                }
            } else {
                // This calls the share overload that takes the list bean, since no local
                // EntityHouseDetail exists for the row.
                adapter.share(adapter.list.get(position));
            }
        }

    }
}
