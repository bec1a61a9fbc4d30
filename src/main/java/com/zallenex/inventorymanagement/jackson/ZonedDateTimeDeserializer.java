/*
 * Jackson deserializer that turns a JSON value's text into a ZonedDateTime using the ISO date-time
 * format.
 */
package com.zallenex.inventorymanagement.jackson;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class ZonedDateTimeDeserializer extends StdDeserializer<ZonedDateTime> {

    private static final long serialVersionUID = 1L;

    public ZonedDateTimeDeserializer() {
        super(ZonedDateTime.class);
    }

    @Override
    public ZonedDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Reading the value as a tree lets asText return its text whatever kind of token it is.
        JsonNode node = p.getCodec().readTree(p);
        // ISO_DATE_TIME treats the offset as optional, but a ZonedDateTime needs a zone or offset,
        // so text without one throws DateTimeParseException.
        return ZonedDateTime.parse(node.asText(), DateTimeFormatter.ISO_DATE_TIME);
    }

}
