/*
 * Saves ShipStation label verifications and validates a shipment request, which replies with a
 * Message wrapping the shipment info.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.ShipStationLabelVerificationWrapper;
import com.zallenex.inventorymanagement.model.shipstation.ShipStationVerificationRequest;
import com.zallenex.inventorymanagement.model.shipstation.ShipmentInfoDto;
import com.zallenex.inventorymanagement.utils.Message;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShipStationLabelVerificationRestService {
    @POST( "edit" )
    Call<Boolean> save( @Body ShipStationLabelVerificationWrapper wrapper );

    /**
     * Callers unwrap the Message to reach the ShipmentInfoDto.
     */
    @POST( "validate" )
    Call<Message<ShipmentInfoDto>> validate( @Body ShipStationVerificationRequest request );
}
