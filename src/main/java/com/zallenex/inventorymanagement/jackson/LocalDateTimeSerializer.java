/*
 * Jackson serializer that turns each LocalDateTime into a JSON string through one static
 * formatter, built once from the pattern constant in DateTimeUtils, so every value it writes
 * shares that layout.
 */
package com.zallenex.inventorymanagement.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.zallenex.inventorymanagement.utils.DateTimeUtils;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes a LocalDateTime as a "yyyy-MM-dd'T'HH:mm:ss" string, e.g. "2024-05-06T07:08:09";
 * fractions of a second are dropped.
 */
public class LocalDateTimeSerializer extends StdSerializer<LocalDateTime> {

    private static final long serialVersionUID = 1L;

    /**
     * Built once when the class loads and shared by every call; DateTimeFormatter is immutable, so
     * concurrent serialize calls can use it.
     */
    private static final DateTimeFormatter FORMATTER =
            DateTimeFormatter.ofPattern(DateTimeUtils.HTML5_DATETIME_INPUT_FORMAT_WITH_SECONDS);

    public LocalDateTimeSerializer() {
        // Passing the handled type tells Jackson which class this serializer is for.
        super(LocalDateTime.class);
    }

    @Override
    public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeString(value.format(FORMATTER));
    }

}
