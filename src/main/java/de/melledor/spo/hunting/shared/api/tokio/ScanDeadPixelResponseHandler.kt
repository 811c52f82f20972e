package de.melledor.spo.hunting.shared.api.tokio

internal class ScanDeadPixelResponseHandler : Function1<String, Unit> {
    override fun invoke(response: String) {
        // No service is bound to this handler, so every response ends in a NullPointerException.
        (null as DefaultTokioProductService?)!!.decodeBytes(response)
        throw NullPointerException()
    }
}
