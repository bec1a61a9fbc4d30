/*
 * Jackson bean for one ShipStation shipment, found in ShipmentWrapper's shipments list and filled
 * by deserialization through the no-argument constructor and the setters.
 */
package com.zallenex.inventorymanagement.model.shipstation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One ShipStation shipment, with ShipStation's camelCase keys: carrierCode, serviceCode and the
 * shipped lines under shipmentItems. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Shipment {

    private String carrierCode;
    private String serviceCode;
    /**
     * Stored and returned by reference, so edits to its ShipmentItem entries, such as replacing a
     * sku or setting an fnsku, change this shipment's own data.
     */
    private List<ShipmentItem> shipmentItems;

    public Shipment() {
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public List<ShipmentItem> getShipmentItems() {
        return shipmentItems;
    }

    public void setShipmentItems(List<ShipmentItem> shipmentItems) {
        this.shipmentItems = shipmentItems;
    }

    @Override
    public String toString() {
        // Prints each ShipmentItem through its own toString, fnsku included.
        return "Shipment{" +
                "carrierCode='" + carrierCode + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", shipmentItems=" + shipmentItems +
                '}';
    }
}
