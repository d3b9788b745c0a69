package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import app.base.common.util.helper.PrefsHelper;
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
        // One buffer of samples at ±1500, whose RMS is 1500: 20·log10(1500) = 63.52 dB; then the
        // recording ends.
        boolean[] read = {false};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                if (read[0]) {
                    return -1;
                }
                read[0] = true;
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (short) (i % 2 == 0 ? 1500 : -1500);
                }
                return size;
            }
        });
        AccountMainActivity activity = Robolectric.setupActivity(AccountMainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());

        TextView decibelText = activity.findViewById(R.id.decibelText);
        for (int i = 0; i < 200 && decibelText.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("63Db", decibelText.getText().toString());
        assertEquals(63, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());
        assertEquals(63 * 2.19166667, activity.findViewById(R.id.indicator).getRotation(), 0.001);
    }

    @Test
    public void notGrantedAsksOnceAndKeepsLoading() {
        AccountMainActivity activity = Robolectric.setupActivity(AccountMainActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(PrefsHelper.with(activity).getPreferences().getBoolean("audio_permission", false));

        DecibelFragment.setInstance(null);
        assertNull(shadowOf(Robolectric.setupActivity(AccountMainActivity.class)).getLastRequestedPermission());
    }
}
