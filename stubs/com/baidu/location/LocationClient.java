// Stand-in for the Baidu Location SDK's LocationClient (not served by any registry). There is no positioning
// engine: each start() reports one fix, posted to the main thread, taken from the system properties
// baidu.location ("latitude,longitude"), baidu.location.city and baidu.location.address. Without them the fix is
// 新街口, 南京; a city or address left unset is taken from the nearest known place (com/baidu/mapapi/places.txt).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	static final String DEFAULT_LOCATION = "32.0470,118.7910";
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		final BDLocation fix = currentFix(option.needAddress);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (started)
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
						listener.onReceiveLocation(fix);
			}
		});
	}

	public void stop() {
		started = false;
	}

	static BDLocation currentFix(boolean withAddress) {
		String[] at = System.getProperty("baidu.location", DEFAULT_LOCATION).split(",");
		LatLng point = new LatLng(Double.parseDouble(at[0].trim()), Double.parseDouble(at[1].trim()));
		PoiInfo nearest = KnownPlaces.nearest(point, Double.MAX_VALUE);
		PoiInfo near = KnownPlaces.nearest(point, KnownPlaces.GEOCODE_RADIUS_M);
		String city = System.getProperty("baidu.location.city", nearest == null ? "" : nearest.city);
		String address = System.getProperty("baidu.location.address", near == null ? city : near.address);
		return new BDLocation(point.latitude, point.longitude, 30f, city, withAddress ? address : null);
	}
}
