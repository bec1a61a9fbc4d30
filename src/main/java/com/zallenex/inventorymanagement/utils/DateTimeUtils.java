/*
 * Formats a LocalDateTime with a pattern supplied by the caller; the constant pattern yields
 * values such as an HTML datetime input with seconds expects.
 */
package com.zallenex.inventorymanagement.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class DateTimeUtils {

    public static final String HTML5_DATETIME_INPUT_FORMAT_WITH_SECONDS = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Builds a new formatter on every call; an invalid pattern throws IllegalArgumentException.
     */
    public static String getFormattedDateTimeString(LocalDateTime dateTime, String format) {
        return dateTime.format(DateTimeFormatter.ofPattern(format));
    }
}
