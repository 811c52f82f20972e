package de.melledor.spo.hunting.api.converters

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Reads the device's replies, which carry their JSON object inside an HTML page: the text from the
 * first '{' to the last '}' is parsed with gson into the call's response type.
 */
class ConnectedProductsSingapurRetrofitConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val text = it.string()
                val start = text.indexOf('{')
                val end = text.lastIndexOf('}')
                val json = if (start >= 0 && end > start) text.substring(start, end + 1) else text
                gson.fromJson<Any?>(json, type)
            }
        }
    }
}
