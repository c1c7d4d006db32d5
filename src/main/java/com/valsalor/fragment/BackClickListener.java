/*
 * Click listener that calls back on the held Fragment_all_the_content_ for every click and ignores
 * the clicked view.
 */
package com.valsalor.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final Fragment_all_the_content_ fragment;

	BackClickListener(Fragment_all_the_content_ fragment) {
		this.fragment = fragment;
	}

	public void onClick(View v) {
		fragment.back();
	}

}
