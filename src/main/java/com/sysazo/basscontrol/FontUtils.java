/*
 * Sets a text view's typeface to the bold DejaVu Sans font loaded from the app's assets.
 */
package com.sysazo.basscontrol;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

	public static void setCustomFont(TextView textView, AssetManager assets) {
		textView.setTypeface(Typeface.createFromAsset(assets, "fonts/DejaVuSans-Bold.ttf"));
	}
}
