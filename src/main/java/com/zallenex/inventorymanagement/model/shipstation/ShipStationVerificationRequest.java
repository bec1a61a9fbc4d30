package com.zallenex.inventorymanagement.model.shipstation;

/**
 * Body of the shipping-label check: {"shippingLabel", "modelNo", "username", "warehouse",
 * "scannedDateTime"}, keys named after the setters. scannedDateTime is an ISO instant string such
 * as "2024-05-06T07:08:09.123Z". Only ever written, so Jackson reads it through the getters.
 */
public class ShipStationVerificationRequest {

    private String shippingLabel;
    private String modelNo;
    private String username;
    private String warehouse;
    private String scannedDateTime;

    public ShipStationVerificationRequest() {
    }

    public String getShippingLabel() {
        return shippingLabel;
    }

    public void setShippingLabel(String shippingLabel) {
        this.shippingLabel = shippingLabel;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getScannedDateTime() {
        return scannedDateTime;
    }

    public void setScannedDateTime(String scannedDateTime) {
        this.scannedDateTime = scannedDateTime;
    }

    @Override
    public String toString() {
        return "ShipStationVerificationRequest{" +
                "shippingLabel='" + shippingLabel + '\'' +
                ", modelNo='" + modelNo + '\'' +
                ", username='" + username + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", scannedDateTime='" + scannedDateTime + '\'' +
                '}';
    }
}
