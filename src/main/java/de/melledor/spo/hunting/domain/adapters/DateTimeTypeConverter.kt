/*
 * Converts Joda DateTime values to and from JSON strings for Gson, using the format set by the
 * DateType chosen at construction. serialize and deserialize each switch on that value, so a new
 * DateType needs a branch in both.
 */
package de.melledor.spo.hunting.domain.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Gson converter for DateTime. NORMAL writes the ISO-8601 text of the date, offset included, and
 * reads it back.
 */
class DateTimeTypeConverter(private val dateType: DateType) : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    enum class DateType {
        NORMAL
    }

    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        when (dateType) {
            DateType.NORMAL -> JsonPrimitive(src.toString())
        }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime =
        when (dateType) {
            // json.asString throws for a non-primitive element, and DateTime.parse throws on text
            // that is not ISO-8601.
            DateType.NORMAL -> DateTime.parse(json.asString)
        }
}
