/*
 * Holds one item's warehouse details as a plain mutable bean. The details are an SKU, a
 * marketplace, a count of boxes per pallet, a list of ItemConfiguration entries, a production
 * floor and a numeric item id, each read and written through its own getter and setter.
 */
package com.zallenex.inventorymanagement.model;

import java.util.List;

public class WmsItemDetailsWrapper {
    private String sku;
    private String marketplace;
    /**
     * A primitive long, so an instance whose count was never set reports 0 rather than null, and
     * callers cannot tell an unset value from a real zero.
     */
    private long boxPerPallet;
    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so changes made to the list through either side are visible to every holder of this object.
     */
    private List<ItemConfiguration> configs;
    private String productionFloor;
    private long itemId;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public long getBoxPerPallet() {
        return boxPerPallet;
    }

    public void setBoxPerPallet(long boxPerPallet) {
        this.boxPerPallet = boxPerPallet;
    }

    public List<ItemConfiguration> getConfigs() {
        return configs;
    }

    public void setConfigs(List<ItemConfiguration> configs) {
        this.configs = configs;
    }

    public String getProductionFloor() {
        return productionFloor;
    }

    public void setProductionFloor(String productionFloor) {
        this.productionFloor = productionFloor;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public String toString() {
        // Prints configs through the list's own toString, so each ItemConfiguration appears as its
        // toString renders it, and a null list prints as null.
        return "WmsItemDetailsWrapper{" +
                "sku='" + sku + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", boxPerPallet=" + boxPerPallet +
                ", configs=" + configs +
                ", productionFloor='" + productionFloor + '\'' +
                ", itemId=" + itemId +
                '}';
    }
}
