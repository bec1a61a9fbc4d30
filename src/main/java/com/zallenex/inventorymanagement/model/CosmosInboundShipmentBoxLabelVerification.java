/*
 * Jackson bean for one carton-label scan check on an inbound shipment, comparing the scanned model
 * number and item count with the shipment's values. checkIfPassed decides whether a scan passes.
 * equals and hashCode define identity by shipment, carton and pass result, and checkIfDuplicate
 * uses that identity to find a repeat in a list. getTitle builds a multi-line summary of the scan.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeDeserializer;
import com.zallenex.inventorymanagement.jackson.LocalDateTimeSerializer;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Snake-case naming maps properties such as scannedModelNumber to scanned_model_number, and
 * unknown keys are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
public class CosmosInboundShipmentBoxLabelVerification {
    private long id;
    private String shipmentId;
    private String appointmentId;
    private String cartonId;
    private String scannedModelNumber;
    private String shipmentModelNumber;
    private long shipmentItemsPerBox;
    private long scannedProductItemsPerBox;
    /**
     * This flag is exposed through getIsPassed and setIsPassed, so the property is isPassed and
     * its JSON key is is_passed.
     */
    private boolean isPassed;
    private String warehouse;
    private String scannedBy;
    /**
     * This follows the same pattern as isPassed, so the JSON key is is_duplicate.
     */
    private boolean isDuplicate;
    /**
     * Boxed, so an absent container id stays null instead of 0.
     */
    private Integer containerId;
    private String containerNumber;
    /**
     * This is kept as a string and is never parsed into a date-time.
     */
    private String containerDateTime;
    /**
     * When non-empty, the box id takes the place of the items-per-box line in getTitle.
     */
    private String boxId;
    /**
     * The scan time is written through LocalDateTimeSerializer and read through
     * LocalDateTimeDeserializer, so both directions use the same custom format handling.
     */
    @JsonDeserialize(using = LocalDateTimeDeserializer.class)
    @JsonSerialize(using = LocalDateTimeSerializer.class)
    private LocalDateTime dateTimeScanned;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getCartonId() {
        return cartonId;
    }

    public void setCartonId(String cartonId) {
        this.cartonId = cartonId;
    }

    public String getShipmentModelNumber() {
        return shipmentModelNumber;
    }

    public void setShipmentModelNumber(String shipmentModelNumber) {
        this.shipmentModelNumber = shipmentModelNumber;
    }

    public long getShipmentItemsPerBox() {
        return shipmentItemsPerBox;
    }

    public void setShipmentItemsPerBox(long shipmentItemsPerBox) {
        this.shipmentItemsPerBox = shipmentItemsPerBox;
    }

    public boolean getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(boolean passed) {
        isPassed = passed;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getScannedBy() {
        return scannedBy;
    }

    public void setScannedBy(String scannedBy) {
        this.scannedBy = scannedBy;
    }

    public LocalDateTime getDateTimeScanned() {
        return dateTimeScanned;
    }

    public void setDateTimeScanned(LocalDateTime dateTimeScanned) {
        this.dateTimeScanned = dateTimeScanned;
    }

    public String getScannedModelNumber() {
        return scannedModelNumber;
    }

    public void setScannedModelNumber(String scannedModelNumber) {
        this.scannedModelNumber = scannedModelNumber;
    }

    public long getScannedProductItemsPerBox() {
        return scannedProductItemsPerBox;
    }

    public void setScannedProductItemsPerBox(long scannedProductItemsPerBox) {
        this.scannedProductItemsPerBox = scannedProductItemsPerBox;
    }

    public boolean getIsDuplicate() {
        return isDuplicate;
    }

    public void setIsDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public Integer getContainerId() {
        return containerId;
    }

    public void setContainerId(Integer containerId) {
        this.containerId = containerId;
    }

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String containerNumber) {
        this.containerNumber = containerNumber;
    }

    public String getContainerDateTime() {
        return containerDateTime;
    }

    public void setContainerDateTime(String containerDateTime) {
        this.containerDateTime = containerDateTime;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    /**
     * Returns true only when both model numbers are non-null and equal ignoring case: scanned
     * ab-12 against shipment AB-12 gives true, and a null on either side gives false. The verdict
     * is returned, not stored in isPassed.
     */
    public boolean checkIfPassed(String scannedModelNumber,
                                 String shipmentModelNumber,
                                 long scannedProductItemsPerBox,
                                 long shipmentItemsPerBox) {
        return scannedModelNumber != null && shipmentModelNumber != null && scannedModelNumber.equalsIgnoreCase(shipmentModelNumber);
    }

    /**
     * Delegates to List.contains, which calls the equals below. An entry with the same shipment
     * id, carton id and pass result counts as a duplicate even if its id, scan time or scanner
     * differ, and a null list throws NullPointerException.
     */
    public boolean checkIfDuplicate(CosmosInboundShipmentBoxLabelVerification cosmosInboundShipmentBoxLabelVerification,
                                    List<CosmosInboundShipmentBoxLabelVerification> cosmosInboundShipmentBoxLabelVerificationsList) {
        return cosmosInboundShipmentBoxLabelVerificationsList.contains(cosmosInboundShipmentBoxLabelVerification);
    }

    /**
     * Builds four lines: carton id; scanned / shipment model number; box id or scanned / shipment
     * items per box; scan time as yyyy-MM-dd HH:mm. For example, carton C1 with models X / X, 4 /
     * 6 items and no box id gives C1, Model number: X / X, Items per box: 4 / 6, then the time.
     * cartonId must be non-null, because new StringBuilder(null) throws. As a public getter, this
     * is also written as a title property when Jackson serializes the object.
     */
    public String getTitle() {
        StringBuilder sb = new StringBuilder(cartonId)
                .append("\n")
                .append("Model number: ")
                .append(scannedModelNumber)
                .append(" / ")
                .append(shipmentModelNumber)
                .append("\n");
        // A null or empty box id falls back to the item counts.
        if (this.boxId != null && !this.boxId.isEmpty()) {
            sb.append("BoxId: ")
                    .append(this.boxId)
                    .append("\n");
        } else {
            sb.append("Items per box: ")
                    .append(scannedProductItemsPerBox)
                    .append(" / ")
                    .append(shipmentItemsPerBox)
                    .append("\n");
        }

        sb.append(DateTimeUtils.getFormattedDateTimeString(dateTimeScanned, "yyyy-MM-dd HH:mm"));

        return sb.toString();
    }

    /**
     * Identity rests only on shipment id, carton id and pass result, so a passed scan and a failed
     * scan of the same carton are different entries. hashCode hashes the same three fields to stay
     * consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() instead of using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        CosmosInboundShipmentBoxLabelVerification that = (CosmosInboundShipmentBoxLabelVerification) o;
        return Objects.equals(shipmentId, that.shipmentId)
                && Objects.equals(cartonId, that.cartonId)
                && Objects.equals(isPassed , that.isPassed);
    }

    @Override
    public int hashCode() {
        return Objects.hash(shipmentId, cartonId, isPassed);
    }

    @Override
    public String toString() {
        return "CosmosInboundShipmentBoxLabelVerification{" +
                "id=" + id +
                ", shipmentId='" + shipmentId + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", cartonId='" + cartonId + '\'' +
                ", scannedModelNumber='" + scannedModelNumber + '\'' +
                ", shipmentModelNumber='" + shipmentModelNumber + '\'' +
                ", shipmentItemsPerBox=" + shipmentItemsPerBox +
                ", scannedProductItemsPerBox=" + scannedProductItemsPerBox +
                ", isPassed=" + isPassed +
                ", warehouse='" + warehouse + '\'' +
                ", scannedBy='" + scannedBy + '\'' +
                ", isDuplicate=" + isDuplicate +
                ", containerId=" + containerId +
                ", containerNumber='" + containerNumber + '\'' +
                ", containerDateTime='" + containerDateTime + '\'' +
                ", boxId='" + boxId + '\'' +
                ", dateTimeScanned=" + dateTimeScanned +
                '}';
    }
}
