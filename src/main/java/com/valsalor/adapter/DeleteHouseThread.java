/*
 * Background thread that asks the server, through adapter.instruction.deleteHouse, to delete a
 * house for the user in AppConstants, then reports the outcome by posting Message codes to
 * adapter.handler. The string returned by deleteHouse decides which codes are posted, so the
 * handler, not this thread, updates the UI.
 */
package com.valsalor.adapter;

import android.os.Message;
import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

class DeleteHouseThread extends Thread {
    final HouseAdapter adapter;

    private final String houseId;

    private final String deleteId;

    private final String localId;

    DeleteHouseThread(HouseAdapter adapter, String houseId, String deleteId, String localId) {
        this.adapter = adapter;
        this.houseId = houseId;
        this.deleteId = deleteId;
        this.localId = localId;
    }

    public void run() {
        Log.e("dawn", "删除网络上的数据");
        // 删除网络上的数据
        String url = adapter.instruction.deleteHouse(AppConstants.userId, AppConstants.userName, houseId, deleteId);
        // A result of "600" or of "false" posts only code 11112.
        if ("600".equals(url)) {
            Message msg = new Message();
            msg.what = 11112;
            adapter.handler.sendMessage(msg);
        } else if ("false".equals(url)) {
            Message msg = new Message();
            msg.what = 11112;
            adapter.handler.sendMessage(msg);
        } else {
            // Both branches of the localId check post 11111, so for any other server result the
            // handler receives 11111 followed by 11112, in that order.
            if (StringUtils.checkNull(localId)) {
                Message msg = new Message();
                msg.what = 11111;
                adapter.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 11111;
                adapter.handler.sendMessage(msg);
            }
            Message msg = new Message();
            msg.what = 11112;
            adapter.handler.sendMessage(msg);
        }
    }
}
