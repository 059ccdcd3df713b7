/*
 * Exposes one object to page JavaScript under the name "androidJs". The page calls adjustEvent
 * with an event name and optional JSON arguments. Two event names also open the given url through
 * AppUtils, and every parsed event is then logged to AppsFlyer. The activity needed to open urls
 * is set only by initWebView in the base class, so that call has to come before such events.
 */
package com.evnenix.playok.xililop.ibpegl;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.appsflyer.AppsFlyerLib;
import com.evnenix.playok.xililop.zorxhlr.AppUtils;

import java.util.Map;

//JsBridge
public class AndroidJsBridge extends BaseWebBridge {
    public static final String TAG = "com.evnenix.playok.xililop.ibpegl.Rqzksbwytk";

    public AndroidJsBridge(Context context) {
        super(context);
    }

    @Override
    public String[] getInterfaceNames() {
        return new String[]{"androidJs"};
    }

    @Override
    public void initAnalytics() {
        // Initializes and starts the shared AppsFlyer instance that adjustEvent later logs to.
        AppUtils.initAF(context, AppsFlyerKeys.AF_KEY);
    }

    @Override
    public String getStartUrl() {
        return null;
    }

    @JavascriptInterface
    public int adjustEvent(String eventName) {
        // A null argument string gives an empty map, so the event is still logged, just with no
        // values.
        return adjustEvent(eventName, null);
    }

    /**
     * Handles an event from JavaScript: "openWB" and "openPG" open the given url,
     * and every event is logged to AppsFlyer.
     *
     * @param eventName event name
     * @param eventObj  event arguments as a JSON string
     * @return always -1
     */
    @JavascriptInterface
    public int adjustEvent(String eventName, String eventObj) {
        try {
            // jsonToMap never returns null; missing or bad JSON gives an empty map, so the url
            // lookups below just find nothing.
            Map<String, Object> eventValues = AppUtils.jsonToMap(eventObj);
            // A null eventName throws here; the catch then skips logging and the method still
            // returns -1.
            switch (eventName) {
                case "openWB": {
                    Object urlObj = eventValues.get("url");
                    if (urlObj != null) {
                        // activity stays null until initWebView has run; openUrlBrowser catches
                        // the resulting exception itself.
                        AppUtils.openUrlBrowser(activity, urlObj.toString());
                    }
                }
                break;
                case "openPG": {
                    Object urlObj = eventValues.get("url");
                    if (urlObj != null) {
                        AppUtils.openUrlWebView(activity, urlObj.toString());
                    }
                }
                break;
            }
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
