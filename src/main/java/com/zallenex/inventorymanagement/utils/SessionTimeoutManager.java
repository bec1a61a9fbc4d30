/*
 * Process-wide inactivity timer that logs the user out after 50 minutes without a reset.
 * startUserSession records the current activity through a weak reference and arms the timer, and
 * resetSession pushes the deadline back by a full timeout. When the timer fires on the main
 * looper, logoutUser clears the stored session and opens LoginActivity in a fresh task.
 * resetSession does nothing until startUserSession has run at least once.
 */
package com.zallenex.inventorymanagement.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zallenex.inventorymanagement.activity.LoginActivity;

import java.lang.ref.WeakReference;

public class SessionTimeoutManager {

    private static final long SESSION_TIMEOUT = 50 * 60 * 1000; // 50 minutes

    private static SessionTimeoutManager instance;
    /**
     * Bound to the main looper so the logout runs on the UI thread, where it can start and finish
     * activities.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable logoutRunnable;
    /**
     * Holds only the latest activity passed to startUserSession; the weak reference lets that
     * activity be collected once it is gone.
     */
    private WeakReference<Activity> currentActivity; // prevent memory leaks

    private SessionTimeoutManager() {}

    public static synchronized SessionTimeoutManager getInstance() {
        if (instance == null) {
            instance = new SessionTimeoutManager();
        }
        return instance;
    }

    public void startUserSession(Activity activity) {
        currentActivity = new WeakReference<>(activity);

        if (logoutRunnable == null) {
            // Created once and reused, so removeCallbacks can find the pending post by identity
            // and cancel it.
            logoutRunnable = this::logoutUser;
        }

        resetSession();
    }

    public void resetSession() {
        if (logoutRunnable != null) {
            // Removing before posting keeps at most one pending logout; otherwise each reset would
            // add another timer.
            handler.removeCallbacks(logoutRunnable);
            handler.postDelayed(logoutRunnable, SESSION_TIMEOUT);
        }
    }

    private void logoutUser() {
        Activity activity = (currentActivity != null) ? currentActivity.get() : null;
        // If the recorded activity is gone or finishing, the logout is skipped: the token stays
        // stored and nothing is rescheduled.
        if (activity == null || activity.isFinishing()) return;

        // Clear token
        new SessionManager(activity).clear();

        // Clear activity stack and return to login
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops every existing activity in the task, so Back
        // cannot return to the screens behind login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
