package com.zallenex.inventorymanagement.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.utils.SessionTimeoutManager;

/**
 * Screens covered by the session timeout extend this. Subclasses must call super.onCreate so the
 * timer starts.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start the session timer automatically when the activity is created
        SessionTimeoutManager.getInstance().startUserSession(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Reset the session timer on any user interaction (tap, scan, button click)
        SessionTimeoutManager.getInstance().resetSession();
    }
}
