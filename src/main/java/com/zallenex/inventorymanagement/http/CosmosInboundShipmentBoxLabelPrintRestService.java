/*
 * Fetches box label print records for a marketplace and a set of shipment ids in one GET; each id
 * is sent as a separate shipment-ids query parameter.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelPrint;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CosmosInboundShipmentBoxLabelPrintRestService {
    @GET( "find" )
    Call<List<CosmosInboundShipmentBoxLabelPrint>> find(
            @Query( "marketplace" ) String marketplace,
            @Query( "shipment-ids" ) Collection<String> ids
    );
}
