package com.zallenex.inventorymanagement.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.activity.gin.activities.CreateGINActivityOne;
import com.zallenex.inventorymanagement.activity.waterintake.activities.WaterIntakeLogsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GINActionDialogTest {

    /**
     * Shows the dialog as Home's GIN button does, taps one of its buttons and returns the intent
     * of the screen that it starts; the GIN screens' tests start from here.
     */
    public static Intent choose(int button) {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GINActionDialog dialog = new GINActionDialog();
        dialog.show(home.getSupportFragmentManager(), "GINActionDialog");
        ShadowLooper.idleMainLooper();
        dialog.getDialog().findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("GINActionDialog"));
        return shadowOf(home).getNextStartedActivity();
    }

    /** "Water intake" opens the logs, the other choice a new GIN; either closes the menu. */
    @Test
    public void eachChoiceOpensItsScreen() {
        assertEquals(WaterIntakeLogsActivity.class.getName(), choose(R.id.btnWaterIntakeLogs).getComponent().getClassName());
        assertEquals(CreateGINActivityOne.class.getName(), choose(R.id.btnCreateGIN).getComponent().getClassName());
    }
}
