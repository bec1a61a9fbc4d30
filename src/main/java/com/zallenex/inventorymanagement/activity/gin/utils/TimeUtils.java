/*
 * Time helpers plus an EditText clear-button helper. The three adjust methods carry a device
 * interval over onto a server timestamp. They measure end minus start on the device, add that to
 * the server time and return text in the input format. parseServerTime only parses. addClearButton
 * attaches a touch listener and a text watcher to one EditText, so a trailing icon shows while
 * there is text and empties the field when it is tapped.
 */
package com.zallenex.inventorymanagement.activity.gin.utils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Works on time-of-day text only, so all three values parse onto the same day. For example,
     * start 10:00:00, end 10:05:30 and server 14:00:00 give a difference of 330000 ms and a result
     * of 14:05:30. A negative difference moves the server time back, and a sum past midnight wraps
     * because only HH:mm:ss is printed. Failures return message text instead of a time.
     */
    public static String calculateNewTime(String startTime, String endTime, String endTimeInServerTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        try {
            Date startDate = format.parse(startTime);
            Date endDate = format.parse(endTime);
            Date serverEndDate = format.parse(endTimeInServerTime);

            if (startDate != null && endDate != null && serverEndDate != null) {
                long diff = endDate.getTime() - startDate.getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(serverEndDate);
                // Two times within one day differ by less than 86,400,000 ms, so the int cast
                // stays in range.
                cal.add(Calendar.MILLISECOND, (int) (diff));

                return format.format(cal.getTime());
            } else {
                return "Invalid time format";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "Error parsing time";
        }
    }

    /**
     * Same carry-over as calculateNewTime, but on full date-times, so the added interval can cross
     * into another day. For example, device start 08:00:00.250 and end 08:00:01.750 are 1500 ms
     * apart, which puts the server time one and a half seconds later. Returns null when any input
     * fails to parse.
     */
    public static String adjustServerTime(String serverTime, String startDeviceTime, String endDeviceTime) {
        try {
            // Define formatter for fractional seconds
            DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                    .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
                    .optionalStart()
                    .appendFraction(ChronoField.MICRO_OF_SECOND, 1, 3, true) // supports 1 to 3 fraction digits
                    .optionalEnd()
                    .toFormatter();

            // All three inputs must match this one pattern; the fraction is optional and may have
            // 1 to 3 digits.
            LocalDateTime serverDateTime = LocalDateTime.parse(serverTime, formatter);
            LocalDateTime startDateTime = LocalDateTime.parse(startDeviceTime, formatter);
            LocalDateTime endDateTime = LocalDateTime.parse(endDeviceTime, formatter);

            // Negative when the end comes before the start, which moves the server time backwards.
            long elapsedMillis = ChronoUnit.MILLIS.between(startDateTime, endDateTime);
            LocalDateTime adjustedServerDateTime = serverDateTime.plus(elapsedMillis, ChronoUnit.MILLIS);

            return adjustedServerDateTime.format(formatter);
        } catch (DateTimeParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Variant with no fractional seconds: an input carrying a fraction fails to parse and yields
     * null, and the output never shows a fraction.
     */
    public static String adjustServerTime1(String serverTime, String startDeviceTime, String endDeviceTime) {
        try {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

            LocalDateTime serverDateTime = LocalDateTime.parse(serverTime, formatter);
            LocalDateTime startDateTime = LocalDateTime.parse(startDeviceTime, formatter);
            LocalDateTime endDateTime = LocalDateTime.parse(endDeviceTime, formatter);

            long elapsedMillis = ChronoUnit.MILLIS.between(startDateTime, endDateTime);
            LocalDateTime adjustedServerDateTime = serverDateTime.plus(elapsedMillis, ChronoUnit.MILLIS);

            return adjustedServerDateTime.format(formatter);
        } catch (DateTimeParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same optional 1 to 3 digit fraction as adjustServerTime and returns null instead of
     * throwing when the text does not match.
     */
    public static LocalDateTime parseServerTime(String serverTime) {
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
                .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
                .optionalStart()
                .appendFraction(ChronoField.MICRO_OF_SECOND, 1, 3, true)
                .optionalEnd()
                .toFormatter();

        try {
            return LocalDateTime.parse(serverTime, formatter);
        } catch (DateTimeParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void addClearButton(EditText editText, Drawable clearIcon) {
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }

        // Handle tap to clear
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of the relative compound drawables is the end slot, where this helper
                // places the icon.
                Drawable drawableEnd = editText.getCompoundDrawablesRelative()[2];
                if (drawableEnd != null) {
                    boolean rtl = editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    // In LTR the hit area starts at width minus icon width minus end padding. For
                    // example, width 600, icon 48 and padding 16 give 536, so taps at x ≥ 536
                    // clear the field. In RTL the icon sits on the left, so taps up to padding
                    // plus icon width count.
                    int drawableStartX = editText.getWidth() - drawableEnd.getBounds().width() - editText.getPaddingEnd();
                    if (rtl ? event.getX() <= editText.getPaddingEnd() + drawableEnd.getBounds().width()
                            : event.getX() >= drawableStartX) {
                        editText.setText("");
                        // Consuming the up event keeps it from reaching the EditText's own touch
                        // handling.
                        return true;
                    }
                }
            }
            // Other touches fall through, so focus and cursor placement still work.
            return false;
        });

        // Listen for text changes
        editText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the icon only while there is text; the other three relative drawable slots
                // are set to null.
                editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null,
                        s.length() > 0 ? clearIcon : null,
                        null);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        // Applies the same rule once right away, so text already in the field shows the icon
        // before any edit.
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null,
                editText.getText().length() > 0 ? clearIcon : null,
                null);
    }
}
