/*
 * Decodes an audio file to 16-bit PCM with the platform MediaExtractor and MediaCodec, then
 * reduces it to a per-frame gain array for drawing a waveform. The create factory picks the
 * source: on Android Q and later it reads the model's content URI, and before Q it opens the
 * model's file path after checking that the file exists and has a listed extension. readFile
 * selects the first audio track, sets the frame rate from the track duration through the utility
 * helper, and decodes into a byte buffer that grows as needed. Each frame's gain is the square
 * root of its loudest channel-averaged sample.
 */
package com.dorredor.soundbooster.colorfuleqapp21.djapp.ar;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.dorredor.soundbooster.colorfuleqapp21.djapp.model.DJPadAudioModel;
import com.dorredor.soundbooster.colorfuleqapp21.djapp.util.DJPadUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

public class DJPadSoundFile2 {
    /**
     * Matched against the lowercased text after the last dot of the file name, and only on the
     * pre-Q path.
     */
    private static final String[] SUPPORTED_EXT = new String[] { "mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg" };
 
    /**
     * Track duration in microseconds as reported by the format; it stays 0 when the format has
     * none.
     */
    private long duration;
    private int mChannels;
    private int mSampleRate;
    private int mNumSamples;  // total number of samples per channel
    /**
     * Raw decoded PCM bytes; during decoding its position marks how many bytes have been written.
     */
    private ByteBuffer mDecodedBytes;
    private ShortBuffer mDecodedSamples;
    private int mFileSize;
    /**
     * One gain per frame; if the buffer cannot grow, this is instead a zero-filled array sized by
     * the utility's long-waveform sample count.
     */
    private int[] mFrameGains;
    private int mNumFrames;

    /**
     * Frames per second of audio, which sets the samples per frame; readFile overwrites the
     * default 25 before gains are computed.
     */
    public float dpPerSec = 25.0F;

    // Input file
    private File mInputFile = null;

    /**
     * Set when the buffer cannot grow, and then the gain computation is skipped.
     */
    private boolean isFailed = false;

    // Private constructor, called from factory method.
    private DJPadSoundFile2() {
    }

    public long getDuration() {
        return duration;
    }

    public int[] getFrameGains() {
        return mFrameGains;
    }

    /**
     * Sample rate divided by frames per second, truncated: 44100 Hz at 25 gives 1764 samples per
     * frame.
     */
    private int calculateSamplesPerFrame() {
        int samplesPerFrame = (int) (mSampleRate / dpPerSec);
        return samplesPerFrame;
    }

    public int getSamplesPerFrame(){
        return calculateSamplesPerFrame();
    }


    // Create and return a SoundFile object for the given audio model.
    // Throws a FileNotFoundException if the file does not exist and
    // returns null if the file extension is unsupported.

    /**
     * @noinspection DataFlowIssue*/
    public static DJPadSoundFile2 create(Context context, DJPadAudioModel model) throws IOException, java.lang.OutOfMemoryError, java.lang.IllegalStateException {

        String path = null;

        // On Q and later the path is not used; the URI goes to readFile, which opens it through
        // the content resolver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            DJPadSoundFile2 f = new DJPadSoundFile2();
            f.readFile(context, null, model.getUri());
            return f;
        }
        else {
            // A missing file throws FileNotFoundException, while a missing or unlisted extension
            // returns null instead of throwing.
            path = model.getPath();
            // Check if the file exists
            File inputFile = new File(path);
            if (!inputFile.exists())
                throw new FileNotFoundException(path);

            // Check if we support the extension at least
            String name = inputFile.getName().toLowerCase();
            // "Song.Mp3" becomes "song.mp3" and splits into ["song", "mp3"], so it is accepted; a
            // name with no dot gives one component, and create returns null.
            String[] components = name.split("\\.");

            if (components.length < 2)
                return null;
            if (!Arrays.asList(SUPPORTED_EXT).contains(components[components.length-1]))
                return null;

            DJPadSoundFile2 f = new DJPadSoundFile2();
            f.readFile(context, inputFile, null);
            return f;
        }
    }

    private void readFile(Context context, File f, Uri uri)
            throws IOException, java.lang.OutOfMemoryError, java.lang.IllegalStateException {
        MediaExtractor extractor = new MediaExtractor();
        MediaFormat format = null;
        int i;

        // A null URI on Q or later returns without decoding, which leaves the gains null and the
        // duration 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (uri != null){
                // The descriptor is closed once setDataSource returns, even if that call throws.
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                try {
                    extractor.setDataSource(fileDescriptor);
                } finally {
                    parcelFileDescriptor.close();
                }
            }
            else {
                return;
            }

        }
        else {
            mInputFile = f;
            // The file size is used only to estimate how far the buffer must grow; on the URI path
            // it stays 0.
            mFileSize = (int)mInputFile.length();
            extractor.setDataSource(mInputFile.getPath());
        }


        int numTracks = extractor.getTrackCount();
        // find and select the first audio track present in the file.
        for (i = 0; i < numTracks; i++) {
            format = extractor.getTrackFormat(i);
            if (format != null
                    && format.getString(MediaFormat.KEY_MIME) != null
                    && format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                break;
            }
        }
        // i equals numTracks only when the loop finished without a break, meaning no track's MIME
        // type starts with "audio/".
        if (i == numTracks){
            extractor.release();
            if (mInputFile != null) {
                throw new IOException("No audio track found in " + mInputFile.toString());
            }
            else {
                throw new IOException("No audio track found!");
            }
        }

        mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);

        int expectedNumSamples = 0;
        try {
            // Expected samples equal the duration in seconds times the sample rate, rounded:
            // 3,000,000 µs at 44100 Hz gives 132300. If the duration key is missing, the exception
            // is swallowed, both values stay 0, and only end of stream stops decoding.
            expectedNumSamples =
                    (int)(format.getLong(MediaFormat.KEY_DURATION) / 1000000.f * mSampleRate + 0.5f);
            duration = format.getLong(MediaFormat.KEY_DURATION);
        }
        catch (Exception ignored){}


        // Passes the duration in seconds to the helper, which sets the frame rate that shapes the
        // gain array.
        dpPerSec = DJPadUtils.getDpPerSecond(getDuration()/1000000.0f);

        MediaCodec codec = null;
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            int decodedSamplesSize = 0;
            byte[] decodedSamples = null;
            ByteBuffer[] inputBuffers = codec.getInputBuffers();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int numDecodedBytes = 0;
            try {
                // Starts at 1 MiB and grows as output arrives; the 1 KiB fallback only runs if
                // that allocation throws IllegalArgumentException.
                mDecodedBytes = ByteBuffer.allocate(1<<20);
            }catch (IllegalArgumentException e){
                mDecodedBytes = ByteBuffer.allocate(1<<10);
            }

            boolean isFirstSample = true;
            boolean inputDone = false;
            boolean done = false;

            while (!done) {
                // Both queues are polled with a 100 µs timeout on each pass, so a single loop both
                // feeds and drains the codec.
                int inputIndex = codec.dequeueInputBuffer(100);
                if (!inputDone && inputIndex >= 0) {
                    int size = extractor.readSampleData(inputBuffers[inputIndex], 0);

                    // On the first read of an AAC track, a 2-byte sample is skipped without being
                    // queued but is still counted in numDecodedBytes.
                    if (isFirstSample
                            && format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_AUDIO_AAC)
                            && size == 2){
                        extractor.advance();
                        numDecodedBytes += size;
                    }
                    else if (size < 0) {
                        // Signal the end of stream to the codec.
                        codec.queueInputBuffer(inputIndex, 0, 0, -1, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        // numDecodedBytes counts compressed input bytes fed so far, not decoded
                        // output.
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                        numDecodedBytes += size;
                    }
                    isFirstSample = false;
                }

                int outputIndex = codec.dequeueOutputBuffer(info, 100);
                if (outputIndex >= 0 && (info.size > 0)) {
                    // The scratch array only ever grows, sized to the largest output chunk seen so
                    // far.
                    if (decodedSamplesSize < info.size) {
                        decodedSamplesSize = info.size;
                        decodedSamples = new byte[decodedSamplesSize];
                    }
                    ByteBuffer byteBuffer = outputBuffers[outputIndex];
                    byteBuffer.get(decodedSamples, 0, info.size);
                    ((Buffer) byteBuffer).clear();

                    // Growth scales the written position by file size over input bytes consumed,
                    // plus 20%, with at least the chunk plus 5 MiB of spare room. For example, 1
                    // MiB written after 200 KB of a 2 MB file gives ratio 10 and about 12 MiB.
                    // With a file size of 0, the minimum rule applies.
                    if (mDecodedBytes.remaining() < info.size) {
                        int position = mDecodedBytes.position();
                        double ratio = mFileSize * 1.0 / numDecodedBytes;
                        int newSize = (int) (position * ratio * 1.2);
                        if (newSize - position < info.size + (5 << 20)) {
                            newSize = position + info.size + (5 << 20);
                        }
                        ByteBuffer newDecodedBytes = null;
                        // Try to allocate memory, retrying a few times on OOM.
                        int retry = 10;
                        // Up to ten attempts are made; if all ten throw OutOfMemoryError, retry
                        // reaches 0.
                        while (retry > 0) {
                            try {
                                newDecodedBytes = ByteBuffer.allocate(newSize);
                                break;
                            } catch (OutOfMemoryError oome) {
                                retry--;
                            }
                        }
                        if (retry == 0) {
                            mFrameGains = new int[DJPadUtils.getLongWaveformSampleCount()];
                            isFailed = true;
                            // This leaves the decode loop, since the retry loop has already ended;
                            // the sample count and cleanup below still run.
                            break;
                        }
                        // Set the new capacity.
                        ((Buffer) mDecodedBytes).rewind();
                        // After the rewind, the whole old buffer is copied in, then the saved
                        // position is restored so new output is appended after the data already
                        // written.
                        if (newDecodedBytes != null) {
                            newDecodedBytes.put(mDecodedBytes);
                        }
                        mDecodedBytes = newDecodedBytes;
                        ((Buffer) mDecodedBytes).position(position);
                    }
                    mDecodedBytes.put(decodedSamples, 0, info.size);
                    // Once its bytes are copied, the output buffer goes back to the codec without
                    // rendering.
                    codec.releaseOutputBuffer(outputIndex, false);
                }
                else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputBuffers = codec.getOutputBuffers();
                }

                // Stop once the codec reports the end of stream.
                if (!done && (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    done = true;
                }

                // Decoding also stops once the bytes written cover the expected samples per
                // channel, at 2 bytes per sample per channel.
                done = done || (expectedNumSamples > 0
                        && (mDecodedBytes.position() / (2 * mChannels)) >= expectedNumSamples);
            }

            mNumSamples = mDecodedBytes.position() / (2 * mChannels);  // One sample = 2 bytes.
            ((Buffer) mDecodedBytes).rewind();
            // The byte order is set before creating the short view, so each 16-bit PCM sample is
            // read as little-endian.
            mDecodedBytes.order(ByteOrder.LITTLE_ENDIAN);
            mDecodedSamples = mDecodedBytes.asShortBuffer();
        } finally {
            extractor.release();
            if (codec != null) {
                try {
                    codec.stop();
                } finally {
                    codec.release();
                }
            }
        }

        if (!isFailed){
            // The count rounds up so that a partial last frame gets its own gain: 132300 samples
            // at 1764 per frame gives 75 frames, and 132301 gives 76.
            mNumFrames = mNumSamples / getSamplesPerFrame();
            if (mNumSamples % getSamplesPerFrame() != 0) {
                mNumFrames++;
            }
            mFrameGains = new int[mNumFrames];
            for (int i1 = 0; i1 < mNumFrames; i1++) {
                // Gain starts at -1, so even a silent frame ends at 0; each sample's channel
                // values are averaged before being compared.
                int gain = -1;
                for (int j = 0; j < getSamplesPerFrame(); j++) {
                    int value = 0;
                    for (int k = 0; k < mChannels; k++) {
                        // The guard stops the last, partial frame from reading past the decoded
                        // samples, and missing values count as 0.
                        if (mDecodedSamples.remaining() > 0) {
                            value += Math.abs(mDecodedSamples.get());
                        }
                    }
                    value /= mChannels;
                    if (gain < value) {
                        gain = value;
                    }
                }
                // The square root compresses the range: a peak of 32767 becomes 181 and a peak of
                // 100 becomes 10.
                mFrameGains[i1] = (int) Math.sqrt(gain);
            }
            ((Buffer) mDecodedSamples).rewind();
        }
    }
}
