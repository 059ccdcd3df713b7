/*
 * Static helpers used by the bridge classes. They keep string and int values in the app's private
 * SharedPreferences file, turn JSON argument strings into maps, open a url in two different ways,
 * and start AppsFlyer. Every method catches and prints its own exceptions. Methods with a result
 * return null, 0 or an empty map on failure, so callers never see an exception from them.
 */
package com.evnenix.playok.xililop.zorxhlr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.evnenix.playok.xililop.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Save String data
     *
     * @param context
     * @param key
     * @param value
     */
    public static final void setSP(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        try {
            // The file is named after the package, so all four preference helpers read and write
            // one shared file; apply writes to disk in the background.
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            sp.edit().putString(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get String data
     *
     * @param context
     * @param key
     * @return
     */
    public static final String getSP(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // A key that was never set returns null, the same as a failure.
            return sp.getString(key, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Save int data
     *
     * @param context
     * @param key
     * @param value
     */
    public static final void setSPI(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            sp.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get int data
     *
     * @param context
     * @param key
     * @return
     */
    public static final int getSPI(Context context, String key) {
        if (context == null) {
            return 0;
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            // 0 is both the value for a missing key and the failure value, so callers cannot tell
            // these cases from a stored 0.
            return sp.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Converts a JSON object string to a map
     *
     * @param json JSON string
     */
    public static final Map<String, Object> jsonToMap(String json) {
        Map<String, Object> retMap = new HashMap<String, Object>();
        // Null or empty input gives an empty map, never null.
        if (json != null && json.length() > 0) {
            try {
                JSONObject o = new JSONObject(json);
                Iterator<String> it = o.keys();
                String k;
                while (it.hasNext()) {
                    k = it.next();
                    // Values keep their org.json types, so a nested object stays a JSONObject and
                    // a JSON null becomes JSONObject.NULL.
                    retMap.put(k, o.get(k));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return retMap;
    }

    /**
     * Opens the url, parsed as an intent URI, in an external activity
     *
     * @param url url
     */
    public static final void openUrlBrowser(Activity activity, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent wvIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            // Requiring BROWSABLE and clearing the component, the selector and the uri grant flags
            // means a page-supplied url cannot name a specific component or pass uri permissions.
            // Only activities that accept browsable links can receive it.
            wvIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            wvIntent.setComponent(null);
            wvIntent.setSelector(null);
            wvIntent.setFlags(wvIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // NEW_TASK lets the target activity start in its own task.
            wvIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(wvIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the url in the app's own WebView activity
     *
     * @param url url
     */
    public static final void openUrlWebView(Activity activity, String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Starts MainActivity again with the url stored under the ACTION_ATTACH_DATA extra
            // key; how that extra is read depends on MainActivity.
            Intent wvIntent = new Intent(activity, MainActivity.class).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
                    putExtra(Intent.ACTION_ATTACH_DATA, url);
            activity.startActivity(wvIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initialization AppsFlyer
     *
     * @param context
     * @param afKey
     */
    public static final void initAF(Context context, String afKey) {
        try {
            // init takes a null conversion listener and then start runs. Both act on the singleton
            // that adjustEvent logs to.
            AppsFlyerLib.getInstance().init(afKey, null, context);
            AppsFlyerLib.getInstance().start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
