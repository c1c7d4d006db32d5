/*
 * Shows the user's houses in a pull-to-refresh list with a search header, built from the
 * uploadedHouses list and from rows read out of the local database tables. initData runs first: it
 * creates the shared lists and maps, starts a worker thread with a HomePageApi client, reads the
 * local tables and queues a background count. initViews runs once the views are bound: it builds a
 * HouseAdapter over those same collections, wraps it in a card animation and wires the search box
 * and refresh listener. refreshAdapter, flushList and searchHouses hand the current collections to
 * that adapter, so the collections must be refilled before any of them is called.
 */
package com.valsalor.fragment;

import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valsalor.adapter.CardsAnimationAdapter;
import com.valsalor.adapter.HouseAdapter;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.UploadHouseBean;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.project.ProjectApi;
import com.valsalor.http.project.HomePageApi;
import com.valsalor.swipe.SwipeUiHelper;
import com.valsalor.utils.Aliyun.AliyunUtil;
import com.valsalor.utils.ConversionPinyin;
import com.valsalor.utils.StringUtils;
import com.valsalor.view.ClearEditText;
import com.valsalor.view.dialog.LoadingDialog;
import com.valsalor.view.view.BgLoadView_;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.fragment_index)
public class Activity_Home extends  BaseFragment implements OnRefreshListener
{
	
	/**
	 * Static, so every instance shares the size last measured in initViews; it is passed to each
	 * HouseAdapter built here.
	 */
	public static int screenWidth, screenHeight;

	
	@ViewById  SwipeRefreshLayout refreshLayout;
	@ViewById  SwipeListView listView;

	@ViewById TextView noDataView;
	@ViewById  ProgressBar progressBar;
	
	BgLoadView_ loadView;
	
	DatabaseHelper houseDatabase;
	
	ClearEditText searchEdit;
	TextView searchTextView;
	
	/**
	 * houseDetails holds EntityHouseDetail rows from house_detail and addHouseDetails rows from
	 * add_home_detail; searchHouses and refreshHouseDetails cast houseDetails elements to
	 * EntityHouseDetail, so nothing else may be stored there.
	 */
	protected List<Object> houseDetails, addHouseDetails;
	/**
	 * housePictures maps a house_detail_id to its cover picture path, and homeDetails maps the
	 * same id to the room summary built by StringUtils.getHome.
	 */
	protected Map<Integer, String> housePictures,homeDetails;
	
	protected HouseAdapter adapter;
	protected List<UploadHouseBean> uploadedHouses;
    
	HomePageApi httpClient;
	
	UploadReceiver loginReceiver;
	LoadingDialog loadingDialog;
	boolean hasRefreshed = false,hasLoaded;
	HashMap<String, Boolean> progressStates = new HashMap<String, Boolean>();
	
	//进度条的布局
	
	Map<String,LinearLayout> progressLineMap = new HashMap<String,LinearLayout> ();
	//进度条
	
	Map<String,ProgressBar> progressBarMap = new HashMap<String,ProgressBar>();
	
	/**
	 * Not read anywhere in this class.
	 */
	private Map<String, Long> byteCounts = new HashMap<String, Long>();
	public static int instanceCount = 0;
	
	public static boolean isRunning = false ;
	
	int pageIndex = 0;
	
	private int scrollState = 0;
	  
	//记录已解析的房屋数据条数
	int loadedCount = 0;
	int pageSize = 10;
	
	/**
	 * Keyed by house_detail_id as a string; refreshHouseDetails puts the stored total and uploaded
	 * byte counts here.
	 */
	HashMap<String, Long> totalBytes = new HashMap<String,Long>();
	HashMap<String, Long> uploadedBytes = new HashMap<String, Long>();
	
	private  ConversionPinyin ccBean;
	
	/**
	 * Resized in initViews and flushList to one more than the item count.
	 */
	private String[] menuItems = null; 
	
	Handler handler = new HomeHandler(this) ;
	
	/**
	 * Returns true when any pinyin form that ConversionPinyin.getPinyin gives for values starts
	 * with str2, ignoring case. Example: if one form is "ZHONGGUAN", the query "zhong" matches.
	 */
	private Boolean matchesPinyin(String values, String str2) {
		boolean flag = false;
		Object[] pinyin = ccBean.getPinyin(values).toArray();

		for (int k = 0; k < pinyin.length; k++) {
			if (pinyin[k].toString().toUpperCase().startsWith(str2.toString().toUpperCase())) {
					flag = true;
					break;
			}
		}
				
		return flag;
	}

	/**
	 * Works like matchesPinyin but tests the forms from getPinyinFirst, so a query can match
	 * through those forms as well.
	 */
	private Boolean matchesPinyinFirst(String values, String str2) {
		boolean flag = false;
		Object[] pinyin = ccBean.getPinyinFirst(values).toArray();

		for (int k = 0; k < pinyin.length; k++) {
			if (pinyin[k].toString().toUpperCase().startsWith(str2.toString().toUpperCase())) {
					flag = true;
					break;
			}
		}
		return flag;
	}
	
	/**
	 * Counts distinct rooms photographed for one house: the group by on
	 * home_picture_home_detail_id makes each room one row. Example: pictures for rooms 3, 3 and 5
	 * give 2. Returns 0 when StringUtils.checkNull flags the user name.
	 */
	private int countHomePictures(int houseDetailId) {
		System.out.println("获取拍照的房间数");
		if (StringUtils.checkNull(AppConstants.userName))
			return 0;
		else {
			// sqlEscapeString quotes the user name; the house id is an int, so it is joined into
			// the query as a plain number.
			String sql = "select * from home_picture where username="
					+ DatabaseUtils.sqlEscapeString(AppConstants.userName)
					+ " and home_picture_house_detail_id=" + houseDetailId
					+ " group by home_picture_home_detail_id";
			// The cursor is closed right after counting so it is not left open.
			Cursor existCursor = houseDatabase.rawQuery2(sql);
			int num = existCursor.getCount();
			existCursor.close();
			return num;
		}
	}

	
	/**
	 * 按名称、编号或拼音过滤房屋列表
	 * @param str 搜索条件
	 */
final void searchHouses(String str){
		
		// Fresh lists keep the master lists untouched while they are filtered.
		List<Object> searchedFilterHouseDetails = new ArrayList<Object>();
		List<UploadHouseBean> searchedFilterUploadedHouses = new ArrayList<UploadHouseBean>();
		
		
		if( !StringUtils.isEmpty(str)){
			searchedFilterHouseDetails.clear();
			for (int fromPosition = 0; fromPosition < houseDetails.size(); fromPosition++) {
				EntityHouseDetail house = (EntityHouseDetail) houseDetails.get(fromPosition);
				String contents = house.getHouse_detail_community_name();
				String strNumber = house.getHouse_detail_serial_number()+"";
				// A house matches if its community name contains the query, its serial number
				// starts with StringUtils.StringZero(query), or a pinyin form of the name starts
				// with the query.
				if( contents.indexOf(str.toString()) != -1|| strNumber.startsWith(StringUtils.StringZero(str))
						|| matchesPinyin(contents,str)|| matchesPinyinFirst(contents,str)
						)
					{
						searchedFilterHouseDetails.add(house);
					}
				}
			
			for(int fromPosition = 0; fromPosition < uploadedHouses.size(); fromPosition++) {
				UploadHouseBean house = uploadedHouses.get(fromPosition);
				String contents = house.getName();
				// Uploaded houses are matched on their numeric id, since they carry no serial
				// number field.
				String strNumber = house.getId()+"";
				if( contents.indexOf(str.toString()) != -1|| strNumber.startsWith(StringUtils.StringZero(str))
						|| matchesPinyin(contents,str)|| matchesPinyinFirst(contents,str)
						)
					{
						searchedFilterUploadedHouses.add(house);
					}
				}
		}else{
			// An empty query hands the adapter the master lists themselves, not copies.
			searchedFilterHouseDetails = houseDetails;
			searchedFilterUploadedHouses = uploadedHouses;
		}
		adapter.updateListView( searchedFilterUploadedHouses,searchedFilterHouseDetails, null );
	}

	
	/**
	 * 从数据库读取本地房屋列表及其封面图片和房间信息
	 */
	final void refreshHouseDetails() {
		System.out.println("获取数据库中房子信息的数据");
		addHouseDetails.clear();
		// The cleared lists are then replaced by new lists from queryAll, so refreshAdapter must
		// run afterwards for the adapter to see the new rows.
		addHouseDetails = houseDatabase.queryAll("add_home_detail");
		houseDetails.clear();
		houseDetails = houseDatabase.queryAll("house_detail");
		housePictures.clear();
		for (int i = 0; i < houseDetails.size(); i++) {
			EntityHouseDetail houseDetail = (EntityHouseDetail) houseDetails
					.get(i);
			int houseId = houseDetail.getHouse_detail_id();
			// Long.parseLong throws NumberFormatException if a stored byte count is not a plain
			// integer, and that exception leaves this method.
			totalBytes.put(
					houseDetail.getHouse_detail_id() + "",
					Long.parseLong(houseDetail
							.getHouse_detail_totalbyte()));
			uploadedBytes.put(
					houseDetail.getHouse_detail_id() + "",
					Long.parseLong(houseDetail
							.getHouse_detail_uploadbyte()));
			List<Object> homePictures = houseDatabase.queryWithCondition(
					"home_picture", "home_picture_house_detail_id=?",
					new String[] { houseId + "" });
			for (int j = 0; j < homePictures.size(); j++) {
				EntityHomePicture homePicture = (EntityHomePicture) homePictures
						.get(j);
				String home_picture_isLogo = homePicture
						.getHome_picture_boolean();
				// The first picture whose flag equals "true" becomes the cover and the rest are
				// skipped. A house with no such picture gets no entry in housePictures.
				if ("true".equals(home_picture_isLogo)) {
					housePictures.put(houseId,
							homePicture.getHome_picture_current());
					break;
				}
			}
		}
		homeDetails.clear();
		
		// A second pass over the same houses builds the room summary for each house id.
		for (int i = 0; i < houseDetails.size(); i++) {
			int houseId = ((EntityHouseDetail) houseDetails.get(i))
					.getHouse_detail_id();
			List<Object> homelist = houseDatabase.queryWithCondition(
					"home_detail", "home_detail_house_detail_id=?",
					new String[] { houseId + "" });
			String string = StringUtils.getHome(homelist);
			homeDetails.put(houseId, string);
		}
	}

	/**
	 * 本地房屋列表
	 */
	final List<UploadHouseBean> loadLocalHouses() {
		System.out.println("从数据库中获取所有本地房子信息");
		List<UploadHouseBean> houses = new ArrayList<UploadHouseBean>();
		List<Object> localHouseDetails;
		if (houseDatabase != null) {
			{
				UploadHouseBean ReceiveHouseDetail;
				localHouseDetails = houseDatabase
						.queryWithOptions(
								"house_detail",
								new String[] { "house_detail_id",
										"house_detail_community_name",
										"house_detail_all_price",
										"house_detail_housing_area",
										"house_detail_all_floor",
										"house_detail_current_floor",
										"house_detail_serial_number",
										"house_detail_brief_introduction",
										"house_detail_promotional_title",
										"house_detail_map_name",
										"house_detail_x",
										"house_detail_y", "house_detail_map_picture",
										"house_detail_type",
										"house_detail_send_name", "house_detail_send_phone",
										"house_detail_upload",
										"house_detail_upload_time", "house_detail_totalbyte",
										"house_detail_uploadbyte",
										"house_detail_share_id",
										"house_detail_phone", "house_detail_avg_price",
										"house_detail_uploadtype",
										"house_detail_selltype",
										"house_detail_housetype",
										"house_detail_rentingtype" },
								"(house_detail_upload=? or house_detail_upload=? or house_detail_upload=?) and username=?",
								new String[] { "4", "3", "2", AppConstants.userName },
								null, null, " house_detail_id desc");
				for (int i = 0; i < localHouseDetails.size(); i++) {
					int id;
					ReceiveHouseDetail = new UploadHouseBean();
					EntityHouseDetail houseDetail = (EntityHouseDetail) localHouseDetails
							.get(i);
					String serial_number = houseDetail.getHouse_detail_serial_number();
					// A serial number that StringUtils.checkMath accepts becomes the id; otherwise
					// the local id is negated. Example: serial "1023" gives 1023, while a
					// non-numeric serial on house_detail_id 7 gives -7, which cannot collide with
					// a positive parsed serial.
					if( StringUtils.checkMath(serial_number) ){
						id = Integer.parseInt(serial_number);
						ReceiveHouseDetail.setId(id);
					}else{
						id = houseDetail.getHouse_detail_id() * -1;
						ReceiveHouseDetail.setId(id);
					}
					ReceiveHouseDetail.setCollect("0");
					ReceiveHouseDetail.setName(houseDetail.getHouse_detail_community_name());
					ReceiveHouseDetail.setState("success");
					ReceiveHouseDetail.setTime("");
					ReceiveHouseDetail.setTotal(houseDetail.getHouse_detail_all_price());
					ReceiveHouseDetail.setDeleteId("");
					int homePictures = countHomePictures(houseDetail.getHouse_detail_id());
					// The address slot carries the photographed-room count followed by 房, for
					// example "2房".
					ReceiveHouseDetail.setAddress(homePictures + "房");
					ReceiveHouseDetail.setPicUrl("");
					houses.add(ReceiveHouseDetail);
				}
			}
			return houses;
		}
		return houses;
	}

	/**
	 * 从网络接口获取最新的数据
	 */
	
	final void startHouseLoad() {
		httpClient = new HomePageApi();
		FetchHomeThread newInstance = new FetchHomeThread(this);
		newInstance.start();
	}

	/**
	 * 从网络接口获取所有已上传的房屋
	 */
	final void loadUploadedHouses() {
		System.out.println("获取所有已经上传的房子信息");
		// Cleared before the worker thread starts, so entries from the previous load are dropped.
		uploadedHouses.clear();
		httpClient = new HomePageApi();
		FetchHomeWithDbThread updateHouseDetals = new FetchHomeWithDbThread(this);
		updateHouseDetals.start();
	}
	
	final void showNoData(){
		noDataView.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.GONE);
	}
	
	final void showList(){
		noDataView.setVisibility(View.GONE);
		refreshLayout.setVisibility(View.VISIBLE);
    }
	/**
	 * 上传失败的房子信息
	 */
	final List<UploadHouseBean> loadFailedHouses() {
		System.out.println("从数据库中获取上传失败的房子信息");
		int id;
		List<UploadHouseBean> houses = new ArrayList<UploadHouseBean>();
		List<Object> failedHouseDetails;
		if (houseDatabase != null) {
			{
				UploadHouseBean houseDetail_old;
				failedHouseDetails = houseDatabase
						.queryWithOptions(
								"house_detail",
								new String[] {
										"house_detail_id",
										"house_detail_community_name",
										"house_detail_all_price",
										"house_detail_housing_area",
										"house_detail_all_floor",
										"house_detail_current_floor",
										"house_detail_serial_number",
										"house_detail_brief_introduction",
										"house_detail_promotional_title",
										"house_detail_map_name",
										"house_detail_x",
										"house_detail_y",
										"house_detail_map_picture",
										"house_detail_type",
										"house_detail_send_name",
										"house_detail_send_phone",
										"house_detail_upload",
										"house_detail_upload_time",
										"house_detail_totalbyte",
										"house_detail_uploadbyte",
										"house_detail_share_id",
										"house_detail_phone",
										"house_detail_avg_price",
										"house_detail_uploadtype",
										"house_detail_selltype",
										"house_detail_housetype",
										"house_detail_rentingtype" },
								"(house_detail_upload=? or house_detail_upload=? or house_detail_upload=? ) and username=?",
								new String[] { "4", "3", "2", AppConstants.userName },
								null, null, " house_detail_id desc");
				for (int i = 0; i < failedHouseDetails.size(); i++) {
					houseDetail_old = new UploadHouseBean();
					EntityHouseDetail houseDetail = (EntityHouseDetail) failedHouseDetails
							.get(i);
					String serial_number = houseDetail.getHouse_detail_serial_number();
					Log.e("TAG", "serial_number:"+serial_number);
					if( StringUtils.checkMath(serial_number) ){
						Log.e("TAG", "serial_number:    1"+serial_number);
						id = Integer.parseInt(serial_number);
						houseDetail_old.setId(id);
					}else{
						Log.e("TAG", "serial_number:    2"+serial_number);
						id = houseDetail.getHouse_detail_id() * -1;
						houseDetail_old.setId(id);
					}
					Log.e("TAG", "houseDetail"+houseDetail_old.getId());
					houseDetail_old.setCollect("0");
					houseDetail_old.setName(houseDetail.getHouse_detail_community_name());
					houseDetail_old.setState("success");
					houseDetail_old.setTime("");
					houseDetail_old.setTotal(houseDetail.getHouse_detail_all_price());
					houseDetail_old.setDeleteId("");
					int homePictures = countHomePictures(houseDetail.getHouse_detail_id());
					houseDetail_old.setAddress(homePictures + "房");
					houseDetail_old.setPicUrl("");

					houses.add(houseDetail_old);
				}
			}
		}
		Log.e("TAG", "DB FAil:"+houses.size());
		return houses;
	}

	/**
	 * With an adapter in place, every collection is pushed into it. Otherwise an adapter is
	 * created and set on the list directly. Either way the progress maps are read back, so this
	 * fragment and the adapter share the same map objects.
	 */
	final void refreshAdapter(){
		if( adapter != null ){
			adapter.notifyAllList(uploadedHouses, houseDetails, addHouseDetails, housePictures, homeDetails, progressLineMap, progressBarMap);
			progressBarMap = adapter.getProgressBarMap();
			progressLineMap = adapter.getProgressLineMap();
		}else{
			adapter = new HouseAdapter(
					getActivity(),
					uploadedHouses, houseDetails, addHouseDetails,
					housePictures,homeDetails,screenWidth, screenHeight,progressLineMap,progressBarMap);
			listView.setAdapter(adapter);
			progressBarMap = adapter.getProgressBarMap();
			progressLineMap = adapter.getProgressLineMap();
		}
	}  
	/**
	 * Reloads the database collections and then shows either the empty view or the list. The
	 * choice rests only on uploadedHouses, so a user with local rows but no uploaded houses still
	 * sees the empty view.
	 */
	final void flushList() {
		Log.e("homeactivity", "flushList______________________________flushList");
		refreshHouseDetails();
		if (uploadedHouses.size() == 0) {
			showNoData();
			loadView.setVisibility(View.GONE);
		} else {
			showList();
			
		}
		refreshAdapter();
		menuItems = new String[houseDetails.size() + 1];

	}

	/**
	 * 解析首页返回的房屋JSON
	 * @param next JSON数组字符串
	 * @return 房屋列表
	 */
	public List<UploadHouseBean> parseHouseJson(String next) {
		System.out.println("解析首页获取到数据的信息");
		JSONArray houseJsonArray;
		List<UploadHouseBean> houses = new ArrayList<UploadHouseBean>();
		try {
			houseJsonArray = new JSONArray(next);
			// The count is added before parsing, so it grows by the whole array length even if a
			// later element fails.
			loadedCount += houseJsonArray.length();
			int length = houseJsonArray.length();
			for (int i = 0; i < houseJsonArray.length(); i++) {
				String json = houseJsonArray.getString(i);
				UploadHouseBean houseDetail = new UploadHouseBean();
				JSONObject Jsonobject = new JSONObject(json);
				int id = Jsonobject.getInt("id");
				String name = Jsonobject.getString("name");
				String address = Jsonobject.getString("address");
				String total = Jsonobject.getString("total");
				String picUrl = Jsonobject.getString("url");
				String collect = Jsonobject.getString("collection");
				String time = Jsonobject.getString("time");
				String deleteId = Jsonobject.getString("h_id");
				houseDetail.setId(id);
				houseDetail.setName(name);
				houseDetail.setAddress(address);
				houseDetail.setTotal(total);
				houseDetail.setPicUrl(picUrl);
				houseDetail.setCollect(collect);
				houseDetail.setTime(time);
				houseDetail.setDeleteId(deleteId);
				houses.add(houseDetail);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return houses;
	}

	
	/**
	 * @描述 ：初始化数据
	 */
	@AfterInject
	void initData(){
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 键盘弹出时平移窗口
		
		// 中文搜索开始
		ccBean = new ConversionPinyin();
		// 中文搜索结束
		
		AliyunUtil aliyun = new AliyunUtil(getActivity());
		aliyun.initAliyun();
		
		// 添加广播
		loginReceiver = new UploadReceiver(this);
		IntentFilter filter = new IntentFilter("com.HomeActivity.MyReceiverLogin");
		getActivity().registerReceiver(loginReceiver, filter);
		// 初始化本地数据库
		houseDatabase = new DatabaseHelper(getActivity());
		// These collections must exist before the next two calls, which clear them and would
		// otherwise throw NullPointerException.
		uploadedHouses = new ArrayList<UploadHouseBean>();
		houseDetails = new ArrayList<Object>();
		addHouseDetails = new ArrayList<Object>();
		housePictures = new HashMap<Integer, String>();
		homeDetails = new HashMap<Integer, String>();
	
		loadUploadedHouses();
		
		refreshHouseDetails();
		
		// 后台获取房源数量
		 fetchCount();
	}
	
	@Background
    void fetchCount() {
        ProjectApi api = new ProjectApi();
        int result = api.getTitleLength(
                AppConstants.userId, AppConstants.userName);
        if (result > 0) {
        	AppConstants.titleLength = result;
        }
    }
	
	/**
	 * 
	 * @描述 ：初始化视图
	 */
	@AfterViews
	void initViews(){
		// Looked up in the host activity's view tree, not in this fragment's layout.
		loadView =  (BgLoadView_) getActivity().findViewById(R.id.bg_load);
		// 获取屏幕宽高
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		//设置listview的背景的颜色
		listView.setBackgroundResource(R.color.background);
		// list添加下拉刷新控件
		refreshLayout.setOnRefreshListener(Activity_Home.this);
		SwipeUiHelper.getInstance().setupRefreshColors(refreshLayout);
		SwipeUiHelper.getInstance().applySwipeSettings(listView,getActivity());
		// 中文搜索开始
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.title_editclear, null);
		
		searchEdit = (ClearEditText) view.findViewById(R.id.search_clearedit);
		searchTextView = (TextView) view.findViewById(R.id.search_textview);
		// The search header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(view);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		// 中文搜索结束
		if (adapter == null) {
			adapter = new HouseAdapter(
					getActivity(), uploadedHouses,
					houseDetails, addHouseDetails,housePictures,
					homeDetails,screenWidth,screenHeight, progressLineMap,progressBarMap);
		}else{
			adapter.notifyDataSetChanged();
		}
		//listview的启动动画特效
		AnimationAdapter ala = new CardsAnimationAdapter(adapter);
        
        ala.setAbsListView(listView);// 渐显动画的载体（ListView or GridView）
		listView.setAdapter(ala);
		
		// The fragment keeps the adapter's maps so later updates write to the same objects the
		// rows use.
		progressBarMap = adapter.getProgressBarMap();
		progressLineMap = adapter.getProgressLineMap();
	
		//按子元素的个数创建菜单项
		menuItems = new String[adapter.getCount() + 1];
		
		
		listView.setOnBottomListener(new NoOpClickListener(this));
		
		progressBar.setVisibility(View.GONE);
	
		loadView.setOnReClickListener(new RetryClickListener(this) );
		
	}
	
	@Click
	void onEmptyClick() {
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the shared static counter when this instance is destroyed.
		instanceCount = 0;
		// Unregisters the receiver from initData; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		getActivity().unregisterReceiver(loginReceiver);
	}
	// 友盟统计
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
	
	/**
	 * @描述 ：刷新
	 */
	@Override
	public void onRefresh() {
		// The new Handler is bound to the calling thread's looper, so RefreshRunnable runs on that
		// thread 2000 ms later.
		new Handler().postDelayed(new RefreshRunnable(this), 2000);
	}

	// 友盟统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
}
