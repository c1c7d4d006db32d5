/*
 * Routes broadcast replies for the request-details screen. "paibi" is ignored. A "getPaiBi"
 * success stores the balance and redraws the hint. Any other command, null included, posts what=0
 * with the JSON bundle on success or what=1 with the error text on failure. These codes are the
 * reverse of those GiftSuccess uses.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

public class PersonalPaibiRequestDetails$RequestReceiver extends BroadcastReceiver {
	final PersonalPaibiRequestDetails details;

	public PersonalPaibiRequestDetails$RequestReceiver(PersonalPaibiRequestDetails details) {
		this.details = details;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
		String command = intent.getStringExtra("command");
		if ("paibi".equals(command)) {

		} else if (!StringUtils.checkNull(command) && "getPaiBi".equals(command)){
			boolean isPaiBiSuccess = intent.getBooleanExtra("isSuccess", false);
			if(isPaiBiSuccess){
				// Stores -1 when the paibi extra is absent, which would then show as a balance of
				// -1.
				AppConstants.paiBiBalance = intent.getIntExtra("paibi", -1);
				details.hintText.setText("余额" + AppConstants.paiBiBalance + "拍币");
			}
		} else if (isSuccess) {
			Message message = new Message();
			message.what = 0;
			Bundle bundle = new Bundle();
			bundle.putString("JSON", intent.getStringExtra("JSON"));
			message.obj = bundle;
			details.handler.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = 1;
			// Concatenating with "" turns a missing Msg extra into the text "null".
			message.obj = "" + intent.getStringExtra("Msg");
			details.handler.sendMessage(message);
		}
	}
}
