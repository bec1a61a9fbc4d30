/*
 * Describes one box-level inventory entry at a location: location and inventory serials, a
 * configuration id and float quantity, and who placed it and when. It also carries display data
 * such as the configuration list, a formatted config title, sku, regions, marketplace, color code,
 * items per box and a manufactured-item id. Beyond accessors it derives a composite key and a
 * two-letter marketplace code. Jackson fills it with unknown properties ignored, and
 * WMSLocationInventory and WMSModelLookup each hold lists of these.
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
public class WMSLocationInventoryBox {

    private String locationSerial;
    private  String inventorySerial;
    private long configId;
    private float quantity;
    private String placedBy;

    /**
     * The custom serializer annotations cover placementDateTime only. lastModified below carries
     * none, so it is read and written however the mapper handles LocalDateTime by default.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime placementDateTime;
    private LocalDateTime lastModified;
    private List<ItemConfiguration> configurations;
    private String configTitleFormatted;
    private String sku;
    private List<String> region;
    private String marketPlace;
    private String colorCode;
    private long itemPerBox;
    private long itemManufacturedId;

    private String inventoryType;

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

    public long getConfigId() {
        return configId;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public LocalDateTime getPlacementDateTime() {
        return placementDateTime;
    }

    public void setPlacementDateTime(LocalDateTime placementDateTime) {
        this.placementDateTime = placementDateTime;
    }

    public List<ItemConfiguration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<ItemConfiguration> configurations) {
        this.configurations = configurations;
    }

    public String getConfigTitleFormatted() {
        return configTitleFormatted;
    }

    public void setConfigTitleFormatted(String configTitleFormatted) {
        this.configTitleFormatted = configTitleFormatted;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public LocalDateTime getLastModified() {
        return lastModified;
    }

    public void setLastModified(LocalDateTime lastModified) {
        this.lastModified = lastModified;
    }

    /**
     * Joins inventorySerial, configId and inventoryType with hyphens, so "B200", 3 and "BOX" give
     * "B200-3-BOX". Including the type keeps entries with equal serial and config but different
     * types apart, and null parts appear as the text "null".
     */
    public String getKey()
    {
        return inventorySerial + "-" + configId + "-" + inventoryType;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public List<String> getRegion() {
        return region;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public String getMarketPlace() {
        return marketPlace;
    }

    public void setMarketPlace(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    /**
     * Returns the first two letters of the part after the first underscore, upper-cased. So
     * "ab_cdef" gives "CD", and "ab_cd_ef" also gives "CD" because only the second part is read. A
     * value that is null, has no underscore, has nothing after the underscore, or whose second
     * part is shorter than two characters, such as "ab_c", yields an empty string instead of
     * throwing.
     */
    public String getFormattedMarketPlace() {
        String[] arMarketPlace;

        // The contains check skips the split for values without an underscore, which would only
        // produce a one-element array anyway.
        if(marketPlace != null && marketPlace.contains("_")){
            arMarketPlace = marketPlace.split("_");
            // split drops trailing empty strings, so "ab_" yields a single part. Both length
            // checks must pass before substring(0, 2) can run without an exception.
            if (arMarketPlace.length >= 2 && arMarketPlace[1].length() >= 2) {
                return arMarketPlace[1].substring(0, 2).toUpperCase();
            }
        }
        return "";
    }

    public long getItemPerBox() {
        return itemPerBox;
    }

    public void setItemPerBox(long itemPerBox) {
        this.itemPerBox = itemPerBox;
    }

    public long getItemManufacturedId() {
        return itemManufacturedId;
    }

    public void setItemManufacturedId(long itemManufacturedId) {
        this.itemManufacturedId = itemManufacturedId;
    }

    @Override
    public String toString() {
        return "WMSLocationInventoryBox{" +
                "locationSerial='" + locationSerial + '\'' +
                ", inventorySerial='" + inventorySerial + '\'' +
                ", inventoryType='" + inventoryType + '\'' +
                ", configId=" + configId +
                ", quantity=" + quantity +
                ", placedBy='" + placedBy + '\'' +
                ", placementDateTime=" + placementDateTime +
                ", lastModified=" + lastModified +
                ", configurations=" + configurations +
                ", configTitleFormatted='" + configTitleFormatted + '\'' +
                ", sku='" + sku + '\'' +
                ", region=" + region +
                ", marketPlace='" + marketPlace + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", itemPerBox=" + itemPerBox +
                ", itemManufacturedId=" + itemManufacturedId +
                '}';
    }
}
