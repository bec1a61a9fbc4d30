package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One operation on a collection's items, as listed in UcodeBarcodeCollectionItemOperationWrapper.
 * Nothing builds or reads one, so no field is mapped and every key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcodeBarcodeCollectionItemOperation {

    public UcodeBarcodeCollectionItemOperation() {
    }

}
