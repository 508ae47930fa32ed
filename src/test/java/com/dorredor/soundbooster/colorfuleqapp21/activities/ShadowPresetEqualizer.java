/*
 * Robolectric shadow for Equalizer that answers parameter queries from fixed tables, so equalizer
 * code sees bands, levels and presets without audio hardware. Queries it does not handle fall
 * through to ShadowEqualizer.
 */
package com.dorredor.soundbooster.colorfuleqapp21.activities;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * A device equalizer as a phone reports it: five flat bands of -15..+15 dB and four presets.
 */
@Implements(Equalizer.class)
public class ShadowPresetEqualizer extends ShadowEqualizer {
    /**
     * Band centres in Hz; a center-frequency query picks one by index and replies in milliHertz.
     */
    static final int[] CENTER_HZ = {60, 230, 910, 3600, 14000};
    /**
     * The preset count and names both come from this array.
     */
    static final String[] PRESETS = {"Normal", "Classical", "Dance", "Rock"};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        // The duplicate takes native byte order without changing the caller's buffer. Int 0 is the
        // parameter id and int 4 the band or preset index.
        ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
        ByteBuffer value = ByteBuffer.allocate(32).order(ByteOrder.nativeOrder());
        switch (key.getInt(0)) {
            case Equalizer.PARAM_LEVEL_RANGE:
                // The range is in millibels, -1500 to 1500, written as two shorts.
                value.putShort((short) -1500).putShort((short) 1500);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
                // Every band reads as level 0, so the curve starts flat.
                value.putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                // Band 1 gives 230 * 1000 = 230000 milliHertz.
                value.putInt(CENTER_HZ[key.getInt(4)] * 1000);
                break;
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                value.putShort((short) PRESETS.length);
                break;
            case Equalizer.PARAM_GET_PRESET_NAME:
                // The name is written as Latin-1 bytes followed by a zero byte.
                value.put(PRESETS[key.getInt(4)].getBytes(StandardCharsets.ISO_8859_1)).put((byte) 0);
                break;
            default:
                return super.getDefaultParameter(parameter);
        }
        // flip limits the reply to the bytes written, for example 4 for the level range.
        value.flip();
        return Optional.of(value);
    }
}
