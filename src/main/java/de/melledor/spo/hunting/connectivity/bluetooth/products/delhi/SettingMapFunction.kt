/*
 * Adapts a Kotlin mapper into an RxJava Function: apply runs the mapper, then checks the result
 * against one expected type chosen by selector. The value itself is returned unchanged as Any. The
 * cast only makes a result of the wrong type fail at once with ClassCastException, which RxJava
 * passes downstream as an error. Selectors 0 to 28 each name a type, and any other value,
 * including negatives, falls through to the Int check.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDateFormat
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import kotlin.UInt
import kotlin.Unit

/**
 * selector is fixed at construction, so each instance always checks the same type; R is bounded by
 * Any, so the mapper's result is non-null.
 */
class SettingMapFunction<R : Any, T : Any>(@JvmField val selector: Int, @JvmField val mapper: (T) -> R) : Function<T, Any> {
  override fun apply(t: T): Any {
    return when(selector) {
      0 -> mapper(t) as Int
      1 -> mapper(t) as Boolean
      2 -> mapper(t) as DelhiColorSchemeMode
      3 -> mapper(t) as UInt
      4 -> mapper(t) as String
      5 -> mapper(t) as DelhiTimeFormat
      6 -> mapper(t) as Int
      7 -> mapper(t) as DelhiColorSchemeMode
      8 -> mapper(t) as DelhiStatusLEDMode
      9 -> mapper(t) as DelhiCalibrationMode
      // Selector 10 is the only case here that expects a SingleSource rather than a plain setting
      // value.
      10 -> mapper(t) as SingleSource<*>
      11 -> mapper(t) as DelhiStatusLEDMode
      12 -> mapper(t) as Boolean
      13 -> mapper(t) as DelhiDateFormat
      14 -> mapper(t) as UInt
      15 -> mapper(t) as Boolean
      16 -> mapper(t) as DelhiCalibrationMode
      17 -> mapper(t) as Int
      // Selectors 18 and 26 expect Unit, so the mapper runs for its effect and the emitted value
      // is Unit.
      18 -> mapper(t) as Unit
      19 -> mapper(t) as Int
      20 -> mapper(t) as Boolean
      21 -> mapper(t) as Boolean
      22 -> mapper(t) as DelhiSceneMode
      23 -> mapper(t) as Boolean
      24 -> mapper(t) as Int
      25 -> mapper(t) as DelhiOSDElementsVisibility
      26 -> mapper(t) as Unit
      27 -> mapper(t) as Boolean
      28 -> mapper(t) as DelhiLanguage
      else -> mapper(t) as Int
    }
  }
}
