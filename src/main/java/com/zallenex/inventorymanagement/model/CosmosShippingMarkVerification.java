/*
 * Records one scan check of a shipping mark: the scanned model number and fnsku, the marketplace,
 * whether the check passed, who scanned it and when. Jackson reads and writes it with snake_case
 * property names. The scan time goes through the project's own LocalDateTime serializer and
 * deserializer instead of the default handling. The six-argument constructor builds a new result
 * that has no id yet, while the no-argument constructor and the setters serve deserialization.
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

/**
 * With SnakeCaseStrategy, scannedModelNumber appears in JSON as scanned_model_number and
 * scannedDateTime as scanned_date_time. Keys this class does not declare are dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy.class)
public class CosmosShippingMarkVerification {
    private long id;
    private String marketplace;
    private String scannedModelNumber;
    private String scannedFnsku;
    /**
     * Accessed as getIsPassed and setIsPassed, so Jackson names the property isPassed, which the
     * naming strategy turns into is_passed.
     */
    private boolean isPassed;
    private String scannedBy;

    /**
     * One custom pair handles both writing and reading, so the JSON format of this field is set by
     * those two classes and not by the ObjectMapper.
     */
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    private LocalDateTime scannedDateTime;

    public CosmosShippingMarkVerification() {
    }

    /**
     * id is not a parameter, so it stays 0 until setId is called or deserialization supplies it.
     * marketplace comes third, after the two scanned values, which differs from the field order.
     */
    public CosmosShippingMarkVerification(String scannedModelNumber, String scannedFnsku, String marketplace, boolean isPassed, String scannedBy, LocalDateTime scannedDateTime) {
        this.scannedModelNumber = scannedModelNumber;
        this.scannedFnsku = scannedFnsku;
        this.marketplace = marketplace;
        this.isPassed = isPassed;
        this.scannedBy = scannedBy;
        this.scannedDateTime = scannedDateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public String getScannedModelNumber() {
        return scannedModelNumber;
    }

    public void setScannedModelNumber(String scannedModelNumber) {
        this.scannedModelNumber = scannedModelNumber;
    }

    public String getScannedFnsku() {
        return scannedFnsku;
    }

    public void setScannedFnsku(String scannedFnsku) {
        this.scannedFnsku = scannedFnsku;
    }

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

    @Override
    public String toString() {
        return "CosmosShippingMarkVerification{" +
                "id=" + id +
                ", scannedModelNumber='" + scannedModelNumber + '\'' +
                ", scannedFnsku='" + scannedFnsku + '\'' +
                ", marketplace='" + marketplace + '\'' +
                ", isPassed=" + isPassed +
                ", scannedBy='" + scannedBy + '\'' +
                ", scannedDateTime=" + scannedDateTime +
                '}';
    }
}
