package de.melledor.spo.hunting.shared.extensions

import io.reactivex.functions.Consumer

/**
 * [Consumer] that forwards every value to [callback]. [tag] only identifies the place that created it;
 * every tag behaves the same.
 */
class Function1Consumer<T>(
  val tag: Int,
  val callback: (T) -> Unit
  ) : Consumer<T> {

  /**
   * Every tag takes the same branch, so each value goes straight to callback.
   */
  override fun accept(value: T) {
    when (tag) {
      else -> callback(value)
    }
  }

}
