/*
 * Checks that the packaged properties load under Robolectric and contain a non-empty
 * gitea_access_token.
 */
package com.zallenex.inventorymanagement.utils;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PropertyReaderTest {

    /** The update checks read their Gitea token from the packaged res/raw/application.properties. */
    @Test
    public void readsThePackagedProperties() {
        String token = PropertyReader.getProperties(RuntimeEnvironment.getApplication()).getProperty("gitea_access_token");
        // A missing key and an empty value both fail.
        assertFalse(token == null || token.isEmpty());
    }
}
