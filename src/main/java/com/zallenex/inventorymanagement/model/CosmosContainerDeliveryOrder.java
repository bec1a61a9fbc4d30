/*
 * Plain Jackson bean for a container delivery order, holding its order id, appointment id and
 * marketplace as strings, with getters, setters and a toString for logging.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON fields with no matching property are skipped instead of failing the read, so the server can
 * send more than these three.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CosmosContainerDeliveryOrder {
    private String deliveryOrderId;
    private String appointmentId;
    private String marketplace;

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    @Override
    public String toString() {
        return "CosmosContainerDeliveryOrder{" +
                "deliveryOrderId='" + deliveryOrderId + '\'' +
                ", appointmentId='" + appointmentId + '\'' +
                ", marketplace='" + marketplace + '\'' +
                '}';
    }
}
