package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListModelNumbers;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListSkuItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CosmosContainerItemVerificationRestService {

    @POST( "products/{marketplace}/models-to-skus" )
    Call<List<CosmosPackingListSkuItems>> getSkuAgainstModel(
            @Body CosmosPackingListModelNumbers itemList,
            @Path( "marketplace" ) String marketplace
    );
}
