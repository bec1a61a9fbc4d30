/*
 * Robolectric tests of the app's release check at three entry points: the login screen, the
 * settings button and Home's verify-label button. Each test first runs the check against the
 * seeded release and expects no prompt. It then calls publishNewerRelease to add v1.1.0 to the
 * server state and repeats the check, expecting an update prompt or a view intent for the asset's
 * download URL.
 */
package com.zallenex.inventorymanagement.activity;

import static com.zallenex.inventorymanagement.activity.HomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The release checks call the app's fixed https release host, which the tests' JVM settings lead
 * to the replacement server (stubs/server HttpsFront, see README). The app is v1.0.0, as is the
 * seeded latest release.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UpdateCheckTest {

    /**
     * The asset URL the server hands out; the app must open it verbatim, so tests compare the
     * intent's data string against it.
     */
    private static final String DOWNLOAD = "http://127.0.0.1:8089/gitea/git.inventory-host.example/warehouse/inventory-android-app/releases/download/v1.1.0/app.apk";

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * Appends to the state's releases array an entry for the app's repository named v1.1.0, with a
     * single asset whose browser_download_url is DOWNLOAD.
     */
    private void publishNewerRelease() {
        ObjectNode release = server.state().withArrayProperty("releases").addObject()
                .put("repo", "git.inventory-host.example/warehouse/inventory-android-app").put("name", "v1.1.0");
        release.putArray("assets").addObject().put("browser_download_url", DOWNLOAD);
    }

    @Test
    public void loginShowsTheUpdateDialogForANewerReleaseOnly() throws Exception {
        // With only the seeded release, equal to the installed version, login shows no dialog.
        LoginActivityTest.start(server);
        assertNull(ShadowDialog.getLatestDialog());

        publishNewerRelease();
        LoginActivity login = LoginActivityTest.start(server);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You are using an old version of app. Latest version is v-1.1.0\nPlease Update to latest version",
                text(dialog, R.id.dialogTitle));
        // The close button is hidden, so the login prompt offers Yes alone.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnClose).getVisibility());
        dialog.findViewById(R.id.btnYes).performClick();
        Intent update = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(DOWNLOAD, update.getDataString());
    }

    @Test
    public void settingsCheckUpdateOpensANewerReleaseOnly() throws Exception {
        server.logIn("alice");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View check = settings.findViewById(R.id.checkUpdateBtn);
        check.performClick();
        // The button is disabled while the check runs; waiting for it to be enabled again marks
        // the end of the check.
        server.waitFor(check::isEnabled);
        assertEquals("Latest version is already installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        publishNewerRelease();
        check.performClick();
        server.waitFor(check::isEnabled);
        assertEquals("Updating to version v1.1.0", ShadowToast.getTextOfLatestToast());
        assertEquals(DOWNLOAD, shadowOf(settings).getNextStartedActivity().getDataString());
    }

    /** Rights are kept in memory only: after a restart of the process Home shows every button. */
    @Test
    public void homeChecksForAnUpdateBeforeTheShipStationScreen() throws Exception {
        server.logIn("alice");
        // Without rights the verify button is shown, so the click below reaches the release check.
        UserDataService.getInstance().setRights(null);
        HomeActivity home = HomeActivityTest.start();
        View verify = home.findViewById(R.id.btnVerifyShipStationLabel);
        verify.performClick();
        // peek leaves the intent queued, so getNextStartedActivity can still read and consume it.
        server.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(ShipStationLabelActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        publishNewerRelease();
        // The newest dialog at this point is kept only to compare by identity, so the wait below
        // ends when the click raises a new one.
        Dialog migration = ShadowDialog.getLatestDialog();
        verify.performClick();
        server.waitFor(() -> ShadowDialog.getLatestDialog() != migration);
        assertEquals("You are using an old version. Latest is v-1.1.0\nPlease Update to latest version",
                text(ShadowDialog.getLatestDialog(), R.id.dialogTitle));
        // With a newer release published, the label screen is not opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
