/*
 * Describes one inventory movement record: which serial moved, at which location, how much and in
 * which direction, under which parent document and machine, by whom, and when it was created.
 * Jackson maps it to and from JSON with unknown properties ignored, and createdDateTime goes
 * through the project's LocalDateTime serializer and deserializer. The class is a plain holder,
 * and getFormattedTitle is its only derived value, building a one-line summary from serial, type,
 * quantity and creation time. WMSPallet keeps a list of these as its transactions.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.time.LocalDateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSInventoryTransaction {
    private long id;
    private String inventorySerial;
    /**
     * Kept as free text. The nested inventorySerialType enum lists UCODE_BARCODE and MODEL_NUMBER,
     * but the setter accepts any string and nothing in this class checks it.
     */
    private String inventorySerialType;
    private String locationSerial;
    private String additionalArtifactSerial;
    private float quantity;
    /**
     * Kept as free text. The nested enum type lists IN and OUT, but this field is a String and is
     * not checked against those constants here.
     */
    private String type;
    private String remarks;
    private String parentDocumentType;
    private String parentDocumentId;
    /**
     * Boxed Long, so an absent machine id stays null, unlike the primitive id and quantity, which
     * default to 0.
     */
    private Long machineId;
    private String createdBy;

    /**
     * These annotations apply only to createdDateTime and route its JSON reading and writing
     * through the named custom classes instead of the mapper's default handling.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime createdDateTime;

    /**
     * Shares its name with the String field type. Java keeps type names and field names apart, so
     * both compile, and getType still returns the String.
     */
    public enum type {
        IN,
        OUT
    }

    public enum inventorySerialType {
        UCODE_BARCODE,
        MODEL_NUMBER,
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInventorySerial() {
        return inventorySerial;
    }

    public void setInventorySerial(String inventorySerial) {
        this.inventorySerial = inventorySerial;
    }

    public String getInventorySerialType() {
        return inventorySerialType;
    }

    public void setInventorySerialType(String inventorySerialType) {
        this.inventorySerialType = inventorySerialType;
    }

    public String getLocationSerial() {
        return locationSerial;
    }

    public void setLocationSerial(String locationSerial) {
        this.locationSerial = locationSerial;
    }

    public String getAdditionalArtifactSerial() {
        return additionalArtifactSerial;
    }

    public void setAdditionalArtifactSerial(String additionalArtifactSerial) {
        this.additionalArtifactSerial = additionalArtifactSerial;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getParentDocumentType() {
        return parentDocumentType;
    }

    public void setParentDocumentType(String parentDocumentType) {
        this.parentDocumentType = parentDocumentType;
    }

    public String getParentDocumentId() {
        return parentDocumentId;
    }

    public void setParentDocumentId(String parentDocumentId) {
        this.parentDocumentId = parentDocumentId;
    }

    public Long getMachineId() {
        return machineId;
    }

    public void setMachineId(Long machineId) {
        this.machineId = machineId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public LocalDateTime getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(LocalDateTime createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    /**
     * Joins serial, type and quantity with spaces, then an @ before the time. Quantity goes
     * through %s, so 5 prints as 5.0, and serial "P100" with type "OUT" gives "P100 OUT 5.0 @ "
     * followed by the time. A null serial or type prints as "null". The time comes from
     * DateTimeUtils with a month-day-year, 12-hour-clock pattern, so how a null createdDateTime is
     * handled rests on that helper.
     */
    public String getFormattedTitle()
    {
        return String.format("%s %s %s @ %s", inventorySerial, type, quantity, DateTimeUtils.getFormattedDateTimeString(createdDateTime, "MM-dd-yyyy hh:mm a"));
    }

    @Override
    public String toString() {
        return "WMSInventoryTransaction{" +
                "id=" + id +
                ", inventorySerial='" + inventorySerial + '\'' +
                ", inventorySerialType='" + inventorySerialType + '\'' +
                ", locationSerial='" + locationSerial + '\'' +
                ", additionalArtifactSerial='" + additionalArtifactSerial + '\'' +
                ", quantity=" + quantity +
                ", type='" + type + '\'' +
                ", remarks='" + remarks + '\'' +
                ", parentDocumentType='" + parentDocumentType + '\'' +
                ", parentDocumentId=" + parentDocumentId +
                ", machineId=" + machineId +
                ", createdBy='" + createdBy + '\'' +
                ", createdDateTime=" + createdDateTime +
                '}';
    }
}
