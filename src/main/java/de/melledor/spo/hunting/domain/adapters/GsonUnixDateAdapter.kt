package de.melledor.spo.hunting.domain.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Reads and writes a DateTime as Unix time in seconds; read values are in UTC. Null stays null.
 */
open class GsonUnixDateAdapter : TypeAdapter<DateTime>() {

    protected open val zone: DateTimeZone? = DateTimeZone.UTC

    override fun write(out: JsonWriter, value: DateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value.millis / 1000)
        }
    }

    override fun read(reader: JsonReader): DateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return DateTime(reader.nextLong() * 1000, zone)
    }
}
