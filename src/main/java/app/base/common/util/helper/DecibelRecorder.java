/*
 * Measures microphone loudness continuously. start() opens a mono 16-bit recording at 44100 Hz and
 * runs a worker thread that reads buffers, turns each into a level with level(), and posts that
 * level to the main thread. The volatile running flag is the only state the caller, the worker and
 * the posted deliveries share.
 */
package app.base.common.util.helper;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.util.function.DoubleConsumer;

/**
 * Records from the microphone on a background thread and hands the level of each buffer, in
 * decibels, to the callback on the main thread. It stops when the recording reads nothing more,
 * or at stop().
 */
public class DecibelRecorder {

    private static final int SAMPLE_RATE = 44100;

    /**
     * Starts true. stop() clears it, and both the read loop and the posted deliveries test it.
     */
    private volatile boolean running = true;

    public void start(DoubleConsumer callback) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // getMinBufferSize counts bytes, and each 16-bit sample takes two, so halving the byte
            // count gives the number of samples.
            short[] buffer = new short[bufferSize / 2];
            record.startRecording();
            int read;
            // The loop also ends when read returns zero or a negative code, and the recording is
            // then stopped and released on this thread.
            while (running && (read = record.read(buffer, 0, buffer.length)) > 0) {
                double level = level(buffer, read);
                mainHandler.post(() -> {
                    // Tested on the main thread when the posted level runs, not when the level was
                    // queued.
                    if (running) {
                        callback.accept(level);
                    }
                });
            }
            record.stop();
            record.release();
        }).start();
    }

    /** Ends the recording; levels not yet handed to the callback are dropped. Call on the main thread. */
    public void stop() {
        running = false;
    }

    /** 20·log10 of the samples' RMS; silence gives 0. */
    static double level(short[] buffer, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) buffer[i] * buffer[i];
        }
        // With silence the sum is 0, log10(0) is negative infinity, and the max turns that into 0.
        // Samples of ±1500 give an RMS of 1500, which is about 63.52.
        return Math.max(0, 20 * Math.log10(Math.sqrt(sum / length)));
    }
}
