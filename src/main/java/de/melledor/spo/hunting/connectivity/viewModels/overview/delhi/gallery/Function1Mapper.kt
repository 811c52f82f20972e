/*
 * Lets a Kotlin lambda be passed where RxJava expects a Function. The selector is stored but never
 * changes the result.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.gallery

import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx Function; every selector simply invokes it.
class Function1Mapper<T, R>(private val selector: Int, private val function: (T) -> R) : Function<T, R> {
  /**
   * T & Any makes the parameter non-null, in line with RxJava streams never carrying null.
   */
  override fun apply(it: T & Any): R = when (selector) {
          0 -> function.invoke(  it)
          1 -> function.invoke(  it)
          2 -> function.invoke(  it)
          3 -> function.invoke(  it)
          4 -> function.invoke(  it)
          5 -> function.invoke(  it)
          6 -> function.invoke(  it)
          7 -> function.invoke(  it)
          8 -> function.invoke(  it)
          9 -> function.invoke(  it)
          else -> function.invoke(  it)
          }
}
