/*
 * Robolectric tests of AuthInterceptor inside a real OkHttp client talking to a local JDK
 * HttpServer. Each call sets the status the server will answer with, and the server records the
 * Authorization header it receives. After each call the main looper is idled so any login screen
 * the interceptor starts is recorded. The redirect flag is static, shared by every interceptor
 * instance, so setUp resets it and the first test resets it again between 401s.
 */
package com.zallenex.inventorymanagement.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zallenex.inventorymanagement.activity.LoginActivity;
import com.zallenex.inventorymanagement.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * These fields are volatile because the server's handler thread reads status and writes
     * authorization while the test thread does the opposite.
     */
    private volatile int status;
    private volatile String authorization;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks the system for a free port, which call reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // A length of -1 sends headers only, with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // Without this reset, the static flag could carry over from an earlier test and suppress
        // the redirect.
        AuthInterceptor.resetRedirectFlag();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(int answer) throws Exception {
        status = answer;
        // A new client and interceptor are built on every call, so allowing only one redirect
        // depends on the static flag rather than on any instance.
        new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(app)).build()
                .newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/x").build())
                .execute().close();
        // The login screen is started through the main looper, so it appears in
        // getNextStartedActivity only after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls in flight together on a 401 open one login screen; the next login allows another. */
    @Test
    public void sendsTheTokenAndRedirectsOnceOn401() throws Exception {
        // The saved token stays valid for one hour.
        new SessionManager(app).saveSession("tok", System.currentTimeMillis() + 3_600_000);

        call(200);
        assertEquals("Bearer tok", authorization);
        assertNull(shadowOf(app).getNextStartedActivity());

        call(401);
        // A second 401 before any reset must not start another login screen.
        call(401);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen starts a new task and clears the old one, as it must when started from
        // the application context rather than an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(shadowOf(app).getNextStartedActivity());

        // After the flag is reset, the next 401 redirects again.
        AuthInterceptor.resetRedirectFlag();
        call(401);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A token within two minutes of its expiry counts as expired, though the server still accepts it. */
    @Test
    public void redirectsWhenTheTokenHasExpired() throws Exception {
        // With only 60 seconds left, the token falls inside the expiry margin, so even a 200
        // answer leads to the login screen.
        new SessionManager(app).saveSession("tok", System.currentTimeMillis() + 60_000);

        call(200);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
