/*
 * Robolectric tests of three spinner adapters: the mappings from position and row id that the
 * screens use to read a selection, and how the warehouse adapter picks its default index.
 */
package com.zallenex.inventorymanagement.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zallenex.inventorymanagement.model.ItemConfiguration;
import com.zallenex.inventorymanagement.model.WmsLocation;
import com.zallenex.inventorymanagement.utils.NumberUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinnerAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Quantity spinners store the position as the quantity and configuration spinners store the row id as the config id. */
    @Test
    public void positionIsQuantityAndItemIdIsConfigurationId() {
        // The range starts at 0, so position 42 holds the value 42.
        IntegerArrayAdapter quantities = new IntegerArrayAdapter(context, NumberUtils.getArrayOfRange(0, 100));
        assertEquals(Integer.valueOf(42), quantities.getItem(42));

        ItemConfiguration single = new ItemConfiguration();
        single.setId(11);
        ItemConfiguration twelve = new ItemConfiguration();
        twelve.setId(27);
        ItemConfigurationAdapter configurations = new ItemConfigurationAdapter(context, Arrays.asList(single, twelve));
        // getItemId returns the configuration's own id (27), not its position (1).
        assertEquals(27L, configurations.getItemId(1));
        // A null list gives a count of 0 instead of failing.
        assertEquals(0, new ItemConfigurationAdapter(context, null).getCount());
    }

    /** Settings preselects the user's warehouse by code, ignoring case, and falls back to the first. */
    @Test
    public void warehouseIndexByCode() {
        WmsLocation karachi = new WmsLocation();
        karachi.setCode("KHI01");
        WmsLocation lahore = new WmsLocation();
        lahore.setCode("UF02");
        WmsLocationAdapter adapter = new WmsLocationAdapter(context, Arrays.asList(karachi, lahore));

        // "uf02" finds "UF02" at index 1 despite the difference in case.
        assertEquals(1, adapter.getIndexByCode("uf02"));
        // An unknown code falls back to index 0, and so does a null code on the next line.
        assertEquals(0, adapter.getIndexByCode("XX"));
        assertEquals(0, adapter.getIndexByCode(null));
    }
}
