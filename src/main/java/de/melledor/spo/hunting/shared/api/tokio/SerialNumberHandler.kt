/*
 * Decodes the serial number response and emits it as text.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

class SerialNumberHandler(
    private val service: DefaultTokioProductService,
    private val emitter: SingleEmitter<String>
): (String) -> Unit {
    override fun invoke(response: String) {
        val result = with(service) {  response.decodeResponse() }
        // Only trailing zero bytes are removed before UTF-8 decoding, so bytes 0x41 0x42 0x00 0x00
        // give "AB", while zeros inside the value stay.
        val decoded = result.dropLastWhile { it == 0.toByte() }.toByteArray().decodeToString()
        emitter.onSuccess(decoded)
    }
}
