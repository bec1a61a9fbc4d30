/*
 * Posts a wrapper of floor-load box label verifications and reads back a Boolean result.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerificationWrapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CosmosFloorLoadVerificationRestService {
    @POST( "verifications/edit" )
    Call<Boolean> saveVerifications(
            @Body CosmosInboundShipmentBoxLabelVerificationWrapper wrapper
    );
}
