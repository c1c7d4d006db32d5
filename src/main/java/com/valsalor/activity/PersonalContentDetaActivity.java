/*
 * Shows the view-count details for one sent content item. After injection it registers a receiver
 * for its own detail action. Once views are bound, `initViews` reads the id and project_id extras,
 * shows a progress dialog and broadcasts a request to the service receiver, naming this activity's
 * action as the reply channel. The reply reaches `handler` through the receiver, and
 * `parseDetails` turns a JSON array into entries kept in `items`. The receiver is unregistered in
 * `onDestroy`, so registration and teardown stay paired.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsalor.bean.EntitySendedContentDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.utils.ProgressDialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.personal_content_deta)
public class PersonalContentDetaActivity extends BaseActivity{

	@ViewById
	LinearLayout backLayout;
	@ViewById
	TextView titleText, detaText, payText,roomText,numberText,areaText,squareText,floorText,synopsisText,locationText,recordTitleText;
	@ViewById
	ListView listView;

	/**
	 * -1 means no id was supplied, and `requestDetail` sends nothing while the field holds this
	 * value.
	 */
	private int id = -1;
	private PersonalContentDetaActivity$MyContentDetailreceiver   receiver;
	/**
	 * Shared list rebuilt by `parseDetails`. It is cleared before refilling, so a repeated reply
	 * replaces entries rather than appending them.
	 */
	List<Object> items = new ArrayList<Object>();
	PersonalContentDetailAdapter  adapter;
	EntitySendedContentDetail  detail =new  EntitySendedContentDetail();
	LayoutInflater  inflater = null;
	String projectId;

	/**
	 * Expects a JSON array of objects, each with id, send_id and count. Example:
	 * [{"id":3,"send_id":"a","count":"2"}] yields one entry with telephone id 3, telephone "a" and
	 * count "2". If the string is not an array, `items` is left untouched. If a later element
	 * fails, `items` keeps the entries added before it and the stack trace is printed.
	 */
	void parseDetails(String detailString){
		try {
			JSONArray array = new JSONArray(detailString);
			items.clear();
			for (int i=0;i<array.length();i++) {
				JSONObject obj = (JSONObject)array.get(i);
				// This local `detail` shadows the field of the same name, so the field is not
				// filled here.
				EntitySendedContentDetail  detail = new EntitySendedContentDetail();
				int  id = obj.getInt("id");
				String sendId = obj.getString("send_id");
				String  count = obj.getString("count");
				detail.setPerson_content_detail_telephone_id(id);
				detail.setPerson_content_detail_telephone(sendId);
				detail.setPerson_content_detail_count(count);
				items.add(detail);
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}

	Handler handler = new PersonalContentDetailHandler(this);
	int unitPrice;

	/**
	 * An error string of exactly "600" calls `relogin`; any other text is shown as a short toast.
	 */
	final void handleError(String error){
		if("600".equals(error)){
			relogin();
		}else{
			Toast.makeText(getApplication(),error,Toast.LENGTH_SHORT).show();
		}
	}

	@AfterInject
	void registerDetailReceiver(){
		receiver = new PersonalContentDetaActivity$MyContentDetailreceiver(this);
		// This action string must match the action extra sent in `requestDetail`, or the reply
		// will not reach this receiver.
		IntentFilter  filter = new 	IntentFilter("com.PersonalContentDetaActivity.MyContentDetailreceiver");
		registerReceiver(receiver,filter);

	}

	/**
	 * Inflates the record header and rebinds the header text fields to views inside it, replacing
	 * what `onViewChanged` found. `payText` is not rebound, so it must already be assigned. The
	 * fee is `unitPrice` times `AppConstants.constantV`; for example, 5 and 10 give 50.
	 * `addHeaderView` is called before `setAdapter`, which older ListView versions require.
	 */
	final void addHeader(){
		View headerView = LayoutInflater.from(this).inflate(R.layout.head_content_record,null);
		roomText = (TextView)headerView.findViewById(R.id.head_content_record_room);
		numberText = (TextView)headerView.findViewById(R.id.head_content_record_number);
		recordTitleText = (TextView)headerView.findViewById(R.id.head_content_record_title);
		areaText = (TextView)headerView.findViewById(R.id.head_content_record_area);
		squareText = (TextView)headerView.findViewById(R.id.head_content_record_square);
		floorText = (TextView)headerView.findViewById(R.id.head_content_record_floor);
		synopsisText = (TextView)headerView.findViewById(R.id.head_content_record__synopsis);
		locationText = (TextView)headerView.findViewById(R.id.head_content_record_location);
		adapter = new PersonalContentDetailAdapter(this,this);
		int payPaiBi = unitPrice*(AppConstants.constantV);
		payText.setText("付费："+payPaiBi+"拍币");
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
	}

	private void requestDetail(){
		// Both the id and project_id extras are required before anything is broadcast.
		if(id!=-1&&projectId!=null){
			Intent intent = new Intent();
			intent.putExtra("command","common");
			intent.setAction("com.SycService.LoginMyReceiver");
			// `setPackage` restricts delivery of the broadcast to receivers in this app's package.
			intent.setPackage(getPackageName());
			intent.putExtra("action", "com.PersonalContentDetaActivity.MyContentDetailreceiver");
			intent.putExtra("url","http://203.0.113.10/RealEstate/index.php?m=Message&a=getMessageDetail");
			// Request parameters travel as a serializable HashMap extra: session id and username
			// from `AppConstants`, plus the item id as text and the project id.
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("sess_session_id", AppConstants.sessionId);
			map.put("username",AppConstants.username);
			map.put("id",id+"");
			map.put("project_id", projectId);
			intent.putExtra("map",map);
			sendBroadcast(intent);
		}
	}

	private void reloadDetail(){
		// Refresh starts a `PersonalContentDetailFetchThread` bound to this activity, rather than
		// re-sending the broadcast from here.
		PersonalContentDetailFetchThread  thread = new PersonalContentDetailFetchThread(this);
		thread.start();
	}

	@AfterViews
	void initViews(){
		titleText.setText("查看次数");
		ProgressDialogUtil.startProgressBar(this, "加载中...");
		// The ids are read only here, after views are bound, so `requestDetail` depends on
		// `initViews` having run first.
		id = getIntent().getIntExtra("id", -1);
		projectId = getIntent().getStringExtra("project_id");
		Log.i("tags", "id--"+id+"--project_id--"+projectId);
		requestDetail();
	}

	@Click
	void back(){
		finish();
	}

	@Click
	void onRefreshClick(){
		reloadDetail();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in `registerDetailReceiver`; without it the receiver would
		// stay registered after the activity is gone.
		unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The pause and resume calls to `MobclickAgent` mirror each other so that each visit to
		// this screen is bracketed.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
