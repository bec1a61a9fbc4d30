/*
 * Tests the pallet move-out screen against the stub server. start() logs a user in, waits for the
 * reason dialog and picks the delivery-order reason. scanLocation() then scans A-01-01, card()
 * waits for the single pallet card, the test picks a quantity or the whole pallet, and submit()
 * waits for the success dialog. Assertions read the server's pallet and transaction JSON, which is
 * seeded with PAL-0100 holding 10 of TV-55X and 5 of FAN-200.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PalletInventoryOutActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private PalletInventoryOutActivity activity;

    private void start() throws Exception {
        server.logIn("alice");
        activity = Robolectric.buildActivity(PalletInventoryOutActivity.class).setup().get();
        // The reason dialog is added as a fragment once the screen is ready, so the test waits for
        // the tag before clicking.
        server.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InventoryOutReasonDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("InventoryOutReasonDialog"))
                .getDialog().findViewById(R.id.btnReasonDeliveryOrder).performClick();
    }

    private void scanLocation() {
        EditText location = activity.findViewById(R.id.locationSerialInput);
        location.setText("A-01-01");
        // The Done action on the location field starts the pallet lookup.
        location.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** The only pallet card at the location, once shown. */
    private View card() throws Exception {
        RecyclerView pallets = activity.findViewById(R.id.palletRecycler);
        // The card is read only once the list is visible and holds exactly one child.
        server.waitFor(() -> pallets.getVisibility() == View.VISIBLE && pallets.getChildCount() == 1);
        return pallets.getChildAt(0);
    }

    private void submit() throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // a picked quantity reaches its listener
        // The test keeps the current dialog so that the wait below detects a new one rather than a
        // stale error or success dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.successTitle) != null);
        assertEquals("Inventory moved out successfully.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.successTitle)).getText().toString());
        // This advances looper time so that the success dialog's delayed work finishes before the
        // next scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private JsonNode pallet() {
        return StubServer.find(server.state().path("pallets"), "serial", "PAL-0100");
    }

    @Test
    public void pickedQuantitiesLeaveThePalletAndAnEmptiedPalletTheLocation() throws Exception {
        start();
        ((EditText) activity.findViewById(R.id.optionalFieldInput)).setText("INV-5");
        scanLocation();
        View card = card();
        assertEquals("PAL-0100", ((TextView) card.findViewById(R.id.palletInfoSerial)).getText().toString());
        TableLayout table = card.findViewById(R.id.itemTable);
        // Child 0 is not an item row, so the three children are that row plus TV-55X and FAN-200.
        assertEquals(3, table.getChildCount());
        TableRow tv = (TableRow) table.getChildAt(1);
        assertEquals("TV-55X", ((TextView) tv.getChildAt(0)).getText().toString());
        ((Spinner) tv.getChildAt(3)).setSelection(4);
        submit();
        JsonNode items = pallet().path("items");
        assertEquals(6, StubServer.find(items, "serial", "TV-55X").path("quantity").asInt());
        assertEquals(5, StubServer.find(items, "serial", "FAN-200").path("quantity").asInt());
        // The pallet still holds items, so it keeps its location.
        assertEquals("A-01-01", pallet().path("placementLocation").asText());
        JsonNode transactions = server.state().path("transactions");
        // The last transaction is the one this submit recorded.
        JsonNode out = transactions.get(transactions.size() - 1);
        assertEquals("OUT 4 DELIVERY_ORDER INV-5", out.path("type").asText() + " " + out.path("quantity").asInt()
                + " " + out.path("remarks").asText() + " " + out.path("parentDocumentId").asText());

        // Checking the pallet takes all that is left on it.
        scanLocation();
        card = card();
        // After the first move, 6 + 5 = 11 remain on the pallet.
        assertEquals("11", ((TextView) card.findViewById(R.id.palletInfoTotalQuantity)).getText().toString());
        card.findViewById(R.id.palletCheckbox).performClick();
        submit();
        assertEquals(0, pallet().path("items").size());
        // An emptied pallet loses its location, so the next scan at A-01-01 finds nothing.
        assertTrue(pallet().path("placementLocation").isNull());
        scanLocation();
        server.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.errorMessage) != null);
        assertEquals("No pallets found at A-01-01",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.errorMessage)).getText().toString());
    }

    @Test
    public void nothingPickedIsNotSent() throws Exception {
        start();
        scanLocation();
        card();
        activity.findViewById(R.id.submitBtn).performClick();
        assertEquals("Please select quantity/Pallet to move out", ShadowToast.getTextOfLatestToast());
        // The seeded quantities still add up to 10 + 5 = 15, because nothing was sent.
        assertEquals(15, pallet().path("items").get(0).path("quantity").asInt() + pallet().path("items").get(1).path("quantity").asInt());
    }
}
