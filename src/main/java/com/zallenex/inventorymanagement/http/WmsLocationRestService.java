/*
 * Retrofit contract that lists the locations whose type matches the type query parameter.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WmsLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WmsLocationRestService {
    @GET("by-type")
    Call<List<WmsLocation>> findByType(@Query("type") String type);
}
