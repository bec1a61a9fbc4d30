package com.zallenex.inventorymanagement.dialog;

import com.zallenex.inventorymanagement.R;

/**
 * Asks whether to take all inventory out of the scanned location. Works as
 * InventoryPlacementBoxDialog; the host implements ClearLocationListener.
 */
public class ClearLocationDialog extends InventoryPlacementBoxDialog {

    public interface ClearLocationListener extends InventoryPlacementBoxListener {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_clear_location;
    }
}
