package com.valsalor.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * With text in the input the send button replaces the more button; with none the more button
 * returns.
 */
class InputTextWatcher implements TextWatcher {
	final Msg_show_chat activity;

	InputTextWatcher(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any non-empty text counts, even a single space, since isEmpty checks only the length.
		// Each change sets both buttons, so exactly one of them is visible.
		if (!TextUtils.isEmpty(s)) {
			activity.voiceButton.setVisibility(View.GONE);
			activity.sendModeButton.setVisibility(View.VISIBLE);
		} else {
			activity.voiceButton.setVisibility(View.VISIBLE);
			activity.sendModeButton.setVisibility(View.GONE);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void afterTextChanged(Editable s) {
	}

}
