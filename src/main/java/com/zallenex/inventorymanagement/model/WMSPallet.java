/*
 * Models a pallet: its id and serial, mixed-item and full flags, creator, placement location and
 * creation time, the WMSPalletItem lines on it, a checked flag and its WMSInventoryTransaction
 * history. Jackson maps it with unknown properties ignored, and createdDateTime is routed through
 * the project's LocalDateTime serializer pair. The only computed value is getTotalQuantity, which
 * sums the quantities of the item lines.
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
public class WMSPallet {
    private long id;
    private String serial;
    /**
     * Under Jackson's default bean naming, isMixedItem and setMixedItem expose this field as the
     * JSON property mixedItem, and isFull and setFull expose the next one as full, rather than
     * using the field names.
     */
    private boolean isMixedItem;
    private boolean isFull;
    private String createdBy;
    private String placementLocation;

    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime createdDateTime;

    /**
     * Item lines on the pallet, null until set. getTotalQuantity treats a null list as an empty
     * pallet.
     */
    private List<WMSPalletItem> items;

    private boolean isChecked;
    private List<WMSInventoryTransaction> transactions;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public boolean isMixedItem() {
        return isMixedItem;
    }

    public void setMixedItem(boolean mixedItem) {
        isMixedItem = mixedItem;
    }

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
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

    public List<WMSPalletItem> getItems() {
        return items;
    }

    public void setItems(List<WMSPalletItem> items) {
        this.items = items;
    }

    public boolean getIChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }
    public List<WMSInventoryTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<WMSInventoryTransaction> transactions) {
        this.transactions = transactions;
    }

    public String getPlacementLocation() {
        return placementLocation;
    }

    public void setPlacementLocation(String placementLocation) {
        this.placementLocation = placementLocation;
    }

    /**
     * Adds each item's float quantity starting from 0, so lines of 2.5 and 4 give 6.5. A null
     * items list returns 0, while a null entry inside the list throws NullPointerException when
     * its quantity is read.
     */
    public float getTotalQuantity() {
        float totalQuantity = 0;
        if(items != null)
        {
            for(WMSPalletItem item : items) {
                totalQuantity += item.getQuantity();
            }
        }
        return totalQuantity;
    }



    @Override
    public String toString() {
        return "WMSPallet{" +
                "id=" + id +
                ", serial='" + serial + '\'' +
                ", isMixedItem=" + isMixedItem +
                ", isFull=" + isFull +
                ", createdBy='" + createdBy + '\'' +
                ", placementLocation='" + placementLocation + '\'' +
                ", createdDateTime=" + createdDateTime +
                ", items=" + items +
                ", isChecked=" + isChecked +
                ", transactions=" + transactions +
                '}';
    }
}
