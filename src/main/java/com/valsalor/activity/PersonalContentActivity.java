/*
 * Shows the signed-in user's previously posted content in a list that loads more when pulled, with
 * two tabs. Content is requested by broadcasting a command intent inside this app that names a
 * reply action. A PersonalContentReceiver, registered for that same action after injection,
 * receives the answer and is unregistered in onDestroy. Registration happens before the views are
 * set up, so the request sent from initViews already has a listener for its reply. Each tab click
 * replaces the list's adapter with a new one rather than refreshing the current one.
 */
package com.valsalor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.adapter.RendContentAdapter;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.utils.BaseTools;
import com.valsalor.view.view.XListView;
import com.valsalor.view.view.XListViewListener;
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

/**
 * 个人所有已发内容
 */

@EActivity(R.layout.the_all_content_left)
public class PersonalContentActivity extends BaseActivity  implements XListViewListener{

	String logTag = "PersonalContentActivity";

	@ViewById
	TextView  rendTab, numTab,titleText;
	@ViewById(R.id.top_head_container)
	FrameLayout topHeadContainer;
	PersonalContentAdapter listAdapter;
	RendContentAdapter  rendAdapter;
	@ViewById
	XListView listView;

	SharedPreferences preferences;
	public  static int windowWidth;
	List<Object> items =new ArrayList<Object>();
	DatabaseHelper sessionHelper;

	/**
	 * Builds the paged request. The session id and username come from AppConstants, m carries the
	 * current page and n asks for 50 entries. The reply action must match the IntentFilter in
	 * registerContentReceiver, or the answer never reaches this activity.
	 */
	private void requestContent(){
		Intent intent = new Intent();
		intent.putExtra("command", "common");
		intent.setAction("com.SycService.LoginMyReceiver");
		// setPackage limits delivery to receivers inside this app.
		intent.setPackage(getPackageName());
		intent.putExtra("action", "com.PersonalContentActivity.ContentReceiver");
		intent.putExtra("url", "http://203.0.113.10/RealEstate/index.php?m=Message&a=getMessage");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sess_session_id", AppConstants.sessionId);
		map.put("username", AppConstants.username);
		map.put("m", page + "");
		map.put("n", "50");
		intent.putExtra("map", map);
		sendBroadcast(intent);
	}

	private PersonalContentReceiver  receiver;
	@AfterInject
	void registerContentReceiver(){
		receiver = new PersonalContentReceiver(this);
		IntentFilter  filter = new IntentFilter("com.PersonalContentActivity.ContentReceiver");
		registerReceiver(receiver, filter);
	}
	/**
	 * Page index sent as m, starting at 0 for the first request.
	 */
	int page =0;
	Handler handler = new PersonalContentMessageHandler(this);

	@AfterViews
	void initViews(){

		preferences = getPreferences(0);
		windowWidth = BaseTools.getWindowsWidth(this);
		sessionHelper = DatabaseHelper.getInstance(this);
		requestContent();
		listAdapter = new PersonalContentAdapter(this);
		listView.setPullLoadEnable(true);
		listView.setAdapter(listAdapter);
		listView.setXListViewListener(this);
		titleText.setText("所有已发内容");
		topHeadContainer.setVisibility(View.VISIBLE);
		// Result code 1000 is returned to the starting activity when this one finishes.
		setResult(1000);
	}


	@Click
	void onBackClick(){
		finish();
	}

	@Click
	void onRendTabClick(){
		rendTab.setTextColor(getResources().getColor(R.color.activity_tab_pernol_color));
		numTab.setTextColor(Color.BLACK);
		// The list shows the RendContentAdapter built from items, rendValues, rendLabels and
		// searchText as they stand at the moment of the click.
		rendAdapter = new RendContentAdapter(items,this,rendValues,rendLabels,searchText);
		listView.setAdapter(rendAdapter);
	}

	public String searchText;
	int rendValues[],rendLabels[];

	/**
	 * XListView calls this when the user pulls past the end of the list, and it resends the
	 * request with the current page value.
	 */
	@Override
	public void onLoadMore() {
		requestContent();
	}

	@Click
	void onNumTabClick(){
		numTab.setTextColor(getResources().getColor(R.color.activity_tab_pernol_color));
		rendTab.setTextColor(Color.BLACK);
		listAdapter = new PersonalContentAdapter(this);
		listView.setAdapter(listAdapter);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in registerContentReceiver, so the receiver does not stay
		// registered after the activity is gone.
		unregisterReceiver(receiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	public int pendingIndex = -1;
	@Override
	protected void onResume() {
		super.onResume();
		// listAdapter is created in initViews, which runs before the first onResume, so it is set
		// here. Invalidating it makes the list redraw each time the screen comes back.
		listAdapter.notifyDataSetInvalidated();
		MobclickAgent.onResume(this);
	}
}
