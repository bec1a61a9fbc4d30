/*
 * Holds, for one shipment id, an actual carton count next to a scanned carton count, as plain
 * fields with no JSON annotations or comparison logic of their own.
 */
package com.zallenex.inventorymanagement.model;

public class ShipmentSummary {

    private String shipmentId;
    /**
     * Both counts are ints that default to 0 when never set, so 0 cannot be told apart from a
     * value never set.
     */
    private int actualCartonQuantity;
    private int scannedCartonQuantity;

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public int getActualCartonQuantity() {
        return actualCartonQuantity;
    }

    public void setActualCartonQuantity(int actualCartonQuantity) {
        this.actualCartonQuantity = actualCartonQuantity;
    }

    public int getScannedCartonQuantity() {
        return scannedCartonQuantity;
    }

    public void setScannedCartonQuantity(int scannedCartonQuantity) {
        this.scannedCartonQuantity = scannedCartonQuantity;
    }

    @Override
    public String toString() {
        // The two counts are printed inside single quotes, for example actualCartonQuantity='12'.
        return "ShipmentSummary{" +
                "shipmentId='" + shipmentId + '\'' +
                ", actualCartonQuantity='" + actualCartonQuantity + '\'' +
                ", scannedCartonQuantity='" + scannedCartonQuantity + '\'' +
                '}';
    }

}
