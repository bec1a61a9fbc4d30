package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One line of a Veeqo order: the sellable's id and sku with the ordered quantity, completed with
 * the model number and fnsku from the product lookup. Keys are camelCase (id, sku, quantity, fnsku,
 * modelNumber); unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosVeeqoOrder {

    private String id;
    private String sku;
    private int quantity;
    private String fnsku;
    private String modelNumber;

    public CosmosVeeqoOrder() {
    }

    public CosmosVeeqoOrder(int quantity, String sku, String fnsku, String modelNumber) {
        this.quantity = quantity;
        this.sku = sku;
        this.fnsku = fnsku;
        this.modelNumber = modelNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getFnsku() {
        return fnsku;
    }

    public void setFnsku(String fnsku) {
        this.fnsku = fnsku;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    @Override
    public String toString() {
        return "CosmosVeeqoOrder{" +
                "id='" + id + '\'' +
                ", sku='" + sku + '\'' +
                ", quantity=" + quantity +
                ", fnsku='" + fnsku + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                '}';
    }
}
