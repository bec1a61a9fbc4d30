package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The warehouse a user works in, with that warehouse's marketplace: {"username", "warehouseCode",
 * "marketplace"}. Sent without a marketplace when the user picks a warehouse; unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WmsAppUserWarehouse {

    private String username;
    private String warehouseCode;
    private String marketplace;

    public WmsAppUserWarehouse() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public String toString() {
        return "WmsAppUserWarehouse{" +
                "username='" + username + '\'' +
                ", warehouseCode='" + warehouseCode + '\'' +
                ", marketplace='" + marketplace + '\'' +
                '}';
    }
}
