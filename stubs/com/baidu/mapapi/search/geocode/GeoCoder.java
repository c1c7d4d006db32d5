// Stand-in for the Baidu Map SDK's GeoCoder (not served by any registry): reverse geocoding answers with the
// address of the nearest known place (KnownPlaces) within GEOCODE_RADIUS_M, on the main thread.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		PoiInfo place = option.location == null ? null : KnownPlaces.nearest(option.location, KnownPlaces.GEOCODE_RADIUS_M);
		final ReverseGeoCodeResult result = place == null
				? new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, option.location)
				: new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, place.address, option.location);
		KnownPlaces.deliver(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetReverseGeoCodeResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
