/*
 * Carries a list of collection items under the JSON key collectionItems, written as is since no
 * naming strategy applies, and ignores unknown keys.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class UcodeBarcodeCollectionItemWrapper {


    /**
     * Null until set; toString prints each item through its own toString.
     */
    private List<UcodeBarcodeCollectionItem> collectionItems;

    public List<UcodeBarcodeCollectionItem> getCollectionItems() {
        return collectionItems;
    }

    public void setCollectionItems(List<UcodeBarcodeCollectionItem> collectionItems) {
        this.collectionItems = collectionItems;
    }

    @Override
    public String toString() {
        return "UcodeBarcodeCollectionItemWrapper{" +
                "collectionItems=" + collectionItems +
                '}';
    }
}
