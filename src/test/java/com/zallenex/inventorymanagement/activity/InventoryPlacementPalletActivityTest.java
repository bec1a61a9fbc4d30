package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InventoryPlacementPalletActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private InventoryPlacementPalletActivity activity;

    private void start(int source) throws Exception {
        server.logIn("alice");
        activity = Robolectric.buildActivity(InventoryPlacementPalletActivity.class).setup().get();
        server.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("StockSourceDialog") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StockSourceDialog"))
                .getDialog().findViewById(source).performClick();
    }

    private void scan(int input, String text) {
        EditText field = activity.findViewById(input);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String latestDialog(int text) throws Exception {
        server.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(text) != null);
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private JsonNode pallet() {
        return StubServer.find(server.state().path("pallets"), "serial", "PAL-0100");
    }

    @Test
    public void aScannedPalletIsPlacedOnTheLocation() throws Exception {
        start(R.id.btnSourceOtherWarehouse);
        scan(R.id.drNumberInput, "dr-77");
        scan(R.id.locationSerialInput, "b-02-01");
        scan(R.id.inventorySerialInput, "pal-0100");
        ListView list = activity.findViewById(R.id.inventoryList);
        server.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("B-02-01", shown(row, R.id.locationSerial));
        assertEquals("PAL-0100", shown(row, R.id.inventorySerial));
        assertEquals("15", shown(row, R.id.totalQuantity));
        assertEquals(2, ((ListView) row.findViewById(R.id.itemsList)).getChildCount());

        activity.findViewById(R.id.submitBtn).performClick();
        assertEquals("Inventory successfully placed.", latestDialog(R.id.successTitle));
        assertEquals("B-02-01", pallet().path("placementLocation").asText());
        JsonNode transactions = server.state().path("transactions");
        JsonNode in = transactions.get(transactions.size() - 1);
        assertEquals("IN B-02-01 WAREHOUSE_RECEIVED DR-77", in.path("type").asText() + " " + in.path("locationSerial").asText()
                + " " + in.path("remarks").asText() + " " + in.path("parentDocumentId").asText());
    }

    @Test
    public void anUnknownPalletOrLocationGivesTheErrorDialog() throws Exception {
        start(R.id.btnSourceProduction);
        scan(R.id.locationSerialInput, "A-01-02");
        scan(R.id.inventorySerialInput, "PAL-9999");
        assertEquals("The scanned pallet does not exist. Please create pallet first.", latestDialog(R.id.errorMessage));
        ShadowDialog.getLatestDialog().findViewById(R.id.errorOkBtn).performClick();

        scan(R.id.locationSerialInput, "Z-99-99");
        scan(R.id.inventorySerialInput, "PAL-0100");
        ListView list = activity.findViewById(R.id.inventoryList);
        server.waitFor(() -> list.getAdapter().getCount() == 1);
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Location Z-99-99 not found", latestDialog(R.id.errorMessage));
        assertEquals("A-01-01", pallet().path("placementLocation").asText());
    }

    /** After a reset, a pallet scanned with no new location is not placed at the old one. */
    @Test
    public void aResetForgetsTheScannedLocation() throws Exception {
        start(R.id.btnSourceProduction);
        scan(R.id.locationSerialInput, "B-02-01");
        activity.findViewById(R.id.resetBtn).performClick();
        scan(R.id.inventorySerialInput, "PAL-0100");
        ListView list = activity.findViewById(R.id.inventoryList);
        server.waitFor(() -> list.getAdapter().getCount() == 1);
        activity.findViewById(R.id.submitBtn).performClick();
        latestDialog(R.id.errorMessage);
        assertEquals("A-01-01", pallet().path("placementLocation").asText());
    }
}
