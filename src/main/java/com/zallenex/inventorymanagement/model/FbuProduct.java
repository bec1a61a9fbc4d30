/*
 * Pairs a sku with an actualSku as one JSON record, ignoring unknown properties. It has no logic
 * beyond its accessors and toString.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FbuProduct {
    private String sku;
    /**
     * Nothing here requires this to differ from sku; it is null when absent.
     */
    private String actualSku;

    public FbuProduct() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getActualSku() {
        return actualSku;
    }

    public void setActualSku(String actualSku) {
        this.actualSku = actualSku;
    }

    @Override
    public String toString() {
        return "FbuProduct{" +
                "sku='" + sku + '\'' +
                ", actualSku='" + actualSku + '\'' +
                '}';
    }
}
