/*
 * Holds one attachment record that ties an id, a purchaseOrderId and a typeId to photoBlob text,
 * and serves as the element type of GinRequestModel's documents list.
 */
package com.zallenex.inventorymanagement.activity.gin.models;

public class PurchaseOrderDocument {
    private long id;
    /**
     * All three ids are primitive longs, so an unset id reads 0, never null.
     */
    private long purchaseOrderId;
    private long typeId;
    private String photoBlob;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getPhotoBlob() {
        return photoBlob;
    }

    public void setPhotoBlob(String photoBlob) {
        this.photoBlob = photoBlob;
    }

    @Override
    public String toString() {
        // Embeds photoBlob in full, so this text is repeated once per entry whenever
        // GinRequestModel prints its documents list.
        return "PurchaseOrderDocument{" +
                "id=" + id +
                ", purchaseOrderId=" + purchaseOrderId +
                ", typeId=" + typeId +
                ", photoBlob='" + photoBlob + '\'' +
                '}';
    }
}
