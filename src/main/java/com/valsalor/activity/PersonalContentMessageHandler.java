/*
 * Turns the message codes sent by PersonalContentReceiver into UI changes. 11111 and 11114 show
 * the failure text, 11112 parses a batch of list data and appends it, and 11113 applies a
 * confirmed deletion. Inside a JSON reply, code 200 means success, 600 leads to a re-login, and
 * any other code shows the server's message. The handler changes the activity's items, page
 * counter and swipe arrays, then notifies the adapter.
 */
package com.valsalor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.valsalor.bean.EntitySendedContent;
import com.yipai.realestate.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonalContentMessageHandler extends Handler {

    final PersonalContentActivity activity;

    PersonalContentMessageHandler(PersonalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 11111: {
            // 通用类型失败
            activity.showShortToast(msg.obj + "");
            // A failed load still ends the list's load-more state.
            activity.listView.stopLoadMore();
            break;
        }
        case 11112: {
            // 通用型接口调用成功
            String result = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (200 == jsonObject.getInt("code")) {

                    // The data field holds an array as a string, so it is parsed on its own after
                    // the outer object.
                    JSONArray array = new JSONArray(jsonObject.getString("data"));
                    // page grows by the number of rows received; a successful delete later resets
                    // it to the list size.
                    activity.page += array.length();
                    // A batch shorter than 50 rows is treated as the last one: 37 rows turns
                    // load-more off, while 50 leaves it on.
                    if (array.length() < 50) {
                        activity.listView.setPullLoadEnable(false);
                    }
                    EntitySendedContent entitySended = new EntitySendedContent();
                    // A row missing a key throws JSONException, which the catch below handles, but
                    // rows earlier in the same batch have already been added.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        entitySended = new EntitySendedContent();
                        entitySended.setPerson_content_id(object.getInt("id"));
                        entitySended.setPerson_content_project_id(object.getString("project_id"));
                        entitySended.setPerson_content_name(object.getString("name"));
                        entitySended.setPerson_content_home(object.getString("address"));
                        entitySended.setPerson_content_count(object.getString("count"));
                        entitySended.setPerson_content_number(object.getString("number"));
                        entitySended.setPeople(object.getString("people"));
                        activity.items.add(entitySended);
                    }

                    // Both swipe arrays are reallocated to the new item count, which resets every
                    // row's remembered scroll to 0. ItemSwipeTouchListener indexes them by
                    // position, so they must be at least as long as items.
                    activity.rendValues = new int[activity.items.size()];
                    for (int i = 0; i < activity.rendValues.length; i++) {
                        activity.rendValues[i] = 0;
                    }

                    activity.rendLabels = new int[activity.items.size()];

                    activity.listAdapter.notifyDataSetChanged();

                    if (activity.page == 0) {
                        int listCount = activity.items.size();
                    }
                    if (array.length() == 0 && activity.page != 0) {
                        activity.listView.setPullLoadEnable(false);
                        activity.showShortToast("没有更多数据了");
                    }
                    activity.listView.stopLoadMore();
                } else if (600 == jsonObject.getInt("code")) {
                    // 重复登录,回到重新登录界面

                    activity.relogin();
                } else {
                    activity.listView.stopLoadMore();
                    // 列表为空且读取失败时不提示
                    if (activity.items.size() == 0
                            && jsonObject.getString("message").equals("读取数据失败")) {
                        return;
                    }
                    activity.showShortToast("" + jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.showShortToast("服务器返回异常");
            }
            break;
        }
        case 11113: {
            // 删除成功错误处理
            String result = (String) msg.obj;
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (200 == jsonObject.getInt("code")) {
                    // arg1 holds the pendingIndex the receiver copied, so the row removed is the
                    // one confirmed in the dialog.
                    activity.items.remove(msg.arg1);
                    // page is set back to the remaining item count, so it keeps equalling the
                    // number of rows held.
                    activity.page = activity.items.size();
                    if (activity.page == 0) {
                        int listCount = activity.items.size();
                    }
                    activity.listAdapter.notifyDataSetChanged();
                    // rendAdapter is optional here and is notified only when it has been set.
                    if (activity.rendAdapter != null) {
                        activity.rendAdapter.notifyDataSetChanged();
                    }

                } else if (600 == jsonObject.getInt("code")) {
                    // 重复登录,回到重新登录界面
                    Log.e(this.activity.logTag, "in handler success_del_message code==600");
                    // For code 600 on a delete, builds a dialog whose one button goes to
                    // ReloginDialogButtonListener. Both cancel flags are turned off, so neither
                    // the back key nor a tap outside can dismiss it.
                    View dialogView = LayoutInflater.from(activity).inflate(
                            R.layout.pai_repeat_login_dialog, null);
                    final Dialog dialog = new AlertDialog.Builder(activity).setView(dialogView)
                            .setCancelable(false).create();

                    ((Button) dialogView.findViewById(R.id.pai_repeat_login_certain))
                            .setOnClickListener(new ReloginDialogButtonListener(this, dialog));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    return;

                } else {
                    activity.showShortToast(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                // A malformed delete reply is only logged, and the list is left unchanged.
                e.printStackTrace();
            }
            break;
        }
        case 11114: {
            // 删除错误处理
            activity.showShortToast("" + msg.obj);
            break;
        }
        }
    }
}
