/*
 * Numeric helpers: an Integer array for a range, US-style whole-number formatting of a float, and
 * numeric comparison of dotted version strings.
 */
package com.zallenex.inventorymanagement.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {
    public static Integer[] getArrayOfRange(int start, int stop) {
        Integer[] arr = null;
        if (stop < start) {
            arr = new Integer[0];
        } else {
            // The array is indexed by value and has stop + 1 slots, so entries below start stay
            // null; for example (2, 4) gives [null, null, 2, 3, 4].
            arr = new Integer[stop + 1];
            for (int i = start; i <= stop; i++) {
                arr[i] = i;
            }
        }
        return arr;
    }

    public static String formatWholeNumber(Float number) {
        // Create a NumberFormat instance for en_US locale
        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "US"));
        // Set maximum fraction digits to 0 to format as a whole number
        numberFormat.setMaximumFractionDigits(0);
        // Format the absolute value as a whole number
        return numberFormat.format(Math.abs(number));
    }

    /**
     * Compares numbers part by part and treats a missing part as zero: 1.10 against 1.9 gives 1,
     * and 1.0 against 1 gives 0. A non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int maxLength = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < maxLength; i++) {
            int num1 = (i < parts1.length) ? Integer.parseInt(parts1[i]) : 0;
            int num2 = (i < parts2.length) ? Integer.parseInt(parts2[i]) : 0;
            if (num1 < num2) {
                return -1;
            }
            if (num1 > num2) {
                return 1;
            }
        }
        return 0;
    }

}
