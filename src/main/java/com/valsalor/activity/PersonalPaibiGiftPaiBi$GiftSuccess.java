/*
 * Turns broadcast replies for the gift screen into handler messages and balance-label updates.
 * Every reply sets activity.canGift back to true before the command is checked. A "giftPaiBi"
 * success posts what=1 with a bundle of JSON, phone and count, then blocks gifting again; a
 * failure posts what=0 with the error text. A "getPaiBi" success stores the balance and redraws
 * the label.
 */
package com.valsalor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.StringUtils;

public class PersonalPaibiGiftPaiBi$GiftSuccess extends BroadcastReceiver {
	final PersonalPaibiGiftPaiBi activity;

	public PersonalPaibiGiftPaiBi$GiftSuccess(PersonalPaibiGiftPaiBi activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Set before the command is checked, so any broadcast on this action re-enables gifting,
		// including failures and getPaiBi replies.
		activity.canGift = true;
		boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
		String command = intent.getStringExtra("command");
		
		if ("giftPaiBi".equals(command)) { // 赠送
			if (isSuccess) {
				Message message = new Message();
				message.what = 1;
				Bundle bundle = new Bundle();
				bundle.putString("JSON", intent.getStringExtra("JSON"));
				bundle.putString("phone", intent.getStringExtra("telephoneGift"));
				bundle.putString("count", intent.getStringExtra("count"));
				message.obj = bundle;
				activity.handler.sendMessage(message);
				// After a successful gift the flag goes back to false, so further gifts stay
				// blocked on this screen.
				activity.canGift = false;
			} else {
				Message message = new Message();
				message.what = 0;
				// Concatenating with "" turns a missing Msg extra into the text "null" rather than
				// a null object.
				message.obj = "" + intent.getStringExtra("Msg");
				activity.handler.sendMessage(message);
			}
		}
		
		if(!StringUtils.checkNull(command)){
			if("getPaiBi".equals(command)){
				boolean isPaiBiSuccess = intent.getBooleanExtra("isSuccess", false);
				if(isPaiBiSuccess){
					// Stores -1 when the paibi extra is absent.
					AppConstants.paiBiBalance = intent.getIntExtra("paibi", -1);
					activity.balanceText.setText("系统拍币不可用于赠送\n可用赠送" + AppConstants.giftablePaiBi + "拍币");
				}
			}
		}
	}
}
