// Stands in for the DJ pad's sound files on the backend: writes small generated 16-bit mono WAVs.
package com.dorredor.soundbooster.colorfuleqapp21.djapp.backend;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadDownloadFiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the 42 sounds of DJPadDownloadFiles.WAV_FILES into a folder: notes (bass_, vec72_, vec216_)
 * are decaying tones at the pitch in their name, the drums are noise bursts or a falling kick.
 * Run, for core.BackEndServer: java DJPadSoundGenerator stubs/backend/storage/stream/dj
 */
public class DJPadSoundGenerator {

    private static final int RATE = 22050;
    private static final Pattern NOTE = Pattern.compile("_([a-g])(sharp)?(\\d)\\.wav$");

    public static void main(String[] args) throws IOException {
        write(new File(args[0]));
    }

    public static void write(File folder) throws IOException {
        folder.mkdirs();
        for (String name : DJPadDownloadFiles.WAV_FILES) {
            Files.write(new File(folder, name).toPath(), wav(name));
        }
    }

    static byte[] wav(String name) {
        int n = RATE * 3 / 10;
        ByteBuffer pcm = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
        Matcher m = NOTE.matcher(name);
        Random random = new Random(name.hashCode());
        double phase = 0;
        for (int i = 0; i < n; i++) {
            double t = (double) i / RATE;
            double v;
            if (m.find(0)) {
                int semitone = "c d ef g a b".indexOf(m.group(1)) + (m.group(2) != null ? 1 : 0);
                double midi = 12 * (Integer.parseInt(m.group(3)) + 1) + semitone;
                v = Math.sin(2 * Math.PI * 440 * Math.pow(2, (midi - 69) / 12) * t) * Math.exp(-6 * t);
            } else if (name.startsWith("kick") || name.startsWith("bassdrum")) {
                phase += 2 * Math.PI * (50 + 100 * Math.exp(-30 * t)) / RATE;
                v = Math.sin(phase) * Math.exp(-12 * t);
            } else {
                v = (random.nextDouble() * 2 - 1) * Math.exp(-25 * t);
            }
            pcm.putShort((short) (v * 0.8 * Short.MAX_VALUE));
        }
        ByteBuffer head = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        head.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(head.array(), 0, 44);
        out.write(pcm.array(), 0, n * 2);
        return out.toByteArray();
    }
}
