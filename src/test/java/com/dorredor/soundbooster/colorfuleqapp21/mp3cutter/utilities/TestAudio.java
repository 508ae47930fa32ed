package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.utilities;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Audio files made here: silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz: 1152 samples,
 * 417 bytes, 418 with padding) and 16-bit mono PCM WAV.
 */
public final class TestAudio {
    public static final int FRAME = 417;
    public static final int SAMPLE_RATE = 44100;

    private TestAudio() {
    }

    /**
     * frames MP3 frames after tag; frame i is padded when padded[i] and filled with byte i+1.
     */
    public static byte[] mp3(byte[] tag, boolean... padded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag, 0, tag.length);
        for (int i = 0; i < padded.length; i++) {
            byte[] frame = new byte[FRAME + (padded[i] ? 1 : 0)];
            Arrays.fill(frame, (byte) (i % 100 + 1));
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) (padded[i] ? 0x92 : 0x90);
            frame[3] = 0x00;
            out.write(frame, 0, frame.length);
        }
        return out.toByteArray();
    }

    public static byte[] mp3(int frames) {
        return mp3(new byte[0], new boolean[frames]);
    }

    /**
     * An ID3v2.3 tag whose text holds a frame-sync look-alike.
     */
    public static byte[] id3() {
        byte[] body = new byte[40];
        Arrays.fill(body, (byte) 'x');
        body[10] = (byte) 0xFF;
        body[11] = (byte) 0xFB;
        body[12] = (byte) 0x90;
        body[13] = 0;
        byte[] tag = new byte[10 + body.length];
        tag[0] = 'I';
        tag[1] = 'D';
        tag[2] = '3';
        tag[3] = 3;
        tag[9] = (byte) body.length;
        System.arraycopy(body, 0, tag, 10, body.length);
        return tag;
    }

    public static byte[] wav(int sampleRate, int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) i);
        return b.array();
    }
}
