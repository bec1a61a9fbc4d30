/*
 * Retrofit endpoints for container item verification: map model numbers to SKUs for a marketplace,
 * list open containers, and finalize a container's packing list. The convenience overload fills in
 * the marketplace from the logged-in user's data, so screens need not pass it.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListContainer;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListModelNumbers;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSkuItems;
import com.zallenex.inventorymanagement.model.containeritemVerification.PackingListContainerSubmit;
import com.zallenex.inventorymanagement.service.UserDataService;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CosmosContainerItemVerificationRestService {

    @POST( "products/{marketplace}/models-to-skus" )
    Call<List<CosmosPackingListSkuItems>> getSkuAgainstModel(
            @Body CosmosPackingListModelNumbers itemList,
            @Path( "marketplace" ) String marketplace
    );

    // The older container screens call these: the user's marketplace, the open containers (those
    // still to be packed) of WarehouseContainerRestService's path, and ScannedPackingListRestService's
    // submit, under this root base.
    default Call<List<CosmosPackingListSkuItems>> getSkuAgainstModel( CosmosPackingListModelNumbers itemList ) {
        // The marketplace is read from the UserDataService singleton when the Call is built, not
        // when it runs; a null value is rejected by Retrofit for a path parameter.
        return getSkuAgainstModel( itemList, UserDataService.getInstance().getMarketplace() );
    }

    /**
     * The status filter is fixed in the relative URL, so this method takes no arguments.
     */
    @GET( "wh-containers?status=OPEN" )
    Call<List<CosmosPackingListContainer>> findContainer();

    /**
     * Void means the response body is not parsed; callers check only the HTTP status.
     */
    @POST( "packing-lists/{containerNo}/finalize" )
    Call<Void> submitContainer( @Path( "containerNo" ) String containerNo,
            @Body PackingListContainerSubmit packingListContainerSubmit );
}
