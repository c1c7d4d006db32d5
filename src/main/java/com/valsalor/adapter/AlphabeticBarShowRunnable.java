/*
 * Shows the bar's dialog text only when it is currently INVISIBLE; a null view or a GONE one is
 * left unchanged.
 */
package com.valsalor.adapter;

import android.view.View;

class AlphabeticBarShowRunnable implements Runnable{

	final QuickAlphabeticBar bar;

	AlphabeticBarShowRunnable(QuickAlphabeticBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		if(bar.mDialogText != null  && bar.mDialogText.getVisibility() == View.INVISIBLE) {
			bar.mDialogText.setVisibility(View.VISIBLE);
		}
	}

}
