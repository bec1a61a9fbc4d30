/*
 * Pairs an alphaLocation string with a list of WMSLocationInventoryBox entries, as a plain holder
 * with accessors and a debug string. Unlike the other models it has no ignoreUnknown annotation,
 * so unknown JSON properties are handled by the mapper's own setting.
 */
package com.zallenex.inventorymanagement.model;

import java.util.List;

public class WMSModelLookup {
    private String alphaLocation;
    private List<WMSLocationInventoryBox> locations;

    public String getAlphaLocation() {
        return alphaLocation;
    }

    public void setAlphaLocation(String alphaLocation) {
        this.alphaLocation = alphaLocation;
    }

    public List<WMSLocationInventoryBox> getLocations() {
        return locations;
    }

    public void setLocations(List<WMSLocationInventoryBox> locations) {
        this.locations = locations;
    }

    @Override
    public String toString() {
        return "WMSModelLookup{" +
                "alphaLocation='" + alphaLocation + '\'' +
                ", locations=" + locations +
                '}';
    }
}
