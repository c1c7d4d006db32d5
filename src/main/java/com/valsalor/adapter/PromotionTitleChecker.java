/*
 * Runnable, started on a fresh thread by PromotionTitleClickListener, that checks a promotional
 * title from an EditText with ProjectApi.checkMessageTitle and acts on the returned code. On
 * "success" it stores the title on the house record, sets its upload state to "3", writes the
 * record to the house_detail table, closes the adapter's dialog and broadcasts a releaseRepeat
 * command carrying the house id. Other outcomes post code 11114 with a message text to
 * adapter.handler for display.
 */
package com.valsalor.adapter;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.http.project.ProjectApi;

import java.util.Map;

class PromotionTitleChecker implements Runnable {
    final PromotionTitleClickListener listener;

    private final EditText editText;

    private final EntityHouseDetail detail;

    PromotionTitleChecker(PromotionTitleClickListener listener, EditText editText, EntityHouseDetail detail) {
        this.listener = listener;
        this.editText = editText;
        this.detail = detail;
    }

    public void run() {
        // A null or empty title skips the server call and falls to the final else, which posts the
        // empty-title message.
        if (editText.getText() != null && !"".equals(editText.getText().toString())) {
            ProjectApi projectApi = new ProjectApi();

            Map dataMap = projectApi.checkMessageTitle(editText.getText().toString());

            if ("success".equals(dataMap.get("code"))) {
                detail.setHouse_detail_promotional_title(editText.getText().toString());
                detail.setHouse_detail_upload("3");

                // The update is keyed on house_detail_id, so only the row of this house is
                // rewritten, with the new title and upload state "3".
                listener.adapter.db.update("house_detail", detail, "house_detail_id=?",
                        new String[] {detail.getHouse_detail_id() + ""});

                if (listener.adapter.dialog != null) {
                    listener.adapter.dialog.dismiss();
                }
                // The broadcast carries a fixed action string plus the command and house id, so
                // any receiver registered for that action can start the repeat release.
                Intent intent = new Intent();
                intent.setAction("com.SycService.LoginMyReceiver");
                intent.putExtra("command", "releaseRepeat");
                intent.putExtra("house_detail_id", detail.getHouse_detail_id());
                listener.adapter.mContext.sendBroadcast(intent);
            } else if ("error".equals(dataMap.get("code"))) {
                Message msg = new Message();
                msg.what = 11114;
                msg.obj = "网络环境较差，请稍后再试";
                listener.adapter.handler.sendMessage(msg);
                listener.adapter.dialog.dismiss();
            } else if ("fales".equals(dataMap.get("code"))) {
                Message msg = new Message();
                msg.what = 11114;
                msg.obj = "\"" + (String) dataMap.get("data") + "\"" + "为敏感词，请修改";
                listener.adapter.handler.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 11114;
            msg.obj = "促销标题不能为空";
            listener.adapter.handler.sendMessage(msg);
        }
    }
}
