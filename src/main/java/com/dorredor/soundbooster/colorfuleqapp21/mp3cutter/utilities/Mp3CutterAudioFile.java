package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.utilities;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An MP3 (MPEG-1/2/2.5 layer III frames after an optional ID3v2 tag) or an uncompressed WAV file
 * held in memory, cut without re-encoding: MP3 by whole frames, WAV by sample frames.
 */
public class Mp3CutterAudioFile {
    private static final int[] MPEG1_BITRATES = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_BITRATES = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] MPEG1_SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * The first MP3 frame must start within this many bytes after the tag, or the data is not
     * taken for MP3.
     */
    private static final int MAX_LEADING_JUNK = 4096;

    private final byte[] data;
    private final boolean wav;
    private final int sampleRate;
    // MP3: each audio frame's offset and length
    private final List<int[]> frames = new ArrayList<>();
    private int samplesPerFrame;
    // WAV: the fmt chunk body is copied as it is; the data chunk holds whole blocks
    private int fmtOffset, fmtLength, dataOffset, blockCount, blockAlign;

    private Mp3CutterAudioFile(byte[] data, boolean wav, int sampleRate) {
        this.data = data;
        this.wav = wav;
        this.sampleRate = sampleRate;
    }

    /**
     * Returns null when the bytes are neither a layer III MP3 nor a PCM/float WAV.
     */
    public static Mp3CutterAudioFile parse(byte[] data) {
        Mp3CutterAudioFile file = parseWav(data);
        return file != null ? file : parseMp3(data);
    }

    public boolean isWav() {
        return wav;
    }

    public long getDurationMs() {
        long samples = wav ? blockCount : (long) frames.size() * samplesPerFrame;
        return samples * 1000 / sampleRate;
    }

    /**
     * MP3: every frame that starts at or after startMs and before endMs; WAV: the sample frames
     * from startMs up to endMs under a new header.
     */
    public byte[] cut(long startMs, long endMs) {
        if (startMs < 0 || startMs >= endMs) {
            throw new IllegalArgumentException("start " + startMs + " ms is not before end " + endMs + " ms");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (wav) {
            long first = Math.min(startMs * sampleRate / 1000, blockCount);
            long last = Math.min(endMs * sampleRate / 1000, blockCount);
            int length = (int) ((last - first) * blockAlign);
            int pad = length & 1;
            writeAscii(out, "RIFF");
            writeInt(out, 4 + 8 + fmtLength + 8 + length + pad);
            writeAscii(out, "WAVE");
            writeAscii(out, "fmt ");
            writeInt(out, fmtLength);
            out.write(data, fmtOffset, fmtLength);
            writeAscii(out, "data");
            writeInt(out, length);
            out.write(data, (int) (dataOffset + first * blockAlign), length);
            if (pad == 1) out.write(0);
        } else {
            for (int i = 0; i < frames.size(); i++) {
                long startSample = (long) i * samplesPerFrame;
                if (startSample * 1000 >= startMs * sampleRate && startSample * 1000 < endMs * sampleRate) {
                    out.write(data, frames.get(i)[0], frames.get(i)[1]);
                }
            }
        }
        return out.toByteArray();
    }

    private static Mp3CutterAudioFile parseWav(byte[] d) {
        if (!isAscii(d, 0, "RIFF") || !isAscii(d, 8, "WAVE")) return null;
        int fmtOffset = -1, fmtLength = 0;
        int pos = 12;
        while (pos + 8 <= d.length) {
            int size = readInt(d, pos + 4);
            int body = pos + 8;
            if (isAscii(d, pos, "fmt ") && size >= 16 && body + size <= d.length) {
                fmtOffset = body;
                fmtLength = size;
            } else if (isAscii(d, pos, "data") && fmtOffset >= 0) {
                int format = readShort(d, fmtOffset);
                int blockAlign = readShort(d, fmtOffset + 12);
                int sampleRate = readInt(d, fmtOffset + 4);
                // PCM, IEEE float and the extensible form of them; compressed blocks can't be cut by sample
                if ((format != 1 && format != 3 && format != 0xFFFE) || blockAlign == 0 || sampleRate <= 0) return null;
                Mp3CutterAudioFile file = new Mp3CutterAudioFile(d, true, sampleRate);
                file.fmtOffset = fmtOffset;
                file.fmtLength = fmtLength;
                file.dataOffset = body;
                file.blockAlign = blockAlign;
                // a size past the end (or unsigned, as streams write it) means: up to the end
                file.blockCount = (size < 0 ? d.length - body : Math.min(size, d.length - body)) / blockAlign;
                return file;
            }
            if (size < 0) return null;
            pos = body + size + (size & 1);
        }
        return null;
    }

    private static Mp3CutterAudioFile parseMp3(byte[] d) {
        int pos = 0;
        if (isAscii(d, 0, "ID3") && d.length >= 10) {
            // ID3v2: 10-byte header, a 28-bit syncsafe size, 10 more bytes with a footer
            pos = 10 + ((d[6] & 0x7F) << 21 | (d[7] & 0x7F) << 14 | (d[8] & 0x7F) << 7 | (d[9] & 0x7F))
                    + ((d[5] & 0x10) != 0 ? 10 : 0);
        }
        int searchLimit = pos + MAX_LEADING_JUNK;
        Mp3CutterAudioFile file = null;
        while (pos < d.length) {
            int length = frameLength(d, pos);
            int next = pos + length;
            boolean valid = length > 0 && next <= d.length
                    && (next == d.length || frameLength(d, next) > 0 || (next + 128 == d.length && isAscii(d, next, "TAG")));
            if (!valid) {
                if (file == null && pos >= searchLimit) return null;
                pos++;
                continue;
            }
            if (file == null) {
                boolean mpeg1 = ((d[pos + 1] >> 3) & 3) == 3;
                file = new Mp3CutterAudioFile(d, false, sampleRate(d, pos));
                file.samplesPerFrame = mpeg1 ? 1152 : 576;
                // A Xing/Info/VBRI frame describes the whole stream: it is no audio of the cut
                if (isVbrHeader(d, pos, mpeg1)) {
                    pos = next;
                    continue;
                }
            }
            file.frames.add(new int[]{pos, length});
            pos = next;
        }
        return file == null || file.frames.isEmpty() ? null : file;
    }

    /**
     * The byte length of the layer III frame whose header starts at pos; 0 when none starts there.
     */
    private static int frameLength(byte[] d, int pos) {
        if (pos + 4 > d.length || (d[pos] & 0xFF) != 0xFF || (d[pos + 1] & 0xE0) != 0xE0) return 0;
        int version = (d[pos + 1] >> 3) & 3; // 3 = MPEG-1, 2 = MPEG-2, 0 = MPEG-2.5
        int layer = (d[pos + 1] >> 1) & 3; // 1 = layer III
        int bitrateIndex = (d[pos + 2] >> 4) & 15;
        int rateIndex = (d[pos + 2] >> 2) & 3;
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) return 0;
        int bitrate = (version == 3 ? MPEG1_BITRATES : MPEG2_BITRATES)[bitrateIndex] * 1000;
        int padding = (d[pos + 2] >> 1) & 1;
        return (version == 3 ? 144 : 72) * bitrate / sampleRate(d, pos) + padding;
    }

    private static int sampleRate(byte[] d, int pos) {
        int version = (d[pos + 1] >> 3) & 3;
        return MPEG1_SAMPLE_RATES[(d[pos + 2] >> 2) & 3] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
    }

    private static boolean isVbrHeader(byte[] d, int pos, boolean mpeg1) {
        boolean mono = ((d[pos + 3] >> 6) & 3) == 3;
        int sideInfo = mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
        int tag = pos + 4 + sideInfo;
        return isAscii(d, tag, "Xing") || isAscii(d, tag, "Info") || isAscii(d, pos + 36, "VBRI");
    }

    private static boolean isAscii(byte[] d, int pos, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        if (pos < 0 || pos + bytes.length > d.length) return false;
        for (int i = 0; i < bytes.length; i++) {
            if (d[pos + i] != bytes[i]) return false;
        }
        return true;
    }

    private static int readInt(byte[] d, int pos) {
        return (d[pos] & 0xFF) | (d[pos + 1] & 0xFF) << 8 | (d[pos + 2] & 0xFF) << 16 | (d[pos + 3] & 0xFF) << 24;
    }

    private static int readShort(byte[] d, int pos) {
        return (d[pos] & 0xFF) | (d[pos + 1] & 0xFF) << 8;
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        out.write(text.getBytes(StandardCharsets.US_ASCII), 0, text.length());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        for (int i = 0; i < 4; i++) out.write(value >> (8 * i));
    }
}
