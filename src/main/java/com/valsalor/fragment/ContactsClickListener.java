package com.valsalor.fragment;

import android.view.View;

/**
 * Forwards a click to the contacts action of Activity_My_.
 */
class ContactsClickListener implements View.OnClickListener {
	final Activity_My_ activity;

	ContactsClickListener(Activity_My_ activity) {
		this.activity = activity;
	}

	/**
	 * The clicked view is ignored, so the same listener can be shared.
	 */
	public void onClick(View v) {
		activity.onContactsClick();
	}

}
