/*
 * Retrofit contract for pallet calls: creating or editing a pallet, looking one up by serial or by
 * location serial, and posting an inventory-out request. Paths are relative to the base URL of
 * whichever Retrofit instance builds it.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WMSPallet;
import com.zallenex.inventorymanagement.model.WMSPalletInventoryOut;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WMSPalletRestService {

    /**
     * The boolean is sent as the add-to-pallet query value, true or false.
     */
    @POST("edit")
    Call<WMSPallet> create(@Body WMSPallet pallet, @Query("add-to-pallet") boolean addToPallet);

    @GET("{serial}")
    Call<WMSPallet> findBySerial(@Path("serial") String serial);

    @GET("by-location/{serial}")
    Call<List<WMSPallet>> findByLocationSerial(@Path("serial") String serial);

    @POST("out-inventory")
    Call<Boolean> outPalletInventory(@Body WMSPalletInventoryOut palletInventoryOut);

}
