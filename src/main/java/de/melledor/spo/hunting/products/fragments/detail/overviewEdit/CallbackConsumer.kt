package de.melledor.spo.hunting.products.fragments.detail.overviewEdit

import io.reactivex.functions.Consumer

/**
 * Forwards every received value unchanged to [callback], whatever the [key].
 */
class CallbackConsumer<T : Any>(
  val key: Int,
  val callback: (T) -> Unit
) : Consumer<T> {

  /**
   * Calls callback synchronously, on whichever thread delivers the value.
   */
  override fun accept(it: T) {
    callback(it)
  }
}
