package com.valsalor.utils;

import android.app.Dialog;
import android.content.Context;

import com.valsalor.view.dialog.LoadingDialog;

public class DialogUtil {

	/**
	 * 加载中对话框
	 */
	public static Dialog createLoadingDialog(Context context) {
		// The message is fixed. Each call makes a new dialog that the caller must show and
		// dismiss.
		return new LoadingDialog(context, "正在加载");
	}
}
