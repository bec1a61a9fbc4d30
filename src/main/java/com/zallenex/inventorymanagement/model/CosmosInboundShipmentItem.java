/*
 * Holds one item line of an inbound shipment as Jackson reads or writes it: the shipment it
 * belongs to, the product identifiers sku, modelNumber and fnsku, the shipped and received counts,
 * itemPerBox, two flags, a creation time and a labelIndex. The class has no logic of its own.
 * Jackson fills it through the public no-argument constructor and the setters, and toString
 * renders all twelve fields for logging.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;

/**
 * Unknown JSON properties are skipped instead of making deserialization fail, so the source can
 * carry fields this class does not model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosInboundShipmentItem {
    private long itemId;
    private String shipmentId;
    private String sku;
    private String modelNumber;
    /**
     * shipped and received are independent counts that nothing here ties together. Both are
     * primitive longs, so each is 0 when the input leaves it out.
     */
    private long shipped;
    private long received;
    private String fnsku;
    private long itemPerBox;
    /**
     * Read through getExclude and getEdited rather than isExclude and isEdited; Jackson still maps
     * these get-prefixed boolean accessors to the properties exclude and edited.
     */
    private boolean exclude;
    private boolean edited;
    /**
     * No custom Jackson serializer or deserializer is attached, so how this value is parsed
     * depends on the ObjectMapper's configuration.
     */
    private LocalDateTime dateCreated;
    private long labelIndex;

    public CosmosInboundShipmentItem() {
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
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

    public long getShipped() {
        return shipped;
    }

    public void setShipped(long shipped) {
        this.shipped = shipped;
    }

    public long getReceived() {
        return received;
    }

    public void setReceived(long received) {
        this.received = received;
    }

    public String getFnsku() {
        return fnsku;
    }

    public void setFnsku(String fnsku) {
        this.fnsku = fnsku;
    }

    public long getItemPerBox() {
        return itemPerBox;
    }

    public void setItemPerBox(long itemPerBox) {
        this.itemPerBox = itemPerBox;
    }

    public boolean getExclude() {
        return exclude;
    }

    public void setExclude(boolean exclude) {
        this.exclude = exclude;
    }

    public boolean getEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public LocalDateTime getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(LocalDateTime dateCreated) {
        this.dateCreated = dateCreated;
    }

    public long getLabelIndex() {
        return labelIndex;
    }

    public void setLabelIndex(long labelIndex) {
        this.labelIndex = labelIndex;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    @Override
    public String toString() {
        return "CosmosInboundShipmentItem{" +
                "itemId=" + itemId +
                ", shipmentId='" + shipmentId + '\'' +
                ", sku='" + sku + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", shipped=" + shipped +
                ", received=" + received +
                ", fnsku='" + fnsku + '\'' +
                ", itemPerBox=" + itemPerBox +
                ", exclude=" + exclude +
                ", edited=" + edited +
                ", dateCreated=" + dateCreated +
                ", labelIndex=" + labelIndex +
                '}';
    }
}
