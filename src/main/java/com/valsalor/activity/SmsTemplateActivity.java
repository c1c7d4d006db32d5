package com.valsalor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.config.AppConstants;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 短信模板：显示登录时服务器给出的短信模板编号
 */
@EActivity(R.layout.activity_sms_template)
public class SmsTemplateActivity extends BaseActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById(R.id.title_recent)
	TextView titleText;
	@ViewById(R.id.sms_template_text)
	TextView templateText;

	/**
	 * Runs only after the views are bound, so the fields are set here.
	 */
	@AfterViews
	void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("短信模板");
		// The template id is read once; a later change shows only when the screen is opened again.
		templateText.setText("当前短信模板：" + AppConstants.smsTemplateId);
	}

	@Click(R.id.top_head_container)
	void back() {
		finish();
	}
}
