/*
 * Emits the response parsed as an Int, so "30" gives 30; text like "abc" throws
 * NumberFormatException from invoke instead.
 */
package de.melledor.spo.hunting.shared.api.tcp

import io.reactivex.SingleEmitter

private class AutoOffResponseHandler(
    private val emitter: SingleEmitter<Int>
): (String) -> Unit {
    override fun invoke(response: String) {
        emitter.onSuccess(response.toInt())
    }
}
