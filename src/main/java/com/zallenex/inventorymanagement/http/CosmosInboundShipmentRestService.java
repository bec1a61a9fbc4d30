/*
 * Reads inbound shipments, either a batch by ids or one by id, and posts box label verification
 * edits that return a Boolean.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosInboundShipment;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerificationWrapper;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CosmosInboundShipmentRestService {
    @GET( "find" )
    Call<List<CosmosInboundShipment>> find( @Query( "ids" ) Collection<String> ids );
    
    /**
     * The id is URL-encoded into the path; a null id makes Retrofit throw when the Call is built.
     */
    @GET( "{id}" )
    Call<CosmosInboundShipment> findById( @Path( "id" ) String id );

    @POST( "verifications/edit" )
    Call<Boolean> saveVerifications( @Body CosmosInboundShipmentBoxLabelVerificationWrapper wrapper );
}
