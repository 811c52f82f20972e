/*
 * Converts zeroing-profile deviations between a measurement model's left, right, up and down
 * values, pixel coordinates offset from (128, 96), and display strings. Every method reads
 * globalSettings.measurementSystem on each call. Metric works in centimeters per 100 meters, and
 * any other system works in inches per 100 yards. The pixel conversions take their per-pixel size
 * from getFocalMeasurement, which picks one of two FocalLengthType entries by focal length.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles.focalLength.FocalLengthType
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileCoordinates
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.shared.common.AndroidStringProvider
import de.melledor.spo.hunting.shared.common.units.Measurement
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem
import de.melledor.spo.hunting.shared.common.units.UnitDistance
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.helpers.StringProvider
import de.melledor.spo.hunting.shared.providers.settings.GlobalSettings
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

class ZeroingProfileDeviation
@Inject
constructor(
    globalSettings: GlobalSettings,
    stringProvider: AndroidStringProvider
) : IZeroingProfileDeviation {
    // The constructor takes the concrete classes, but they are stored under their interfaces.
    private val globalSettings: IGlobalSettings = globalSettings
    private val stringProvider: StringProvider = stringProvider

    override fun formatDeviation(directionalDeviation: Measurement<UnitDistance>, isX: Boolean): String {
        val prefix = if (isX) "x" else "y"
        val deviationUnit = stringProvider.getString(directionalDeviation.unit.symbol)
        // A 100-unit Measurement is built only to pick the reference unit: meters for Metric,
        // yards otherwise.
        val measurementUnit =
            Measurement<UnitDistance>(
                100,
                if (globalSettings.measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
            ).unit
        val measurementUnitString = stringProvider.getString(measurementUnit.symbol)

        // Round to two decimals
        var multiplier = 1.0
        repeat(2) { multiplier *= 10 }
        val floatValue = directionalDeviation.value.toFloat()
        // Math.rint rounds the value before the unit's formatter is applied, for example 1.236 →
        // rint(123.6)=124 → 1.24.
        val formatted = directionalDeviation.unit.format.format(Math.rint(floatValue * multiplier) / multiplier)

        // Produces text shaped like "x = <value> <deviation unit> / 100 <distance unit>".
        return "$prefix = $formatted $deviationUnit / 100 $measurementUnitString"
    }

    override fun toDeviationPair(model: ZeroingProfileMeasurement):
        Pair<Measurement<UnitDistance>, Measurement<UnitDistance>> {
        val convertedFromMeters = Measurement<UnitDistance>(
            100,
            if (globalSettings.measurementSystem == MeasurementSystem.Metric) UnitDistance.Meter else UnitDistance.Yard
        ).convertTo(UnitDistance.Meter).value.toFloat()

        // Scales the raw offsets to a 100-unit reference distance. For example, in Metric with
        // distance 50, divider = 100/50 = 2. A distance of 0 gives an infinite divider, because
        // float division does not throw.
        val divider = convertedFromMeters / model.distance.value.toFloat()

        // Right and down count as positive. With right 3, left 1 and divider 2, x = (3−1)·2 = 4
        // centimeters.
        val x = (model.deviationRight.value.toFloat() - model.deviationLeft.value.toFloat()) * divider
        val y = (model.deviationDown.value.toFloat() - model.deviationUp.value.toFloat()) * divider

        val xMeasurement = Measurement<UnitDistance>(x.toDouble(), getDeviationUnit())
        val yMeasurement = Measurement<UnitDistance>(y.toDouble(), getDeviationUnit())

        return Pair(xMeasurement, yMeasurement)
    }

    // Only Imperial gets 45.72. Every other system gets 45.0.
    override val maxDeviation: Float
        get() = when (globalSettings.measurementSystem) {
            MeasurementSystem.Imperial -> 45.72f
            else -> 45.0f
        }

    private fun getDeviationUnit(): UnitDistance =
        when (globalSettings.measurementSystem) {
            MeasurementSystem.Metric -> UnitDistance.Centimeter
            else -> UnitDistance.Inch
        }

    override fun pixelsToDeviation(
        coordinatesInPixels: ZeroingProfileCoordinates,
        focalLength: Int
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>> {

        // Shifts the raw pixel coordinates so that (128, 96) becomes (0, 0). For example, x 138
        // becomes deltaX 10.
        val offsetPoint = ZeroingProfileDeviationPoint(
            (coordinatesInPixels.xAxisPixels.toInt() - 128).toShort(),
            (coordinatesInPixels.yAxisPixels.toInt() - 96).toShort(),
            )

        // The factor is applied only for Imperial. Every other system multiplies by 1.0.
        val yardsToMeters = when (globalSettings.measurementSystem) {
            MeasurementSystem.Imperial -> 0.9144111192392099
            else -> 1.0
        }

        // Holds the per-pixel size in the current deviation unit: centimeters for Metric and
        // inches otherwise.
        val deviationPixelsInCentimeters = getFocalMeasurement(focalLength).value.toFloat()

        // Unlike deviationToPoint, no sign flip happens here. A deltaX of 10 with pixel size p
        // gives 10·p·factor.
        val x = offsetPoint.deltaX * deviationPixelsInCentimeters * yardsToMeters
        val y = offsetPoint.deltaY * deviationPixelsInCentimeters * yardsToMeters

        val xMeasurement = Measurement<UnitDistance>(x.toDouble(), getDeviationUnit())
        val yMeasurement = Measurement<UnitDistance>(y.toDouble(), getDeviationUnit())

        return Pair(xMeasurement, yMeasurement)
    }

    override fun deviationToPoint(
        deviation: Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>,
        focalLength: Int
    ) : ZeroingProfileDeviationPoint {
        // Each axis is converted on its own. The focal pixel size is first converted to
        // getDeviationUnit, so the division inside toPointDelta compares like units.
        return ZeroingProfileDeviationPoint(
            toPointDelta(
                deviation.first.value.toFloat(),
                metersToCentimeters,
                getFocalMeasurement(focalLength).convertTo(getDeviationUnit()).value.toFloat(),
            ),
            toPointDelta(
                deviation.second.value.toFloat(),
                metersToCentimeters,
                getFocalMeasurement(focalLength).convertTo(getDeviationUnit()).value.toFloat(),
            )
        )
    }

    // Only Imperial gets a factor other than 1.0.
    private val metersToCentimeters: Double
        get() = when (globalSettings.measurementSystem) {
            MeasurementSystem.Imperial -> 1.0936132983377078
            else -> 1.0
        }

    companion object {
        /**
         * Divides a deviation by the pixel size, rounds it to whole pixels and returns it with the
         * sign flipped.
         */
        private fun toPointDelta(
            deltaMeters: Float,
            metersToCentimeters: Double,
            focalPixelInCentimeters: Float
        ): Short {
            val sign = deltaMeters.sign
            // Example: deltaMeters 2.46, factor 1.0 and pixel size 1.0 give absolute 2.46.
            // Rounding to one decimal gives rint(24.6)/10 = 2.5, which roundToInt makes 3, where
            // direct rounding would give 2.
            val absolute = abs(deltaMeters * metersToCentimeters / focalPixelInCentimeters)
            // Round to one decimal before rounding to whole pixels
            val value = (Math.rint(absolute * 10.0) / 10.0).roundToInt()
            // The result is negated, so a positive deviation yields a negative pixel delta: 2.46 →
            // -3 and -2.46 → 3.
            return (-value * sign).toInt().toShort()
        }
    }

    private fun getFocalMeasurement(focalLength: Int):
            Measurement<UnitDistance> =
        when (globalSettings.measurementSystem) {
            MeasurementSystem.Metric -> {
                // Only an exact match with TYPE_25's focal length selects TYPE_25. Any other
                // value, including unknown ones, falls back to TYPE_38.
                if (focalLength == FocalLengthType.TYPE_25.focalLength)
                    Measurement<UnitDistance>(FocalLengthType.TYPE_25.pixelInCentimeters,
                        UnitDistance.Centimeter)
                else
                    Measurement<UnitDistance>(FocalLengthType.TYPE_38.pixelInCentimeters,
                        UnitDistance.Centimeter)

            }
            else -> {
                if (focalLength == FocalLengthType.TYPE_25.focalLength)
                    Measurement<UnitDistance>(FocalLengthType.TYPE_25.pixelInInches,
                        UnitDistance.Inch)
                else
                    Measurement<UnitDistance>(FocalLengthType.TYPE_38.pixelInInches,
                        UnitDistance.Inch)
            }
        }
}
