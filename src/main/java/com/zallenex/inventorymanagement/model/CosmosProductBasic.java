package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The short form of a CosmosProduct, with the same camelCase keys; only modelNumber is read, and
 * every other key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosProductBasic {

    private String modelNumber;

    public CosmosProductBasic() {
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    @Override
    public String toString() {
        return "CosmosProductBasic{" +
                "modelNumber='" + modelNumber + '\'' +
                '}';
    }
}
