/*
 * Wraps one pallet item together with an out quantity that the caller sets separately from the
 * item itself.
 */
package com.zallenex.inventorymanagement.model;

public class PalletOutItemUiModel {

    private WMSPalletItem item;
    /**
     * Stays 0 until setOutQuantity is called.
     */
    private float outQuantity;

    public PalletOutItemUiModel(WMSPalletItem item) {
        this.item = item;
    }

    public WMSPalletItem getItem() {
        return item;
    }

    public float getOutQuantity() {
        return outQuantity;
    }

    public void setOutQuantity(float outQuantity) {
        this.outQuantity = outQuantity;
    }
}
