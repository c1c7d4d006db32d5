/*
 * When the number-selector popup closes, resets the drop-down arrow image of the adapter row at
 * the position given at construction.
 */
package com.valsalor.fragment;

import android.widget.PopupWindow;

import com.yipai.realestate.R;

class NumberSelectorDismissListener implements PopupWindow.OnDismissListener {
	final Activity_Add activity;
	private final int position;

	NumberSelectorDismissListener(Activity_Add activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDismiss() {
        activity.adapter.numberSelectorList.get(position).numberImg.setImageResource(R.drawable.arrow_drop_down);
    }
}
