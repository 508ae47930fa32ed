package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import com.dorredor.soundbooster.colorfuleqapp21.R;

/**
 * The effects of the list, each plain DSP on mono 16-bit samples.
 */
public enum VoiceEffect {
    NORMAL(R.string.vc_effect_normal, R.drawable.vc_effect_normal),
    CHIPMUNK(R.string.vc_effect_chipmunk, R.drawable.vc_effect_chipmunk),
    DEEP(R.string.vc_effect_deep, R.drawable.vc_effect_deep),
    ECHO(R.string.vc_effect_echo, R.drawable.vc_effect_echo),
    REVERSE(R.string.vc_effect_reverse, R.drawable.vc_effect_reverse);

    private static final double CHIPMUNK_SPEED = 1.6;
    private static final double DEEP_SPEED = 0.7;
    private static final int ECHO_DELAY_MS = 250;
    private static final int ECHO_REPEATS = 3;

    public final int nameRes;
    public final int imageRes;

    VoiceEffect(int nameRes, int imageRes) {
        this.nameRes = nameRes;
        this.imageRes = imageRes;
    }

    public short[] apply(short[] in, int sampleRate) {
        switch (this) {
            case CHIPMUNK:
                return speed(in, CHIPMUNK_SPEED);
            case DEEP:
                return speed(in, DEEP_SPEED);
            case ECHO:
                return echo(in, sampleRate * ECHO_DELAY_MS / 1000);
            case REVERSE:
                return reverse(in);
            default:
                return in.clone();
        }
    }

    /**
     * Plays the samples factor times as fast (linear interpolation), which raises the pitch by
     * the same ratio and shortens the sound by it.
     */
    static short[] speed(short[] in, double factor) {
        short[] out = new short[(int) (in.length / factor)];
        for (int i = 0; i < out.length; i++) {
            double pos = i * factor;
            int j = (int) pos;
            int a = in[j];
            int b = j + 1 < in.length ? in[j + 1] : a;
            out[i] = (short) Math.round(a + (b - a) * (pos - j));
        }
        return out;
    }

    /**
     * Each repeat comes delay samples after the one before at half its level; the sound gets a
     * tail for the repeats.
     */
    static short[] echo(short[] in, int delay) {
        short[] out = new short[in.length + ECHO_REPEATS * delay];
        for (int i = 0; i < out.length; i++) {
            int dry = i < in.length ? in[i] : 0;
            int wet = i >= delay ? out[i - delay] / 2 : 0;
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, dry + wet));
        }
        return out;
    }

    static short[] reverse(short[] in) {
        short[] out = new short[in.length];
        for (int i = 0; i < in.length; i++) out[i] = in[in.length - 1 - i];
        return out;
    }
}
