/*
 * Builds a selectable view model for one pallet by wrapping each of its items that has a nonzero
 * quantity in its own PalletOutItemUiModel; callers then read the items and toggle the selection
 * flag.
 */
package com.zallenex.inventorymanagement.model;

import java.util.ArrayList;
import java.util.List;

public class PalletOutUiModel {

    private WMSPallet pallet;
    private List<PalletOutItemUiModel> itemModels;
    private boolean selected;

    public PalletOutUiModel(WMSPallet pallet) {
        this.pallet = pallet;

        itemModels = new ArrayList<>();

        // A null item list from the pallet leaves itemModels empty rather than null.
        if (pallet.getItems() != null) {
            for (WMSPalletItem palletItem : pallet.getItems()) {
                // Items whose quantity equals 0 are skipped, so a pallet holding only such items
                // yields an empty list.
                if (palletItem.getQuantity() == 0) continue;
                itemModels.add(new PalletOutItemUiModel(palletItem));
            }
        }
    }

    public WMSPallet getPallet() {
        return pallet;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<PalletOutItemUiModel> getItemModels() {
        return itemModels;
    }
}
