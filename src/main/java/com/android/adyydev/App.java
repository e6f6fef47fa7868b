/*
 * Opens one private preferences file when the application starts and offers static int read and
 * write helpers over it. The helpers work only after onCreate has run, and put uses apply, so
 * reads see the new value at once while the disk write happens later.
 */
package com.android.adyydev;

import android.app.Application;
import android.content.SharedPreferences;

public class App extends Application {
	private static SharedPreferences preferences;
	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("app", MODE_PRIVATE);
	}
	public static int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}
	public static void put(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
}
