/*
 * Converts category names to and from plain JSON strings for Gson. Reading maps the string through
 * the category name mapper, and writing picks the name field by the concrete type.
 */
package de.melledor.spo.hunting.products.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import de.melledor.spo.hunting.products.MyProductsCategoryNameMapper

import java.lang.reflect.Type

class CategoryByNameAdapter : JsonDeserializer<IMyProductsCategoryName>, JsonSerializer<IMyProductsCategoryName> {
    override fun deserialize(
        json: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): IMyProductsCategoryName? {
        // Gson's asString throws for a JSON object, so the category is expected as a primitive
        // value.
        val value = json.asString
        return MyProductsCategoryNameMapper.fromDefaultName(value)
    }

    override fun serialize(src: IMyProductsCategoryName, type: Type, context: JsonSerializationContext): JsonElement {
        return when (src) {
            is SupportedCategoryName -> {
                JsonPrimitive(src.defaultName)
            }
            is UnsupportedCategoryName -> {
                JsonPrimitive(src.name)
            }
            else -> {
                // Any other implementation is written as an empty string.
                JsonPrimitive("")
            }
        }
    }

}
