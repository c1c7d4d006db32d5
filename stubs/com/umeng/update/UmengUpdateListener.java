// Stand-in for Umeng's UmengUpdateListener (the Umeng update service is discontinued and not served by any registry).
package com.umeng.update;

public interface UmengUpdateListener {
	/** status: 0 an update is available, 1 no update, 2 no Wi-Fi, 3 time-out. */
	void onUpdateReturned(int status, UpdateResponse response);
}
