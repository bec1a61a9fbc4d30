package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.utils.InventoryManagement;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Shared Retrofit instance for the Veeqo order search. Its one call reads the raw body, so no
 * converter is set. Every request carries the saved token (AuthInterceptor).
 */
public class VeeqoApiClient {

    private static Retrofit retrofit = null;

    /**
     * The caller makes no initialisation call: the base URL is read here, from api_base_url
     * through the application instance.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            Context context = InventoryManagement.getInstance();
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.api_base_url) + "/veeqo/")
                    .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build())
                    .build();
        }

        return retrofit;
    }
}
