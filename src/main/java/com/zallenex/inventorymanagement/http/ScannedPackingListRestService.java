/*
 * Works with scanned packing lists: list container numbers, load a container's packing list items,
 * finalize the container with the scanned result, and map model numbers to SKUs. The container
 * number is the key shared by the item lookup and the finalize call.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListModelNumbers;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSkuItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmit;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmitItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ScannedPackingListRestService {

    @GET( "containers" )
    Call<List<String>> findContainers();

    @GET( "{containerNo}/plItems" )
    Call<List<PackingListContainerSubmitItems>> findPackingListBoxes( @Path( "containerNo" ) String containerNo );

    /**
     * The container number is path-encoded; Void means only the status code matters.
     */
    @POST( "{containerNo}/finalize" )
    Call<Void> submitContainer( @Path( "containerNo" ) String containerNo,
            @Body PackingListContainerSubmit packingListContainerSubmit );

    /**
     * No overload here fills in the marketplace, so callers pass it explicitly.
     */
    @POST( "products/{marketplace}/models-to-skus" )
    Call<List<CosmosPackingListSkuItems>> getSkuAgainstModel(
            @Body CosmosPackingListModelNumbers itemList,
            @Path( "marketplace" ) String marketplace
    );
}
