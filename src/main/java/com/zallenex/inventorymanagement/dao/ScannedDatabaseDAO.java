/*
 * Keeps packing list scan records in the scanned_items SQLite table, one row per
 * CosmosPackingListScannedItem. insert maps the item's fields to columns, getAllItems rebuilds
 * items newest timestamp first, and checkItemByBoxId tells whether any row has a given box ID. The
 * two delete methods clear the table or one box's rows. Nothing here stops two rows from sharing a
 * box ID, so callers wanting one scan per box can call checkItemByBoxId before insert.
 */
package com.zallenex.inventorymanagement.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import java.util.ArrayList;
import java.util.List;

public class ScannedDatabaseDAO {
    private final SQLiteDatabase db;

    public ScannedDatabaseDAO(SQLiteDatabase db) {
        this.db = db;
    }

    public void insert(CosmosPackingListScannedItem item) {
        ContentValues values = new ContentValues();
        values.put("product_sku", item.getSku());
        values.put("box_id", item.getBoxId());
        values.put("container_id", item.getExportContainerId());
        values.put("timestamp", item.getTimestamp());
        // Booleans go in as 1 or 0, and getAllItems turns only 1 back into true.
        values.put("passed", item.isPassed() ? 1 : 0);
        values.put("duplicate", item.isDuplicate() ? 1 : 0);
        values.put("shipment_model_number", item.getShipmentModelNumber());
        values.put("scanned_product_model_number", item.getScannedModelNumber());
        values.put("container_number", item.getContainerNumber());

        db.insert("scanned_items", null, values);
    }

    public List<CosmosPackingListScannedItem> getAllItems() {
        List<CosmosPackingListScannedItem> items = new ArrayList<>();

        Cursor cursor = db.query("scanned_items",
                null, null, null, null, null,
                "timestamp DESC");

        while (cursor.moveToNext()) {
            // Arguments follow the constructor's order: box ID, SKU, timestamp, container ID,
            // passed, duplicate, shipment model, scanned model, container number; timestamp is
            // read back as text.
            CosmosPackingListScannedItem item = new CosmosPackingListScannedItem(
                    cursor.getString(cursor.getColumnIndexOrThrow("box_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("product_sku")),
                    cursor.getString(cursor.getColumnIndexOrThrow("timestamp")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("container_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("passed")) == 1,
                    cursor.getInt(cursor.getColumnIndexOrThrow("duplicate")) == 1,
                    cursor.getString(cursor.getColumnIndexOrThrow("shipment_model_number")),
                    cursor.getString(cursor.getColumnIndexOrThrow("scanned_product_model_number")),
                    cursor.getString(cursor.getColumnIndexOrThrow("container_number"))
            );
            items.add(item);
        }

        cursor.close();
        return items;
    }

    public boolean checkItemByBoxId(String boxId) {
        Cursor cursor = db.query("scanned_items",
                null, "box_id = ?", new String[]{boxId}, null, null,
                "timestamp DESC");
        // Becomes true once any row matches the box ID; with no matching rows it stays false.
        boolean exists = false;
        while (cursor.moveToNext()) {
            exists = true;
        }
        cursor.close();
        return exists;
    }

    public void deleteAllItems() {
        db.delete("scanned_items", null, null);
    }

    public void deleteBoxIdVerification(String boxId) {
        // Deletes every row with that box ID, including repeat scans of the same box.
        db.delete("scanned_items", "box_id = ?", new String[]{boxId});
    }
}
