/*
 * Saves a wrapper of shipping mark verifications with one POST and reads a Boolean reply.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosShippingMarkVerificationWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CosmosShippingMarkVerificationRestService {
    @POST( "edit" )
    Call<Boolean> save( @Body CosmosShippingMarkVerificationWrapper wrapper );
}
