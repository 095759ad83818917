/*
 * Starts the ad SDK, then creates a bass boost on the global output mix and drives it from a
 * rotary knob whose 0 to 100 progress is shown as a percentage and scaled by ten into effect
 * strength; the effect is released on destroy.
 */
package com.sysazo.basscontrol;

import android.app.Activity;
import android.media.audiofx.BassBoost;
import android.os.Bundle;
import android.widget.TextView;

import com.dordabex.appref.AffTracker;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends Activity {
	private BassBoost mBassBoost;
	TextView mProgressText;
	RotaryKnobView jogView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.enableAutoInterstitial();
		setContentView(R.layout.activity_main);
		mProgressText = findViewById(R.id.txtprogress);
		jogView = findViewById(R.id.control);

		mBassBoost = new BassBoost(10, 0);
		mBassBoost.setEnabled(true);
		FontUtils.setCustomFont(mProgressText, getAssets());
		// Limits go in before setProgress, because its angle conversion divides by their
		// difference.
		jogView.setLowerLimit(0);
		jogView.setUpperLimit(100);
		// Strength 550 reads back as knob progress 55.
		jogView.setProgress(mBassBoost.getRoundedStrength() / 10);
		mProgressText.setText(jogView.getProgress() + "%");

		jogView.setKnobListener(new RotaryKnobView.RotaryKnobListener() {
			@Override
			public void onKnobChanged(int progress) {
				mProgressText.setText(progress + "%");
				setBass(progress);
			}
		});
		AffTracker.init(getApplicationContext());
	}

	@Override
	protected void onDestroy() {
		mBassBoost.release();
		super.onDestroy();
	}

	private synchronized void setBass(int value) {
		try {
			// Progress 55 sets strength 550; exceptions from the effect are only printed.
			mBassBoost.setStrength((short) (value * 10d));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
