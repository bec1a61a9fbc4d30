/*
 * Retrofit contract for warehouse containers: listing them, and finalizing a container's unload by
 * posting a report.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.containeritemVerification.ContainerUnloadingReport;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListContainer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WarehouseContainerRestService {

    @GET("wh-containers")
    Call<List<CosmosPackingListContainer>> findContainers();

    /**
     * The id fills the path segment, and Call<Void> means a successful response has no body to
     * convert, only a status.
     */
    @POST("wh-containers/{containerId}/unload/finalize")
    Call<Void> submitContainerUnload(@Path("containerId") Integer containerId,
                                     @Body ContainerUnloadingReport unloadingReport);

}
