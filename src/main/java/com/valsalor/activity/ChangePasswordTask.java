/*
 * Background job that posts the session id, username, old password and new password, then reports
 * the outcome to the screen's handler. A message with what 0 means the server's JSON code was 200.
 * A message with what 1 carries either the server message or a fixed failure text in obj.
 */
package com.valsalor.activity;

import android.os.Message;
import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.http.HttpPoster;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 *
 */
class ChangePasswordTask implements Runnable{

	
	final ChangePasswordActivity owner;
	ChangePasswordTask(ChangePasswordActivity context){
		this.owner =context;
	}



	
	@Override
	public void run() {
		String url = "http://203.0.113.10/RealEstate/index.php?m=User&a=updPassword";
		
		Map<String, String> headerParams =new HashMap<String, String>();
		headerParams.put("sess_session_id", AppConstants.sessionId);
		headerParams.put("username", AppConstants.userName);
		headerParams.put("password", owner.oldPwdText);
		headerParams.put("newpassword",  owner.newPwdText);
		
		// Only a result of "0" leads to parsing info as JSON; any other result takes the failure
		// branch below.
		Map<String, String> map = HttpPoster.post(url,headerParams, null);
		Log.i("tags", map.toString());
		String result = map.get("result");
		Message message =new Message();
		if("0".equals(result)) {
			String info = map.get("info");
			try {
				JSONObject json = new JSONObject(info);
				int code = json.getInt("code");
				// The server message is attached before the code check, so both the success and
				// the failure message carry it.
				message.obj = json.getString("message");
				if(code==200) {
					message.what =0;
					owner.handler.sendMessage(message);
				} else {
					message.what =1;
					owner.handler.sendMessage(message);
					Log.e("tags", json.getString("message"));
				}
				
				
				
			} catch (JSONException e) {
				// If info is not valid JSON or lacks code or message, only the stack trace is
				// printed and no message reaches the handler.
				e.printStackTrace();
			}
		} else {
			message.what =1;
			message.obj="修改失败(-1)";
			owner.handler.sendMessage(message);
		}		
			
		
	}

}
