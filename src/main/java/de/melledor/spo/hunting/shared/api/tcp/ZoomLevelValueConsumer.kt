/*
 * Parses the string as a base-10 Int for the SingleEmitter; unparsable text throws
 * NumberFormatException, for example "abc".
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

internal class ZoomLevelValueConsumer(private val emitter: SingleEmitter<Int>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        emitter.onSuccess(value.toInt())
    }
}
