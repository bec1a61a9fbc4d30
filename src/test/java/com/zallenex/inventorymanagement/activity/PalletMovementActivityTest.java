/*
 * Tests the pallet movement screen against the stub server. The test scans a from-location, checks
 * its single pallet PAL-0100, scans a to-location and submits. Assertions read the pallet's
 * placementLocation in the server state along with the toast or error dialog the screen shows.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PalletMovementActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private PalletMovementActivity activity;

    private void scan(int input, String text) {
        EditText field = activity.findViewById(input);
        field.setText(text);
        // The Done action is how the screen takes a typed location.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private void start() {
        server.logIn("alice");
        activity = Robolectric.buildActivity(PalletMovementActivity.class).setup().get();
    }

    /** Scans the from-location and checks its only pallet. */
    private void pickPalletAt(String location) throws Exception {
        scan(R.id.oldSerialInput, location);
        ListView pallets = activity.findViewById(R.id.palletList);
        server.waitFor(() -> pallets.getChildCount() == 1);
        assertEquals("PAL-0100", ((TextView) pallets.getChildAt(0).findViewById(R.id.palletInfoSerial)).getText().toString());
        // Checking the box marks the pallet as one to move.
        pallets.getChildAt(0).findViewById(R.id.palletCheckbox).performClick();
    }

    private String placement() {
        return StubServer.find(server.state().path("pallets"), "serial", "PAL-0100").path("placementLocation").asText();
    }

    @Test
    public void checkedPalletsMoveToTheNewLocation() throws Exception {
        start();
        pickPalletAt("a-01-01");
        // The lower-case input is stored upper-cased, as B-02-01 below.
        scan(R.id.newSerialInput, "b-02-01");
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> "PAL-0100 moved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("B-02-01", placement());
        // After a move, the pallet results are hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.palletResultsContainer).getVisibility());

        // The same pallet is now listed at its new location.
        pickPalletAt("B-02-01");
    }

    @Test
    public void aMoveTheServerRefusesShowsItsMessage() throws Exception {
        start();
        pickPalletAt("A-01-01");
        // The to-location equals the from-location once case is ignored.
        scan(R.id.newSerialInput, "a-01-01");
        activity.findViewById(R.id.submitBtn).performClick();
        // This toast is asserted without waiting, so the screen refuses locally before any server
        // call.
        assertEquals("Both inventory locations are the same. Please select a different location to move to.", ShadowToast.getTextOfLatestToast());

        scan(R.id.newSerialInput, "Z-99-99");
        activity.findViewById(R.id.submitBtn).performClick();
        server.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The server refuses an unknown location, the screen shows the message in its error
        // dialog, and the pallet stays put.
        assertEquals("Location Z-99-99 not found", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.errorMessage)).getText().toString());
        assertEquals("A-01-01", placement());
    }
}
