package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.TableLayout;

import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;

import java.util.List;
import java.util.Map;

/**
 * The clear-location table: the rows of WMSBoxLocationRowAdapter, and every listed box put into
 * the caller's map at its whole quantity, since clearing a location takes out everything on it.
 */
public class WMSLocationInventoryTableAdapter extends WMSBoxLocationRowAdapter {

    private final List<WMSLocationInventoryBox> items;
    private final Map<String, WMSInventoryMoveOutItem> selectedItems;

    public WMSLocationInventoryTableAdapter(Context context, List<WMSLocationInventoryBox> items, TableLayout tableLayout,
                                            Map<String, WMSInventoryMoveOutItem> selectedItems) {
        super(context, items, tableLayout);
        this.items = items;
        this.selectedItems = selectedItems;
    }

    /**
     * Redraws the rows and rebuilds the map from the list, so the map never holds boxes of a
     * previous location.
     */
    @Override
    public void populateTable() {
        super.populateTable();
        selectedItems.clear();
        for (WMSLocationInventoryBox item : items) {
            selectedItems.put(item.getKey() + "-" + item.getMarketPlace(), new WMSInventoryMoveOutItem(item.getInventorySerial(),
                    item.getConfigId(), item.getQuantity(), item.getInventoryType(), item.getMarketPlace()));
        }
    }
}
