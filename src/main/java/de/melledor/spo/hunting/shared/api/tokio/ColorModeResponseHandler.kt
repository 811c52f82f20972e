package de.melledor.spo.hunting.shared.api.tokio

/*
 * ====================================================================================
 * Response handlers for Tokio set color mode function.
 * ====================================================================================
 */
internal class ColorModeResponseHandler : (String) -> Unit {
    // Hands the response on, then always ends in a NullPointerException.
    override fun invoke(response: String) {
        DefaultTokioProductService.handleResponse(null, response)
        throw NullPointerException()
    }
}
