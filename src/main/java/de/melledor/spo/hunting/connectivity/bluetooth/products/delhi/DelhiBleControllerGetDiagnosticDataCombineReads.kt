/*
 * Combiner that builds a DelhiDataModel from one UInt read and two ULong reads, handed to the
 * constructor in the order received.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDataModel

internal object DelhiBleControllerGetDiagnosticDataCombineReads :
    (
    @ParameterName("t1") UInt,
        @ParameterName("t2") ULong,
        @ParameterName("t3") ULong,
    ) -> DelhiDataModel {

        override fun invoke(t1: UInt, t2: ULong, t3: ULong): DelhiDataModel {
            return DelhiDataModel(t1, t2, t3)
        }
    }
