/*
 * Flat record of one scanned parcel: its tracking id, the pallet it was placed on, and the user
 * who scanned it and when. ParcelTrackerListDto.fromPallets builds one of these for each box.
 */
package com.zallenex.inventorymanagement.model.parcel_tracker;

public class ParcelTrackerDto {
    private String trackingId;
    private String palletId;
    private String username;
    /**
     * A primitive long copied from the box's getTimestamp; it stays 0 if the no-argument
     * constructor is used and it is never set.
     */
    private long scannedAt;

    /**
     * The no-argument constructor lets setters fill the fields one at a time, as fromPallets does.
     */
    public ParcelTrackerDto() {
    }

    public ParcelTrackerDto(String trackingId, String palletId, String username, long scannedAt) {
        this.trackingId = trackingId;
        this.palletId = palletId;
        this.username = username;
        this.scannedAt = scannedAt;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getPalletId() {
        return palletId;
    }

    public void setPalletId(String palletId) {
        this.palletId = palletId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getScannedAt() {
        return scannedAt;
    }

    public void setScannedAt(long scannedAt) {
        this.scannedAt = scannedAt;
    }
}
