/*
 * Runs the WMS models through a plain ObjectMapper: a fraction of a second is dropped on write,
 * and ISO text is parsed with or without one.
 */
package com.zallenex.inventorymanagement.jackson;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zallenex.inventorymanagement.model.WMSInventoryOut;
import com.zallenex.inventorymanagement.model.WMSPallet;

import org.junit.Test;

import java.time.LocalDateTime;

public class LocalDateTimeWireFormatTest {

    /**
     * The WMS models go through the clients' default Jackson mapper: times are sent to the second
     * and read back with or without fractions.
     */
    @Test
    public void wmsTimesTravelAsIsoLocalDateTime() throws Exception {
        ObjectMapper mapper = new ObjectMapper();

        WMSInventoryOut out = new WMSInventoryOut();
        // The 123 ms fraction is set only to show that it is not written: the expected text stops
        // at seconds.
        out.setDateTime(LocalDateTime.of(2024, 5, 6, 7, 8, 9, 123_000_000));
        assertEquals("2024-05-06T07:08:09",
                mapper.readTree(mapper.writeValueAsString(out)).get("dateTime").asText());

        assertEquals(LocalDateTime.of(2024, 5, 6, 7, 8, 9),
                mapper.readValue("{\"createdDateTime\":\"2024-05-06T07:08:09\"}", WMSPallet.class).getCreatedDateTime());
        // ".5" reads as 500,000,000 nanoseconds.
        assertEquals(LocalDateTime.of(2024, 5, 6, 7, 8, 9, 500_000_000),
                mapper.readValue("{\"createdDateTime\":\"2024-05-06T07:08:09.5\"}", WMSPallet.class).getCreatedDateTime());
    }
}
