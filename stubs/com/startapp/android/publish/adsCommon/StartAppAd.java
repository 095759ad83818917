package com.startapp.android.publish.adsCommon;

import android.util.Log;

/** Stand-in for the StartApp ad SDK, which is not rebuilt: it only logs the call. */
public class StartAppAd {

	public static void enableAutoInterstitial() {
		Log.i("StartAppAd", "enableAutoInterstitial");
	}
}
