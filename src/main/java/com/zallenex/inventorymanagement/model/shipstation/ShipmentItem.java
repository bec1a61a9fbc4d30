package com.zallenex.inventorymanagement.model.shipstation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One line of a ShipStation shipment. ShipStation sends the sku; the screen then replaces it with
 * the mapped sku and adds the product's fnsku, which ShipStation does not have. Unknown keys are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShipmentItem {

    private String sku;
    private String fnsku;

    public ShipmentItem() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setFnsku(String fnsku) {
        this.fnsku = fnsku;
    }

    @Override
    public String toString() {
        return "ShipmentItem{" +
                "sku='" + sku + '\'' +
                ", fnsku='" + fnsku + '\'' +
                '}';
    }
}
