/*
 * Lists the items of one inbound shipment, selected by the shipment-id query parameter; a null id
 * drops the parameter entirely.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosInboundShipmentItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CosmosInboundShipmentItemRestService {
    @GET( "by-shipment-id" )
    Call<List<CosmosInboundShipmentItem>> findByShipmentId( @Query( "shipment-id" ) String shipmentId );
}
