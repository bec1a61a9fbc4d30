package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.zallenex.inventorymanagement.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit instance for the GIN and water-intake services. The GIN models are Gson
 * models, so it converts with Gson. Every request carries the saved token (AuthInterceptor).
 */
public class GINClient {

    private static Retrofit retrofit = null;

    /**
     * The callers make no initialisation call: the base URL is read here, from api_base_url.
     */
    public static Retrofit getInstance(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.api_base_url) + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build())
                    .build();
        }

        return retrofit;
    }
}
