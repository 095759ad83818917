package com.dordabex.appref;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Reports the install referrer that ReferrerReceiver saved. The affiliate network it would go
 * to is not rebuilt: the report is a log line.
 */
public class AffTracker {

	public static void init(Context context) {
		String referrer = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("REF_VALUE", null);
		if (referrer != null) {
			Log.i("AffTracker", "referrer: " + referrer);
		}
	}
}
