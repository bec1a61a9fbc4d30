/*
 * Describes one configuration of an item: a unit count with a configuration unit of measure and a
 * child unit of measure, plus a lookup code, title, sku, identifiers, regions, boxes per pallet,
 * an active flag and who added it when. Jackson fills it, ignores unknown properties and parses
 * addedDateTime with the project's own deserializer. getFormattedTitle is the only derived value;
 * it shortens the title to its last two dash-separated parts.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;

import java.time.LocalDateTime;
import java.util.List;

/**
 * No naming strategy is set, so JSON keys match the camelCase accessor names, for example
 * configurationUnits and itemLookupCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemConfiguration {
    private long id;
    private long itemId;
    /**
     * A float, so fractional unit counts are allowed.
     */
    private float configurationUnits;
    private String configurationUom;
    private String childUom;
    private String itemLookupCode;
    private String title;
    /**
     * Exposed as getIsActive and setIsActive, so its JSON property is isActive.
     */
    private boolean isActive;
    private String addedBy;
    /**
     * Only reading goes through the custom deserializer. No serializer is attached, so writing
     * this field uses the ObjectMapper's own LocalDateTime handling.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime addedDateTime;
    private String sku;
    private String itemIdentifier;
    private String itemSerial;
    /**
     * Stored and returned by reference, so changes made through the list that getRegions returns
     * show up in this object.
     */
    private List<String> regions;
    /**
     * A primitive long, so it is 0 when the input leaves it out.
     */
    private long boxPerPallet;

    public ItemConfiguration() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public float getConfigurationUnits() {
        return configurationUnits;
    }

    public void setConfigurationUnits(float configurationUnits) {
        this.configurationUnits = configurationUnits;
    }

    public String getConfigurationUom() {
        return configurationUom;
    }

    public void setConfigurationUom(String configurationUom) {
        this.configurationUom = configurationUom;
    }

    public String getItemLookupCode() {
        return itemLookupCode;
    }

    public void setItemLookupCode(String itemLookupCode) {
        this.itemLookupCode = itemLookupCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(String addedBy) {
        this.addedBy = addedBy;
    }

    public LocalDateTime getAddedDateTime() {
        return addedDateTime;
    }

    public void setAddedDateTime(LocalDateTime addedDateTime) {
        this.addedDateTime = addedDateTime;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public String getChildUom() {
        return childUom;
    }

    public void setChildUom(String childUom) {
        this.childUom = childUom;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getItemSerial() {
        return itemSerial;
    }

    public void setItemSerial(String itemSerial) {
        this.itemSerial = itemSerial;
    }

    public String getItemIdentifier() {
        return itemIdentifier;
    }

    public void setItemIdentifier(String itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
    }

    /**
     * Keeps only the last two dash-separated parts of the title. "Steel-Pro-Blender-B200" splits
     * into four parts and becomes "Blender-B200", while "Blender-B200" comes back as is. A null
     * title, or one without a dash, is returned unchanged.
     */
    public String getFormattedTitle() {
        String formattedTitle = title;
        // The dash check ensures split yields at least two parts, so arr.length - 2 is never
        // negative.
        if (formattedTitle != null && formattedTitle.contains("-")) {
            // The negative limit keeps trailing empty strings, so "Widget-" yields ["Widget", ""]
            // and comes back as "Widget-". "-XL" yields ["", "XL"] and comes back
            // as "-XL".
            String[] arr = formattedTitle.split("-", -1);
            String arrSuffix1 = arr[arr.length - 2];
            String arrSuffix2 = arr[arr.length - 1];
            formattedTitle = arrSuffix1 + "-" + arrSuffix2;
        }
        return formattedTitle;
    }

    public List<String> getRegions() {
        return regions;
    }

    public void setRegions(List<String> regions) {
        this.regions = regions;
    }

    public long getBoxPerPallet() {
        return boxPerPallet;
    }

    public void setBoxPerPallet(long boxPerPallet) {
        this.boxPerPallet = boxPerPallet;
    }

    /**
     * Prints all 15 fields. String values appear in single quotes, and regions is shown through
     * the list's own toString.
     */
    @Override
    public String toString() {
        return "ItemConfiguration{" +
                "id=" + id +
                ", itemId=" + itemId +
                ", configurationUnits=" + configurationUnits +
                ", configurationUom='" + configurationUom + '\'' +
                ", childUom='" + childUom + '\'' +
                ", itemLookupCode='" + itemLookupCode + '\'' +
                ", title='" + title + '\'' +
                ", isActive=" + isActive +
                ", addedBy='" + addedBy + '\'' +
                ", addedDateTime=" + addedDateTime +
                ", sku='" + sku + '\'' +
                ", itemIdentifier='" + itemIdentifier + '\'' +
                ", itemSerial='" + itemSerial + '\'' +
                ", regions=" + regions +
                ", boxPerPallet=" + boxPerPallet +
                '}';
    }
}
