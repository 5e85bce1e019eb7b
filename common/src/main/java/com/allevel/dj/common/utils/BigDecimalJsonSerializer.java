/*
 * Jackson serializer that writes BigDecimal values as JSON strings, so 12.50 becomes "12.50" and
 * keeps its scale.
 */
package com.allevel.dj.common.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Objects;

public class BigDecimalJsonSerializer extends JsonSerializer {

    @Override
    public void serialize(Object value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException {
        // Nothing is written for null values or for values that are not BigDecimal.
        if (Objects.isNull(value)) {
            return;
        }
        if (value instanceof BigDecimal) {
            jsonGenerator.writeString(value.toString());
        }

    }
}
