/*
 * Sends URL-encoded form POSTs and downloads images to local files. post reports its outcome
 * through a string map rather than exceptions: key "result" is "0" on success with the body under
 * "info", "-3" for a non-200 status with "statusCode", "-4" for a null parameter map, and "-5" for
 * encoding or network errors. The ProjectApi methods read exactly these codes. downLoadPicture
 * creates the target folder, fetches and decodes the image through AndroidFileUtil, then saves it,
 * returning true only after the save completes.
 */
package com.valsalor.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.valsalor.config.AppConstants;
import com.valsalor.utils.AndroidFileUtil;
import com.valsalor.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.SystemDefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

@EBean
public class HttpPoster
{
	private static String logTag = "PostRequest ";

	public static Map<String, String> post(final String Url, Map<String, String> keyAndvalue, String requestMethod)
	{
		Map<String, String> result = new HashMap<String, String>();
		SystemDefaultHttpClient httpClient = new SystemDefaultHttpClient();
		// Timeouts are in milliseconds, so connecting and each socket read may take at most 10
		// seconds before the resulting exception yields "-5".
		httpClient.getParams().setParameter("http.connection.timeout", 10000);
		httpClient.getParams().setParameter("http.socket.timeout", 10000);

		// 创建HttpPost对象
		HttpPost posturl = new HttpPost(Url);
		// 创建参数队列
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (keyAndvalue != null)
		{
			Iterator<String> key = keyAndvalue.keySet().iterator();
			while (key.hasNext())
			{
				// Concatenating with an empty string turns a null key or value into the text
				// "null" instead of throwing.
				String name = key.next() + "";
				String value = keyAndvalue.get(name) + "";
				pairs.add(new BasicNameValuePair(name, value));
			}
		} else
		{
			result.put("result", "-4");
			return result;
		}
		try
		{
			posturl.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		} catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
			result.put("result", "-5");
			return result;
		}

		Log.i("Log", "posturl=" + posturl.getURI().toString());

		try
		{
			HttpResponse httpResponse = httpClient.execute(posturl);
			int res = httpResponse.getStatusLine().getStatusCode();
			String ss = httpResponse.getStatusLine().toString();
			Log.i("Log", "getStatusCode=" + ss);
			// Only 200 counts as success; other 2xx codes such as 204 also give "-3".
			if (res != 200)
			{
				Log.e("Log", "res==" + res);
				result.put("result", "-3");
				result.put("statusCode", res + "");
				return result;
			}

			HttpEntity entity = httpResponse.getEntity();
			// With no entity the method still falls through to result "0", but the map then has no
			// "info" entry.
			if (entity != null)
			{
				String info = EntityUtils.toString(entity);
				Log.i("Log", "posturl=" + posturl.getURI().toString() + "     info==" + info);
				result.put("info", info);
				// The token is the current AppConstants.sessionId, not a value read from this
				// response, and it is added only when requestMethod is "login".
				if(requestMethod!=null&&"login".equals(requestMethod)){
					
					result.put("token", AppConstants.sessionId);
				}
			} else
			{
				Log.e("Log", "response!=200");
			}
		} catch (ClientProtocolException e)
		{
			e.printStackTrace();
			Log.e("Log", "exception===ClientProtocolException");
			result.put("result", "-5");
			return result;
		} catch (IOException e)
		{
			e.printStackTrace();
			Log.e("Log", "exception===IOException");
			result.put("result", "-5");
			return result;
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.e("Log", "exception===Exception");
			result.put("result", "-5");
			return result;
		}
		result.put("result", "0");
		return result;
	}
	

	public static boolean downLoadPicture(String picURL, String picpath, String picName)
	{

		boolean flag = false;
		if (!StringUtils.checkNull(picURL))
		{
			File fileDir = new File(picpath);
			if (!fileDir.exists())
			{
				fileDir.mkdirs();
			}

			Log.i("devtag", logTag + " picpath=" + picpath + " picName=" + picName);
			Bitmap bitmap = null;
			try
			{
				// Any exception while fetching or decoding returns false before anything is saved.
				bitmap = BitmapFactory.decodeStream(AndroidFileUtil.getImageStream(picURL));
				Log.i("devtag", logTag + " download picture success");
			} catch (Exception e)
			{
				Log.i("devtag", logTag + " download picture fail");
				e.printStackTrace();
				return flag;
			}
			try
			{
				AndroidFileUtil.saveFile(picpath, bitmap, picName);
				Log.i("devtag", logTag + " picture save success");
				// flag becomes true only after saveFile returns without an IOException.
				flag = true;
			} catch (IOException e)
			{
				Log.i("devtag", logTag + " picture save fail");
				e.printStackTrace();
			}
		}
		return flag;

	}

}
