/*
 * Groups boxes under a pallet id and a transport number, keeping the most recently added box
 * first.
 */
package com.zallenex.inventorymanagement.model.parcel_tracker;

import java.util.ArrayList;
import java.util.List;

public class Pallet {
    private String evriTransportNo;
    private String palletId;
    private List<Box> boxes;

    public Pallet(String evriTransportNo, String palletId) {
        this.evriTransportNo = evriTransportNo;
        this.palletId = palletId;
        // Starts with an empty list so that addBox can be called straight after construction.
        boxes = new ArrayList<>();
    }

    public String getPalletId() {
        return palletId;
    }

    public void setPalletId(String palletId) {
        this.palletId = palletId;
    }

    public List<Box> getBoxes() {
        return boxes;
    }

    public void addBox(Box box) {
        // Inserts at index 0, so boxes come out in the reverse order of adding: adding A and then
        // B makes getBoxes return [B, A]. Each insert shifts the existing entries, so its cost
        // grows with the list's size.
        this.boxes.add(0, box);
    }

    public String getEvriTransportNo() {
        return evriTransportNo;
    }

    public void setEvriTransportNo(String evriTransportNo) {
        this.evriTransportNo = evriTransportNo;
    }

    /**
     * Replaces the list outright, and passing null makes a later addBox throw
     * NullPointerException.
     */
    public void setBoxes(List<Box> boxes) {
        this.boxes = boxes;
    }
}
