// Stand-in for the Baidu Map SDK's SuggestionResult (not served by any registry).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
	public static class SuggestionInfo {
		public String key;
		public String city;
		public LatLng pt;
	}

	private final List<SuggestionInfo> suggestions;

	public SuggestionResult(ERRORNO error, List<SuggestionInfo> suggestions) {
		super(error);
		this.suggestions = suggestions;
	}

	/** Null when nothing matched. */
	public List<SuggestionInfo> getAllSuggestions() {
		return suggestions;
	}
}
