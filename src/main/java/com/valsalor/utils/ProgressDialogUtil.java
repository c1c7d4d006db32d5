/*
 * Keeps one LoadingDialog in a static field that every caller shares. startProgressBar creates and
 * shows it, or gives the visible one a new message. stopProgressBar closes it. Exceptions in both
 * are printed and swallowed.
 */
package com.valsalor.utils;

import android.content.Context;

import com.valsalor.view.dialog.LoadingDialog;

public class ProgressDialogUtil {

	private Context context;
	private static String TAG = "ProgressDialogUtil";
	private static LoadingDialog progressDialog;

	public ProgressDialogUtil(Context context) {
		this.context = context;
	}

	public static boolean isShowing() {
		if (progressDialog != null
				&& progressDialog.isShowing()) {
			return true;
		}
		return false;

	}

	/**
	 * 设置进度条是否可以取消
	 * 
	 * @param flag
	 *            true:可取消;false:不可取消
	 */
	public static void setCancelable(boolean flag) {
		// Call this only after startProgressBar has created the dialog, since it uses the static
		// field without a null check.
		if (flag) {
			progressDialog.setCancelable(true);
		} else {
			progressDialog.setCancelable(false);
		}
	}

	/**
	 * 显示进度条，若已显示则更新内容
	 * 
	 * @param context
	 * @param msg
	 *            要展示的内容
	 */
	public static void startProgressBar(Context context, String msg) {
		try {
			// A visible dialog is reused, so overlapping callers share one dialog and the later
			// message replaces the earlier.
			if (progressDialog != null
					&& progressDialog.isShowing()) {
				progressDialog.setMessage(msg);
			} else {
				progressDialog = new LoadingDialog(context, msg);
				progressDialog.show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void stopProgressBar() {
		try {
			if (progressDialog != null
					&& progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog.hide();
				progressDialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
