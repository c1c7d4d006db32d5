/*
 * Backs a list view of houses, where each row shows either a locally recorded house (from
 * dataList, mapPic, mapHome and homeAddList) or a remote listing (from the UploadHouseBean
 * itself). The choice depends on whether getExists finds a matching local record and
 * AndroidFileUtil reports its files complete. Row clicks go to listener objects that receive this
 * adapter and the position and call back into its package-level methods such as delHouse,
 * repeatUpload, send, share and changeTitleDialog. The data collections are shared with the caller
 * and swapped by notifyAllList or updateListView. Deleting removes database rows, then local
 * files, then the row, and reaches the server on a DeleteHouseThread only when a mobile is given.
 */
package com.valsalor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsalor.activity.HomeDetailFromUrlActivity_;
import com.valsalor.activity.PersonalContactsMainActivity_;
import com.valsalor.activity.PersonalPaibiFriend_;
import com.valsalor.bean.EntityAddHomeDetail;
import com.valsalor.bean.EntityHomeDetail;
import com.valsalor.bean.EntityHomePicture;
import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.bean.UploadHouseBean;
import com.valsalor.config.AppConstants;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.http.AppConfig;
import com.valsalor.http.project.ProjectApi;
import com.valsalor.utils.AboutPictureProcess;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.Options;
import com.valsalor.utils.ProgressDialogUtil;
import com.valsalor.utils.StringUtils;
import com.valsalor.wedget.SlideActivity.SlideLauncher;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yipai.realestate.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseAdapter extends BaseAdapter{
	Context mContext;
	private LayoutInflater inflater;
	/**
	 * Rows shown by the list; getCount and getItem read it directly, so it must be non-null and
	 * every position handed to the listeners must still be inside it.
	 */
	List<UploadHouseBean> list;
	/**
	 * Only screenWidth is read after construction: getView sizes every row from it.
	 */
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Keyed by house_detail_id; the value is the picture path that showNormalHouse decodes for the
	 * row image.
	 */
	private Map<Integer, String> mapPic;//首页图片
	/**
	 * Keyed by house_detail_id; when present, its text is put before the room names in the room
	 * line.
	 */
	Map<Integer, String> mapHome;//房屋类型
	
	/**
	 * Holds EntityHouseDetail elements; getExists returns indexes into it, and repeatUpload and
	 * changeTitleDialog index it directly by the position they are given.
	 */
	List<Object> dataList;//详情
	/**
	 * Holds EntityAddHomeDetail elements for all houses; showNormalHouse filters them by house id
	 * to build the room line.
	 */
	List<Object> homeAddList;//房屋类型下的房间
	
	//数据提交到网络
	ProjectApi instruction;
	
	DatabaseHelper db;
	
	/**
	 * Keyed by house id as a string and filled by showNormalHouse for each local row bound. The
	 * constructor's parameters of the same names are not stored, so these start as new empty maps
	 * until notifyAllList replaces them.
	 */
	private Map<String, LinearLayout> progressLineMap = new HashMap<String, LinearLayout>();
	private Map<String, ProgressBar> progressBarMap = new HashMap<String, ProgressBar>();
	
	/**
	 * Holds the title dialog most recently shown by changeTitleDialog.
	 */
	Dialog dialog;
	
	public HouseAdapter(Context context,List<UploadHouseBean> list1,List<Object> dataList,List<Object> homeAddList,
			Map<Integer, String> mapPic,Map<Integer, String> mapHome,int screenWidth,int screenHeight,
			Map<String, LinearLayout> progressLineMap,Map<String, ProgressBar> progressBarMap) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);  
		this.list = list1;
		this.dataList = dataList;
		this.homeAddList = homeAddList;
		this.mapPic = mapPic;
		this.mapHome = mapHome;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		
		instruction = new ProjectApi();
		
		db = new DatabaseHelper(context);
		
		//图片异步加载
		imageLoaders = ImageLoader.getInstance();
        // These display options are used by showUrlHouse when it loads remote pictures.
        options = Options.getCustomOptions();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public Map<String, ProgressBar> getProgressBarMap() {
		return progressBarMap;
	}

	public Map<String, LinearLayout> getProgressLineMap() {
		return progressLineMap;
	}

	/**
	 * Uses the view-holder pattern: a new row view is inflated only when the list has no view to
	 * recycle. Its child views are looked up once and cached in a HouseViewHolder stored as the
	 * view's tag.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		HouseViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.pai_home_main_item, null);
			holder = new HouseViewHolder(this);
			holder.itemLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item);
			holder.centerLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_center);
			holder.nameText = (TextView) view.findViewById(R.id.pai_home_main_item_name);
			holder.priceText = (TextView) view.findViewById(R.id.pai_home_main_item_price);
			holder.roomText = (TextView) view.findViewById(R.id.pai_home_main_item_room);
			holder.collectImage = (ImageView) view.findViewById(R.id.pai_home_main_item_collect);
			holder.idText = (TextView) view.findViewById(R.id.pai_home_main_item_id);
			holder.houseImage = (ImageView) view.findViewById(R.id.pai_home_main_item_image);
			holder.sendLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_send);
			holder.shareLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_share);
			holder.shareImage = (ImageView) view.findViewById(R.id.pai_home_detail_img_share);
			holder.deleteLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_delect);
			holder.frameLayout = (FrameLayout) view.findViewById(R.id.pai_home_main_item_fl);
			
			holder.progressLine = (LinearLayout) view.findViewById(R.id.pai_home_main_item_pbline);
			holder.progressBar = (ProgressBar) view.findViewById(R.id.pai_home_main_item_progressbar);
			holder.unupedLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_unuped);
			holder.unupSeeLayout = (RelativeLayout) view.findViewById(R.id.pai_home_main_item_unupsee);
			holder.unupedDelLayout = (LinearLayout) view.findViewById(R.id.pai_home_main_item_unupeddel);
			
			view.setTag(holder);
		} else {
			holder = (HouseViewHolder) view.getTag();
		}
		
		// Progress is reset on every bind, so a recycled row does not keep the progress of the
		// house it showed before.
		holder.progressBar.setMax(100);
		holder.progressBar.setProgress(0);
		
		// Row height keeps a 310:720 ratio to the screen width, e.g. a 720 px wide screen gives
		// 310 px rows and 1080 px gives 465 px.
		AbsListView.LayoutParams aParams = new AbsListView.LayoutParams(screenWidth, 310*screenWidth/720);
	    holder.itemLayout.setLayoutParams(aParams);
	    
		// The list id is passed to getExists as text. A negative id is matched against local house
		// ids, and other ids against local serial numbers.
		int data_id = list.get(position).getId();
		
		Log.e("TAG","houseBean------:"+this.getCount());
		int exists = getExists(data_id+"");
		Log.e("TAG","getExists------ 7 :"+exists);
		
		// The local rendering is used only when a matching local record exists and all its files
		// are complete; every other case falls back to the remote rendering from the bean.
		if (exists!=-1) {
			
			EntityHouseDetail detail = (EntityHouseDetail) dataList.get(exists);
			Log.e("TAG","getExists------ 8 :"+detail.toString());
			
			if (AndroidFileUtil.getAllFileComplete(mContext, detail.getHouse_detail_id()+"")) {
				
				Log.e("TAG","getExists------ 9 :");
				String pic = mapPic.get(detail.getHouse_detail_id());
				Log.e("TAG","picUrl+++++++++++++++++++"+pic);
				String home = mapHome.get(detail.getHouse_detail_id());
				Log.e("TAG","typeHome+++++++++++++++++++"+home);
				Log.e("TAG","houseType+++++++++++++++++++"+detail.getHouse_detail_type());
				
				// The holder's collectImage is passed in the parameter named share, so
				// showNormalHouse hides the collect marker on local rows.
				showNormalHouse(detail, pic, home,homeAddList, holder.nameText, holder.houseImage, holder.roomText, holder.idText, holder.priceText, holder.unupedLayout,holder.progressLine,holder.progressBar,holder.collectImage,holder.centerLayout);
			}else {
				showUrlHouse(list.get(position), holder.nameText, holder.houseImage, holder.roomText, holder.idText, holder.priceText, holder.collectImage, holder.shareImage,holder.unupedLayout);
			}
		}else {
			showUrlHouse(list.get(position), holder.nameText, holder.houseImage, holder.roomText, holder.idText, holder.priceText, holder.collectImage, holder.shareImage,holder.unupedLayout);
		}
		
		/**
		 * 点击 详情
		 */
		holder.itemLayout.setOnClickListener(new UploadDetailClickListener(this,position));
		
		/**
		 * 点击 房屋发送
		 */
		holder.sendLayout.setOnClickListener(new SendHouseClickListener(this,position));
		
		/**
		 * 点击 房屋分享
		 */
		holder.shareLayout.setOnClickListener(new ShareHouseClickListener(this,position));
		
			 
			 /**
			  *  点击删除
			  */
			 holder.deleteLayout.setOnClickListener(new DeleteUploadClickListener(this,position));
			 
			 /**
			  * 继续上传
			  */
			 holder.unupedLayout.setOnClickListener(new RepeatUploadClickListener(this,position,holder));
			 
			 // Both this listener and the one below get the position rather than the bean, so they
			 // act on whatever sits at that index when clicked.
			 holder.unupSeeLayout.setOnClickListener(new OpenDetailClickListener(this,position));
			 
			 holder.unupedDelLayout.setOnClickListener(new HouseDeleteClickListener(this,position));

		return view;
	}
	
	private static final int setUnupVis = 11115;
	
	/**
	 * Called after the user confirms in delHouseUpload. It shows a progress dialog, cleans up
	 * local data when a house id is present, drops the row, and either finishes locally or hands
	 * off to DeleteHouseThread.
	 */
	final void delHouse(String dataId, final String mobile,final String house_detail_id,int position){
		
		ProgressDialogUtil.startProgressBar(mContext,"加载中...");
		Log.e("dawn", "删除中... dataId="+dataId+" houseId="+house_detail_id);
		
		// Database rows and files are only touched when there is a local house id; remote-only
		// rows skip straight to removing the list entry.
		if (!StringUtils.checkNull(house_detail_id)) {
			
			//删除房屋图片和录音本地文件
			List<String> picList = new ArrayList<String>();
			// File paths are collected before the rows are deleted, because the picture and home
			// rows are the only place those paths are read from here.
			List<Object> picListDB = db.queryWithCondition("home_picture", "home_picture_house_detail_id=?", new String[]{house_detail_id});
			for (int i = 0; i < picListDB.size(); i++) {
				picList.add(((EntityHomePicture)picListDB.get(i)).getHome_picture_current());
			}
			
			List<Object> listDB2 = db.queryWithCondition("home_detail", "home_detail_house_detail_id=?", new String[]{house_detail_id});
			for (int i = 0; i < listDB2.size(); i++) {
				picList.add(((EntityHomeDetail)listDB2.get(i)).getHome_detail_record());
			}
			
			
			//删除数据库图片和录音
			Log.e("dawn", "删除数据库");
			// Child tables (pictures, then homes) are cleared before the house row itself, all
			// matched on the same house id.
			long delete = db.delete2("home_picture", "home_picture_house_detail_id=?", new String[]{house_detail_id});
			Log.e("dawn", "delete home picture="+delete);
			delete = db.delete2("home_detail", "home_detail_house_detail_id=?", new String[]{house_detail_id});
			Log.e("dawn", "delete home ="+delete);
			delete = db.delete2("house_detail", "house_detail_id=?", new String[]{house_detail_id});
			Log.e("dawn", "delete house ="+delete);
			
			//删除完成之后再删除本地文件
			for (int j = 0; j < picList.size(); j++) {
				File file = new File(picList.get(j));
				if (file.exists()) {
					Log.e("dawn", "删本地文件："+picList.get(j));
					file.delete();
				}
			}
			
		}
		
		// The row is removed at the given position whatever happened above, so the position must
		// still refer to the house being deleted.
		this.list.remove(position);
		
		// With no mobile there is nothing to tell the server: the progress dialog is stopped and
		// the list refreshed right here.
		if (StringUtils.checkNull(mobile)) {
			
			ProgressDialogUtil.stopProgressBar();
			notifyDataSetChanged();
			return;
		}
		
		// Otherwise the progress dialog started above is left running while DeleteHouseThread
		// handles the server-side deletion with the same ids.
		new DeleteHouseThread(this, dataId, mobile, house_detail_id).start();
		
	}
	
	/**
	 * Only asks for confirmation; the positive button's DeleteHouseConfirmListener gets the same
	 * ids and position to carry out the deletion.
	 */
	final void delHouseUpload(final String data_id, final String phoneNumber,final String house_detail_id,int position){
		
		new AlertDialog.Builder(mContext).setTitle("确定要删除此条信息吗？")
		.setPositiveButton("确定", new DeleteHouseConfirmListener(this, data_id, phoneNumber, house_detail_id,position))
		.setNegativeButton("取消", new DeleteHouseCancelListener(this)).show();
	}
	
	/**
	 * 图片异步加载
	 */
	protected ImageLoader imageLoaders;
	protected DisplayImageOptions options;
	
	private static final int FLUSH = 11111;
	
	/**
	 * 判断集合里是否有这条数据当前手机
	 */
	final int getExists(String serialNumber) {
		
		// Returns an index into dataList, or -1 when no local record matches.
		Log.e("TAG","getExists------ 1 :"+serialNumber);
		
		int index = 0;
		// Example: "-12" has digits after its first character and parses to -12, so its absolute
		// value 12 is matched against house_detail_id. "12345" parses to a positive number and
		// falls through to the serial-number search. A one-character text skips this block
		// entirely.
		if (serialNumber.length()>1) {
			
			if (StringUtils.checkMath(serialNumber.substring(1))) {
				int data_id = Integer.parseInt(serialNumber);
				if (data_id<0) {
					data_id = data_id*-1;
					Log.e("TAG","getExists------ 2 :"+data_id);
					for (int i = 0; i < dataList.size(); i++) {
						int house_detail_id = ((EntityHouseDetail)dataList.get(i)).getHouse_detail_id();
						Log.e("TAG","getExists------ 3 :"+house_detail_id);
						if (house_detail_id==data_id) {
							int house_detail_id2 = ((EntityHouseDetail)dataList.get(i)).getHouse_detail_id();
							Log.e("TAG","getExists------ 4 :"+house_detail_id2);
							index = i;
							return index;
						}
					}
					
					// A negative id with no matching house id returns -1 at once, without trying
					// the serial-number search.
					index = -1;
					return index;
				}
			}
			
		}
		
		// Linear search for the first record whose serial number equals the text exactly; the loop
		// stops at the first hit.
		index = -1;
		for (int i = 0; i < dataList.size(); i++) {
			
			Log.e("TAG","getExists------ 5 :");
			
			String houseSerial = ((EntityHouseDetail)dataList.get(i)).getHouse_detail_serial_number();
			
			if (serialNumber.equals(houseSerial)) {
				index = i;
				Log.e("TAG","getExists------ 6 :"+houseSerial);
				break;
			}
		}
		
		return index;
	}
	
	/**
	 * 本地房屋详情
	 */
	final void intoDetailFromUrl(UploadHouseBean bean,int  house_detail_id,boolean isLocal,boolean isUped) {
		
		// The list id is sent as text under "dataId", while the house id stays an int extra.
		int data_id = bean.getId();
		Intent intent = new Intent(mContext,HomeDetailFromUrlActivity_.class);
		intent.putExtra("dataId",data_id+"");
		intent.putExtra("house_detail_id",house_detail_id);
		intent.putExtra("isLocal", isLocal);
		intent.putExtra("isUped", isUped);
		mContext.startActivity(intent);
	}
	
	/**
	 * The ll parameter is not read; only pbline and the dataList entry at position are used.
	 */
	final void repeatUpload(LinearLayout ll,LinearLayout pbline,int position){
		
		EntityHouseDetail detail = (EntityHouseDetail) dataList.get(position);
		
		// A house counts as already sent when it has a serial number other than "0".
		boolean isSendHome = !StringUtils.checkNull(detail.getHouse_detail_serial_number()) && !"0".equals(detail.getHouse_detail_serial_number());
		if (!isSendHome) {
			// A house not yet sent is uploaded on a new thread by HouseUploadTask, which gets the
			// progress line so it can report on this row.
			Thread thread = new Thread(new HouseUploadTask(this,detail,pbline,position));
			thread.start();
		}else {
			// A sent house is marked with upload status "3" in memory and in the database. Its
			// progress line is hidden, and a "releaseRepeat" broadcast with the house id is sent
			// before the list refreshes.
			detail.setHouse_detail_upload("3");
			db.update("house_detail", detail, "house_detail_id=?", new String[]{detail.getHouse_detail_id()+""});
			
			pbline.setVisibility(View.GONE);
			
			Intent intent = new Intent();
			intent.setAction("com.SycService.LoginMyReceiver");
			intent.putExtra("command", "releaseRepeat");
			intent.putExtra("house_detail_id", detail.getHouse_detail_id());
			mContext.sendBroadcast(intent);
			
			notifyDataSetChanged();
		}
		
	}
	
	/**
	 * 上传数据
	 */
	private static final int STOP_PROGRESS = 11112;
	/**
	 * Set from AppConfig.selectedIndexes while rendering a row with status "3", and read in the
	 * same loop.
	 */
	List<Integer> nowUpload;
	
	/**
	 * All upload message handling is delegated to UploadHandler, which receives this adapter.
	 */
	Handler handler = new UploadHandler(this);
	
	private static final int titalDialog = 11113;
	
	/**
	 * 发送房屋
	 */
	final void send(String mobile) {
		
		// The value passed as mobile is sent under the "serial_number" extra.
		Intent intent = new Intent(mContext, PersonalContactsMainActivity_.class);
		intent.putExtra("command", "sendHouse");
		intent.putExtra("serial_number", mobile);
		mContext.startActivity(intent);
		
	}
	
	/**
	 * 根据房源分享
	 */
	final void share(EntityHouseDetail bean,String home) {
		
		Log.i("dawn", "share");
		
		// Local variant: the serial number becomes the share data_id, and the caller's room text
		// becomes homeType.
		Intent intent = new Intent(mContext, PersonalPaibiFriend_.class);
		intent.putExtra("command", "share");
		intent.putExtra("data_id", bean.getHouse_detail_serial_number());
		intent.putExtra("house_name", bean.getHouse_detail_community_name());
		intent.putExtra("allPrice", bean.getHouse_detail_all_price());
		intent.putExtra("homeType", home);
		
		mContext.startActivity(intent);
	}
	
	/**
	 * 根据房源分享
	 */
	final void share(UploadHouseBean bean) {
		
		Log.i("dawn", "share");
		
		// Remote variant: the bean id is sent as text, and the bean's address fills homeType.
		Intent intent = new Intent(mContext, PersonalPaibiFriend_.class);
		intent.putExtra("command", "share");
		intent.putExtra("data_id", bean.getId()+"");
		
		intent.putExtra("house_name", bean.getName());
		intent.putExtra("allPrice", bean.getTotal());
		intent.putExtra("homeType", bean.getAddress());
		
		mContext.startActivity(intent);
	}
	
	/**
	 * 本地展示
	 */
	private void showNormalHouse(EntityHouseDetail bean,String picUrl,String home,List<Object> homeAddList,
			TextView name,ImageView image,TextView room,TextView id,TextView price,LinearLayout fl,
			LinearLayout pbline,ProgressBar pb,ImageView share,LinearLayout pai_home_main_item_center) {
		
		// The parameter called share is the row's collect image (see getView), so the collect
		// marker is always hidden on local rows.
		share.setVisibility(View.GONE);
		
		Bitmap bitmap = null;
		if (!StringUtils.checkNull(picUrl)) {
			// No decode is tried for an empty path; an empty path or a null result both fall back
			// to the default drawable below.
			bitmap = AboutPictureProcess.getBitmap(picUrl, -1, 153600);
		}
		
		//房名
		String house_detail_community_name = bean.getHouse_detail_community_name();
		if (StringUtils.checkNull(house_detail_community_name)) {
			name.setText(mContext.getResources().getString(R.string.house_name_default));
		} else {
			name.setText(house_detail_community_name);
		}
		
		//房间图片
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		} else {
			image.setImageResource(R.drawable.toilet);
		}
		
		//房间类型
		if (StringUtils.checkNull(home)) {
			
			String homeName = "";
			
			for (int i = 0; i < homeAddList.size(); i++) {
				EntityAddHomeDetail home2 = (EntityAddHomeDetail) homeAddList.get(i);
				if (home2.getAdd_home_detail_house_detail_id()==bean.getHouse_detail_id()) {
					
					if (!"卧室".equals(home2.getAdd_home_detail_name()) && !"厨房".equals(home2.getAdd_home_detail_name())
							&& !"卫生间".equals(home2.getAdd_home_detail_name()) && !"".equals(home2.getAdd_home_detail_name())) {
						
						// Duplicates are found by substring search in the text built so far, so a
						// name already contained in an earlier entry is also skipped.
						if (homeName.indexOf(home2.getAdd_home_detail_name())==-1) {
							
							homeName = homeName +home2.getAdd_home_detail_phone()+ home2.getAdd_home_detail_name();
							
						}
					}
				}
			}
			
			
			if (StringUtils.checkNull(homeName)) {
				room.setText(mContext.getResources().getString(R.string.home_type_default));
			} else {
				room.setText(homeName);
			}
		} else {
			
			String homeName = "";
			for (int i = 0; i < homeAddList.size(); i++) {
				EntityAddHomeDetail home2 = (EntityAddHomeDetail) homeAddList.get(i);
				if (home2.getAdd_home_detail_house_detail_id()==bean.getHouse_detail_id()) {
					
					if (!"卧室".equals(home2.getAdd_home_detail_name()) && !"厨房".equals(home2.getAdd_home_detail_name())
							&& !"卫生间".equals(home2.getAdd_home_detail_name()) && !"".equals(home2.getAdd_home_detail_name())) {
						
						if (homeName.indexOf(home2.getAdd_home_detail_name())==-1) {
							
							homeName = homeName +home2.getAdd_home_detail_phone()+ home2.getAdd_home_detail_name();
							
						}
					}
				}
			}
			
			// With a mapHome value, e.g. "三室" plus "2客厅", the line reads "三室2客厅"; no default text
			// is used here even when no rooms matched.
			room.setText(home+homeName);
		}
		
		//编号
		String serialNumber = bean.getHouse_detail_serial_number();
		if (StringUtils.checkNull(serialNumber)) {
			id.setText(mContext.getResources().getString(R.string.house_id_default));
		} else {
			id.setText("视频编号-"+serialNumber);
		}
		
		//封面价格
		String house_detail_all_price = bean.getHouse_detail_all_price();
		// Empty or "0" prices hide the price view; otherwise the number gets the 万 suffix, e.g.
		// "120" shows "120万".
		if (StringUtils.checkNull(house_detail_all_price) || "0".equals(house_detail_all_price)) {
			price.setText(mContext.getResources().getString(R.string.house_price_default));
			
			price.setVisibility(View.GONE);
		}else {
			price.setText(house_detail_all_price+"万");
			
			price.setVisibility(View.VISIBLE);
		}
		
		//判断房屋是否上传
		String house_detail_upload = bean.getHouse_detail_upload();
		// Status "2" and "4" show the overlay with their own backgrounds, and "1" hides it. "0"
		// shows it with whatever background it already had, and any other value leaves the
		// recycled row's state unchanged.
		if ("2".equals(house_detail_upload)) {
			fl.setVisibility(View.VISIBLE);
			fl.setBackgroundResource(R.drawable.pai_main_item_unuped);
		}else if ("1".equals(house_detail_upload)) {
			fl.setVisibility(View.GONE);
		}else if ("3".equals(house_detail_upload)) {
			// For status "3", the overlay stays visible unless this house id is in
			// AppConfig.selectedIndexes. In that case the overlay is hidden and the progress bar
			// shown instead.
			nowUpload = AppConfig.selectedIndexes;
			fl.setVisibility(View.VISIBLE);
			for (Integer integer : nowUpload) {
				if (bean.getHouse_detail_id()==integer) {
					fl.setVisibility(View.GONE);
					pb.setVisibility(View.VISIBLE);
				}
			}
			fl.setBackgroundResource(R.drawable.pai_main_item_unuped);
		}else if ("0".equals(house_detail_upload)) {
			fl.setVisibility(View.VISIBLE);
		}else if("4".equals(house_detail_upload)){
			fl.setVisibility(View.VISIBLE);
			fl.setBackgroundResource(R.drawable.pai_main_item_wifi);
		}
		
		// Registers this row's progress views under the house id; a recycled view rebound to
		// another house is registered again under the new id.
		progressLineMap.put(bean.getHouse_detail_id()+"", pbline);
		progressBarMap.put(bean.getHouse_detail_id()+"", pb);
		
	}
	
	
	/**
	 * 立即排币展示
	 */
	private void showUrlHouse(UploadHouseBean bean,TextView name,ImageView image,
			TextView room,TextView id,TextView price,ImageView collect,ImageView share,
			LinearLayout fl) {
		
		// Remote rows never show the upload overlay.
		fl.setVisibility(View.GONE);
		
		// The picture loads asynchronously through the shared ImageLoader, using the options set
		// in the constructor.
		imageLoaders.displayImage(bean.getPicUrl(), image, options);
		
		String sname = bean.getName();
		if (StringUtils.checkNull(sname)) {
			name.setText(mContext.getResources().getString(R.string.house_name_default));
		} else {
			name.setText(sname);
		}
		
		String address = bean.getAddress();
		if (StringUtils.checkNull(address)) {
			room.setText(mContext.getResources().getString(R.string.home_type_default));
		} else {
			room.setText(address);
		}
		
		String sid = bean.getId()+"";
		if (StringUtils.checkNull(sid)) {
			id.setText(mContext.getResources().getString(R.string.house_id_default));
		} else {
			id.setText("视频编号-"+sid);
		}
		
		String total = bean.getTotal();
		if (StringUtils.checkNull(total) || "0".equals(total)) {
			price.setText(mContext.getResources().getString(R.string.house_price_default));
			
			price.setVisibility(View.GONE);
		}else {
			price.setText(total+"万");
			
			price.setVisibility(View.VISIBLE);
		}
		
		// Empty or "0" hides the collect marker and sets the plain share icon, while "1" shows the
		// marker with the default share icon. Any other value leaves both as the recycled row had
		// them.
		String collectNum = bean.getCollect();
		if (StringUtils.checkNull(collectNum) || "0".equals(collectNum)) {
			collect.setVisibility(View.GONE);
			share.setImageResource(R.drawable.pai_home_main_item_share);
		}else {
			if ("1".equals(collectNum)) {
				collect.setVisibility(View.VISIBLE);
				share.setImageResource(R.drawable.pai_home_main_item_share_default);
			}
		}
		
	}
	
	private static final int SHOW_TOAST = 11114;
	
	void changeTitleDialog(int position) {
		
		// The position indexes dataList, so it must point at an EntityHouseDetail there.
		final EntityHouseDetail detail = (EntityHouseDetail) dataList.get(position);
	
		// The dialog asks for a new promotion title because the previous one contained sensitive
		// words. The input is capped at AppConstants.titleLength characters.
		View view = LayoutInflater.from(mContext).inflate(R.layout.pai_add_main_dialog, null);
		TextView text = (TextView) view.findViewById(R.id.pai_add_main_dialog_text);
		final EditText edit = (EditText) view.findViewById(R.id.pai_add_main_dialog_edittext);
		View cancel = view.findViewById(R.id.pai_add_main_dialog_quxiao);
		View apply = view.findViewById(R.id.pai_add_main_dialog_queding);
		
		text.setText("含敏感词，请修改");
		edit.setHint("促销标题");
		edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(AppConstants.titleLength)});
		
		cancel.setOnClickListener(new TitleCancelListener(this));
		apply.setOnClickListener(new PromotionTitleClickListener(this, edit, detail));
		// The dialog is kept in the field after show(); DialogDismissLogger is attached once it
		// exists.
		dialog = new AlertDialog.Builder(mContext).setView(view).show();
		dialog.setOnDismissListener(new DialogDismissLogger(this));
		
	}

	/**
	 * 上传列表刷新适配器
	 * @param list2   上传列表
	 */
	public void notifyAllList(List<UploadHouseBean> list2,List<Object> houseAddDetailList,
			List<Object> homeAddDetailList,Map<Integer, String> mapPic,Map<Integer, String> mapHome,
			Map<String, LinearLayout> progressLineMap,Map<String, ProgressBar> progressBarMap) {
		
		// Replaces every shared collection, including the progress maps, so registrations made
		// into the old maps are no longer seen through the getters.
		this.list = list2;
		this.homeAddList = homeAddDetailList;
		this.dataList = houseAddDetailList;
		
		this.mapPic = mapPic;
		this.mapHome = mapHome;
		
		this.progressLineMap = progressLineMap;
		this.progressBarMap = progressBarMap;
		
		notifyDataSetChanged();
	}
	
	public void openActivity(Class<?> pClass, Bundle pBundle, int requestCode)
	{
		Intent intent = new Intent(mContext, pClass);
		if (pBundle != null)
			intent.putExtras(pBundle);
		
		// requestCode 0 launches only through SlideLauncher. Any other code also calls
		// startActivityForResult, which requires mContext to be an Activity or the cast throws
		// ClassCastException.
		if(requestCode == 0)
			SlideLauncher.launch(mContext, intent, 0);
		else
		{
			SlideLauncher.launch(mContext, intent, requestCode);
			((Activity) mContext).startActivityForResult(intent, requestCode);
		}
	}
	
	public void updateListView(List<UploadHouseBean> list2,List<Object> houseAddDetailList,List<Object> homeAddDetailList) {
		
		// Only the row list and detail list are replaced; the picture, room and progress maps and
		// homeAddList stay as they were.
		this.list = list2;
		this.dataList = houseAddDetailList;
		
		notifyDataSetChanged();
	}
	
}
