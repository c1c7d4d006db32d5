/*
 * Drives the resend button for verification codes: each tick disables it and shows the whole
 * seconds left, and finish re-enables it with the re-fetch label.
 */
package com.valsalor.activity;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
	final LoginActivity activity;

	public CodeCountDownTimer(LoginActivity activity, long millisInFuture,
							  long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.resendButton.setText("重新获取");
		activity.resendButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.resendButton.setClickable(false);
		// Integer division floors the value: 59,999 ms left shows "59s".
		activity.resendButton.setText(millisUntilFinished / 1000 + "s");
	}
}
