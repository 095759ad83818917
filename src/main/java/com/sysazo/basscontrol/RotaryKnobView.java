/*
 * Shows a knob image rotated by a stored angle and converts touch drags into progress values. Each
 * move event steps the angle three degrees toward the way the finger turned about the view's
 * center, redraws, and reports the angle mapped into the lower-to-upper limit range to the
 * listener; setProgress maps a progress back to an angle.
 */
package com.sysazo.basscontrol;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class RotaryKnobView extends ImageView {
	/**
	 * angle is the rotation in degrees used by onDraw; theta_old is the previous touch bearing,
	 * compared with the new one to find the turning direction.
	 */
	private float angle = 0, theta_old = 0;
	private RotaryKnobListener listener;
	private int upperLimit = 360, lowerLimit = 0;

	public RotaryKnobView(Context context) {
		super(context);
		initialize();
	}

	public RotaryKnobView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public RotaryKnobView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}

	public int getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(int upperLimit) {
		this.upperLimit = upperLimit;
	}

	public int getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(int lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public void setKnobListener(RotaryKnobListener l) {
		listener = l;
	}

	private float getTheta(float x, float y) {
		float sx = x - getWidth() / 2.0f;
		float sy = y - getHeight() / 2.0f;

		float length = (float) Math.sqrt(sx * sx + sy * sy);
		float nx = sx / length;
		float ny = sy / length;
		// radians to degrees
		float thetaDeg = (float) Math.atan2(ny, nx) * 57.29578f;
		// atan2 yields -180 to 180 degrees, so negatives are shifted into 0 to 360; for example
		// -90 becomes 270.
		if (thetaDeg < 0.0f)
			thetaDeg += 360.0f;
		return thetaDeg;
	}

	public void initialize() {
		setImageResource(R.drawable.knobctrl);
		this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				float x = event.getX(0);
				float y = event.getY(0);
				float delta_theta;
				float theta = getTheta(x, y);
				int direction;
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					theta_old = theta;

					break;

				case MotionEvent.ACTION_MOVE:
					invalidate();
					delta_theta = theta - theta_old;
					theta_old = theta;
					// Only the sign matters, so each move steps exactly three degrees whatever the
					// finger speed; no change counts as backward.
					direction = ((delta_theta > 0) ? 1 : -1);
					angle += direction * 3;
					notifyListener(convertToProgress(Math.abs(angle)));
					break;
				case MotionEvent.ACTION_OUTSIDE:

					break;

				}
				return true;
			}
		});
	}

	private void notifyListener(int progress) {
		if (listener != null) {
			listener.onKnobChanged(progress);
		}
	}

	@Override
	protected void onDraw(Canvas c) {
		c.rotate(angle, getWidth() / 2, getHeight() / 2);
		super.onDraw(c);
	}

	private int convertToProgress(float angle) {
		int normAngle = normalizeAngle((int) angle);
		int limitDiff = upperLimit - lowerLimit;
		// With limits 0 and 100, an angle of 180 gives 0 + 100 / 360 * 180 = 50.
		return (int) (lowerLimit + limitDiff / 360.0 * normAngle);
	}

	private float convertToAngle(int progress) {
		return (int) (360.0 / (upperLimit - lowerLimit) * (progress - lowerLimit));
	}

	int normalizeAngle(int angle) {
		int newAngle = angle;
		// Angles above 360 drop by whole turns, so 370 becomes 10 while 360 stays, giving the
		// upper limit.
		while (newAngle > 360)
			newAngle -= 360;
		return newAngle;
	}

	public void setProgress(int progress) {
		angle = convertToAngle(progress);
		invalidate();
	}

	public int getProgress() {
		return convertToProgress(Math.abs(angle));
	}

	public interface RotaryKnobListener {
		public void onKnobChanged(int progress);
	}
}
