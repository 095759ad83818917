/*
 * Saves the string carried in an incoming broadcast's "referrer" extra under "REF_VALUE" in the
 * app's default shared preferences; nothing is written when the intent, its extras or that extra
 * is missing.
 */
package com.dordabex.appref;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class ReferrerReceiver extends BroadcastReceiver {

	private static final String KEY_REFERRER = "referrer";
	public static final String ACTION_UPDATE_DATA = "ACTION_UPDATE_DATA";

	 private static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (intent.getExtras() != null) {
				if (extras.get(KEY_REFERRER) != null) {
					SharedPreferences sp = PreferenceManager
							.getDefaultSharedPreferences(context
									.getApplicationContext());
					// commit writes synchronously before onReceive returns; a referrer extra that
					// is not a String makes the cast throw.
					sp.edit()
							.putString("REF_VALUE", (String) extras.get(KEY_REFERRER))
							.commit();
				}
			}
		}

	}

}
