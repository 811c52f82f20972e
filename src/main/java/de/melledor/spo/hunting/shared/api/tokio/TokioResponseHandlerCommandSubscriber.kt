/*
 * Single source that sends an already encoded command over the service's TCP client and picks a
 * TCP configuration and response handler by commandType. Cases 0, 1 and 2 use the TokioNoResponse
 * configuration; all other cases use BasicTokio. Seven cases fail the Single through a lambda
 * calling emitter.onError, while the Wi-Fi cases 5 and 6 pass dedicated error handler objects
 * instead.
 */
package de.melledor.spo.hunting.shared.api.tokio

import de.melledor.spo.hunting.shared.api.tcp.TCPConfiguration

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class TokioResponseHandlerCommandSubscriber(private val service: DefaultTokioProductService, private val encodedCommand: String, private val commandType: Int): SingleOnSubscribe<Any> {
  /**
   * The casts in cases 5 and 6 are unchecked because generic types are erased at runtime; the
   * Wi-Fi handlers emit Boolean into this emitter declared for Any.
   */
  @Suppress("UNCHECKED_CAST")
  override fun subscribe(emitter: SingleEmitter<Any>) {
    when (commandType) {
      0 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.TokioNoResponse(), PerformResetSettingsResponseHandler(emitter)) { exception ->
          emitter.onError(exception) }
      }
      // Case 1 passes no response or error callback and emits Unit as soon as connectAndSend
      // returns, so its result does not depend on any device reply.
      1 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.TokioNoResponse())
        emitter.onSuccess(Unit)
      }
      2 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.TokioNoResponse(), PerformFactoryResetResponseHandler(emitter)) {
          emitter.onError(it)
        }
      }
      3 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(), DeadPixelAddCancelResponseHandler(service, emitter)) {
          emitter.onError(it)
        }
      }
      4 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(), DeadPixelSaveResponseHandler(service, emitter)) {
          emitter.onError(it)
        }
      }
      // Response and error handler share the same emitter cast to Boolean, so either the
      // matchProducts result or the exception ends this Single.
      5 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(),
          SetWifiPasswordResponseHandler(service, emitter as SingleEmitter<Boolean>),
          SetWifiPasswordErrorHandler(emitter as SingleEmitter<Boolean>))
      }
      6 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(),
          SetWifiSsidResponseHandler(service, emitter as SingleEmitter<Boolean>),
          SetWifiSsidErrorHandler(emitter as SingleEmitter<Boolean>))
      }
      7 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(), DeadPixelMoveCursorResponseHandler(service, emitter)) {
          emitter.onError(it)
        }
      }
      8 -> {
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(), SelectZeroingProfileResponseHandler(service, emitter)) {
          emitter.onError(it)
        }
      }
      else -> {
        // Any commandType outside 0 to 8 falls back to the upload header handler.
        service.client.connectAndSend(encodedCommand, TCPConfiguration.BasicTokio(), SendUploadHeaderResponseHandler(service, emitter)) {
          emitter.onError(it)
        }
      }
    }
  }
}
