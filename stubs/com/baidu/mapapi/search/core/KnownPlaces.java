// Part of the Baidu Map SDK stand-in (not served by any registry): the place data the stand-in searches, read
// from the class-path file com/baidu/mapapi/places.txt (name, address, city, latitude, longitude; tab-separated).
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KnownPlaces {
	/** Reverse geocoding answers with the nearest place within this many metres. */
	public static final double GEOCODE_RADIUS_M = 500;
	private static List<PoiInfo> places;

	public static synchronized List<PoiInfo> all() {
		if (places == null) {
			List<PoiInfo> list = new ArrayList<PoiInfo>();
			InputStream in = KnownPlaces.class.getResourceAsStream("/com/baidu/mapapi/places.txt");
			// If places.txt is missing, the list stays empty and every search here finds nothing;
			// the Baidu SDK asks Baidu's online service instead.
			if (in != null) {
				try {
					BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
					for (String line; (line = reader.readLine()) != null;) {
						String[] f = line.split("\t");
						if (line.startsWith("#") || f.length < 5)
							continue;
						PoiInfo poi = new PoiInfo();
						poi.name = f[0];
						poi.address = f[1];
						poi.city = f[2];
						poi.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
						list.add(poi);
					}
					reader.close();
				} catch (IOException e) {
					throw new IllegalStateException("cannot read places.txt", e);
				}
			}
			places = Collections.unmodifiableList(list);
		}
		return places;
	}

	/** Great-circle distance in metres. */
	public static double distance(LatLng a, LatLng b) {
		double p1 = Math.toRadians(a.latitude), p2 = Math.toRadians(b.latitude);
		double dp = p2 - p1, dl = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	/** The nearest known place within maxMetres of the point, or null. */
	public static PoiInfo nearest(LatLng point, double maxMetres) {
		PoiInfo best = null;
		double bestDistance = maxMetres;
		for (PoiInfo poi : all()) {
			double d = distance(point, poi.location);
			if (d <= bestDistance) {
				best = poi;
				bestDistance = d;
			}
		}
		return best;
	}

	/** Whether two city names mean the same city ("南京" and "南京市" do); an empty city matches any. */
	public static boolean sameCity(String wanted, String city) {
		if (wanted == null || wanted.trim().length() == 0)
			return true;
		return stripCity(wanted).equals(stripCity(city));
	}

	private static String stripCity(String city) {
		city = city == null ? "" : city.trim();
		return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
	}

	/** Places whose name or address contains the keyword, ignoring case. */
	public static List<PoiInfo> matching(String keyword) {
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		String k = keyword == null ? "" : keyword.trim().toLowerCase();
		if (k.length() > 0)
			for (PoiInfo poi : all())
				if (poi.name.toLowerCase().contains(k) || poi.address.toLowerCase().contains(k))
					found.add(poi);
		return found;
	}

	/** Search results reach their listener later, on the main thread, as with the SDK. */
	public static void deliver(Runnable delivery) {
		new Handler(Looper.getMainLooper()).post(delivery);
	}
}
