/*
 * Robolectric tests of the user's warehouse setting. The settings spinner is filled from the
 * server, and a new choice is saved both in UserDataService and in the server state. Home fetches
 * the warehouse itself when UserDataService holds none.
 */
package com.zallenex.inventorymanagement.activity;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.zallenex.inventorymanagement.R;
import com.zallenex.inventorymanagement.StubServerRule;
import com.zallenex.inventorymanagement.model.WmsLocation;
import com.zallenex.inventorymanagement.service.UserDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsActivityTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /** The server's warehouses, the user's selected; choosing another stores it with its marketplace, here and there. */
    @Test
    public void warehouseListComesFromTheServerAndChoosingOneStoresIt() throws Exception {
        server.logIn("alice");
        UserDataService data = UserDataService.getInstance();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spinner warehouses = settings.findViewById(R.id.userWarehouseSpinner);
        // The adapter appears once the server's list has loaded, so the test waits for it before
        // counting entries.
        server.waitFor(() -> warehouses.getAdapter() != null);
        assertEquals(2, warehouses.getCount());
        assertEquals("WH-US1", ((WmsLocation) warehouses.getSelectedItem()).getCode());

        warehouses.setSelection(1);
        // Selecting position 1 starts the save; the marketplace value changing is the signal that
        // it has finished, after which the warehouse code is checked.
        server.waitFor(() -> "AMAZON_UK".equals(data.getMarketplace()));
        assertEquals("UF-UK1", data.getWarehouseCode());
        // The server-side user record, found by username in the state's users array, must carry
        // the new code too.
        assertEquals("UF-UK1", StubServer.find(server.state().path("users"), "username", "alice").path("warehouseCode").asText());
    }

    @Test
    public void homeLoadsTheUsersWarehouseWhenNoneIsStored() throws Exception {
        server.logIn("bob");
        UserDataService data = UserDataService.getInstance();
        // Clearing both values is what makes Home load them; this user's server record gives
        // UF-UK1 with the UK marketplace code.
        data.setWarehouseCode(null);
        data.setMarketplace(null);
        HomeActivityTest.start();
        server.waitFor(() -> data.getWarehouseCode() != null);
        assertEquals("UF-UK1", data.getWarehouseCode());
        assertEquals("AMAZON_UK", data.getMarketplace());
    }
}
