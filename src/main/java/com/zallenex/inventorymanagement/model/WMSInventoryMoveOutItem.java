/*
 * Holds one line of a move-out request: an inventory serial, a configuration id, a float quantity,
 * and text fields for inventory type and marketplace. Beyond accessors it has only a combined key
 * and a debug string. Jackson fills it through the no-argument constructor and setters, and skips
 * unknown JSON properties. The all-argument constructor builds it directly in code, and a list of
 * these travels inside WMSInventoryMoveOutItemWrapper.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSInventoryMoveOutItem
{
    private String serial;
    private long configId;
    private float quantity;
    private String inventoryType;
    private String marketplace;

    public WMSInventoryMoveOutItem()
    {

    }

    public WMSInventoryMoveOutItem(String serial, long configId, float quantity, String inventoryType, String marketplace) {
        this.serial = serial;
        this.configId = configId;
        this.quantity = quantity;
        this.inventoryType = inventoryType;
        this.marketplace = marketplace;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    /**
     * Joins serial and configId with a hyphen, so serial "P100" with configId 7 gives "P100-7". A
     * null serial becomes the text "null" in the key.
     */
    public String getKey()
    {
        return serial + "-" + configId;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public String toString() {
        return "WMSInventoryMoveOutItem{" +
                "serial='" + serial + '\'' +
                ", inventoryType='" + inventoryType + '\'' +
                ", configId=" + configId +
                ", quantity=" + quantity +
                '}';
    }
}
