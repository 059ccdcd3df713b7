/*
 * Base for objects handed to a WebView as JavaScript interfaces. A subclass supplies the interface
 * names, the analytics setup and a start url. initWebView stores the activity and WebView, then
 * registers this same instance once per name. The fields are public and filled in late, so
 * activity and webView stay null until initWebView runs with a non-null WebView.
 */
package com.evnenix.playok.xililop.ibpegl;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base class for objects exposed to a WebView as JavaScript interfaces
 */
public abstract class BaseWebBridge {

    public Context context;
    public WebView webView;
    public AppCompatActivity activity; //this activity

    /**
     * Activity result callback, does nothing by default
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public BaseWebBridge(Context context) {
        this.context = context;
    }

    /**
     * Registers this object on the WebView under each interface name
     *
     * @param activity this Activity
     * @param webView  this WebView
     */
    public void initWebView(AppCompatActivity activity, WebView webView) {
        // With a null WebView nothing is stored, so activity also stays null for subclasses.
        if (webView == null) {
            return;
        }
        try {
            this.webView = webView;
            this.activity = activity;
            String[] interfaceNames = getInterfaceNames();
            // A null or empty name list leaves the object unregistered, although webView and
            // activity have already been stored.
            if (interfaceNames == null || interfaceNames.length == 0) {
                return;
            }
            for (String interfaceName : interfaceNames) {
                // The same object is added under every name, so all names reach one shared
                // instance and its state.
                webView.addJavascriptInterface(this, interfaceName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * interface name
     *
     * @return interface names
     */
    public abstract String[] getInterfaceNames();

    /**
     * Initializes analytics
     */
    public abstract void initAnalytics();


    /**
     * Start url
     *
     * @return the start url, or null
     */
    public abstract String getStartUrl();
}
