package com.zallenex.inventorymanagement.model.containeritemVerification;

/**
 * One row of a packing-list summary on screen: a model, its sku and how many of its boxes were
 * scanned, and on unloading how many were expected. Not JSON. The counts are boxed; the lists show
 * a null count as "0".
 */
public class PackinglistSku {

    private String sku;
    private String modelNumber;
    private Integer scannedBoxes;
    private Integer expectedBoxes;

    public PackinglistSku(String sku, String modelNumber, Integer scannedBoxes) {
        this.sku = sku;
        this.modelNumber = modelNumber;
        this.scannedBoxes = scannedBoxes;
    }

    public String getSku() {
        return sku;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public Integer getScannedBoxes() {
        return scannedBoxes;
    }

    public Integer getExpectedBoxes() {
        return expectedBoxes;
    }

    public void setExpectedBoxes(Integer expectedBoxes) {
        this.expectedBoxes = expectedBoxes;
    }

    @Override
    public String toString() {
        return "PackinglistSku{" +
                "sku='" + sku + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", scannedBoxes=" + scannedBoxes +
                ", expectedBoxes=" + expectedBoxes +
                '}';
    }
}
