/*
 * Main-thread handler for sending a gift. Message 0 shows its obj text in a toast. Message 1
 * carries a Bundle with the reply "JSON", the gift "count" and the recipient "phone". On code 200
 * it lowers the stored balance, records the gift in the local message table and, if that insert
 * succeeds, calls the activity's sendGift with the count.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valsalor.bean.EntityMessage;
import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalPaibiGiftPaiBiHandler extends Handler {
    final PersonalPaibiGiftPaiBi activity;
    PersonalPaibiGiftPaiBiHandler(PersonalPaibiGiftPaiBi activity){
        this.activity=activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showShortToast("" + msg.obj);
                break;
            case 1:
                Bundle b = (Bundle) msg.obj;
                String json = b.getString("JSON");
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (200== jsonObject.getInt("code")){
                        // The balance is lowered before the local record is written, so it stays
                        // lowered even when the insert below fails; count "30" takes 30 from
                        // paiBiBalance.
                        AppConstants.paiBiBalance=AppConstants.paiBiBalance-Integer.parseInt(b.getString("count"));
                        long state=-1;
                        // The reply's data value becomes the new message's tag.
                        int message_tag=jsonObject.getInt("data");
                        // Without a dbHelper no row is written and state stays -1, which takes the
                        // failure branch below.
                        if (null!=activity.dbHelper) {
                            Date message_time = new Date();
                            DateFormat format = new SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm");
                            String message_time_now = format
                                    .format(message_time);
                            EntityMessage message = new EntityMessage(
                                    "paibiGift", b.getString("count"),
                                    b.getString("phone"),message_time_now,
                                    1,message_tag, "0", "1", "","0","","","","","","");
                            state = activity.dbHelper.insert(
                                    "message", message);
                        }
                        // The success toast is shown before the insert result is checked, so a
                        // failed insert shows "赠送成功" followed by "赠送失败".
                        activity.showShortToast("赠送成功");
                        if (state==-1) {
                            activity.showShortToast("赠送失败");
                        } else {
                            // sum stays -1 unless count is numeric; for count "30", sum becomes 30
                            // and is passed to sendGift with the original string.
                            int sum = -1;
                            if (StringUtils.checkMath(b.getString("count"))) {
                                sum = Integer.parseInt(b.getString("count"));
                            }
                            try {
                                activity.sendGift(b.getString("count"),
                                        sum);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (600== jsonObject.getInt("code")) {
                        // Code 600 triggers relogin; any other code shows the server's message
                        // field in a toast.
                        activity.relogin();
                    } else {
                        activity.showShortToast("" + jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
