/*
 * Fetches UCode barcodes, either one by serial in the path or several through a repeated serials
 * query parameter.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.UCodeBarcode;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UcodeBarcodeRestService {

    /**
     * A serial containing reserved characters is percent-encoded into the path.
     */
    @GET( "{serial}" )
    Call<UCodeBarcode> find( @Path( "serial" ) String serial );

    @GET( "serials" )
    Call<List<UCodeBarcode>> findBySerials( @Query( "serials" ) List<String> serials );
}
