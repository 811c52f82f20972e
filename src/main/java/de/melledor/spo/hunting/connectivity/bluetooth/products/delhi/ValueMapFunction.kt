/*
 * Wraps a Kotlin mapper as an RxJava Function and checks its result against the type tied to
 * selector, returning the same object as Any. Selectors 0 to 10 and 12 to 17 expect plain values
 * such as Boolean, Float, UInt, ULong, DateTime, String or Delhi model enums. Selectors 11 and 18
 * to 28 expect a SingleSource, as does any other selector. A result of the wrong type throws
 * ClassCastException out of apply.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLens
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.UInt
import kotlin.ULong

import org.joda.time.DateTime

class ValueMapFunction<R : Any, T : Any>(@JvmField val selector: Int, @JvmField val mapper: (T) -> R) : Function<T, Any> {
  override fun apply(t: T): Any {
    return when(selector) {
      0 -> mapper(t) as Boolean
      1 -> mapper(t) as Int
      2 -> mapper(t) as Float
      3 -> mapper(t) as Boolean
      4 -> mapper(t) as Boolean
      // UInt and ULong results come back boxed because the return type is Any, so this cast checks
      // for the boxed unsigned class.
      5 -> mapper(t) as UInt
      6 -> mapper(t) as DateTime
      7 -> mapper(t) as DelhiRecordingMode
      8 -> mapper(t) as String
      9 -> mapper(t) as DelhiLens
      10 -> mapper(t) as DateTime
      11 -> mapper(t) as SingleSource<*>
      12 -> mapper(t) as ULong
      13 -> mapper(t) as String
      14 -> mapper(t) as String
      15 -> mapper(t) as UInt
      16 -> mapper(t) as DelhiOSDElementsVisibility
      17 -> mapper(t) as DelhiLanguage
      18 -> mapper(t) as SingleSource<*>
      19 -> mapper(t) as SingleSource<*>
      20 -> mapper(t) as SingleSource<*>
      21 -> mapper(t) as SingleSource<*>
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
