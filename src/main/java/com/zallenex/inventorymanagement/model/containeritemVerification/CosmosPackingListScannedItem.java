/*
 * Describes one scanned box on a packing list and the two checks made on it: whether the scanned
 * model number matches the shipment model number, and whether the same box has already been
 * scanned. The nine-argument constructor fills every field except id, which stays 0 until it is
 * set. That constructor does not call checkIfPassed or checkIfDuplicate, so the isPassed and
 * isDuplicate flags must be worked out before construction or set afterwards. The NON_NULL rule
 * makes Jackson drop null String and Integer fields when writing JSON, while id and the two
 * booleans are always written because they are primitives.
 */
package com.zallenex.inventorymanagement.model.containeritemVerification;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CosmosPackingListScannedItem {

    /**
     * A primitive long, so it defaults to 0 and is never left out by NON_NULL.
     */
    private long id;
    private String boxId;
    private String containerNumber;
    private String sku;
    private String timestamp;
    private Integer exportContainerId;
    /**
     * The accessors are isPassed() and setPassed, so under Jackson's default getter naming the
     * JSON properties come out as passed and duplicate, not isPassed and isDuplicate.
     */
    private boolean isPassed;
    private boolean isDuplicate;
    private String scannedModelNumber;
    private String shipmentModelNumber;

    public CosmosPackingListScannedItem() {
    }

    /**
     * In this argument order shipmentModelNumber comes before scannedModelNumber, the reverse of
     * the field order, and containerNumber comes last. Swapping the two model-number Strings still
     * compiles, so check call sites carefully.
     */
    public CosmosPackingListScannedItem(String boxId, String sku, String timestamp, Integer exportContainerId,
                                        boolean isPassed, boolean isDuplicate,
                                        String shipmentModelNumber, String scannedModelNumber, String containerNumber) {
        this.boxId = boxId;
        this.sku = sku;
        this.timestamp = timestamp;
        this.exportContainerId = exportContainerId;
        this.isPassed = isPassed;
        this.isDuplicate = isDuplicate;
        this.scannedModelNumber = scannedModelNumber;
        this.shipmentModelNumber = shipmentModelNumber;
        this.containerNumber = containerNumber;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getExportContainerId() {
        return exportContainerId;
    }

    public void setExportContainerId(Integer exportContainerId) {
        this.exportContainerId = exportContainerId;
    }

    public boolean isPassed() {
        return isPassed;
    }

    public void setPassed(boolean passed) {
        isPassed = passed;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getShipmentModelNumber() {
        return shipmentModelNumber;
    }

    public void setShipmentModelNumber(String shipmentModelNumber) {
        this.shipmentModelNumber = shipmentModelNumber;
    }

    public String getScannedModelNumber() {
        return scannedModelNumber;
    }

    public void setScannedModelNumber(String scannedModelNumber) {
        this.scannedModelNumber = scannedModelNumber;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    /**
     * Compares only its two arguments and reads nothing from this object. Case is ignored, so
     * "ab-1" against "AB-1" passes, and if either argument is null the result is false rather than
     * an exception.
     */
    public boolean checkIfPassed(String scannedModelNumber, String shipmentModelNumber) {
        return scannedModelNumber != null && shipmentModelNumber != null && scannedModelNumber.equalsIgnoreCase(shipmentModelNumber);
    }

    /**
     * Scans currentList in order and uses no field of this object. An entry matches only when its
     * model number, box id and container number are all non-null and each equals the candidate's,
     * comparing with case. For example, a candidate with box B1, container C1 and model M1 matches
     * an entry B1/C1/M1 but not B1/C1/m1. An empty list gives false, a null list throws
     * NullPointerException, and a list that already contains the candidate matches it.
     */
    public boolean checkIfDuplicate(CosmosPackingListScannedItem cosmosPackingListScannedItem, List<CosmosPackingListScannedItem> currentList) {
        for (CosmosPackingListScannedItem scannedItem : currentList) {
            if (scannedItem.getScannedModelNumber() != null && scannedItem.getScannedModelNumber().equals(cosmosPackingListScannedItem.getScannedModelNumber())
                    && scannedItem.getBoxId() != null && scannedItem.getBoxId().equals(cosmosPackingListScannedItem.getBoxId())
                    && scannedItem.getContainerNumber() != null && scannedItem.getContainerNumber().equals(cosmosPackingListScannedItem.getContainerNumber())) {
                return true;
            }
        }

        return false;
    }

    public String getTitle() {
        StringBuilder builder = new StringBuilder();
        // Concatenates even when boxId is null, which gives the text "Box Id: null".
        builder.append("Box Id: " + boxId);
        return builder.toString();
    }

    @Override
    public String toString() {
        return "CosmosPackingListScannedItem{" +
                "id=" + id +
                ", boxId='" + boxId + '\'' +
                ", sku='" + sku + '\'' +
                ", containerNumber='" + containerNumber + '\'' +
                ", timestamp=" + timestamp +
                ", exportContainerId=" + exportContainerId +
                ", isPassed=" + isPassed +
                ", isDuplicate=" + isDuplicate +
                ", scannedModelNumber='" + scannedModelNumber + '\'' +
                ", shipmentModelNumber='" + shipmentModelNumber + '\'' +
                '}';
    }
}
