/*
 * Holds one shipping label verification record that Jackson maps to and from snake_case JSON,
 * ignoring unknown keys. It pairs what was scanned (shipping label, model number, its SKU, FNSKU)
 * with what was suggested, a pass flag, who scanned, the warehouse, the carrier code and the scan
 * time. Apart from plain accessors, getTitle builds a display string from two fields and toString
 * prints the record for logs.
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
public class ShipStationLabelVerification {

    /**
     * A long, so it reads as 0 when the JSON carries no id.
     */
    private long id;
    private String scannedShippingLabel;
    private String scannedModelNumber;
    private String scannedModelNumberSku;
    /**
     * Kept as one String rather than a list, so any grouping of several SKUs lives inside the text
     * itself.
     */
    private String suggestedSkus;
    private boolean isPassed;
    private String scannedBy;
    private String warehouse;
    /**
     * Converted by the project's own deserializer and serializer instead of Jackson's defaults, so
     * the JSON text format of this timestamp is whatever those two classes define.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime scannedDateTime;
    /**
     * The suggested fields sit beside the scanned ones so a caller can compare scanned and
     * suggested values field by field.
     */
    private String suggestedModelNumber;
    private String suggestedFnsku;
    private String scannedFnsku;
    private String carrierCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScannedShippingLabel() {
        return scannedShippingLabel;
    }

    public void setScannedShippingLabel(String scannedShippingLabel) {
        this.scannedShippingLabel = scannedShippingLabel;
    }

    public String getScannedModelNumber() {
        return scannedModelNumber;
    }

    public void setScannedModelNumber(String scannedModelNumber) {
        this.scannedModelNumber = scannedModelNumber;
    }

    public String getScannedModelNumberSku() {
        return scannedModelNumberSku;
    }

    public void setScannedModelNumberSku(String scannedModelNumberSku) {
        this.scannedModelNumberSku = scannedModelNumberSku;
    }

    public String getSuggestedSkus() {
        return suggestedSkus;
    }

    public void setSuggestedSkus(String suggestedSkus) {
        this.suggestedSkus = suggestedSkus;
    }

    /**
     * Named getIsPassed rather than isPassed, so Jackson sees the property isPassed and, through
     * the snake_case strategy, the JSON key is_passed; renaming the accessor would change that
     * key.
     */
    public boolean getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(boolean passed) {
        isPassed = passed;
    }

    public String getScannedBy() {
        return scannedBy;
    }

    public void setScannedBy(String scannedBy) {
        this.scannedBy = scannedBy;
    }

    public LocalDateTime getScannedDateTime() {
        return scannedDateTime;
    }

    public void setScannedDateTime(LocalDateTime scannedDateTime) {
        this.scannedDateTime = scannedDateTime;
    }

    /**
     * For label LBL1 and model M100 this returns "LBL1 / M100"; a null part shows as the text
     * null. Because it is a getter, Jackson also writes it as a title key when serializing, and
     * ignoreUnknown lets that key pass when reading.
     */
    public String getTitle() {
        return scannedShippingLabel + " / " + scannedModelNumber;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getSuggestedFnsku() {
        return suggestedFnsku;
    }

    public void setSuggestedFnsku(String suggestedFnsku) {
        this.suggestedFnsku = suggestedFnsku;
    }

    public String getScannedFnsku() {
        return scannedFnsku;
    }

    public void setScannedFnsku(String scannedFnsku) {
        this.scannedFnsku = scannedFnsku;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getSuggestedModelNumber() {
        return suggestedModelNumber;
    }

    public void setSuggestedModelNumber(String suggestedModelNumber) {
        this.suggestedModelNumber = suggestedModelNumber;
    }

    @Override
    public String toString() {
        // Lists every field except carrierCode, so the carrier does not show in log output.
        return "ShipStationLabelVerification{" +
                "id=" + id +
                ", scannedShippingLabel='" + scannedShippingLabel + '\'' +
                ", scannedModelNumber='" + scannedModelNumber + '\'' +
                ", scannedModelNumberSku='" + scannedModelNumberSku + '\'' +
                ", suggestedSkus='" + suggestedSkus + '\'' +
                ", suggestedModelNumber='" + suggestedModelNumber + '\'' +
                ", suggestedFnsku='" + suggestedFnsku + '\'' +
                ", scannedFnsku='" + scannedFnsku + '\'' +
                ", isPassed=" + isPassed +
                ", scannedBy='" + scannedBy + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", scannedDateTime=" + scannedDateTime +
                '}';
    }
}
