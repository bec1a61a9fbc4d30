/*
 * Jackson bean for one model-number-and-sku pair from the lookup's answer, read through the
 * no-argument constructor and the setters.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One answer of the model-to-sku lookup: {"modelNumber", "sku"}. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosPackingListSkuItems {

    /**
     * The key a caller can match against the model numbers it sent in
     * CosmosPackingListModelNumbers.
     */
    private String modelNumber;
    private String sku;

    public CosmosPackingListSkuItems() {
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        // Prints both fields, each shown as null when its key was absent.
        return "CosmosPackingListSkuItems{" +
                "modelNumber='" + modelNumber + '\'' +
                ", sku='" + sku + '\'' +
                '}';
    }
}
