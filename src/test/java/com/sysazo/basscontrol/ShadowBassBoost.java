package com.sysazo.basscontrol;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import java.nio.ByteBuffer;
import java.util.Optional;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

/**
 * Stand-in for the device's bass boost engine, which is not rebuilt: a strength never set
 * reads as 0, in the two bytes that BassBoost expects.
 */
@Implements(BassBoost.class)
public class ShadowBassBoost extends ShadowAudioEffect {

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
		if (parameter.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(BassBoost.PARAM_STRENGTH)))) {
			return Optional.of(ByteBuffer.wrap(new byte[2]));
		}
		return super.getDefaultParameter(parameter);
	}
}
