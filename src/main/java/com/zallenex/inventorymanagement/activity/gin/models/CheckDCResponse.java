package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to the delivery-challan check, {"success": true} when the supplier already has a GIN for
 * that challan. Plain Gson model: Gson fills the field directly.
 */
public class CheckDCResponse {
    /**
     * A missing key reads as false: the challan is taken to be free.
     */
    @Expose
    @SerializedName("success")
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

}
