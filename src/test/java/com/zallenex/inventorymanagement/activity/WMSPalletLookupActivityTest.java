/*
 * Robolectric test of the pallet lookup screen. A scanned serial fills the info fields, the item
 * table and the transaction list from the server, while an unknown serial hides the results and
 * shows a toast. The visibility of the results container is the signal the test waits on for each
 * lookup.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WMSPalletLookupActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void aScannedPalletShowsItsItemsAndTransactions() throws Exception {
        server.logIn("alice");
        WMSPalletLookupActivity activity = Robolectric.buildActivity(WMSPalletLookupActivity.class).setup().get();
        EditText serial = activity.findViewById(R.id.palletSerialInput);
        View results = activity.findViewById(R.id.resultsContainer);

        // The lower-case serial comes back upper-case in the info field.
        serial.setText("pal-0100");
        serial.onEditorAction(EditorInfo.IME_ACTION_DONE);
        server.waitFor(() -> results.getVisibility() == View.VISIBLE);
        assertEquals("PAL-0100", ((TextView) activity.findViewById(R.id.palletInfoSerial)).getText().toString());
        // The total quantity is shown with one decimal place.
        assertEquals("15.0", ((TextView) activity.findViewById(R.id.palletInfoTotalQuantity)).getText().toString());
        assertEquals("A-01-01", ((TextView) activity.findViewById(R.id.palletInfoLocation)).getText().toString());
        // The creation time is shown as abbreviated month, day, year and 12-hour time with AM/PM.
        assertEquals("Jan 10, 2025 08:30 AM", ((TextView) activity.findViewById(R.id.palletInfoCreatedDateTime)).getText().toString());
        assertEquals(2, ((TableLayout) activity.findViewById(R.id.palletItemTable)).getChildCount());
        ListView transactions = activity.findViewById(R.id.transactionList);
        // Each transaction is one adapter entry holding a whole sentence: serial, direction,
        // location, time and user.
        assertEquals(1, transactions.getAdapter().getCount());
        // Stamped with the placement's own time, not the pallet's creation.
        assertEquals("Pallet PAL-0100 IN at A-01-01 @ 01-10-2025 09:00 AM by alice", transactions.getAdapter().getItem(0));

        // Reusing the same field, a serial with no pallet sets the results to GONE, not INVISIBLE,
        // and the toast names it.
        serial.setText("PAL-0001");
        serial.onEditorAction(EditorInfo.IME_ACTION_DONE);
        server.waitFor(() -> results.getVisibility() == View.GONE);
        assertEquals("No pallet found as: PAL-0001", ShadowToast.getTextOfLatestToast());
    }
}
