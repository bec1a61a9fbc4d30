/*
 * Collects what a container scan submission carries: the container number and export container id,
 * total expected and scanned boxes and Cbm, the scan time and user, a marketplace, and the
 * per-item lines. Each field is a nullable reference type set independently through its setter.
 * The class never derives the totals from items or checks them against each other, so keeping
 * totalScannedBoxes consistent with the items list falls to whoever fills the object.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import java.util.List;

public class PackingListContainerSubmit {
    private String containerNo;
    /**
     * A boxed Integer that stays null until it is set.
     */
    private Integer exportContainerId;
    /**
     * The totals are stored as given rather than summed from items, so they can disagree with the
     * list.
     */
    private Integer totalExpectedBoxes;
    private Integer totalScannedBoxes;
    private Float totalExpectedCbm;
    private Float totalScannedCbm;
    /**
     * The scan time is a free-form String, and no format is enforced here.
     */
    private String scannedTime;
    private String scannedBy;
    private String marketplace;

    /**
     * The list reference is kept and returned without a copy, so edits made through either
     * reference change this object.
     */
    private List<PackingListContainerSubmitItems> items;

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public Integer getTotalExpectedBoxes() {
        return totalExpectedBoxes;
    }

    public void setTotalExpectedBoxes(Integer totalExpectedBoxes) {
        this.totalExpectedBoxes = totalExpectedBoxes;
    }

    public Integer getTotalScannedBoxes() {
        return totalScannedBoxes;
    }

    public void setTotalScannedBoxes(Integer totalScannedBoxes) {
        this.totalScannedBoxes = totalScannedBoxes;
    }

    public Float getTotalExpectedCbm() {
        return totalExpectedCbm;
    }

    public void setTotalExpectedCbm(Float totalExpectedCbm) {
        this.totalExpectedCbm = totalExpectedCbm;
    }

    public Float getTotalScannedCbm() {
        return totalScannedCbm;
    }

    public void setTotalScannedCbm(Float totalScannedCbm) {
        this.totalScannedCbm = totalScannedCbm;
    }

    public String getScannedTime() {
        return scannedTime;
    }

    public void setScannedTime(String scannedTime) {
        this.scannedTime = scannedTime;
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

    public Integer getExportContainerId() {
        return exportContainerId;
    }

    public void setExportContainerId(Integer exportContainerId) {
        this.exportContainerId = exportContainerId;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public String toString() {
        // Prints items through the list's toString, so the output grows with the number of items.
        return "PackingListContainerSubmit{" +
                "containerNo='" + containerNo + '\'' +
                ", exportContainerId=" + exportContainerId +
                ", totalExpectedBoxes=" + totalExpectedBoxes +
                ", totalScannedBoxes=" + totalScannedBoxes +
                ", totalExpectedCbm=" + totalExpectedCbm +
                ", totalScannedCbm=" + totalScannedCbm +
                ", scannedTime='" + scannedTime + '\'' +
                ", scannedBy='" + scannedBy + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", items=" + items +
                '}';
    }
}
