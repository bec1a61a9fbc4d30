/*
 * Defines the on-device SQLite schema for scan logs, three tables in one database file.
 * scanned_items and verify_packing_list_scanned_items share the same columns, each with passed and
 * duplicate flags defaulting to 0. floor_load_scanned_items records a floor-load scan with
 * shipment, carton, model, items-per-box, warehouse and scanner fields. The helper only creates
 * and migrates tables; reads and writes are left to the code using the database it opens.
 */
package com.zallenex.inventorymanagement.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ScanDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "scan_logs.db";
    /**
     * Raising this number makes onUpgrade run for existing installs; the migration below only
     * handles installs older than version 2.
     */
    private static final int DATABASE_VERSION = 2;

    public ScanDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Flags are stored as INTEGER, with 0 as the default, so a row inserted without passed or
        // duplicate reads as not passed and not a duplicate.
        String scannedItemsProductTableSql = "CREATE TABLE scanned_items (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "product_sku TEXT, " +
                "box_id TEXT, " +
                "container_id TEXT, " +
                "timestamp TEXT, " +
                "passed INTEGER DEFAULT 0, " +
                "duplicate INTEGER DEFAULT 0, " +
                "shipment_model_number TEXT, " +
                "container_number TEXT, " +
                "scanned_product_model_number TEXT" +
                ")";
        db.execSQL(scannedItemsProductTableSql);

        // Uses the same column set as scanned_items, so code that writes one table can write the
        // other by changing only the table name.
        String verifyPackingListScannedItemTableSql = "CREATE TABLE verify_packing_list_scanned_items (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "product_sku TEXT, " +
                "box_id TEXT, " +
                "container_id TEXT, " +
                "timestamp TEXT, " +
                "passed INTEGER DEFAULT 0, " +
                "duplicate INTEGER DEFAULT 0, " +
                "shipment_model_number TEXT, " +
                "container_number TEXT, " +
                "scanned_product_model_number TEXT" +
                ")";
        db.execSQL(verifyPackingListScannedItemTableSql);

        // Unlike the first two tables, is_passed and is_duplicate have no default and stay NULL
        // when omitted, and container_id is INTEGER here but TEXT in the other tables.
        String floorLoadScannedItemsTableSql = "CREATE TABLE floor_load_scanned_items (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "shipment_id TEXT, " +
                "carton_id TEXT, " +
                "boxId TEXT, " +
                "scanned_model_number TEXT, " +
                "shipment_model_number TEXT, " +
                "shipment_items_per_box INTEGER, " +
                "scanned_product_items_per_box INTEGER, " +
                "is_passed INTEGER, " +
                "warehouse TEXT, " +
                "scanned_by TEXT, " +
                "is_duplicate INTEGER, " +
                "container_id INTEGER, " +
                "container_number TEXT, " +
                "container_datetime TEXT, " +
                "date_time_scanned TEXT" +
                ")";
        db.execSQL(floorLoadScannedItemsTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version 1 install gets both newer tables recreated, losing any rows they held, while
        // scanned_items and its data stay as they were.
        if (oldVersion < 2) {
            // Dropping first means the CREATE below succeeds whether or not the table existed in
            // version 1.
            db.execSQL("DROP TABLE IF EXISTS verify_packing_list_scanned_items");
            // This DDL repeats the one in onCreate; a column change must be made in both places,
            // or fresh installs and upgraded installs end up with different tables.
            db.execSQL("CREATE TABLE verify_packing_list_scanned_items (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "product_sku TEXT, " +
                    "box_id TEXT, " +
                    "container_id TEXT, " +
                    "timestamp TEXT, " +
                    "passed INTEGER DEFAULT 0, " +
                    "duplicate INTEGER DEFAULT 0, " +
                    "shipment_model_number TEXT, " +
                    "container_number TEXT, " +
                    "scanned_product_model_number TEXT" +
                    ")");

            db.execSQL("DROP TABLE IF EXISTS floor_load_scanned_items");
            // Copy of the floor-load table from onCreate; keep the two definitions identical for
            // the same reason as the table above.
            db.execSQL("CREATE TABLE floor_load_scanned_items (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "shipment_id TEXT, " +
                    "carton_id TEXT, " +
                    "boxId TEXT, " +
                    "scanned_model_number TEXT, " +
                    "shipment_model_number TEXT, " +
                    "shipment_items_per_box INTEGER, " +
                    "scanned_product_items_per_box INTEGER, " +
                    "is_passed INTEGER, " +
                    "warehouse TEXT, " +
                    "scanned_by TEXT, " +
                    "is_duplicate INTEGER, " +
                    "container_id INTEGER, " +
                    "container_number TEXT, " +
                    "container_datetime TEXT, " +
                    "date_time_scanned TEXT" +
                    ")");
        }
    }
}
