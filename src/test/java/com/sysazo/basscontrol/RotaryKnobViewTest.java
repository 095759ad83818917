/*
 * Checks how RotaryKnobView maps progress within the limits set on it, how it wraps angles, and a
 * drag that turns back past its starting point.
 */
package com.sysazo.basscontrol;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotaryKnobViewTest {

	/**
	 * JUnit builds a new test instance for each method, so each test gets a fresh knob and no
	 * limits carry over.
	 */
	private final RotaryKnobView knob = new RotaryKnobView(RuntimeEnvironment.getApplication());

	@Test
	public void progressTurnsToAnAngleAndBackWithinTheLimits() {
		knob.setLowerLimit(20);
		knob.setUpperLimit(120);
		knob.setProgress(70);
		assertEquals(70, knob.getProgress());
	}

	@Test
	public void anglesAbove360WrapButFullTurnStays() {
		knob.setLowerLimit(0);
		knob.setUpperLimit(100);
		// Exactly at the upper limit the full turn keeps 100, while 110 wraps to 10, as 730 does
		// after two full turns (730 - 720 = 10).
		knob.setProgress(100);
		assertEquals(100, knob.getProgress());
		knob.setProgress(110);
		assertEquals(10, knob.getProgress());
		assertEquals(10, knob.normalizeAngle(730));
	}

	@Test
	public void turningBelowZeroReportsTheAbsoluteAngle() {
		knob.setUpperLimit(100);
		MainActivityTest.touch(knob, MotionEvent.ACTION_POINTER_DOWN, 180);
		for (int i = 1; i <= 10; i++) {
			MainActivityTest.touch(knob, MotionEvent.ACTION_MOVE, 180 - 10 * i);
		}
		assertEquals(8, knob.getProgress());
	}
}
