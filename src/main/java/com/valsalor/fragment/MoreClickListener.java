package com.valsalor.fragment;

import android.view.View;

/**
 * Opens the paibi friend screen on click.
 */
class MoreClickListener implements View.OnClickListener {
	final Fragmen_chatAllHistory_ history;

	MoreClickListener(Fragmen_chatAllHistory_ history) {
		this.history = history;
	}

	public void onClick(View v) {
		history.openPaibiFriend();
	}

}
