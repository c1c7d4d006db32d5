/*
 * Handles taps in the recent list. Only in send mode does it track selection, adding or removing
 * the entry's number in the shared selectedPhones list; otherwise a tap only hides the keyboard.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.AdapterView;

import com.valsalor.bean.RecentBean;

import java.util.ArrayList;

class ContactsRecentItemClickListener implements AdapterView.OnItemClickListener {

	final PersonalContactsMainActivity owner;
	
	ContactsRecentItemClickListener(PersonalContactsMainActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
		owner.hideSoftInput();
		RecentBean recent = (RecentBean) adapterView.getAdapter().getItem(
				position);

		if ("sendHouse".equals(owner.commandExtra)
				|| "fastSend".equals(owner.fastSendExtra)) {
			// The array from getSelect is read at this position to decide whether the number is
			// added or removed.
			boolean[] select = owner.recentAdapter.getSelect(position);
			if (owner.selectedPhones == null) {
				owner.selectedPhones = new ArrayList<String>();
			}
			if (select[position]) {
				owner.selectedPhones.add(recent.getNumber());
			} else {
				owner.selectedPhones.remove(recent.getNumber());
			}
		}
	}

}
