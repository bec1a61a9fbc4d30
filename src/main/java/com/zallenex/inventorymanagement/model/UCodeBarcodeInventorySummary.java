/*
 * Holds the quantity of one inventory barcode at one location barcode, with who last updated it
 * and when, mapped to snake_case JSON with unknown keys ignored. getBarcodeType classifies the
 * inventory barcode from its text alone. Because it is a getter, Jackson also writes its result
 * under the key barcode_type.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;

import java.time.LocalDateTime;

@JsonIgnoreProperties(ignoreUnknown=true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class UCodeBarcodeInventorySummary {

    private String inventoryBarcode;
    private String inventoryBarcodeType;
    private String locationBarcode;
    /**
     * A float, so fractional quantities pass through unchanged.
     */
    private float quantity;
    private String lastUpdatedBy;
    /**
     * Uses the project's own deserializer and serializer for last_updated_date_time.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime lastUpdatedDateTime;

    public String getInventoryBarcode() {
        return inventoryBarcode;
    }

    public void setInventoryBarcode(String inventoryBarcode) {
        this.inventoryBarcode = inventoryBarcode;
    }

    public String getInventoryBarcodeType() {
        return inventoryBarcodeType;
    }

    public void setInventoryBarcodeType(String inventoryBarcodeType) {
        this.inventoryBarcodeType = inventoryBarcodeType;
    }

    public String getLocationBarcode() {
        return locationBarcode;
    }

    public void setLocationBarcode(String locationBarcode) {
        this.locationBarcode = locationBarcode;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String createdBy) {
        this.lastUpdatedBy = createdBy;
    }

    public LocalDateTime getLastUpdatedDateTime() {
        return lastUpdatedDateTime;
    }

    public void setLastUpdatedDateTime(LocalDateTime lastUpdatedDateTime) {
        this.lastUpdatedDateTime = lastUpdatedDateTime;
    }

    @Override
    public String toString() {
        return "UCodeBarcodeInventorySummary{" +
                "inventoryBarcode='" + inventoryBarcode + '\'' +
                ", inventoryBarcodeType='" + inventoryBarcodeType + '\'' +
                ", locationBarcode='" + locationBarcode + '\'' +
                ", quantity=" + quantity +
                ", lastUpdatedBy='" + lastUpdatedBy + '\'' +
                ", lastUpdatedDateTime=" + lastUpdatedDateTime +
                '}';
    }

    /**
     * Returns ITEM_MODEL when the barcode starts with an upper-case U and has at most 6
     * characters, otherwise UCODE_BARCODE. For example, "U1234" gives ITEM_MODEL, while "U1234567"
     * and "A12" give UCODE_BARCODE. The stored inventoryBarcodeType field is not consulted. A null
     * inventoryBarcode throws NullPointerException, including during serialization.
     */
    public String getBarcodeType() {
        return inventoryBarcode.startsWith("U") && inventoryBarcode.length() <= 6? BARCODE_TYPE.ITEM_MODEL.name() : BARCODE_TYPE.UCODE_BARCODE.name();
    }

    /**
     * getBarcodeType returns these constant names as strings, so renaming a constant changes that
     * output.
     */
    public enum BARCODE_TYPE {
        UCODE_BARCODE,
        ITEM_MODEL
    }
}
