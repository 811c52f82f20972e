/*
 * Converts zeroing deviations between device measurements, target pixel offsets and stored points,
 * and formats them for display. The unit (centimeters or inches) and the reference length (100 m
 * or 100 yd) come from the global measurement system. Settings are read on every call, so a change
 * of system applies to the next conversion without rebuilding the object. Deviations from pixels
 * and from measurements both come out in deviationUnit, and deviationsToPoint turns such a pair
 * back into a point.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.ZeroingProfileMeasurement
import de.melledor.spo.hunting.connectivity.models.shanghai.zeroingprofiles.deviation.ZeroingProfileDeviationPoint
import de.melledor.spo.hunting.connectivity.models.tokio.zeroingProfiles.deviation.TokioZeroingProfileCoordinates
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

class TokioZeroingProfileDeviation @Inject constructor(
        globalSettings: GlobalSettings,
        stringProvider: AndroidStringProvider
) : ITokioZeroingProfileDeviation {

    private val globalSettings: IGlobalSettings = globalSettings
    private val stringProvider: StringProvider = stringProvider

    override fun formatDeviation(directionalDeviation: Measurement<UnitDistance>, isHorizontal: Boolean): String {
        val direction = if (isHorizontal) "x" else "y"
        // Unit symbols are string resources resolved through the provider, so the result reads "x
        // = <value> <deviation unit> / 100 <reference unit>".
        val deviationUnit = stringProvider.getString(directionalDeviation.unit.symbol)
        val cmUnitOfReference = if (globalSettings.measurementSystem == MeasurementSystem.Metric)
            Measurement(100, UnitDistance.Meter)
            else Measurement(100, UnitDistance.Yard)
        val referenceLengthUnit = stringProvider.getString(cmUnitOfReference.unit.symbol)
        val format = directionalDeviation.unit.format
        // The value passes through Float and is rounded to tenths, so 2.34 becomes 2.3 before the
        // unit's own format lays it out.
        val formatted = format.format(directionalDeviation.value.toFloat().toDouble().toRounded())
        return "$direction = $formatted $deviationUnit$REFERENCE_LENGTH_IN_CM$referenceLengthUnit"
    }

    override fun measurementToDeviations(
            model: ZeroingProfileMeasurement
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>> {
        val cmUnitOfReference = if (globalSettings.measurementSystem == MeasurementSystem.Metric)
            Measurement(100, UnitDistance.Meter)
            else Measurement(100, UnitDistance.Yard)
        // Scale is the reference length in meters divided by the shot distance. For example,
        // metric with distance 50 gives 2, so right 3 and left 1 yield deviationX 4. A distance of
        // 0 gives an infinite or NaN float.
        val scale = cmUnitOfReference.convertTo(UnitDistance.Meter).value.toFloat() / model.distance.value.toFloat()
        val deviationX = (model.deviationRight.value.toFloat() - model.deviationLeft.value.toFloat()) * scale
        // A positive Y means the down reading exceeds the up reading.
        val deviationY = (model.deviationDown.value.toFloat() - model.deviationUp.value.toFloat()) * scale

        return Measurement(deviationX.toDouble(), deviationUnit) to Measurement(deviationY.toDouble(), deviationUnit)
    }

    override fun coordinatesToDeviations(
            coordinatesInPixels: TokioZeroingProfileCoordinates
    ): Pair<Measurement<UnitDistance>, Measurement<UnitDistance>> {
        // Pixel coordinates are taken relative to the origin at (80, 76)
        val point = ZeroingProfileDeviationPoint(
                (coordinatesInPixels.x - 80).toShort(),
                (coordinatesInPixels.y - 76).toShort()
        )

        // The pixel offset is multiplied by this factor, so in metric a delta of 10 px becomes
        // 16.0 in deviationUnit.
        val per = if (globalSettings.measurementSystem == MeasurementSystem.Imperial) PIXELS_PER_INCH else PIXELS_PER_CM
        val x = point.deltaX.toDouble() * per
        val y = point.deltaY.toDouble() * per

        return Measurement(x, deviationUnit) to Measurement(y, deviationUnit)
    }

    override fun deviationsToPoint(
            deviation: Pair<Measurement<UnitDistance>, Measurement<UnitDistance>>
    ): ZeroingProfileDeviationPoint {
        val feetPerCoordinateNonRounded = 1.0

        val pixelPerCoordinate = if (globalSettings.measurementSystem == MeasurementSystem.Imperial)
            PIXELS_PER_INCH.toFloat() else PIXELS_PER_CM.toFloat()

        // Metric example: 4.0 divided by 1.6 is 2.5, rounding to tenths keeps 2.5, roundToInt
        // gives 3, and the point stores -3. A zero deviation stays 0.
        return ZeroingProfileDeviationPoint(
                deviation.first.value.toFloat().scaleAndRound(feetPerCoordinateNonRounded, pixelPerCoordinate),
                deviation.second.value.toFloat().scaleAndRound(feetPerCoordinateNonRounded, pixelPerCoordinate)
                )
    }

    // Scales the value, rounds it to one fractional digit and returns it with inverted sign
    private fun Float.scaleAndRound(scale: Double, factor: Float): Short {
        val signum = sign
        val converted = abs(this * scale / factor).toRounded()

        // sign is -1, 0 or 1, so the product keeps the magnitude from roundToInt and only flips
        // the direction.
        return (-signum * converted.roundToInt()).toInt().toShort()
    }

    /**
     * Rounds half to even on the tenths: 2.34 gives 2.3 and 2.25 gives 2.2.
     */
    private fun Double.toRounded() = kotlin.math.round(this * 10.0) / 10.0

    /**
     * Recomputed on each read from the current measurement system, and any system other than
     * Metric gives inches.
     */
    val deviationUnit: UnitDistance
        get() = if (globalSettings.measurementSystem == MeasurementSystem.Metric) {
            UnitDistance.Centimeter
        } else {
            UnitDistance.Inch
        }

    companion object {
        /**
         * Separator placed between the deviation unit symbol and the reference unit symbol in
         * formatDeviation.
         */
        const val REFERENCE_LENGTH_IN_CM = " / 100 "
        const val PIXELS_PER_INCH = 0.575998848
        const val PIXELS_PER_CM = 1.6
        const val ONE_AND_HALF_DISTANCE_FEET = 45.72f
        const val ONE_AND_HALF_DISTANCE_METERS = 45.0f
    }

    /**
     * Returns the feet constant when the system is Imperial and the meters constant otherwise.
     */
    override fun getReferenceLength(): Float {
        return if (globalSettings.measurementSystem == MeasurementSystem.Imperial) ONE_AND_HALF_DISTANCE_FEET else ONE_AND_HALF_DISTANCE_METERS
    }

}
