/*
 * Shows a menu for the in-app currency, with recharge, request, gift and bill entries, each
 * opening another activity through itActivity. Request and gift both open PersonalPaibiFriend_ and
 * differ only in the command string passed in the bundle.
 */
package com.valsalor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.personal_paibi)
public class PersonalPaiBiActivity extends BaseActivity {

	@ViewById
	LinearLayout  requestLayout, rechargeLayout,billLayout, giftLayout;
	@ViewById
	TextView titleText ;
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;

	@AfterInject
	void initData() {
	}

	@AfterViews
	void initViews(){
		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("充值赠送");
		// Result code 1000 is returned to the caller whenever this screen finishes.
		setResult(1000);
	}

	/**
	 * Tapping the header bar closes the screen.
	 */
	@Click(R.id.top_head_container)
	void back() {
		finish();
	}

	@Click
	void onRechargeClick() {
		itActivity(CheckPayActivity_.class, null, 0);
	}

	@Click
	void onRequestClick() {
		Bundle  bundle = new Bundle();
		// paibiRequest is the value that tells this launch apart from the gift entry, which opens
		// the same activity.
		bundle.putString("command","paibiRequest");
		itActivity(PersonalPaibiFriend_.class, bundle, 0);
	}

	@Click
	void onGiftClick() {
		Bundle  bundle = new Bundle();
		bundle.putString("command","paibiGift");
		itActivity(PersonalPaibiFriend_.class, bundle, 0);
	}

	@Click
	void onBillClick() {
		itActivity(PersonalBillActivity_.class, null, 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics pause here and the resume below are paired in the lifecycle, so the time
		// spent on this screen is tracked.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
