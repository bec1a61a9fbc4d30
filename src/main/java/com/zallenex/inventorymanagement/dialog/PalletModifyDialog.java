package com.zallenex.inventorymanagement.dialog;

import com.zallenex.inventorymanagement.R;

/**
 * Asks whether to create a pallet whose barcode already has a parent document. Works as
 * InventoryPlacementBoxDialog; the host implements PelletModifyListener.
 */
public class PalletModifyDialog extends InventoryPlacementBoxDialog {

    public interface PelletModifyListener extends InventoryPlacementBoxListener {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_pallet;
    }
}
