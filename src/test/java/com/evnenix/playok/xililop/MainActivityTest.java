/*
 * Checks MainActivity under Robolectric: which URL loads, the androidJs bridge and analytics
 * start-up, what openWB and openPG launch, and that every event reaches the AppsFlyer stub's log.
 */
package com.evnenix.playok.xililop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    /**
     * Each call builds a new fully set-up activity and stores it in activity, so
     * getNextStartedActivity reads the most recent launch.
     */
    private WebView launch(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Launches with a null intent, so the start-URL fallbacks run and the bridge belongs to the
     * activity field.
     */
    private AndroidJsBridge bridge() {
        return (AndroidJsBridge) shadowOf(launch(null)).getJavascriptInterface("androidJs");
    }

    /**
     * Gathers the stub's log messages in call order, which lets tests compare exact strings such
     * as "logEvent login {}".
     */
    private List<String> appsFlyerLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppsFlyer")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void launchLoadsStartUrlRegistersBridgeAndStartsAppsFlyer() {
        WebView webView = launch(null);
        assertEquals(activity.getString(R.string.start_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("androidJs") instanceof AndroidJsBridge);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Indexes 0 and 1 hold only if the bridge calls init before start during onCreate.
        assertEquals("init YOUR_APPSFLYER_DEV_KEY", appsFlyerLog().get(0));
        assertEquals("start com.evnenix.playok.xililop", appsFlyerLog().get(1));

        // A second launch with the extra shows that the extra wins over the bridge URL and the
        // resource.
        Intent intent = new Intent().putExtra(Intent.ACTION_ATTACH_DATA, "https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(launch(intent)).getLastLoadedUrl());
    }

    @Test
    public void openWBStartsBrowsableViewIntentInNewTask() {
        bridge().adjustEvent("openWB", "{\"url\":\"https://example.org/b\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/b", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // A null component leaves the choice of app to the system rather than this app.
        assertNull(started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openPGStartsMainActivityWithTheUrl() {
        bridge().adjustEvent("openPG", "{\"url\":\"https://example.org/p\"}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/p", started.getStringExtra(Intent.ACTION_ATTACH_DATA));
    }

    @Test
    public void everyEventIsLoggedWithItsArguments() {
        AndroidJsBridge bridge = bridge();
        bridge.adjustEvent("purchase", "{\"value\":3}");
        bridge.adjustEvent("login");
        bridge.adjustEvent("openWB", "{}");
        // Malformed args and a missing url still log the event, with an empty map, but start no
        // activity.
        bridge.adjustEvent("openPG", "not json");
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<String> log = appsFlyerLog();
        // Only the last four entries are compared, because the launch has already logged init and
        // start.
        assertEquals(List.of("logEvent purchase {value=3}", "logEvent login {}", "logEvent openWB {}", "logEvent openPG {}"),
                log.subList(log.size() - 4, log.size()));
    }
}
