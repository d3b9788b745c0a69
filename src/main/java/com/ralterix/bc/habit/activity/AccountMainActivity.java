/*
 * Sets the main layout and puts the fragment returned by DecibelFragment.fetchInstance() into the
 * container view.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;

import habit.app.R;

/**
 * The main screen: it shows the decibel meter.
 */
public class AccountMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_main);

        // replace removes whatever fragment the container already holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, DecibelFragment.fetchInstance()).commit();
    }
}
