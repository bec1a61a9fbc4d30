package com.zallenex.inventorymanagement.utils;

import android.content.Context;
import android.util.Log;

import com.zallenex.inventorymanagement.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the settings packaged as res/raw/application.properties.
 */
public class PropertyReader {

    /**
     * Returns empty properties, so every lookup gives null, when the file can't be read.
     */
    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.application)) {
            properties.load(inputStream);
        } catch (IOException e) {
            Log.e("PropertyReader", "Unable to read application.properties", e);
        }
        return properties;
    }
}
