/*
 * Stores an auth token and its expiry in the app_prefs preference file and reports whether the
 * session has expired. The expiry is compared with System.currentTimeMillis, so it must be in
 * epoch milliseconds. Every instance reads the same file, so a token saved through one instance is
 * visible to any other, and clear wipes every key in that file.
 */
package com.zallenex.inventorymanagement.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {

    private SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every saveSession call.
     */
    private SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void saveSession(String token, long expiresAt) {
        editor.putString("token", token);
        editor.putLong("expiresAt", expiresAt);
        editor.apply();
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public boolean isTokenExpired() {
        String token = prefs.getString("token", null);
        long expiresAt = prefs.getLong("expiresAt", -1);
        // Logs both times at error level on every check.
        Log.e("NOW", System.currentTimeMillis() + "");
        Log.e("EXPIRY", expiresAt + "");
        // A missing token or a missing expiry counts as expired.
        if (token == null || expiresAt == -1) return true;

        // Expiry is treated as two minutes early: with expiresAt at 1,000,000 ms, the token counts
        // as expired from 880,000 ms on.
        long now = System.currentTimeMillis();

        // Expire 2 minutes early to account for safety
        return now >= (expiresAt - (2 * 60 * 1000));
    }


    public void clear() {
        prefs.edit().clear().apply();
    }
}
