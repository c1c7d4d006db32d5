/*
 * Two POST helpers for recharge data that call the HTTP client directly instead of going through
 * HttpPoster, catching and printing every exception. postRelation sends username, session id and
 * relation to a caller-supplied URL and returns the raw body, or an empty string on failure.
 * requestRecharge posts the credentials to a fixed endpoint and extracts "url" and "relation" from
 * the JSON reply into a map.
 */
package com.valsalor.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.SystemDefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class RechargeClient
{

	// 提交充值数据
	public static String postRelation(String username, String sess_session_id,
			String requestURL, String relation)
	{
		Log.e("TAG", username + "--***--" + requestURL
				+ "--" + relation);
		String relationStr = "";
		try
		{
			HttpClient httpClient = new SystemDefaultHttpClient();
			HttpPost postMethod = new HttpPost(requestURL);

			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("username", username));
			params.add(new BasicNameValuePair("sess_session_id",
					sess_session_id));
			params.add(new BasicNameValuePair("relation", relation));

			Log.d("TAGS", "list.toString-->[username=" + username + ", relation=" + relation + "]");
			postMethod.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = httpClient.execute(postMethod);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any status other than 200 leaves relationStr as the empty string, the same value
			// returned after an exception.
			if (statusCode == 200)
			{
				relationStr = EntityUtils.toString(response.getEntity());
				Log.i("TAG", "最后结果：" + relationStr);
			}

		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return relationStr;
	}

	// 获取充值数据
	public static Map<String, String> requestRecharge(String username,String sess_session_id)
	{

		Map<String, String> map=new HashMap<String, String>();
		String response="";
		try
		{
			HttpClient httpClient = new SystemDefaultHttpClient();
			HttpPost post = new HttpPost("http://www.estate-app.example/RealEstate/index.php?m=Recharge&a=recharge");
			// This only adds a header named charset; the body's encoding comes from the UTF-8 form
			// entity built below.
			post.addHeader("charset", "UTF-8");

			List<BasicNameValuePair> nameValuePairList = new ArrayList<BasicNameValuePair>();
			nameValuePairList.add(new BasicNameValuePair("username", username));
			nameValuePairList.add(new BasicNameValuePair("sess_session_id",sess_session_id));
			UrlEncodedFormEntity formEntiry = new UrlEncodedFormEntity(nameValuePairList, "UTF-8");
			post.setEntity(formEntiry);

			HttpResponse httpResponse = httpClient.execute(post);
			int statusCode = httpResponse.getStatusLine().getStatusCode();
			if(statusCode==200)
			{
				response = EntityUtils.toString(httpResponse.getEntity());
				Log.e("TAG", response);
				// Invalid JSON throws here and is caught below, leaving the map empty.
				JSONObject obj=new JSONObject(response);
				if (null!=obj)
				{
					// "url" is stored before "relation" is read, so a reply lacking "relation"
					// returns a map holding only "url".
					map.put("url", obj.getString("url"));
					map.put("relation", obj.getString("relation"));
				}
			}
			Log.e("TAG", response);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return map;
	}
}
