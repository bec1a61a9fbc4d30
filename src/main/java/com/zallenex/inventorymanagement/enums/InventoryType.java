/*
 * Names the two inventory unit kinds: pallet or box.
 */
package com.zallenex.inventorymanagement.enums;

public enum InventoryType {
    PALLET,
    BOX
}
