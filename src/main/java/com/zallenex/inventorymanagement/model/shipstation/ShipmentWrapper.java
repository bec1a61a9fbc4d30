package com.zallenex.inventorymanagement.model.shipstation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * ShipStation's answer to a shipment search: the matching shipments under "shipments". Paging
 * keys and other unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentWrapper {

    private List<Shipment> shipments;

    public ShipmentWrapper() {
    }

    public List<Shipment> getShipments() {
        return shipments;
    }

    public void setShipments(List<Shipment> shipments) {
        this.shipments = shipments;
    }

    @Override
    public String toString() {
        return "ShipmentWrapper{" +
                "shipments=" + shipments +
                '}';
    }
}
