/*
 * Mutable Jackson bean for an inventory-out command. A caller fills it through the setters, and
 * Jackson writes it out through the getters. Jackson can also read it back the same way, because
 * every field has a setter and the class has a no-argument constructor. dateTime alone goes
 * through the project's LocalDateTime converters; every other field uses Jackson's default
 * handling. No setter checks its input, so any field left unset stays null.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;

import java.time.LocalDateTime;
import java.util.List;

/**
 * Body of an inventory-out command: the boxes to take out of one location, and why. Keys are the
 * camelCase property names, e.g. locationSerial and parentDocumentId; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSInventoryOut {

    /**
     * Names the source location by serial, whereas WMSPalletInventoryOut names its location by
     * label.
     */
    private String locationSerial;
    private String reason;
    private String remarks;
    private String parentDocumentType;
    /**
     * Paired with parentDocumentType to point at the document this removal belongs to; both are
     * free strings, and nothing here checks their format.
     */
    private String parentDocumentId;
    private String marketplace;
    /**
     * Boxed like WMSInventoryTransaction's, so it is sent as null when no machine is involved.
     */
    private Long machineId;
    private String username;
    /**
     * Sent as "yyyy-MM-dd'T'HH:mm:ss" through the project's own converters.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime dateTime;
    /**
     * Stored and returned by reference, not copied, so edits the caller makes to the list after
     * setItems show up in the serialized body.
     */
    private List<WMSInventoryMoveOutItem> items;

    /**
     * Jackson uses this no-argument constructor to create the object before it calls the setters.
     */
    public WMSInventoryOut() {
    }

    public String getLocationSerial() {
        return locationSerial;
    }

    public void setLocationSerial(String locationSerial) {
        this.locationSerial = locationSerial;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public Long getMachineId() {
        return machineId;
    }

    public void setMachineId(Long machineId) {
        this.machineId = machineId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public List<WMSInventoryMoveOutItem> getItems() {
        return items;
    }

    public void setItems(List<WMSInventoryMoveOutItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints every field, username included, and each item through its own toString, so the
        // text grows with the number of items.
        return "WMSInventoryOut{" +
                "locationSerial='" + locationSerial + '\'' +
                ", reason='" + reason + '\'' +
                ", remarks='" + remarks + '\'' +
                ", parentDocumentType='" + parentDocumentType + '\'' +
                ", parentDocumentId='" + parentDocumentId + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", machineId=" + machineId +
                ", username='" + username + '\'' +
                ", dateTime=" + dateTime +
                ", items=" + items +
                '}';
    }
}
