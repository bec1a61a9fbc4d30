/*
 * Carries the outcome of unloading one container: which container and warehouse, how many boxes
 * and how much Cbm were expected against how much was scanned, when and by whom the scan was done,
 * and the per-item lines as PackingListContainerSubmitItems. Every field is a nullable reference
 * type filled one at a time through its setter. Nothing checks the fields against each other, so a
 * report can be only partly filled or hold counts that disagree with its items.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import java.util.List;

public class ContainerUnloadingReport {
    private String containerNo;
    private Integer containerId;
    private String warehouseCode;
    /**
     * Boxed Integers, so an unset count stays null, and a caller that unboxes it into an int would
     * get a NullPointerException.
     */
    private Integer expectedBoxes;
    private Integer scannedBoxes;
    /**
     * Float values are kept exactly as given, and no rounding or comparison between the expected
     * and scanned figures happens in this class.
     */
    private Float expectedCbm;
    private Float scannedCbm;
    /**
     * The scan date is a String, so its format is whatever the setter receives, and nothing here
     * parses or validates it.
     */
    private String dateScanned;
    private String scannedBy;
    /**
     * Keeps the caller's list reference without copying it, so later edits to that list show up in
     * the report.
     */
    private List<PackingListContainerSubmitItems> items;

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public Integer getExpectedBoxes() {
        return expectedBoxes;
    }

    public void setExpectedBoxes(Integer expectedBoxes) {
        this.expectedBoxes = expectedBoxes;
    }

    public Integer getScannedBoxes() {
        return scannedBoxes;
    }

    public void setScannedBoxes(Integer scannedBoxes) {
        this.scannedBoxes = scannedBoxes;
    }

    public Float getScannedCbm() {
        return scannedCbm;
    }

    public void setScannedCbm(Float scannedCbm) {
        this.scannedCbm = scannedCbm;
    }

    public Float getExpectedCbm() {
        return expectedCbm;
    }

    public void setExpectedCbm(Float expectedCbm) {
        this.expectedCbm = expectedCbm;
    }

    public String getDateScanned() {
        return dateScanned;
    }

    public void setDateScanned(String dateScanned) {
        this.dateScanned = dateScanned;
    }

    public String getScannedBy() {
        return scannedBy;
    }

    public void setScannedBy(String scannedBy) {
        this.scannedBy = scannedBy;
    }

    public List<PackingListContainerSubmitItems> getItems() {
        return items;
    }

    public void setItems(List<PackingListContainerSubmitItems> items) {
        this.items = items;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    @Override
    public String toString() {
        // Only the String fields are wrapped in quotes; the numbers, any null values and the items
        // list print bare, the list through its own toString.
        return "ContainerUnloadingReport{" +
                "containerNo='" + containerNo + '\'' +
                ", containerId=" + containerId +
                ", warehouseCode='" + warehouseCode + '\'' +
                ", expectedBoxes=" + expectedBoxes +
                ", scannedBoxes=" + scannedBoxes +
                ", expectedCbm=" + expectedCbm +
                ", scannedCbm=" + scannedCbm +
                ", dateScanned='" + dateScanned + '\'' +
                ", scannedBy='" + scannedBy + '\'' +
                ", items=" + items +
                '}';
    }
}
