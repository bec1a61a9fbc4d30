/*
 * Mutable Jackson bean for a pallet inventory-out command, built through its setters and written
 * through its getters. Each WMSPallet in pallets carries its own item quantities. Besides its
 * location key, it differs from WMSInventoryOut in having no parentDocumentType and no machineId.
 * dateTime alone uses the project's LocalDateTime converters, and no setter checks its input, so
 * unset fields stay null.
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
 * Body of a pallet inventory-out command: the pallets, each with the item quantities to take out,
 * at one location. The location goes under "locationLabel", unlike WMSInventoryOut's
 * "locationSerial"; the other keys are the camelCase property names. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSPalletInventoryOut {

    /**
     * Label of the location the pallets leave, not a serial as in WMSInventoryOut.
     */
    private String locationLabel;
    private String reason;
    private String remarks;
    /**
     * Identifies the document this removal belongs to; unlike WMSInventoryOut, no document type
     * travels with it.
     */
    private String parentDocumentId;
    private String username;
    private String marketplace;
    /**
     * Sent as "yyyy-MM-dd'T'HH:mm:ss" through the project's own converters.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime dateTime;
    /**
     * Held by reference: setPallets does not copy, and getPallets hands back the same list, so
     * later edits reach the sent body.
     */
    private List<WMSPallet> pallets;

    /**
     * No-argument constructor that Jackson uses before it applies the setters.
     */
    public WMSPalletInventoryOut() {
    }

    public String getLocationLabel() {
        return locationLabel;
    }

    public void setLocationLabel(String locationLabel) {
        this.locationLabel = locationLabel;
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

    public String getParentDocumentId() {
        return parentDocumentId;
    }

    public void setParentDocumentId(String parentDocumentId) {
        this.parentDocumentId = parentDocumentId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public LocalDateTime getDateTime() {
        return dateTime;
    }

    public void setDateTime(LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public List<WMSPallet> getPallets() {
        return pallets;
    }

    public void setPallets(List<WMSPallet> pallets) {
        this.pallets = pallets;
    }

    @Override
    public String toString() {
        // Lists every field, with each pallet printed through WMSPallet's own toString.
        return "WMSPalletInventoryOut{" +
                "locationLabel='" + locationLabel + '\'' +
                ", reason='" + reason + '\'' +
                ", remarks='" + remarks + '\'' +
                ", parentDocumentId='" + parentDocumentId + '\'' +
                ", username='" + username + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", dateTime=" + dateTime +
                ", pallets=" + pallets +
                '}';
    }
}
