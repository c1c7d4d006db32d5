package com.valsalor.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 地图搜索框内容改变时请求联想词
 */
class SearchTextWatcher implements TextWatcher {

	final AddMapActivity_ activity;

	SearchTextWatcher(AddMapActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires on every edit; s is the field's text, passed on without toString.
		activity.onSearchTextChanged(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
