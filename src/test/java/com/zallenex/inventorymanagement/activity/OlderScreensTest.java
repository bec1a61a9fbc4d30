/*
 * Exercises inventory movement, inventory out, the two ShipStation label screens and container
 * verification. Each screen is built directly after the rule logs a user in, and the tests check
 * both the views and the server's JSON state. Helpers act like a scanner (text followed by Done),
 * run the main looper's posted work, drive spinners and the box table's quantity spinners, and
 * read stock and the last transaction from server state. Server answers arrive asynchronously, so
 * each step that depends on one waits on a view or state condition before it asserts.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.adapters.WmsLocationAdapter;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.scheduled.ShipStationLabelVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The screens of older versions of the app, started by intent, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OlderScreensTest {

    /**
     * A fresh rule, and so fresh seeded state, is created for each test.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * The user is logged in with the rule before the screen is built, so the screen starts with
     * that user's session in place.
     */
    private <T extends Activity> T open(Class<T> screen, String user) {
        server.logIn(user);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Types into a field and presses Done, as a scanner does. */
    private static void scan(Activity activity, int field, String text) {
        EditText input = activity.findViewById(field);
        input.setText(text);
        // Done fires the field's editor-action listener, which is where these screens react to a
        // scan.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void later(long millis) {
        // idleFor advances the paused main looper's clock and runs every task due by then, so
        // later(250) also runs work posted with a delay of up to 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // later(0) runs the tasks that the click queued without moving the clock.
        later(0);
    }

    private void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, and equals on the expected text also copes with no
        // toast yet, which is null.
        server.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Scans a location and waits for the box table to hold this many rows (its header included). */
    private TableLayout scanBoxes(Activity activity, int field, String location, int rows) throws InterruptedException {
        TableLayout table = activity.findViewById(R.id.boxTable);
        scan(activity, field, location);
        // The visibility check keeps the wait going until the table is both filled and shown.
        server.waitFor(() -> table.getChildCount() == rows && table.getVisibility() == View.VISIBLE);
        return table;
    }

    /** Picks a box row's quantity (row 0 is the header; row 1 FAN-200, row 2 TV-55X at A-01-02). */
    private static void pick(TableLayout table, int row, int quantity) {
        ((Spinner) ((TableRow) table.getChildAt(row)).getChildAt(3)).setSelection(quantity);
        // Runs the selection callback that the spinner posts, so the pick is registered before the
        // next step. The position is the quantity: position 2 on the TV-55X row moves 2.
        later(0);
    }

    /** Touches a spinner, as the user opening it, and picks an entry. */
    private static void choose(Activity activity, int spinner, int position) {
        Spinner view = activity.findViewById(spinner);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at point (1,1) reaches the spinner before the programmatic selection, as
        // a user's touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.setSelection(position);
        later(0);
    }

    private double stock(String location, String model) {
        // Returns the first boxStock row that matches both serials, or 0 when none does, so a
        // location or model with no row reads as empty.
        for (JsonNode row : server.state().path("boxStock")) {
            if (row.path("locationSerial").asText().equals(location) && row.path("inventorySerial").asText().equals(model)) {
                return row.path("quantity").asDouble();
            }
        }
        return 0;
    }

    private JsonNode lastTransaction() {
        JsonNode transactions = server.state().path("transactions");
        // Callers use this only after a transaction has been posted, because an empty list has no
        // last element.
        return transactions.get(transactions.size() - 1);
    }

    /** A checked pallet, then picked boxes, move from their location to the new one. */
    @Test
    public void inventoryMovementMovesPalletsOrBoxes() throws Exception {
        InventoryMovementActivity activity = open(InventoryMovementActivity.class, "alice");
        ListView pallets = activity.findViewById(R.id.palletList);
        // The scans are lowercase, yet state later shows B-02-01, so the serial's case is
        // normalised before it is stored.
        scan(activity, R.id.oldSerialInput, "a-01-01");
        server.waitFor(() -> pallets.getChildCount() == 1);
        // Ticking the one pallet found at A-01-01 selects it as the thing to move.
        pallets.getChildAt(0).findViewById(R.id.palletCheckbox).performClick();
        scan(activity, R.id.newSerialInput, "b-02-01");
        click(activity, R.id.submitBtn);
        waitForToast("PAL-0100 moved");
        // The moved pallet leaves the list, so the adapter holds no rows.
        assertEquals(0, pallets.getAdapter().getCount());
        assertEquals("B-02-01", StubServer.find(server.state().path("pallets"), "serial", "PAL-0100").path("placementLocation").asText());

        // Three rows are the header plus FAN-200 and TV-55X, and a box scan hides the pallet
        // results.
        TableLayout table = scanBoxes(activity, R.id.oldSerialInput, "A-01-02", 3);
        assertEquals(View.GONE, activity.findViewById(R.id.palletResultsContainer).getVisibility());
        pick(table, 2, 2);
        scan(activity, R.id.newSerialInput, "B-02-01");
        click(activity, R.id.submitBtn);
        waitForToast("Inventory moved");
        // Moving 2 TV-55X puts 2 at B-02-01 and leaves 1 at A-01-02, so the source held 3.
        assertEquals(2, stock("B-02-01", "TV-55X"), 0);
        assertEquals(1, stock("A-01-02", "TV-55X"), 0);
    }

    /** Box picks at one source location are not sent as moves from the next source scanned. */
    @Test
    public void inventoryMovementForgetsThePicksOfTheLastLocation() throws Exception {
        InventoryMovementActivity activity = open(InventoryMovementActivity.class, "alice");
        // The TV-55X pick of 2 at A-01-02 must be dropped when A-01-01 is scanned next.
        pick(scanBoxes(activity, R.id.oldSerialInput, "A-01-02", 3), 2, 2);
        ListView pallets = activity.findViewById(R.id.palletList);
        scan(activity, R.id.oldSerialInput, "A-01-01");
        server.waitFor(() -> pallets.getChildCount() == 1);
        scan(activity, R.id.newSerialInput, "B-02-01");
        click(activity, R.id.submitBtn);
        // The refusal comes straight from the screen, with no server call, so the toast is read
        // without waiting.
        assertEquals("Please select Inventory to move.", ShadowToast.getTextOfLatestToast());
    }

    /** A move the server refuses, here to an unknown location, is not told as done. */
    @Test
    public void inventoryMovementTellsARefusedMove() throws Exception {
        InventoryMovementActivity activity = open(InventoryMovementActivity.class, "alice");
        ListView pallets = activity.findViewById(R.id.palletList);
        scan(activity, R.id.oldSerialInput, "A-01-01");
        server.waitFor(() -> pallets.getChildCount() == 1);
        pallets.getChildAt(0).findViewById(R.id.palletCheckbox).performClick();
        // Z-99 is a location the server refuses.
        scan(activity, R.id.newSerialInput, "Z-99");
        click(activity, R.id.submitBtn);
        // Both refused moves show the same text, so the toast count tells the second one apart
        // from the first.
        server.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The refused pallet stays listed and checked for another try.
        assertEquals(1, pallets.getAdapter().getCount());

        pick(scanBoxes(activity, R.id.oldSerialInput, "A-01-02", 3), 2, 2);
        scan(activity, R.id.newSerialInput, "Z-99");
        click(activity, R.id.submitBtn);
        server.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    /** Boxes taken out of a location under a delivery order: its invoice id goes with them. */
    @Test
    public void inventoryOutTakesBoxesOutUnderADeliveryOrder() throws Exception {
        InventoryOutActivity activity = open(InventoryOutActivity.class, "alice");
        // Position 1 is the delivery order, which relabels the right column and uses the typed
        // text as the invoice id.
        choose(activity, R.id.parentDocumentSpinner, 1);
        assertEquals("Invoice ID", ((TextView) activity.findViewById(R.id.rightColumnLabel)).getText().toString());
        ((EditText) activity.findViewById(R.id.dynamicRightInput)).setText("INV-77");
        TableLayout table = scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3);
        // Taking 5 FAN-200 out leaves 7, so the location held 12.
        pick(table, 1, 5);
        click(activity, R.id.submitBtn);
        waitForToast("Inventory moved out successfully.");
        assertEquals(7, stock("A-01-02", "FAN-200"), 0);
        assertEquals("DeliveryOrder", lastTransaction().path("parentDocumentType").asText());
        assertEquals("INV-77", lastTransaction().path("parentDocumentId").asText());
    }

    /** The boxes go out of the location whose boxes were picked, though the field was edited since. */
    @Test
    public void inventoryOutTakesOutOfTheScannedLocation() throws Exception {
        InventoryOutActivity activity = open(InventoryOutActivity.class, "alice");
        // With position 3 picked and the field then changed to B-02-01, the stock still leaves
        // A-01-02, where the boxes were picked.
        choose(activity, R.id.parentDocumentSpinner, 3);
        pick(scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3), 1, 5);
        ((EditText) activity.findViewById(R.id.locationSerialInput)).setText("B-02-01");
        click(activity, R.id.submitBtn);
        waitForToast("Inventory moved out successfully.");
        assertEquals(7, stock("A-01-02", "FAN-200"), 0);
    }

    /** Site-to-Site sends the picked recipient warehouse; a UF warehouse's Unit_Item type takes out single items. */
    @Test
    public void inventoryOutRecipientAndUnitItems() throws Exception {
        InventoryOutActivity activity = open(InventoryOutActivity.class, "alice");
        // Position 2 is Site-to-Site, whose recipient list loads from the server, so the wait
        // checks both the adapter type and its two entries.
        choose(activity, R.id.parentDocumentSpinner, 2);
        Spinner recipients = activity.findViewById(R.id.dynamicRightSpinner);
        server.waitFor(() -> recipients.getAdapter() instanceof WmsLocationAdapter && recipients.getAdapter().getCount() == 2);
        // The second warehouse's id, "2", is sent as the parent document id.
        recipients.setSelection(1);
        pick(scanBoxes(activity, R.id.locationSerialInput, "A-01-02", 3), 2, 1);
        click(activity, R.id.submitBtn);
        waitForToast("Inventory moved out successfully.");
        assertEquals("2", lastTransaction().path("parentDocumentId").asText());

        // bob's screen is the UF case, where type position 3 with the second right-hand entry
        // lists single items.
        InventoryOutActivity uf = open(InventoryOutActivity.class, "bob");
        choose(uf, R.id.parentDocumentSpinner, 3);
        ((Spinner) uf.findViewById(R.id.dynamicRightSpinner)).setSelection(1);
        // Only KETTLE-9 is at U-01-01, so the table holds its header and one row.
        TableLayout table = scanBoxes(uf, R.id.locationSerialInput, "U-01-01", 2);
        // The quantity spinner on this unit-item row offers 49 positions.
        assertEquals(49, ((Spinner) ((TableRow) table.getChildAt(1)).getChildAt(3)).getCount());
        pick(table, 1, 12);
        click(uf, R.id.submitBtn);
        // No toast is awaited here, so the test waits on the stored stock.
        server.waitFor(() -> stock("U-01-01", "KETTLE-9") == 6);
    }

    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.verificationList);
        // getView with no recycled view builds the row straight from the adapter, whether or not
        // the ListView has laid out its children.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // getCreatedFromResId returns the drawable's resource id, which is compared with
        // R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    /** Opens a ShipStation label screen once its products have loaded, and scans the seeded tracking number. */
    private Activity scanShipStationLabel(Class<? extends Activity> screen) throws InterruptedException {
        Activity activity = open(screen, "alice");
        View progress = activity.findViewById(R.id.resultProgress);
        // The first wait covers the product load, and the second (after the scan) covers the label
        // lookup.
        server.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        scan(activity, R.id.trackingNumberInput, "1Z999AA10123456784");
        server.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        return activity;
    }

    /** Each product scan is checked against the ShipStation shipment's items, listed and uploaded by the save job. */
    @Test
    public void shipStationLabelScansAreMatchedAndUploaded() throws Exception {
        Activity screen = scanShipStationLabel(VerifyShipStationLabelActivity.class);
        // A lowercase model with a ";S1" suffix still matches the shipment's FAN-200 item.
        scan(screen, R.id.shippingMarkInput, "fan-200;S1");
        // The pauses let each scan's posted work finish, and the tracking number is scanned again
        // before the second product.
        later(250);
        scan(screen, R.id.trackingNumberInput, "1Z999AA10123456784");
        later(50);
        scan(screen, R.id.shippingMarkInput, "TV-55X");
        later(250);

        // Row 0 is the later TV-55X scan and row 1 the FAN-200 one, so the list shows the newest
        // scan first.
        assertEquals(R.drawable.icon_x_circle, icon(row(screen, 0)));
        assertEquals("Suggested: \nX00TV55US1\nFAN200-US", text(row(screen, 0), R.id.suggestedSkus));
        assertEquals(R.drawable.icon_check_circle, icon(row(screen, 1)));
        assertEquals("Carrier Code: ups", text(row(screen, 1), R.id.txt_carrier_code));

        // The screen only queues the save job, and Robolectric does not run started services, so
        // the test creates and starts it from the captured intent.
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(ShipStationLabelVerificationSaveJob.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ShipStationLabelVerificationSaveJob.class, started).create().startCommand(0, 1);
        // The upload is done once UserDataService's unposted list is empty.
        server.waitFor(UserDataService.getInstance().getUnPostedShipStationLabelVerifications()::isEmpty);
        JsonNode posted = server.state().path("shipStationLabelVerifications");
        // Posts keep scan order: the first is the passed FAN-200, the second the failed TV-55X.
        assertEquals(2, posted.size());
        assertTrue(posted.get(0).path("is_passed").asBoolean());
        assertEquals("FAN200-US", posted.get(0).path("scanned_model_number_sku").asText());
        assertEquals("ups", posted.get(0).path("carrier_code").asText());
        assertFalse(posted.get(1).path("is_passed").asBoolean());
    }

    /** The copy lists the shipment's items first; a matching scan passes the item and, the last one, clears the label. */
    @Test
    public void shipStationLabelCopyPassesTheShipmentsItems() throws Exception {
        Activity screen = scanShipStationLabel(VerifyShipStationLabelCopyActivity.class);
        // The copy screen lists the shipment's item as unpassed before any product scan.
        assertEquals(R.drawable.icon_x_circle, icon(row(screen, 0)));
        scan(screen, R.id.shippingMarkInput, "TV-55X");
        // Matching is checked at once, so each toast is read without waiting.
        assertEquals("No match found!", ShadowToast.getTextOfLatestToast());
        scan(screen, R.id.shippingMarkInput, "X00FAN20US");
        assertEquals("Model matched successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_check_circle, icon(row(screen, 0)));
        assertEquals("Carrier Code: ups", text(row(screen, 0), R.id.txt_carrier_code));
        // The tracking field is cleared once the label's last item has passed.
        assertEquals("", text(screen.findViewById(android.R.id.content), R.id.trackingNumberInput));
    }

    /** On a label of two items, a match passes one row once; the label clears after the other item's match. */
    @Test
    public void shipStationLabelCopyPassesEachItemOnce() throws Exception {
        ((ArrayNode) server.state().path("shipStationShipments").get(0).path("shipmentItems")).addObject().put("sku", "TV55X-US");
        // Adding TV55X-US gives the seeded shipment two items, so one match no longer clears the
        // label.
        Activity screen = scanShipStationLabel(VerifyShipStationLabelCopyActivity.class);
        scan(screen, R.id.shippingMarkInput, "X00FAN20US");
        scan(screen, R.id.shippingMarkInput, "X00FAN20US");
        // The second identical scan finds no unpassed row left to match.
        assertEquals("No match found!", ShadowToast.getTextOfLatestToast());
        scan(screen, R.id.shippingMarkInput, "TV-55X");
        assertEquals(R.drawable.icon_check_circle, icon(row(screen, 0)));
        assertEquals(R.drawable.icon_check_circle, icon(row(screen, 1)));
        assertEquals("", text(screen.findViewById(android.R.id.content), R.id.trackingNumberInput));
    }

    /** A label that ShipStation has no shipment for is refused with a message on both ShipStation label screens. */
    @Test
    public void shipStationLabelWithoutShipmentIsRefused() throws Exception {
        for (Class<? extends Activity> type : List.of(VerifyShipStationLabelActivity.class, VerifyShipStationLabelCopyActivity.class)) {
            Activity screen = open(type, "alice");
            View progress = screen.findViewById(R.id.resultProgress);
            server.waitFor(() -> progress.getVisibility() != View.VISIBLE);
            // Both screens give the same message, so clearing toasts keeps the second wait from
            // passing on the first screen's toast.
            ShadowToast.reset();
            scan(screen, R.id.trackingNumberInput, "1Z0000000000000000");
            waitForToast("No shipment found for this tracking number.");
        }
    }

    /**
     * Presses the positive button of the newest appcompat dialog and runs the work that the press
     * posts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // The intent is consumed, so a later call sees only screens started afterwards.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An open container picked, its boxes scanned; the summary's SKUs per model, submitted as the container's packing list. */
    @Test
    public void containerItemsAreScannedAndSubmitted() throws Exception {
        Activity screen = open(VerifyContainerItemActivity.class, "alice");
        AutoCompleteTextView containers = screen.findViewById(R.id.containerAutoComplete);
        // The open containers load from the server, so the dropdown is shown only once both
        // entries are there.
        server.waitFor(() -> containers.getAdapter().getCount() == 2);
        containers.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        assertEquals("CONT-1001", list.getItemAtPosition(1));
        // Clicking through the popup's list fires the autocomplete's item-click handling, just as
        // a tap on CONT-1001 would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        later(200);
        // Two TV-55X boxes with different case and one FAN-200 become the summary's counts of 2
        // and 1.
        for (String box : new String[] {"TV-55X;0001", "tv-55x;0002", "FAN-200;0001"}) {
            scan(screen, R.id.shippingMarkInput, box);
            later(100);
        }
        // Each stored scan carries the picked container's id.
        assertEquals(Integer.valueOf(1), new ScannedDatabaseDAO(new ScanDatabaseHelper(RuntimeEnvironment.getApplication())
                .getWritableDatabase()).getAllItems().get(0).getExportContainerId());

        click(screen, R.id.summaryBtn);
        Activity summary = next(screen, PackinglistItemVerification.class);
        RecyclerView skus = summary.findViewById(R.id.skuRecyclerView);
        // Three items means a header plus the two models, so the loop below starts at child 1.
        server.waitFor(() -> skus.getAdapter().getItemCount() == 3);
        // A RecyclerView creates child views only on layout, and a 4000 px height leaves room for
        // every row.
        skus.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        skus.layout(0, 0, 360, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 1; i < skus.getChildCount(); i++) {
            View row = skus.getChildAt(i);
            rows.add(text(row, R.id.skuText) + " " + text(row, R.id.modelNumberText) + " " + text(row, R.id.quantityText));
        }
        // containsAll checks the rows without fixing their order.
        assertTrue(rows.containsAll(List.of("TV55X-US TV-55X 2", "FAN200-US FAN-200 1")));

        click(summary, R.id.submitContainerButton);
        confirm();
        waitForToast("Container marked as submit successfully.");
        JsonNode container = StubServer.find(server.state().path("containers"), "containerNo", "CONT-1001");
        assertEquals("PACKED", container.path("status").asText());
        // The packing list counts all three scanned boxes and records alice as the scanner.
        assertEquals(3, container.path("packingList").path("totalScannedBoxes").asInt());
        assertEquals("alice", container.path("packingList").path("scannedBy").asText());
        // The 600 ms run lets the delayed return to the scan screen happen, after which the local
        // scan table is empty.
        later(600);
        next(summary, VerifyContainerItemActivity.class);
        assertTrue(new ScannedDatabaseDAO(new ScanDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()).getAllItems().isEmpty());
    }
}
