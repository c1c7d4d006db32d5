/*
 * Static network checks that delegate to NetworkHelper.
 */
package com.valsalor.http;

import android.content.Context;
import android.util.Log;

public class HttpUtils
{
	public HttpUtils()
	{

	}

	public static boolean isNetworkConnected(Context context)
	{
		return NetworkHelper.hasConnectedNetwork(context);
	}

	public static boolean isWifiDataEnabled(Context context)
	{
		boolean result = false;
		// Any exception from the Wi-Fi lookup is logged and reported as false, meaning not
		// connected.
		try
		{
			result = NetworkHelper.isWifiConnected(context);
		} catch (Exception e)
		{
			Log.e("httpUtils.isWifiDataEnable()", e.getMessage());
			e.printStackTrace();
		}
		return result;
	}
}
