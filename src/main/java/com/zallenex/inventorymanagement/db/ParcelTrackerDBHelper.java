/*
 * Keeps a local SQLite cache of pallets and the boxes scanned onto them, keyed by transport
 * number. Pallets and boxes live in two tables and are joined only by matching pallet_id and
 * evri_transport_no strings. Writes go through insertPallet and insertBox. getAllPallets rebuilds
 * Pallet objects with their Box lists for one transport number, and the clear methods delete
 * either every row or the rows of one transport number.
 */
package com.zallenex.inventorymanagement.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zallenex.inventorymanagement.model.parcel_tracker.Box;
import com.zallenex.inventorymanagement.model.parcel_tracker.Pallet;

import java.util.ArrayList;
import java.util.List;

public class ParcelTrackerDBHelper extends SQLiteOpenHelper {
    /**
     * File name of the cache; the name and the version below together decide whether onCreate or
     * onUpgrade runs on open.
     */
    private static final String DATABASE_NAME = "inventory_cache.db";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_PALLETS = "pallets";
    private static final String TABLE_BOXES = "boxes";


    public ParcelTrackerDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // evri_transport_no is the primary key of pallets, so this table holds at most one pallet
        // row per transport number.
        db.execSQL("CREATE TABLE pallets (pallet_id TEXT, evri_transport_no TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE boxes (id INTEGER PRIMARY KEY AUTOINCREMENT, tracking_id TEXT, timestamp LONG, pallet_id TEXT, evri_transport_no TEXT, FOREIGN KEY(pallet_id) REFERENCES pallets(pallet_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them, so all cached pallets and boxes
        // are lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS boxes");
        db.execSQL("DROP TABLE IF EXISTS pallets");
        onCreate(db);
    }

    public void insertPallet(Pallet pallet) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pallet_id", pallet.getPalletId());
        values.put("evri_transport_no", pallet.getEvriTransportNo());
        // With CONFLICT_IGNORE a second pallet carrying a transport number already stored is
        // dropped without error and the first row is kept.
        db.insertWithOnConflict("pallets", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void insertBox(Box box, String palletId, String evriTransportNo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tracking_id", box.getTrackingId());
        values.put("timestamp", box.getTimestamp());
        values.put("pallet_id", palletId);
        values.put("evri_transport_no", evriTransportNo);
        // No uniqueness applies to boxes apart from the autoincrement id, so inserting the same
        // tracking_id twice stores two rows; isTrackingIdExists can be used beforehand to check.
        db.insert(TABLE_BOXES, null, values);
    }

    public List<Pallet> getAllPallets(String evriTransportNo) {
        List<Pallet> pallets = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // An unknown transport number yields no rows, and the method then returns an empty list
        // rather than null.
        Cursor cursor = db.rawQuery("SELECT * FROM pallets WHERE evri_transport_no = ?", new String[]{evriTransportNo});

        while (cursor.moveToNext()) {
            String palletNumber = cursor.getString(cursor.getColumnIndexOrThrow("pallet_id"));
            Pallet pallet = new Pallet(evriTransportNo, palletNumber);

            // Fetch boxes for each pallet
            Cursor boxCursor = db.rawQuery(
                    "SELECT * FROM boxes WHERE pallet_id = ? AND evri_transport_no = ?",
                    new String[]{palletNumber, evriTransportNo});

            // Only boxes matching both pallet_id and transport number are attached, so boxes saved
            // under another transport number never appear on this pallet.
            while (boxCursor.moveToNext()) {
                String trackingId = boxCursor.getString(boxCursor.getColumnIndexOrThrow("tracking_id"));
                long timestamp = boxCursor.getLong(boxCursor.getColumnIndexOrThrow("timestamp"));
                pallet.addBox(new Box(trackingId, timestamp));
            }

            // Each inner cursor is closed before the next pallet is read so cursors do not pile up
            // while the outer one is still open.
            boxCursor.close();
            pallets.add(pallet);
        }

        cursor.close();
        return pallets;
    }


    public void clearAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row in both tables regardless of transport number, then closes the
        // database; the next call to a get*Database method opens it again.
        db.delete(TABLE_PALLETS, null, null);
        db.delete(TABLE_BOXES, null, null);
        db.close();
    }

    public boolean isTrackingIdExists(String trackingId) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT 1 FROM " + TABLE_BOXES + " WHERE tracking_id = ?";
        Cursor cursor = db.rawQuery(query, new String[]{trackingId});
        // moveToFirst is true exactly when at least one box row has this tracking_id in any pallet
        // or transport number.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Boxes are deleted before pallets, so the pallet rows they point to are still present while
     * the box rows are being removed.
     */
    public void clearPalletsByContainer(String evriTransportNo) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Delete boxes under pallets in this container
        db.delete(TABLE_BOXES, "evri_transport_no = ?", new String[]{evriTransportNo});

        // Then delete the pallets
        db.delete(TABLE_PALLETS, "evri_transport_no = ?", new String[]{evriTransportNo});
    }

}
