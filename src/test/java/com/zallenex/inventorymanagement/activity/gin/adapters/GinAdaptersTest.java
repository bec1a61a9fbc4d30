/*
 * Robolectric tests of three GIN adapters, each built straight from plain lists and views with no
 * screen around it. The water intake test edits the very list it gave the adapter and hands the
 * same list back to updateList, so it checks that the active query survives that reload. The GIN
 * type test runs the adapter's Filter and then idles the main looper, because an ArrayAdapter
 * filter posts its results there. The department test adds a watcher that acts like the screen's,
 * so the order in which the click handler sets the text and hides the results becomes visible.
 */
package com.zallenex.inventorymanagement.activity.gin.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.zallenex.inventorymanagement.activity.gin.models.Department;
import com.zallenex.inventorymanagement.activity.gin.models.WaterIntakeLogsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GinAdaptersTest {

    /**
     * The Robolectric application context is enough to inflate rows and create views without an
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the site title and tanker registration are set; every other field keeps its default.
     */
    private static WaterIntakeLogsResponse log(String site, String tanker) {
        WaterIntakeLogsResponse log = new WaterIntakeLogsResponse();
        log.setSiteTitle(site);
        log.setTankerRegistrationNumber(tanker);
        return log;
    }

    /** The search narrows the cards counted for the empty state, and a reload into the same list keeps the search. */
    @Test
    public void waterIntakeSearchSurvivesReloadOfTheSameList() {
        List<WaterIntakeLogsResponse> logs = new ArrayList<>(Arrays.asList(log("Plant 1", "LEA-123"), log("Plant 2", "KHI-9")));
        // The click listener is not exercised here, so an empty lambda is enough.
        WaterIntakeLogsAdapter adapter = new WaterIntakeLogsAdapter(logs, l -> { });

        // The lower-case query "lea" matches "LEA-123", so a count of 1 shows that the match
        // ignores case and that "KHI-9" is dropped.
        adapter.filter("lea");
        assertEquals(1, adapter.getItemCount());

        // The same list object is cleared, refilled and passed back, so updateList has to work
        // when its argument is the list it already holds.
        logs.clear();
        logs.addAll(Arrays.asList(log("Plant 1", "LEA-123"), log("Plant 3", "LEA-777"), log("Plant 2", "KHI-9")));
        adapter.updateList(logs);
        // Two of the three new logs contain "LEA", so the count of 2 shows that the "lea" query
        // was applied again rather than reset by the reload.
        assertEquals(2, adapter.getItemCount());
        // An empty query lets all three logs through.
        adapter.filter("");
        assertEquals(3, adapter.getItemCount());
    }

    /** Typed text never narrows the GIN type list, since a picked position indexes the caller's list. */
    @Test
    public void ginTypesAreNeverFiltered() {
        GinTypeAdapter adapter = new GinTypeAdapter(context, new ArrayList<>(Arrays.asList("PO-BASED", "DR-BASED")));
        // The filter publishes its result through the main looper, so the count is read only after
        // idling it.
        adapter.getFilter().filter("DR");
        ShadowLooper.idleMainLooper();
        // Both entries stay in their original order, so position 0 still points at the caller's
        // first entry.
        assertEquals(2, adapter.getCount());
        assertEquals("PO-BASED", adapter.getItem(0));
    }

    /** Picking a department fills the field, whose watcher reopens the results, then closes them and reports the pick. */
    @Test
    public void departmentPickFillsFieldClosesResultsAndReports() {
        // Gson fills the id (3) and title ("Stores") from JSON, so no setters are needed.
        Department stores = new Gson().fromJson("{\"id\":3,\"title\":\"Stores\"}", Department.class);
        List<Department> shown = new ArrayList<>(Arrays.asList(stores));
        EditText search = new EditText(context);
        RecyclerView results = new RecyclerView(context);
        // What the screen's watcher does: refill the shown list and show the results.
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This empties the adapter's data while the click is being handled. The pick still
                // comes back as the same object, so the handler must take the department before it
                // sets the text.
                shown.clear();
                // The watcher makes the results visible when the text is set. The later GONE
                // assertion therefore shows that the handler hides them after setting the text.
                results.setVisibility(View.VISIBLE);
            }
            @Override public void afterTextChanged(Editable s) { }
        });
        List<Department> picked = new ArrayList<>();
        // picked::add records every department the adapter reports.
        DepartmentItemAdapter adapter = new DepartmentItemAdapter(shown, picked::add, search, results);

        // The FrameLayout serves only as the parent for inflation, and 0 is the view type.
        DepartmentItemAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        // performClick runs the row's click listener at once, before the assertions.
        holder.itemView.performClick();

        assertEquals("Stores", search.getText().toString());
        assertEquals(View.GONE, results.getVisibility());
        assertSame(stores, picked.get(0));
    }
}
