/*
 * Single-method listener for refresh-token errors; as a fun interface, it can be implemented by a
 * lambda.
 */
package de.melledor.spo.hunting.shared.api.callbacks

fun interface RefreshTokenErrorCallback {

    fun onRefreshTokenError()
}
