/*
 * Runs the create and verify packing-list screens end to end under Robolectric, against a stub
 * server whose JSON state the tests read and also edit. A test logs a user in, starts a screen and
 * picks a container from its auto-complete drop-down. It then feeds box ids as scanner reads and
 * follows each started-activity intent into the summary screen and back. Scans live in the app's
 * SQLite scan database, and the DAOs check them there, so a rebuilt activity is expected to
 * restore them. Every helper idles the main looper after acting, so that posted or delayed work
 * and dialogs settle before the assertions run.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.dao.ScannedDatabaseDAO;
import com.zallenex.inventorymanagement.dao.VerifyPackingListScannedItemDatabaseDAO;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.model.containeritemVerification.CosmosPackingListScannedItem;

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
import java.util.Set;

import stubserver.StubServer;

/**
 * The fixed screen qualifier keeps layouts the same from run to run, which the row readers below
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PackingListTest {

    /**
     * Each test reaches the stub server through this rule: it logs a user in, waits on a
     * condition, and reads or changes the server's JSON state.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Container and marketplace picked, boxes scanned (a repeat gets the duplicate dialog), kept
     * across a restart, one deleted through the delete-box dialog; the summary shows each model's
     * SKU and count and submits the container's list, which packs it and clears the local scans.
     */
    @Test
    public void createPackingList() throws Exception {
        Activity first = start(CreatePackingListItemActivity.class, "alice", "CONT-1001");
        // The fifth read repeats the first, so only four distinct boxes are stored and the
        // duplicate dialog is raised.
        for (String box : new String[] {"TV-55X;0001", "TV-55X;0002", "KETTLE-9;0001", "FAN-200;0001", "TV-55X;0001"}) {
            scan(first.findViewById(R.id.shippingMarkInput), box);
        }
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.duplicateImage));
        // The test finishes this instance and builds a fresh one without picking a container, so
        // the new screen must restore CONT-1001 and the scans on its own.
        first.finish();

        CreatePackingListItemActivity screen = Robolectric.buildActivity(CreatePackingListItemActivity.class).setup().get();
        TextView container = screen.findViewById(R.id.containerAutoComplete);
        server.waitFor(() -> container.getText().toString().equals("CONT-1001"));
        // The rows come newest first: the first scan, TV-55X;0001, is last, and the repeated read
        // added no row.
        assertEquals(List.of("Box Id: FAN-200;0001", "Box Id: KETTLE-9;0001", "Box Id: TV-55X;0002", "Box Id: TV-55X;0001"),
                rows(screen.findViewById(R.id.verificationList), R.id.title));
        // The marketplace is picked only after the restart, and the submitted list must still
        // carry it.
        pick(screen.findViewById(R.id.userMarketplaceSpinner), "AMAZON_USA");
        screen.findViewById(R.id.deleteBoxFab).performClick();
        EditText boxId = ShadowDialog.getLatestDialog().findViewById(R.id.boxIdInput);
        boxId.setText("FAN-200;0001");
        // The Done action on the dialog's field enters the box id, and confirm() accepts the
        // deletion.
        boxId.onEditorAction(EditorInfo.IME_ACTION_DONE);
        confirm();
        assertEquals(3, rows(screen.findViewById(R.id.verificationList), R.id.title).size());
        // The delete must reach SQLite as well as the list: 4 − 1 = 3 in both.
        assertEquals(3, new ScannedDatabaseDAO(database()).getAllItems().size());

        screen.findViewById(R.id.summaryBtn).performClick();
        Activity summary = next(screen, CreatePackingListItemSummary.class);
        RecyclerView skus = summary.findViewById(R.id.skuRecyclerView);
        // Three adapter items means the first row, which skuRows skips, plus one row for each
        // remaining model, TV-55X and KETTLE-9, because FAN-200 was deleted.
        server.waitFor(() -> skus.getAdapter().getItemCount() == 3);
        // The visible columns are SKU, model and count. TV-55X shows the server's SKU and 2 boxes,
        // while KETTLE-9 has no SKU for the marketplace and shows N/A with 1 box. The
        // expected-quantity column is hidden here.
        assertTrue(skuRows(skus).containsAll(List.of("TV55X-US TV-55X 2", "N/A KETTLE-9 1")));
        summary.findViewById(R.id.submitContainerButton).performClick();
        confirm();
        server.waitFor(() -> container("CONT-1001").path("status").asText().equals("PACKED"));
        JsonNode packingList = container("CONT-1001").path("packingList");
        assertEquals("alice", packingList.path("scannedBy").asText());
        assertEquals("AMAZON_USA", packingList.path("marketplace").asText());
        // The server's item order is not fixed, so the TV-55X entry is picked as index 0 or 1.
        JsonNode tv = packingList.path("items").path(packingList.path("items").path(0).path("modelNumber").asText().equals("TV-55X") ? 0 : 1);
        assertEquals("TV55X-US", tv.path("sku").asText());
        // The two boxes are TV-55X;0001 and TV-55X;0002. The deleted FAN-200 box is absent.
        assertEquals(2, tv.path("boxIds").size());
        server.waitFor(() -> "Container marked as submit successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // This advances looper time so that the summary's delayed start of the scan screen happens
        // before next() reads the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        next(summary, CreatePackingListItemActivity.class);
        // A successful submit also empties the local scan table.
        assertTrue(new ScannedDatabaseDAO(database()).getAllItems().isEmpty());
    }

    /**
     * A packed container's expected boxes, scans checked against them (duplicate and wrong-item
     * dialogs; an unexpected box is kept), restored after a restart; the summary sets expected
     * against scanned per SKU and submits the unloading report, after which the container is no
     * longer listed.
     */
    @Test
    public void verifyPackingList() throws Exception {
        Activity first = start(VerifyPackingListItemActivity.class, "bob", "CONT-2001");
        // CONT-2001 has three expected boxes on the server, and scanning can start only once they
        // are loaded.
        server.waitFor(() -> ((ListView) first.findViewById(R.id.verificationList)).getAdapter().getCount() == 3);
        EditText boxes = first.findViewById(R.id.shippingMarkInput);
        scan(boxes, "tv-55x;0001");
        // The lower-case read was accepted as TV-55X;0001, because this exact repeat is reported
        // as a duplicate.
        scan(boxes, "TV-55X;0001");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.duplicateImage));
        scan(boxes, "TV-55X-0003");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.crossImage));
        // Unlike TV-55X-0003, this read shows up among the scanned boxes after the restart.
        scan(boxes, "FAN-200;0009");
        first.finish();

        VerifyPackingListItemActivity screen = Robolectric.buildActivity(VerifyPackingListItemActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.verificationList);
        // The expected column shows only boxes not yet scanned: 3 expected minus TV-55X;0001 gives
        // 2 rows. The second condition waits until the row text is bound.
        server.waitFor(() -> list.getAdapter().getCount() == 2 && !rows(list, R.id.expectedBoxId).get(0).isEmpty());
        assertEquals(List.of("TV-55X;0002", "KETTLE-9;0001"), rows(list, R.id.expectedBoxId));
        // The scanned column is checked as its own list and is not paired with the expected
        // column.
        assertEquals(List.of("FAN-200;0009", "TV-55X;0001"), rows(list, R.id.scannedBoxId));

        screen.findViewById(R.id.summaryBtn).performClick();
        Activity summary = next(screen, VerifyPackingListItemSummary.class);
        RecyclerView skus = summary.findViewById(R.id.skuRecyclerView);
        // Four items are the skipped first row plus the rows for TV-55X, KETTLE-9 and FAN-200.
        server.waitFor(() -> skus.getAdapter().getItemCount() == 4);
        // The columns are SKU, model, expected and scanned. TV-55X has 2 expected and 1 scanned,
        // KETTLE-9 has 1 and 0, and the unexpected FAN-200 has no SKU, with 0 and 1. A Set is used
        // because the row order is not fixed.
        assertEquals(Set.of("TV55X-UK TV-55X 2 1", "KETTLE9-UK KETTLE-9 1 0", "N/A FAN-200 0 1"), Set.copyOf(skuRows(skus)));
        summary.findViewById(R.id.submitContainerButton).performClick();
        confirm();
        server.waitFor(() -> container("CONT-2001").path("status").asText().equals("UNLOADED"));
        JsonNode report = container("CONT-2001").path("unloadReport");
        assertEquals("UF-UK1", report.path("warehouseCode").asText());
        assertEquals(3, report.path("expectedBoxes").asInt());
        // The report counts 3 expected boxes against the 2 scanned: TV-55X;0001 and FAN-200;0009.
        assertEquals(2, report.path("scannedBoxes").asInt());
        server.waitFor(() -> "Container unloading submitted successfully.".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        next(summary, VerifyPackingListItemActivity.class);
        // Once unloaded, the container drops out of the list, and the screen finds no container
        // left.
        server.waitFor(() -> "No container numbers found.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A refused unloading report is reported, and the scans stay for another try. */
    @Test
    public void refusedUnloadKeepsTheScans() throws Exception {
        server.logIn("bob");
        // The scan is written straight into SQLite, with no scan screen involved.
        new VerifyPackingListScannedItemDatabaseDAO(database()).insert(new CosmosPackingListScannedItem(
                "TV-55X;0001", null, "2025-01-15T10:00:00", null, true, false, null, "TV-55X", "CONT-2001"));
        // An already-unloaded container makes the server refuse the report.
        container("CONT-2001").put("status", "UNLOADED");
        // These extras stand in for what the scan screen would pass. Integer.valueOf makes the
        // containerId call resolve to the Serializable overload of putExtra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyPackingListItemSummary.class)
                .putExtra("containerNo", "CONT-2001").putExtra("containerId", Integer.valueOf(2))
                .putExtra("selectedMarketplace", "AMAZON_UK");
        Activity summary = Robolectric.buildActivity(VerifyPackingListItemSummary.class, intent).setup().get();
        summary.findViewById(R.id.submitContainerButton).performClick();
        confirm();
        server.waitFor(() -> "Error while submitting container.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused submit left the seeded scan in place.
        assertEquals(1, new VerifyPackingListScannedItemDatabaseDAO(database()).getAllItems().size());
    }

    /** After a reset, a scan asks for a container instead of going to the one chosen before. */
    @Test
    public void resetAsksForAContainerBeforeTheNextScan() throws Exception {
        Activity screen = start(CreatePackingListItemActivity.class, "alice", "CONT-1001");
        EditText boxes = screen.findViewById(R.id.shippingMarkInput);
        scan(boxes, "TV-55X;0001");
        screen.findViewById(R.id.resetBtn).performClick();
        confirm();
        // This read comes after the reset has cleared the chosen container.
        scan(boxes, "TV-55X;0002");
        assertEquals("No container number selected.", ShadowToast.getTextOfLatestToast());
        // The database is empty, so the reset removed the first scan and the rejected second read
        // was never stored.
        assertTrue(new ScannedDatabaseDAO(database()).getAllItems().isEmpty());
    }

    /** The container of the stored scans stays chosen when another is picked, and new scans go to it. */
    @Test
    public void storedScansKeepTheirContainer() throws Exception {
        server.logIn("bob");
        // The stored scan belongs to CONT-2001, and the screen is expected to choose that
        // container from it.
        new VerifyPackingListScannedItemDatabaseDAO(database()).insert(new CosmosPackingListScannedItem(
                "TV-55X;0001", null, "2025-01-15T10:00:00", null, true, false, null, "TV-55X", "CONT-2001"));
        ((ArrayNode) server.state().path("containers")).addObject().put("containerId", 3).put("containerNo", "CONT-3001")
                .put("marketplace", "AMAZON_UK").put("status", "PACKED");
        Activity screen = Robolectric.buildActivity(VerifyPackingListItemActivity.class).setup().get();
        AutoCompleteTextView containers = screen.findViewById(R.id.containerAutoComplete);
        server.waitFor(() -> containers.getText().toString().equals("CONT-2001"));
        pick(containers, "CONT-3001");
        // The pick is overridden, because the stored scans pin CONT-2001.
        assertEquals("CONT-2001", containers.getText().toString());
        scan(screen.findViewById(R.id.shippingMarkInput), "KETTLE-9;0001");
        assertEquals("CONT-2001", new VerifyPackingListScannedItemDatabaseDAO(database()).getAllItems().get(0).getContainerNumber());
    }

    /**
     * Returns the live node from the server state, so a change to it, as in
     * refusedUnloadKeepsTheScans, changes what the server answers.
     */
    private ObjectNode container(String containerNo) {
        return StubServer.find(server.state().path("containers"), "containerNo", containerNo);
    }

    /**
     * Each call opens the app's scan database through a new helper, so the tests see what the
     * activities wrote.
     */
    private static SQLiteDatabase database() {
        return new ScanDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Logs the user in, opens the screen and picks the container from the server's list. */
    private Activity start(Class<? extends Activity> screen, String user, String containerNo) throws InterruptedException {
        server.logIn(user);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        AutoCompleteTextView containers = activity.findViewById(R.id.containerAutoComplete);
        // The wait fits the seeded state only, in which the drop-down holds two containers. With
        // any other count it never finishes.
        server.waitFor(() -> containers.getAdapter().getCount() == 2);
        pick(containers, containerNo);
        return activity;
    }

    /** Opens the drop-down and taps the entry. */
    private static void pick(AutoCompleteTextView field, String entry) {
        field.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Every entry equal to the wanted text is clicked, with its position also used as the row
        // id. If no entry matches, nothing is clicked.
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // The 200 ms of looper time lets the screen's selection handling run before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A scanner's read: the text, then Enter. */
    private static void scan(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The 1.7 s of looper time lets the work the screen posts after a read, such as dialogs
        // and list updates, run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Activity from, Class<? extends Activity> type) {
        // This reads the next started activity and checks its class, then builds it from the same
        // intent so that its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of one view in each shown row of a list. */
    private static List<String> rows(ListView list, int id) {
        // A ListView has no child rows until it is measured and laid out, and the 4000 px height
        // lets every row become a child. Rows that do not fit would be left out.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Each SKU row's shown columns, joined by spaces. */
    private static List<String> skuRows(RecyclerView skus) {
        skus.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        skus.layout(0, 0, 360, 4000);
        List<String> texts = new ArrayList<>();
        // Child 0 is skipped, and hidden columns are dropped. A create-summary row therefore has
        // three fields and a verify-summary row has four.
        for (int i = 1; i < skus.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[] {R.id.skuText, R.id.modelNumberText, R.id.expectedQuantityText, R.id.quantityText}) {
                TextView column = skus.getChildAt(i).findViewById(id);
                if (column.getVisibility() == View.VISIBLE) {
                    row.append(row.length() > 0 ? " " : "").append(column.getText());
                }
            }
            texts.add(row.toString());
        }
        return texts;
    }
}
