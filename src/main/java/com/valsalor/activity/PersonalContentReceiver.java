/*
 * Receives the reply broadcasts for this screen's server calls and forwards them to the activity's
 * handler as messages. A DelPersonContent reply becomes 11113 on success or 11114 on failure, and
 * any other reply becomes 11112 or 11111. After a successful delete it also removes the deleted
 * project's local database rows. It reads pendingIndex and searchText, which
 * DeleteConfirmClickListener sets before sending the request.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.utils.StringUtils;

import java.util.List;

class PersonalContentReceiver extends BroadcastReceiver {

    final PersonalContentActivity activity;

    PersonalContentReceiver(PersonalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A reply without the isSuccess extra counts as a failure.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if ("DelPersonContent".equals(intent.getStringExtra("command"))) {
            // 说明是删除接口返回的结果
            if (isSuccess) {
                Message msg = new Message();
                msg.what = 11113;
                msg.arg1 = activity.pendingIndex;
                // The raw server reply is passed on unparsed; the handler reads its code. The
                // local cleanup below depends only on isSuccess.
                msg.obj = intent.getStringExtra("JSON");
                activity.handler.sendMessage(msg);
                // searchText holds the project id saved when the delete was confirmed; if
                // StringUtils.checkNull flags it, the local cleanup is skipped.
                String projectID = activity.searchText;
                if (!StringUtils.checkNull(projectID)) {

                    // Only the first house row whose serial number equals the project id is used.
                    List<Object> houseDetailList = activity.sessionHelper.queryWithCondition("house_detail",
                            "house_detail_serial_number=?", new String[]{projectID});
                    Log.v(activity.logTag, "project_id=" + projectID);

                    if (houseDetailList != null && houseDetailList.size() > 0) {
                        List<Object> homeDetailList = activity.sessionHelper.queryWithCondition("home_detail",
                                "home_detail_house_detail_id=?", new String[]{(((EntityHouseDetail) houseDetailList
                                        .get(0)).getHouse_detail_id() + "")});

                        // For each home under that house, its pictures are deleted first, and the
                        // home row itself only when that delete did not return -1.
                        for (int i = 0; i < homeDetailList.size(); i++) {
                            long homePic = activity.sessionHelper.delete2("home_picture",
                                    "home_picture_home_detail_id=?", new String[]{(((EntityHomeDetail) homeDetailList
                                            .get(i)).getHome_detail_id() + "")});
                            Log.v(activity.logTag, "del home_pic" + homePic);

                            if (homePic != -1) {
                                long homeDetail = activity.sessionHelper.delete2("home_detail",
                                        "home_detail_id=?", new String[]{(((EntityHomeDetail) homeDetailList
                                                .get(i)).getHome_detail_id() + "")});
                                Log.v(activity.logTag, "del home_detail" + homeDetail);
                            }
                        }

                        // The house row is deleted last, whatever the home deletions returned.
                        long houseDetail = activity.sessionHelper.delete2("house_detail",
                                "house_detail_id=?", new String[]{(((EntityHouseDetail) houseDetailList
                                        .get(0)).getHouse_detail_id() + "")});

                        Log.v(activity.logTag, "del house_detail" + houseDetail);
                    }
                }

            } else {
                Message msg = new Message();
                msg.what = 11114;
                // The "" prefix turns a missing Msg extra into the text "null" instead of a null
                // obj.
                msg.obj = "" + intent.getStringExtra("Msg");
                activity.handler.sendMessage(msg);
            }
        } else {
            if (isSuccess) {
                // 发出的信息
                Message msg = new Message();
                msg.what = 11112;
                msg.obj = intent.getStringExtra("JSON");
                activity.handler.sendMessage(msg);
                Log.v(activity.logTag, "in success_message");
            } else {
                // 发出的信息
                Message msg = new Message();
                msg.what = 11111;
                msg.obj = "" + intent.getStringExtra("Msg");
                activity.handler.sendMessage(msg);
                Log.v(activity.logTag, "in fail_message");
            }
        }
    }

}
