package com.zallenex.inventorymanagement.model.parcel_tracker;

/**
 * One scanned parcel on a pallet: its tracking id and when it was scanned, in epoch milliseconds.
 */
public class Box {
    private String trackingId;
    private long timestamp;

    public Box(String trackingId, long timestamp) {
        this.trackingId = trackingId;
        this.timestamp = timestamp;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
