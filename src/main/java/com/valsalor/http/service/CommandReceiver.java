/*
 * Receives broadcasts for the service and turns each one into work. A Wi-Fi network state change
 * that reports a connected Wi-Fi network triggers the service's pending Wi-Fi upload. Any other
 * intent is routed by its "command" extra. Most commands copy their extras into static
 * AppConstants fields or into thread fields, then start a worker thread that calls back into the
 * service, so the network work runs off the thread that delivers broadcasts. The wifiUpload,
 * releaseRepeat and uploadNum commands instead do their work directly on that thread.
 */
package com.valsalor.http.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.valsalor.bean.EntityHouseDetail;
import com.valsalor.config.AppConstants;
import com.valsalor.http.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

 /**
  * Holds the owning service, which the worker threads reach through receiver.service.
  */
 class CommandReceiver extends BroadcastReceiver{
     
	 final SycService service;
	 
	 /**
	  * Overwritten on every onReceive call, so it holds the context of the latest broadcast.
	  */
	 Context context;
	 
	 CommandReceiver(SycService service){
		 
		 this.service = service;
	 }
	
	 @Override
	 public void onReceive(Context context, Intent intent) {
		 	this.context = context;
			if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent
					.getAction())) {
				NetworkInfo networkInfo = (NetworkInfo) intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				// A Wi-Fi state broadcast without network info is ignored.
				if (networkInfo != null) {
					boolean isConnected = false;
					boolean isWifi = false;
					// Only a CONNECTED state whose network type is Wi-Fi starts the upload; a
					// connected mobile network or a disconnected state only logs.
					if(networkInfo.getState()==State.CONNECTED){
						isConnected = true;
					}
					Log.v("dawn", service.tag + "isConnected"
							+ isConnected);
					if(isConnected){
						if(networkInfo.getType()==ConnectivityManager.TYPE_WIFI){
							isWifi = true;
						}
					}
					if (isConnected && isWifi) {
						Log.e("dawn", service.tag + "连接网络 wifi上传");
						service.uploadPendingWifiHouse();
					}
				}
			} else {
					// Every other action is dispatched by the command extra; a missing or unknown
					// command matches no branch and does nothing.
					String command = intent.getStringExtra("command");
					if ("login".equals(command)) {
						Log.e("dawn",service.tag+"登陆");
						// Credentials go into shared static fields rather than into the thread, so
						// a later login broadcast overwrites them.
						AppConstants.username = intent.getStringExtra("username");
						AppConstants.password = intent.getStringExtra("password");
						new LoginThread(this).start();
					}else if ("common".equals(command)) {
						Log.e("dawn","common");
						String action = intent.getStringExtra("action");
						String url = intent.getStringExtra("url");
						String flag = intent.getStringExtra("flag");
						// 读取数据
						HashMap map = (HashMap) intent.getSerializableExtra("map");
						new CommonRequestThread(this,action,url,map,flag).start();
					}else if (("sendHouse").equals(command)) {
						Log.e("dawn",service.tag+"发送房子信息");
						String serial_number = intent.getStringExtra("serial_number");
						// The sender must include listPhone, since the log line below calls size()
						// on it.
						ArrayList listPhone = intent.getStringArrayListExtra("listPhone");
						Log.e(service.tag,"serial_number="+serial_number+" listPhone.size="+listPhone.size());
						new BatchSaveThread(this,serial_number,listPhone).start();					
					} 
					else if (("getAllMsg").equals(command)) {
						Log.e("dawn",service.tag+"获得所有信息发送");
						// getAllMsg and sendMsg write the same chatPhone and chatInfo fields and
						// differ only in the thread they start.
						AppConstants.chatPhone = intent.getStringExtra("send_msg_phone");
						AppConstants.chatInfo = intent.getStringExtra("send_msg_info");
						new FlushThread(this).start();
					} else if ("sendMsg".equals(command)) {
						Log.e("dawn",service.tag+"信息发送");
						AppConstants.chatPhone = intent.getStringExtra("send_msg_phone");
						AppConstants.chatInfo = intent.getStringExtra("send_msg_info");
						new StopThread(this).start();
					}else if ("releaseHouse".equals(command)) {
						Log.e("dawn",service.tag+"现在发布房子信息");
						// A missing house_detail_id arrives as -1 and is passed on unchanged.
						int houseDetailId = intent.getIntExtra("house_detail_id", -1);
						Log.e("TAG","ali UPLOAD_PATH:"+AppConfig.subDirName);
						new ReleaseHouseThread(this,houseDetailId).start();
					}else if ("wifiUpload".equals(command)) {
						Log.e("dawn",service.tag+"WIFI 上传等待");
						int houseDetailId = intent.getIntExtra("house_detail_id", -1);
						// Called directly on the receiving thread, not through a worker.
						service.uploadHouseIfWifi(houseDetailId);
					}else if (("getBill").equals(command)) {
						Log.e("dawn",service.tag+"账单信息");
						// getBill writes sendMsgPhone and sendMsgInfo, not the chatPhone and
						// chatInfo fields that getAllMsg and sendMsg use.
						AppConstants.sendMsgPhone = intent.getStringExtra("send_msg_phone");
						AppConstants.sendMsgInfo = intent.getStringExtra("send_msg_info");
						String m = intent.getStringExtra("m");
						String n = intent.getStringExtra("n");
						new BillThread(this,m,n).start();
					}else if (("GetpersonContent").equals(command)) {
						Log.e("dawn",service.tag+"所有已发内容");
						String m = intent.getStringExtra("m");
						String n = intent.getStringExtra("n");
						new PersonContentThread(this,m,n).start();
					}else if (("DelpersonContent").equals(command)) {
						Log.e("dawn",service.tag+"删除已发内容");
						// The id to delete travels through a static field, while the list position
						// goes into the thread.
						AppConstants.deleteProjectId = intent.getStringExtra("person_content_del_id");
						int position = intent.getIntExtra("position", -1);
						new DeletePersonContentThread(this,position).start();
					}else if (("GetPersonContentDetail").equals(command)) {
						Log.e("dawn",service.tag+"所发内容详情");
						AppConstants.detailMessageId = intent.getStringExtra("person_content_detail_id");
						AppConstants.detailProjectId = intent.getStringExtra("person_content_detail_project_id");
						new PersonContentDetailThread(this).start();
					}else if ("requestPaiBi".equals(command)) {
						Log.e("dawn",service.tag+"索要");
						AppConstants.requestUserId = intent.getStringExtra("telephoneRequest");
						AppConstants.requestPaibi = intent.getStringExtra("countRequest");
						new PaiBiRequestThread(this).start();
					}else if ("giftPaiBi".equals(command)) {
						Log.e("dawn",service.tag+"赠送");
						AppConstants.giftUserId = intent.getStringExtra("telephoneGift");
						AppConstants.giftPaibi = intent.getStringExtra("countGift");
						new PaiBiGiftThread(this).start();
					}else if (("Feedback").equals(command)) {
						Log.e("dawn",service.tag+"意见反馈");
						AppConstants.feedbackContent = intent.getStringExtra("content");
						new FeedbackThread(this).start();
					}else if (("GiftPaiBiTrue").equals(command)) {
						Log.e("dawn",service.tag+"赠送确认");
						// project_id defaults to -1 when it is absent, here and in
						// RequestPaiBiTrue.
						AppConstants.giftConfirmId = intent.getIntExtra("project_id", -1);
						AppConstants.giftConfirmPhone = intent.getStringExtra("phone");
						new GiftConfirmThread(this).start();
					}else if (("RequestPaiBiTrue").equals(command)) {
						Log.e("dawn",service.tag+"索要确认");
						AppConstants.requestConfirmId = intent.getIntExtra("project_id", -1);
						AppConstants.requestConfirmPhone = intent.getStringExtra("phone");
						new RequestConfirmThread(this).start();
					}else if (("getFriend").equals(command)) {
						Log.e("dawn",service.tag+"获得好友列表");
						new FriendListThread(this).start();
					}else if (("releaseRepeat").equals(command)) {
						Log.e("dawn",service.tag+"失败重新上传");
						int houseDetailId = intent.getIntExtra("house_detail_id", -1);
						// The steps run in this order, all on the receiving thread: the id is
						// added to selectedIndexes, a refresh broadcast is sent, the database row
						// is marked "3", and then the upload restarts.
						AppConfig.selectedIndexes.add(houseDetailId);
						// 刷新列表
						Intent refreshIntent = new Intent();
						refreshIntent.setAction("com.HomeActivity.MyReceiverLogin");
						refreshIntent.putExtra("command", "refresh");
						service.sendBroadcast(refreshIntent);
						// The row is looked up by house_detail_id. If nothing matches, the status
						// update is skipped, but startHouseUpload still runs.
						List<Object> list = service.dbHelper.queryWithCondition("house_detail", "house_detail_id=?", new String[]{houseDetailId+""});
						if(list!=null&&list.size()>0){
							EntityHouseDetail house = (EntityHouseDetail) list.get(0);
							house.setHouse_detail_upload("3");
							service.dbHelper.update("house_detail", list.get(0), "house_detail_id=?", new String[]{houseDetailId+""});
						}
						Log.e("dawn",service.tag+"失败重新上传1");
						service.startHouseUpload(houseDetailId);
					}else if (("getKeyword").equals(command)) {
						Log.e("dawn",service.tag+"获取标题的关键字");
						String name = intent.getStringExtra("name");
						new KeywordThread(this,name).start();
					}else if (("uploadNum").equals(command)) {
						Log.e("dawn",service.tag+" 获得拍币数量");
						// num starts from the service's running total. Without uploadEnd, the
						// amount is added only to this local copy; with uploadEnd, it is added to
						// lastUploadTime itself. Example: with lastUploadTime 100 and uploadNum
						// 20, num is 120 either way, but only the uploadEnd case leaves
						// lastUploadTime at 120.
						long num = service.lastUploadTime;
						boolean uploadEnd = intent.getBooleanExtra("uploadEnd", false);
						if (!uploadEnd){
							num += intent.getLongExtra("uploadNum", 0);						
						}else{
							service.lastUploadTime += intent.getLongExtra("uploadNum", 0);
							num = service.lastUploadTime;
						}
					}else if (("getPaiBi").equals(command)) {
						// getPaiBi carries no extras.
						new PaiBiThread(this).start();
					}else if (("shareUploadHouse").equals(command)) {
						Log.e("dawn",service.tag+" 分享视频");
						// friend_id defaults to -1 when it is absent; the remaining share fields
						// are strings handed straight to ShareHouseThread.
						int friend_id = intent.getIntExtra("friend_id", -1);
						String friend_phone = intent.getStringExtra("friend_phone");
						String friend_name = intent.getStringExtra("friend_name");
						String data_id = intent.getStringExtra("data_id");
						String house_name = intent.getStringExtra("house_name");
						String allprice = intent.getStringExtra("allPrice");
						String homeType = intent.getStringExtra("homeType");
						new ShareHouseThread(this,data_id,friend_id,friend_phone,friend_name,house_name,allprice,homeType).start();
					}else if (("shareUploadHouseAll").equals(command)) {
						Log.e("dawn",service.tag+" 分享视频给全部好友");
						String data_id = intent.getStringExtra("data_id");
						String house_name = intent.getStringExtra("house_name");
						String allprice = intent.getStringExtra("allPrice");
						String homeType = intent.getStringExtra("homeType");
						// Sharing with all friends uses RequestThread with the same house fields
						// but no friend details.
						new RequestThread(this, data_id, house_name, allprice, homeType).start();
					}						
				}
			}

 }
