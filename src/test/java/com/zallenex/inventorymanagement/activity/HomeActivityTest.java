package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.activity.gin.activities.CreateGINActivityOne;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /** Home as the login opens it, after its lazy load (rights, warehouse, migration dialog). */
    static HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home;
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The rights hide every section (the app is being retired) but GIN, whose menu opens its screens. */
    @Test
    public void rightsLeaveGinWhoseMenuOpensItsScreens() {
        server.logIn("alice");
        HomeActivity home = start();
        for (int id : new int[] {R.id.sectionPallet, R.id.sectionInventory, R.id.sectionFbu}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnParcelTracker).getVisibility());
        View gin = home.findViewById(R.id.btnGINCreate);
        assertEquals(View.VISIBLE, gin.getVisibility());

        gin.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("GINActionDialog");
        menu.requireDialog().findViewById(R.id.btnCreateGIN).performClick();
        assertEquals(CreateGINActivityOne.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void headerIconsOpenSettingsAndHome() {
        server.logIn("alice");
        HomeActivity home = start();
        home.findViewById(R.id.headerSettingsIcon).performClick();
        Intent settingsIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        assertEquals("User: alice", ((TextView) settings.findViewById(R.id.username_txt)).getText().toString());
        settings.findViewById(R.id.headerHomeIcon).performClick();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }

    /** Closed as it is, the dialog comes back at the next Home; with "don't show again" it does not. */
    @Test
    public void migrationDialogCanBeHiddenForGood() {
        server.logIn("alice");
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals(first.getContext().getString(
                R.string.this_app_is_being_retired_please_download_the_new_wms_app_to_continue_using_these_features_gin_create_will_keep_working_here_for_now),
                text(first, R.id.dialogTitle));
        first.findViewById(R.id.btnClose).performClick();
        assertFalse(first.isShowing());

        start();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.findViewById(R.id.cbDontShowAgain).performClick();
        second.findViewById(R.id.btnClose).performClick();

        start();
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    /** Its download fetches the new WMS app's latest release and hands its file to the platform's downloads. */
    @Test
    public void migrationDownloadStartsThePlatformDownloadOfTheNewApp() throws Exception {
        server.logIn("alice");
        HomeActivity home = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE));
        server.waitFor(() -> downloads.getRequestCount() == 1);

        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://127.0.0.1:8089/gitea/git.vendor.example/org/wms-app/releases/download/v2.3.0/AcmeWMS.apk",
                shadowOf(request).getUri().toString());
        assertEquals(List.of(Pair.create("Authorization", "Basic YWxpY2U6cGxhY2Vob2xkZXItdG9rZW4=")), shadowOf(request).getRequestHeaders());
        assertEquals("Download started. You'll be notified when complete.", ShadowToast.getTextOfLatestToast());
    }
}
