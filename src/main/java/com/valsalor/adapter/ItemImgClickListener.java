package com.valsalor.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.valsalor.bean.HomeDetailFromUrlBean;
import com.valsalor.http.HttpUtils;
import com.valsalor.http.NetworkHelper;
import com.valsalor.media.MediaPlayerDemo_Video_;

/**
 * Opens the video player for this bean's video. The network is checked first unless the video is
 * local.
 */
class ItemImgClickListener implements View.OnClickListener {

	final Home_detail_adapter adapter;
	private final HomeDetailFromUrlBean bean;

	ItemImgClickListener(Home_detail_adapter adapter, HomeDetailFromUrlBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The order matters: local videos skip every check, then no network blocks playback, and
		// only after that does missing Wi-Fi mean mobile data.
		boolean wifiEnabled = HttpUtils.isWifiDataEnabled(adapter.context);
		// Local videos play without any network check.
		if (adapter.isLocal) {
			Intent intent = new Intent(adapter.context,
					MediaPlayerDemo_Video_.class);
			intent.putExtra("playUrl", bean.getVideo());
			Log.e("TAG", "playUrl "+ bean.getVideo());
			adapter.context.startActivity(intent);
			return;
		} else if (!NetworkHelper.hasConnectedNetwork(adapter.context)) {
			// With no network, only a message is shown and nothing opens.
			Toast.makeText(adapter.context, "当前没有网络", Toast.LENGTH_SHORT).show();

		} else if (!wifiEnabled) {
			// On mobile data the user is warned, but playback still starts.
			Toast.makeText(adapter.context, "当前没有WIFI网络,观看视频将消耗流量",
					Toast.LENGTH_SHORT).show();
			// Starts the same player as the Wi-Fi branch; only the warning toast differs.
			Intent intent = new Intent(adapter.context,
					MediaPlayerDemo_Video_.class);
			intent.putExtra("playUrl", bean.getVideo());
			adapter.context.startActivity(intent);
		} else {

			Intent intent = new Intent(adapter.context,
					MediaPlayerDemo_Video_.class);
			intent.putExtra("playUrl", bean.getVideo());
			Log.e("TAG", "playUrl "+ bean.getVideo());
			adapter.context.startActivity(intent);

		}
	}
}
