/*
 * Logout click handler: it sets the global repeatLoginEnabled flag, starts the login activity from
 * the base activity's mActivity, then dismisses the dialog and finishes mActivity.
 */
package com.valsalor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valsalor.http.AppConfig;

class LogoutClickListener
	implements android.view.View.OnClickListener
{

	final BaseActivity activity;
	private final Dialog dialog;

	@Override
	public void onClick(View view)
	{
		AppConfig.repeatLoginEnabled = true;
		Intent intent = new Intent();
		intent.setClass(activity.mActivity, LoginActivity_.class);
		intent.setFlags(0x4000000);
		intent.setFlags(0x10008000);
		activity.startActivity(intent);
		dialog.dismiss();
		activity.mActivity.finish();
	}

	LogoutClickListener(BaseActivity baseactivity, Dialog dialog1)
	{
		activity = baseactivity;
		dialog = dialog1;
	}
}
