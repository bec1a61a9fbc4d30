/*
 * Reads WMS inventory at a location serial, as boxes or as plain records, optionally limited to a
 * marketplace, and looks up a model number in a warehouse.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSModelLookup;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WMSLocationInventoryBoxRestService {
    @GET( "by-location-as-boxes/{serial}" )
    Call<List<WMSLocationInventoryBox>> findByLocationInventoryAsBox( @Path( "serial" ) String serial,
                                                                      @Query( "marketplace" ) String marketplace );

    /**
     * Both findByLocationSerial overloads share a path; this one adds a marketplace filter, which
     * Retrofit drops when it is null.
     */
    @GET( "by-location/{serial}" )
    Call<List<WMSLocationInventoryBox>> findByLocationSerial( 
            @Path( "serial" ) String serial, @Query( "marketplace" ) String marketplace
    );

    /**
     * Without a marketplace argument, the server receives no marketplace parameter.
     */
    @GET( "by-location/{serial}" )
    Call<List<WMSLocationInventoryBox>> findByLocationSerial( @Path( "serial" ) String serial );

    @GET( "by-model/{modelNumber}" )
    Call<WMSModelLookup> getByModelNumber( @Query( "modelNumber" ) String modelNumber, 
                                          @Query( "warehouse" ) String warehouse );
}
