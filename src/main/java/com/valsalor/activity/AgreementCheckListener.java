/*
 * Swaps the agreement checkbox's background between the checked and normal protocol drawables so
 * the box always mirrors its checked state on the login screen.
 */
package com.valsalor.activity;

import android.widget.CompoundButton;

import com.yipai.realestate.R;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	AgreementCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.protocolCheckBox
					.setBackgroundResource(R.drawable.user_protocol);
		} else {
			activity.protocolCheckBox
					.setBackgroundResource(R.drawable.user_protocol_normal);
		}
	}
}
