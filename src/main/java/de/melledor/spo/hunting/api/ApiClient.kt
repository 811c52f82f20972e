package de.melledor.spo.hunting.api

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import de.melledor.spo.hunting.api.converters.ConnectedProductsSingapurRetrofitConverterFactory
import de.melledor.spo.hunting.api.interceptors.AcceptLanguageHeaderInterceptor
import de.melledor.spo.hunting.api.providers.DispatcherProvider
import de.melledor.spo.hunting.data.adapters.ConnectedProductsApiGsonFactory
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

class ApiClient {
    @JvmField
    val endpointCache = HashMap<Any?, Any?>()

    class Configuration {
        lateinit var baseUrl: String
        lateinit var responseType: ResponseType
        var connectTimeout: Int = 10
        var socketFactory: SocketFactory? = null
        var authenticator: Authenticator? = null

        enum class ResponseType {
            JSON, SINGAPUR_HTML, XML
        }

        class Builder {
            @JvmField
            val configuration = Configuration()

            /**
             * Presets both lateinit fields so a configuration built this way can be passed
             * straight to createRetrofit.
             */
            init {
                configuration.baseUrl = backendUrl("https://api.example")
                configuration.responseType = ResponseType.JSON
            }

            fun setBaseUrl(baseUrl: String) = apply { configuration.baseUrl = baseUrl }

            fun setAuthenticator(authenticator: Authenticator) = apply { configuration.authenticator = authenticator }

            fun setResponseType(responseType: ResponseType) = apply { configuration.responseType = responseType }

            fun build(): Configuration = configuration
        }
    }

    companion object {

        /**
         * System property that points every backend address (REST API, hubs, accounts pages) at
         * another host, e.g. http://127.0.0.1:8080/ for a local stand-in in runs and tests.
         */
        const val BACKEND_URL_PROPERTY = "hunting.backend.url"

        @JvmField
        @Volatile
        var instance: ApiClient? = null

        lateinit var retrofit: Retrofit
        lateinit var currentConfiguration: Configuration

        /**
         * Returns the backend address unchanged unless the hunting.backend.url property is set;
         * then its scheme, host and port replace the address's own, path and query stay.
         */
        @JvmStatic
        fun backendUrl(url: String): String {
            val override = System.getProperty(BACKEND_URL_PROPERTY)?.toHttpUrl() ?: return url
            val address = url.toHttpUrlOrNull() ?: return url
            return address.newBuilder()
                    .scheme(override.scheme)
                    .host(override.host)
                    .port(override.port)
                    .build()
                    .toString()
        }

        /**
         * System property that points device addresses, host:port as the code names them, at
         * stand-ins: "192.168.11.220:80=127.0.0.1:41001,192.168.11.220:30501=127.0.0.1:41002".
         */
        const val DEVICE_ADDRESSES_PROPERTY = "hunting.device.addresses"

        /**
         * Returns the device address with host and port replaced when the hunting.device.addresses
         * property lists it; an address it does not list follows [backendUrl].
         */
        @JvmStatic
        fun deviceUrl(url: String): String {
            val address = url.toHttpUrlOrNull() ?: return url
            val target = System.getProperty(DEVICE_ADDRESSES_PROPERTY)?.split(',')
                    ?.map { it.trim().split('=') }
                    ?.firstOrNull { it.size == 2 && it[0] == "${address.host}:${address.port}" }
                    ?.get(1)?.split(':') ?: return backendUrl(url)
            return address.newBuilder().host(target[0]).port(target[1].toInt()).build().toString()
        }

        @JvmStatic
        fun createRetrofit(configuration: ApiClient.Configuration) {
            val builder = GsonBuilder()
            builder.disableHtmlEscaping()
            builder.registerTypeAdapterFactory(ConnectedProductsApiGsonFactory.apiModelAdapterFactory)
            val gson = builder.create()

            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.readTimeout(40, TimeUnit.SECONDS)
            clientBuilder.writeTimeout(40, TimeUnit.SECONDS).build()
            // connectTimeout is in seconds, so the default of 10 means ten seconds.
            clientBuilder.connectTimeout(configuration.connectTimeout.toLong(), TimeUnit.SECONDS)
            clientBuilder.addInterceptor(AcceptLanguageHeaderInterceptor(Locale.getDefault()))

            // The socket factory and authenticator are applied only when set; otherwise OkHttp's
            // defaults stay in place.
            if (configuration.socketFactory != null) {
                clientBuilder.socketFactory(configuration.socketFactory!!)
            }

            clientBuilder.dispatcher(DispatcherProvider.dispatcher)

            if (configuration.authenticator != null) {
                clientBuilder.authenticator(configuration.authenticator!!)
            }

            val converterFactory: Converter.Factory
            when (configuration.responseType) {
                ApiClient.Configuration.ResponseType.JSON -> converterFactory = GsonConverterFactory.create(gson)
                ApiClient.Configuration.ResponseType.XML -> converterFactory = SimpleXmlConverterFactory.create(Persister())
                ApiClient.Configuration.ResponseType.SINGAPUR_HTML -> converterFactory = ConnectedProductsSingapurRetrofitConverterFactory(gson)
                else -> converterFactory = GsonConverterFactory.create(gson)
            }
            val builder1 = Retrofit.Builder()
            Objects.requireNonNull(configuration.baseUrl, "baseUrl == null")
            val baseUrl = configuration.baseUrl.toHttpUrl()
            Objects.requireNonNull(baseUrl, "baseUrl == null")
            if ("" != baseUrl.pathSegments[baseUrl.pathSegments.size - 1]) {
                throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
            }
            builder1.baseUrl(baseUrl)
            val client = clientBuilder.build()
            Objects.requireNonNull(client, "client == null")
            builder1.client(client)
            builder1.addConverterFactory(converterFactory)
            // On Android, Retrofit's platform answers calls on the main thread, where the promise callbacks touch
            // views; on another VM (the Robolectric host) it picks no executor, so the main thread's is handed on here.
            val mainThread = Handler(Looper.getMainLooper())
            builder1.callbackExecutor { mainThread.post(it) }
            // Each call replaces the shared companion retrofit, so the latest configuration wins
            // for every caller.
            retrofit = builder1.build()
        }

    }

    init {
        // Reads the companion currentConfiguration, which is lateinit; constructing an ApiClient
        // before it is assigned throws UninitializedPropertyAccessException.
        createRetrofit(currentConfiguration)
    }
}
