/*
 * Drives the location and box screens against the replacement server, which StubServerRule
 * restarts with seeded state for each test. Each test logs in a seeded user and builds the
 * activity with Robolectric. It feeds scans by typing into a field and pressing Done, then uses
 * server.waitFor to idle the main looper until the screen has redrawn. It then checks the views,
 * toasts and dialogs, and reads the server's boxStock and pallets sections to confirm what was
 * placed or taken out.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.http.WMSLocationInventoryBoxClient;
import com.zallenex.inventorymanagement.model.WMSLocationInventoryBox;
import com.zallenex.inventorymanagement.model.WMSPallet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * The qualifiers give every screen a fixed 360 by 640 dp window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BoxLocationJobsTest {

    /**
     * A fresh server and fresh app singletons for each test, so stock that one test moves out is
     * back to the seed in the next.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    private <T extends Activity> T open(Class<T> screen) {
        // The login comes before setup(), so the activity's create, start and resume already see
        // alice's token, warehouse and rights.
        server.logIn("alice");
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types into a field and presses Done, as a scanner does. */
    private static void scan(Activity activity, int field, String text) {
        EditText input = activity.findViewById(field);
        input.setText(text);
        // Done is what fires the field's editor-action listener, which is where the screens start
        // their lookup.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Scans a location and waits for the screen's box table to hold this many rows. */
    private TableLayout scanBoxes(Activity activity, int field, String location, int rows) throws InterruptedException {
        TableLayout table = activity.findViewById(R.id.boxTable);
        scan(activity, field, location);
        // Both conditions are needed: the row count alone can match before the table is made
        // visible.
        server.waitFor(() -> table.getChildCount() == rows && table.getVisibility() == View.VISIBLE);
        return table;
    }

    private static String cell(TableLayout table, int row, int column) {
        // The casts throw if the cell is not a TextView in a TableRow, which fails the test at the
        // bad cell.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** Picks a quantity in a box row's spinner (the table's row 0 is its header). */
    private void pick(TableLayout table, int row, int quantity) {
        ((Spinner) ((TableRow) table.getChildAt(row)).getChildAt(3)).setSelection(quantity);
        // Idling lets the main looper run what the selection queued before the next step reads or
        // submits; position n stands for quantity n, so picking 5 of A-01-02's 12 FAN-200 leaves
        // 7.
        ShadowLooper.idleMainLooper();
    }

    private void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Idling lets any dialog or toast queued by the click appear before the test looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a button of the dialog fragment shown under this tag. */
    private void answer(AppCompatActivity activity, String dialog, int button) throws InterruptedException {
        // The dialog may appear only after a server answer, so the fragment is waited for by tag
        // rather than looked up once.
        server.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(dialog) != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialog)).requireDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the latest dialog to show this text in the view of this id. */
    private void waitForDialog(int view, String text) throws InterruptedException {
        server.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Missing, hidden or not-yet-inflated dialogs give false rather than throwing, so the
            // wait keeps polling.
            return dialog != null && dialog.isShowing() && dialog.findViewById(view) != null
                    && text.equals(((TextView) dialog.findViewById(view)).getText().toString());
        });
    }

    /** The quantity of the loose boxes of a model at a location on the server, in all its rows, 0 if none. */
    private double stock(String location, String model) {
        double quantity = 0;
        for (JsonNode row : server.state().path("boxStock")) {
            // The match is exact on both fields, across every marketplace and config row.
            if (row.path("locationSerial").asText().equals(location) && row.path("inventorySerial").asText().equals(model)) {
                // All matching rows add up, so after addUkTelevisions A-01-02's TV-55X counts 3 +
                // 2 = 5.
                quantity += row.path("quantity").asDouble();
            }
        }
        return quantity;
    }

    /** A-01-02 holds TV-55X of AMAZON_UK too (2), beside the seed's AMAZON_USA (3). */
    private void addUkTelevisions() {
        ((ArrayNode) server.state().path("boxStock")).addObject().put("locationSerial", "A-01-02").put("inventorySerial", "TV-55X")
                .put("configId", 1001).put("marketPlace", "AMAZON_UK").put("quantity", 2);
    }

    private void waitForToast(String text) throws InterruptedException {
        // Only the most recent toast is compared, so an earlier toast with the same text does not
        // satisfy the wait.
        server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A location's pallets, then another's boxes; an unknown location has nothing. */
    @Test
    public void locationLookupShowsPalletsAndBoxes() throws Exception {
        LocationLookupActivity activity = open(LocationLookupActivity.class);
        ListView pallets = activity.findViewById(R.id.palletList);
        TableLayout boxes = activity.findViewById(R.id.boxTable);

        // The scan is lower-case, yet it still finds the pallet at A-01-01.
        scan(activity, R.id.locationSerialInput, "a-01-01");
        server.waitFor(() -> pallets.getAdapter().getCount() == 1);
        assertEquals("PAL-0100", ((WMSPallet) pallets.getAdapter().getItem(0)).getSerial());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.palletResultsContainer).getVisibility());

        scan(activity, R.id.locationSerialInput, "A-01-02");
        // This table has no header row: two rows for A-01-02's two models, with row 0 being
        // FAN-200.
        server.waitFor(() -> boxes.getChildCount() == 2);
        // The pallet list empties, so the earlier location's pallet is not left showing.
        assertEquals(0, pallets.getAdapter().getCount());
        assertEquals("FAN-200-4 PACK", cell(boxes, 0, 1));
        // 12 is the seeded FAN-200 box count at A-01-02, the same figure the stock checks below
        // start from.
        assertEquals("12", cell(boxes, 0, 2));

        scan(activity, R.id.locationSerialInput, "Z-99");
        // An unknown location leaves both lists as they were and reports by toast.
        waitForToast("No inventory found at Z-99");
    }

    /** A second location scanned before the first one's answer shows only its own inventory. */
    @Test
    public void locationLookupShowsOnlyTheLastLocation() throws Exception {
        LocationLookupActivity activity = open(LocationLookupActivity.class);
        ListView pallets = activity.findViewById(R.id.palletList);
        TableLayout boxes = activity.findViewById(R.id.boxTable);
        scan(activity, R.id.locationSerialInput, "A-01-01");
        // The second scan follows at once, with no wait, so A-01-01's answer can arrive after
        // A-01-02's.
        scan(activity, R.id.locationSerialInput, "A-01-02");
        server.waitFor(() -> boxes.getChildCount() == 2);
        // An empty pallet list shows the late A-01-01 answer did not refill it.
        assertEquals(0, pallets.getAdapter().getCount());
    }

    /** A model's loose boxes in the user's warehouse and its alpha location; an unknown model has none. */
    @Test
    public void modelLookupShowsTheLocationsHoldingIt() throws Exception {
        ModelLookupActivity activity = open(ModelLookupActivity.class);
        TableLayout table = activity.findViewById(R.id.locationTable);

        // A lower-case mark with a marketplace still matches; column 2 then shows 3, the seeded
        // AMAZON_USA count.
        scan(activity, R.id.modelNumberInput, "tv-55x;amazon_usa");
        server.waitFor(() -> table.getChildCount() == 1);
        assertEquals("A-01-02", cell(table, 0, 0));
        assertEquals("3", cell(table, 0, 2));
        assertEquals("Alpha Location:  A-01-01", ((TextView) activity.findViewById(R.id.alphaLocation)).getText().toString());

        scan(activity, R.id.modelNumberInput, "NOPE-1");
        waitForToast("No location found at your warehouse for model NOPE-1");
        // The earlier model's row is cleared, not left beside the error.
        assertEquals(0, table.getChildCount());
    }

    /** A second model scanned before the first one's answer shows only its own locations. */
    @Test
    public void modelLookupShowsOnlyTheLastModel() throws Exception {
        ModelLookupActivity activity = open(ModelLookupActivity.class);
        TableLayout table = activity.findViewById(R.id.locationTable);
        scan(activity, R.id.modelNumberInput, "TV-55X");
        scan(activity, R.id.modelNumberInput, "FAN-200");
        // The cached client's call factory is its OkHttpClient, whose dispatcher shows when both
        // lookups have finished.
        OkHttpClient http = (OkHttpClient) WMSLocationInventoryBoxClient.getInstance(activity).callFactory();
        // Waiting for no running calls makes sure the TV-55X answer has also arrived, so a late
        // first answer cannot be missed.
        server.waitFor(() -> http.dispatcher().runningCallsCount() == 0 && table.getChildCount() > 0);
        // One more idle runs any callback queued by the last answer before counting rows.
        ShadowLooper.idleMainLooper();
        assertEquals(1, table.getChildCount());
        assertEquals("Model Searched:  FAN-200 / FAN-200", ((TextView) activity.findViewById(R.id.modelSearched)).getText().toString());
    }

    /** Two scans of a shipping mark make one row of two boxes; placing them on a stocked location asks first. */
    @Test
    public void placementBoxPostsTheScannedBoxes() throws Exception {
        InventoryPlacementBoxActivity activity = open(InventoryPlacementBoxActivity.class);
        // The placement screen asks for the stock source first, and scans only work once it is
        // answered.
        answer(activity, "StockSourceDialog", R.id.btnSourceProduction);
        ListView rows = activity.findViewById(R.id.itemList);

        scan(activity, R.id.locationSerialInput, "a-01-02");
        scan(activity, R.id.inventorySerialInput, "FAN-200;AMAZON_USA");
        server.waitFor(() -> rows.getAdapter().getCount() == 1);
        // The same mark in lower case adds to the existing row, giving quantity 2 in one row
        // rather than a second row.
        scan(activity, R.id.inventorySerialInput, "fan-200;amazon_usa");
        server.waitFor(() -> ((WMSLocationInventoryBox) rows.getAdapter().getItem(0)).getQuantity() == 2);
        assertEquals(1, rows.getAdapter().getCount());
        // As 8-packs; the next scan redraws the rows and keeps the choice.
        ((Spinner) rows.getChildAt(0).findViewById(R.id.itemConfigSpinner)).setSelection(1);
        // A condition that is true at once makes waitFor idle the main looper exactly one time,
        // applying the spinner choice.
        server.waitFor(() -> true);
        // A different model adds a second row, which also redraws the list and must keep row 0's
        // config choice.
        scan(activity, R.id.inventorySerialInput, "TV-55X;AMAZON_UK");
        server.waitFor(() -> rows.getAdapter().getCount() == 2);

        click(activity, R.id.submitBtn);
        // Because A-01-02 already holds stock, the screen asks for confirmation before posting.
        answer(activity, "InventoryPlacementBoxDialog", R.id.btnYes);
        waitForDialog(R.id.successTitle, "Inventory successfully placed.");
        // 12 seeded plus the 2 placed FAN-200 boxes gives 14, summed over all rows.
        assertEquals(14, stock("A-01-02", "FAN-200"), 0);
        // The row under configId 1003 holds the pair of FAN-200 boxes, so the config chosen at
        // spinner position 1 survived the redraw.
        assertEquals(2, StubServer.find(server.state().path("boxStock"), "configId", "1003").path("quantity").asInt());
    }

    /** A shipping mark that ends at its semicolon lists the box under the model's own marketplace. */
    @Test
    public void placementBoxTakesAMarkWithoutMarketplace() throws Exception {
        InventoryPlacementBoxActivity activity = open(InventoryPlacementBoxActivity.class);
        answer(activity, "StockSourceDialog", R.id.btnSourceProduction);
        ListView rows = activity.findViewById(R.id.itemList);

        scan(activity, R.id.locationSerialInput, "A-01-02");
        scan(activity, R.id.inventorySerialInput, "FAN-200;");
        server.waitFor(() -> rows.getAdapter().getCount() == 1);
        // An empty marketplace after the semicolon still yields a row for the model.
        assertEquals("FAN-200", ((WMSLocationInventoryBox) rows.getAdapter().getItem(0)).getInventorySerial());
    }

    /** "No" drops the list unposted; an unknown model or location is reported. */
    @Test
    public void placementBoxRefusals() throws Exception {
        InventoryPlacementBoxActivity activity = open(InventoryPlacementBoxActivity.class);
        answer(activity, "StockSourceDialog", R.id.btnSourceOtherWarehouse);
        ListView rows = activity.findViewById(R.id.itemList);

        scan(activity, R.id.locationSerialInput, "A-01-02");
        scan(activity, R.id.inventorySerialInput, "NOPE-1;AMAZON_USA");
        // An unknown model adds no row and reports through the error dialog.
        waitForDialog(R.id.errorMessage, "Item details not found for NOPE-1");
        scan(activity, R.id.inventorySerialInput, "TV-55X;AMAZON_USA");
        server.waitFor(() -> rows.getAdapter().getCount() == 1);
        click(activity, R.id.submitBtn);
        // "No" clears the rows and the location field without posting anything, so TV-55X stays at
        // 3.
        answer(activity, "InventoryPlacementBoxDialog", R.id.btnNo);
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.locationSerialInput)).getText().toString());
        assertEquals(3, stock("A-01-02", "TV-55X"), 0);

        scan(activity, R.id.locationSerialInput, "Z-99");
        scan(activity, R.id.inventorySerialInput, "TV-55X;AMAZON_USA");
        // An unknown location is not checked at scan time; the row is listed and the refusal comes
        // only on submit.
        server.waitFor(() -> rows.getAdapter().getCount() == 1);
        click(activity, R.id.submitBtn);
        waitForDialog(R.id.errorMessage, "No location found for serial: Z-99");
    }

    /** A location's boxes, found by search, taken out in part; submitting nothing picked is refused. */
    @Test
    public void boxOutTakesThePickedQuantity() throws Exception {
        BoxInventoryOutActivity activity = open(BoxInventoryOutActivity.class);
        answer(activity, "InventoryOutReasonDialog", R.id.btnReasonDeliveryOrder);
        // The count includes a header row here: the header plus one row each for FAN-200 and
        // TV-55X.
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3);
        // Submitting with nothing picked gives the generic error dialog rather than a request.
        click(activity, R.id.submitBtn);
        waitForDialog(R.id.errorMessage, "Something went wrong.");

        scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3);
        ((SearchView) activity.findViewById(R.id.searchBar)).setQuery("fan", true);
        // The search "fan" leaves the header and the FAN-200 row.
        assertEquals(2, table.getChildCount());
        pick(table, 1, 5);
        click(activity, R.id.submitBtn);
        waitForDialog(R.id.successTitle, "Inventory moved out successfully.");
        // 12 minus the 5 picked gives 7; the TV-55X row, not picked, stays at 3.
        assertEquals(7, stock("A-01-02", "FAN-200"), 0);
        assertEquals(3, stock("A-01-02", "TV-55X"), 0);
    }

    /** In a UF warehouse the Unit_Item type shows and takes out single items, not boxes. */
    @Test
    public void boxOutInUnitsInUfWarehouse() throws Exception {
        // bob's seeded warehouse is the UF one, so he is logged in here instead of through open,
        // which would log in alice.
        server.logIn("bob");
        BoxInventoryOutActivity activity = Robolectric.buildActivity(BoxInventoryOutActivity.class).setup().get();
        answer(activity, "InventoryOutReasonDialog", R.id.btnReasonCorrection);
        // The inventory-type selector shows only for this warehouse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inventoryTypeContainer).getVisibility());
        ((Spinner) activity.findViewById(R.id.inventoryTypeSpinner)).setSelection(1);
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "U-01-01", 2);
        // 49 entries means positions 0 to 48, one per unit the screen offers.
        assertEquals(49, ((Spinner) ((TableRow) table.getChildAt(1)).getChildAt(3)).getCount());
        pick(table, 1, 12);
        click(activity, R.id.submitBtn);
        waitForDialog(R.id.successTitle, "Inventory moved out successfully.");
        // Picking 12 units leaves 6 of KETTLE-9 at U-01-01.
        assertEquals(6, stock("U-01-01", "KETTLE-9"), 0);
    }

    /** Units loaded under Unit_Item still go out as units when the type is changed before submitting. */
    @Test
    public void boxOutKeepsTheLoadedUnitsWhenTheTypeChanges() throws Exception {
        server.logIn("bob");
        BoxInventoryOutActivity activity = Robolectric.buildActivity(BoxInventoryOutActivity.class).setup().get();
        answer(activity, "InventoryOutReasonDialog", R.id.btnReasonCorrection);
        Spinner type = activity.findViewById(R.id.inventoryTypeSpinner);
        type.setSelection(1);
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "U-01-01", 2);
        // Switching back to boxes after the table loaded must not change how the loaded rows go
        // out.
        type.setSelection(0);
        pick(table, 1, 12);
        click(activity, R.id.submitBtn);
        waitForDialog(R.id.successTitle, "Inventory moved out successfully.");
        // The result is the same 6 as in the Unit_Item test, so the 12 still went out as units.
        assertEquals(6, stock("U-01-01", "KETTLE-9"), 0);
    }

    /** Boxes picked at one location are not taken out of the next location scanned. */
    @Test
    public void boxOutForgetsThePicksOfTheLastLocation() throws Exception {
        ((ArrayNode) server.state().path("boxStock")).addObject().put("locationSerial", "B-02-01").put("inventorySerial", "FAN-200")
                .put("configId", 1002).put("marketPlace", "AMAZON_USA").put("quantity", 5);
        BoxInventoryOutActivity activity = open(BoxInventoryOutActivity.class);
        answer(activity, "InventoryOutReasonDialog", R.id.btnReasonDeliveryOrder);
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3);
        // This pick belongs to A-01-02's table, which the next scan replaces.
        pick(table, 1, 5);
        scanBoxes(activity, R.id.locationSerialInput, "B-02-01", 2);
        click(activity, R.id.submitBtn);
        // With the new table unpicked, submit is refused, and B-02-01's 5 boxes stay.
        waitForDialog(R.id.errorMessage, "Something went wrong.");
        assertEquals(5, stock("B-02-01", "FAN-200"), 0);
    }

    /** Picked boxes move from the old location to the new one, from each marketplace's row of a model. */
    @Test
    public void boxMovementMovesThePickedBoxes() throws Exception {
        addUkTelevisions();
        BoxMovementActivity activity = open(BoxMovementActivity.class);
        // Four rows: the header, FAN-200, and one TV-55X row for each of AMAZON_USA and AMAZON_UK.
        TableLayout table = scanBoxes(activity, R.id.oldSerialInput, "A-01-02", 4);
        assertEquals("TV-55X", cell(table, 2, 0));
        assertEquals("TV-55X", cell(table, 3, 0));
        pick(table, 2, 2);
        // 2 boxes from one TV-55X row and 1 from the other, 3 in all.
        pick(table, 3, 1);
        // The destination scan is lower-case and still resolves.
        scan(activity, R.id.newSerialInput, "b-02-01");
        click(activity, R.id.submitBtn);
        waitForToast("Inventory moved");
        // B-02-01 gets 2 + 1 = 3 TV-55X boxes, and A-01-02 keeps 5 − 3 = 2.
        assertEquals(3, stock("B-02-01", "TV-55X"), 0);
        assertEquals(2, stock("A-01-02", "TV-55X"), 0);
    }

    /** Nothing picked is not sent; a move the server refuses shows its reason. */
    @Test
    public void boxMovementRefusals() throws Exception {
        BoxMovementActivity activity = open(BoxMovementActivity.class);
        TableLayout table = scanBoxes(activity, R.id.oldSerialInput, "A-01-02", 3);
        scan(activity, R.id.newSerialInput, "Z-99");
        click(activity, R.id.submitBtn);
        // This refusal happens before any request, so the toast is read right after the click
        // without waiting.
        assertEquals("Please select Inventory to move.", ShadowToast.getTextOfLatestToast());

        pick(table, 1, 1);
        click(activity, R.id.submitBtn);
        // The server's refusal text is what the error dialog shows; A-01-02's stock is untouched.
        waitForDialog(R.id.errorMessage, "Location Z-99 not found");
        assertEquals(12, stock("A-01-02", "FAN-200"), 0);
    }

    /** Everything on a location, its pallet's contents too, goes out once confirmed; the location is then empty. */
    @Test
    public void clearLocationTakesOutEverything() throws Exception {
        ClearLocationActivity activity = open(ClearLocationActivity.class);
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "A-01-01", 2);
        click(activity, R.id.submitBtn);
        answer(activity, "ClearLocationDialog", R.id.btnYes);
        waitForToast("Inventory moved out successfully.");
        // Clearing also takes the location's pallet off it: the first seeded pallet no longer has
        // a placement location.
        assertTrue(server.state().path("pallets").get(0).path("placementLocation").isNull());

        // A model's two marketplaces at one location are two rows, and both go out.
        addUkTelevisions();
        // Three rows now, one per model and marketplace, because this table counts no header.
        scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3);
        click(activity, R.id.submitBtn);
        answer(activity, "ClearLocationDialog", R.id.btnYes);
        // The wait uses the stock sum, which reaches 0 only when both TV-55X rows are gone.
        server.waitFor(() -> stock("A-01-02", "TV-55X") == 0);
        assertEquals(0, stock("A-01-02", "FAN-200"), 0);

        scan(activity, R.id.locationSerialInput, "A-01-01");
        // A-01-01 was emptied above, so rescanning it gives the empty-location toast instead of a
        // table.
        waitForToast("Location: A-01-01 is already empty");
    }

    /** "No" clears the input and takes nothing out. */
    @Test
    public void clearLocationNoKeepsTheStock() throws Exception {
        ClearLocationActivity activity = open(ClearLocationActivity.class);
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 2);
        click(activity, R.id.submitBtn);
        answer(activity, "ClearLocationDialog", R.id.btnNo);
        // "No" clears the field and posts nothing, so FAN-200 stays at the seeded 12.
        assertEquals("", ((TextView) activity.findViewById(R.id.locationSerialInput)).getText().toString());
        assertEquals(12, stock("A-01-02", "FAN-200"), 0);
    }
}
