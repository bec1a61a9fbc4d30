/*
 * Robolectric tests of two list adapters for scans, each given a list through updateItems that the
 * test keeps editing afterwards. They check that each adapter works on the caller's list itself
 * rather than a copy. A row's delete icon removes the scan from the test's list, and scans the
 * test adds show up in the adapter's count with no notify call. The box-label adapter shows its
 * list in reverse order.
 */
package com.zallenex.inventorymanagement.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.model.CosmosInboundShipmentBoxLabelVerification;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanListAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the box id is set, since that is what the delete listener reports.
     */
    private static CosmosPackingListScannedItem scan(String boxId) {
        CosmosPackingListScannedItem item = new CosmosPackingListScannedItem();
        item.setBoxId(boxId);
        return item;
    }

    /** A row's delete icon takes the box out of the screen's own list (its duplicate check) and reports the box id. */
    @Test
    public void deleteIconRemovesFromTheCallersListAndReportsTheBox() {
        List<CosmosPackingListScannedItem> scans = new ArrayList<>();
        // The constructor gets a throwaway list; updateItems then hands over scans, the list the
        // test keeps editing.
        CreatePackingListItemAdapter adapter = new CreatePackingListItemAdapter(context, new ArrayList<>());
        adapter.updateItems(scans);
        // Each scan is inserted at index 0, so the list itself runs newest first and position 0 is
        // BOX-2.
        scans.add(0, scan("BOX-1"));
        scans.add(0, scan("BOX-2"));
        List<String> deleted = new ArrayList<>();
        adapter.setOnItemDeleteListener(deleted::add);

        // Passing a null convertView makes getView inflate a fresh row bound to position 0.
        View row = adapter.getView(0, null, new FrameLayout(context));
        row.findViewById(R.id.deleteIcon).performClick();

        // The test's own list shrank to BOX-1 alone, and the listener received the removed box's
        // id.
        assertEquals(1, scans.size());
        assertEquals("BOX-1", scans.get(0).getBoxId());
        assertEquals("BOX-2", deleted.get(0));
    }

    /** Box-label rows follow later adds to the list handed to updateItems, newest first. */
    @Test
    public void boxLabelListFollowsTheAdoptedListNewestFirst() {
        List<CosmosInboundShipmentBoxLabelVerification> verifications = new ArrayList<>();
        CosmosInboundShipmentBoxLabelVerificationAdapter adapter =
                new CosmosInboundShipmentBoxLabelVerificationAdapter(context, new ArrayList<>());
        adapter.updateItems(verifications);
        CosmosInboundShipmentBoxLabelVerification older = new CosmosInboundShipmentBoxLabelVerification();
        CosmosInboundShipmentBoxLabelVerification newer = new CosmosInboundShipmentBoxLabelVerification();
        verifications.add(older);
        verifications.add(newer);

        // The count includes scans added after updateItems with no notify, which shows the adapter
        // reads the list each time it is asked.
        assertEquals(2, adapter.getCount());
        // Position 0 maps to the list's last element, so the order is reversed.
        assertSame(newer, adapter.getItem(0));
        assertSame(older, adapter.getItem(1));
    }
}
