/*
 * Opens the policy screen with a title and a page address as extras. It checks that the title view
 * shows the title, that the WebView last loaded exactly the CONTENT value, and that the back icon
 * finishes the activity.
 */
package com.ralterix.bc.habit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import habit.app.R;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void showsTheTitleLoadsThePageAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PolicyActivity.class)
                .putExtra("TITLE", "隐私政策").putExtra("CONTENT", PolicyActivity.PRIVACY_URL);
        // setup() runs the lifecycle through resume, so the views are filled before the checks.
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(PolicyActivity.PRIVACY_URL, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());

        activity.findViewById(R.id.backIv).performClick();
        // isFinishing turns true once the click handler calls finish.
        assertTrue(activity.isFinishing());
    }
}
