/*
 * Calls Utils.requestConfig and waits for its callback, once against the local ConfigServer and
 * once with no server running.
 */
package org.cocos2dx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRequestTest {
    /**
     * JUnit makes a new instance per test, so each test waits on its own future.
     */
    private final CompletableFuture<Object> result = new CompletableFuture<>();
    private Thread callbackThread;

    private Object requestConfig() throws Exception {
        Utils.requestConfig(value -> {
            // Recorded before complete, so the get in requestConfig sees it once it returns.
            callbackThread = Thread.currentThread();
            result.complete(value);
        });
        // The bound turns a callback that never fires into a TimeoutException instead of a hung
        // test.
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void requestConfigHandsTheServersConfigToTheCallbackOffTheCallersThread() throws Exception {
        HttpsServer server = ConfigServer.start();
        try {
            JSONObject config = (JSONObject) requestConfig();
            assertEquals("12.0.0", config.getString("version"));
            assertTrue(config.getBoolean("adEnabled"));
            assertEquals(60, config.getInt("interInterval"));
            assertNotSame(Thread.currentThread(), callbackThread);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void requestConfigGivesNullWhenTheServerIsDown() throws Exception {
        // No server is started here, so the fetch fails and the callback must still be called,
        // with null.
        assertNull(requestConfig());
    }
}
