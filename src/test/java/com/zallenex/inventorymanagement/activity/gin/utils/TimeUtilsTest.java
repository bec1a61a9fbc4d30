package com.zallenex.inventorymanagement.activity.gin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDateTime;

import org.junit.Test;

public class TimeUtilsTest {

    /** A GIN photo's time stamp is the server time moved on by the time spent on the device. */
    @Test
    public void adjustServerTimeAddsTheDeviceGap() {
        assertEquals("2026-12-01T08:00:01.5",
                TimeUtils.adjustServerTime("2026-12-01T08:00:00", "2026-12-16T10:00:00", "2026-12-16T10:00:01.5"));
        assertNull(TimeUtils.adjustServerTime("01/12/2026 08:00", "2026-12-16T10:00:00", "2026-12-16T10:00:01"));
    }

    @Test
    public void parseServerTimeTakesOptionalFraction() {
        assertEquals(LocalDateTime.of(2026, 12, 1, 8, 0, 0, 123_000_000),
                TimeUtils.parseServerTime("2026-12-01T08:00:00.123"));
        assertNull(TimeUtils.parseServerTime("2026-12-01 08:00:00"));
    }
}
