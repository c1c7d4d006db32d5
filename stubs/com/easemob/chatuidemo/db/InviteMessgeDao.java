// Stand-in for InviteMessgeDao from the Easemob demo code (not served by any registry): contact invitations,
// kept by sender in SharedPreferences.
package com.easemob.chatuidemo.db;

import android.content.Context;
import android.content.SharedPreferences;

public class InviteMessgeDao {
	private final SharedPreferences store;

	public InviteMessgeDao(Context context) {
		store = context.getSharedPreferences("invite_messages", Context.MODE_PRIVATE);
	}

	public void deleteMessage(String from) {
		store.edit().remove(from).commit();
	}
}
