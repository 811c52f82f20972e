/*
 * Holds one OkHttp Dispatcher, created lazily and synchronized on first access.
 */
package de.melledor.spo.hunting.api.providers

import okhttp3.Dispatcher

object DispatcherProvider {
    val dispatcher: Dispatcher by lazy {  Dispatcher() }
}
