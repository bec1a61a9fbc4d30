package com.zallenex.inventorymanagement.http;

import android.content.Context;

import retrofit2.Retrofit;

/**
 * Its paths carry their own resource under the Cosmos API root, the base of
 * WarehouseContainersClient, so it hands out that client's instance (Basic auth, app version).
 */
public class CosmosContainerItemVerificationClient {

    public static void initializeBaseUrl(Context context) {
        WarehouseContainersClient.initializeBaseUrl(context);
    }

    public static Retrofit getInstance() {
        return WarehouseContainersClient.getInstance();
    }
}
