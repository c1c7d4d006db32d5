/*
 * Reacts to messages posted to the service's handler by overriding dispatchMessage, which bypasses
 * handleMessage and any message callback. Message 0 carries a house id in obj; the handler marks
 * that house uploaded and shares it. Message 1 carries a house id in arg1 for the detail upload.
 * The three larger codes report file upload success, error and progress by data name. Unknown
 * codes are ignored.
 */
package com.valsalor.http.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valsalor.activity.BaseActivity;

 class ServiceHandler extends Handler {

     final SycService service;
     
	 ServiceHandler(SycService service){
		 
		 this.service = service;	
		 
	 }
	 
	@Override
	public void dispatchMessage(Message msg) {
		
		Bundle b = new Bundle();
		String dataName = null;
		String errorMsg = null;
		long byteCount = 0;
		long totalSize = 0;
		switch (msg.what) {
		case 0:
			// 上传同步数据成功通知
			int msgId = (Integer) msg.obj;
			service.markHouseUploaded(msgId);
			service.sendHouseToFriends(msgId);
			// 首先判断是否使用2G或者3G的网络，如果处于WIFI网络，则发起WIFI上传
			if (BaseActivity.isWifi(service)) {
				service.uploadPendingWifiHouse();
			}
			break;
		case 1:
			// 上传房子详情资料
			int houseId = msg.arg1;
			service.uploadHouseDetails(houseId);
			break;
		case 1118482:// 上传文件成功
			dataName = (String) msg.obj;
			service.markUploadSuccess(dataName);
			break;
		case 1118483:// 上传文件错误
			b = (Bundle) msg.obj;
			dataName = b.getString("dataName");
			errorMsg = b.getString("errorMsg");
			Log.e("TAG", "filePaths" + ":" + errorMsg);
			service.markUploadFailed(dataName);
			if (BaseActivity.isWifi(service)) {
				service.uploadPendingWifiHouse();
			}
			break;
		case 1118484:// 上传文件进度
			b = (Bundle) msg.obj;
			dataName = b.getString("dataName");
			byteCount = b.getLong("byteCount");
			totalSize = b.getLong("totalSize");
			service.broadcastUploadProgress(dataName, byteCount, totalSize);
			break;
		}
		
	}
	
}
