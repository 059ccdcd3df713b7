/*
 * Checks NetworkUtils: encode is standard Base64 applied twice and decode undoes it, and http
 * sends one GET carrying the package header to a local server and hands the response to the
 * callback.
 */
package com.evnenix.playok.xililop.zorxhlr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void encodeIsBase64TwiceAndDecodeUndoesIt() {
        Base64.Encoder base64 = Base64.getEncoder();
        String once = base64.encodeToString("hello?".getBytes());
        // Compared against java.util's basic encoder applied twice, this pins the standard
        // alphabet with padding.
        assertEquals(base64.encodeToString(once.getBytes()), NetworkUtils.encode("hello?"));
        assertEquals("hello world", NetworkUtils.decode(NetworkUtils.encode("hello world")));
        // Empty input gives null both ways rather than an empty string.
        assertNull(NetworkUtils.encode(""));
        assertNull(NetworkUtils.decode(""));
        // Input that is not Base64 comes back unchanged instead of failing.
        assertEquals("%not base64%", NetworkUtils.decode("%not base64%"));
    }

    @Test
    public void httpSendsGetWithPackageHeaderAndHandsOnTheBody() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
        // Port 0 lets the OS pick a free port, which is read back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request records its method, path with query, and X-requested-with header, which
        // should equal the package name.
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("X-requested-with"));
            byte[] body = "page body".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/path?q=1";
            // A null context and an empty URL must send nothing. The exact first poll and the
            // final empty check show that neither call reached the server.
            NetworkUtils.http(null, url, null);
            NetworkUtils.http(context, "", null);
            // The callback runs on another thread, hence the blocking queue and polls with
            // timeouts instead of direct assertions.
            NetworkUtils.http(context, url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    received.add("failure " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    received.add("body " + response.body().string());
                }
            });
            assertEquals("GET /path?q=1 com.evnenix.playok.xililop", received.poll(10, TimeUnit.SECONDS));
            assertEquals("body page body", received.poll(10, TimeUnit.SECONDS));
            assertTrue(received.isEmpty());
        } finally {
            server.stop(0);
        }
    }
}
