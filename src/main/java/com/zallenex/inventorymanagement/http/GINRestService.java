/*
 * GIN endpoints: check whether a GIN exists for a supplier and challan, search dispatch
 * requisitions, fetch water intake logs and GIN form data, and save a new GIN. The last three send
 * a checksum header, whose value the caller supplies.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.activity.gin.models.CheckDCResponse;
import com.zallenex.inventorymanagement.activity.gin.models.DispatchRequisitionResponse;
import com.zallenex.inventorymanagement.activity.gin.models.GINData;
import com.zallenex.inventorymanagement.activity.gin.models.GinRequestModel;
import com.zallenex.inventorymanagement.activity.gin.models.GinSaveResponse;
import com.zallenex.inventorymanagement.activity.gin.models.WaterIntakeLogsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GINRestService {

    /**
     * Both ids go into the path, so neither may be null.
     */
    @GET( "gins/suppliers/checkGinExistsAgainstSupplierAndChallan/{supplierId}/{challanId}" )
    Call<CheckDCResponse> checkDCExists( @Path( "supplierId" ) String supplierId, @Path( "challanId" ) String challanId );

    @GET( "dispatch-requisitions/search" )
    Call<List<DispatchRequisitionResponse>> searchDR( @Query( "term" ) String term );

    @GET( "gin/water-intake-logs" )
    Call<List<WaterIntakeLogsResponse>> getWaterIntakeLogs( @Header( "checksum" ) String checksum );

    /**
     * The username travels as a header, not a query parameter.
     */
    @GET( "gin/get-gin-data" )
    Call<GINData> getGINData( @Header( "checksum" ) String checksum, @Header( "username" ) String username );

    /**
     * The request model is serialized as the body, alongside the checksum header.
     */
    @POST( "gin/edit" )
    Call<GinSaveResponse> saveNewGIN( @Header( "checksum" ) String checksum, @Body GinRequestModel ginRequestModel );
}
