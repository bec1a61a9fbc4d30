/*
 * Holds one editable collection entry: child serial, configuration id, quantity, creator, item
 * identifier, a list of configurations and a last-modified time. Android data binding can observe
 * it, and Jackson maps it to snake_case JSON while ignoring unknown keys. Only setQuantity
 * notifies observers; the other setters change their fields silently.
 */
package com.zallenex.inventorymanagement.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonNaming;

import java.time.LocalDateTime;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UcodeBarcodeCollectionItemData extends BaseObservable {

    private String childSerial;
    /**
     * A long that defaults to 0 when the JSON omits config_id.
     */
    private long configId;
    @Bindable
    private float quantity;
    private String createdBy;
    private String itemIdentifier;
    /**
     * Holds the configurations offered for this entry, separate from the single configId that is
     * chosen.
     */
    private List<ItemConfiguration> configurations;
    /**
     * Has no custom deserializer, so how last_modified is parsed depends on the configuration of
     * the ObjectMapper in use.
     */
    private LocalDateTime lastModified;

    public UcodeBarcodeCollectionItemData() {
    }

    public String getChildSerial() {
        return childSerial;
    }

    public void setChildSerial(String childSerial) {
        this.childSerial = childSerial;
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
        // The field is assigned before notifying, so listeners that read getQuantity see the new
        // value.
        this.quantity = quantity;
        // 0 is BR._all: notifies listeners of every property
        notifyPropertyChanged(0);
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public List<ItemConfiguration> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(List<ItemConfiguration> configurations) {
        this.configurations = configurations;
    }

    public String getItemIdentifier() {
        return itemIdentifier;
    }

    public void setItemIdentifier(String itemIdentifier) {
        this.itemIdentifier = itemIdentifier;
    }

    public LocalDateTime getLastModified() {
        return lastModified;
    }

    public void setLastModified(LocalDateTime lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public String toString() {
        return "UcodeBarcodeCollectionItemData{" +
                "childSerial='" + childSerial + '\'' +
                ", configId=" + configId +
                ", quantity=" + quantity +
                ", createdBy='" + createdBy + '\'' +
                ", itemIdentifier='" + itemIdentifier + '\'' +
                ", configurations=" + configurations +
                ", lastModified=" + lastModified +
                '}';
    }
}
