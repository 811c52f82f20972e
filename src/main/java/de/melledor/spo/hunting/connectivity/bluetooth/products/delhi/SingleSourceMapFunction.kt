/*
 * Runs a Kotlin mapper inside an RxJava Function and checks that its result is a SingleSource for
 * every selector except 20, which expects a List, and 21, which expects a String. The result is
 * returned unchanged as Any. A mismatch throws ClassCastException from apply, which RxJava
 * delivers as an error on the stream.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import io.reactivex.SingleSource
import io.reactivex.functions.Function

class SingleSourceMapFunction<R : Any, T : Any>(@JvmField val selector: Int, @JvmField val mapper: (T) -> R) : Function<T, Any> {
  override fun apply(t: T): Any {
    return when(selector) {
      0 -> mapper(t) as SingleSource<*>
      1 -> mapper(t) as SingleSource<*>
      2 -> mapper(t) as SingleSource<*>
      3 -> mapper(t) as SingleSource<*>
      4 -> mapper(t) as SingleSource<*>
      5 -> mapper(t) as SingleSource<*>
      6 -> mapper(t) as SingleSource<*>
      7 -> mapper(t) as SingleSource<*>
      8 -> mapper(t) as SingleSource<*>
      9 -> mapper(t) as SingleSource<*>
      10 -> mapper(t) as SingleSource<*>
      11 -> mapper(t) as SingleSource<*>
      12 -> mapper(t) as SingleSource<*>
      13 -> mapper(t) as SingleSource<*>
      14 -> mapper(t) as SingleSource<*>
      15 -> mapper(t) as SingleSource<*>
      16 -> mapper(t) as SingleSource<*>
      17 -> mapper(t) as SingleSource<*>
      18 -> mapper(t) as SingleSource<*>
      19 -> mapper(t) as SingleSource<*>
      // Selectors 20 and 21 are the only ones whose result is not a source; selectors outside 0 to
      // 28 fall to the SingleSource check.
      20 -> mapper(t) as List<*>
      21 -> mapper(t) as String
      22 -> mapper(t) as SingleSource<*>
      23 -> mapper(t) as SingleSource<*>
      24 -> mapper(t) as SingleSource<*>
      25 -> mapper(t) as SingleSource<*>
      26 -> mapper(t) as SingleSource<*>
      27 -> mapper(t) as SingleSource<*>
      28 -> mapper(t) as SingleSource<*>
      else -> mapper(t) as SingleSource<*>
    }
  }
}
