/*
 * Shows a titled web page: the launching intent supplies a TITLE extra shown in the header and a
 * CONTENT extra loaded into a WebView, and the back icon closes the screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import habit.app.R;

public class PolicyActivity extends AppCompatActivity {


    /**
     * Public static addresses that other screens can pass as the CONTENT extra; this class does
     * not read them itself.
     */
    public static String USER_AGREEMENT_URL =  "https://policy.example/app/agreement/user.html";

    public static String PRIVACY_URL =  "https://policy.example/app/agreement/privacy.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy2);

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE").toString();
        String content = intent.getStringExtra("CONTENT").toString();



        ImageView backIv = findViewById(R.id.backIv);
        TextView mTitleTv = findViewById(R.id.title_tv);


        mTitleTv.setText(title);

        WebView mWebview = findViewById(R.id.webview);
        // CONTENT is handed to loadUrl, so the extra must hold an address rather than page text.
        mWebview.loadUrl(content);


        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PolicyActivity.this.finish();
            }
        });
    }
}
