/*
 * Adapts a Kotlin function to an Rx Function and checks the class of its result by type: 0 and
 * every unlisted value expect a SingleSource, and 1 expects a ConnectedProductFtpConfiguration.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductFtpConfiguration

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class FtpFunctionMapper(
    @JvmField val type: Int,
    @JvmField val mapper: Function1<Any?, Any?>
) : Function<Any?, Any?> {

    override fun apply(t: Any): Any? {
        // The casts are nullable, so a null result passes. Any other class, such as a String under
        // type 0, throws ClassCastException.
        when (type) {
            0 -> {
                FtpService.defaultIndex
                return mapper.invoke(
                    t
                ) as SingleSource<*>?
            }

            1 -> {
                FtpService.defaultIndex
                return mapper.invoke(
                    t
                ) as ConnectedProductFtpConfiguration?
            }

            else -> {
                FtpService.defaultIndex
                return mapper.invoke(
                    t
                ) as SingleSource<*>?
            }
        }
    }
}
