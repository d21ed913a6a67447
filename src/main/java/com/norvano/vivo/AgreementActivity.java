/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "type" int
 * extra of the launching intent, and the back image closes the activity.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.unity3d.player.R;

public class AgreementActivity extends Activity {

    private WebView mWebView;
    private TextView mTitleTextView;
    private ImageView mBackBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.applovin_native_ad_media_view);
        mWebView = findViewById(R.id.com_facebook_button_xout);
        // With a plain WebViewClient set, links followed in the page load inside this WebView
        // rather than being handed to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mTitleTextView = findViewById(R.id.com_facebook_fragment_container);
        mBackBtn = findViewById(R.id.com_facebook_device_auth_instructions);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        // Loading happens in onStart, so the page is reloaded each time the activity comes back to
        // the foreground.
        super.onStart();
        Intent intent = getIntent();
        int type =  intent.getIntExtra("type", 1);
        // Type 0 selects the agreement. Any other value, including the default 1 used when the
        // extra is missing, selects the privacy policy.
        if (type == 0){
            mTitleTextView.setText("用户协议");
            mWebView.loadUrl("https://res.studio.example/switch/miner/vivoiaa/useragreen.html");
        }else{
            mTitleTextView.setText("隐私政策");
            mWebView.loadUrl("https://res.studio.example/switch/miner/vivoiaa/userprivate.html");
        }
    }
}
