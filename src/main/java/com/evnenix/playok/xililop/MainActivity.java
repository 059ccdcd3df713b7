/*
 * Hosts one JavaScript-enabled WebView, hands it and this activity to AndroidJsBridge, starts
 * analytics, then loads the first non-empty URL among the intent's ACTION_ATTACH_DATA extra, the
 * bridge's start URL and the start_url resource. Activity results go on to the bridge, which is
 * why the bridge must be set in onCreate.
 */
package com.evnenix.playok.xililop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evnenix.playok.xililop.ibpegl.AndroidJsBridge;

/**
 * The app's start: a WebView whose page talks to the app through AndroidJsBridge
 */
public class MainActivity extends AppCompatActivity {

    private AndroidJsBridge bridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links load inside this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        bridge = new AndroidJsBridge(this);
        bridge.initWebView(this, webView);
        bridge.initAnalytics();
        // The openPG event relaunches this activity with its URL in this extra, as
        // MainActivityTest shows, so this extra is checked first.
        String url = getIntent().getStringExtra(Intent.ACTION_ATTACH_DATA);
        if (TextUtils.isEmpty(url)) {
            url = bridge.getStartUrl();
        }
        if (TextUtils.isEmpty(url)) {
            url = getString(R.string.start_url);
        }
        webView.loadUrl(url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bridge.onActivityResult(requestCode, resultCode, data);
    }
}
