package de.melledor.spo.hunting.domain.adapters

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes subtypes of baseType, told apart by the label in the field typeFieldName.
 * With maintainType the label field is left in the JSON, so the subtype's own field of that name
 * is read and written; without it the field is taken out on reading and added on writing.
 */
class RuntimeTypeAdapterFactory<T>(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /** Registers subtype under label. Each subtype and each label may be registered once. */
    fun registerSubtype(subtype: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(subtype) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = subtype
        subtypeToLabel[subtype] = label
        return this
    }

    /** Registers subtype under its simple name. */
    fun registerSubtype(subtype: Class<out T>): RuntimeTypeAdapterFactory<T> =
        registerSubtype(subtype, subtype.simpleName)

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) {
            return null
        }

        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val element = Streams.parse(reader)
                if (element.isJsonNull) {
                    return null
                }
                val labelElement = if (maintainType) {
                    element.asJsonObject.get(typeFieldName)
                } else {
                    element.asJsonObject.remove(typeFieldName)
                } ?: throw JsonParseException(
                    "cannot deserialize $baseType because it does not define a field named $typeFieldName"
                )
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>? ?: throw JsonParseException(
                    "cannot deserialize $baseType subtype named $label; did you forget to register a subtype?"
                )
                return delegate.fromJsonTree(element)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>? ?: throw JsonParseException(
                    "cannot serialize ${srcType.name}; did you forget to register a subtype?"
                )
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                if (maintainType) {
                    Streams.write(jsonObject, out)
                    return
                }
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${srcType.name} because it already defines a field named $typeFieldName"
                    )
                }
                val clone = JsonObject()
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, field) in jsonObject.entrySet()) {
                    clone.add(key, field)
                }
                Streams.write(clone, out)
            }
        }
    }

    companion object {
        /**
         * A factory for baseType whose label field is "classType": the app's models registered
         * through of() (DiaryEntryModel, HuntingGroundDiaryModel, HuntingGroundAreaModel) hold a
         * "type" field of their own.
         */
        @JvmStatic
        fun <T> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, "classType", false)
    }
}
