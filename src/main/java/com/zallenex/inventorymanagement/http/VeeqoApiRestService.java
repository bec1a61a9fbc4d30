/*
 * Searches Veeqo orders with one free-text filter and returns the raw body unparsed.
 */
package com.zallenex.inventorymanagement.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VeeqoApiRestService {

    @GET( "list_orders" )
    Call<ResponseBody> findShipments( @Query( "filter[search][all]") String searchAll );
}
