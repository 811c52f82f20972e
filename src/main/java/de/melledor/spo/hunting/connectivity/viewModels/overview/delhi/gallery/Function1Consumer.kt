package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an Rx Consumer; every selector simply invokes it.
class Function1Consumer<T>(private val selector: Int, private val function: (T) -> kotlin.Unit) : Consumer<T> {
  /**
   * All branches call the same function, so the selector value never changes the behaviour.
   */
  override fun accept(it: T): kotlin.Unit = when (selector) {
          0 -> function.invoke(  it)
          1 -> function.invoke(  it)
          else -> function.invoke(  it)
          }
}
