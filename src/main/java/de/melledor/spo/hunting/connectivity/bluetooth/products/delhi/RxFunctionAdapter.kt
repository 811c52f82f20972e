/*
 * Lets one Kotlin lambda act as an RxJava Function3, Function5, Function6 or Function8, so it can
 * be handed to operators that combine three, five, six or eight sources. Each apply overload casts
 * the stored lambda to the Kotlin function type of the same arity and calls it with its arguments
 * unchanged. The lambda's arity must match the overload that gets called.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticCountersFromDeviceDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel

import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.functions.Function6
import io.reactivex.functions.Function8

import kotlin.Function
import kotlin.jvm.internal.Lambda

class RxFunctionAdapter(lambda: Lambda<*>) :
  Function6<Any, Any, Any, Any, Any, Any, Any>,
  Function8<Any, Any, Any, Any, Any, Any, Any, Any, Any>,
  Function3<Any, Any, Any, Any>,
  Function5<Any, Any, Any, Any, Any, Any> {

  /**
   * Typed as the untyped Kotlin Function so one field can serve every arity; each overload narrows
   * it per call.
   */
  @JvmField
  val wrapped: Function<*> = lambda

  override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any, t6: Any): List<*> {
    // The arity part of this cast is checked at runtime, so a lambda of another arity throws
    // ClassCastException on the first call rather than at construction.
    @Suppress("UNCHECKED_CAST") val wrapped = wrapped as kotlin.jvm.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, List<*>>
    return wrapped(t1, t2, t3, t4, t5, t6)
  }

  override fun apply(
    t1: Any,
    t2: Any,
    t3: Any,
    t4: Any,
    t5: Any,
    t6: Any,
    t7: Any,
    t8: Any
  ): DelhiDiagnosticFromDeviceDataModel {
    @Suppress("UNCHECKED_CAST") val wrapped = wrapped as kotlin.jvm.functions.Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?,
      DelhiDiagnosticFromDeviceDataModel>
    return wrapped(t1, t2, t3, t4, t5, t6, t7, t8)
  }

  override fun apply(t1: Any, t2: Any, t3: Any): DelhiDataModel {
    @Suppress("UNCHECKED_CAST") val wrapped = wrapped as kotlin.jvm.functions.Function3<Any?, Any?, Any?, DelhiDataModel>
    return wrapped(t1, t2, t3)
  }

  override fun apply(
    t1: Any,
    t2: Any,
    t3: Any,
    t4: Any,
    t5: Any
  ): DelhiDiagnosticCountersFromDeviceDataModel {
    @Suppress("UNCHECKED_CAST") val wrapped = wrapped as kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, DelhiDiagnosticCountersFromDeviceDataModel>
    return wrapped(t1, t2, t3, t4, t5)
  }
}
