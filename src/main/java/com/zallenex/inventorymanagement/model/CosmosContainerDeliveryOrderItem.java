/*
 * Plain bean for one line of a container delivery order: SKU, box count, units per box,
 * destination, shipment id, a balanced flag and a color code. deliveryOrderId links the line to
 * its order.
 */
package com.zallenex.inventorymanagement.model;

public class CosmosContainerDeliveryOrderItem {
    private String deliveryOrderId;
    private String sku;
    /**
     * The counts are primitive longs, so a field missing from the JSON leaves 0 rather than null.
     */
    private long boxes;
    private String destination;
    private String shipmentId;
    /**
     * For the same reason, balanced stays false when the JSON omits it.
     */
    private boolean balanced;
    private String colorCode;
    private long unitPerBox;

    public String getDeliveryOrderId() {
        return deliveryOrderId;
    }

    public void setDeliveryOrderId(String deliveryOrderId) {
        this.deliveryOrderId = deliveryOrderId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public long getBoxes() {
        return boxes;
    }

    public void setBoxes(long boxes) {
        this.boxes = boxes;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public boolean isBalanced() {
        return balanced;
    }

    public void setBalanced(boolean balanced) {
        this.balanced = balanced;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public long getUnitPerBox() {
        return unitPerBox;
    }

    public void setUnitPerBox(long unitPerBox) {
        this.unitPerBox = unitPerBox;
    }

    @Override
    public String toString() {
        return "CosmosContainerDeliveryOrderItem{" +
                "deliveryOrderId='" + deliveryOrderId + '\'' +
                ", sku='" + sku + '\'' +
                ", boxes=" + boxes +
                ", destination='" + destination + '\'' +
                ", shipmentId='" + shipmentId + '\'' +
                ", balanced=" + balanced +
                ", colorCode='" + colorCode + '\'' +
                ", unitPerBox=" + unitPerBox +
                '}';
    }
}
