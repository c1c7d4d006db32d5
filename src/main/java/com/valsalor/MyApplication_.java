package com.valsalor;

public final class MyApplication_ extends MyApplication {

	private static MyApplication INSTANCE_;

	public static MyApplication getInstance() {
		return INSTANCE_;
	}

	@Override
	public void onCreate() {
		// Set before super.onCreate, so getInstance is already non-null while MyApplication starts
		// up.
		INSTANCE_ = this;
		super.onCreate();
	}
}
