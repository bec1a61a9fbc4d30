package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.dao.FloorLoadScannedItemDao;
import com.zallenex.inventorymanagement.db.ScanDatabaseHelper;
import com.zallenex.inventorymanagement.scheduled.CosmosInboundShipmentVerificationSaveJob;
import com.zallenex.inventorymanagement.scheduled.VeeqoLabelVerificationSaveJob;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The label verification screens, started by intent as Home's hidden buttons would, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LabelVerificationTest {

    @Rule
    public final StubServerRule host = new StubServerRule();

    @Before
    public void logIn() {
        host.logIn("alice");
    }

    /** Types the text into the field and presses Enter, as the scanners do. */
    private static void scan(Activity screen, int field, String text) {
        TextView view = screen.findViewById(field);
        view.setText(text);
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Lets the screens' delayed steps (focus moves, fields cleared, dialogs closed) run. */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static View row(Activity screen, int list, int position) {
        ListView view = screen.findViewById(list);
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    private static int count(Activity screen, int list) {
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }

    /** Runs the upload job that the screen started, until its unposted list is empty. */
    private void runStartedJob(Activity screen, Class<? extends Service> job, List<?> unPosted) throws Exception {
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(job.getName(), started.getComponent().getClassName());
        Robolectric.buildService(job, started).create().startCommand(0, 1);
        host.waitFor(unPosted::isEmpty);
    }

    @Test
    public void boxLabelScansPassOrFailAndAreUploaded() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyBoxLabelActivity.class).setup().get();
        scan(screen, R.id.appointmentIdInput, "APT-1001");
        later(100);
        host.waitFor(() -> screen.findViewById(R.id.resultProgress).getVisibility() != View.VISIBLE);

        scan(screen, R.id.fbaLabelInput, "fba15abcd001u000001");
        scan(screen, R.id.shippingMarkInput, "tv-55x;0001");
        later(100);
        scan(screen, R.id.fbaLabelInput, "FBA15ABCD002U000001");
        scan(screen, R.id.shippingMarkInput, "TV-55X;0002");
        later(100);

        assertEquals(2, count(screen, R.id.verificationList));
        View failed = row(screen, R.id.verificationList, 0);
        assertTrue(text(failed, R.id.title).contains("Model number: TV-55X / FAN-200\nItems per box: 1 / 4"));
        assertEquals(R.drawable.icon_x_circle, icon(failed));
        assertEquals(R.drawable.icon_check_circle, icon(row(screen, R.id.verificationList, 1)));

        runStartedJob(screen, CosmosInboundShipmentVerificationSaveJob.class, UserDataService.getInstance().getUnPostedVerifications());
        JsonNode posted = host.state().path("inboundShipmentVerifications");
        assertEquals(2, posted.size());
        assertTrue(posted.get(0).path("is_passed").asBoolean());
        assertFalse(posted.get(1).path("is_passed").asBoolean());
        assertEquals("APT-1001", posted.get(1).path("appointment_id").asText());
    }

    /** A shipping mark scanned twice before the fields clear adds one record. */
    @Test
    public void boxLabelMarkScannedTwiceBeforeTheFieldsClearIsRecordedOnce() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyBoxLabelActivity.class).setup().get();
        scan(screen, R.id.appointmentIdInput, "APT-1001");
        later(100);
        host.waitFor(() -> screen.findViewById(R.id.resultProgress).getVisibility() != View.VISIBLE);
        scan(screen, R.id.fbaLabelInput, "FBA15ABCD002U000001");
        scan(screen, R.id.shippingMarkInput, "TV-55X;0002");
        scan(screen, R.id.shippingMarkInput, "TV-55X;0002");
        assertEquals(1, count(screen, R.id.verificationList));
    }

    /** A carton label, its shipment's labels loaded if new, then the box's shipping mark. */
    private void scanCarton(Activity screen, String carton, String mark) throws Exception {
        scan(screen, R.id.fbaLabelInput, carton);
        host.waitFor(() -> screen.findViewById(R.id.blockingView).getVisibility() != View.VISIBLE);
        scan(screen, R.id.shippingMarkInput, mark);
        later(200);
    }

    @Test
    public void floorLoadScansSurviveARestartUntilTheSummaryUploadsThem() throws Exception {
        ActivityController<VerifyFloorLoadedFBALabelActivity> first = Robolectric.buildActivity(VerifyFloorLoadedFBALabelActivity.class).setup();
        Activity screen = first.get();
        scan(screen, R.id.containerIdInput, "CONT-77");
        scanCarton(screen, "FBA15ABCD001U000001", "TV-55X;B0001");
        scanCarton(screen, "FBA15ABCD001U000002", "FAN-200");
        View failed = row(screen, R.id.verificationList, 0);
        assertEquals(R.drawable.icon_x_circle, icon(failed));
        assertTrue(text(failed, R.id.title).contains("Model number: FAN-200 / TV-55X\nItems per box: 0 / 1"));

        screen.findViewById(R.id.summaryBtn).performClick();
        TableRow shipment = (TableRow) ((TableLayout) ShadowDialog.getLatestDialog().findViewById(R.id.shipmentTable)).getChildAt(1);
        assertEquals("FBA15ABCD001 2 1", cell(shipment, 0) + " " + cell(shipment, 1) + " " + cell(shipment, 2));
        first.pause().stop().destroy();

        screen = Robolectric.buildActivity(VerifyFloorLoadedFBALabelActivity.class).setup().get();
        assertEquals(2, count(screen, R.id.verificationList));
        assertEquals("CONT-77", text(screen.getWindow().getDecorView(), R.id.containerIdInput));
        // newest first, the stored scans and a new one alike
        assertTrue(text(row(screen, R.id.verificationList, 0), R.id.title).startsWith("FBA15ABCD001U000002"));
        scanCarton(screen, "FBA15ABCD001U000003", "TV-55X;B0001");
        assertTrue(text(row(screen, R.id.verificationList, 0), R.id.title).startsWith("FBA15ABCD001U000003"));
        assertTrue(text(row(screen, R.id.verificationList, 2), R.id.title).startsWith("FBA15ABCD001U000001"));
        screen.findViewById(R.id.summaryBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitDialogButton).performClick();
        Activity restarted = screen;
        host.waitFor(() -> count(restarted, R.id.verificationList) == 0);

        assertEquals("Verifications posted successfully.", ShadowToast.getTextOfLatestToast());
        JsonNode posted = host.state().path("floorLoadVerifications");
        assertEquals(3, posted.size());
        assertEquals("CONT-77", posted.get(0).path("container_number").asText());
        ScanDatabaseHelper database = new ScanDatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(new FloorLoadScannedItemDao(database.getReadableDatabase()).getAll().isEmpty());
    }

    /** A carton scanned while the submit is on its way is kept, for the next submit. */
    @Test
    public void floorLoadScanMadeWhileSubmittingIsKept() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyFloorLoadedFBALabelActivity.class).setup().get();
        scan(screen, R.id.containerIdInput, "CONT-77");
        scanCarton(screen, "FBA15ABCD001U000001", "TV-55X;B0001");
        screen.findViewById(R.id.summaryBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submitDialogButton).performClick();
        scan(screen, R.id.fbaLabelInput, "FBA15ABCD001U000002");
        scan(screen, R.id.shippingMarkInput, "FAN-200");
        host.waitFor(() -> "Verifications posted successfully.".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(1, host.state().path("floorLoadVerifications").size());
        assertEquals(1, count(screen, R.id.verificationList));
        ScanDatabaseHelper database = new ScanDatabaseHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, new FloorLoadScannedItemDao(database.getReadableDatabase()).getAll().size());
    }

    @Test
    public void shippingMarkIsComparedWithTheCatalogueAndPosted() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyShippingMarkActivity.class).setup().get();
        Spinner marketplaces = screen.findViewById(R.id.marketplaceSpinner);
        marketplaces.setSelection(((ArrayAdapter<String>) marketplaces.getAdapter()).getPosition("AMAZON_USA"));
        shadowOf(Looper.getMainLooper()).idle();
        List<?> unPosted = null;
        for (String fnsku : new String[] {"x00fan20us", "X00TV55US1"}) {
            scan(screen, R.id.shippingMarkInput, "FAN-200;C01");
            host.waitFor(() -> screen.findViewById(R.id.resultProgress).getVisibility() != View.VISIBLE);
            scan(screen, R.id.productFnskuInput, fnsku);
            later(100);
            if (unPosted == null) {
                assertEquals("Passed: FAN-200 matches FNSKU X00FAN20US.", text(screen.getWindow().getDecorView(), R.id.notice));
                unPosted = UserDataService.getInstance().getUnShippingMarkPostedVerifications();
                host.waitFor(unPosted::isEmpty);
            }
        }

        assertEquals("Failed: FAN-200 expects FNSKU X00FAN20US, scanned X00TV55US1.", text(screen.getWindow().getDecorView(), R.id.notice));
        host.waitFor(unPosted::isEmpty);
        JsonNode posted = host.state().path("shippingMarkVerifications");
        assertEquals(2, posted.size());
        assertTrue(posted.get(0).path("is_passed").asBoolean());
        assertFalse(posted.get(1).path("is_passed").asBoolean());
        assertEquals("AMAZON_USA", posted.get(1).path("marketplace").asText());
    }

    @Test
    public void shipStationLabelIsValidatedAgainstItsShipment() throws Exception {
        Activity screen = Robolectric.buildActivity(ShipStationLabelActivity.class).setup().get();
        scan(screen, R.id.shippingMarkInput, "FAN-200;S1");
        scan(screen, R.id.trackingNumberInput, "JJD0002233");
        assertEquals("Please enter a valid shipping mark (i.e prefix with D, 3, 8, or 1Z).", ShadowToast.getTextOfLatestToast());

        scan(screen, R.id.trackingNumberInput, "1Z999AA10123456784");
        host.waitFor(() -> count(screen, R.id.verificationList) == 1);
        scan(screen, R.id.shippingMarkInput, "TV-55X;S2");
        scan(screen, R.id.trackingNumberInput, "1Z999AA10123456784");
        host.waitFor(() -> count(screen, R.id.verificationList) == 2);

        View failed = row(screen, R.id.verificationList, 0);
        assertEquals(R.drawable.icon_x_circle, icon(failed));
        assertEquals("1Z999AA10123456784 / TV-55X", text(failed, R.id.title));
        assertEquals("Suggested: \nX00FAN20US\nFAN200-US", text(failed, R.id.suggestedSkus));
        View passed = row(screen, R.id.verificationList, 1);
        assertEquals(R.drawable.icon_check_circle, icon(passed));
        assertEquals("Carrier Code: ups", text(passed, R.id.txt_carrier_code));
        assertEquals(2, host.state().path("shipStationLabelVerifications").size());
    }

    @Test
    public void veeqoOrderIsScannedLineByLineUntilComplete() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyVeeqoLabelActivity.class).setup().get();
        scan(screen, R.id.trackingNumberInput, "QJ123456789GB");
        host.waitFor(() -> count(screen, R.id.expectedList) == 2);
        assertEquals("TV-55X x 2", text(row(screen, R.id.expectedList, 0), R.id.modelQty));
        assertEquals("FNSKU: X00KETL9UK", text(row(screen, R.id.expectedList, 1), R.id.fnskuText));

        scan(screen, R.id.shippingMarkInput, "X00FAN20US");
        assertEquals("Incorrect Item", text(dialog(), R.id.title));
        later(1600);
        scan(screen, R.id.shippingMarkInput, "tv-55x");
        later(100);
        scan(screen, R.id.shippingMarkInput, "X00TV55UK1;7");
        later(100);
        assertEquals("TV-55X x 2", text(row(screen, R.id.scannedList, 0), R.id.modelQty));
        scan(screen, R.id.shippingMarkInput, "X00TV55UK1");
        assertEquals("Duplicate item", text(dialog(), R.id.title));
        later(1600);
        scan(screen, R.id.shippingMarkInput, "X00KETL9UK");
        assertEquals("Done", text(dialog(), R.id.successTitle));
        later(1600);
        assertEquals(0, count(screen, R.id.scannedList));

        runStartedJob(screen, VeeqoLabelVerificationSaveJob.class, UserDataService.getInstance().getUnPostedVeeqoLabelVerifications());
        JsonNode posted = host.state().path("veeqoLabelVerifications");
        assertEquals(3, posted.size());
        assertEquals("QJ123456789GB", posted.get(2).path("scanned_shipping_label").asText());
        assertEquals("X00KETL9UK", posted.get(2).path("scanned_fnsku").asText());
    }

    /** The tracking number scanned again mid-order loads the order afresh, its lines not added twice. */
    @Test
    public void veeqoOrderScannedAgainStartsAfresh() throws Exception {
        Activity screen = Robolectric.buildActivity(VerifyVeeqoLabelActivity.class).setup().get();
        scan(screen, R.id.trackingNumberInput, "QJ123456789GB");
        host.waitFor(() -> count(screen, R.id.expectedList) == 2);
        scan(screen, R.id.shippingMarkInput, "X00KETL9UK");
        later(100);
        scan(screen, R.id.trackingNumberInput, "QJ123456789GB");
        host.waitFor(() -> screen.findViewById(R.id.resultProgress).getVisibility() != View.VISIBLE);
        assertEquals(2, count(screen, R.id.expectedList));
        assertEquals(0, count(screen, R.id.scannedList));
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** What the screens say when the server has nothing for a scan, or a scan can't be one. */
    @Test
    public void unknownScansAreRefusedWithAMessage() throws Exception {
        Activity boxLabel = Robolectric.buildActivity(VerifyBoxLabelActivity.class).setup().get();
        // The cartons of APT-1001 don't pass once another appointment ID is entered.
        for (String appointment : new String[] {"APT-404", "APT-1001", "APT-1002"}) {
            scan(boxLabel, R.id.appointmentIdInput, appointment);
            later(100);
            host.waitFor(() -> boxLabel.findViewById(R.id.resultProgress).getVisibility() != View.VISIBLE);
        }
        assertEquals("No box labels found for the provided appointment ID.", ShadowToast.getTextOfLatestToast());
        scan(boxLabel, R.id.fbaLabelInput, "FBA15ABCD001U000001");
        assertEquals("Please check the appointment ID.", ShadowToast.getTextOfLatestToast());

        Activity floorLoad = Robolectric.buildActivity(VerifyFloorLoadedFBALabelActivity.class).setup().get();
        scan(floorLoad, R.id.containerIdInput, "CONT-77");
        scan(floorLoad, R.id.fbaLabelInput, "FBA1");
        host.waitFor(() -> floorLoad.findViewById(R.id.blockingView).getVisibility() != View.VISIBLE);
        assertEquals("No details found for the assigned shipments of container Number.", ShadowToast.getTextOfLatestToast());

        Activity shipStation = Robolectric.buildActivity(ShipStationLabelActivity.class).setup().get();
        scan(shipStation, R.id.shippingMarkInput, "FAN-200");
        scan(shipStation, R.id.trackingNumberInput, "1Z0000000000000000");
        host.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertEquals("Error: No shipment found for 1Z0000000000000000", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(shipStation, R.id.verificationList));
    }

    private static String cell(TableRow row, int index) {
        return ((TextView) row.getChildAt(index)).getText().toString();
    }
}
