/*
 * Displays the confirmed details of a PaiBi request or gift. `readExtras` copies the mname,
 * command and send extras after injection. `initViews` then chooses text and visibility for the
 * name, amount and status views from the send value and the command. Back finishes the screen, and
 * pause and resume are reported to `MobclickAgent`.
 */
package com.valsalor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_personal_paibi_true_success)
public class PersonalPaiBiTrueSuccessActivity extends BaseActivity{

	@ViewById
	LinearLayout backLayout;
	@ViewById
	TextView titleText,nameText,paibiText,statusText;
	private String targetName;
	private String command;
	private String sendType;

	/**
	 * Runs before the views are bound, so `initViews` can rely on these fields; any of them may be
	 * null.
	 */
	@AfterInject
	void readExtras(){
		targetName = getIntent().getStringExtra("mname");
		command = getIntent().getStringExtra("command");
		sendType = getIntent().getStringExtra("send");
	}

	@AfterViews
	void initViews(){
		// An unrecognised or null command leaves the name, amount and status views at their layout
		// defaults; only the title is set.
		titleText.setText("详情");
		//mine代表我发出去的拍币,其他代表别人发给我的拍币
		if("mine".equals(sendType)){
			// This is a separate if, not part of the else-if chain below. A paibiRequest command
			// also goes on to that chain, which matches none of its cases and changes nothing.
			if("paibiRequest".equals(command)){
				String paibi = getIntent().getStringExtra("paibi");
				// Example: mname "A" and paibi "20" put A inside the request phrase and show 20
				// followed by the unit label.
				nameText.setText("向"+targetName+"索要");
				paibiText.setVisibility(View.VISIBLE);
				paibiText.setText(paibi+"拍币");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}
			if("paibiGift".equals(command)){
				String paibi = getIntent().getStringExtra("paibi");
				nameText.setText("向"+targetName+"赠送");
				paibiText.setVisibility(View.VISIBLE);
				paibiText.setText(paibi+"拍币");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}else if("suoyao".equals(command)){
				nameText.setText("我");
				paibiText.setVisibility(View.GONE);
				// The amount is hidden and also cleared, so no stale value remains if it is shown
				// again.
				paibiText.setText("");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}else if("zengsong".equals(command)){
				nameText.setText("我");
				paibiText.setVisibility(View.GONE);
				paibiText.setText("");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}
		}else{
			if("suoyao".equals(command)){
				// Appending an empty string shows a null mname as the text "null" instead of
				// passing null.
				nameText.setText(targetName+"");
				paibiText.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}else if("zengsong".equals(command)){
				nameText.setText(targetName+"");
				paibiText.setVisibility(View.GONE);
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}else if("paibiRequest".equals(command)){
				String paibi = getIntent().getStringExtra("paibi");
				// Here the name text is fixed, and `targetName` is not used.
				nameText.setText("向我索要");
				paibiText.setVisibility(View.VISIBLE);
				paibiText.setText(paibi+"拍币");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}else if("paibiGift".equals(command)){
				// The paibi extra is read only in branches that show an amount; a missing one
				// appears as "null" before the unit label.
				String paibi = getIntent().getStringExtra("paibi");
				nameText.setText("向我赠送");
				paibiText.setVisibility(View.VISIBLE);
				paibiText.setText(paibi+"拍币");
				statusText.setVisibility(View.VISIBLE);
				statusText.setText("已确认");
			}
		}
	}

	@Click
	void back() {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
