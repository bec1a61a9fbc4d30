/*
 * Reads item configurations: all of them, a search by term, item id or lookup code, and model
 * details for a box.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.ItemConfiguration;
import com.zallenex.inventorymanagement.model.WmsItemDetailsWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ItemConfigurationRestService {
    @GET( "all" )
    Call<List<ItemConfiguration>> findAll();

    /**
     * Null arguments are omitted, so any mix of the three filters can be sent.
     */
    @GET( "search" )
    Call<List<ItemConfiguration>> find(
            @Query( "term" ) String term,
            @Query( "item-id" ) Long itemId,
            @Query( "item-lookup-code" ) String itemLookupCode );

    /**
     * boxId is optional; a null value leaves it out of the URL.
     */
    @GET( "by-model/{modelNumber}" )
    Call<WmsItemDetailsWrapper> findByModelNumber( @Path( "modelNumber" ) String modelNumber,
                                                  @Query( "boxId" ) String boxId );
}
