/*
 * Error callback that fails the Boolean Single by passing any exception straight to its emitter.
 */
package de.melledor.spo.hunting.shared.api.tokio

import io.reactivex.SingleEmitter

internal class WriteUploadFileErrorHandler(private val emitter: SingleEmitter<Boolean>) :
  ((Exception) -> Unit) {
  override fun invoke(exception: Exception) {
    emitter.onError(exception)
  }
}
