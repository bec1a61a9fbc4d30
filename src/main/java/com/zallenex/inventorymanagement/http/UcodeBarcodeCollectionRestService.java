/*
 * Creates Ucode barcode collections and finds them by numeric id, by one serial, or by a list of
 * serials.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.UINDUcodeBarcodeCollectionItemDataWrapper;
import com.zallenex.inventorymanagement.model.UcodeBarcodeCollection;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UcodeBarcodeCollectionRestService {
    /**
     * The parent serial goes as a query parameter, while the item data forms the body.
     */
    @POST( "edit" )
    Call<UcodeBarcodeCollection> create(
            @Query( "parent-serial" ) String parentSerial,
            @Body UINDUcodeBarcodeCollectionItemDataWrapper wrapper );

    /**
     * The id is a primitive long, so a value is always required.
     */
    @GET( "{id}" )
    Call<UcodeBarcodeCollection> find( @Path( "id" ) long id );

    @GET( "serial/{serial}" )
    Call<UcodeBarcodeCollection> findBySerial( @Path( "serial" ) String serial );

    /**
     * The serial list is sent as repeated serials parameters.
     */
    @GET( "serial" )
    Call<List<UcodeBarcodeCollection>> findBySerials( @Query( "serials" ) List<String> serials );
}
