/*
 * Bundles a list of WMSLocationInventory with request-level text (an inventory type, a reason and
 * drNumber), so one JSON body can carry several location entries plus shared context, with unknown
 * properties ignored. The one-argument constructor sets only the list and leaves the three strings
 * null until their setters run. The no-argument constructor leaves everything null for Jackson to
 * fill.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSLocationInventoryWrapper {

    private List<WMSLocationInventory> locationInventories;
    private String inventoryType;
    private String reason;
    private String drNumber;

    public WMSLocationInventoryWrapper() {

    }

    public WMSLocationInventoryWrapper(List<WMSLocationInventory> locationInventories) {
        this.locationInventories = locationInventories;
    }

    public List<WMSLocationInventory> getLocationInventories() {
        return locationInventories;
    }

    public void setLocationInventories(List<WMSLocationInventory> locationInventories) {
        this.locationInventories = locationInventories;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDrNumber() {
        return drNumber;
    }

    public void setDrNumber(String drNumber) {
        this.drNumber = drNumber;
    }

    /**
     * The list comes last and expands through each WMSLocationInventory's own toString, including
     * its pallets and boxes.
     */
    @Override
    public String toString() {
        return "WMSLocationInventoryWrapper{" +
                "inventoryType='" + inventoryType + '\'' +
                ", reason='" + reason + '\'' +
                ", drNumber='" + drNumber + '\'' +
                ", locationInventories=" + locationInventories +
                '}';
    }
}
