/*
 * Gson adapter that reads and writes AnimalSpecies as its serializedName string instead of its
 * constant name. Deserialisation builds a lookup table from the enum constants the first time it
 * runs, then reuses it for every later call.
 */
package de.melledor.spo.hunting.diary.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EnumByValueAdapter : JsonDeserializer<AnimalSpecies>, JsonSerializer<AnimalSpecies> {
    /**
     * Filled on the first deserialize call and never rebuilt.
     */
    private var values: Map<String, AnimalSpecies>? = null

    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): AnimalSpecies? {
        if (values == null) {
            // The Type Gson passes is cast to the enum class so its constants can be listed.
            val concreteEnum = type as Class<AnimalSpecies>
            values = concreteEnum.enumConstants?.associateBy { it.serializedName }.orEmpty()
        }

        // An unknown string yields null rather than an exception.
        return values?.get(json.asString)
    }

    override fun serialize(
        src: AnimalSpecies,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(src.serializedName)
    }
}
