/*
 * Jackson bean for one container whose packing list can be checked, filled by deserialization
 * through the no-argument constructor and the setters.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A container whose packing list can be checked on unloading: {"containerId", "containerNumber",
 * "marketplace"}. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosPackingListContainer {

    /**
     * Boxed, so a missing id stays null.
     */
    private Integer containerId;
    /**
     * Held as a string, separate from the numeric containerId.
     */
    private String containerNumber;
    private String marketplace;

    public CosmosPackingListContainer() {
    }

    /**
     * Returns null rather than 0 for a container sent without an id, so callers must check before
     * unboxing.
     */
    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public String toString() {
        // Prints containerId as null when the key was missing, since the field is boxed.
        return "CosmosPackingListContainer{" +
                "containerId=" + containerId +
                ", containerNumber='" + containerNumber + '\'' +
                ", marketplace='" + marketplace + '\'' +
                '}';
    }
}
