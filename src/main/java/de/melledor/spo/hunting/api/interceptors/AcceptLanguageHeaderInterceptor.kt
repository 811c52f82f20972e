/*
 * OkHttp interceptor that sets Accept-Language on every request to the BCP 47 tag of the locale
 * fixed at construction, replacing any earlier value; for example, Locale.GERMANY sends de-DE.
 */
package de.melledor.spo.hunting.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class AcceptLanguageHeaderInterceptor(val locale: Locale) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().run {
            header("Accept-Language", locale.toLanguageTag())
        }.build()
        return chain.proceed(request)
    }
}
