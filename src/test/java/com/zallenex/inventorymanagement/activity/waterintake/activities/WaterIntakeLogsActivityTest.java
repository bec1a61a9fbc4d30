/*
 * End-to-end Robolectric tests of the water intake logs screen against the data held by
 * StubServerRule. The screen is launched from the intent that GINActionDialogTest.choose returns,
 * and waitFor polls until the asynchronous load has filled the list. A tapped row's started intent
 * is then used to build CreateGINActivityOne, and the test checks its fields and the
 * DataStorageManager singleton for values prefilled from the log. The second test edits the stub's
 * first log before the screen loads, so the fetched log carries a time late at night with
 * microseconds.
 */
package com.zallenex.inventorymanagement.activity.waterintake.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.activity.gin.activities.CreateGINActivityOne;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.dialog.GINActionDialogTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WaterIntakeLogsActivityTest {

    /**
     * JUnit creates one rule per test instance, and the screen fetches the data in server(), so a
     * test can change those data before launching the screen.
     */
    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Returns the current text of a TextView, or of an EditText since that is a subclass, as a
     * String.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The server's logs are listed and searched; a tapped log opens a GIN prefilled from it. */
    @Test
    public void logsAreSearchedAndOpenAPrefilledGin() throws Exception {
        server.logIn("alice");
        WaterIntakeLogsActivity screen = Robolectric.buildActivity(WaterIntakeLogsActivity.class,
                GINActionDialogTest.choose(R.id.btnWaterIntakeLogs)).setup().get();
        RecyclerView logs = screen.findViewById(R.id.recyclerViewLogs);
        // The stub holds two logs, and waitFor keeps polling until the asynchronous load reaches
        // the adapter.
        server.waitFor(() -> logs.getAdapter().getItemCount() == 2);

        EditText search = screen.findViewById(R.id.etSearch);
        // Setting the text filters the list straight away: no log matches, so the count drops to 0
        // and the empty message shows.
        search.setText("no such tanker");
        assertEquals(0, logs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmpty).getVisibility());
        // The lower-case "ju-45" matches the tanker "JU-4521", which brings a row back and hides
        // the empty message.
        search.setText("ju-45");
        assertEquals(View.GONE, screen.findViewById(R.id.tvEmpty).getVisibility());
        // Idling lets the RecyclerView lay out the filtered rows, so position 0 has a view holder.
        ShadowLooper.idleMainLooper();
        View row = logs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("JU-4521", ((TextView) row.findViewById(R.id.tvTankerNumber)).getText().toString());

        // Robolectric records the started intent instead of opening the screen, so the test builds
        // CreateGINActivityOne from that intent itself.
        row.performClick();
        CreateGINActivityOne gin = Robolectric.buildActivity(CreateGINActivityOne.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The GIN type reads "PO-BASED" only after the new screen's own load has finished, so the
        // other fields are checked after this wait.
        server.waitFor(() -> text(gin, R.id.gin_textview).equals("PO-BASED"));
        assertEquals("Indus Water Tankers", text(gin, R.id.searchEditTextSupplier));
        // The log id 101 appears both in this field and in the remarks, "Water Tanker Log # 101".
        assertEquals("101", text(gin, R.id.etWaterIntakeLogId));
        // Only the date part of the log's physical date and time goes into this field.
        assertEquals("2026-01-12", text(gin, R.id.etPhysicalDate));
        assertEquals("Water Tanker Log # 101", DataStorageManager.getInstance().getRemarks());
        assertEquals("JU-4521", DataStorageManager.getInstance().getVehicleNumber());
    }

    /** A log taken just before midnight, its time sent with microseconds, prefills its own day. */
    @Test
    public void aLogJustBeforeMidnightPrefillsItsOwnDate() throws Exception {
        server.logIn("alice");
        ((ObjectNode) server.server().list("waterIntakeLogs").get(0)).put("physicalDateTime", "2026-01-12T23:59:30.123456");
        WaterIntakeLogsActivity screen = Robolectric.buildActivity(WaterIntakeLogsActivity.class,
                GINActionDialogTest.choose(R.id.btnWaterIntakeLogs)).setup().get();
        RecyclerView logs = screen.findViewById(R.id.recyclerViewLogs);
        server.waitFor(() -> logs.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        logs.findViewHolderForAdapterPosition(0).itemView.performClick();
        CreateGINActivityOne gin = Robolectric.buildActivity(CreateGINActivityOne.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        server.waitFor(() -> text(gin, R.id.gin_textview).equals("PO-BASED"));
        // The time is 30 seconds before midnight, yet the prefilled date must stay the 12th.
        assertEquals("2026-01-12", text(gin, R.id.etPhysicalDate));
    }
}
