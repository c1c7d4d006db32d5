package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.MyApplication;
import com.yipai.realestate.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 意见反馈：把输入的内容交给服务(Feedback命令)，发送成功后清空输入框
 */
@EActivity(R.layout.personal_opinion)
public class SettingOpinionActivity extends BaseActivity {
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	@ViewById(R.id.title_recent)
	TextView titleText;
	@ViewById(R.id.opinion_input)
	EditText opinionInput;
	@ViewById(R.id.opinion_send)
	Button sendButton;

	Handler handler = new OpinionHandler(this);
	private OpinionSendReceiver receiver;

	@AfterInject
	void registerOpinionReceiver() {
		// Registered in @AfterInject, before the views exist, so results that arrive early are
		// still caught.
		receiver = new OpinionSendReceiver(this);
		// 服务在这个action上返回反馈结果
		registerReceiver(receiver, new IntentFilter(MyApplication.opinion_filter));
	}

	@AfterViews
	void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		titleText.setText("意见反馈");
	}

	@Click(R.id.top_head_container)
	void back() {
		finish();
	}

	@Click(R.id.opinion_send)
	void sendOpinion() {
		Intent intent = new Intent();
		intent.setAction("com.SycService.LoginMyReceiver");
		// setPackage limits the broadcast to receivers in this app.
		intent.setPackage(getPackageName());
		intent.putExtra("command", "Feedback");
		// Sent exactly as typed; empty text is not checked here.
		intent.putExtra("content", opinionInput.getText().toString());
		sendBroadcast(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver created in registerOpinionReceiver; each creation registers a
		// new one.
		unregisterReceiver(receiver);
	}
}
