package com.valsalor.fragment;

import android.view.View;

import com.yipai.realestate.R;

/**
 * Tapping the input hides the more, emoji and button panels and shows the normal emoticon icon.
 */
class InputClickListener implements View.OnClickListener {
	final Msg_show_chat activity;

	InputClickListener(Msg_show_chat activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.editTextLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
		activity.moreButton.setVisibility(View.GONE);
		activity.emoticonsNormal.setVisibility(View.VISIBLE);
		activity.emoticonsChecked.setVisibility(View.INVISIBLE);
		activity.emojiIconContainer.setVisibility(View.GONE);
		activity.buttonContainer.setVisibility(View.GONE);
	}

}
