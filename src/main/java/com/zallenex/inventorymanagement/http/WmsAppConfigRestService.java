/*
 * Retrofit contract that reads a user's warehouse assignment by username and saves one by posting
 * it to user-warehouse/edit.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WmsAppUserWarehouse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WmsAppConfigRestService {
    @GET("user-warehouse")
    Call<WmsAppUserWarehouse> findUserWarehouse(@Query("username") String username);

    @POST("user-warehouse/edit")
    Call<WmsAppUserWarehouse> saveUserWarehouse(@Body WmsAppUserWarehouse userWarehouse);
}
