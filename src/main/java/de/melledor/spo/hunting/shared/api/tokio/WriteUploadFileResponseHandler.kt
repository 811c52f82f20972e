/*
 * Response callback that parses the raw reply directly with parseResponseFile, skipping the
 * prepareResponse step the reticle handler applies, and emits the toUploadBoolean result.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toUploadBoolean

import io.reactivex.SingleEmitter

internal class WriteUploadFileResponseHandler(
  private val service: DefaultTokioProductService,
  private val emitter: SingleEmitter<Boolean>
) : ((String) -> Unit) {
  override fun invoke(response: String) {
    emitter.onSuccess(service.parseResponseFile(response).toUploadBoolean())
  }
}
