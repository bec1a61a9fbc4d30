package com.zallenex.inventorymanagement.activity.gin.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supplier of the GIN master data, listed in the supplier search of the GIN's first step. Plain
 * Gson model: Gson fills the fields directly.
 */
public class Supplier {
    /**
     * Integer rather than int, so a missing or null key stays null instead of turning into 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
