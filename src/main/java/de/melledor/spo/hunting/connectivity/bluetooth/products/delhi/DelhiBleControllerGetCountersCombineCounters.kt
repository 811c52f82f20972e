/*
 * Combiner that packs five unsigned counters into a DelhiDiagnosticCountersFromDeviceDataModel and
 * passes each one through unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticCountersFromDeviceDataModel

internal object DelhiBleControllerGetCountersCombineCounters :
    (@ParameterName("t1") UInt, @ParameterName("t2") UInt, @ParameterName("t3") UInt, @ParameterName("t4") UInt, @ParameterName("t5") UInt) ->
    DelhiDiagnosticCountersFromDeviceDataModel {

        override fun invoke(
            t1: UInt,
            t2: UInt,
            t3: UInt,
            t4: UInt,
            t5: UInt,
        ): DelhiDiagnosticCountersFromDeviceDataModel {
            // Argument order is the only mapping: t1 through t5 go to the first through fifth
            // constructor parameters, so callers must supply the reads in that order.
            return DelhiDiagnosticCountersFromDeviceDataModel(
                t1,
                t2,
                t3,
                t4,
                t5,
            )
        }
    }
