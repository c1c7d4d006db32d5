/*
 * Asks the server for a user's projects by posting the session id, username and the m and n
 * values, then folds the reply into a single string. HttpPoster.post returns a map whose "result"
 * entry reports the transport outcome and whose "info" entry carries the JSON body.
 */
package com.valsalor.http.project;

import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.http.HttpPoster;
import com.valsalor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePageApi {
	public String getProjectByUser(String phpid,String username,String m,String n) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("sess_session_id", AppConstants.sessionId);
		paramsMap.put("username", username);
		paramsMap.put("m", m);
		paramsMap.put("n", n);
		Log.i("dawn","phpid=="+phpid+"usename="+username);
		String url="http://203.0.113.10/RealEstate/index.php?m=HomePage&a=getprojectbyuser";
		Map<String, String> map = HttpPoster.post(url, paramsMap, null);
		String result = map.get("result");
		// Stays "false" for any unlisted result, an unhandled JSON code or a parse error.
		String code = "false";
		if ("0".equals(result)) {
			String info = map.get("info");
			try {
				JSONObject jsonObject = StringUtils.getJson(info);
				int resultCode = jsonObject.getInt("code");
				switch (resultCode) {
				case 200:
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					// On 200 the caller gets the data array back as JSON text.
					code = jsonArray.toString();
					break;
				case 600:
					code = "600";
					break;
				case 201:
					code = "none";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ("-4".equals(result)) {
			code = "false";
		} else if ("-5".equals(result)) {
			code = "false";
		} else if ("-3".equals(result)) {
			code = "nonet";
		}
		return code;
	}	

		
}
