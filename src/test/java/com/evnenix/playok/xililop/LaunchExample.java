/*
 * Runs MainActivity under Robolectric from the command line and prints what it loaded. The url
 * property becomes the ACTION_ATTACH_DATA extra. If event is set, it is sent with args through the
 * bridge registered as androidJs, and the activity it started, if any, is printed.
 */
package com.evnenix.playok.xililop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.evnenix.playok.xililop.ibpegl.AndroidJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as its host (the README's start command):
 * mvn -q test -Dtest=LaunchExample [-Durl=URL] [-Devent=NAME] [-Dargs=JSON]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {

    @Test
    public void launch() {
        // Sends android.util.Log output, including the AppsFlyer stub's lines, to the console.
        ShadowLog.stream = System.out;
        Intent intent = new Intent();
        String url = System.getProperty("url");
        if (url != null) {
            intent.putExtra(Intent.ACTION_ATTACH_DATA, url);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The WebView is the content frame's first child because onCreate passes it to
        // setContentView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("loaded: " + shadowOf(webView).getLastLoadedUrl());
        String event = System.getProperty("event");
        if (event != null) {
            AndroidJsBridge bridge = (AndroidJsBridge) shadowOf(webView).getJavascriptInterface("androidJs");
            bridge.adjustEvent(event, System.getProperty("args"));
            // This is null when the event starts nothing, as with openWB or openPG without a
            // parsable url.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("started: " + (started == null ? "nothing" : started.toUri(0)));
        }
    }
}
