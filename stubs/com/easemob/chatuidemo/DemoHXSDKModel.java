// Stand-in for DemoHXSDKModel from the Easemob demo code (not served by any registry).
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.applib.model.HXSDKModel;

public class DemoHXSDKModel extends HXSDKModel {
	public DemoHXSDKModel(Context context) {
		super(context);
	}
}
