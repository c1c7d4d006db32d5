package com.valsalor.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 首页搜索框：输入变化时按名称、编号或拼音过滤房屋列表
 */
class SearchTextWatcher implements TextWatcher {

	final Activity_Home activity;

	SearchTextWatcher(Activity_Home home) {
		this.activity = home;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filters on every change using the whole current text, so clearing the box passes "".
		activity.searchHouses(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
