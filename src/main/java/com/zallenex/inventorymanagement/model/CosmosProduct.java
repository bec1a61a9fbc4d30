/*
 * Carries one product record: asin and parentAsin, the marketplace, sku, title, hsCode,
 * modelNumber, fnsku, and the two packing counts boxPerPallet and itemPerBox. It is a plain
 * Jackson-bound bean. The no-argument constructor and the setters fill it, the getters expose it,
 * and toString prints every field.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extra JSON properties are ignored, so only the ten fields declared below are kept from each
 * record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosProduct {
    private String asin;
    private String parentAsin;
    private String marketplace;
    private String sku;
    private String title;
    private String hsCode;
    private String modelNumber;
    /**
     * Both packing counts are primitive longs, so a record that leaves them out yields 0, and
     * callers cannot tell a missing count from an explicit 0.
     */
    private long boxPerPallet;
    private long itemPerBox;
    private String fnsku;

    public CosmosProduct() {
    }

    public String getAsin() {
        return asin;
    }

    public void setAsin(String asin) {
        this.asin = asin;
    }

    public String getParentAsin() {
        return parentAsin;
    }

    public void setParentAsin(String parentAsin) {
        this.parentAsin = parentAsin;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHsCode() {
        return hsCode;
    }

    public void setHsCode(String hsCode) {
        this.hsCode = hsCode;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public long getBoxPerPallet() {
        return boxPerPallet;
    }

    public void setBoxPerPallet(long boxPerPallet) {
        this.boxPerPallet = boxPerPallet;
    }

    public long getItemPerBox() {
        return itemPerBox;
    }

    public void setItemPerBox(long itemPerBox) {
        this.itemPerBox = itemPerBox;
    }

    public String getFnsku() {
        return fnsku;
    }

    public void setFnsku(String fnsku) {
        this.fnsku = fnsku;
    }

    @Override
    public String toString() {
        return "CosmosProduct{" +
                "asin='" + asin + '\'' +
                ", parentAsin='" + parentAsin + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", sku='" + sku + '\'' +
                ", title='" + title + '\'' +
                ", hsCode='" + hsCode + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", boxPerPallet=" + boxPerPallet +
                ", itemPerBox=" + itemPerBox +
                ", fnsku='" + fnsku + '\'' +
                '}';
    }
}
