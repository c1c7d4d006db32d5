/*
 * Fills in each message's display name and photo path from the friend record with the same phone,
 * then sizes the static arrays startX (zero-filled) and endX to the list length.
 */
package com.valsalor.utils;

import com.valsalor.bean.EntityFriend;
import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;

import java.util.List;

public class Orm_getList {
    private static   int[] startX;
    private static   int[] endX;
   
    // 用好友表中的名字和头像补全消息
    public static void getList(List<Object> objects,DatabaseHelper dbHelper){
    	for (int i = 0; i < objects.size(); i++) {
			// Every element must be an EntityMessage; only the first matching friend is copied,
			// and a message with no match keeps its own name and photo.
			List<Object> myfriends1 =  dbHelper.queryWithCondition("friend",
					"friend_phone=?", new String[]{((EntityMessage)objects.get(i)).getMessage_phone()});
			if (myfriends1 != null && myfriends1.size() > 0) {
				((EntityMessage)objects.get(i)).setMessage_name(((EntityFriend)myfriends1.get(0)).getFriend_name());
				((EntityMessage)objects.get(i)).setMessage_photo_path(((EntityFriend)myfriends1.get(0)).getFriend_photo_path());
			}
		}
    	startX = new int[objects.size()];
    	for (int i = 0; i < startX.length; i++) {
			startX[i] = 0;
		}
    	endX = new int[objects.size()];
    	
    }
   
}
