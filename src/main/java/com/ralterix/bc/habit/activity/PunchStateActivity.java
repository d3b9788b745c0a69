/*
 * Hosts the punch-state screen: onCreate inflates a container layout, places a new
 * PunchStateFragment in its punch_state_layout slot, and wires the back icon to finish.
 */
package com.ralterix.bc.habit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import habit.app.R;

public final class PunchStateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_layout);


        getSupportFragmentManager().beginTransaction().replace(R.id.punch_state_layout, PunchStateFragment.newInstance()).commit();


        findViewById(R.id.backIv).setOnClickListener(v -> finish());
    }


}
