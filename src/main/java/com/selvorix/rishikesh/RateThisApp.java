package com.selvorix.rishikesh;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps what the rate prompt is based on: how often the app was launched, and when it was first
 * launched.
 */
public class RateThisApp {

	private static final String PREF_NAME = "RateThisApp";
	private static final String KEY_INSTALL_DATE = "rta_install_date";
	private static final String KEY_LAUNCH_TIMES = "rta_launch_times";

	/** Call this from the launcher activity's onStart. */
	public static void onStart(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The count starts from 0 when absent, so the first launch stores 1.
		editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
		// The install time is written only once; later launches keep the first value.
		if (!pref.contains(KEY_INSTALL_DATE))
			editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		editor.commit();
	}
}
