/*
 * Click handler that toggles the detail screen between collapsed and expanded, with pendingFlag
 * true meaning expanded.
 */
package com.valsalor.activity;

import android.view.View;

import com.yipai.realestate.R;

class HomeDetailExpandListener implements View.OnClickListener{

	final HomeDetailFromUrlActivity owner;
	HomeDetailExpandListener(HomeDetailFromUrlActivity context){
		this.owner = context;
	}

	@Override
	public void onClick(View v) {
		if (owner.pendingFlag) {
			owner.pendingFlag = false;
			owner.showAllButton.setImageResource(R.drawable.other_arror_down);
			owner.houseTypeLayout.setVisibility(View.GONE);
			// Collapsed shows two synopsis lines, hides the house type layout and uses the down
			// arrow; expanded allows 999 lines, shows the layout and uses the up arrow.
			owner.synopsisView.setMaxLines(2);
		}else {
			owner.pendingFlag = true;
			owner.showAllButton.setImageResource(R.drawable.other_arror_up);
			owner.houseTypeLayout.setVisibility(View.VISIBLE);
			owner.synopsisView.setMaxLines(999);
		}
	}

}
