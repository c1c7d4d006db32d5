/*
 * Hides the soft keyboard on any touch and returns false, so the touched view still handles the
 * event normally.
 */
package com.valsalor.activity;

import android.view.MotionEvent;
import android.view.View;

class ContactsTouchListener implements View.OnTouchListener {

	final PersonalContactsMainActivity owner;
	
	ContactsTouchListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.hideSoftInput();
		return false;
	}

}
