/*
 * Main-thread handler for the friend-list screen that turns a server reply into the in-memory
 * friend list, the local friend table and the adapter's rows. Message 0 carries the reply JSON: on
 * code 200 it replaces both the list and the table with the returned friends, then shows a success
 * dialog. Message 1 shows its obj text as an error dialog. Both paths post message 16 after 500 ms
 * to dismiss the loading dialog.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsalor.bean.EntityFriend;
import com.valsalor.utils.StringUtils;
import com.yipai.realestate.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PersonalPaibiFriendHandler extends Handler {
    final PersonalPaibiFriend friendActivity;
    PersonalPaibiFriendHandler(PersonalPaibiFriend friendActivity){
        this.friendActivity=friendActivity;
    }

    /**
     * dispatchMessage is overridden without calling super, so messages are routed here by what
     * alone and never reach handleMessage.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The reply is expected as a String in obj; a reply that is not valid JSON is
                // caught below and only printed.
                String json_value = (String) msg.obj;
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json_value);
                    if (200== jsonObject.getInt("code")) {
                        
                        String data = jsonObject.getString("data");
                        JSONArray jsonArray_friend = new JSONArray(data);
                        // 获取好友列表
                        {
                            // The memory list and the friend table are both emptied before the
                            // loop, so after success they hold exactly the friends in this reply,
                            // in the same order.
                            friendActivity.allFriends.clear();
                            friendActivity.dbHelper.delete2("friend", null, null);
                            EntityFriend entityFriend = new EntityFriend();
                            JSONObject jsonObject_friend = null;
                            for (int i = 0; i < jsonArray_friend.length(); i++) {
                                jsonObject_friend = (JSONObject) jsonArray_friend
                                        .get(i);
                                entityFriend = new EntityFriend();
                                entityFriend.setFriend_data_id(jsonObject_friend
                                        .getInt("id"));
                                entityFriend.setFriend_name(jsonObject_friend
                                        .getString("name"));
                                entityFriend.setFriend_phone(jsonObject_friend
                                        .getString("username"));
                                entityFriend.setFriend_photo("");
                                String full_user_icon_path = jsonObject_friend
                                        .getString("icon");
                                // An empty icon name gives an empty photo path; any other name is
                                // appended to the fixed upload prefix to form the full image
                                // address.
                                if (StringUtils
                                        .checkNull(full_user_icon_path)) {
                                    entityFriend.setFriend_photo_path("");
                                } else {
                                    entityFriend
                                            .setFriend_photo_path("http://www.files-host.example/app/upload/icon/"
                                                    + full_user_icon_path);
                                }
                                
                                entityFriend.setFriend_type("");
                                entityFriend.setFriend_department_name("");
                                // Each friend is written to the table and to allFriends in the
                                // same step, so a JSONException midway leaves both holding only
                                // the friends read so far.
                                friendActivity.dbHelper.insert("friend",entityFriend);
                                friendActivity.allFriends.add(entityFriend);
                            }
                            // The full list is appended to the adapter after the loop, so rows
                            // appear together when notifyDataSetChanged runs.
                            friendActivity.friendAdapter
                                    .appendList(friendActivity.allFriends);
                            friendActivity.friendAdapter.notifyDataSetChanged();
                            // An empty array still counts as success: a toast is shown and the
                            // no-friend text is made visible.
                            if (0 == jsonArray_friend.length()) {
                                friendActivity.showShortToast("没有数据");
                                friendActivity.noFriendText.setVisibility(View.VISIBLE);
                            }
                        }
                        friendActivity.loadingDialog.setLoadingImage(false,
                                R.drawable.loading_true);
                        friendActivity.loadingDialog.setMessage("加载成功");
                        friendActivity.loadingDialog.show();
                        // Message 16 is posted back to the activity's handler so the success
                        // dialog closes itself after 500 ms.
                        friendActivity.handler.sendEmptyMessageDelayed(16, 500);
                    }else if(600== jsonObject.getInt("code")){
                        // Code 600 triggers relogin; any other code leaves the loading dialog and
                        // lists untouched.
                        friendActivity.relogin();
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                break;
            case 1:

                // The failure dialog uses the loading_false image and shows whatever obj holds,
                // with null shown as the text "null".
                friendActivity.loadingDialog.setLoadingImage(false, R.drawable.loading_false);
                friendActivity.loadingDialog.setMessage("" + msg.obj);
                friendActivity.loadingDialog.show();
                friendActivity.handler.sendEmptyMessageDelayed(16, 500);
                break;
            case 16:
                // Message 16 only dismisses the loading dialog, after both the success and the
                // failure path.
                friendActivity.loadingDialog.dismiss();
                break;
        }
    }
}
