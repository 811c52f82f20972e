@file:JvmName("IHubServiceKt")

package de.melledor.spo.hunting.shared.hub.interfaces.services

import com.microsoft.signalr.Action1

import de.melledor.spo.hunting.shared.extensions.GsonFactory

import timber.log.Timber

/** Wraps [handler] so that each received payload is logged as JSON before it is handled. */
inline fun <reified T1> registerHandler(target: String, crossinline handler: (T1) -> Unit): Action1<T1> =
    Action1 { value ->
        val json = GsonFactory.gson.toJson(value, T1::class.java)
        // Logging comes before the handler, so a payload is recorded even if handling throws.
        Timber.d("$target; $json")
        handler(value)
    }
