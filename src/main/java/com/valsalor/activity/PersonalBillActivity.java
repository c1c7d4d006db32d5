/*
 * Shows the user's coin bill history in a pull-to-load list, with filters for all, recharge and
 * gift. requestBills broadcasts a request to a service and names this activity's receiver action
 * in it. GetBillReceiver passes the reply JSON to handler, and parseResponse turns it into
 * EntityBill objects while updating hasMore, page and pull-to-load. Every filter change resets
 * page to zero and clears billList before requesting, and onLoadMore repeats the last source with
 * the current page. The receiver is registered after injection and unregistered in onDestroy.
 */
package com.valsalor.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.bean.EntityBill;
import com.valsalor.bean.EntityFriend;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.view.dialog.LoadingDialog;
import com.valsalor.view.view.XListView;
import com.valsalor.view.view.XListViewListener;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.Collections;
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

@EActivity(R.layout.personal_bill)
public class PersonalBillActivity extends BaseActivity implements XListViewListener {
	/**
	 * Backing list given to the adapter. Filter changes clear it in place, so the adapter keeps
	 * the same object.
	 */
	ArrayList<Object> billList = new ArrayList<Object>();
	@ViewById
	TextView titleText;
	@ViewById(R.id.paibi_bill_xlistview)
	XListView listView;
	int tabIndex = 0;
	@ViewById
	TextView classificationText;
	@ViewById
	RelativeLayout classificationLayout;
    @ViewById(R.id.top_head_container)
    FrameLayout topHeadContainer;
    @ViewById
    TextView allButton;
    @ViewById
    ImageView arrowImage;
    @ViewById
    ImageView backgroundImage;
    
	private PersonalBillActivity$GetBillReceiver receiver;
	LoadingDialog loadingDialog;

	PersonalBillActivity$SortAdapter adapter;
	/**
	 * Zero-based page number sent with each request. parseResponse advances it only when a batch
	 * suggests that more rows exist.
	 */
	int page = 0;
	/**
	 * Friend records that each parseBills call reloads from the database and that getContactName
	 * searches.
	 */
	List<Object> contacts;
	@AfterInject
	void initReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				"com.PersonalBillActivity.getBillReceiver");
		receiver = new PersonalBillActivity$GetBillReceiver(this);
		registerReceiver(receiver, intentFilter);
		loadingDialog = new LoadingDialog(this, R.style.loading_dialog_tran,
				false, R.drawable.bg_loading_white);
	}

	Handler handler = new PersonalBillHandler(this);

	@AfterViews
	void initViews() {
	        topHeadContainer.setVisibility(View.VISIBLE);
	        titleText.setText("账单");
		
		// Must be set before any response reaches parseBills, which reads contacts through it.
		databaseHelper=DatabaseHelper.getInstance(this);

		requestBills("all");
		comparator = new PersonalBillTimeComparator(this);
		Collections.sort(billList, comparator);

		// 设置适配器
		adapter = new PersonalBillActivity$SortAdapter(
				PersonalBillActivity.this, PersonalBillActivity.this, billList);
		Log.v("PersonalPaiBiBillActivity", adapter.getCount() + " "
				+ billList.size());
		listView.setPullLoadEnable(true);// 设置是否加载更多
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		loadingDialog.setLoadingImage(true, R.drawable.bg_loading_white);
		loadingDialog.setMessage("正在加载");
		loadingDialog.show();
	}

    @Click(R.id.top_head_container)
    void back(){
        this.finish();
    }
	private String whichSource;
	int lastTab = -1;

	@Click
	void onAllClick() {
		// Resetting page and clearing billList before requesting starts the "all" listing from its
		// first page.
		page = 0;
		billList.clear();

		requestBills("all");
		tabIndex = 0;
		classificationText.setText("分类");
		lastTab = 0;
		updateTabColors(tabIndex);

	}

	@Click
	void onClassificationClick() {

		showPopup();
		// Index 2 highlights the category tab while the popup is open.
		updateTabColors(2);
	}

	

	/**
	 * Index 0 gives the all tab the first color and the category text the second. Index 2 swaps
	 * them, index 1 gives both the second color, and other values change nothing.
	 */
	private void updateTabColors(int index) {
        if (index == 0) {
            allButton.setTextColor(0xFF00c9d5);
	        classificationText.setTextColor(0xFF979998);
	      } else if (index == 1) {
	        allButton.setTextColor(0xFF979998);
	        classificationText.setTextColor(0xFF979998);
	      } else if (index == 2) {
	        allButton.setTextColor(0xFF979998);
	        classificationText.setTextColor(0xFF00c9d5);
	      }
	}

	private void requestBills(String type) {
		// Stored so that onLoadMore can repeat the same filter.
		whichSource = type;
		Intent intent = new Intent();
		intent.putExtra("command", "common");
		intent.setAction("com.SycService.LoginMyReceiver");
		// Limits the broadcast to receivers in this app's own package.
		intent.setPackage(getPackageName());
		// Carries the same action string that initReceiver registers GetBillReceiver for.
		intent.putExtra("action",
				"com.PersonalBillActivity.getBillReceiver");

		intent.putExtra("url",
				"http://203.0.113.10/RealEstate/index.php?m=Paibi&a=getPaibiRecordList");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sess_session_id", AppConstants.sessionId);
		map.put("username", AppConstants.username);
		map.put("which_source", whichSource);
		// Sends the current page with a page size of 30. parseBills treats a batch of exactly that
		// length as a sign that more pages exist.
		map.put("page",  page + "");
		map.put("n","30");
		intent.putExtra("map", map);
		sendBroadcast(intent);
	}

	PersonalBillTimeComparator comparator;
	private boolean hasMore;

	final List<Object> parseResponse(String response) {
		List<Object> billList = new ArrayList<Object>();
		try {
			boolean isShowToast = false;
			// Reset on each response and set again only by parseBills, so it reflects this reply
			// alone.
			hasMore = false;
			String data = new JSONObject(response).getString("data");
			JSONObject dataJSONobject = new JSONObject(data);
			// A section whose key is absent, or whose value is the text "false", adds no bills.
			// Only a present list sets isShowToast.
			if (dataJSONobject.has("recharge")) {
				String rechargeData = dataJSONobject.getString("recharge");
				if (!"false".equals(rechargeData)) {
					List<Object> rechargeList = parseBills("recharge",
							rechargeData);
					billList.addAll(rechargeList);
					isShowToast = true;
				}
			} 
			if (dataJSONobject.has("give")) {
				String giveData = dataJSONobject.getString("give");
				if (!"false".equals(giveData)) {
					List<Object> giveList = parseBills("give", giveData);
					billList.addAll(giveList);
					isShowToast = true;
				}
			} 
			
			// 没有任何账单数据时通知界面
			if (!isShowToast) {
				Message message = new Message();
				message.what = 11113;
				handler.sendMessage(message);
			} else if (!hasMore) {
				listView.setPullLoadEnable(false);
			} else {
				page++;
				listView.setPullLoadEnable(true);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return billList;
	}

	private List<Object> parseBills(String flag, String response)
			throws JSONException {
		final List<Object> billList = new ArrayList<Object>();
		JSONArray array = new JSONArray(response);
		contacts = databaseHelper.queryAll("friend");
		Log.i("tags","---contacts:"+contacts.size());
		boolean isScroll=false;
		if ("recharge".equals(flag)) {
			int length=array.length();
			// Exactly 30 entries, the requested page size, marks this type as possibly having
			// another page.
			if (length==30) {
				isScroll=true;
			}



			for (int i = 0; i < length; i++) {

				JSONObject jsonObject = array.getJSONObject(i);

				String db_send_name = jsonObject.getString("sender_username");
				String db_receiver_username = jsonObject.getString("receiver_username");
				String db_paibi = jsonObject.getString("paibi");
				String db_bill_time = jsonObject.getString("create_time");
				// Times are sliced at fixed positions: 0–3 year, 5–6 month, 8–9 day and 11–15 hour
				// and minute. A time shorter than 16 characters throws
				// StringIndexOutOfBoundsException, which the JSONException handler in
				// parseResponse does not catch.
				String db_year = db_bill_time.substring(0, 4);
				String db_month = db_bill_time.substring(5, 7);
				String db_day = db_bill_time.substring(8, 10);

				String hour = db_bill_time.substring(11, 16);
				String money = jsonObject.getString("money");
				EntityBill bill = new EntityBill(flag, "", db_send_name, "",
						db_receiver_username, "", db_paibi, money, db_bill_time,
						db_year, db_month, db_day, hour, "");
				billList.add(bill);
			}
		} else {
			int length=array.length();
			if (length==30) {
				isScroll=true;
			}

			for (int i = 0; i < length; i++) {

				JSONObject jsonObject = array.getJSONObject(i);

				String db_type = jsonObject.getString("type");

				String db_send_name = jsonObject.getString("sender_username");
				String sendName;
				// The current user's own username is shown as "我" (me). Any other username is
				// looked up among the saved friends.
				if (AppConstants.username.equals(db_send_name)) {
					sendName = "我";
				} else {
					sendName = getContactName(db_send_name);
				}
				String db_receiver_username = jsonObject
						.getString("receiver_username");
				String receiverName;
				if (AppConstants.username.equals(db_receiver_username)) {
					receiverName = "我";
				} else {
					receiverName = getContactName(db_receiver_username);
				}
				String db_paibi = jsonObject.getString("paibi");
				// Gift entries take their time from startTime, while recharge entries use
				// create_time.
				String db_bill_time = jsonObject.getString("startTime");
				String db_year = db_bill_time.substring(0, 4);
				String db_month = db_bill_time.substring(5, 7);
				String db_day = db_bill_time.substring(8, 10);

				String hour = db_bill_time.substring(11, 16);
				String status = jsonObject.getString("status");

				// Entries of type "1" are dropped but still count toward the 30-entry check, so a
				// full batch can yield fewer than 30 bills.
				if (!db_type.equals("1")) {
					EntityBill bill = new EntityBill(flag, db_type,
							db_send_name, sendName, db_receiver_username,
							receiverName, db_paibi, "", db_bill_time,
							db_year, db_month, db_day, hour, status);
					billList.add(bill);
				}

			}
		}
		if (isScroll) {
			hasMore = true;
		}

		return billList;
	}
	private DatabaseHelper databaseHelper;
	/**
	 * Searches contacts for a friend whose phone equals the username and returns the first match's
	 * name. If none matches, it returns the username itself.
	 */
	private String getContactName(String db_send_name) {
		String name = db_send_name;
		for (int i = 0; i < contacts.size(); i++) {
			
			Log.v("PersonalPaiBiBillActivity", "contacts"+((EntityFriend) contacts.get(i))
			.getFriend_phone());
			if (db_send_name.equals(((EntityFriend) contacts.get(i))
					.getFriend_phone())) {
				name = ((EntityFriend) contacts.get(i)).getFriend_name();
				break;
			}
		}
		return name;
	}

	@Override
	public void onLoadMore() {
		requestBills(whichSource);

		Log.e("tags", "----"+page);
	}

	private TextView rechargeText;
	private TextView giftText;
	
	private void showPopup() {
		WindowManager manager = getWindowManager();
		Display display = manager.getDefaultDisplay();
		// The popup is a third of the screen width and is offset from the category tab by a sixth
		// of it.
		int width = display.getWidth();
		getLayoutInflater();

		LayoutInflater from = LayoutInflater.from(PersonalBillActivity.this);
		View contentView = from.inflate(
				R.layout.pai_personal_paibi_bill_popup, null, false);
		final PopupWindow window = new PopupWindow(contentView, width / 3,
		        LayoutParams.WRAP_CONTENT, true);

		rechargeText = (TextView) contentView
				.findViewById(R.id.pai_personal_paibi_bill_item_popup_recharge);
		giftText = (TextView) contentView
				.findViewById(R.id.pai_personal_paibi_bill_item_popup_gift);

		window.setBackgroundDrawable(new BitmapDrawable());

		window.showAsDropDown(classificationLayout, width / 6, 0);
        arrowImage.setImageResource(R.drawable.pai_personal_paibi_bill_arrow2);
        // The arrow and the dimmed background mark the open state. The dismiss listener below
        // restores both, however the popup closes.
        backgroundImage.setBackgroundResource(R.color.pai_color_88000000);

          rechargeText.setOnClickListener(new OnClickListener() {

           @Override
           public void onClick(View view) {
            // Each choice closes the popup, restarts at page 0 with an empty list and requests
            // only that bill type.
            window.dismiss();
            page=0;
            billList.clear();
            requestBills("recharge");
          }
        });
        giftText.setOnClickListener(new OnClickListener() {

           @Override
           public void onClick(View view) {
            window.dismiss();
            page=0;
            billList.clear();
            requestBills("give");
          }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
              arrowImage.setImageResource(R.drawable.pai_personal_paibi_bill_arrow1);
              backgroundImage.setBackgroundResource(R.color.half_transparent);

            }
          });

		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in initReceiver.
		unregisterReceiver(receiver);
	}
	  @Override
	  public void onPause() {
	    super.onPause();
	    // Analytics pause and resume calls follow the activity lifecycle.
	    MobclickAgent.onPause(this);
	  }

	  @Override
	  public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	    
	  }
}
