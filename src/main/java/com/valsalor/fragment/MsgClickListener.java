/*
 * Click listener that opens the friends screen through openFriends on the held Activity_Msg_ for
 * every click.
 */
package com.valsalor.fragment;

import android.view.View;

class MsgClickListener implements View.OnClickListener {
	final Activity_Msg_ activity;

	MsgClickListener(Activity_Msg_ activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.openFriends();
	}

}
