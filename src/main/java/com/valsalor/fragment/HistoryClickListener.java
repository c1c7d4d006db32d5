package com.valsalor.fragment;

import android.view.View;

/**
 * Opens the paibi friend screen on click.
 */
class HistoryClickListener implements View.OnClickListener {
	final Fragmen_chatAllHistory_ history;

	HistoryClickListener(Fragmen_chatAllHistory_ history) {
		this.history = history;
	}

	public void onClick(View v) {
		history.openPaibiFriend();
	}

}
