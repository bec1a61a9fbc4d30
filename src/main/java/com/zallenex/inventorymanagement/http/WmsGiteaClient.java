/*
 * Lazily builds one Retrofit instance on a fixed repository API base URL, with Jackson conversion.
 * It uses Retrofit's default HTTP client, so it sets none of the timeouts or headers that
 * WarehouseContainersClient adds.
 */
package com.zallenex.inventorymanagement.http;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class WmsGiteaClient {
    private static Retrofit retrofit = null;
    private static final String BASE_URL = "https://git.vendor.example/api/v1/repos/org/wms-app/";

    public static Retrofit getInstance() {
        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();

        return retrofit;
    }
}
