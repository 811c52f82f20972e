/*
 * Gson serializer for Double values that yields a null element for NaN and a number primitive
 * otherwise, because JSON has no NaN literal.
 */
package de.melledor.spo.hunting.shared.extensions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DoubleNaNSerializer implements JsonSerializer<Double> {
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        if (src != null && Double.isNaN(src)) {
            // Gson writes a null element from a serializer as JSON null, so a NaN field appears as
            // null in the output.
            return null;
        }
        return new JsonPrimitive(src);
    }
}
