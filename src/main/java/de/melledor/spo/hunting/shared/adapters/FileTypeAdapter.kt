/*
 * Stores a File in JSON as an object with a single path field and rebuilds the File from that
 * field. Only the path string is kept, so a relative path stays relative and is resolved against
 * the working directory of the process that uses it.
 */
package de.melledor.spo.hunting.shared.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.File
import java.lang.reflect.Type

class FileTypeAdapter : JsonSerializer<File?>, JsonDeserializer<File?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        type: Type,
        context: JsonDeserializationContext
    ): File? {
        return json?.let {
            // A non-object element makes asJsonObject throw, and an object without a path key
            // yields a null File.
            it.asJsonObject["path"]?.asString?.let { path -> File(path) }
        }
    }

    @Throws(JsonParseException::class)
    override fun serialize(
        src: File?,
        srcType: Type,
        context: JsonSerializationContext
    ): JsonElement {
        val obj = JsonObject()
        // a missing file is written as JSON null
        obj.add("path", src?.path?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
        return obj
    }
}
