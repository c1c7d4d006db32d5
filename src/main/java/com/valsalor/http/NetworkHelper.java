/*
 * Answers connectivity questions from the system ConnectivityManager: whether any network is
 * connected, and whether Wi-Fi is connected or connecting.
 */
package com.valsalor.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkHelper
{

	private static String tag = "NetWorkHelper";
	public static Uri carriersUri = Uri.parse("content://telephony/carriers");

	public static boolean hasConnectedNetwork(Context context)
	{
		boolean result = false;
		NetworkInfo[] infos;
		ConnectivityManager cManager = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		if (cManager != null)
		{
			infos = cManager.getAllNetworkInfo();
			if (infos != null)
			{
				// Returns on the first network in CONNECTED state; CONNECTING does not count here.
				// With no manager or no networks the result stays false.
				for (int i = 0; i < infos.length; i++)
					if (infos[i].getState() == NetworkInfo.State.CONNECTED)
						return true;// 某一个网络已连接，则认为有已连接网络

			}
		}
		return result;
	}

	public static boolean isWifiConnected(Context context)
	{
		ConnectivityManager cManager = (ConnectivityManager) context
				.getSystemService(context.CONNECTIVITY_SERVICE);
		// Unlike the scan above, this also returns true while Wi-Fi is still connecting.
		return cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
				.isConnectedOrConnecting();
	}

}
