/*
 * Receives push text messages, saves each one as an EntityMessage row in the "message" table and
 * tells the UI about it. The content must be JSON with "type", "message" and "phone", and "id" may
 * be left out. The type picks one of five paths: "zengsong" and "suoyao" mark matching earlier
 * rows and add a fixed-text row, "share" stores project details from a nested JSON string, "code"
 * only logs, and any other type stores the message text. Six broadcasts go out after parsing
 * whether it succeeded or not, and the other push callbacks do nothing.
 */
package com.valsalor.http.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.valsalor.bean.EntityMessage;
import com.valsalor.database.DatabaseHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecvMessage extends XGPushBaseReceiver {

	int limit = 40;
	String defaultMessage = "";

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {

		if (context == null || message == null) {
			return;
		}
		// 获取消息内容
		String text = "收到消息：" + message.toString();
		// 显示消息内容
		Log.i("999", "收到消息" + message.toString());
		String content = message.getContent();
		// The "show" flag is written before parsing, so it is set even when the content is not
		// valid JSON; commit writes it synchronously.
		SharedPreferences info = context.getSharedPreferences("message", Context.MODE_PRIVATE);
		info.edit().putBoolean("show", true).commit();
		Log.e("Log", "消息内容" + content);
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(content);
			Log.v("Log", "消息内容json" + jsonObject);

			// A missing "type", "message" or "phone" throws JSONException, which skips every
			// database write but not the broadcasts.
			String type = jsonObject.getString("type");
			String message0 = jsonObject.getString("message");
			String from = jsonObject.getString("phone");
			int common_id = 0;
			try {

				// If "id" is absent or not an int, common_id stays 0, and rows are then looked up
				// and stored under project id "0".
				common_id = jsonObject.getInt("id");

			} catch (Exception e) {

				e.printStackTrace();
			}
			
			Date d=new Date(); 
			// Minute precision in the device's default time zone.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
			String dateNowStr = sdf.format(d); 
			
			
			// trim lets the type match with surrounding whitespace.
			if("zengsong".equals(type.trim())){
				
				
				DatabaseHelper messageDao = new DatabaseHelper(context);
				// The selection argument is common_id as text, e.g. id 42 gives "42".
				List<Object> lists = messageDao.queryWithCondition("message", "message_project_id=?", new String[] { new StringBuilder(String.valueOf(common_id)).toString()});
				
				// Only the first matching row is marked, but the update uses the same condition,
				// so it is applied to every row with that project id.
				if (lists != null && lists.size()>0){
					
					EntityMessage entityMessage = (EntityMessage) lists.get(0);
					entityMessage.setMessage_true("1");
					messageDao.update("message", entityMessage, "message_project_id=?", new String[] { new StringBuilder(String.valueOf(common_id)).toString()});
					
				}
				
				
				EntityMessage messages = new EntityMessage(type, "收到了您赠送的拍币",from, dateNowStr, 0,common_id, "1", "0", "", "0","","","","","","");
				messageDao.insert("message", messages);
				
			}else if("code".equals(type.trim())){
				
				
				// No row is stored for "code", yet the broadcasts below still go out.
				Log.e("TAG", "收到了从后台推送来的消息！");
				
			}else if("suoyao".equals(type.trim())){
				
				
				DatabaseHelper messageDao = new DatabaseHelper(context);
				
				List<Object> lists = messageDao.queryWithCondition("message", "message_project_id=?", new String[] { new StringBuilder(String.valueOf(common_id)).toString()});
				
				if (lists != null && lists.size()>0){
					
					EntityMessage entityMessage = (EntityMessage) lists.get(0);
					entityMessage.setMessage_true("1");
					messageDao.update("message", entityMessage, "message_project_id=?", new String[] { new StringBuilder(String.valueOf(common_id)).toString()});
					
				}
				
				EntityMessage messages = new EntityMessage(type, "收到了您索要的拍币", from,dateNowStr, 0,common_id,"1", "0","", "0","","","","","","");
				messageDao.insert("message", messages);
				
			}else if("share".equals(type.trim())) {
				
				
				DatabaseHelper messageDao = new DatabaseHelper(context);
				
				// "Sid" is required here; if it or any nested field is missing, the JSONException
				// skips the insert.
				int Sid = jsonObject.getInt("Sid");
				
				// For "share", the "message" field itself holds a JSON object with id, name,
				// address and total.
				JSONObject j = new JSONObject(message0);
				String project_id = j.getString("id");
				String projectname = j.getString("name");
				String projectaddress = j.getString("address");
				String projectSendCoin = j.getString("total");
				
				
				// common_id is not used here; 0 is passed, and Sid is stored as a string.
				EntityMessage messages = new EntityMessage(type, "",from, dateNowStr, 0,0,"1", "0",Sid+"", "0",projectname,projectSendCoin,projectaddress,project_id,"","");
				messageDao.insert("message", messages);
				
				
			}else {

				DatabaseHelper messageDao = new DatabaseHelper(context);
				// Unlike the coin paths, this row carries "0" where they carry "1", and it stores
				// the raw message text.
				EntityMessage messages = new EntityMessage(type, message0,from,dateNowStr, 0,common_id,"0", "0", "", "0","","","","","","");
				messageDao.insert("message", messages);

				
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Log.v("Log", "JSONException e");
		}

		Log.v("Log", "=====Message====" + text);
		// The first two broadcasts carry "hasMsg"=true, and the rest carry "command"="hasMessage".
		Intent intent2 = new Intent();
		intent2.setAction("com.MsgMainActivity.MyReceiverMsg");
		intent2.putExtra("hasMsg", true);
		context.sendBroadcast(intent2);

		intent2 = new Intent();
		intent2.setAction("com.MsgShowActivity.MyReceiverMsg");
		intent2.putExtra("hasMsg", true);
		context.sendBroadcast(intent2);
		
		intent2 = new Intent();
		intent2.setAction("com.HomeActivity.MyReceiverLogin");
		intent2.putExtra("command", "hasMessage");
		context.sendBroadcast(intent2);
		
		intent2 = new Intent();
		intent2.setAction("com.PersonalMainActivity.MyPersonReceiver");
		intent2.putExtra("command", "hasMessage");
		context.sendBroadcast(intent2);
		
		// The "com.MsgMainActivity.MyReceiverMsg" action is sent a second time, now with the
		// "command" extra instead of "hasMsg".
		intent2 = new Intent();
		intent2.setAction("com.MsgMainActivity.MyReceiverMsg");
		intent2.putExtra("command", "hasMessage");
		context.sendBroadcast(intent2);
		
		intent2 = new Intent();
		intent2.setAction("com.MainActivity.ReceiverMain");
		intent2.putExtra("command", "hasMessage");
		context.sendBroadcast(intent2);

	}

	/**
	 * Tag, click, display, registration and unregistration results are ignored; only text messages
	 * are handled.
	 */
	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {

	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {

	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {

	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {

	}

}
