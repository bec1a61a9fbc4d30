/*
 * Adds no behaviour of its own: the constructor forwards all four arguments unchanged to
 * WMSLocationInventoryBoxEditableQuantityRowAdapter.
 */
package com.zallenex.inventorymanagement.adapters;

import android.content.Context;
import android.widget.TableLayout;

import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;

import java.util.List;
import java.util.Map;

/**
 * The older name of WMSLocationInventoryBoxEditableQuantityRowAdapter, used by the combined
 * movement screen.
 */
public class WMSLocationInventoryBoxEditableQuantityAdapter extends WMSLocationInventoryBoxEditableQuantityRowAdapter {

    public WMSLocationInventoryBoxEditableQuantityAdapter(Context context, List<WMSLocationInventoryBox> items,
                                                          TableLayout tableLayout, Map<String, WMSInventoryMoveOutItem> selectedItems) {
        // The map must stay the caller's, since chosen quantities are written into it for the
        // caller to read back.
        super(context, items, tableLayout, selectedItems);
    }
}
