package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to saving a GIN: {"status": "true", "message": "...", "ginCode": "..."}. The status is
 * a string that the screen compares with "true", ignoring case. Plain Gson model: Gson fills the
 * fields directly.
 */
public class GinSaveResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("ginCode")
    private String ginCode;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getGinCode() {
        return ginCode;
    }

}
