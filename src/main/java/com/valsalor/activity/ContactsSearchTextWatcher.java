package com.valsalor.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 通讯录搜索框：每次输入变化后按当前文字重新搜索。
 */
class ContactsSearchTextWatcher implements TextWatcher {

	final PersonalContactsMainActivity owner;

	ContactsSearchTextWatcher(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Runs on every edit, including deleting down to empty, with the whole current text rather
	 * than just the change.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		owner.searchContacts(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
