/*
 * Starts the launcher activity under Robolectric and checks the strength text and its font, the
 * bass boost effect's lifecycle, knob drags and install referrer reporting. Each test starts the
 * activity through launch and reads the effect through bassBoost, and RotaryKnobViewTest reuses
 * touch.
 */
package com.sysazo.basscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.BassBoost;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Sends one touch event at the given angle around the view's centre, clockwise from 3 o'clock. */
	static void touch(View view, int action, double degrees) {
		double rad = Math.toRadians(degrees);
		// Points lie 100 px from the centre, and screen y grows downward, so 90 degrees lands
		// straight below it; both event times are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				view.getWidth() / 2f + (float) (100 * Math.cos(rad)),
				view.getHeight() / 2f + (float) (100 * Math.sin(rad)), 0));
	}

	private Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Resolving the launch intent first checks that the manifest makes MainActivity the
		// launcher entry.
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	private static BassBoost bassBoost(Activity activity) {
		// The field is read by its name, so renaming mBassBoost breaks every test that calls this.
		return ReflectionHelpers.getField(activity, "mBassBoost");
	}

	@Test
	public void mainScreenShowsTheStrengthInTheAssetsFontAndReleasesTheEffect() {
		Activity activity = launch();
		TextView text = activity.findViewById(R.id.txtprogress);
		assertEquals("0%", text.getText().toString());
		assertEquals("fonts/DejaVuSans-Bold.ttf",
				shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertTrue(bassBoost(activity).getEnabled());
		assertTrue(ShadowLog.getLogsForTag("AffTracker").isEmpty());
		// A released AudioEffect throws IllegalStateException when used, which the next line
		// relies on to show that destroying the activity released the effect.
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
		assertThrows(IllegalStateException.class, bassBoost(activity)::getEnabled);
	}

	@Test
	public void dragTurnsTheKnobAndSetsTheStrength() {
		Activity activity = launch();
		View knob = activity.findViewById(R.id.control);
		// Ten moves step from 10 to 100 degrees with no down event first, and the test expects the
		// text 8% together with a rounded strength of 80.
		for (int i = 1; i <= 10; i++) {
			touch(knob, MotionEvent.ACTION_MOVE, 10 * i);
		}
		assertEquals("8%", ((TextView) activity.findViewById(R.id.txtprogress)).getText().toString());
		assertEquals(80, bassBoost(activity).getRoundedStrength());
	}

	@Test
	public void installReferrerIsSavedAndReportedAtTheNextStart() {
		Context context = RuntimeEnvironment.getApplication();
		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
		context.sendBroadcast(referrer);
		// Idling the main looper runs the queued receiver; this first broadcast carries no
		// referrer extra, so nothing may be saved.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("REF_VALUE"));

		// putExtra changes the same intent, so the second broadcast is the first one plus the
		// referrer.
		context.sendBroadcast(referrer.putExtra("referrer", "utm_source=test"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("utm_source=test",
				PreferenceManager.getDefaultSharedPreferences(context).getString("REF_VALUE", null));
		launch();
		assertTrue(ShadowLog.getLogsForTag("AffTracker").get(0).msg.contains("utm_source=test"));
	}
}
