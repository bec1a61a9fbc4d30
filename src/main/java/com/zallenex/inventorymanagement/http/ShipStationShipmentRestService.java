/*
 * Looks up ShipStation shipments by tracking number; the flag asks the API to include each
 * shipment's items.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.shipstation.ShipmentWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShipStationShipmentRestService {
    @GET( "shipments" )
    Call<ShipmentWrapper> findShipments( @Query( "trackingNumber" ) String trackingNumber, 
            @Query( "includeShipmentItems" ) Boolean includeShipmentItems );
}
