/*
 * Represents a stocked unit identified by itemSerial, with a fractional quantity, an item type, a
 * checked flag and a last-modified time. The three-argument constructor starts an item unchecked
 * and stamps it with the current time. getItemTypeFormatted maps the stored type to a display
 * label.
 */
package com.zallenex.inventorymanagement.model;

import java.time.LocalDateTime;

public class InventoryItem {
    private String itemSerial;
    /**
     * A float, so quantities can be fractional and are subject to float rounding.
     */
    private float quantity;
    private String itemType;
    private boolean isChecked;
    private LocalDateTime lastModified;

    public InventoryItem() {
    }

    /**
     * Only this constructor sets lastModified. The setters, including setQuantity, leave it
     * unchanged, so code that changes an item must update the timestamp itself.
     */
    public InventoryItem(String itemSerial, float quantity, String itemType) {
        this.itemSerial = itemSerial;
        this.quantity = quantity;
        this.itemType = itemType;
        this.isChecked = false;
        this.lastModified = LocalDateTime.now();
    }

    public String getItemSerial() {
        return itemSerial;
    }

    public void setItemSerial(String itemSerial) {
        this.itemSerial = itemSerial;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public LocalDateTime getLastModified() {
        return lastModified;
    }

    public void setLastModified(LocalDateTime lastModified) {
        this.lastModified = lastModified;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Compares case-insensitively. "item_model" matches the ITEM_MODEL constant's name and gives
     * "BOX", "UCODEBARCODECOLLECTION" gives "PALLET", and any other type such as "CUSTOM" is
     * returned unchanged. itemType must be non-null, which the no-argument constructor does not
     * ensure.
     */
    public String getItemTypeFormatted() {
        return itemType.equalsIgnoreCase(UCodeBarcodeInventorySummary.BARCODE_TYPE.ITEM_MODEL.name()) ?
                "BOX" : itemType.equalsIgnoreCase("UcodeBarcodeCollection") ?
                "PALLET" : itemType;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return "InventoryItem{" +
                "itemSerial='" + itemSerial + '\'' +
                ", quantity=" + quantity +
                ", itemType='" + itemType + '\'' +
                ", lastModified=" + lastModified +
                ", isChecked=" + isChecked +
                '}';
    }
}
