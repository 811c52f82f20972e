/*
 * Converts Joda LocalDate values to and from plain ISO date strings (year-month-day, with no time
 * or zone) for Gson. One formatter is shared by both directions.
 */
package de.melledor.spo.hunting.shared.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

class LocalDateAdapter : JsonSerializer<LocalDate?>, JsonDeserializer<LocalDate?> {
    private val formatter: DateTimeFormatter = ISODateTimeFormat.date()

    @Throws(JsonParseException::class)
    override fun serialize(
        src: LocalDate?,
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
    ): LocalDate? {
        // The parser must consume the whole text and the date pattern stops before the time. A
        // full date-time string, such as one written by DateTimeAdapter, is therefore rejected
        // with IllegalArgumentException.
        return json?.asString?.let { formatter.parseLocalDate(it) }
    }
}
