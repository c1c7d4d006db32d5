// Stand-in for CommonUtils from the Easemob demo code (not served by any registry).
package com.easemob.chatuidemo.utils;

import android.content.Context;
import android.os.Environment;

import com.easemob.util.NetUtils;

public class CommonUtils {
	public static boolean isNetWorkConnected(Context context) {
		return NetUtils.hasNetwork(context);
	}

	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
