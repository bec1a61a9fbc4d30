/*
 * Pairs an SKU with two counts, actualCount and scannedCount, as a plain bean; nothing here
 * computes or compares the counts.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

public class CosmosPackingListSummaryScannedItem {

    private String sku;
    /**
     * Boxed Integers, so either count can be null when it has not been set.
     */
    private Integer actualCount;
    private Integer scannedCount;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Integer getActualCount() {
        return actualCount;
    }

    public void setActualCount(Integer actualCount) {
        this.actualCount = actualCount;
    }

    public Integer getScannedCount() {
        return scannedCount;
    }

    public void setScannedCount(Integer scannedCount) {
        this.scannedCount = scannedCount;
    }

    @Override
    public String toString() {
        // Unlike in the other toString methods here, the numeric counts are wrapped in single
        // quotes, as in actualCount='5'.
        return "CosmosPackingListSummaryScannedItem{" +
                "sku='" + sku + '\'' +
                ", actualCount='" + actualCount + '\'' +
                ", scannedCount='" + scannedCount + '\'' +
                '}';
    }
}
