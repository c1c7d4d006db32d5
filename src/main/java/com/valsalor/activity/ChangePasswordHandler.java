/*
 * Handler that turns messages from the password change flow into toasts: what 0 shows the message
 * text and then closes the activity, and what 1 only shows it.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.os.Message;

class ChangePasswordHandler extends Handler
{

	final ChangePasswordActivity activity;

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch(message.what)
		{
		case 0:
			// The obj of both handled messages must be a String, or this cast throws.
			activity.showToast((String)message.obj);
			activity.finish();
			break;

		case 1:
			activity.showToast((String)message.obj);
			break;

		default:
			return;
		}
	}

	ChangePasswordHandler(ChangePasswordActivity changepasswordactivity)
	{
		super();
		activity = changepasswordactivity;
	}
}
