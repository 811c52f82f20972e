/*
 * Response callback that ends the Boolean Single with the result of BindingHelpers.matchProducts,
 * called with the raw response string and the service passed in twice.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.databinding.BindingHelpers

import io.reactivex.SingleEmitter

internal class SetTimeFormatResponseHandler(
  private val service: DefaultTokioProductService,
  private val emitter: SingleEmitter<Boolean>
) : ((String) -> Unit) {
  override fun invoke(response: String) {
    emitter.onSuccess(BindingHelpers.matchProducts(service, response, service))
  }
}
