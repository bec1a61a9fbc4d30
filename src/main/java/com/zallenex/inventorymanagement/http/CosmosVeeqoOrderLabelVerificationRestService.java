/*
 * Searches Veeqo orders by order number, tracking number, date range and status, and saves label
 * verifications for them.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosVeeqoOrder;
import com.zallenex.inventorymanagement.model.ShipStationLabelVerificationWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CosmosVeeqoOrderLabelVerificationRestService {
    /**
     * Any filter may be null and is then left out of the URL; dates are sent as strings in
     * whatever format the caller gives.
     */
    @GET( "get-orders" )
    Call<List<CosmosVeeqoOrder>> find( @Query( "order-number" ) String orderNumber,
                                                             @Query( "tracking-number" ) String trackingNumber,
                                                             @Query( "date-start" ) String dateStart,
                                                             @Query( "date-end" ) String dateEnd,
                                                             @Query( "status" ) String status );

    /**
     * Takes the same wrapper type as the ShipStation label verification service.
     */
    @POST( "verifications/edit" )
    Call<Boolean> saveVerifications( @Body ShipStationLabelVerificationWrapper wrapper );
}
