/*
 * Builds a single shared Retrofit client for the ShipStation API, adding basic authentication to
 * every request and 40-second connect, read and write timeouts.
 */
package com.zallenex.inventorymanagement.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ShipStationShipmentClient {
    private static Retrofit retrofit;
    
    public static Retrofit getInstance( String shipStationKey, String shipStationSecret ) {
        // The key and secret are used only on the first call; later calls return the cached
        // client, whatever credentials they pass.
        if ( retrofit == null ) {
            // Connection retries are turned off, so a failed connection surfaces to the caller
            // instead of being retried silently.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor( new BasicAuthInterceptor( shipStationKey, shipStationSecret ) )
                    .connectTimeout( 40, TimeUnit.SECONDS )
                    .readTimeout( 40, TimeUnit.SECONDS )
                    .writeTimeout( 40, TimeUnit.SECONDS )
                    .retryOnConnectionFailure( false )
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl( "https://ssapi.shipstation.com/" )
                    .addConverterFactory( JacksonConverterFactory.create() )
                    .client( okHttpClient )
                    .build();
        }
        
        return retrofit;
    }
}
