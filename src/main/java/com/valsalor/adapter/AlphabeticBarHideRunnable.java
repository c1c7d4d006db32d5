/*
 * Hides the bar's dialog text only when it is currently visible; a null view or any other
 * visibility is left alone.
 */
package com.valsalor.adapter;

import android.view.View;

class AlphabeticBarHideRunnable implements Runnable {
	final QuickAlphabeticBar bar;

	AlphabeticBarHideRunnable(QuickAlphabeticBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
			if (bar.mDialogText != null && bar.mDialogText.getVisibility() == View.VISIBLE) {
				bar.mDialogText.setVisibility(View.INVISIBLE);
			}
		}
}
