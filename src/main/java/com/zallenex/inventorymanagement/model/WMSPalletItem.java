/*
 * Models one line on a pallet: its own id, the pallet serial it belongs to, an inventory serial
 * and configuration id, and a float quantity. It also carries a configuration list, marketplace,
 * formatted title, sku, color code, manufactured-item id and production floor for display. Jackson
 * reads it with unknown properties ignored, and WMSPallet holds a list of these and sums their
 * quantities. It extends BaseObservable for Android data binding, but none of its setters send
 * change notifications, so values set through them are not pushed to bound views by this class.
 */
package com.zallenex.inventorymanagement.model;

import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.time.LocalDateTime;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSPalletItem extends BaseObservable{
    private long id;
    /**
     * Links the line back to its WMSPallet by serial string rather than by object reference.
     */
    private String palletSerial;
    private String serial;
    private long configId;
    private float quantity;
    /**
     * Carries no custom serializer annotation, unlike the date fields in WMSPallet, so its JSON
     * form depends on the mapper's default LocalDateTime handling.
     */
    private LocalDateTime lastModified;
    private List<ItemConfiguration> configurations;
    private String marketPlace;
    private String configTitleFormatted;
    private String sku;
    private String colorCode;
    private long manufactureItemId;
    private String productionFloor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPalletSerial() {
        return palletSerial;
    }

    public void setPalletSerial(String palletSerial) {
        this.palletSerial = palletSerial;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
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

    public List<ItemConfiguration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<ItemConfiguration> configurations) {
        this.configurations = configurations;
    }

    public LocalDateTime getLastModified() {
        return lastModified;
    }

    public void setLastModified(LocalDateTime lastModified) {
        this.lastModified = lastModified;
    }

    public String getConfigTitleFormatted() {
        return configTitleFormatted;
    }

    public void setConfigTitleFormatted(String configTitleFormatted) {
        this.configTitleFormatted = configTitleFormatted;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Uses the same hyphen format as WMSInventoryMoveOutItem.getKey, serial then configId, so
     * serial "P100" with configId 7 gives "P100-7" in both classes. A null serial shows as "null".
     */
    public String getKey()
    {
        return serial + "-" + configId;
    }

    public String getMarketPlace() {
        return marketPlace;
    }

    public void setMarketPlace(String marketPlace) {
        this.marketPlace = marketPlace;
    }

    public long getManufactureItemId() {
        return manufactureItemId;
    }

    public void setManufactureItemId(long manufactureItemId) {
        this.manufactureItemId = manufactureItemId;
    }

    public String getProductionFloor() {
        return productionFloor;
    }

    public void setProductionFloor(String productionFloor) {
        this.productionFloor = productionFloor;
    }

    @Override
    public String toString() {
        return "WMSPalletItem{" +
                "id=" + id +
                ", palletSerial='" + palletSerial + '\'' +
                ", serial='" + serial + '\'' +
                ", configId=" + configId +
                ", quantity=" + quantity +
                ", lastModified=" + lastModified +
                ", configurations=" + configurations +
                ", marketPlace='" + marketPlace + '\'' +
                ", configTitleFormatted='" + configTitleFormatted + '\'' +
                ", sku='" + sku + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", manufactureItemId=" + manufactureItemId +
                ", productionFloor='" + productionFloor + '\'' +
                '}';
    }
}
