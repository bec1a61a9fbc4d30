package com.zallenex.inventorymanagement.model.containeritemVerification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One model's row of a packing list: {"modelNumber", "sku", "scannedBoxes", "boxIds"}. Sent when
 * a packing list is finalized and read back when the container is unloaded. scannedBoxes counts
 * every scan, so it can exceed the number of boxIds. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PackingListContainerSubmitItems {

    private String modelNumber;
    private String sku;
    private Integer scannedBoxes;
    private List<String> boxIds;

    public PackingListContainerSubmitItems() {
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

    public Integer getScannedBoxes() {
        return scannedBoxes;
    }

    public void setScannedBoxes(Integer scannedBoxes) {
        this.scannedBoxes = scannedBoxes;
    }

    public List<String> getBoxIds() {
        return boxIds;
    }

    public void setBoxIds(List<String> boxIds) {
        this.boxIds = boxIds;
    }

    @Override
    public String toString() {
        return "PackingListContainerSubmitItems{" +
                "modelNumber='" + modelNumber + '\'' +
                ", sku='" + sku + '\'' +
                ", scannedBoxes=" + scannedBoxes +
                ", boxIds=" + boxIds +
                '}';
    }
}
