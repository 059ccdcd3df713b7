/*
 * Provides a double Base64 codec and a helper for one-shot asynchronous GET requests. encode and
 * decode reverse each other for non-empty strings. Both use the platform default charset and
 * NO_WRAP, so the output has no line breaks. http builds a new client on every call and passes the
 * response or the failure to the caller's OkHttp callback.
 */
package com.evnenix.playok.xililop.zorxhlr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class NetworkUtils {

    /**
     * Base64-encodes the string twice
     *
     * @param src the string to encode
     * @return the encoded string, or null for empty input
     */
    public static final String encode(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }
        // Example: "a" becomes "YQ==" after the first pass and "WVE9PQ==" after the second.
        return Base64.encodeToString(Base64.encode(src.getBytes(), Base64.NO_WRAP), Base64.NO_WRAP);
    }

    /**
     * Base64-decodes the string twice
     *
     * @param decodeSrc decodeSrc
     * @return the decoded string, null for empty input, or the input itself if decoding fails
     */
    public static final String decode(String decodeSrc) {
        try {
            if (TextUtils.isEmpty(decodeSrc)) {
                return null;
            }
            byte[] decode = Base64.decode(decodeSrc.getBytes(), Base64.NO_WRAP);
            byte[] decodes = Base64.decode(decode, Base64.NO_WRAP);
            return new String(decodes);
        } catch (Exception e) {
            e.printStackTrace();
            // Invalid Base64 throws IllegalArgumentException, so text that was never encoded comes
            // back unchanged. Text that is valid Base64 but was not encoded twice decodes to
            // different text instead.
            return decodeSrc;
        }
    }

    /**
     * sendRequest
     *
     * @param context  context
     * @param url      url address
     * @param callback Callback
     */
    public static final void http(Context context, String url, Callback callback) {
        try {
            // A null context or empty url returns without calling the callback, so a caller
            // waiting on it gets no answer.
            if (context == null || TextUtils.isEmpty(url)) {
                return;
            }
            // Every timeout is 60 seconds; callTimeout limits the whole call, from connecting to
            // reading the response body.
            OkHttpClient okHttpClient = new OkHttpClient.Builder().
                    callTimeout(60, TimeUnit.SECONDS).
                    connectTimeout(60, TimeUnit.SECONDS).
                    readTimeout(60, TimeUnit.SECONDS).
                    writeTimeout(60, TimeUnit.SECONDS).
                    build();
            // The request carries the package name in the X-requested-with header.
            Request request = new Request.Builder().header("X-requested-with", context.getPackageName()).url(url).build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once; the callback runs later on an OkHttp worker thread, not on
            // the main thread.
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
