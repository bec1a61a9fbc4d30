/*
 * Robolectric tests of two table adapters that draw WMS location boxes as rows of a TableLayout
 * and record the chosen boxes in a shared map. The test keeps the list, table and map as fields
 * and hands those same objects to each adapter, so it can inspect them after every call. In the
 * editable adapter, a quantity spinner in column 3 of each row adds a box to the map or removes
 * it. In the clear-location adapter, populateTable alone fills the map with each box's whole
 * quantity.
 */
package com.zallenex.inventorymanagement.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.model.WMSInventoryMoveOutItem;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BoxTableAdaptersTest {

    /**
     * The adapters take an AppCompatActivity, so a real activity is built and set up instead of
     * using the bare application.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final TableLayout table = new TableLayout(activity);
    private final List<WMSLocationInventoryBox> boxes = new ArrayList<>();
    /**
     * The tests read only the values and size of this map, never its keys.
     */
    private final Map<String, WMSInventoryMoveOutItem> selected = new HashMap<>();

    /**
     * Every box sits at location A-01 with type BOX and marketplace amazon_us; the serial and
     * config id are what tell the boxes apart.
     */
    private static WMSLocationInventoryBox box(String serial, long configId, float quantity) {
        WMSLocationInventoryBox box = new WMSLocationInventoryBox();
        box.setInventorySerial(serial);
        box.setLocationSerial("A-01");
        box.setConfigId(configId);
        box.setQuantity(quantity);
        box.setInventoryType("BOX");
        box.setMarketPlace("amazon_us");
        return box;
    }

    /** Row 0 is the header, so the first box is row 1. */
    private Spinner quantitySpinner(int row) {
        // Column 3 of each box row holds the quantity spinner.
        return (Spinner) ((TableRow) table.getChildAt(row)).getChildAt(3);
    }

    private void choose(int row, int quantity) {
        Spinner spinner = quantitySpinner(row);
        // setSelection only records the position, so the listener is then called directly, with
        // position and id both equal to the quantity, to make the adapter react at once.
        spinner.setSelection(quantity);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, quantity, quantity);
    }

    /** A quantity above 0 selects the box, 0 unselects it; a filter hides rows but keeps selections. */
    @Test
    public void editableRowsSelectByQuantityAndKeepSelectionsThroughFilter() {
        WMSLocationInventoryBox first = box("M-100", 7, 5);
        boxes.add(first);
        boxes.add(box("M-200", 8, 2));
        WMSLocationInventoryBoxEditableQuantityRowAdapter adapter =
                new WMSLocationInventoryBoxEditableQuantityRowAdapter(activity, boxes, table, selected);
        adapter.populateTable();
        // A box quantity of 5 gives six choices, 0 through 5.
        assertEquals(6, quantitySpinner(1).getCount());

        // Choosing 3 on M-100's row adds one item to the map, with the serial, config id 7 and
        // type copied from the box and a quantity of 3.
        choose(1, 3);
        WMSInventoryMoveOutItem item = selected.values().iterator().next();
        assertEquals("M-100", item.getSerial());
        assertEquals(7, item.getConfigId());
        assertEquals(3f, item.getQuantity(), 0f);
        assertEquals("BOX", item.getInventoryType());

        // "m-2" matches only M-200, so the table keeps its header plus one row while M-100's
        // selection stays in the map.
        adapter.filter("m-2");
        assertEquals(2, table.getChildCount());
        assertEquals(1, selected.size());
        adapter.filter("");
        // When the filter is cleared, M-100's row is rebuilt with its spinner back at 3, taken
        // from the kept selection.
        assertEquals(3, quantitySpinner(1).getSelectedItemPosition());

        // Choosing 0 takes the box back out of the map.
        choose(1, 0);
        assertTrue(selected.isEmpty());
    }

    /** updateItems works with the caller's own list or another one, and forgets boxes no longer listed. */
    @Test
    public void editableRowsUpdateTheSharedListAndDropSelectionsOfGoneBoxes() {
        WMSLocationInventoryBox first = box("M-100", 7, 5);
        WMSLocationInventoryBox second = box("M-200", 8, 2);
        boxes.add(first);
        boxes.add(second);
        WMSLocationInventoryBoxEditableQuantityRowAdapter adapter =
                new WMSLocationInventoryBoxEditableQuantityRowAdapter(activity, boxes, table, selected);
        adapter.populateTable();
        // M-100 is chosen at 1 and M-200 at 2, so both boxes are in the map.
        choose(1, 1);
        choose(2, 2);

        // The box is removed from the very list the adapter holds, and that list is passed in. It
        // still has one element afterwards, so updateItems must not clear its argument when it is
        // the adapter's own list.
        boxes.remove(first);
        adapter.updateItems(boxes);
        assertEquals(1, boxes.size());
        assertEquals(2, table.getChildCount());
        // M-100's selection is dropped and M-200's is kept.
        assertEquals("M-200", selected.values().iterator().next().getSerial());
        assertEquals(1, selected.size());

        // With a different list, the adapter's contents (which are the test's list) are replaced
        // by M-100. M-200 is no longer listed, so its selection goes as well.
        adapter.updateItems(Collections.singletonList(first));
        assertEquals(1, boxes.size());
        assertSame(first, boxes.get(0));
        assertTrue(selected.isEmpty());
    }

    /** Clearing a location sends every box listed now at its whole quantity, and none of a previous location. */
    @Test
    public void clearLocationTableSelectsEveryListedBoxInFull() {
        boxes.add(box("M-100", 7, 5));
        WMSLocationInventoryTableAdapter adapter = new WMSLocationInventoryTableAdapter(activity, boxes, table, selected);
        adapter.populateTable();
        // This table has a single child for the single box, with no header row.
        assertEquals(1, table.getChildCount());
        assertEquals(5f, selected.values().iterator().next().getQuantity(), 0f);

        // The shared list is emptied and given a new box, then the table is populated again. The
        // map ends up with only M-300 at 12, so M-100's entry was removed.
        boxes.clear();
        WMSLocationInventoryBox other = box("M-300", 9, 12);
        boxes.add(other);
        adapter.populateTable();
        assertEquals(1, selected.size());
        assertEquals(12f, selected.values().iterator().next().getQuantity(), 0f);
    }
}
