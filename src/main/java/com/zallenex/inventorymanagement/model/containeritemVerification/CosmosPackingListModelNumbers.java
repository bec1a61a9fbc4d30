/*
 * Request body wrapping the model numbers to look up skus for; unlike its answer type
 * CosmosPackingListSkuItems, it has no ignoreUnknown setting.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import java.util.List;

/**
 * Body of the model-to-sku lookup: {"modelNumbers": [...]}.
 */
public class CosmosPackingListModelNumbers {

    private List<String> modelNumbers;

    public CosmosPackingListModelNumbers() {
    }

    public List<String> getModelNumbers() {
        return modelNumbers;
    }

    /**
     * Stores the caller's list itself, without copying it.
     */
    public void setModelNumbers(List<String> modelNumbers) {
        this.modelNumbers = modelNumbers;
    }

    @Override
    public String toString() {
        return "CosmosPackingListModelNumbers{" +
                "modelNumbers=" + modelNumbers +
                '}';
    }
}
