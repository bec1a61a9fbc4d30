package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.zallenex.inventorymanagement.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shared Retrofit instance for the WMS location inventory box service.
 * Every request carries the saved token (AuthInterceptor). Some LocalDateTime fields that it
 * sends or reads have no converter of their own, so the mapper handles java.time and writes
 * ISO text (e.g. "2024-05-01T10:15:30").
 */
public class WMSLocationInventoryBoxClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = null;

    /**
     * Must run before the first getInstance(Context): the cached instance keeps the base URL it
     * was built with.
     */
    public static void initializeBaseUrl(Context context) {
        WMSLocationInventoryBoxClient.BASE_URL = context.getResources().getString(R.string.api_base_url) + "/wms-location-inventory-boxes/";
    }

    public static Retrofit getInstance(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create(new ObjectMapper()
                            .registerModule(new JavaTimeModule())
                            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)))
                    .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build())
                    .build();
        }

        return retrofit;
    }
}
