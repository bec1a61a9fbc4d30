/*
 * Robolectric tests of the three-step GIN creation flow. Step one collects the GIN type,
 * department, supplier, dispatch requisition and challan; step two the vehicle and driver; step
 * three photos by document type before submitting. Each step is reached through the intent started
 * by the one before, via next, and what the steps collect is read back from the DataStorageManager
 * singleton. The static helpers read, type, click and pick by view id, idling the main looper
 * where the widgets need a layout pass. photo plays the camera's part by writing a JPEG to the
 * file the app names.
 */
package com.zallenex.inventorymanagement.activity.gin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.activity.LoginActivity;
import com.zallenex.inventorymanagement.activity.gin.utils.DataStorageManager;
import com.zallenex.inventorymanagement.activity.gin.utils.FullScreenImageDialog;
import com.zallenex.inventorymanagement.dialog.GINActionDialogTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreateGINActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers, which is how the department, supplier and DR
     * searches are triggered.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Picks an entry of a dropdown field as a tap on its open list does. */
    private static void pick(Activity screen, int id, int position) {
        AutoCompleteTextView field = screen.findViewById(id);
        field.showDropDown();
        // The popup is shown on the next main-looper pass; then the field's private mPopup is read
        // by reflection and clicked at the given position.
        ShadowLooper.idleMainLooper();
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(position);
    }

    /** The texts of a result list's rows (each row is its text view). */
    private static List<String> rows(Activity screen, int id) {
        // Idling first lets the RecyclerView lay out; a holder exists only for laid-out rows, so
        // each listed row must be on screen.
        RecyclerView list = screen.findViewById(id);
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return texts;
    }

    private static View row(Activity screen, int id, int position) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) screen.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Consumes the next started intent, checks its target class and builds that activity from the
     * same intent, so extras reach the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Step one opened from Home's GIN menu, with its GIN data loaded. */
    private CreateGINActivityOne stepOne() throws InterruptedException {
        server.logIn("alice");
        // GINActionDialogTest.choose supplies the intent for the create-GIN choice, so step one
        // starts as it would from the GIN menu.
        CreateGINActivityOne one = Robolectric.buildActivity(CreateGINActivityOne.class,
                GINActionDialogTest.choose(R.id.btnCreateGIN)).setup().get();
        // The progress bar is hidden once the GIN data has loaded.
        server.waitFor(() -> visibility(one, R.id.resultProgress) == View.GONE);
        return one;
    }

    /** Fills step one: a PO-based GIN from Karachi Paper Mills (id 2) for Production (id 2). */
    private static void fill(CreateGINActivityOne one, String challan) {
        // Position 0 of the GIN types is PO-BASED; the texts 'duct' and 'paper' narrow their lists
        // so that the wanted row is at position 0.
        pick(one, R.id.gin_textview, 0);
        type(one, R.id.searchEditTextDepartment, "duct");
        row(one, R.id.recyclerViewDepartment, 0).performClick();
        type(one, R.id.searchEditTextSupplier, "paper");
        row(one, R.id.recyclerViewSupplier, 0).performClick();
        type(one, R.id.etChallanNumber, challan);
    }

    /** Steps one and two done for this challan: step three open. */
    private CreateGINActivityThree stepThree(String challan) throws InterruptedException {
        CreateGINActivityOne one = stepOne();
        fill(one, challan);
        click(one, R.id.btn_next);
        CreateGINActivityTwo two = next(one, CreateGINActivityTwo.class);
        type(two, R.id.etVehicleNumber, "LEA-2210");
        click(two, R.id.btn_next);
        return next(two, CreateGINActivityThree.class);
    }

    /** A photo of the document type at this position: the camera (the host here) writes a JPEG where the app's URI points. */
    private void photo(CreateGINActivityThree three, int docType) throws Exception {
        // Both permissions are granted first, so the camera button can go on to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // FileProvider keeps the roots it resolved, those of an earlier test's files directory, in a static cache.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        RecyclerView strip = three.findViewById(R.id.paperRecyclerView);
        // The strip size before the shot; the wait at the end needs exactly one more photo.
        int before = strip.getAdapter().getItemCount();
        pick(three, R.id.doc_textview, docType);
        click(three, R.id.btnPaperCamera);
        ShadowActivity.IntentForResult camera = shadowOf(three).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // file_paths.xml maps content://<package>/pictures/NAME to the app's Pictures files.
        Uri uri = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("pictures", uri.getPathSegments().get(0));
        File file = new File(three.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment());
        // The app must have created the target file before launching the camera.
        assertTrue(file.exists());
        // A blank 64 by 48 RGB image is written there as JPEG, as a camera would write its shot.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The result carries no data intent: the app must read the photo from the URI it passed
        // out.
        shadowOf(three).receiveResult(camera.intent, Activity.RESULT_OK, null);
        server.waitFor(() -> strip.getAdapter().getItemCount() == before + 1);
    }

    /** Step one: GIN data fills the choices, typing narrows them, DRs are searched, the challan is checked, Next stores it all. */
    @Test
    public void stepOneCollectsTheGinHeader() throws Exception {
        CreateGINActivityOne one = stepOne();
        // Two GIN types come from the loaded data, and Next with none chosen is refused.
        assertEquals(2, ((AutoCompleteTextView) one.findViewById(R.id.gin_textview)).getAdapter().getCount());
        click(one, R.id.btn_next);
        assertEquals("GIN Type is required.", ShadowToast.getTextOfLatestToast());

        type(one, R.id.searchEditTextDepartment, "o");
        // The text 'o' matches both departments, listed in this order.
        assertEquals(List.of("Stores", "Production"), rows(one, R.id.recyclerViewDepartment));
        fill(one, "DC-5001");
        assertEquals("PO-BASED", text(one, R.id.gin_textview));
        assertEquals("Production", text(one, R.id.searchEditTextDepartment));
        assertEquals("Karachi Paper Mills", text(one, R.id.searchEditTextSupplier));
        // Picking a supplier hides its result list.
        assertEquals(View.GONE, visibility(one, R.id.recyclerViewSupplier));

        type(one, R.id.etDispatchRequisition, "dr-2026-004");
        // The DR search goes through the server, so the test waits for the list; the lower-case
        // prefix matches both upper-case codes.
        server.waitFor(() -> visibility(one, R.id.recyclerViewDR) == View.VISIBLE);
        assertEquals(List.of("DR-2026-0041", "DR-2026-0042"), rows(one, R.id.recyclerViewDR));
        row(one, R.id.recyclerViewDR, 1).performClick();
        assertEquals("DR-2026-0042", text(one, R.id.etDispatchRequisition));

        // The seed's GIN-1 has Karachi Paper Mills' challan DC-5001.
        click(one, R.id.btn_check_challan);
        // DC-5001 already belongs to a GIN of this supplier, so the warning shows; DC-7001 is free
        // and hides it.
        server.waitFor(() -> visibility(one, R.id.txt_dc_exist) == View.VISIBLE);
        type(one, R.id.etChallanNumber, "DC-7001");
        click(one, R.id.btn_check_challan);
        server.waitFor(() -> visibility(one, R.id.txt_dc_exist) == View.GONE);

        click(one, R.id.btn_next);
        next(one, CreateGINActivityTwo.class);
        DataStorageManager data = DataStorageManager.getInstance();
        // Department and supplier are stored as id strings, both 2 here, next to the chosen DR and
        // the last challan typed.
        assertEquals(List.of("PO-BASED", "2", "2", "DR-2026-0042", "DC-7001"), List.of(data.getGinType(),
                data.getDepartmentId(), data.getSupplierId(), data.getDispatchRequisitionCode(), data.getDeliveryChallanNumber()));
    }

    /** A DR-based GIN hides the supplier and needs a dispatch requisition instead. */
    @Test
    public void drBasedGinNeedsARequisition() throws Exception {
        CreateGINActivityOne one = stepOne();
        pick(one, R.id.gin_textview, 1);
        // Position 1 is the DR-based type, which hides the supplier field at once.
        assertEquals(View.GONE, visibility(one, R.id.searchEditTextSupplier));
        type(one, R.id.searchEditTextDepartment, "stor");
        row(one, R.id.recyclerViewDepartment, 0).performClick();
        type(one, R.id.etChallanNumber, "DC-7002");
        click(one, R.id.btn_next);
        assertEquals("DR is required.", ShadowToast.getTextOfLatestToast());
        // Refused input starts no activity.
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    /** Step two: vehicle, driver and PO reference survive going back; Next opens step three. */
    @Test
    public void stepTwoKeepsVehicleAndDriver() throws Exception {
        CreateGINActivityOne one = stepOne();
        fill(one, "DC-7001");
        click(one, R.id.btn_next);
        CreateGINActivityTwo two = next(one, CreateGINActivityTwo.class);
        click(two, R.id.btn_next);
        assertEquals("Vehicle Number is required.", ShadowToast.getTextOfLatestToast());
        // fields and values are parallel arrays, paired by index.
        int[] fields = {R.id.etVehicleNumber, R.id.etVehicleType, R.id.etDriverName, R.id.etDriverCnic, R.id.etPO};
        String[] values = {"LEA-2210", "Truck", "Imran Ali", "42101-1234567-1", "PO-88"};
        for (int i = 0; i < fields.length; i++) {
            type(two, fields[i], values[i]);
        }
        click(two, R.id.img_back);
        assertTrue(two.isFinishing());

        // A new instance built without an intent shows the same five values, so they are kept
        // beyond the finished activity.
        CreateGINActivityTwo again = Robolectric.buildActivity(CreateGINActivityTwo.class).setup().get();
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(again, fields[i]));
        }
        click(again, R.id.btn_next);
        assertEquals(CreateGINActivityThree.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Step three: photos per document type are shown, opened and deleted; submit saves the GIN, shows its code, and takes the challan. */
    @Test
    public void stepThreeSubmitsTheGinWithItsPhotos() throws Exception {
        CreateGINActivityThree three = stepThree("DC-7001");
        // Three document types are offered, and Next with no photo is refused.
        assertEquals(3, ((AutoCompleteTextView) three.findViewById(R.id.doc_textview)).getAdapter().getCount());
        click(three, R.id.btn_next);
        assertEquals("Pictures are required.", ShadowToast.getTextOfLatestToast());

        photo(three, 0);
        photo(three, 1);
        // The second photo was taken with document type 1, whose title is Invoice.
        assertEquals("Invoice", ((TextView) row(three, R.id.paperRecyclerView, 1).findViewById(R.id.docTypeTitle)).getText().toString());
        row(three, R.id.paperRecyclerView, 0).findViewById(R.id.imageView).performClick();
        ShadowLooper.idleMainLooper();
        FullScreenImageDialog full = (FullScreenImageDialog) three.getSupportFragmentManager().findFragmentByTag("FullScreenImageDialog");
        // The full-screen dialog has decoded the tapped photo into its image view.
        assertNotNull(((ImageView) full.getDialog().findViewById(R.id.img_view)).getDrawable());
        full.getDialog().findViewById(R.id.btn_close).performClick();
        row(three, R.id.paperRecyclerView, 1).findViewById(R.id.btnDelete).performClick();
        // Deleting the second photo leaves only the photo of document type 0.
        assertEquals(1, ((RecyclerView) three.findViewById(R.id.paperRecyclerView)).getAdapter().getItemCount());

        click(three, R.id.btn_next);
        Dialog submit = ShadowDialog.getLatestDialog();
        submit.findViewById(R.id.btnYes).performClick();
        // After Yes the test waits for a newer dialog, whose title holds the new GIN's code, GIN-2
        // after the seeded GIN-1.
        server.waitFor(() -> ShadowDialog.getLatestDialog() != submit);
        assertEquals("GIN-2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogTitle)).getText().toString());
        // Index 1 is the new GIN, after the seeded one at index 0.
        JsonNode gin = server.server().list("gins").get(1);
        assertEquals("LEA-2210", gin.path("vehicleNumber").asText());
        assertEquals(1, gin.path("documents").size());
        // The remaining photo, picked at list position 0, is saved with document type id 1.
        assertEquals(1, gin.path("documents").get(0).path("typeId").asInt());
        // Photos are uploaded as JPEG data URIs in photoBlob.
        assertTrue(gin.path("documents").get(0).path("photoBlob").asText().startsWith("data:image/jpeg;base64,"));

        // A fresh step one now finds DC-7001 taken by the GIN just saved.
        CreateGINActivityOne again = stepOne();
        fill(again, "DC-7001");
        click(again, R.id.btn_check_challan);
        server.waitFor(() -> visibility(again, R.id.txt_dc_exist) == View.VISIBLE);
    }

    /** Turning the device while a photo is open full screen brings step three back with it. */
    @Test
    public void aTurnWithAPhotoOpenKeepsStepThree() throws Exception {
        CreateGINActivityThree three = stepThree("DC-7001");
        photo(three, 0);
        row(three, R.id.paperRecyclerView, 0).findViewById(R.id.imageView).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow's private controller field gives the ActivityController that built the
        // activity, so recreate can destroy and rebuild it as a turn does.
        ActivityController<CreateGINActivityThree> controller = ReflectionHelpers.getField(shadowOf(three), "controller");
        controller.recreate();
        // The FullScreenImageDialog fragment is restored on the rebuilt activity.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("FullScreenImageDialog"));
    }

    /** The server refuses a challan that already has a GIN: its message shows and nothing is saved. */
    @Test
    public void refusedGinShowsTheServersMessage() throws Exception {
        CreateGINActivityThree three = stepThree("DC-5001");
        photo(three, 0);
        click(three, R.id.btn_next);
        Dialog submit = ShadowDialog.getLatestDialog();
        submit.findViewById(R.id.btnYes).performClick();
        // The refusal ends with the progress hidden, which is what the test waits on.
        server.waitFor(() -> visibility(three, R.id.resultProgress) == View.GONE);
        assertEquals("A GIN already exists against this supplier and challan.", ShadowToast.getTextOfLatestToast());
        // The confirm dialog is still the newest one: no result dialog followed the refusal.
        assertSame(submit, ShadowDialog.getLatestDialog());
        // The GIN list still has only the seeded entry, and the challan remains stored.
        assertEquals(1, server.server().list("gins").size());
        assertEquals("DC-5001", DataStorageManager.getInstance().getDeliveryChallanNumber());
    }

    /** Step three without the document types of step one is taken as an ended session. */
    @Test
    public void stepThreeWithoutGinDataGoesToLogin() {
        // No login and no step one run before this build.
        CreateGINActivityThree three = Robolectric.buildActivity(CreateGINActivityThree.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertTrue(three.isFinishing());
    }
}
