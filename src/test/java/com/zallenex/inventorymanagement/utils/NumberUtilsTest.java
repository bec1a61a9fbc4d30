package com.zallenex.inventorymanagement.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NumberUtilsTest {

    /** The update check compares versionName with a release name segment by segment. */
    @Test
    public void compareVersionsIsNumericPerSegment() {
        assertEquals(1, NumberUtils.compareVersions("1.10", "1.9"));
        assertEquals(-1, NumberUtils.compareVersions("1.0.0", "1.0.1"));
        assertEquals(0, NumberUtils.compareVersions("1.2", "1.2.0"));
        assertThrows(NumberFormatException.class, () -> NumberUtils.compareVersions("1.0-beta", "1.0"));
    }

    /** Quantity spinners select by value, so the array is indexed by value. */
    @Test
    public void arrayOfRangeIsIndexedByValue() {
        assertArrayEquals(new Integer[]{null, null, 2, 3, 4}, NumberUtils.getArrayOfRange(2, 4));
        assertEquals(0, NumberUtils.getArrayOfRange(3, 2).length);
    }
}
