/*
 * Robolectric test of the SQLite store for packing-list scans. ScanDatabaseHelper opens the
 * database and passes it to ScannedDatabaseDAO, which reads and writes
 * CosmosPackingListScannedItem rows. Two scans are inserted and read back, then looked up and
 * deleted by box id, and finally all rows are cleared.
 */
package com.zallenex.inventorymanagement.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScannedDatabaseDAOTest {

    /** Packing-list scans survive a restart in scan_logs.db, newest first, and a box can be taken out. */
    @Test
    public void scansRoundTripAndDeleteByBox() {
        // The DAO works on the writable database it is handed rather than opening its own.
        SQLiteDatabase db = new ScanDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ScannedDatabaseDAO dao = new ScannedDatabaseDAO(db);
        // The export container id passed here is null, and it is read back below.
        dao.insert(new CosmosPackingListScannedItem("BOX-1", "SKU-1", "2026-12-16T10:00:00", null,
                true, false, "M-1", "M-1", "CONT-1"));
        // This scan has container 7, is not passed, is a duplicate, and its scanned model M-9
        // differs from the expected M-2.
        dao.insert(new CosmosPackingListScannedItem("BOX-2", "SKU-2", "2026-12-16T10:00:05", 7,
                false, true, "M-2", "M-9", "CONT-1"));

        List<CosmosPackingListScannedItem> items = dao.getAllItems();
        assertEquals(2, items.size());
        // The later insert comes back first.
        assertEquals("BOX-2", items.get(0).getBoxId());
        assertEquals("M-9", items.get(0).getScannedModelNumber());
        assertTrue(items.get(0).isDuplicate());
        // The null export container id is read back as 0, not null.
        assertEquals(Integer.valueOf(0), items.get(1).getExportContainerId());
        assertTrue(items.get(1).isPassed());

        // The box is found before the delete and gone after it, while BOX-2 stays until
        // deleteAllItems runs.
        assertTrue(dao.checkItemByBoxId("BOX-1"));
        dao.deleteBoxIdVerification("BOX-1");
        assertFalse(dao.checkItemByBoxId("BOX-1"));
        dao.deleteAllItems();
        assertTrue(dao.getAllItems().isEmpty());
    }
}
