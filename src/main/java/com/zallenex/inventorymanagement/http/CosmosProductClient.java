package com.zallenex.inventorymanagement.http;

import android.content.Context;

import com.zallenex.inventorymanagement.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shared Retrofit instances for the Cosmos product service, one for each way the screens call it:
 * getInstance() sends WarehouseContainersClient's Basic auth and app version, getInstance(Context)
 * the saved token (AuthInterceptor).
 */
public class CosmosProductClient {

    private static Retrofit retrofit = null;
    private static Retrofit tokenRetrofit = null;
    private static String BASE_URL = null;

    /**
     * Must run before the first getInstance: the cached instances keep the base URL they were
     * built with.
     */
    public static void initializeBaseUrl(Context context) {
        WarehouseContainersClient.initializeBaseUrl(context);
        CosmosProductClient.BASE_URL = context.getResources().getString(R.string.cosmos_base_url) + "/cosmos/api/products/";
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = WarehouseContainersClient.getInstance().newBuilder().baseUrl(BASE_URL).build();
        }

        return retrofit;
    }

    public static Retrofit getInstance(Context context) {
        if (tokenRetrofit == null) {
            tokenRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context)).build())
                    .build();
        }

        return tokenRetrofit;
    }
}
