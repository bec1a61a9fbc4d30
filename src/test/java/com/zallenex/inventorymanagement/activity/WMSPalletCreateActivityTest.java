/*
 * Robolectric tests of the pallet-create screen. A pallet serial and shipping marks are scanned
 * in, each mark adds a box to the row of its model, and submit sends the items to the server. The
 * helpers act on the activity field that start sets, so start must run first; scan types into a
 * field and fires the done action as a scanner would. Results are read from the server state,
 * where pallet finds a pallet by serial, and from the PalletModifyDialog shown when the serial
 * already exists.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WMSPalletCreateActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Set by start and read by every helper; null until start has run.
     */
    private WMSPalletCreateActivity activity;

    private WMSPalletCreateActivity start() {
        server.logIn("alice");
        activity = Robolectric.buildActivity(WMSPalletCreateActivity.class).setup().get();
        return activity;
    }

    /**
     * The done action is what a scanner's enter key sends, and it is fired after the text is set,
     * so the screen sees the full value.
     */
    private void scan(int input, String text) {
        EditText field = activity.findViewById(input);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private ListView items() {
        return activity.findViewById(R.id.itemList);
    }

    /** The row of a model: each mark counts one box of it; its spinners set configuration and quantity. */
    private View row(String model) {
        // Only rows the ListView has laid out are children, so a model must be on screen to be
        // found.
        for (int i = 0; i < items().getChildCount(); i++) {
            View row = items().getChildAt(i);
            if (model.equals(((TextView) row.findViewById(R.id.itemModel)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("No row for " + model);
    }

    /**
     * Returns the state's pallets entry with this serial, or null when none exists, which the
     * refused-serial checks rely on.
     */
    private JsonNode pallet(String serial) {
        return StubServer.find(server.state().path("pallets"), "serial", serial);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void scannedMarksMakeANewPallet() throws Exception {
        start();
        scan(R.id.palletSerialInput, "pal-0001");
        // A mark is MODEL;BOX, and each new model adds a row, so the row count is waited on after
        // each scan.
        scan(R.id.modelInput, "KETTLE-9;BOX0");
        server.waitFor(() -> items().getChildCount() == 1);
        scan(R.id.modelInput, "FAN-200;BOX1");
        server.waitFor(() -> items().getChildCount() == 2);
        scan(R.id.modelInput, "TV-55X;BOX2");
        server.waitFor(() -> items().getChildCount() == 3);
        // The lower-case model text lands on the existing TV-55X row; two boxes put its quantity
        // spinner at position 2, the position equalling the box count.
        scan(R.id.modelInput, "tv-55x;BOX3");
        server.waitFor(() -> ((Spinner) row("TV-55X").findViewById(R.id.itemQuantitySpinner)).getSelectedItemPosition() == 2);
        assertEquals("TV55X-US", ((TextView) row("TV-55X").findViewById(R.id.itemTitle)).getText().toString());
        // The kettle was scanned by mistake.
        row("KETTLE-9").findViewById(R.id.btnRemove).performClick();
        server.waitFor(() -> items().getChildCount() == 2);
        // The fans go on as 6 boxes of the 8-pack; the next scan redraws the rows and keeps both.
        ((Spinner) row("FAN-200").findViewById(R.id.itemConfigSpinner)).setSelection(1);
        ((Spinner) row("FAN-200").findViewById(R.id.itemQuantitySpinner)).setSelection(6);
        server.waitFor(() -> true);
        scan(R.id.modelInput, "TV-55X;BOX4");
        // A third TV box moves it to position 3, and the fan spinners set before this scan must
        // survive the redraw.
        server.waitFor(() -> ((Spinner) row("TV-55X").findViewById(R.id.itemQuantitySpinner)).getSelectedItemPosition() == 3);

        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> "Pallet created: PAL-0001".equals(toast()));
        JsonNode items = pallet("PAL-0001").path("items");
        assertEquals(2, items.size());
        assertEquals(3, StubServer.find(items, "serial", "TV-55X").path("quantity").asInt());
        // Configuration spinner position 1 is sent as configId 1003, and quantity position 6 as
        // quantity 6.
        assertEquals(1003, StubServer.find(items, "serial", "FAN-200").path("configId").asInt());
        assertEquals(6, StubServer.find(items, "serial", "FAN-200").path("quantity").asInt());
        assertEquals("PALLET", StubServer.find(server.state().path("ucodes"), "serial", "PAL-0001").path("parentDocumentType").asText());
        // A successful submit empties the item list.
        assertEquals(0, items().getAdapter().getCount());
    }

    /** A serial that already has its pallet: No lets the operator scan another, Yes adds the items to it. */
    @Test
    public void anExistingPalletIsAddedToOnlyAfterYes() throws Exception {
        start();
        scan(R.id.palletSerialInput, "PAL-0100");
        scan(R.id.modelInput, "TV-55X;BOX1");
        server.waitFor(() -> items().getChildCount() == 1);
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> dialog() != null);
        dialog().getDialog().findViewById(R.id.btnNo).performClick();
        server.waitFor(() -> dialog() == null);
        assertEquals("", ((EditText) activity.findViewById(R.id.palletSerialInput)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultProgress).getVisibility());
        // After No the serial field is cleared and the progress hidden, but the scanned item
        // stays.
        assertEquals(1, items().getAdapter().getCount());

        scan(R.id.palletSerialInput, "PAL-0100");
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> dialog() != null);
        dialog().getDialog().findViewById(R.id.btnYes).performClick();
        server.waitFor(() -> "Pallet created: PAL-0100".equals(toast()));
        JsonNode items = pallet("PAL-0100").path("items");
        // 11 is the one box scanned plus the TV-55X boxes the seeded pallet already holds; the fan
        // count stays 5, as no fan was scanned.
        assertEquals(11, StubServer.find(items, "serial", "TV-55X").path("quantity").asInt());
        assertEquals(5, StubServer.find(items, "serial", "FAN-200").path("quantity").asInt());
    }

    /**
     * Returns null until the dialog fragment is added and again after it is dismissed, which the
     * waits above use.
     */
    private DialogFragment dialog() {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PalletModifyDialog");
    }

    @Test
    public void wrongScansAreReported() throws Exception {
        start();
        scan(R.id.palletSerialInput, "PAL-9999");
        scan(R.id.modelInput, "TV-55X;BOX1");
        server.waitFor(() -> items().getAdapter().getCount() == 1);
        // A misread mark is refused alone: the serial and the items counted so far stay.
        scan(R.id.modelInput, "TV-55X");
        // The toast is read with no wait: a mark without its ;BOX part is refused before any
        // server call.
        assertEquals("Please Scan Correct Shipping mark.", toast());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.resultProgress).getVisibility());
        assertEquals("PAL-9999", ((EditText) activity.findViewById(R.id.palletSerialInput)).getText().toString());
        assertEquals(1, items().getAdapter().getCount());

        scan(R.id.modelInput, "NOPE-1;BOX1");
        // A well-formed mark for an unknown model is refused after the lookup, leaving the list
        // unchanged.
        server.waitFor(() -> "No items found.".equals(toast()));
        assertEquals(1, items().getAdapter().getCount());

        activity.findViewById(R.id.submitBtn).performClick();
        // An unknown serial fails on submit, and the server state gains no pallet.
        server.waitFor(() -> "Pallet serial PAL-9999 not found!".equals(toast()));
        assertNull(pallet("PAL-9999"));

        // A collection's serial can't take a pallet: the server refuses it, and the screen stops waiting.
        scan(R.id.palletSerialInput, "COL-0100");
        activity.findViewById(R.id.submitBtn).performClick();
        // The collection serial is taken as an existing one and raises the add dialog first; the
        // refusal only comes after Yes.
        server.waitFor(() -> dialog() != null);
        dialog().getDialog().findViewById(R.id.btnYes).performClick();
        server.waitFor(() -> activity.findViewById(R.id.resultProgress).getVisibility() == View.INVISIBLE);
        assertNull(pallet("COL-0100"));
        assertEquals(1, items().getAdapter().getCount());
    }
}
