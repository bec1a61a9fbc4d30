package com.zallenex.inventorymanagement.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zallenex.inventorymanagement.activity.LoginActivity;
import com.zallenex.inventorymanagement.utils.SessionManager;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the token saved at login as "Authorization: Bearer <token>" on every request. When the
 * token has expired, or the server answers 401, the user is sent back to LoginActivity, once:
 * LoginActivity calls resetRedirectFlag() after the next login.
 */
public class AuthInterceptor implements Interceptor {

    /**
     * Shared by every client, so the calls in flight together open a single LoginActivity.
     */
    private static final AtomicBoolean redirected = new AtomicBoolean(false);

    private final Context context;

    public AuthInterceptor(Context context) {
        // The clients cache their interceptor, so the Activity passed in is not kept.
        this.context = context.getApplicationContext();
    }

    public static void resetRedirectFlag() {
        redirected.set(false);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        SessionManager sessionManager = new SessionManager(context);
        if (sessionManager.isTokenExpired()) {
            redirectToLogin();
        }

        // The request still goes out; the caller's callbacks see the server's answer.
        Response response = chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + sessionManager.getToken())
                .build());
        if (response.code() == 401) {
            redirectToLogin();
        }
        return response;
    }

    private void redirectToLogin() {
        if (redirected.compareAndSet(false, true)) {
            // As SessionTimeoutManager does: the login screen replaces the whole back stack.
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
        }
    }
}
