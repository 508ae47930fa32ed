/*
 * Checks that parsing MP3 bytes yields the audio length, and that a cut returns whole frames
 * starting inside the range, leaving out any leading ID3 tag.
 */
package com.dorredor.soundbooster.colorfuleqapp21.mp3cutter.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class Mp3CutterAudioFileTest {

    @Test
    public void mp3CutTakesTheWholeFramesThatStartInside() {
        // frames of 1152 samples start at 0, 26.12, 52.24, 78.37, 104.49 ms; frame 1 is padded
        byte[] mp3 = TestAudio.mp3(new byte[0], false, true, false, false, false);
        Mp3CutterAudioFile file = Mp3CutterAudioFile.parse(mp3);
        // Five frames of 1152 samples at 44100 Hz are 5760 / 44100 s, about 130.6 ms, reported as
        // 130.
        assertEquals(130, file.getDurationMs());

        // Frame 2 starts after frame 0 (417 bytes) and padded frame 1 (418 bytes), at 835.
        int frame2 = TestAudio.FRAME * 2 + 1;
        // From 27 to 79 ms, only frames 2 and 3 start inside (52.24 and 78.37 ms). From 26 to 53
        // ms, frames 1 and 2 start inside.
        assertArrayEquals(Arrays.copyOfRange(mp3, frame2, frame2 + 2 * TestAudio.FRAME), file.cut(27, 79));
        assertArrayEquals(Arrays.copyOfRange(mp3, TestAudio.FRAME, frame2 + TestAudio.FRAME), file.cut(26, 53));
    }

    @Test
    public void anId3TagAtTheStartIsNeitherAudioNorCopied() {
        byte[] tag = TestAudio.id3();
        byte[] mp3 = TestAudio.mp3(tag, new boolean[10]);
        Mp3CutterAudioFile file = Mp3CutterAudioFile.parse(mp3);

        // The tag holds a frame-sync look-alike, yet the duration matches a plain 10-frame file,
        // so nothing in the tag is counted as a frame.
        assertEquals(Mp3CutterAudioFile.parse(TestAudio.mp3(10)).getDurationMs(), file.getDurationMs());
        assertArrayEquals(Arrays.copyOfRange(mp3, tag.length, mp3.length), file.cut(0, file.getDurationMs()));
    }
}
