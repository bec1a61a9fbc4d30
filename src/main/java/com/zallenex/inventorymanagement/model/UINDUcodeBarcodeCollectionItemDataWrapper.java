/*
 * Carries a list of collection item data entries for JSON, ignoring unknown keys. No naming
 * strategy is set, so the key is dataList exactly as written.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UINDUcodeBarcodeCollectionItemDataWrapper {

    /**
     * Null until set; Jackson fills it through the setter.
     */
    private List<UcodeBarcodeCollectionItemData> dataList;

    public List<UcodeBarcodeCollectionItemData> getDataList() {
        return dataList;
    }

    public void setDataList(List<UcodeBarcodeCollectionItemData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        return "UINDUcodeBarcodeCollectionItemDataWrapper{" +
                "dataList=" + dataList +
                '}';
    }
}
