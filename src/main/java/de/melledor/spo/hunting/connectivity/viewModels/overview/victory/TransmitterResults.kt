package de.melledor.spo.hunting.connectivity.viewModels.overview.victory

import org.jdeferred.Promise

/**
 * The Bluetooth transmitter's requests return raw deferreds; each request's response handler
 * resolves its own type, which the caller names here.
 */
@Suppress("UNCHECKED_CAST")
internal fun <D> Promise<*, *, *>.typed() = this as Promise<D, Throwable, Int>
