/*
 * Wraps a lambda as an RxJava Function and casts its result according to kind: 0 to
 * HuntingGroundDiaryModel, 1 to SingleSource, and anything else to List. A result of the wrong
 * type throws ClassCastException.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs.entry

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class TransformFunction(private val kind: Int,
                                 private val mapper: (Any) -> Any) : Function<Any, Any> {
  override fun apply(t: Any): Any {
    return when(kind) {
      0 -> {
        mapper(t) as HuntingGroundDiaryModel
      }
      1 -> {
        mapper(t) as SingleSource<*>
      }
      else -> {
        mapper(t) as List<*>
      }
    }
  }
}
