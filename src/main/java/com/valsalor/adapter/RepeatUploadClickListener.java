/*
 * Click handler that re-uploads one row's house. It finds the local EntityHouseDetail through
 * adapter.getExists and branches on its upload state: "2" calls adapter.repeatUpload at once, "4"
 * only shows a toast, and "3" re-uploads only when the record's dataList index is absent from
 * AppConfig.selectedIndexes. Any other state, or no local record, does nothing.
 */
package com.valsalor.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.http.AppConfig;

import java.util.Iterator;

class RepeatUploadClickListener implements View.OnClickListener {
    final HouseAdapter adapter;

    private final int position;

    private final HouseViewHolder holder;

    RepeatUploadClickListener(HouseAdapter adapter, int position, HouseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        int i = adapter.list.get(position).getId();
        int res = adapter.getExists(i + "");

        if (res != -1) {
            EntityHouseDetail info = (EntityHouseDetail) adapter.dataList.get(res);

            String house_upload = info.getHouse_detail_upload();

            if ("2".equals(house_upload)) {
                adapter.repeatUpload(holder.unupedLayout, holder.progressLine, res);
            } else if ("4".equals(house_upload)) {
                Toast.makeText(adapter.mContext, "wifi上传", Toast.LENGTH_SHORT).show();
            } else if ("3".equals(house_upload)) {
                // nowUpload is set to the AppConfig.selectedIndexes collection object itself, so
                // both names refer to the same collection.
                adapter.nowUpload = AppConfig.selectedIndexes;

                boolean bool = true;

                for (Iterator iterator = adapter.nowUpload.iterator(); iterator.hasNext();) {
                    Integer resultVideo = (Integer) iterator.next();

                    // res is an int and resultVideo an Integer, so == unboxes and compares values;
                    // e.g. index 5 present in the collection sets bool to false and skips the
                    // re-upload.
                    if (res == resultVideo) {
                        bool = false;
                    }
                }

                if (bool) {
                    Log.e("TAG", "reup--------------------");
                    adapter.repeatUpload(holder.unupedLayout, holder.progressLine, res);
                }
            }
        }
    }
}
