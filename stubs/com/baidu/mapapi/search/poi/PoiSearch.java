// Stand-in for the Baidu Map SDK's PoiSearch (not served by any registry): searches the stand-in's known places
// (KnownPlaces) by keyword in a city and answers on the main thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Matches in the city come first; matches only in other cities give AMBIGUOUS_KEYWORD with those cities. */
	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> inCity = new ArrayList<PoiInfo>();
		Map<String, CityInfo> otherCities = new LinkedHashMap<String, CityInfo>();
		for (PoiInfo poi : KnownPlaces.matching(option.keyword)) {
			if (KnownPlaces.sameCity(option.city, poi.city)) {
				// Matches past pageCapacity are dropped: with no pageNum option only the first
				// page exists, unlike the Baidu SDK.
				if (inCity.size() < option.pageCapacity)
					inCity.add(poi);
			} else {
				CityInfo city = otherCities.get(poi.city);
				if (city == null) {
					city = new CityInfo();
					city.city = poi.city;
					otherCities.put(poi.city, city);
				}
				city.num++;
			}
		}
		SearchResult.ERRORNO error = !inCity.isEmpty() ? SearchResult.ERRORNO.NO_ERROR
				: !otherCities.isEmpty() ? SearchResult.ERRORNO.AMBIGUOUS_KEYWORD : SearchResult.ERRORNO.RESULT_NOT_FOUND;
		final PoiResult result = new PoiResult(error, inCity, new ArrayList<CityInfo>(otherCities.values()));
		KnownPlaces.deliver(new Runnable() {
			public void run() {
				if (listener != null)
					listener.onGetPoiResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
