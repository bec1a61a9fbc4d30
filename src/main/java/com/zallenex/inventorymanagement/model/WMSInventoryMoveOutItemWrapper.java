/*
 * Wraps a list of WMSInventoryMoveOutItem under the JSON property items, so a batch of move-out
 * lines can be sent or received as one object, with unknown properties skipped. The list reference
 * is stored and returned as given and stays null until set.
 */
package com.zallenex.inventorymanagement.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WMSInventoryMoveOutItemWrapper {

    private List<WMSInventoryMoveOutItem> items;
    public WMSInventoryMoveOutItemWrapper() {

    }

    public WMSInventoryMoveOutItemWrapper(List<WMSInventoryMoveOutItem> items) {
        this.items = items;
    }

    public List<WMSInventoryMoveOutItem> getItems() {
        return items;
    }

    public void setItems(List<WMSInventoryMoveOutItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "WMSInventoryMoveOutItemWrapper{" +
                "items=" + items +
                '}';
    }
}
