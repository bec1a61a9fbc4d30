/*
 * Plain bean for an export container: its id, container and booking numbers, status, warehouse
 * code, scheduled time and shipment ids, with getters, setters and a toString.
 */
package com.zallenex.inventorymanagement.model;

import java.time.LocalDateTime;

public class CosmosExportContainer {
    /**
     * This is a boxed Integer, so an absent id stays null rather than 0.
     */
    private Integer exportContainerId;
    private String containerNo;
    private String status;
    /**
     * Unlike the inbound-shipment models, this field has no date-time deserializer attached, so
     * reading it from JSON depends on how the ObjectMapper handles java.time types.
     */
    private LocalDateTime scheduleTime;
    private String bookingNo;
    private String warehouseCode;
    /**
     * Shipment ids are held in one string, not a list, and nothing here splits them.
     */
    private String shipmentIds;

    public Integer getExportContainerId() {
        return exportContainerId;
    }

    public void setExportContainerId(Integer exportContainerId) {
        this.exportContainerId = exportContainerId;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public LocalDateTime getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(LocalDateTime scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getShipmentIds() {
        return shipmentIds;
    }

    public void setShipmentIds(String shipmentIds) {
        this.shipmentIds = shipmentIds;
    }

    @Override
    public String toString() {
        return "CosmosExportContainer{" +
                "exportContainerId='" + exportContainerId + '\'' +
                ", containerNo='" + containerNo + '\'' +
                ", status='" + status + '\'' +
                ", scheduleTime=" + scheduleTime +
                ", bookingNo='" + bookingNo + '\'' +
                ", warehouseCode='" + warehouseCode + '\'' +
                ", shipmentIds='" + shipmentIds + '\'' +
                '}';
    }
}
