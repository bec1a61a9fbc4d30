/*
 * WMS location inventory operations: list inventory at a location, move pallets or boxes between
 * locations, take inventory out either whole or per unit item, and save an inventory record. Each
 * move and out call replies with a Boolean.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItemWrapper;
import com.zallenex.inventorymanagement.model.WMSInventoryOut;
import com.zallenex.inventorymanagement.model.WMSLocationInventory;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryWrapper;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WMSLocationInventoryRestService {

    @GET( "by-location" )
    Call<List<WMSLocationInventory>> findByLocation( @Query( "location-code" ) String locationCode );

    /**
     * Pallets are named by code in repeated pallet-codes parameters, whereas moving boxes needs a
     * body describing each item.
     */
    @POST( "move-pallet-inventory" )
    Call<Boolean> movePallets(
            @Query( "pallet-codes" ) Collection<String> palletCodes,
            @Query( "old-location-code" ) String oldLocationCode,
            @Query( "new-location-code" ) String newLocationCode,
            @Query( "user" ) String user
    );

    /**
     * The location codes and the user still go in the query, alongside the box wrapper body.
     */
    @POST( "move-box-inventory" )
    Call<Boolean> moveBoxes(
            @Body WMSInventoryMoveOutItemWrapper wrapper,
            @Query( "old-location-code" ) String oldLocationCode,
            @Query( "new-location-code" ) String newLocationCode,
            @Query( "user" ) String user
    );

    @POST( "out-inventory" )
    Call<Boolean> outInventory( @Body WMSInventoryOut wmsInventoryOut );
    
    /**
     * Takes the same WMSInventoryOut body as outInventory but sends it to the unit-item path.
     */
    @POST( "unit-item/out-inventory" )
    Call<Boolean> outUnitItemInventory( @Body WMSInventoryOut wmsInventoryOut );

    /**
     * The saved wrapper is returned in the response.
     */
    @POST( "edit" )
    Call<WMSLocationInventoryWrapper> save( @Body WMSLocationInventoryWrapper wrapper );
}
