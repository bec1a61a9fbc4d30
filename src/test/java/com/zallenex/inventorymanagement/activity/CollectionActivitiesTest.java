package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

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
public class CollectionActivitiesTest {

    @Rule
    public final StubServerRule rule = new StubServerRule();

    /**
     * Items scanned by identifier gather under their serial with a chosen configuration and
     * quantity, kept through later scans, and are saved under the free serial, which is then refused.
     */
    @Test
    public void createsACollectionUnderAFreeSerialOnly() throws Exception {
        rule.logIn("alice");
        CollectionCreateActivity activity = Robolectric.buildActivity(CollectionCreateActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.itemDataList);
        enter(activity, R.id.collectionSerialInput, "COL-0001");
        enter(activity, R.id.identifierInput, "FAN200");
        rule.waitFor(() -> list.getChildCount() == 1);
        enter(activity, R.id.identifierInput, "0840001000028");
        rule.waitFor(() -> quantity(list).getSelectedItemPosition() == 2);
        assertEquals("FAN200-US FAN200 FAN200", text(list.getChildAt(0), R.id.itemTitle) + " "
                + text(list.getChildAt(0), R.id.itemIdentifier) + " " + text(list.getChildAt(0), R.id.itemSerial));
        ((Spinner) list.getChildAt(0).findViewById(R.id.itemConfigSpinner)).setSelection(1);
        quantity(list).setSelection(5);
        rule.waitFor(() -> true);
        // the next scan redraws the rows and keeps both choices
        enter(activity, R.id.identifierInput, "TV55X");
        rule.waitFor(() -> list.getChildCount() == 2);
        activity.findViewById(R.id.submitBtn).performClick();
        rule.waitFor(() -> "Pallet created: COL-0001".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
        JsonNode item = StubServer.find(StubServer.find(rule.state().path("collections"), "serial", "COL-0001").path("items"), "childUcode", "FAN200");
        assertEquals("FAN200 1003 5.0", item.path("childUcode").asText() + " " + item.path("itemConfigId") + " " + item.path("quantity"));

        enter(activity, R.id.collectionSerialInput, "COL-0001");
        enter(activity, R.id.identifierInput, "KETTLE9-6");
        activity.findViewById(R.id.submitBtn).performClick();
        rule.waitFor(() -> "Serial COL-0001 is already assigned to a pallet!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rule.state().path("collections").size());
    }

    /** A collection's serial shows its info and items; an unknown serial is not found. */
    @Test
    public void looksUpACollectionBySerial() throws Exception {
        rule.logIn("alice");
        CollectionLookupActivity activity = Robolectric.buildActivity(CollectionLookupActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.collectionItemsList);
        enter(activity, R.id.collectionSerialInput, "COL-0100");
        rule.waitFor(() -> list.getChildCount() == 1);
        assertEquals("COL-0100 alice Jan 13, 2025 02:00 PM", text(activity.getWindow().getDecorView(), R.id.collectionInfoSerial) + " "
                + text(activity.getWindow().getDecorView(), R.id.collectionInfoCreatedBy) + " "
                + text(activity.getWindow().getDecorView(), R.id.collectionInfoCreatedDateTime));
        assertEquals("FAN-200-4 PACK x 3 FAN200-4 FAN200", text(list.getChildAt(0), R.id.itemTitle) + " "
                + text(list.getChildAt(0), R.id.itemModel) + " " + text(list.getChildAt(0), R.id.itemSerial));

        enter(activity, R.id.collectionSerialInput, "COL-9999");
        rule.waitFor(() -> "No collection found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    private static void enter(Activity activity, int id, String text) {
        EditText input = activity.findViewById(id);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static Spinner quantity(ListView list) {
        return list.getChildAt(0).findViewById(R.id.itemQuantitySpinner);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
