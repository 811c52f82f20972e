/*
 * Single source that sends a body command over the service's TCP client and routes the reply to a
 * body handler chosen by requestType. The TokioFile configuration takes its packet size from the
 * header model, so the body is read in chunks of the size that header reports. A transport
 * exception in any branch fails the Single through emitter.onError.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioFileHeaderModel
import de.melledor.spo.hunting.shared.api.tcp.TCPConfiguration

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TokioFileSubscriber(private val service: DefaultTokioProductService, private val bodyCommand: String, private val headerModel: TokioFileHeaderModel, private val requestType: Int):
  SingleOnSubscribe<Any> {
  override fun subscribe(emitter: SingleEmitter<Any>) {
    // 0 selects the product info handler and 1 the diagnostic data handler; every other value,
    // negatives included, selects the all-settings handler.
    when (requestType) {
      0 -> service.client.connectAndSend(bodyCommand, TCPConfiguration.TokioFile(headerModel.packetSize), GetProductInfoBodyResponseHandler(service, emitter)) {
        emitter.onError(it)
      }
      1 -> service.client.connectAndSend(bodyCommand, TCPConfiguration.TokioFile(headerModel.packetSize), GetDiagnosticDataBodyResponseHandler(service, emitter)) {
        emitter.onError(it)
      }
      else -> service.client.connectAndSend(bodyCommand, TCPConfiguration.TokioFile(headerModel.packetSize), GetAllSettingsBodyResponseHandler(service, emitter)) {
        emitter.onError(it)
      }
    }
  }
}
