/*
 * Robolectric test that PalletModifyDialog and ClearLocationDialog report a tapped button to the
 * activity hosting them and then dismiss themselves. Host records every answer in order.
 * showAndClick shows a dialog, idles the looper so the dialog exists, taps a button, then idles
 * again so the dismissal is committed before the fragment is looked up.
 */
package com.zallenex.inventorymanagement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zallenex.inventorymanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogsTest {

    /**
     * The class is public and static so Robolectric can create it. Its two methods serve both
     * listener interfaces, which is why one host can receive the answers from both dialogs.
     */
    public static class Host extends AppCompatActivity
            implements PalletModifyDialog.PelletModifyListener, ClearLocationDialog.ClearLocationListener {
        final List<String> answers = new ArrayList<>();

        @Override
        public void onYesClicked() {
            answers.add("yes");
        }

        @Override
        public void onNoClicked() {
            answers.add("no");
        }
    }

    private static void showAndClick(Host host, DialogFragment dialog, int button) {
        dialog.show(host.getSupportFragmentManager(), "dialog");
        // Idling runs the pending fragment transaction, so getDialog is no longer null.
        ShadowLooper.idleMainLooper();
        // The host waits behind a loader for the answer, so Back or an outside tap must not close it.
        assertFalse(dialog.isCancelable());
        dialog.getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        // A null lookup after the tap shows the dialog dismissed itself.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** Each confirmation answers its host once, through the listener the host implements. */
    @Test
    public void answersReachTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        showAndClick(host, new PalletModifyDialog(), R.id.btnYes);
        showAndClick(host, new ClearLocationDialog(), R.id.btnNo);
        // "yes" followed by "no" shows that each dialog called the host exactly once, with the
        // button that was tapped.
        assertEquals(List.of("yes", "no"), host.answers);
    }
}
