/*
 * Robolectric tests of the main screen's decibel meter. One test grants the microphone, feeds the
 * recorder a fixed signal and waits until the level reaches the text, the progress bar and the
 * indicator. It then checks that leaving the screen ends the recording thread. The other test
 * leaves the permission ungranted and checks that the screen asks for it and keeps the loading
 * view shown.
 */
package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import habit.app.R;

@RunWith(RobolectricTestRunner.class)
public class DecibelFragmentTest {

    @Before
    public void setUp() {
        // The fragment is one per process; each test starts the main screen afresh.
        DecibelFragment.setInstance(null);
    }

    @Test
    public void grantedShowsTheMicrophoneLevel() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Samples at ±1500, whose RMS is 1500: 20·log10(1500) = 63.52 dB, until the recorder stops.
        Thread[] recording = {null};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                recording[0] = Thread.currentThread();
                // Slows each read, so the loop does not flood the main looper with posted levels.
                SystemClock.sleep(5);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? 1500 : -1500);
                }
                return size;
            }
        });
        ActivityController<AccountMainActivity> controller = Robolectric.buildActivity(AccountMainActivity.class).setup();
        AccountMainActivity activity = controller.get();
        // With the permission granted, the loading view is already gone once setup completes.
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        TextView decibelText = activity.findViewById(R.id.decibelText);
        // Polls for up to 200 × 10 ms and idles the main looper each time, so that posted levels
        // run.
        for (int i = 0; i < 200 && decibelText.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 63.52 is shown as its whole part followed by the unit text.
        assertEquals("63Db", decibelText.getText().toString());
        assertEquals(63, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        // 63 × 2.19166667 is about 138.075.
        assertEquals(63 * 2.19166667, activity.findViewById(R.id.indicator).getRotation(), 0.001);

        // Leaving the screen stops the microphone, and no level reaches the fragment after that.
        controller.pause().stop().destroy();
        // Waits at most one second for the reader thread to leave its loop after destroy.
        recording[0].join(1000);
        assertFalse(recording[0].isAlive());
        // Drains the levels still queued from the reader thread after the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notGrantedAsksOnEachOpeningAndKeepsLoading() {
        AccountMainActivity activity = Robolectric.setupActivity(AccountMainActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // No permission is granted in this test, so the loading view stays visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());

        // Refused or dismissed: the screen asks again when it is opened again.
        DecibelFragment.setInstance(null);
        assertNotNull(shadowOf(Robolectric.setupActivity(AccountMainActivity.class)).getLastRequestedPermission());
    }
}
