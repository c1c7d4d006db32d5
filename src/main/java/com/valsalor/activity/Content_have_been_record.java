/*
 * Screen that lists sent records for the project whose id arrives in the project_id extra. init
 * creates the empty record list and reads the id. initViews then starts a ContentRecordFetchThread
 * when the id is non-empty and a network is connected, and builds the list from an inflated header
 * view plus an Item_recentContentAdapter wrapped in a CardsAnimationAdapter. A pull-to-refresh
 * gesture posts a ContentRecordRefreshTask after 2000 ms. The handler, the fetch thread and the
 * refresh task are each built with this activity.
 */
package com.valsalor.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valsalor.adapter.CardsAnimationAdapter;
import com.valsalor.adapter.Item_recentContentAdapter;
import com.valsalor.bean.Bean_content_record;
import com.valsalor.swipe.SwipeUiHelper;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.content_have_been_record)
public class Content_have_been_record extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	@ViewById
	FrameLayout topHeadContainer ;
	@ViewById
	TextView titleView;
	
	String projectId;

	@ViewById
    SwipeRefreshLayout swipeRefresh;

    @ViewById
    SwipeListView listView;
    
    List<Bean_content_record> records;
    protected Item_recentContentAdapter adapter;

    @ViewById
	TextView headRoom;
	@ViewById
	TextView headNumber;
	@ViewById
	TextView headArea;
	@ViewById
	TextView headSquare;
	@ViewById
	TextView headFloor;
	@ViewById
	TextView headSynopsis;
	@ViewById
	TextView headLocation;
	@ViewById
	TextView headTitle;
	

    Handler handler = new ContentRecordHandler(this);
    
    boolean isLoading = false;
    private void loadRecords(){
    	// Each call starts a new thread, and nothing here checks isLoading first.
    	ContentRecordFetchThread thread = new ContentRecordFetchThread(this);
		thread.start();
    }

    @AfterInject
    void init() {
    	// Runs before any view exists, so records and projectId are ready when initViews reads
    	// them.
    	this.records = new ArrayList<Bean_content_record>();
    	projectId = getIntent().getStringExtra("project_id");
    }

    @AfterViews
    void initViews() {
		topHeadContainer.setVisibility(View.VISIBLE);
		titleView.setText("发送记录");
		
		// An empty id shows the service error toast and skips the network check. The network is
		// checked only for a non-empty id, and a failed check shows the network toast without
		// loading.
		if(!projectId.equals("")){
			if(CommonUtils.isNetWorkConnected(this)){
				loadRecords();
			}else{
				showShortToast("网络异常");
			}
		}else{
			showShortToast("服务器异常，请联系客服!");
		}
		
		swipeRefresh.setOnRefreshListener(this);
		SwipeUiHelper.getInstance().setupRefreshColors(swipeRefresh);
		
		/**
		 * 如果想要对侧滑功能作出改变，请修改SwipeUiHelper
		 */
		SwipeUiHelper.getInstance().applySwipeSettings(listView, this);
		// The header is inflated with no parent, and the head fields are reassigned to its views.
		// This replaces whatever onViewChanged found in the activity layout, so later writes to
		// these fields go to the header.
		View headerView = LayoutInflater.from(this).inflate(R.layout.head_content_record, null);
		headRoom = (TextView)headerView.findViewById(R.id.head_content_record_room);
		headNumber = (TextView)headerView.findViewById(R.id.head_content_record_number);
		headTitle = (TextView)headerView.findViewById(R.id.head_content_record_title);
		headArea = (TextView)headerView.findViewById(R.id.head_content_record_area);
		headSquare = (TextView)headerView.findViewById(R.id.head_content_record_square);
		headFloor = (TextView)headerView.findViewById(R.id.head_content_record_floor);
		headSynopsis = (TextView)headerView.findViewById(R.id.head_content_record__synopsis);
		headLocation = (TextView)headerView.findViewById(R.id.head_content_record_location);
		// The header is added before setAdapter, so it sits above the records.
		listView.addHeaderView(headerView);
		adapter = new Item_recentContentAdapter(this);
		// The animation wrapper is given the list view before being set as its adapter. The list
		// shows the wrapper, while adapter keeps the inner Item_recentContentAdapter.
		AnimationAdapter animAdapter = new CardsAnimationAdapter(adapter);
        animAdapter.setAbsListView(listView);
        listView.setAdapter(animAdapter);
    }
	@Click
	void back() {
		finish();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The page name matches onPageStart in onResume, so each visit is paired under the same
		// name.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onRefresh() {
		 // A new local Handler, separate from the handler field. It is created on the thread that
		 // calls onRefresh, and the task runs on that same thread 2000 ms later.
		 Handler handler = new Handler();
		 handler.postDelayed(new ContentRecordRefreshTask(this), 2000);
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
	
	

}
