package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.zallenex.inventorymanagement.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shared Retrofit instance for the WMS location service.
 * Every request carries the saved token (AuthInterceptor).
 */
public class WmsLocationClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = null;

    /**
     * Must run before the first getInstance(Context): the cached instance keeps the base URL it
     * was built with.
     */
    public static void initializeBaseUrl(Context context) {
        WmsLocationClient.BASE_URL = context.getResources().getString(R.string.api_base_url) + "/wms-locations/";
    }

    public static Retrofit getInstance(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build())
                    .build();
        }

        return retrofit;
    }
}
