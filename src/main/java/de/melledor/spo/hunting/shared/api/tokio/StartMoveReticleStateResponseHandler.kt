/*
 * Response callback that first normalises the raw reply with prepareResponse, then parses it with
 * parseResponseFile, maps the result through toZeroingProfileBoolean and emits that Boolean.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.toZeroingProfileBoolean

import io.reactivex.SingleEmitter

internal class StartMoveReticleStateResponseHandler(
  private val service: DefaultTokioProductService,
  private val emitter: SingleEmitter<Boolean>
) : ((String) -> Unit) {
  override fun invoke(response: String) {
    emitter.onSuccess(service.parseResponseFile(service.prepareResponse(response)).toZeroingProfileBoolean())
  }
}
