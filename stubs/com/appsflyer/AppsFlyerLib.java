// Stand-in for the AppsFlyer SDK, an ad-attribution service that is not rebuilt here:
// it sends nothing and writes each call it is given to android.util.Log under the tag "AppsFlyer".
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    public static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The listener and context are ignored here, whereas the SDK registers the listener for
     * conversion data.
     */
    public AppsFlyerLib init(String key, Object listener, Context context) {
        Log.i(TAG, "init " + key);
        return this;
    }

    public void start(Context context) {
        Log.i(TAG, "start " + context.getPackageName());
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        Log.i(TAG, "logEvent " + name + " " + values);
    }
}
