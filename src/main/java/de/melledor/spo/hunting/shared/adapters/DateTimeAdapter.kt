/*
 * Converts Joda DateTime values to and from JSON strings for Gson. Both directions use one ISO
 * formatter, so text written by serialize parses back in deserialize. The two methods share only
 * that formatter and can be called in any order.
 */
package de.melledor.spo.hunting.shared.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Serializer for [DateTime] objects
 */
class DateTimeAdapter : JsonSerializer<DateTime?>, JsonDeserializer<DateTime?> {
    private val formatter: DateTimeFormatter = ISODateTimeFormat.dateTime()

    @Throws(JsonParseException::class)
    override fun serialize(
        src: DateTime?,
        srcType: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src?.let { formatter.print(it) })
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): DateTime? {
        // Joda keeps the instant but by default moves it into the formatter's default zone, so the
        // parsed offset can differ from the one written. Malformed text throws
        // IllegalArgumentException.
        return json?.asString?.let { formatter.parseDateTime(it) }
    }
}
