package com.valsalor.activity;

import android.view.ViewTreeObserver;

/**
 * Gives the sidebar's measured height to the query handler before each draw.
 */
class ContactsSidebarPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	final PersonalContactsMainActivity owner;
	
	ContactsSidebarPreDrawListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onPreDraw() {
		// The height is measured by pre-draw time, and it is sent again before every frame, not
		// just once.
		int height = owner.sidebar.getMeasuredHeight();
		owner.contactsQueryHandler.initHeight(height);
		// Returns true so the draw goes ahead.
		return true;
	}

}
