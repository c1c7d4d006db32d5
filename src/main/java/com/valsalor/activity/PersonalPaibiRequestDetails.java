/*
 * Shows one stored pai-coin request, loaded by message_id, and lets the user pay it. init loads
 * the message, registers the receiver and broadcasts getPaiBi to refresh the balance. initViews
 * then fills the amount and either shows the balance or hides the pay button. A click compares the
 * amount with AppConstants.paiBiBalance and broadcasts RequestPaiBiTrue with the project id and
 * phone; replies go through the receiver to handler.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityMessage;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.pai_personal_paibi_request_details)
public class PersonalPaibiRequestDetails extends BaseActivity {
	@ViewById
	LinearLayout backLayout;
	@ViewById
	TextView titleView;
	@ViewById
	TextView numberText;
	@ViewById
	TextView nameText;
	@ViewById
	TextView hintText;
	@ViewById
	Button demandButton;
	@ViewById
	ImageView iconImage;
	
	Context context;
	DatabaseHelper dbHelper;
	long messageId;
	String messagePhone;
	EntityMessage message;
	String projectName;
	private List<Object> messages;	
	PersonalPaibiRequestDetails$RequestReceiver receiver;
	
	/**
	 * Receives what=0 (success bundle) and what=1 (error text) messages from
	 * RequestDetails$RequestReceiver.
	 */
	Handler handler = new RequestDetailsHandler(this);
	
	
	
	
	public PersonalPaibiRequestDetails() {
		context = this;
	}
	
	/**
	 * A missing message_id extra gives -1, so the query runs with "-1". With no row, message stays
	 * null and initViews fills no fields.
	 */
	private void loadMessage() {
		messages = dbHelper.queryWithCondition("message", "message_id=?", new String[]{messageId+""});
		if(messages != null && messages.size() > 0){
			message = (EntityMessage) messages.get(0);
		}
	}
	
	@AfterInject
	void init(){ //初始化
		
		// Replaced by the query result in loadMessage, which may itself be null.
		messages = new ArrayList<Object>();
		
		messageId = getIntent().getLongExtra("message_id", -1);
		messagePhone = getIntent().getStringExtra("message_phone");
		
		dbHelper = new DatabaseHelper(this);
		loadMessage();
		
		receiver = new PersonalPaibiRequestDetails$RequestReceiver(this);//实例化广播
		projectName = getIntent().getStringExtra("mname");
		IntentFilter intentfilter = new IntentFilter("com.PersonalPaibiRequestDetails.RequestReceiver");
		// Registered before the getPaiBi broadcast below; onDestroy unregisters it.
		this.registerReceiver(receiver, intentfilter);//注册广播
		Intent currentTimeIntent = new Intent();//创建一个 意图intent
		currentTimeIntent.setAction("com.SycService.LoginMyReceiver");
		currentTimeIntent.setPackage(getPackageName());
		currentTimeIntent.putExtra("command", "getPaiBi");
		sendBroadcast(currentTimeIntent);//广播意图
	}
	
	@AfterViews
	void initViews() {
		titleView.setText("索要详情");
		if(message != null){
			// Tag 0 shows the balance and keeps the pay button. Any other tag shows the project
			// wording and hides the button, so onDemandClick cannot be triggered.
			if(message.getMessage_tag()==0){
				numberText.setText(message.getMessage_content()+"拍币");
				// Shows the cached balance; the receiver overwrites this text when a getPaiBi
				// reply succeeds.
				hintText.setText("余额"+AppConstants.paiBiBalance+"拍币");
				if(projectName != null){
					nameText.setText("向我索要");
				}
			}else{
				if(projectName != null){
					nameText.setText("向"+projectName+"索要");
				}
				numberText.setText(message.getMessage_content()+"拍币");
				demandButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Click
	void back() {
		finish();
	}
	
	@Click
	void onDemandClick() {
		if(message != null){
			int paibi = -1;
			try{
				// Non-numeric content returns silently, with no toast.
				paibi = Integer.parseInt(message.getMessage_content());
			}catch(Exception e){
				return;
			}
			// With content "30", a balance of 50 sends the request and a balance of 20 shows the
			// toast. A balance of -1 from a missing extra rejects every positive amount.
			if(paibi<=AppConstants.paiBiBalance){
				Intent currentTimeIntent = new Intent();
				currentTimeIntent.setAction("com.SycService.LoginMyReceiver");
				currentTimeIntent.setPackage(getPackageName());
				currentTimeIntent.putExtra("command", "RequestPaiBiTrue");
				
				currentTimeIntent.putExtra("project_id", message.getMessage_project_id());
				currentTimeIntent.putExtra("phone", message.getMessage_phone());
				sendBroadcast(currentTimeIntent);
			}else{
				showShortToast("余额不足");
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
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
