package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;

import java.time.LocalDateTime;
import java.util.List;

/**
 * A collection of ucode barcodes under one parent serial, as the collection service returns it.
 * Keys are camelCase like UCodeBarcode's (id, serial, createdBy, dateTimeCreated), with the
 * collection's rows under "items". Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UcodeBarcodeCollection {

    /**
     * Primitive, so a missing id reads as 0, which the lookup screen treats as "not found".
     */
    private long id;
    private String serial;
    private String createdBy;
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime dateTimeCreated;
    private List<UcodeBarcodeCollectionItem> items;

    public UcodeBarcodeCollection() {
    }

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

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public LocalDateTime getDateTimeCreated() {
        return dateTimeCreated;
    }

    public void setDateTimeCreated(LocalDateTime dateTimeCreated) {
        this.dateTimeCreated = dateTimeCreated;
    }

    public List<UcodeBarcodeCollectionItem> getItems() {
        return items;
    }

    public void setItems(List<UcodeBarcodeCollectionItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "UcodeBarcodeCollection{" +
                "id=" + id +
                ", serial='" + serial + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", dateTimeCreated=" + dateTimeCreated +
                ", items=" + items +
                '}';
    }
}
