/*
 * Carries a list of UcodeBarcodeCollectionItemOperation entries under the JSON key operations,
 * ignoring unknown keys. Jackson builds it through the implicit no-argument constructor and the
 * setter.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UcodeBarcodeCollectionItemOperationWrapper {

    /**
     * Null until setOperations runs.
     */
    private List<UcodeBarcodeCollectionItemOperation> operations;

    public List<UcodeBarcodeCollectionItemOperation> getOperations() {
        return operations;
    }

    public void setOperations(List<UcodeBarcodeCollectionItemOperation> operations) {
        this.operations = operations;
    }

    @Override
    public String toString() {
        return "UcodeBarcodeCollectionItemOperationWrapper{" +
                "operations=" + operations +
                '}';
    }

}
