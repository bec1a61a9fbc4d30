/*
 * Lazily builds one shared Retrofit instance for the repository API, with Jackson mapping the JSON
 * responses.
 */
package com.zallenex.inventorymanagement.http;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class GiteaClient {

    private static Retrofit retrofit;

    /**
     * Retrofit requires the trailing slash, and relative paths such as releases/latest are
     * appended under it.
     */
    private static final String BASE_URL = "https://git.inventory-host.example/api/v1/repos/warehouse/inventory-android-app/";

    public static Retrofit getInstance() {
        // The first call creates the instance and later calls reuse it.
        if ( GiteaClient.retrofit == null ) {
            GiteaClient.retrofit = new Retrofit.Builder()
                    .baseUrl( GiteaClient.BASE_URL )
                    .addConverterFactory( JacksonConverterFactory.create() )
                    .build();
        }

        return GiteaClient.retrofit;
    }
}
