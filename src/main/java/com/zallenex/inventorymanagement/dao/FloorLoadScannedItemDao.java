/*
 * Stores and reads back box label verification records in the floor_load_scanned_items SQLite
 * table, mapping each CosmosInboundShipmentBoxLabelVerification field to a column. The caller owns
 * the SQLiteDatabase passed to the constructor. insert writes one record, getAll returns every row
 * newest first, and clearTable empties the table; booleans are stored as 1 or 0 and the scan time
 * as ISO local date-time text.
 */
package com.zallenex.inventorymanagement.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class FloorLoadScannedItemDao {
    /**
     * ISO_LOCAL_DATE_TIME writes text in the form yyyy-MM-ddTHH:mm:ss, adding fractional seconds
     * only when they are non-zero. The same formatter both writes and parses, so stored values
     * round-trip, and because the text runs from year down to seconds, the string sort in getAll
     * orders rows by time.
     */
    private static final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;

    private final SQLiteDatabase db;

    public FloorLoadScannedItemDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert failed.
     */
    public long insert(CosmosInboundShipmentBoxLabelVerification scannedData) {
        ContentValues values = new ContentValues();
        values.put("shipment_id", scannedData.getShipmentId());
        values.put("carton_id", scannedData.getCartonId());
        values.put("scanned_model_number", scannedData.getScannedModelNumber());
        values.put("shipment_model_number", scannedData.getShipmentModelNumber());
        values.put("shipment_items_per_box", scannedData.getShipmentItemsPerBox());
        values.put("scanned_product_items_per_box", scannedData.getScannedProductItemsPerBox());
        values.put("is_passed", scannedData.getIsPassed() ? 1 : 0);
        values.put("warehouse", scannedData.getWarehouse());
        values.put("scanned_by", scannedData.getScannedBy());
        values.put("is_duplicate", scannedData.getIsDuplicate() ? 1 : 0);
        values.put("container_id", scannedData.getContainerId());
        values.put("container_number", scannedData.getContainerNumber());
        values.put("container_datetime", scannedData.getContainerDateTime());
        // getDateTimeScanned must not be null, since it is formatted before the row is written.
        values.put("date_time_scanned", scannedData.getDateTimeScanned().format(formatter));
        values.put("boxId", scannedData.getBoxId());

        return db.insert("floor_load_scanned_items", null, values);
    }

    public List<CosmosInboundShipmentBoxLabelVerification> getAll() {
        List<CosmosInboundShipmentBoxLabelVerification> items = new ArrayList<>();

        Cursor cursor = db.query("floor_load_scanned_items",
                null, null, null, null, null,
                "date_time_scanned DESC");

        while (cursor.moveToNext()) {
            CosmosInboundShipmentBoxLabelVerification item = new CosmosInboundShipmentBoxLabelVerification();

            // The id column is never written by insert, so its value is whatever the database
            // assigned to the row.
            item.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            item.setShipmentId(cursor.getString(cursor.getColumnIndexOrThrow("shipment_id")));
            item.setCartonId(cursor.getString(cursor.getColumnIndexOrThrow("carton_id")));
            item.setScannedModelNumber(cursor.getString(cursor.getColumnIndexOrThrow("scanned_model_number")));
            item.setShipmentModelNumber(cursor.getString(cursor.getColumnIndexOrThrow("shipment_model_number")));
            item.setShipmentItemsPerBox(cursor.getLong(cursor.getColumnIndexOrThrow("shipment_items_per_box")));
            item.setScannedProductItemsPerBox(cursor.getLong(cursor.getColumnIndexOrThrow("scanned_product_items_per_box")));
            // Only a stored 1 reads as true; 0 or any other value reads as false.
            item.setIsPassed(cursor.getInt(cursor.getColumnIndexOrThrow("is_passed")) == 1);
            item.setWarehouse(cursor.getString(cursor.getColumnIndexOrThrow("warehouse")));
            item.setScannedBy(cursor.getString(cursor.getColumnIndexOrThrow("scanned_by")));
            item.setContainerNumber(cursor.getString(cursor.getColumnIndexOrThrow("container_number")));
            item.setContainerDateTime(cursor.getString(cursor.getColumnIndexOrThrow("container_datetime")));
            item.setIsDuplicate(cursor.getInt(cursor.getColumnIndexOrThrow("is_duplicate")) == 1);
            item.setContainerId(cursor.getInt(cursor.getColumnIndexOrThrow("container_id")));
            item.setBoxId(cursor.getString(cursor.getColumnIndexOrThrow("boxId")));
            // Parsing throws if the stored text is null or not in the ISO form that insert writes.
            item.setDateTimeScanned(LocalDateTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("date_time_scanned")), formatter));
            items.add(item);
        }
        cursor.close();
        return items;
    }

    public void clearTable() {
        db.delete("floor_load_scanned_items", null, null);
    }
}
