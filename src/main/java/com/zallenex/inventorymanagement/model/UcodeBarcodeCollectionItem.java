/*
 * Describes one entry in a collection, linking a childUcode value under a parentUcode value with a
 * quantity and an item configuration id. It may also hold nested ItemConfiguration and
 * UCodeBarcode objects. Jackson maps it by the Java property names as written and ignores unknown
 * keys.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class UcodeBarcodeCollectionItem {

    /**
     * The three long ids read as 0 when the JSON omits them.
     */
    private long id;
    private long collectionId;
    private String parentUcode;
    private String childUcode;
    private long itemConfigId;
    private float quantity;
    /**
     * Nested object that is null when the JSON lacks it; it is stored apart from itemConfigId, and
     * nothing here checks that the two agree.
     */
    private ItemConfiguration itemConfiguration;
    private UCodeBarcode uCodeBarcode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public String getParentUcode() {
        return parentUcode;
    }

    public void setParentUcode(String parentUcode) {
        this.parentUcode = parentUcode;
    }

    public String getChildUcode() {
        return childUcode;
    }

    public void setChildUcode(String childUcode) {
        this.childUcode = childUcode;
    }

    public long getItemConfigId() {
        return itemConfigId;
    }

    public void setItemConfigId(long itemConfigId) {
        this.itemConfigId = itemConfigId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public ItemConfiguration getItemConfiguration() {
        return itemConfiguration;
    }

    public void setItemConfiguration(ItemConfiguration itemConfiguration) {
        this.itemConfiguration = itemConfiguration;
    }

    /**
     * Spelled getuCodeBarcode and setuCodeBarcode, so Jackson derives the property name
     * uCodeBarcode to match the field, and the JSON key must be written that way.
     */
    public UCodeBarcode getuCodeBarcode() {
        return uCodeBarcode;
    }

    public void setuCodeBarcode(UCodeBarcode uCodeBarcode) {
        this.uCodeBarcode = uCodeBarcode;
    }

    @Override
    public String toString() {
        return "UcodeBarcodeCollectionItem{" +
                "id=" + id +
                ", collectionId=" + collectionId +
                ", parentUcode='" + parentUcode + '\'' +
                ", childUcode='" + childUcode + '\'' +
                ", itemConfigId=" + itemConfigId +
                ", quantity=" + quantity +
                ", itemConfiguration=" + itemConfiguration +
                ", uCodeBarcode=" + uCodeBarcode +
                '}';
    }
}
