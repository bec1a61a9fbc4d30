package com.zallenex.inventorymanagement.http.parcel_tracker;

import android.content.Context;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.http.WarehouseContainersClient;

import retrofit2.Retrofit;

/**
 * Shared Retrofit instance for the Cosmos parcel tracker. It is WarehouseContainersClient's
 * instance (Basic auth, app version) moved to the parcel-tracker base.
 */
public class CosmosParcelTrackerClient {

    private static Retrofit retrofit = null;
    private static String BASE_URL = null;

    /**
     * Must run before the first getInstance(): the cached instance keeps the base URL it was built
     * with.
     */
    public static void initializeBaseUrl(Context context) {
        WarehouseContainersClient.initializeBaseUrl(context);
        CosmosParcelTrackerClient.BASE_URL = context.getResources().getString(R.string.cosmos_base_url) + "/cosmos/api/parcel-tracker/";
    }

    public static Retrofit getInstance() {
        if (retrofit == null) {
            retrofit = WarehouseContainersClient.getInstance().newBuilder().baseUrl(BASE_URL).build();
        }

        return retrofit;
    }
}
