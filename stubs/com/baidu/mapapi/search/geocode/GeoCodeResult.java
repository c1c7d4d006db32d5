// Stand-in for the Baidu Map SDK's GeoCodeResult (not served by any registry); the stand-in never geocodes forwards.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
	GeoCodeResult(ERRORNO error) {
		super(error);
	}
}
