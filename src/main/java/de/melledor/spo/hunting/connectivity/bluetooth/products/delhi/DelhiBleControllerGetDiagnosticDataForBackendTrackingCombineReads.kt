/*
 * Merges the separate diagnostic reads into one DelhiDiagnosticFromDeviceDataModel: the counters,
 * two histogram lists, two version strings and three numeric values. The counters model is
 * unpacked field by field rather than passed whole. The other arguments are reordered to fit the
 * target constructor.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticCountersFromDeviceDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDiagnosticFromDeviceDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiOperatingHoursDistributionDistanceHistogramDataModel
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiOperatingHoursWithTemperatureHistogramDataModel

internal object DelhiBleControllerGetDiagnosticDataForBackendTrackingCombineReads :
    (
    @ParameterName("delhiDiagnosticCountersFromDeviceDataModel") DelhiDiagnosticCountersFromDeviceDataModel,
        @ParameterName("t2") UInt,
        @ParameterName("operatingHourWithTemperature") List<DelhiOperatingHoursWithTemperatureHistogramDataModel>,
        @ParameterName("operatingHourWithHistograms") List<DelhiOperatingHoursDistributionDistanceHistogramDataModel>,
        @ParameterName("hardwareVersion") String,
        @ParameterName("firmwareVersion") String,
        @ParameterName("t7") ULong,
        @ParameterName("t8") ULong,
    ) -> DelhiDiagnosticFromDeviceDataModel {

        /**
         * t7 arrives as a ULong but is narrowed with toUInt, which keeps only the low 32 bits, so
         * 4294967297 (2^32 + 1) becomes 1.
         */
        override fun invoke(
            delhiDiagnosticCountersFromDeviceDataModel: DelhiDiagnosticCountersFromDeviceDataModel,
            t2: UInt,
            operatingHourWithTemperature: List<DelhiOperatingHoursWithTemperatureHistogramDataModel>,
            operatingHourWithHistograms: List<DelhiOperatingHoursDistributionDistanceHistogramDataModel>,
            hardwareVersion: String,
            firmwareVersion: String,
            t7: ULong,
            t8: ULong,
        ): DelhiDiagnosticFromDeviceDataModel {
            // The target order starts with t2. Then come the shutter, encoder, power, power-menu
            // and record counts, then t7 and t8. Last come the hardware version, the firmware
            // version, the temperature histograms and the distance histograms. Swapping the two
            // strings or the two lists would still compile.
            return DelhiDiagnosticFromDeviceDataModel(
                t2,
                delhiDiagnosticCountersFromDeviceDataModel.shutterCount,
                delhiDiagnosticCountersFromDeviceDataModel.encoderCount,
                delhiDiagnosticCountersFromDeviceDataModel.powerButtonCount,
                delhiDiagnosticCountersFromDeviceDataModel.powerMenuButtonCount,
                delhiDiagnosticCountersFromDeviceDataModel.recordButtonCount,
                t7.toUInt(),
                t8,
                hardwareVersion,
                firmwareVersion,
                operatingHourWithTemperature,
                operatingHourWithHistograms,
            )
        }
    }
