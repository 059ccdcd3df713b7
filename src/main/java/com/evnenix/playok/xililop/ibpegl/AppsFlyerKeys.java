/*
 * Holds the AppsFlyer dev key that AndroidJsBridge.initAnalytics passes to AppUtils.initAF.
 */
package com.evnenix.playok.xililop.ibpegl;

/**
 * AppsFlyer keys
 */
interface AppsFlyerKeys {
    String AF_KEY = "YOUR_APPSFLYER_DEV_KEY";
}
