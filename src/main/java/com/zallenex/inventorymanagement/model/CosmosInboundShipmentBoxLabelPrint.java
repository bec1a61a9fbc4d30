/*
 * Jackson bean for a carton-label print record of an inbound shipment: carton, shipment, SKU,
 * model number, marketplace, items per box, and who printed it and when. Snake-case naming maps
 * each property to an underscored JSON key, and unknown keys are skipped.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;

import java.time.LocalDateTime;

/**
 * For example, cartonId reads and writes carton_id, and itemPerBox reads and writes item_per_box.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class CosmosInboundShipmentBoxLabelPrint {

    /**
     * Primitive, so an absent id reads as 0.
     */
    private long id;
    private String cartonId;
    private String shipmentId;
    private String sku;
    private String modelNumber;
    private String marketplace;
    /**
     * Number of items in each box, read from item_per_box, and 0 when the JSON omits it.
     */
    private long itemPerBox;
    /**
     * Jackson reaches this flag through isPrinted() and setPrinted, which name the property
     * printed, so its JSON key is printed, not is_printed.
     */
    private boolean isPrinted;
    private String printedBy;
    /**
     * Both timestamps are read through LocalDateTimeDeserializer, but no serializer is set, so
     * writing them uses the mapper's default handling.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime createdDateTime;
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime printedDateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCartonId() {
        return cartonId;
    }

    public void setCartonId(String cartonId) {
        this.cartonId = cartonId;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public long getItemPerBox() {
        return itemPerBox;
    }

    public void setItemPerBox(long itemPerBox) {
        this.itemPerBox = itemPerBox;
    }

    public boolean isPrinted() {
        return isPrinted;
    }

    /**
     * This setter must keep the name setPrinted to pair with isPrinted(), because renaming either
     * one splits the JSON property in two.
     */
    public void setPrinted(boolean printed) {
        isPrinted = printed;
    }

    public String getPrintedBy() {
        return printedBy;
    }

    public void setPrintedBy(String printedBy) {
        this.printedBy = printedBy;
    }

    public LocalDateTime getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(LocalDateTime createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public LocalDateTime getPrintedDateTime() {
        return printedDateTime;
    }

    public void setPrintedDateTime(LocalDateTime printedDateTime) {
        this.printedDateTime = printedDateTime;
    }

    @Override
    public String toString() {
        return "CosmosInboundShipmentBoxLabelPrint{" +
                "id=" + id +
                ", cartonId='" + cartonId + '\'' +
                ", shipmentId='" + shipmentId + '\'' +
                ", sku='" + sku + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", itemPerBox=" + itemPerBox +
                ", isPrinted=" + isPrinted +
                ", printedBy='" + printedBy + '\'' +
                ", createdDateTime=" + createdDateTime +
                ", printedDateTime=" + printedDateTime +
                '}';
    }
}
