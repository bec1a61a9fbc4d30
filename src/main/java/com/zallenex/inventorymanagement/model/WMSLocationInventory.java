/*
 * Represents what sits at one location: the location and inventory serials, an inventory type
 * string, who last updated it and when, and the contents as a single pallet, a pallet list and a
 * box list. Jackson reads and writes it with unknown properties ignored, and lastUpdatedDateTime
 * passes through the project's LocalDateTime serializer pair. WMSLocationInventoryWrapper carries
 * lists of these.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;

import java.time.LocalDateTime;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSLocationInventory
{
    private String locationSerial;
    private  String inventorySerial;
    /**
     * Free text. The nested inventoryType enum lists PALLET and BOX, but the setter accepts any
     * string and no code here checks it.
     */
    private String inventoryType;
    private String lastUpdatedBy;

    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime lastUpdatedDateTime;

    /**
     * pallet, pallets and boxes are independent fields, and each stays null until set. Nothing in
     * this class ties which of them is filled to inventoryType.
     */
    private WMSPallet pallet;
    private List<WMSPallet> pallets;
    private List<WMSLocationInventoryBox> boxes;


    /**
     * Named like the String field inventoryType. The two live in separate Java namespaces, so
     * getInventoryType returns the String, not this enum.
     */
    public enum inventoryType
    {
        PALLET,
        BOX,
    }

    public String getLocationSerial() {
        return locationSerial;
    }

    public void setLocationSerial(String locationSerial) {
        this.locationSerial = locationSerial;
    }

    public String getInventorySerial() {
        return inventorySerial;
    }

    public void setInventorySerial(String inventorySerial) {
        this.inventorySerial = inventorySerial;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public LocalDateTime getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    public void setLastUpdatedDateTime(LocalDateTime lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public List<WMSPallet> getPallets() {
        return pallets;
    }

    public void setPallets(List<WMSPallet> pallets) {
        this.pallets = pallets;
    }

    public WMSPallet getPallet() {
        return pallet;
    }

    public void setPallet(WMSPallet pallet) {
        this.pallet = pallet;
    }

    public List<WMSLocationInventoryBox> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<WMSLocationInventoryBox> boxes) {
        this.boxes = boxes;
    }


    @Override
    public String toString() {
        return "WMSLocationInventory{" +
                "locationSerial='" + locationSerial + '\'' +
                ", inventorySerial='" + inventorySerial + '\'' +
                ", inventoryType='" + inventoryType + '\'' +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                ", lastUpdatedDateTime=" + lastUpdatedDateTime +
                ", pallet=" + pallet +
                ", pallets=" + pallets +
                ", boxes=" + boxes +
                '}';
    }
}
