/*
 * Converts between 16-bit little-endian mono samples and WAV bytes laid out with a fixed 44-byte
 * header. read loads the whole file, takes the samples from byte 44 on and the rate from bytes 24
 * to 27. write emits the header and then the samples. Writer streams samples to a file behind a
 * zero-size header and rewrites that header with the real sizes on close.
 */
package com.dorredor.soundbooster.colorfuleqapp21.voicechange;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Mono 16-bit PCM WAV, the voice changer's only file format.
 */
public class WavFile {
    private static final int HEADER_SIZE = 44;

    public final short[] samples;
    public final int sampleRate;

    public WavFile(short[] samples, int sampleRate) {
        this.samples = samples;
        this.sampleRate = sampleRate;
    }

    public static WavFile read(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        // A 1044-byte file gives 500 samples; an odd trailing byte is dropped by the integer
        // division.
        short[] samples = new short[Math.max(0, (bytes.length - HEADER_SIZE) / 2)];
        for (int i = 0; i < samples.length; i++) {
            int at = HEADER_SIZE + 2 * i;
            // The low byte is masked and the high byte keeps its sign, so bytes 0x00, 0xFF give
            // -256.
            samples[i] = (short) ((bytes[at] & 0xFF) | (bytes[at + 1] << 8));
        }
        int rate = (bytes[24] & 0xFF) | (bytes[25] & 0xFF) << 8 | (bytes[26] & 0xFF) << 16 | (bytes[27] & 0xFF) << 24;
        return new WavFile(samples, rate);
    }

    public void write(OutputStream out) throws IOException {
        out.write(header(sampleRate, samples.length * 2));
        out.write(pcm(samples, samples.length));
        out.flush();
    }

    private static byte[] header(int sampleRate, int dataSize) {
        byte[] h = new byte[HEADER_SIZE];
        put(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        putInt(h, 4, 36 + dataSize);
        put(h, 8, "WAVEfmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        putInt(h, 24, sampleRate);
        // Byte rate for mono 16-bit: 44100 Hz gives 88200 bytes per second. Block align is 2 and
        // bits per sample is 16.
        putInt(h, 28, sampleRate * 2);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static byte[] pcm(short[] samples, int count) {
        byte[] bytes = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            // Low byte first, as WAV is little-endian.
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    private static void put(byte[] h, int at, String text) {
        for (int i = 0; i < text.length(); i++) h[at + i] = (byte) text.charAt(i);
    }

    private static void putInt(byte[] h, int at, int value) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (value >> (8 * i));
    }

    /**
     * Streams samples to a file as they are recorded; the sizes in the header are set on close.
     */
    public static class Writer implements Closeable {
        private final File file;
        private final int sampleRate;
        private final OutputStream out;
        /**
         * Bytes of sample data written so far, used for the header on close.
         */
        private int dataSize;

        public Writer(File file, int sampleRate) throws IOException {
            this.file = file;
            this.sampleRate = sampleRate;
            out = new BufferedOutputStream(new FileOutputStream(file));
            // A zero-size placeholder header, so the samples start at byte 44.
            out.write(header(sampleRate, 0));
        }

        public void write(short[] samples, int count) throws IOException {
            out.write(pcm(samples, count));
            dataSize += count * 2;
        }

        @Override
        public void close() throws IOException {
            // The stream is closed first so buffered samples reach the file before the header is
            // rewritten.
            out.close();
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                // rw mode overwrites only the first 44 bytes in place and leaves the samples
                // untouched.
                raf.write(header(sampleRate, dataSize));
            }
        }
    }
}
