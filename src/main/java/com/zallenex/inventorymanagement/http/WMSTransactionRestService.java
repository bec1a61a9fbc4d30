/*
 * Retrofit contract with one GET that fetches an inventory transaction, sending the serial as the
 * inventory-serial query parameter.
 */
package com.zallenex.inventorymanagement.http;

import com.zallenex.inventorymanagement.model.WMSInventoryTransaction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WMSTransactionRestService {

    @GET("by-inventory-serial")
    Call<WMSInventoryTransaction> save(@Query("inventory-serial") String inventorySerial);

}
