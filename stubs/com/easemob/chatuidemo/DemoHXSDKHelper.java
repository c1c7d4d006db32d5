// Stand-in for DemoHXSDKHelper from the Easemob demo code (not served by any registry): adds the activity that
// is in front, which chat screens report through pushActivity.
package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXSDKModel;

import java.lang.ref.WeakReference;

public class DemoHXSDKHelper extends HXSDKHelper {
	private WeakReference<Activity> front;

	@Override
	protected HXSDKModel createModel(Context context) {
		return new DemoHXSDKModel(context);
	}

	public void pushActivity(Activity activity) {
		front = new WeakReference<Activity>(activity);
	}
}
