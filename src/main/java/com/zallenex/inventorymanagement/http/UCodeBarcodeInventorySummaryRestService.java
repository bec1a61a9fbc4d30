/*
 * Reads the UCode barcode inventory summary at a location, moves listed inventory codes between
 * two locations, and creates a summary record.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.UCodeBarcodeInventorySummaryWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UCodeBarcodeInventorySummaryRestService {
    @GET( "by-location" )
    Call<UCodeBarcodeInventorySummaryWrapper> findByLocation( @Query( "location-code" ) String locationCode );

    /**
     * Everything goes as query parameters on a POST, with one inventory-codes parameter per list
     * element; the reply is a Boolean.
     */
    @POST( "move-inventory" )
    Call<Boolean> moveInventory(
            @Query( "inventory-codes" ) List<String> inventoryCodes,
            @Query( "old-location-code" ) String oldLocationCode,
            @Query( "new-location-code" ) String newLocationCode );

    /**
     * The saved wrapper is returned in the response.
     */
    @POST( "edit" )
    Call<UCodeBarcodeInventorySummaryWrapper> create( @Body UCodeBarcodeInventorySummaryWrapper wrapper );
}
