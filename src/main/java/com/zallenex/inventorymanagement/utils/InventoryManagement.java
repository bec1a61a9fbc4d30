/*
 * Application subclass whose onCreate runs once per process before any activity: it forces the
 * light theme, stores itself for getInstance, and initializes UserDataService so that its
 * getInstance does not throw.
 */
package com.zallenex.inventorymanagement.utils;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.zallenex.inventorymanagement.service.UserDataService;

public class InventoryManagement extends Application {
    private static InventoryManagement instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Force light mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        instance = this;
        // Must stay in onCreate, ahead of any screen code that calls UserDataService.getInstance.
        UserDataService.init(this);
    }

    public static InventoryManagement getInstance() {
        return instance;
    }

}
