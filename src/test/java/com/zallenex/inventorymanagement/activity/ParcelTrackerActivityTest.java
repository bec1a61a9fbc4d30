/*
 * Tests the parcel tracker screen against the stub server. The test scans tracking ids onto the
 * pallet selected for the selected container, and the screen answers each read with a toast that
 * scan() waits for. Pallets and boxes are kept across an activity restart, the complete button
 * uploads them after a confirmation, and clear-all empties them. Rows are read from the pallet
 * RecyclerView and its nested box lists.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ParcelTrackerActivityTest {

    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Tracking ids go onto two pallets of CNT-01 and known ids are refused; across a restart the
     * cache keeps one pallet per transport number (the first), and save-all hands its boxes to
     * the server, which then knows them.
     */
    @Test
    public void scansPalletsKeepsThemAcrossARestartAndSavesAll() throws Exception {
        rule.logIn("alice");
        ActivityController<ParcelTrackerActivity> controller = Robolectric.buildActivity(ParcelTrackerActivity.class).setup();
        ParcelTrackerActivity activity = controller.get();
        // The first pallet, PALLET-A, is selected without any pick.
        scan(activity, "TRK-1", "Added TRK-1 to PALLET-A");
        ((Spinner) activity.findViewById(R.id.spinnerPallet)).setSelection(1);
        // PALLET-B is taken before the scan, not while its server check is pending
        rule.waitFor(() -> true);
        scan(activity, "TRK-2", "Added TRK-2 to PALLET-B");
        // A second read of TRK-1 is refused as a local duplicate.
        scan(activity, "TRK-1", "Tracking ID already exists!");
        // This id already exists in the seeded server state, so the screen refuses it.
        scan(activity, "EVRI-0000000001", "Tracking ID already exists on server!");
        // The full teardown makes the next build start from stored data only.
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(ParcelTrackerActivity.class).setup().get();
        rule.waitFor(() -> true);
        // Only PALLET-A with TRK-1 comes back, and TRK-2 on PALLET-B is not restored.
        assertEquals(List.of("PALLET-A Boxes: 1 TRK-1"), rows(activity));
        activity.findViewById(R.id.btnComplete).performClick();
        confirm();
        // showedToast matches any toast shown, not just the latest one.
        rule.waitFor(() -> ShadowToast.showedToast("Data uploaded successfully for CNT-01"));
        // A successful upload empties the container's pallet list.
        assertEquals(List.of(), rows(activity));
        JsonNode parcels = rule.state().path("parcels");
        assertEquals("TRK-1 PALLET-A CNT-01 alice", parcel(parcels.get(1)));
        // There are two parcels, the seeded one at index 0 and TRK-1, so only TRK-1 was sent.
        assertEquals(2, parcels.size());
        // Once uploaded, TRK-1 is known to the server.
        scan(activity, "TRK-1", "Tracking ID already exists on server!");
    }

    /** Clear-all empties the container here and in SQLite; with no box, save-all asks for one. */
    @Test
    public void clearAllDropsTheContainersPalletsAndBoxes() throws Exception {
        rule.logIn("alice");
        ActivityController<ParcelTrackerActivity> controller = Robolectric.buildActivity(ParcelTrackerActivity.class).setup();
        scan(controller.get(), "TRK-9", "Added TRK-9 to PALLET-A");
        controller.get().findViewById(R.id.btnClearAll).performClick();
        confirm();
        rule.waitFor(() -> "Cleared pallets for CNT-01".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), rows(controller.get()));
        controller.pause().stop().destroy();

        ParcelTrackerActivity activity = Robolectric.buildActivity(ParcelTrackerActivity.class).setup().get();
        rule.waitFor(() -> true);
        // After the restart, PALLET-A is listed again with no boxes.
        assertEquals(List.of("PALLET-A Boxes: 0"), rows(activity));
        activity.findViewById(R.id.btnComplete).performClick();
        // With no box present, complete shows this toast and opens no confirmation dialog.
        assertEquals("Please add some box(es) first.", ShadowToast.getTextOfLatestToast());
        // TRK-9 is accepted again, because it was cleared without being uploaded.
        scan(activity, "TRK-9", "Added TRK-9 to PALLET-A");
    }

    /** An upload answered after a switch to another container clears the submitted one only. */
    @Test
    public void anUploadClearsTheSubmittedContainerOnly() throws Exception {
        rule.logIn("alice");
        ParcelTrackerActivity activity = Robolectric.buildActivity(ParcelTrackerActivity.class).setup().get();
        Spinner containers = activity.findViewById(R.id.spinnerContainer);
        scan(activity, "TRK-1", "Added TRK-1 to PALLET-A");
        // Index 2 selects CNT-02, and index 1 below selects CNT-01 again.
        containers.setSelection(2);
        rule.waitFor(() -> true);
        scan(activity, "TRK-2", "Added TRK-2 to PALLET-A");
        containers.setSelection(1);
        rule.waitFor(() -> true);
        activity.findViewById(R.id.btnComplete).performClick();
        synchronized (rule.server()) { // the server answers the upload once CNT-02 is chosen
            confirm();
            containers.setSelection(2);
            // Idling here runs the container switch while the block still holds the server's
            // monitor.
            shadowOf(Looper.getMainLooper()).idle();
        }
        rule.waitFor(() -> ShadowToast.showedToast("Data uploaded successfully for CNT-01"));
        // CNT-02 still holds TRK-2 after the reply for CNT-01.
        assertEquals(List.of("PALLET-A Boxes: 1 TRK-2"), rows(activity));
    }

    private void scan(ParcelTrackerActivity activity, String trackingId, String toast) throws InterruptedException {
        EditText input = activity.findViewById(R.id.etTrackingId);
        input.setText(trackingId);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The wait needs this exact toast, so each scan also checks its outcome.
        rule.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Each pallet row as "ID Boxes: N" and its boxes' ids. */
    private static List<String> rows(ParcelTrackerActivity activity) {
        RecyclerView pallets = activity.findViewById(R.id.rvPallets);
        List<String> rows = new ArrayList<>();
        // Only the pallet rows and box rows already laid out as children are read.
        for (int i = 0; i < pallets.getChildCount(); i++) {
            StringBuilder row = new StringBuilder(text(pallets.getChildAt(i), R.id.tvPalletId) + " " + text(pallets.getChildAt(i), R.id.tvBoxCount));
            RecyclerView boxes = pallets.getChildAt(i).findViewById(R.id.rvBoxes);
            for (int j = 0; j < boxes.getChildCount(); j++) {
                row.append(" ").append(text(boxes.getChildAt(j), R.id.tvBoxId));
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String parcel(JsonNode parcel) {
        // The four fields are joined with spaces to match one expected string.
        return parcel.path("trackingId").asText() + " " + parcel.path("palletId").asText() + " "
                + parcel.path("evriTransportNo").asText() + " " + parcel.path("username").asText();
    }
}
