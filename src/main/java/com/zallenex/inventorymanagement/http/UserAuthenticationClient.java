package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.zallenex.inventorymanagement.R;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shared Retrofit instance for login and the access token. It runs before any token or password
 * is saved, so it sends no auth.
 */
public class UserAuthenticationClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = null;

    /**
     * Must run before the first getInstance(): the cached instance keeps the base URL it was built
     * with.
     */
    public static void initializeBaseUrl(Context context) {
        UserAuthenticationClient.BASE_URL = context.getResources().getString(R.string.api_base_url) + "/";
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
