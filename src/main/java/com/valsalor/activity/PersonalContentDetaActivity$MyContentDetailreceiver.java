/*
 * Relays the reply broadcast for the content-detail request to the owning activity's handler. A
 * true `isSuccess` extra sends message code 11112 carrying the JSON extra; anything else sends
 * 11113 carrying the Msg extra.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

public class PersonalContentDetaActivity$MyContentDetailreceiver extends BroadcastReceiver {
	final PersonalContentDetaActivity activity;
	public PersonalContentDetaActivity$MyContentDetailreceiver(PersonalContentDetaActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing `isSuccess` extra defaults to false and therefore takes the failure branch.
		boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
		if(isSuccess){
			Log.v("PersonalContentDetaActivity","in success_message_detail");
			Message msg = new Message();
			msg.what = 11112;
			msg.obj = intent.getStringExtra("JSON");
			activity.handler.sendMessage(msg);
		}else{
			Message msg = new Message();
			msg.what = 11113;
			// Concatenating with an empty string turns a missing Msg extra into the text "null"
			// rather than a null object.
			msg.obj=""+intent.getStringExtra("Msg");
			activity.handler.sendMessage(msg);
		}
	}
}
