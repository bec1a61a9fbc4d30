/*
 * Stateless string helpers: null and empty checks, lenient number parsing that falls back to zero,
 * comma-separated list conversion, phone-number reformatting, masking and padding, and a
 * case-insensitive substring search. The methods are independent, except that the list converters
 * reuse one another and containsIgnoreCase delegates to the private regionMatches.
 */
package com.zallenex.inventorymanagement.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StringUtils {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Turns true at the first value that is null, empty or parses to zero, and the flag then stays
     * set. So ("5", "0", "7") gives true, ("5", "7") gives false, and no values gives false.
     * Values up to that first hit are parsed as longs, so non-numeric text before it throws
     * NumberFormatException.
     */
    public static boolean isAnyNotZero(String... values) {
        boolean result = false;
        for (String val : values) {
            if (result || isNullEmptyOrZero(val)) {
                result = true;
                continue;
            }
            result = false;
        }
        return result;
    }

    /**
     * True when at least one value has text; once set the flag stays true. No values gives false.
     */
    public static boolean isAnyNotNullOrEmpty(String... values) {
        boolean result = false;
        for (String val : values) {
            if (result || !isNullOrEmpty(val)) {
                result = true;
                continue;
            }
            result = false;
        }
        return result;
    }

    /**
     * Returns false at the first value with text; no values gives true.
     */
    public static boolean areAllNullOrEmpty(String... values) {
        for (String val : values) {
            if (!isNullOrEmpty(val)) {
                return false;
            }
        }
        return true;
    }

    /**
     * replaceLast("a-b-c", "-", "+") gives "a-b+c"; when the search text is absent the input comes
     * back unchanged.
     */
    public static String replaceLast(String string, String toReplace, String replacement) {
        int pos = string.lastIndexOf(toReplace);
        if (pos > -1) {
            return string.substring(0, pos)
                    + replacement
                    + string.substring(pos + toReplace.length());
        } else {
            return string;
        }
    }

    /**
     * Reverses by UTF-16 unit, so the two halves of a surrogate pair come out swapped.
     */
    public static String reverseString(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<s.length(); i++) {
            sb.append(s.charAt(s.length()-1-i));
        }
        return sb.toString();
    }

    /**
     * Puts d before each space-separated word: ("red blue", "+") gives "+red +blue". Consecutive
     * spaces produce empty tokens, which come out as a bare d.
     */
    public static String formatAgainstPhraseValues(String col, String d) {
        String[] toTransform = col.split(" ");
        for (int i=0;i<toTransform.length;i++) {
            toTransform[i] = d+toTransform[i].trim();
        }
        return String.join(" ", toTransform);
    }

    /**
     * Null or unparsable input gives 0, so callers cannot tell a real zero from bad input;
     * strToDouble and strToLong follow the same rule.
     */
    public static float stringToFloat(String val) {
        float value = 0.0f;

        try {
            value = Float.parseFloat(val);
        } catch (Exception ex) {
            value = 0.0f;
        }

        return value;
    }
    public static double strToDouble(String data) {
        double value;

        try {
            value = Double.parseDouble(data);
        } catch (Exception ex) {
            value = 0;
        }

        return value;
    }
    public static long strToLong(String data) {
        long value;

        try {
            value = Long.parseLong(data);
        } catch (Exception ex) {
            value = 0;
        }

        return value;
    }

    /**
     * A null on either side gives false, so two nulls do not compare equal.
     */
    public static boolean compare(String str1, String str2) {
        return (str1 != null && str2 != null
                && str1.equalsIgnoreCase(new String(str2)));
    }

    /**
     * Null or empty input gives null rather than a match-all pattern.
     */
    public static String makeLikeForSql(String val) {
        return !isNullOrEmpty(val) ? "%"+val+"%" : null;
    }

    /**
     * Appends the first second of the day to a date string; null or empty input stays null.
     */
    public static String makeStartDateTimeByDateString(String val) {
        return !isNullOrEmpty(val) ? val+" 00:00:00" : null;
    }

    /**
     * Appends the last second of the day, pairing with the start variant to cover a whole day
     * inclusively.
     */
    public static String makeEndDateTimeByDateString(String val) {
        return !isNullOrEmpty(val) ? val+" 23:59:59" : null;
    }

    /**
     * Inserts the replacement before every gap-th character: ("123456", 3, "-") gives "123-456". A
     * zero gap throws ArithmeticException from the modulo once the string is longer than one
     * character.
     */
    public static String replaceAt(String str, int gap, String replacement) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0 && i % gap == 0) {
                sb.append(replacement);
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Converts an international number to local form with a space after the first four characters:
     * "92-300-1234567" and "+92-300-1234567" both become "0300 1234567". A leading 9 replaces the
     * first two characters with 0, and a leading + replaces the first three. Input too short for
     * the fixed positions that are read or inserted at throws StringIndexOutOfBoundsException.
     */
    public static String getNumberStartWithZero(String number) {
        if (isNullOrEmpty(number)) {
            return "-";
        }
        StringBuilder finalNum = new StringBuilder(number);
        if (finalNum.charAt(0) == '9') {
            finalNum.replace(0, 2, "0");
            if (finalNum.charAt(1) == '-') {
                finalNum.deleteCharAt(1);
            }
            if (finalNum.charAt(4) == '-') {
                finalNum.deleteCharAt(4);
            }
        }
        else if (finalNum.charAt(0) == '+') {
            finalNum.replace(0, 3, "0");
            if (finalNum.charAt(1) == '-') {
                finalNum.deleteCharAt(1);
            }
            if (finalNum.charAt(4) == '-') {
                finalNum.deleteCharAt(4);
            }
        }

        finalNum.insert(4, " ");
        return finalNum.toString();
    }

    /**
     * Keeps only the part before the first comma and removes whitespace. A leading 0 becomes 92,
     * and a dash at index 5 is removed: "0300-1234567, 0321" becomes "923001234567".
     */
    public static String getNumberStartWithNonZero(String number) {
        if (isNullOrEmpty(number)) {
            return "-";
        }
        number = number.split(",")[0]
                .replaceAll("\\s+", "");
        StringBuilder finalNum = new StringBuilder(number);

        if (finalNum.charAt(0) == '0') {
            finalNum.replace(0, 1, "92");
        }
        if (finalNum.length() >= 6) {
            if (finalNum.charAt(5) == '-') {
                finalNum.replace(5, 6, "");
            }
        }

        return finalNum.toString();
    }

    /**
     * Removes every space and dash, then turns a leading 0 into 92 or drops a leading +.
     * "0300-1234567" and "+92 300-1234567" both give "923001234567".
     */
    public static String formatNumber(String number) {
        if (isNullOrEmpty(number)) {
            return "-";
        }
        number = number.replaceAll("\\s+", "");
        number = number.replaceAll("-", "");
        StringBuilder finalNum = new StringBuilder(number);

        if (finalNum.charAt(0) == '0') {
            finalNum.replace(0, 1, "92");
        } else if (finalNum.charAt(0) == '+') {
            finalNum.replace(0, 1, "");
        }
        return finalNum.toString();
    }

    /**
     * Left-pads with spaces up to len and upper-cases: ("ab", 5) gives "   AB". Content at or over
     * len is only upper-cased and cut to at most 45 characters, whatever len is.
     */
    public static String padString(String content, int len) {
        int toPadLen = len - content.length();
        String toPad = "";
        if (toPadLen > 0) {
            for (int i = 0; i < toPadLen; i++) {
                toPad += " ";
            }
            toPad += content.toString().toUpperCase(Locale.ROOT);
        } else {
            String upper = content.toString().toUpperCase(Locale.ROOT);
            toPad = upper.substring(0, Math.min(45, upper.length()));
        }
        return toPad;
    }

    /**
     * Upper-cases with the device's default locale, unlike padString's Locale.ROOT, and joins
     * whitespace runs with underscores: " red box " gives "RED_BOX".
     */
    public static String createCode(String value) {
        String code = value.trim().toUpperCase();
        code = code.replaceAll("\\s+", "_");
        return code;
    }

    public static String[] getArrayFromCommaSeparatedString(String val) {
        // Whitespace around each comma is dropped, and split discards trailing empty fields, so
        // "a, b," gives [a, b].
        return !isNullOrEmpty(val) ? val.split("\\s*,\\s*") : new String[0];
    }

    /**
     * Duplicates collapse in the set; any non-numeric entry throws NumberFormatException.
     */
    public static Set<Long> getLongListFromCommaSeparatedString(String val) {
        return !isNullOrEmpty(val) ? Arrays.stream(val.split("\\s*,\\s*"))
                .map(s -> Long.parseLong(s))
                .collect(Collectors.toSet()) : new HashSet<Long>();
    }

    /**
     * Unparsable entries become 0 through strToLong; a null array gives an empty array.
     */
    public static Long[] stringArrayToLongArray(String[] strings) {
        if (strings != null) {
            Long[] arr = new Long[strings.length];
            for (int i=0;i<strings.length;i++) {
                arr[i] = StringUtils.strToLong(strings[i]);
            }
            return arr;
        }
        return new Long[0];
    }

    /**
     * this function encodes the email string,
     * shows the first two characters as it is,
     * shows * in place of the characters in between,
     * shows the last 6 characters as it is
     */
    public static String encodeEmail(String email) {
        if (email.length() == 0) {
            return "";
        }

        int distanceFromStart = 2;
        int distanceFromEnd = 6;
        StringBuilder sb = new StringBuilder(email);

        int end = email.length() - distanceFromEnd;
        // Each step writes a star at i and deletes the shifted original character, so the length
        // never changes: the nine-character "abcdefghi" gives "ab*defghi". Input of eight
        // characters or fewer comes back unchanged, because end does not exceed 2.
        for(int i = distanceFromStart; i < end; i++) {
            sb.insert(i, "*");
            sb.deleteCharAt(i + 1);
        }

        return sb.toString();
    }

    /**
     * Joins with commas and no spaces: [1, 2, 3] gives "1,2,3". Null or empty input gives "", and
     * a null element appears as the text null.
     */
    public static String getCommaSeparatedString(List<Long> items) {
        StringBuilder ids = new StringBuilder();
        if (items != null) {
            for (int i=0;i<items.size();i++) {
                if (i < (items.size()-1)) {
                    ids.append(String.valueOf(items.get(i)) + ",");
                }
                else {
                    ids.append(items.get(i));
                }
            }
        }
        return ids.toString();
    }

    /**
     * The order follows the set's iteration order, so a HashSet gives no fixed order.
     */
    public static String getCommaSeparatedString(Set<Long> items) {
        StringBuilder val = new StringBuilder();
        if (items != null) {
            val.append(getCommaSeparatedString(new ArrayList<>(items)));
        }
        return val.toString();
    }

    /**
     * "00" counts as zero, and non-numeric text throws NumberFormatException rather than returning
     * false.
     */
    public static boolean isNullEmptyOrZero(String value) {
        return (value == null || value.isEmpty() || Long.parseLong(value) == 0);
    }

    /**
     * Null or empty input gives an empty set, and duplicate entries collapse.
     */
    public static Set<String> getSetFromCommaSeparatedString(String str) {
        Set<String> set = null;

        String[] arr = getArrayFromCommaSeparatedString(str);
        if (arr != null) {
            set = new HashSet<>(Arrays.asList(arr));
        } else {
            set = new HashSet<>();
        }

        return set;
    }

    public static boolean isValidEmail(String email) {
        if (StringUtils.isNullOrEmpty(email)) {
            return false;
        }

        String emailRegex = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";
        Pattern pattern = Pattern.compile(emailRegex);
        Matcher matcher = pattern.matcher(email);

        return matcher.matches();
    }

    public static boolean containsIgnoreCase(CharSequence str, CharSequence searchStr) {

        if(str == null || searchStr == null) {
            return false;
        }

        // Tries every start offset from 0 up to the length difference. An empty search string
        // matches at offset 0, and a search string longer than str makes the bound negative, so
        // the result is false.
        final int length = searchStr.length();
        final int lengthStr = str.length() - length;

        for (int i = 0; i <= lengthStr; i++) {
            if (regionMatches(str, true, i, searchStr, 0, length)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like String.regionMatches for any CharSequence; when both arguments are Strings it
     * calls that method directly.
     */
    private static boolean regionMatches(CharSequence cs, final boolean ignoreCase, final int thisStart,
                                         final CharSequence substring, final int start, final int length)    {
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;

        final int srcLen = cs.length() - thisStart;
        final int otherLen = substring.length() - start;

        // Negative offsets or lengths, or a region running past the end of either sequence, count
        // as no match.
        if (thisStart < 0 || start < 0 || length < 0) {
            return false;
        }

        if (srcLen < length || otherLen < length) {
            return false;
        }

        while (tmpLen-- > 0) {
            final char c1 = cs.charAt(index1++);
            final char c2 = substring.charAt(index2++);

            if (c1 == c2) {
                continue;
            }

            if (!ignoreCase) {
                return false;
            }

            // Compares both the upper-case and the lower-case forms, because some characters map
            // between cases in only one direction.
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes a trailing "BOX" in any case and trims: " Pallet 3 box " gives "Pallet 3". Without
     * the suffix the original untrimmed string is returned, and null gives "". Text shorter than
     * three characters after trimming never matches, because regionMatches rejects the negative
     * offset.
     */
    public static String getBeforeBox(String str) {

        if (str == null) {
            return "";
        }

        String stripedStr = str.trim();
        if (stripedStr.regionMatches(true, stripedStr.length() - 3, "BOX", 0, 3)) {
            return stripedStr.substring(0, stripedStr.length() - 3).trim();
        }

        return str;
    }
}
