/*
 * Holds one line of an inventory-out request, filled from JSON by Jackson with unrecognised fields
 * skipped, and derives a lookup key from its serial and config id.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Line item for an inventory-out command.
 * Identifies an item by serial and config id, with the quantity to take out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSInventoryOutItem {

    private String serial;
    private long   configId;
    private float  quantity;

    /**
     * Jackson needs this no-argument constructor so it can create the object before calling the
     * setters.
     */
    public WMSInventoryOutItem() {}

    public WMSInventoryOutItem(String serial, long configId, float quantity) {
        this.serial   = serial;
        this.configId = configId;
        this.quantity = quantity;
    }

    public String getSerial()   { return serial; }
    public void   setSerial(String s) { this.serial = s; }

    public float  getQuantity() { return quantity; }
    public void   setQuantity(float q) { this.quantity = q; }

    public long   getConfigId() { return configId; }
    public void   setConfigId(long c) { this.configId = c; }

    /**
     * Joins serial and configId with a hyphen, so serial "A1" with configId 7 gives "A1-7", and a
     * null serial gives "null-7".
     */
    public String getKey() { return serial + "-" + configId; }

    @Override
    public String toString() {
        return "WMSInventoryOutItem{serial='" + serial + "', configId=" + configId + ", quantity=" + quantity + "}";
    }
}
