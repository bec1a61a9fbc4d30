/*
 * Product lookups by marketplace, SKU, model number or lists of these, plus basic-info listings
 * for one or several marketplaces and a findActualSku call that returns FbuProduct records.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.CosmosProduct;
import com.zallenex.inventorymanagement.model.CosmosProductBasic;
import com.zallenex.inventorymanagement.model.FbuProduct;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CosmosProductRestService {
    /**
     * Every filter is optional: Retrofit leaves out any null argument, and each collection element
     * becomes its own repeated parameter, so the server sees only the filters given.
     */
    @GET( "find" )
    Call<List<CosmosProduct>> find( @Query( "marketplace" ) String marketplace,
            @Query( "sku" ) String sku,
            @Query( "model-number" ) String modelNumber,
            @Query( "skus" ) Collection<String> skus,
            @Query( "model-numbers" ) Collection<String> modelNumbers,
            @Query( "is-active" ) Boolean isActive );

    @GET( "findActualSku" )
    Call<List<FbuProduct>> findActualSku(
            @Query( "marketplace" ) String marketplace,
            @Query( "skus" ) List<String> skus );

    @GET( "find-by-model-number" )
    Call<CosmosProduct> findByModelNumber( @Query( "marketplace" ) String marketplace,
            @Query( "model-number" ) String modelNumber );

    @GET( "find-basic-info-by-marketplace" )
    Call<List<CosmosProductBasic>> findBasicInfoByMarketplace( @Query( "marketplace" ) String marketplace );

    @GET( "find-basic-info-by-marketplaces" )
    Call<List<CosmosProductBasic>> findBasicInfoByMarketplaces( @Query( "marketplaces" ) List<String> marketplaces );

    /**
     * Both findBySku overloads hit the same path; this one adds the marketplace and expects a
     * single product.
     */
    @GET( "find-by-sku" )
    Call<CosmosProduct> findBySku( @Query( "marketplace" ) String marketplace, @Query( "sku" ) String sku );
    
    /**
     * Without a marketplace, the same endpoint is read as a list of products.
     */
    @GET( "find-by-sku" )
    Call<List<CosmosProduct>> findBySku( @Query( "sku" ) String sku );
}
